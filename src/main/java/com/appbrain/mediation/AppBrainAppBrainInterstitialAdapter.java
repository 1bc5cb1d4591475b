/*
 * Serves AppBrain's own interstitials through the mediation adapter interface.
 * requestInterstitialAd parses the JSON mediation string into an ad id, analytics string and
 * optional screen type. It then configures and preloads an InterstitialBuilder and reports the
 * load result to the listener. showInterstitial depends on that builder, and onDestroy clears it
 * so later shows return false.
 */
package com.appbrain.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.appbrain.AdId;
import com.appbrain.AdOptions;
import com.appbrain.InterstitialBuilder;
import com.appbrain.internal.AdLoadResult;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of the AppBrain interstitial adapter.
 */
public class AppBrainAppBrainInterstitialAdapter implements
    AppBrainInterstitialAdapter {
  private static final String TAG = "AppBrainAppBrainInterstitialAdapter";

  private Context context;
  private InterstitialBuilder builder;

  @Override
  public void onDestroy() {
    context = null;
    builder = null;
  }

  @Override
  public void requestInterstitialAd(Context context, String mediationString,
      AppBrainInterstitialAdapter.Listener myListener) {
    this.context = context;
    // Dropping any earlier builder first means a failed parse leaves showInterstitial returning
    // false.
    builder = null;
    AdId adId;
    String analyticsString;
    AdOptions.ScreenType screenType = null;
    try {
      JSONObject obj = new JSONObject(mediationString);
      adId = AdId.parse(obj.getString("ADID"));
      analyticsString = obj.optString("ANA");
      String screen = obj.optString("SCREENTYPE");
      if (!TextUtils.isEmpty(screen)) {
        // For example, "interstitial" becomes "INTERSTITIAL"; a name matching no ScreenType makes
        // valueOf throw IllegalArgumentException, caught below as a failed load.
        screenType = AdOptions.ScreenType.valueOf(screen.toUpperCase(Locale.ENGLISH));
      }
    } catch (JSONException | IllegalArgumentException e) {
      myListener.onFailed(AdLoadResult.ERROR);
      return;
    }
    builder =
        InterstitialBuilder.create().setAllowedToUseMediation(false)
            .setAdId(adId).setListener(new InterstitialLoadListener() {
              @Override
              public void onLoadEnded(AdLoadResult code) {
                if (code == AdLoadResult.SUCCESS) {
                  myListener.onInterstitialAdReceived();
                } else {
                  myListener.onFailed(code);
                }
              }
            });
    if (analyticsString != null) {
      builder.setAnalyticsString(analyticsString);
    }
    if (screenType != null) {
      builder.setScreenType(screenType);
    }
    builder.preload(context);
  }

  @Override
  public boolean showInterstitial() {
    // The result is false before any successful request or after onDestroy.
    return builder != null && builder.show(context);
  }
}
