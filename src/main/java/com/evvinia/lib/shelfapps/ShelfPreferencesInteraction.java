/*
 * Preferences screen whose settings are defined by the preferences_interaction XML resource.
 */
package com.evvinia.lib.shelfapps;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ShelfPreferencesInteraction extends ShelfPreferences {
    @Override
    protected int getPreferencesResId() {
        return R.xml.preferences_interaction;
    }
}
