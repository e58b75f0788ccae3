/*
 * Each worker reports a load as successful at once and is ready only until its next show; show
 * removes any earlier placeholder, sizes the new one to its content for banners or to fill the
 * container otherwise, then reports it presented.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Stand-in for the ad SDK's worker factory, which no registry serves. Its workers fetch no ads:
 * a loaded ad shows as a plain placeholder in the container, and a tap on it dismisses it.
 */
public class AdWorkerFactory {
    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType adType) {
        return new Worker(context, container, listener, adType);
    }

    private static class Worker implements IAdWorker {
        private final Context mContext;
        private final ViewGroup mContainer;
        private final MimoAdListener mListener;
        private final AdType mAdType;
        private String mLoadedPositionId;
        private View mPlaceholder;

        Worker(Context context, ViewGroup container, MimoAdListener listener, AdType adType) {
            mContext = context;
            mContainer = container;
            mListener = listener;
            mAdType = adType;
        }

        @Override
        public void load(String positionId) {
            mLoadedPositionId = positionId;
            mListener.onAdLoaded();
        }

        @Override
        public boolean isReady() {
            return mLoadedPositionId != null;
        }

        @Override
        public void show() {
            TextView placeholder = new TextView(mContext);
            placeholder.setText("Ad " + mLoadedPositionId);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setPadding(24, 12, 24, 12);
            mLoadedPositionId = null;
            boolean banner = mAdType == AdType.AD_BANNER;
            placeholder.setBackgroundColor(banner ? Color.rgb(0x15, 0x65, 0xc0) : Color.rgb(0x6a, 0x1b, 0x9a));
            int size = banner ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            placeholder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recycle();
                    mListener.onAdDismissed();
                }
            });
            recycle();
            mPlaceholder = placeholder;
            mContainer.addView(placeholder, new ViewGroup.LayoutParams(size, size));
            mListener.onAdPresent();
        }

        @Override
        public void loadAndShow(String positionId) {
            load(positionId);
            show();
        }

        @Override
        public void recycle() {
            if (mPlaceholder != null) {
                mContainer.removeView(mPlaceholder);
                mPlaceholder = null;
            }
        }
    }
}
