/*
 * Sets up the app at process start: installs MultiDex, builds a Tempalte_Ad with the application,
 * and creates the app-open ad manager only when PrivateVar.WhichAdd equals "admob", ignoring case.
 */
package com.drametra.camchatmakenewfriends.ChatUtililities;

import android.app.Application;

import androidx.multidex.MultiDex;

public class ManagerInstantChat extends Application {
    private static AdmobApopen openAdmob;


    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        new Tempalte_Ad(this);
        if (PrivateVar.WhichAdd.equalsIgnoreCase("admob")) {
            openAdmob = new AdmobApopen(this);

        }
    }
}
