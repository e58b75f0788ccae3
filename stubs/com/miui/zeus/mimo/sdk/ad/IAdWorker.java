package com.miui.zeus.mimo.sdk.ad;

/**
 * Stand-in for the ad SDK's worker, which no registry serves.
 */
public interface IAdWorker {
    void load(String positionId);

    boolean isReady();

    void show();

    void loadAndShow(String positionId);

    void recycle();
}
