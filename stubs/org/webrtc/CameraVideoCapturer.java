package org.webrtc;

/**
 * Stand-in for WebRTC's camera capturer: there is no camera here, so it makes no frames; it keeps
 * the device, the capture format and whether it is capturing.
 */
public class CameraVideoCapturer {
    private final String[] deviceNames;
    public String deviceName;
    public int width, height, framerate;
    public boolean capturing, disposed;

    public interface CameraEventsHandler {
    }

    public interface CameraSwitchHandler {
    }

    CameraVideoCapturer(String deviceName, String[] deviceNames) {
        this.deviceName = deviceName;
        this.deviceNames = deviceNames;
    }

    public void startCapture(int width, int height, int framerate) {
        changeCaptureFormat(width, height, framerate);
        capturing = true;
    }

    public void stopCapture() {
        capturing = false;
    }

    public void changeCaptureFormat(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
    }

    /**
     * Moves to the next camera in the list.
     */
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        // The handler is never told, unlike WebRTC; with two names the second wraps to the first,
        // (1 + 1) % 2 = 0, and an unlisted name stays.
        for (int i = 0; i < deviceNames.length; i++) {
            if (deviceNames[i].equals(deviceName)) {
                deviceName = deviceNames[(i + 1) % deviceNames.length];
                return;
            }
        }
    }

    public void dispose() {
        disposed = true;
    }
}
