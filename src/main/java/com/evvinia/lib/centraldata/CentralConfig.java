/*
 * Holds a fixed array of shared text values that callers read by position.
 */
package com.evvinia.lib.centraldata;

/**
 * Configuration values shared by the company's apps. Value 0 is the central site's name; the
 * manifest's web link filter uses the same value.
 */
public class CentralConfig {
    private static final String[] values = {"evvinia"};

    public static String getValue(int index) {
        // Any index other than 0 throws ArrayIndexOutOfBoundsException, because the array holds
        // one entry.
        return values[index];
    }
}
