/*
 * Checks the interstitial mediation adapter against the stub SDK. The request helper passes a JSON
 * mediation string and records what the listener heard. showInterstitial then reports whether a
 * loaded ad is present. State carries from request to show within one adapter, so the tests also
 * check that a failed request or onDestroy leaves nothing to show.
 */
package com.appbrain.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.appbrain.internal.AdLoadResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppBrainAppBrainInterstitialAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test instance for each test method, so every test starts with a fresh
     * adapter and no loaded ad.
     */
    private final AppBrainAppBrainInterstitialAdapter adapter = new AppBrainAppBrainInterstitialAdapter();

    /** Requests an ad and returns what the listener heard: "received" or the failure. */
    private String request(String mediationString) {
        StringBuilder heard = new StringBuilder();
        // The stub preload calls the listener before this call returns, so heard is already
        // complete when it is read below; a later callback would leave it empty.
        adapter.requestInterstitialAd(context, mediationString, new AppBrainInterstitialAdapter.Listener() {
            @Override
            public void onInterstitialAdReceived() {
                heard.append("received");
            }

            @Override
            public void onFailed(AdLoadResult result) {
                // Appending the enum adds its name, so a failure reads as ERROR.
                heard.append(result);
            }
        });
        return heard.toString();
    }

    @Test
    public void requestWithAnAdIdIsReceivedAndShows() {
        // The stub preload succeeds only when an ad id has been set, so this request relies on
        // ADID supplying it; ANA and a dialog screen type go along with it.
        assertEquals("received", request("{\"ADID\":\"home\",\"ANA\":\"a1\",\"SCREENTYPE\":\"dialog\"}"));
        // The result comes from the stub's loaded flag, which the successful preload set.
        assertTrue(adapter.showInterstitial());
    }

    @Test
    public void requestWithoutAnAdIdFailsAndHidesAnEarlierAd() {
        // A new adapter has nothing loaded yet.
        assertFalse(adapter.showInterstitial());
        // Loads an ad first, so the failures below must also clear it.
        request("{\"ADID\":\"home\"}");

        // Without ADID the load fails with ERROR, and the earlier ad is no longer shown.
        assertEquals("ERROR", request("{\"ANA\":\"a1\"}"));
        assertFalse(adapter.showInterstitial());

        // banner is not one of the stub's screen types, FULL_SCREEN and DIALOG, so the request
        // must fail even with ADID present.
        assertEquals("ERROR", request("{\"ADID\":\"home\",\"SCREENTYPE\":\"banner\"}"));
        assertFalse(adapter.showInterstitial());
    }

    @Test
    public void nothingShowsAfterDestroy() {
        request("{\"ADID\":\"home\"}");
        // After onDestroy, the ad loaded above must not show.
        adapter.onDestroy();
        assertFalse(adapter.showInterstitial());
    }
}
