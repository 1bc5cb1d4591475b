/*
 * Builds each settings screen by loading the preference XML resource whose id the subclass
 * returns.
 */
package com.evvinia.lib.shelfapps;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Shared base of the settings screens: shows the preference XML that a subclass supplies.
 */
@SuppressWarnings("deprecation")
public abstract class ShelfPreferences extends PreferenceActivity {

    protected abstract int getPreferencesResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, which sets up the preference manager that the inflated
        // preferences attach to.
        addPreferencesFromResource(getPreferencesResId());
    }
}
