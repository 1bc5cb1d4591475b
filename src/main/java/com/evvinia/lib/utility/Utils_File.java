/*
 * Provides string helpers: an emptiness test through TextUtils, a repeating end trim, and a
 * character filter.
 */
package com.evvinia.lib.utility;

import android.text.TextUtils;

public class Utils_File {
    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * Drop the given ending, as often as it repeats
     */
    public static String trimEnd(String value, String end) {
        // The end must be non-empty, or endsWith stays true and the loop never stops; for example,
        // trimEnd("a//", "/") gives "a".
        while (value.endsWith(end))
            value = value.substring(0, value.length() - end.length());
        return value;
    }

    /**
     * Drop every one of the given characters
     */
    public static String stripChars(String value, String chars) {
        StringBuilder result = new StringBuilder();
        // Each character is looked up in chars with indexOf; for example, stripChars("a-b_c",
        // "-_") gives "abc".
        for (char c : value.toCharArray())
            if (chars.indexOf(c) < 0)
                result.append(c);
        return result.toString();
    }
}
