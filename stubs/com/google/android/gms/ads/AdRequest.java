package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK (play-services-ads 19.x), which this build can't have: an ad request
 * carries nothing here.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
