/*
 * Collects the fields of an error report. Each setter returns this, so a report can be built in
 * one chain, such as new ErrInfo().setAppid(a).setCid(c).setInfo(text).
 */
package com.renvelix.sdk.entity;

public class ErrInfo {
    private String appid;
    private String projectid;
    private String packagename;
    private String info; // 错误信息
    /**
     * adver and status are ints that default to 0. The String fields stay null until set.
     */
    private int adver;
    private String gameVer; // 游戏版本号
    private String cid; // 广告code
    private String sdkVer; // SDK版本
    private int status;

    public int getStatus() {
        return status;
    }

    /**
     * Returning this instead of void is what allows the chained form. Getters stay plain and do
     * not chain.
     */
    public ErrInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getCid() {
        return cid;
    }

    public ErrInfo setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public String getInfo() {
        return info;
    }

    public ErrInfo setInfo(String info) {
        this.info = info;
        return this;
    }

    public String getAppid() {
        return appid;
    }

    public ErrInfo setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public String getProjectid() {
        return projectid;
    }

    public ErrInfo setProjectid(String projectid) {
        this.projectid = projectid;
        return this;
    }

    public int getAdver() {
        return adver;
    }

    public ErrInfo setAdver(int adver) {
        this.adver = adver;
        return this;
    }

    public String getPackagename() {
        return packagename;
    }

    public ErrInfo setPackagename(String packagename) {
        this.packagename = packagename;
        return this;
    }

    public String getSdkVer() {
        return sdkVer;
    }

    public ErrInfo setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
        return this;
    }

    public String getGameVer() {
        return gameVer;
    }

    public ErrInfo setGameVer(String gameVer) {
        this.gameVer = gameVer;
        return this;
    }
}
