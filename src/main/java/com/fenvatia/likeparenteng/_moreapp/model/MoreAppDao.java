package com.fenvatia.likeparenteng._moreapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one entry in the more-app "data" array.
 */
public class MoreAppDao {

    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_desc")
    private String appDesc;
    @SerializedName("app_icon")
    private String appIcon;
    @SerializedName("app_package")
    private String appPackage;

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
