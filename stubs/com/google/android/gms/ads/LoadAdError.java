package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's load error: what a stand-in ad without a unit id fails with.
 */
public class LoadAdError extends AdError {
}
