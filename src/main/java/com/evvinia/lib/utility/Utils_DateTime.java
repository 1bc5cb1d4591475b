/*
 * Shares one minute-precision date-time format, built with the default locale when the class
 * loads.
 */
package com.evvinia.lib.utility;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils_DateTime {
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
}
