/*
 * Stand-in for the Unity ad service (no network): initialize makes it ready and tells the listener
 * that each placement asked about (isReady or show) is ready; show starts and completes an ad.
 */
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static final Set<String> placements = new LinkedHashSet<>();
    private static IUnityAdsListener listener;
    private static boolean initialized;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        initialized = true;
        listener = adsListener;
        for (String placement : new ArrayList<>(placements)) {
            adsListener.onUnityAdsReady(placement);
        }
    }

    public static boolean isReady(String placementId) {
        placements.add(placementId);
        return initialized;
    }

    public static void show(Activity activity, String placementId) {
        placements.add(placementId);
        if (!initialized) {
            return;
        }
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
