package com.xiaomi.ad.common.pojo;

/**
 * Stand-in for the ad SDK's ad types, which no registry serves.
 */
public enum AdType {
    AD_BANNER,
    AD_INTERSTITIAL
}
