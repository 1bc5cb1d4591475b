/*
 * Keeps one public, non-final static string, so any code can reassign it at run time.
 */
package com.evvinia.lib.utility;

/**
 * The app's settings. appScheme is its link scheme and its name in web links; the manifest's
 * link filters use the same value.
 */
public class AppConfig {
    public static String appScheme = "shelfapps";
}
