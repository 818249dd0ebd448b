/*
 * Shows the on-screen controls for a video call. It inflates the control layout, sizes its buttons
 * and containers in proportion to the screen, and passes each button tap to the host activity
 * through OnCallEvents. onAttach must run first, because every listener and the handler call into
 * the activity it stores. A static Handler lets other code end the call by posting message 1114;
 * it exists from onCreateView until onDestroyView. onStart labels the call from the fragment
 * arguments and hides controls that do not apply.
 */
package com.drametra.camchatmakenewfriends.Frgnt;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drametra.camchatmakenewfriends.R;

import org.webrtc.RendererCommon;

public class Chat_userFragnment extends Fragment {
    /**
     * Callbacks the host activity supplies; onToggleMic returns the mic state after the toggle,
     * and the fragment uses it to set the mic button's opacity.
     */
    public interface OnCallEvents {
        void onCallHangUp();

        void onCameraSwitch();

        void onVideoScalingSwitch(RendererCommon.ScalingType scalingType);

        void onCaptureFormatChange(int width, int height, int framerate);

        boolean onToggleMic();
    }



    /**
     * Defaults to true, so without arguments the switch-camera button stays visible.
     */
    private boolean videoCallEnabled = true;
    private View viewControlView;
    private TextView textView;
    public ImageButton imageButton;
    public ImageView micButton,hangUpButton;
    ImageView moreButton;
    private ImageView switchCameraButton;
    private TextView txt_captureFormatTexttextView;
    private SeekBar seekCaptureFormatSlider;
    LinearLayout linearLayout,linearLayout1,linearLayout2,linearLayout3;
    public RendererCommon.ScalingType scalingType;
    public OnCallEvents callEvents;
    ProgressDialog progressDialog;
    Dialog dialog;
    /**
     * Static, so it is shared by all instances; each onCreateView replaces it, and it is null
     * before the first view is created and after onDestroyView, so code posting to it must check
     * for null.
     */
    public static Handler handler;
    private void InitHandler()
    {
        // The no-argument Handler binds to the looper of the thread running onCreateView, normally
        // the main thread, so hang-up runs there too.
        handler=new Handler()
        {
            @Override
            public void handleMessage(Message msg) {
                // message 1114 asks the fragment to end the call
                switch (msg.what)
                {
                    case 1114:
                        callEvents.onCallHangUp();
                        break;
                }
            }
        };
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement OnCallEvents; every later
        // callEvents call relies on this assignment.
        this.callEvents = (OnCallEvents) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewControlView=inflater.inflate(R.layout.chat_user_fragmment,container,false);
        InitHandler();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        textView=viewControlView.findViewById(R.id.Video_contactname_call);
        hangUpButton=viewControlView.findViewById(R.id.video_call_disconnect);
        switchCameraButton=viewControlView.findViewById(R.id.video_call_switch_camera);
        imageButton=viewControlView.findViewById(R.id.video_call_scaling_mode);
        micButton=viewControlView.findViewById(R.id.video_call_toggle_mic);
        txt_captureFormatTexttextView=viewControlView.findViewById(R.id.capture_format_text_call);
        seekCaptureFormatSlider=viewControlView.findViewById(R.id.capture_format_slider_call);
        linearLayout3=viewControlView.findViewById(R.id.buttons_videocall_container);
        linearLayout=viewControlView.findViewById(R.id.Videocall_background);
        linearLayout1=viewControlView.findViewById(R.id.Videocall_layout);
        linearLayout2=viewControlView.findViewById(R.id.Videomore_lay);
        moreButton=viewControlView.findViewById(R.id.Video_more);
        // Sizes are scaled from a 1080-pixel-wide reference using integer math, multiplying before
        // dividing to keep precision; on a 720-pixel-wide screen the background becomes
        // 651*720/1080 = 434 by 140*720/1080 = 93 pixels.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height=getResources().getDisplayMetrics().heightPixels;
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(651*width/1080,140*width/1080);
        linearLayout.setLayoutParams(layoutParams);
        // One params object is shared by the switch-camera and mic buttons, so both get the same
        // square, for example 130*720/1080 = 86 pixels.
        LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(130*width/1080,130*width/1080);
        switchCameraButton.setLayoutParams(layoutParams1);
        micButton.setLayoutParams(layoutParams1);
        RelativeLayout.LayoutParams layoutParams2=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.setMargins(0,0,0,52*width/1080);
        linearLayout1.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3=new LinearLayout.LayoutParams(159*width/1080,159*width/1080);
        hangUpButton.setLayoutParams(layoutParams3);
        RelativeLayout.LayoutParams layoutParams4=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_END);
        // The top margin scales with screen height against a 1920 reference, while the end margin
        // scales with width.
        layoutParams4.setMargins(0,60*height/1920,60*width/1080,0);
        linearLayout2.setLayoutParams(layoutParams4);
        LinearLayout.LayoutParams layoutParams5=new LinearLayout.LayoutParams(90*width/1080,90*width/1080);
        moreButton.setLayoutParams(layoutParams5);
        RelativeLayout.LayoutParams layoutParams6=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams6.setMargins(0,0,0,60*width/1080);
        layoutParams6.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearLayout3.setLayoutParams(layoutParams6);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportDialog();

            }
        });
        hangUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callEvents.onCallHangUp();
            }
        });
        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callEvents.onCameraSwitch();
            }
        });
        // Alternates between aspect fill and aspect fit, swaps the button's background image, and
        // then reports the new type to the activity.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scalingType==RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                {
                    imageButton.setBackgroundResource(R.drawable.ic_action_full_screen);
                    scalingType=RendererCommon.ScalingType.SCALE_ASPECT_FIT;
                }
                else {
                    imageButton.setBackgroundResource(R.drawable.ic_action_return_from_full_screen);
                    scalingType=RendererCommon.ScalingType.SCALE_ASPECT_FILL;
                }
                callEvents.onVideoScalingSwitch(scalingType);

            }
        });
        // Starting at fill means the first tap switches to fit; this is set before the view is
        // returned, so it is in place before any click.
        scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean enabled = callEvents.onToggleMic();
                // Full opacity when the mic is on, 0.3 when it is off.
                micButton.setAlpha(enabled ? 1.0f : 0.3f);

            }
        });
        return viewControlView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the views, so the static field holds no dead fragment and no late message
        // reaches its activity.
        if (handler != null) {
            // Passing null removes every pending message and callback, including a queued 1114.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so the views used here already exist; without arguments
        // the name label keeps whatever text the layout gives it.
        Bundle args = getArguments();
        if (args != null) {
            String contactName = args.getString("org.appspot.apprtc.ROOMID");
            textView.setText(contactName);
            // A missing flag counts as a video call.
            videoCallEnabled = args.getBoolean("org.appspot.apprtc.VIDEO_CALL", true);
        }
        if (!videoCallEnabled) {
            // INVISIBLE rather than GONE keeps the button's space, so the rest of the row does not
            // shift.
            switchCameraButton.setVisibility(View.INVISIBLE);
        }
        // The capture format text and slider are hidden on every start, whatever the arguments
        // say.
        txt_captureFormatTexttextView.setVisibility(View.GONE);
        seekCaptureFormatSlider.setVisibility(View.GONE);
    }

    /**
     * Each call builds a new Dialog and stores it in the field that its click listeners read.
     */
    public void showReportDialog()
    {
        dialog=new Dialog(getActivity(),R.style.Transparent);
        dialog.setContentView(R.layout.chat_user_report);
        final ImageView noButton=dialog.findViewById(R.id.reno);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // performClick runs the hang-up listener, so this path ends the call exactly like
                // tapping the hang-up button.
                hangUpButton.performClick();
            }
        });
        final ImageView yesButton=dialog.findViewById(R.id.reyes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This choice only closes the dialog and the call continues.
                dialog.dismiss();
            }
        });
        dialog.show();

    }
}
