/*
 * Opens each concrete settings screen in Robolectric, finds the checkbox under the key listed
 * beside it, ticks it, and checks that the default shared preferences now hold true. Passing shows
 * both that the screen loaded its XML and that the change is stored.
 */
package com.evvinia.lib.shelfapps;

import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class ShelfPreferencesTest {

    @Test
    public void eachScreenShowsItsPreferenceAndKeepsAChange() {
        // Each row pairs a screen class with the key of a checkbox its XML must declare; a missing
        // key makes findPreference return null and fails the test.
        Object[][] screens = {
                {ShelfPreferencesConnectivity.class, "wifi_only"},
                {ShelfPreferencesImages.class, "load_images"},
                {ShelfPreferencesInteraction.class, "vibrate"},
                {ShelfPreferencesSearch.class, "search_suggestions"},
                {ShelfPreferencesText.class, "large_text"}
        };
        for (Object[] screen : screens) {
            // The cast is unchecked because the table holds plain Objects.
            @SuppressWarnings("unchecked")
            PreferenceActivity activity = Robolectric.buildActivity(
                    (Class<? extends PreferenceActivity>) screen[0]).setup().get();
            String key = (String) screen[1];
            ((CheckBoxPreference) activity.findPreference(key)).setChecked(true);
            // Reading with false as the default means a change that was not stored fails the
            // assertion.
            assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key, false));
        }
    }
}
