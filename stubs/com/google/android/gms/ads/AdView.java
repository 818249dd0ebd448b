package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the AdMob SDK's banner view: it keeps its unit id, contacts no network and stays
 * empty.
 */
public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Loads nothing and tells no listener, unlike the SDK.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
