package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Audience Network SDK's banner view: it keeps its placement id, contacts no
 * network and stays empty.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * Loads nothing and tells no listener, unlike the SDK.
     */
    public void loadAd() {
    }
}
