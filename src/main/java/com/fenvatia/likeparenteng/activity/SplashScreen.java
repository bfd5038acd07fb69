/*
 * Runs at launch: it resets the shared "imgSelector" preference flags, deletes the dad, mom and
 * kid temporary pictures, and requests an interstitial ad. The ad listener drives the rest of the
 * flow: a loaded ad is shown at once, and closing it or failing to load it starts MainActivity and
 * finishes this screen. loadInterAd must run before the listener is attached, because it creates
 * the interstitial object.
 */
package com.fenvatia.likeparenteng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;

import com.fenvatia.likeparenteng.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class SplashScreen extends Activity {

    private static int SPLASH_TIME_OUT = 3500;
    /**
     * Replaced by a new instance each time loadInterAd runs, so the field may not point to the ad
     * that is on screen.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The flag writes that follow all go to the same "imgSelector" file, and other screens can
        // read those keys later.
        setEnterForFirstTime(true);

        // delete temp pictures and reset the stored flags
        deleteTempPic("dad");
        deleteTempPic("mom");
        deleteTempPic("kid");
        setIsReadyToShowAd(false);
        setIsAdReady(false);
        setIsLocalChanged(false);

        // --------------------------------
        // Load the interstitial ad
        // --------------------------------
        loadInterAd();
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the ad and failing to load it both lead to the same exit, so the user
                // reaches MainActivity either way.
                startMainActivity();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                startMainActivity();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // Showing the ad as soon as it loads means the splash lasts only as long as the ad
                // request takes.
                showInterAd();
            }
        });

    }

    private void setIsAdReady(boolean boolInput){

        SharedPreferences pref = getSharedPreferences("imgSelector", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isAdReadySplash", boolInput);
        editor.apply();
        editor.commit();
    }

    private boolean checkIsAdReady(){

        SharedPreferences pref = getSharedPreferences( "imgSelector", Context.MODE_PRIVATE);
        // Reads back the flag that setIsAdReady writes, and gives false when it has never been
        // stored.
        boolean isAdReady = pref.getBoolean("isAdReadySplash", false);

        return isAdReady;
    }

    private void startMainActivity(){

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();

    }

    private void loadInterAd() {

        interstitial = new InterstitialAd(this);

        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getResources().getString(R.string.inter_ad_unit_id));

        // Load ads into Interstitial Ads
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    private void showInterAd() {

        // Shows the ad only if it has finished loading. It then calls loadInterAd, which puts a
        // fresh instance with no listener into the field while the shown ad keeps the original
        // listener.
        if (interstitial.isLoaded()) {
            interstitial.show();
            loadInterAd();
        }
    }

    private void setEnterForFirstTime(boolean isEnterForFirstTime){

        SharedPreferences pref = getSharedPreferences("imgSelector", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isEnterForFirstTime", isEnterForFirstTime);

        editor.apply();
        editor.commit();
    }

    private void setIsLocalChanged(boolean boolInput){

        SharedPreferences pref = getSharedPreferences( "imgSelector", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isLocalChanged", boolInput);
        editor.apply();
        editor.commit();

    }

    private void deleteTempPic(String tempPicName){

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        // The folder sits in the shared public Pictures directory, not in app-private storage.
        File myDir = new File(root + "/fenvaTiaApps");

        String fname = tempPicName + ".jpg";
        File file = new File(myDir, fname);

        if (file.exists ()) file.delete ();

    }

    private void setIsReadyToShowAd(boolean boolInput){

        SharedPreferences pref = getSharedPreferences( "imgSelector", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isReadyToAd", boolInput);
        editor.apply();
        editor.commit();

    }

}
