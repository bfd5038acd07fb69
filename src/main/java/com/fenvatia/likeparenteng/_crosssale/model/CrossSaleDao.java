/*
 * Holds one cross-sale record as Gson parses it from the server JSON, with each field bound to its
 * snake_case key through @SerializedName. It names two apps, each with a name, description, icon
 * and package; CrossSaleDialog shows the second set when the first package is the running app.
 * fileVersion is compared with the last shown version to decide whether to show the dialog again.
 * The success flag that the caller checks is inherited from BaseDao.
 */
package com.fenvatia.likeparenteng._crosssale.model;

import com.google.gson.annotations.SerializedName;
import com.lannovan.thecheeselibrary.dao.BaseDao;

public class CrossSaleDao extends BaseDao {
    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_desc")
    private String appDesc;
    /**
     * DialogCrossSale hands this string to ImageLoaderManager as the icon location.
     */
    @SerializedName("app_icon")
    private String appIcon;
    @SerializedName("app_package")
    private String appPackage;
    @SerializedName("app2_name")
    private String app2Name;
    @SerializedName("app2_desc")
    private String app2Desc;
    @SerializedName("app2_icon")
    private String app2Icon;
    @SerializedName("app2_package")
    private String app2Package;
    /**
     * Stays 0 when the JSON has no file_version key; it is stored and compared as its decimal
     * string.
     */
    @SerializedName("file_version")
    private int fileVersion;

    public String getApp2Package() {
        return app2Package;
    }

    public void setApp2Package(String app2Package) {
        this.app2Package = app2Package;
    }

    public String getApp2Name() {
        return app2Name;
    }

    public void setApp2Name(String app2Name) {
        this.app2Name = app2Name;
    }

    public String getApp2Desc() {
        return app2Desc;
    }

    public void setApp2Desc(String app2Desc) {
        this.app2Desc = app2Desc;
    }

    public String getApp2Icon() {
        return app2Icon;
    }

    public void setApp2Icon(String app2Icon) {
        this.app2Icon = app2Icon;
    }

    public int getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(int fileVersion) {
        this.fileVersion = fileVersion;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }
}
