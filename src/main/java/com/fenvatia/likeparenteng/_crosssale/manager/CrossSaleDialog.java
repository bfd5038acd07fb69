/*
 * Offers another app through a dialog shown at most once a day, using a cross-sale record
 * downloaded from the server. show() first checks the date gate and connectivity, then asks
 * HTTPManager for a CrossSaleDao. Any successful record goes to CrossSaleManager, and the dialog
 * opens only when the record's file version differs from the one stored last time. Both gates read
 * the "crosssaleShowDate" preferences, which showCustomDialog writes only after the dialog
 * appears, so the date and version are recorded only on a day something was shown.
 */
package com.fenvatia.likeparenteng._crosssale.manager;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.fenvatia.likeparenteng.R;
import com.fenvatia.likeparenteng._crosssale.model.CrossSaleDao;
import com.fenvatia.likeparenteng._crosssale.view.DialogCrossSale;
import com.fenvatia.likeparenteng.manager.HTTPManager;
import com.lannovan.thecheeselibrary.manager.http.HTTPEngineException;
import com.lannovan.thecheeselibrary.manager.http.HTTPEngineListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CrossSaleDialog {

    /**
     * Used for preferences, resources, system services and the AlertDialog, so it must be a
     * context that can show windows, such as an Activity.
     */
    private Context mContext = null;

    public CrossSaleDialog(Context context) {
        this.mContext = context;
    }

    public void show() {
        // The cheap local checks run first, so no request is sent when the dialog was already
        // shown today or there is no active connection.
        if (isCrossSaleAbleToShow() && isNetworkAvailable()) {
            HTTPManager.getInstance().loadCrossSale(new HTTPEngineListener<CrossSaleDao>() {
                @Override
                public void onResponse(CrossSaleDao data, String rawData) {
                    // A null record is dropped without logging; only a record whose success flag
                    // is set is saved and considered for display.
                    if(data != null) {
                        if(data.isSuccess()) {
                            // The record is saved even when its version matches, so
                            // CrossSaleManager always holds the latest successful download.
                            CrossSaleManager.getInstance().setData(data);
                            // The int version is turned into a string to match how it is stored;
                            // for example, a downloaded 7 against a stored "7" skips the dialog,
                            // and against "6" shows it.
                            if(isDiffFileVersion(""+data.getFileVersion())) {
                                showCustomDialog(data);
                            }
                            Log.e("GOT DATA", "CrossSale Received");

                        } else {
                            Log.e("GOT DATA", "FAIL");
                        }
                    }
                }

                @Override
                public void onFailure(CrossSaleDao data, String rawData, HTTPEngineException error) {
                    Log.e("GOT DATA", "FAIL");
                }
            });
        }
    }

    private void showCustomDialog(CrossSaleDao crossSaleData) {
        String csAppName;
        String csAppIcon;
        String csAppDesc;
        String csAppPackage;

        // When the first advertised package is this app itself, the second app's fields are shown
        // instead, so an app never advertises itself.
        if(isSamePackage(crossSaleData.getAppPackage())) {
            csAppName = crossSaleData.getApp2Name();
            csAppIcon = crossSaleData.getApp2Icon();
            csAppDesc = crossSaleData.getApp2Desc();
            csAppPackage = crossSaleData.getApp2Package();
        } else {
            csAppName = crossSaleData.getAppName();
            csAppIcon = crossSaleData.getAppIcon();
            csAppDesc = crossSaleData.getAppDesc();
            csAppPackage = crossSaleData.getAppPackage();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Copied into a final local so the anonymous click listener can read it.
        final String packageName = csAppPackage;
        // Not cancelable, so the dialog closes only through one of the two buttons.
        builder.setTitle(mContext.getResources().getString(R.string.xsale_header))
                .setCancelable(false)
                .setPositiveButton(mContext.getResources().getString(R.string.xsale_download), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        openStorePage(mContext, packageName);

                    }
                })
                .setNegativeButton(mContext.getResources().getString(R.string.xsale_later), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // The custom view carries the icon and HTML description and becomes the dialog body; the
        // builder supplies only the title and buttons.
        DialogCrossSale preDialog = new DialogCrossSale(mContext);
        preDialog.setAppDesc(csAppName, csAppDesc);
        preDialog.setAppIcon(csAppIcon);
        builder.setView(preDialog);

        builder.show();

        // Written after show(), so a later show() on the same day is stopped by
        // isCrossSaleAbleToShow, and the same version is stopped by isDiffFileVersion.
        SharedPreferences pref = mContext.getSharedPreferences("crosssaleShowDate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("lastDate", getCurrentThaiDateString());
        editor.putString("fileVersion", ""+crossSaleData.getFileVersion());
        editor.apply();
        editor.commit();

    }

    /** Opens the app's page in the store app, or on the web when there is no store app. */
    public static void openStorePage(Context context, String packageName) {
        try {
            // If no app handles the market scheme, startActivity throws ActivityNotFoundException
            // and the web URL is tried; a failure of that second call is not caught and reaches
            // the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + packageName)));
        }
    }

    /**
     * Any difference from today's formatted date allows showing, including when no date is stored,
     * so the gate reopens once the day string changes.
     */
    private boolean isCrossSaleAbleToShow() {
        SharedPreferences pref = mContext.getSharedPreferences("crosssaleShowDate", Context.MODE_PRIVATE);
        String lastShowDate = pref.getString("lastDate", "");
        String curDate = getCurrentThaiDateString();

        if(lastShowDate.equals(curDate)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds "day month year" from the current time, taking the month name from the thai_month
     * string array; for example, day 05 of month 03 gives "05", then array element 2, then the
     * four-digit year.
     */
    private String getCurrentThaiDateString() {
        Calendar currentDate = Calendar.getInstance();

        SimpleDateFormat curDay = new SimpleDateFormat("dd");
        SimpleDateFormat curMonth = new SimpleDateFormat("MM");
        SimpleDateFormat curYear = new SimpleDateFormat("yyyy");

        String[] thaiMonthArray = mContext.getResources().getStringArray(R.array.thai_month);

        String curDayStr = curDay.format(currentDate.getTime());
        String curYearStr = curYear.format(currentDate.getTime());
        String curMonthStr = curMonth.format(currentDate.getTime());

        // The default of 12 means a failed parse still indexes the last entry; the "MM" pattern
        // yields 01 to 12, so curMonthInt-1 stays within 0 to 11 when the array has twelve
        // entries.
        int curMonthInt = 12;
        try {
            curMonthInt = Integer.parseInt(curMonthStr);
        } catch (NumberFormatException e) {

        }

        curMonthStr = thaiMonthArray[curMonthInt-1];
        String returnDate = curDayStr + " " + curMonthStr + " " + curYearStr;
        return returnDate;
    }

    // True when the advertised package is this app itself, so the second app is offered instead
    private boolean isSamePackage(String packageName) {
        String curPackageName = mContext.getPackageName();
        return curPackageName.equals(packageName);
    }

    /**
     * Compares against the version that showCustomDialog recorded last; with nothing stored, the
     * default empty string never equals a number string, so the first download always counts as
     * different.
     */
    private boolean isDiffFileVersion(String downloadedFileVersion) {
        boolean isDiffVersion = false;
        SharedPreferences pref = mContext.getSharedPreferences("crosssaleShowDate", Context.MODE_PRIVATE);
        String curFileVersion = pref.getString("fileVersion", "");

        if(curFileVersion.equals(downloadedFileVersion)) {
            Log.e("Check CrossSale Version", "CrossSale same version = not show " + curFileVersion + ":" + downloadedFileVersion);
        } else {
            Log.e("Check CrossSale Version", "CrossSale diff version =  show " + curFileVersion + ":" + downloadedFileVersion);
            isDiffVersion = true;
        }

        return isDiffVersion;
    }

    /**
     * With no active network, getActiveNetworkInfo returns null, so this is true only for an
     * active network that reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
