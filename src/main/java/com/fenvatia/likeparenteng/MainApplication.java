package com.fenvatia.likeparenteng;

import android.app.Application;

import com.lannovan.thecheeselibrary.manager.Contextor;

/**
 * Gives Contextor the application context at start, before any manager is created.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Contextor.getInstance().init(getApplicationContext());
    }
}
