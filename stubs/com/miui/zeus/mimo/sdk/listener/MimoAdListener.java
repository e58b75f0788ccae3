package com.miui.zeus.mimo.sdk.listener;

/**
 * Stand-in for the ad SDK's listener, which no registry serves.
 */
public interface MimoAdListener {
    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String message);

    void onAdLoaded();
}
