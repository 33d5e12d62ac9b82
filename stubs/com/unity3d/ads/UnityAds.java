// Stand-in for the Unity Ads SDK, which no registry here serves: it reaches no network and
// serves at once. Initialization completes, every load is reported loaded, and a show reports
// its start and then its completion, keeping that show's listener so that a click on the ad can
// be reported to it.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
    public enum UnityAdsInitializationError {}

    public enum UnityAdsLoadError {}

    public enum UnityAdsShowError {}

    public enum UnityAdsShowCompletionState { COMPLETED }

    private static IUnityAdsShowListener lastShowListener;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
        listener.onInitializationComplete();
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        listener.onUnityAdsAdLoaded(placementId);
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        lastShowListener = listener;
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }

    /** The listener of the last show, to which a click on that ad is reported. */
    public static IUnityAdsShowListener lastShowListener() {
        return lastShowListener;
    }
}
