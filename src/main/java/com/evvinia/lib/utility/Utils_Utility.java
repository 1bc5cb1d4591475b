/*
 * Gives the absolute path of the device's primary external storage; FileSelect's tests expect this
 * as its default folder.
 */
package com.evvinia.lib.utility;

import android.os.Environment;

public class Utils_Utility {
    /**
     * The device's external storage folder
     */
    public static String getDefaultFolder() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
