/*
 * Plain holder for one ad source entry, with a getter and setter per field and a toString for
 * logs. AdSelector reads adType from a list's first entry to choose the draw range. It sums pr in
 * pickAdByType and pickAdByWeight, sums spr in pickAdOfTwo, and logs the sdkType of the pair's
 * winner.
 */
package com.renvelix.sdk.entity;

/**
 * Holds one ad source entry. pr is the weight AdSelector adds up, and spr is the weight
 * pickAdOfTwo adds up.
 */
public class AdInfoData {

    private int sdkType; // 广告源类型
    /**
     * pickAdByType reads this only from the first entry of a list, so the types of later entries
     * have no effect on the range.
     */
    private int adType; // 广告类型
    private int adTime;
    private int adLevel;
    /**
     * Defaults to 0.0. A zero pr adds nothing to the running total. Such an entry is picked by the
     * weight walk only when it is first and the draw is exactly 0; otherwise only the uniform
     * fallback picks it.
     */
    private double pr; // 广告权重
    private double spr; // 权重范围
    private int sType;
    private String adPosId; // 广告id
    private String adAppId; // 广告app id
    private String adAppKey; //广告app key
    private String cid; //adcode

    public String getAdAppKey() {
        return adAppKey;
    }

    public void setAdAppKey(String adAppKey) {
        this.adAppKey = adAppKey;
    }

    public int getSType() {
        return sType;
    }

    public void setSType(int sType) {
        this.sType = sType;
    }

    public double getSpr() {
        return spr;
    }

    public void setSpr(double spr) {
        this.spr = spr;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public double getPr() {
        return pr;
    }

    public void setPr(double pr) {
        this.pr = pr;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public int getAdTime() {
        return adTime;
    }

    public void setAdTime(int adTime) {
        this.adTime = adTime;
    }

    public int getAdLevel() {
        return adLevel;
    }

    public void setAdLevel(int adLevel) {
        this.adLevel = adLevel;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }


    @Override
    public String toString() {
        // Unset String fields print as null, and doubles print in Java's default form, such as
        // pr=0.3.
        return "ADInfoData{" +
                "sdktype=" + sdkType +
                ", adtype=" + adType +
                ", adtime=" + adTime +
                ", adleve=" + adLevel +
                ", pr=" + pr +
                ", spr="+spr+
                ", stype="+sType+
                ", adposid='" + adPosId + '\'' +
                ", adappid='" + adAppId + '\'' +
                ", adappkey='" + adAppKey + '\'' +
                ", cid='" + cid + '\'' +
                '}';
    }
}
