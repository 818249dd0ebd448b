package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK (6.x), which this build can't have: any of its ads.
 */
public interface Ad {
}
