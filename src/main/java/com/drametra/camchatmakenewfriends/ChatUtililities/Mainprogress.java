/*
 * Shows a modal dialog holding the progress_five layout in the NewDialog style. Every show
 * overload ends in the four-argument one, and the last dialog shown is kept so that getDialog can
 * hand it back for dismissal.
 */
package com.drametra.camchatmakenewfriends.ChatUtililities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.drametra.camchatmakenewfriends.R;

public class Mainprogress {
    private Dialog app;

    public Mainprogress() {
    }

    public Dialog show(Context context) {
        // Passes a null title, and through the two-argument overload a false flag, so this dialog
        // cannot be cancelled.
        return this.show(context, null);
    }


    /**
     * The boolean is forwarded as the cancelable flag, with no cancel listener.
     */
    public Dialog show(Context context, CharSequence title, boolean indeterminate) {
        return this.show(context, title, indeterminate, null);
    }

    public Dialog show(Context context, CharSequence title, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.progress_five, null);
        this.app = new Dialog(context, R.style.NewDialog);
        this.app.setContentView(view);
        this.app.setCancelable(cancelable);
        this.app.setOnCancelListener(cancelListener);
        this.app.show();
        return this.app;
    }


    public Dialog show(Context context, CharSequence title) {
        return show(context, title, false);
    }

    /**
     * Null until a show overload has run; each later show replaces it.
     */
    public Dialog getDialog(){
        return app;
    }

}
