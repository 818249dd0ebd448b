/*
 * Runs a video call screen. It asks a server for a room id with OkHttp, and once one comes it adds
 * Chat_userFragnment for that room and starts the front camera. The answer arrives on an OkHttp
 * thread, so onRoomId moves to the UI thread before starting the call or closing the screen. The
 * fragment calls back through OnCallEvents to hang up, switch camera, change scaling or capture
 * format, or toggle the microphone. These act on the capturer and renderers set up in startCall
 * and onCreate.
 */
package com.drametra.camchatmakenewfriends;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drametra.camchatmakenewfriends.ChatAdvertise.ApiRoomFetch;
import com.drametra.camchatmakenewfriends.ChatAdvertise.ManageChatRoom;
import com.drametra.camchatmakenewfriends.Frgnt.Chat_userFragnment;

import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Video chat screen. It gets a room id from ApiRoomFetch.GETROOMURL, then shows the call controls
 * of Chat_userFragnment over the other party's video and the own camera's.
 */
public class UserVideoChat extends AppCompatActivity implements Chat_userFragnment.OnCallEvents {
    SurfaceViewRenderer remoteView, localView;
    /**
     * Set in startCall; the OnCallEvents methods that use it assume the call has started.
     */
    CameraVideoCapturer videoCapturer;
    /**
     * Holds the state onToggleMic last applied; it starts unmuted.
     */
    boolean micEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.user_video_chat);
        remoteView = findViewById(R.id.remote_video_view);
        localView = findViewById(R.id.local_video_view);

        // The answer's body is the room id; OkHttp answers on its own thread.
        Request request = new Request.Builder().url(ApiRoomFetch.GETROOMURL).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is treated like an empty answer, so the screen shows the toast
                // and closes.
                onRoomId("");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any non-2xx status also becomes empty. trim removes surrounding whitespace, so a
                // body of "42\n" gives room id "42".
                onRoomId(response.isSuccessful() ? response.body().string().trim() : "");
            }
        });
    }

    private void onRoomId(final String roomId) {
        // Toasts, finish and fragment transactions must run on the UI thread, while both callbacks
        // above run on an OkHttp thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (roomId.isEmpty()) {
                    Toast.makeText(UserVideoChat.this, "No chat room is free now, try again later.", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    startCall(roomId);
                }
            }
        });
    }

    private void startCall(String roomId) {
        // The room id goes into the ManageChatRoom singleton before the fragment is created.
        ManageChatRoom.getInstance().setRoomid(roomId);

        Chat_userFragnment callFragment = new Chat_userFragnment();
        Bundle args = new Bundle();
        // The arguments are set before the transaction commits, while the fragment is not yet
        // attached.
        args.putString("org.appspot.apprtc.ROOMID", roomId);
        args.putBoolean("org.appspot.apprtc.VIDEO_CALL", true);
        callFragment.setArguments(args);
        // getFragmentManager is the platform fragment manager, so Chat_userFragnment must be a
        // platform Fragment.
        getFragmentManager().beginTransaction().add(R.id.call_fragment_container, callFragment).commit();

        // The front camera feeds the small view.
        Camera1Enumerator enumerator = new Camera1Enumerator(false);
        // Passing false to Camera1Enumerator captures to byte buffers rather than textures. Each
        // front-facing device overwrites the one before, so the last front camera listed is used.
        for (String deviceName : enumerator.getDeviceNames()) {
            if (enumerator.isFrontFacing(deviceName)) {
                videoCapturer = enumerator.createCapturer(deviceName, null);
            }
        }
        // Requests 640×480 at 30 frames per second; onCaptureFormatChange can change this later.
        videoCapturer.startCapture(640, 480, 30);
    }

    @Override
    public void onCallHangUp() {
        // Capture stops before dispose, and both renderers are released before finish so their
        // resources don't outlive the screen.
        videoCapturer.stopCapture();
        videoCapturer.dispose();
        localView.release();
        remoteView.release();
        finish();
    }

    @Override
    public void onCameraSwitch() {
        videoCapturer.switchCamera(null);
    }

    @Override
    public void onVideoScalingSwitch(RendererCommon.ScalingType scalingType) {
        remoteView.setScalingType(scalingType);
    }

    @Override
    public void onCaptureFormatChange(int width, int height, int framerate) {
        videoCapturer.changeCaptureFormat(width, height, framerate);
    }

    @Override
    public boolean onToggleMic() {
        // The flag is flipped first, then applied, with mute being the opposite of enabled. From
        // the start state true, the first call mutes and returns false.
        micEnabled = !micEnabled;
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).setMicrophoneMute(!micEnabled);
        return micEnabled;
    }
}
