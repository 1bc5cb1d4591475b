/*
 * Looks up a string resource by id through the given context.
 */
package com.evvinia.lib.utility;

import android.content.Context;

public class Utils_UX {
    public static String getString(Context context, int resId) {
        // Throws Resources.NotFoundException for an id that has no string.
        return context.getString(resId);
    }
}
