/*
 * Preferences screen whose settings are defined by the preferences_images XML resource.
 */
package com.evvinia.lib.shelfapps;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ShelfPreferencesImages extends ShelfPreferences {
    @Override
    protected int getPreferencesResId() {
        return R.xml.preferences_images;
    }
}
