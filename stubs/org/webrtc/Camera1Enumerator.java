package org.webrtc;

/**
 * Stand-in for WebRTC's camera list: a back and a front camera, as on a phone.
 */
public class Camera1Enumerator {
    private static final String[] DEVICE_NAMES = {"Camera 0, Facing back", "Camera 1, Facing front"};

    public Camera1Enumerator(boolean captureToTexture) {
    }

    public String[] getDeviceNames() {
        return DEVICE_NAMES.clone();
    }

    public boolean isFrontFacing(String deviceName) {
        // Judges by the name's ending, where WebRTC asks the camera's info.
        return deviceName.endsWith("front");
    }

    public CameraVideoCapturer createCapturer(String deviceName,
                                              CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new CameraVideoCapturer(deviceName, getDeviceNames());
    }
}
