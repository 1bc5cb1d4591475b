/*
 * Preferences screen whose settings are defined by the preferences_search XML resource.
 */
package com.evvinia.lib.shelfapps;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ShelfPreferencesSearch extends ShelfPreferences {
    @Override
    protected int getPreferencesResId() {
        return R.xml.preferences_search;
    }
}
