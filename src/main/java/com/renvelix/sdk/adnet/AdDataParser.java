/*
 * Turns ad configuration JSON into AdInfoData lists and, as a side effect, writes each ad type's
 * total weight into the static AdConfig.RANGE_TYPE fields. The one-string parser reads a full
 * response with a status, a shared codeid and a mixed code array whose entries carry their own
 * type. The typed parser reads only the code array of one type's object and stamps every entry
 * with the given type. Both return null on malformed JSON, and mergeInitJson nests the init object
 * under the "init" key of the ad object.
 */
package com.renvelix.sdk.adnet;

import com.renvelix.sdk.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

public class AdDataParser {


    /**
     * 组装初始化配置参数到广告配置字符串
     */
    public static String mergeInitJson(String initJson, String adJson) {
        // Starts empty, so an unparsable adJson returns "{}"; if adJson parses but initJson does
        // not, the ad JSON is returned without an init key.
        JSONObject adJobj = new JSONObject();
        try {
            adJobj = new JSONObject(adJson);
            adJobj.put("init", new JSONObject(initJson));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("Exception :" + e.toString());
        }
        return adJobj.toString();
    }

    /**
     * 把json转成对象类
     */
    public static List parseAdList(String dataJson) {
        List<AdInfoData> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(dataJson);
            // Only status 0 is parsed; any other status logs msg and returns null.
            int status = obj.getInt("status");
            if (status == 0) {
                JSONArray code = obj.getJSONArray("code");
                // Running sums per type. A RANGE field is written only when its type appears, so a
                // type absent from this response keeps its earlier range.
                double allPr = 0, bannerPr = 0, splashPr = 0, interstitialPr = 0, rewardPr = 0;
                for (int i = 0; i < code.length(); i++) {
                    AdInfoData iad = new AdInfoData();
                    JSONObject c = code.getJSONObject(i);
                    iad.setSdkType(c.getInt("a"));
                    iad.setAdLevel(c.getInt("p"));
                    iad.setAdAppId(c.getString("b"));
                    // Only sdk type 7 entries carry the ak app key; others leave it unset.
                    if (iad.getSdkType() == 7) {
                        iad.setAdAppKey(c.getString("ak"));
                    }
                    iad.setAdPosId(c.getString("c"));
                    iad.setPr(c.getDouble("pr"));
                    iad.setSpr(c.getInt("sp"));
                    iad.setSType(c.getInt("st"));
                    iad.setAdTime(c.getInt("tms"));
                    // Every entry gets the top-level codeid rather than a value of its own.
                    iad.setCid(obj.getString("codeid"));
                    iad.setAdType(c.getInt("t"));
                    list.add(iad);
                    allPr += c.getDouble("pr");
                    // each type's range is the sum of that type's weights
                    switch (c.getInt("t")) {
                        case 1:
                            bannerPr += c.getDouble("pr");
                            // The static range is overwritten for each entry of its type, so after
                            // the loop it holds the full sum, e.g. banner weights 30 and 70 leave
                            // RANGE_TYPE_1 at 100.
                            AdConfig.RANGE_TYPE_1 = bannerPr;
                            break;
                        case 2:
                            splashPr += c.getDouble("pr");
                            AdConfig.RANGE_TYPE_2 = splashPr;
                            break;
                        case 3:
                            interstitialPr += c.getDouble("pr");
                            AdConfig.RANGE_TYPE_3 = interstitialPr;
                            break;
                        case 5:
                            rewardPr += c.getDouble("pr");
                            AdConfig.RANGE_TYPE_5 = rewardPr;
                            break;
                        // Other type numbers are still listed and added to allPr but set no range.
                        default:
                            break;
                    }
                }
                Logger.debug("PR = " + allPr);
            } else {
                Logger.error(obj.getString("msg"));
                // Null rather than an empty list, so a rejected response is told apart from one
                // with no entries.
                list = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error("JSONException dataToObj-" + e.toString());
            // Any missing key or bad value discards all entries parsed so far and returns null.
            list = null;
        }
        return list;
    }

    /**
     * 把json转成对象类
     */
    public static List parseAdList(int adType, JSONObject dataJObj) {
        // Reads only the code array; the caller's adType is used for every entry instead of each
        // entry's t field.
        List<AdInfoData> list = new ArrayList<>();
        try {
            JSONArray code = dataJObj.getJSONArray("code");
            double allPr = 0;
            for (int i = 0; i < code.length(); i++) {
                AdInfoData iad = new AdInfoData();
                JSONObject c = code.getJSONObject(i);
                iad.setSdkType(c.getInt("a"));
                iad.setAdLevel(c.getInt("p"));
                iad.setAdAppId(c.getString("b"));
                if (iad.getSdkType() == 7) {
                    iad.setAdAppKey(c.getString("ak"));
                }
                iad.setAdPosId(c.getString("c"));
                iad.setPr(c.getDouble("pr"));
                iad.setSpr(c.getInt("sp"));
                iad.setSType(c.getInt("st"));
                iad.setAdTime(c.getInt("tms"));
                // Here the shared id comes from cid rather than codeid.
                iad.setCid(dataJObj.getString("cid"));
                iad.setAdType(adType);
                list.add(iad);
                allPr += c.getDouble("pr");
                // allPr is the running total for this one type, so the matching RANGE field ends
                // as the sum of all weights, e.g. 20 and 50 give 70; an unlisted adType only fills
                // the list.
                switch (adType) {
                    case 1:
                        AdConfig.RANGE_TYPE_1 = allPr;
                        break;
                    case 2:
                        AdConfig.RANGE_TYPE_2 = allPr;
                        break;
                    case 3:
                        AdConfig.RANGE_TYPE_3 = allPr;
                        break;
                    case 5:
                        AdConfig.RANGE_TYPE_5 = allPr;
                        break;
                    default:
                        break;
                }
            }
            Logger.debug("PR = " + allPr);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error("JSONException newDataToObj-" + e.toString());
            // As in the other parser, one bad entry makes the whole result null.
            list = null;
        }
        return list;
    }

}
