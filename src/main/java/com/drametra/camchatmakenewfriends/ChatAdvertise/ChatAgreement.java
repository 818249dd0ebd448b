/*
 * Gates entry to the app behind a one-time policy agreement stored in the private "pref"
 * SharedPreferences file. onCreate reads the "accept" key. The value "1" forwards straight to
 * TanSplash and finishes; anything else, including the "0" default for a missing key, shows a
 * policy dialog that cannot be cancelled. Accepting with the checkbox ticked writes "1" before
 * navigating, so later launches skip the dialog. The dialog also renders the terms as an HTML list
 * and links to PrivacyWeb.
 */
package com.drametra.camchatmakenewfriends.ChatAdvertise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drametra.camchatmakenewfriends.R;
import com.drametra.camchatmakenewfriends.TanSplash;

public class ChatAgreement extends Activity {
    /**
     * Returns the stored string for var, or "0" when the key has never been written; callers
     * compare against "1", so "0" reads as not yet accepted.
     */
    private String Pref_get(String var) {
        SharedPreferences prefs = getSharedPreferences(
                "pref", MODE_PRIVATE);
        return prefs.getString(var, "0");
    }
    /**
     * Uses commit, which writes synchronously, so the flag is on disk before the activity finishes
     * and the next launch can read it.
     */
    private void pre_Save(String key,String value){
        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key,value);
        editor.commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aggrement_chat);
        String getAcc=Pref_get("accept");
        // Only "1" (case-insensitive) skips the dialog; the default "0" or any other stored value
        // falls through to PolicyAct.
        if(getAcc.equalsIgnoreCase("1")){
            Intent intent = new Intent(ChatAgreement.this, TanSplash.class);
            startActivity(intent);
            // Finishing removes this screen, so Back from TanSplash does not return to the
            // agreement.
            finish();
        }
        else {
            PolicyAct();
        }

    }
    public void PolicyAct() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps cannot close the dialog, so the two buttons are the only way out
        // of it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.aggrement_pop_policy_dailog);
        dialog.show();

        TextView txt_terms_service = dialog.findViewById(R.id.termsOfServiceTextView);
        TextView txt_start_privacy = dialog.findViewById(R.id.txt_start_privacy);

        RelativeLayout cancelButton = dialog.findViewById(R.id.cancelButton);
        final RelativeLayout acceptButton = dialog.findViewById(R.id.acceptButton);

        final CheckBox checkbox = dialog.findViewById(R.id.checkbox);


        acceptButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The checkbox is read at tap time; an unticked box leaves the dialog open and
                // saves nothing.
                if(checkbox.isChecked())
                {
                    // Saved before dismissing and navigating, so acceptance is stored even though
                    // this activity finishes right after.
                    pre_Save("accept","1");
                    dialog.dismiss();
                    Intent intent = new Intent(ChatAgreement.this, TanSplash.class);
                    startActivity(intent);
                    finish();

                }else {
                    Toast.makeText(getApplicationContext(),"Please Check the Checkbox and agree policy then continue",Toast.LENGTH_SHORT).show();
                }


            }
        });

        /*The CANCEL button only closes the dialog*/
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The "accept" value stays unchanged and this activity stays on its own layout, so
                // the dialog appears again on the next launch.
                dialog.dismiss();
            }
        });

        // Html.fromHtml turns the inline markup into styled text, so the ordered list renders
        // inside a plain TextView.
        txt_terms_service.setText(Html.fromHtml
                ("<ol>\n" +
                        "\t<li> We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:</li> \n" +
                        "\t<li> Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)\"</li>\n" +
                        "\t<li> Your prior permission.</li>\n" +
                        "\t<li> By the applicable law within or outside your country of residence, legal process, litigation requests.</li>\n" +
                        "\t<li> By requests from public and governmental authorities.</li>\n" +
                        "\t<li> Ad Networks and Cross Promotion Ads\\n\\nWe welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc\\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\\n\\nWe promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or app while you are using a different games or apps of ours.\\n\\nWe display ads to cross promote apps and games of third parties.\\n\\nWe do not gather or share any of your personal identification information to display ads.</li>\n" +
                        "\t<li> Privacy Policy Changes.</li>\n" +
                        "\t<li> Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.</li>\n" +
                        "</ol>"));

        /*This is to make the privacy policy clickable*/
        txt_start_privacy.setPaintFlags(txt_start_privacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Tapping the underlined label opens PrivacyWeb over the dialog; the underline was OR-ed
        // into the existing paint flags, so flags already set on the view stay set.
        txt_start_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent privacy = new Intent(getApplicationContext(), PrivacyWeb.class);
                // FLAG_ACTIVITY_CLEAR_TOP clears activities above a PrivacyWeb already in the task
                // instead of stacking a second copy on top.
                privacy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(privacy);
            }
        });

    }
}
