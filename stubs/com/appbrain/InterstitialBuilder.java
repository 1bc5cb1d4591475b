/*
 * Stand-in for the AppBrain SDK (an ad service that is not rebuilt here): only what the
 * mediation adapter calls.
 */
package com.appbrain;

import android.content.Context;

import com.appbrain.internal.AdLoadResult;
import com.appbrain.mediation.InterstitialLoadListener;

/**
 * Loads no ad: a preload with an ad id succeeds, and show then reports that an ad was shown.
 */
public class InterstitialBuilder {
    private AdId adId;
    private InterstitialLoadListener listener;
    private boolean loaded;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAllowedToUseMediation(boolean allowed) {
        return this;
    }

    public InterstitialBuilder setAdId(AdId adId) {
        this.adId = adId;
        return this;
    }

    public InterstitialBuilder setListener(InterstitialLoadListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialBuilder setAnalyticsString(String analyticsString) {
        return this;
    }

    public InterstitialBuilder setScreenType(AdOptions.ScreenType screenType) {
        return this;
    }

    public void preload(Context context) {
        loaded = adId != null;
        listener.onLoadEnded(loaded ? AdLoadResult.SUCCESS : AdLoadResult.ERROR);
    }

    public boolean show(Context context) {
        return loaded;
    }
}
