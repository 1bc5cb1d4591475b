/*
 * Preferences screen whose settings are defined by the preferences_text XML resource.
 */
package com.evvinia.lib.shelfapps;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ShelfPreferencesText extends ShelfPreferences {

    @Override
    protected int getPreferencesResId() {
        return R.xml.preferences_text;
    }
}
