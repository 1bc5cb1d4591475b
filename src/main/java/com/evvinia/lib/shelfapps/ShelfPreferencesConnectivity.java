/*
 * Preferences screen whose settings are defined by the preferences_connectivity XML resource.
 */
package com.evvinia.lib.shelfapps;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ShelfPreferencesConnectivity extends ShelfPreferences {
    @Override
    protected int getPreferencesResId() {
        return R.xml.preferences_connectivity;
    }
}
