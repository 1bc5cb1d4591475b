/*
 * Trims strings by plain text matching. The prefix and suffix helpers drop at most one match.
 * trimEdge loops over the start itself and hands the end to Utils_File.trimEnd.
 */
package com.evvinia.lib.utility;

public class StringTrimUtils {
    /**
     * Drop the prefix once, if the value starts with it
     */
    public static String removePrefix(String value, String prefix) {
        // For example, removePrefix("//a", "/") gives "/a", because only one copy is removed.
        return value.startsWith(prefix) ? value.substring(prefix.length()) : value;
    }

    /**
     * Drop the suffix once, if the value ends with it
     */
    public static String removeSuffix(String value, String suffix) {
        return value.endsWith(suffix) ? value.substring(0, value.length() - suffix.length()) : value;
    }

    /**
     * Drop the edge at both ends, as often as it repeats
     */
    public static String trimEdge(String value, String edge) {
        // The edge must not be empty, since startsWith of an empty string is always true and this
        // loop would not end; for example, trimEdge("--a--", "-") gives "a".
        while (value.startsWith(edge))
            value = value.substring(edge.length());
        return Utils_File.trimEnd(value, edge);
    }
}
