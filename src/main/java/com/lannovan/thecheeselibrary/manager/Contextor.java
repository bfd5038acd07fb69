package com.lannovan.thecheeselibrary.manager;

import android.content.Context;

/**
 * Holds the application Context for the managers, which read it when they are first created; the
 * app's Application class gives it at start.
 */
public class Contextor {

    private static Contextor instance;

    public static Contextor getInstance() {
        if (instance == null) {
            instance = new Contextor();
        }

        return instance;
    }

    private Context mContext;

    private Contextor() {
    }

    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
