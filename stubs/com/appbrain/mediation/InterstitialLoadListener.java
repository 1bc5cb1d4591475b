/*
 * Stand-in for the AppBrain SDK (an ad service that is not rebuilt here): only what the
 * mediation adapter calls.
 */
package com.appbrain.mediation;

import com.appbrain.internal.AdLoadResult;

public interface InterstitialLoadListener {
    void onLoadEnded(AdLoadResult result);
}
