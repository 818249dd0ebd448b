/*
 * Runs the video call screen against the room server. Starting it fetches a room id, which must be
 * all digits and equal ManageChatRoom's stored Roomid, and begins capturing from the front camera.
 * The test toggles scaling between fit and fill, mutes and unmutes the mic, switches to the back
 * camera, and uses the report dialog. One dialog button only closes the dialog; the other finishes
 * the call and releases the capturer and both renderers. A second test points the room URL at a
 * local port so the fetch fails.
 */
package com.drametra.camchatmakenewfriends;

import static com.drametra.camchatmakenewfriends.AppRunner.await;
import static com.drametra.camchatmakenewfriends.AppRunner.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import com.drametra.camchatmakenewfriends.ChatAdvertise.ApiRoomFetch;
import com.drametra.camchatmakenewfriends.ChatAdvertise.ManageChatRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.RendererCommon;

@RunWith(AppRunner.class)
public class VideoChatTest {

    /**
     * Returns the drawable resource a button's background was made from, so icon swaps can be
     * compared by resource id.
     */
    private static int icon(View button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void callShowsTheServersRoomAndItsControlsWork() {
        UserVideoChat call = start(UserVideoChat.class);
        // The room name view appears only after the room fetch returns, so the test polls for it.
        await(() -> call.findViewById(R.id.Video_contactname_call) != null);
        String room = ((TextView) call.findViewById(R.id.Video_contactname_call)).getText().toString();
        assertTrue(room, room.matches("\\d+"));
        assertEquals(room, ManageChatRoom.getInstance().Roomid);
        assertTrue(call.videoCapturer.capturing);
        assertTrue(call.videoCapturer.deviceName.endsWith("front"));

        View scaling = call.findViewById(R.id.video_call_scaling_mode);
        // The icon starts as return-from-full-screen, and each click flips both the icon and the
        // remote view's scaling type.
        assertEquals(R.drawable.ic_action_return_from_full_screen, icon(scaling));
        scaling.performClick();
        assertEquals(R.drawable.ic_action_full_screen, icon(scaling));
        assertEquals(RendererCommon.ScalingType.SCALE_ASPECT_FIT, call.remoteView.scalingType);
        scaling.performClick();
        assertEquals(R.drawable.ic_action_return_from_full_screen, icon(scaling));
        assertEquals(RendererCommon.ScalingType.SCALE_ASPECT_FILL, call.remoteView.scalingType);

        View mic = call.findViewById(R.id.video_call_toggle_mic);
        mic.performClick();
        // A muted mic button is dimmed to 0.3 alpha and a live one is at full alpha; a delta of 0
        // demands the exact value.
        assertEquals(0.3f, mic.getAlpha(), 0);
        assertTrue(((AudioManager) call.getSystemService(Context.AUDIO_SERVICE)).isMicrophoneMute());
        mic.performClick();
        assertEquals(1f, mic.getAlpha(), 0);

        call.findViewById(R.id.video_call_switch_camera).performClick();
        assertTrue(call.videoCapturer.deviceName.endsWith("back"));

        call.findViewById(R.id.Video_more).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.reyes).performClick();
        assertFalse(report.isShowing());
        // reyes only closes the dialog, while reno ends the call.
        assertFalse(call.isFinishing());
        call.findViewById(R.id.Video_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.reno).performClick();
        assertTrue(call.isFinishing());
        assertFalse(call.videoCapturer.capturing);
        assertTrue(call.remoteView.released && call.localView.released);
    }

    @Test
    public void roomServerDownShowsAToastAndCloses() {
        // GETROOMURL is static and is changed before the screen starts, so this screen's room
        // fetch goes to the local port and fails.
        ApiRoomFetch.GETROOMURL = "http://127.0.0.1:1/roomId.php";
        UserVideoChat call = start(UserVideoChat.class);
        await(call::isFinishing);
        assertEquals("No chat room is free now, try again later.", ShadowToast.getTextOfLatestToast());
        // After the failed fetch, Roomid is left empty.
        assertEquals("", ManageChatRoom.getInstance().Roomid);
    }
}
