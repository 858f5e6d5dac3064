/*
 * Chooses one ad entry from a list or a pair. It draws a uniform random number in [0, range) and
 * walks the entries' running weight total until the total reaches the draw. pickAdByType takes the
 * range from AdConfig by the first entry's ad type. pickAdByWeight takes it from
 * AdConfig.interstitialVideoWeight, and pickAdOfTwo from the two entries' own weights. The first
 * two therefore depend on AdConfig being filled first. All three draw through randomBelow, which
 * logs each value.
 */
package com.renvelix.sdk.adnet;

import com.renvelix.sdk.Logger;
import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * Weighted random choice of one ad, using the cumulative pr values of the entries (spr in
 * pickAdOfTwo).
 */
public class AdSelector {
    /**
     * Math.random() is in [0, 1), so the result is in [0, i) for positive i. i = 0 always gives 0.
     */
    public static double randomBelow(double i){
        double t = Math.random() * i;
        Logger.debug("random:"+t);
        return t;
    }

    public static AdInfoData pickAdByType(List<AdInfoData> adInfoDataList){
        AdInfoData adInfoData;
        if (adInfoDataList != null) {
            double range;
            // Only the first entry's type sets the range, and an empty list throws here. Types 1
            // and 5 and the literals 2 and 3 each have their own AdConfig range, and any other
            // type uses 1.
            switch (adInfoDataList.get(0).getAdType()) {
                case AdConfig.TYPE_BANNER:
                    range = AdConfig.RANGE_TYPE_1;
                    break;
                case AdConfig.TYPE_SPLASH:
                    range = AdConfig.RANGE_TYPE_5;
                    break;
                case 3:
                    range = AdConfig.RANGE_TYPE_3;
                    break;
                case 2:
                    range = AdConfig.RANGE_TYPE_2;
                    break;
                default:
                    range = 1;
            }
            // Example: pr values 0.3, 0.5 and 0.2 with range 1. A draw of 0.65 fails 0.65 <= 0.3,
            // passes 0.65 <= 0.8, and returns the second entry. If the range is larger than the pr
            // total, draws past the total fall through to the uniform pick below. A range left at
            // 0 gives a draw of 0, which returns the first entry whose running total is at least
            // 0.
            double t = randomBelow(range);
            double a = 0;
            for (int i = 0; i < adInfoDataList.size(); i++) {
                a = a + adInfoDataList.get(i).getPr();
                if (t <= a) {
                    adInfoData=adInfoDataList.get(i);
                    return adInfoData;
                }
            }
            // Reached only when the draw exceeds the summed weights. The index is random*size
            // truncated, so any ad of the list can be chosen.
            double nextInt = Math.random() * adInfoDataList.size();
            Logger.debug("nextInt = " + nextInt);
            adInfoData=adInfoDataList.get((int) nextInt);
        } else {
            Logger.debug("getADType - list = null ");
            adInfoData=null;
        }
        return adInfoData;

    }

    /**
     * Same cumulative pick as pickAdByType, but always over interstitialVideoWeight.
     */
    public static AdInfoData pickAdByWeight(List<AdInfoData> adList) {
        AdInfoData adInfoData;
        if (adList != null) {
            // The entries' ad types are not read here. An empty non-null list skips the loop and
            // then throws on get(0), since random times size 0 is 0.
            double t = randomBelow(AdConfig.interstitialVideoWeight);
            double a = 0;
            for (int i = 0; i < adList.size(); i++) {
                a = a + adList.get(i).getPr();
                if (t <= a) {
                    adInfoData=adList.get(i);
                    return adInfoData;
                }
            }
            double nextInt = Math.random() * adList.size();
            Logger.debug("nextInt = " + nextInt);
            adInfoData=adList.get((int) nextInt);
        } else {
            Logger.debug("getADType - list = null ");
            adInfoData=null;
        }
        return adInfoData;

    }

    /**
     * a1 and a2 must be non-null, because getSpr is called on both before any pick.
     */
    public static AdInfoData pickAdOfTwo(AdInfoData a1,AdInfoData a2) {
        AdInfoData adInfoData;
        List<AdInfoData> array = new ArrayList<>();
        array.add(a1);
        array.add(a2);
        // The range is the sum of spr, e.g. 30.7 + 40.5 = 71.2, and the cumulative sum uses spr too.
        double rang=a1.getSpr() + a2.getSpr();
        double t = randomBelow(rang);
        double a = 0;
        for (int i = 0; i < array.size(); i++) {
            a = a + array.get(i).getSpr();
            if (t <= a) {
                Logger.info("随机选取的 广告 sdk："+array.get(i).getSdkType());
                adInfoData=array.get(i);
                return adInfoData;
            }
        }
        double nextInt = Math.random() * array.size();
        Logger.debug("nextInt = " + nextInt);
        adInfoData=array.get((int) nextInt);
        return adInfoData;
    }

}
