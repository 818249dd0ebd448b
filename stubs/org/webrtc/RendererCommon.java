package org.webrtc;

/**
 * Stand-in for WebRTC's renderer settings (the media engine can't be had here): the scaling types.
 */
public class RendererCommon {

    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED
    }
}
