/*
 * Callbacks the game gets from UnityAds when a shown placement starts, and when it finishes with a
 * result.
 */
package com.unity3d.aas;

/**
 * Implemented by the game and handed to {@link UnityAds#initialize} or {@link UnityAds#setListener}.
 */
public interface IUnityAdsListener {
    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
}
