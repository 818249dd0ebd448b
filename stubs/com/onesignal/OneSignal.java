package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK (3.x), which this build can't have: there is no push service
 * here, so init() only keeps what the app gave it.
 */
public class OneSignal {
    /**
     * The settings of the last init(), or null before the first.
     */
    public static Builder initialized;

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public OSInFocusDisplayOption inFocusDisplaying;
        public boolean unsubscribeWhenNotificationsAreDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            inFocusDisplaying = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public void init() {
            // Each init() replaces the builder kept by the one before.
            initialized = this;
        }
    }
}
