package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's banner sizes.
 */
public class AdSize {
    /**
     * No dimensions here.
     */
    public static final AdSize BANNER = new AdSize();
}
