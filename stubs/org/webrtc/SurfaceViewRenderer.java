package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for WebRTC's video view: no frames come to it here, so it stays empty; it keeps its
 * scaling type and whether it was released.
 */
public class SurfaceViewRenderer extends SurfaceView {
    public RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    public boolean released;

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores it, where WebRTC also lays the view out again.
     */
    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void release() {
        released = true;
    }
}
