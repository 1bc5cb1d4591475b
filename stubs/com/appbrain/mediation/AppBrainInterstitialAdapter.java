/*
 * Stand-in for the AppBrain SDK (an ad service that is not rebuilt here): only what the
 * mediation adapter calls.
 */
package com.appbrain.mediation;

import android.content.Context;

import com.appbrain.internal.AdLoadResult;

public interface AppBrainInterstitialAdapter {
    void onDestroy();

    void requestInterstitialAd(Context context, String mediationString, Listener listener);

    boolean showInterstitial();

    interface Listener {
        void onInterstitialAdReceived();

        void onFailed(AdLoadResult result);
    }
}
