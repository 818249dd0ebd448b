/*
 * Routes process lifecycle events to AdmobApopen, where only ON_START in the specific-event pass
 * reaches onStart.
 */
package com.drametra.camchatmakenewfriends.ChatUtililities;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdmobApopen_LifecycleAdapter implements GeneratedAdapter {

    final AdmobApopen receiver;

    AdmobApopen_LifecycleAdapter(AdmobApopen receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is given, it must approve the call, which keeps onStart from running
            // twice for one event; without a logger the call always goes through.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                receiver.onStart();
            }
            return;
        }
    }
}
