/*
 * Callback for the init request. It writes its results into shared manager state: initJson,
 * initLoaded and the per-type ad lists. It also writes to static AdConfig fields such as maxTimes,
 * splashLoadCount and EXTRA_INFO. A status 0 response may be merged with a locally saved record
 * before "times" and "codeid" are read. The saved date then decides whether the counters reset.
 * preloadAds runs before initSuccess, while every failure path reports initFail and then calls
 * scheduleReload.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import com.renvelix.sdk.adnet.AdDataParser;
import com.renvelix.sdk.adnet.PriorityComparator;
import com.renvelix.sdk.adnet.StatReporter;
import com.renvelix.sdk.entity.AdConfig;

/**
 * Handles the init response. A network failure, a nonzero status or a response that cannot be read
 * reports initFail and schedules a reload. Otherwise it builds the per-type ad lists from "codeid",
 * resets the ad counters when the saved date is not today, then preloads ads.
 */
class InitResponseCallback implements Callback {
    final ADManager manager;

    InitResponseCallback(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.error("onFailure: " + e.getMessage());
        manager.initListener.initFail(e.getMessage());
        manager.scheduleReload();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read before the try block, so an IOException from this read leaves
        // onResponse instead of going through the initFail path.
        String data = response.body().string();
        Logger.debug("init: " + data);
        try {
            if (TextUtils.isEmpty(AdConfig.EXTRA_INFO)) {
                // EXTRA_INFO is filled only once, with the app's versionName. A failed package
                // lookup lands in the catch.
                AdConfig.EXTRA_INFO = ADManager.activity.getPackageManager().getPackageInfo(ADManager.activity.getPackageName(), 0).versionName;
            }
            manager.initJson = new JSONObject(data);
            // A body that is not JSON, or that lacks "status", throws here and ends in the catch.
            if(manager.initJson.getInt("status")!=0){
                manager.initListener.initFail(manager.initJson.getString("msg"));
                manager.scheduleReload();
            }else{
                // These stay 0 unless a saved record with a matching "sv" is read. Calendar never
                // yields day 0 or month 0, so leaving them at 0 forces the counter reset below.
                int day = 0;
                int month = 0;
                int year = 0;
                // The saved record is used only when storage permission is granted and the stats
                // file exists. Otherwise the response is used as-is.
                if (manager.hasStoragePermission()&&StatReporter.fileExists()) {
                    String localData = StatReporter.readFile();
                    Logger.debug(" read file data:" + localData);
                    if (TextUtils.isEmpty(localData)&&TextUtils.isEmpty(data)){
                        manager.initListener.initFail("init data is null");
                        return;
                    }
                    String changeData = data;
                    if (!TextUtils.isEmpty(data)){
                        if (new JSONObject(data).getInt("status")!=0){
                            changeData = localData;
                        }else{
                            // At this point data already has status 0, so the merge result from
                            // mergeInitJson is what gets parsed below.
                            changeData = AdDataParser.mergeInitJson(data,localData);
                        }
                        Logger.debug("changeData:" + changeData);
                    }
                    // The merged document must hold both an "init" and a "save" object. A missing
                    // one throws into the catch.
                    manager.initJson = new JSONObject(changeData).getJSONObject("init");
                    JSONObject saveJson = new JSONObject(changeData).getJSONObject("save");
                    // Saved counters and date are applied only when the saved SDK version equals
                    // AdConfig.SDK_VERSION. A record from another version is ignored, and the
                    // counters reset.
                    if (!TextUtils.isEmpty(saveJson.getString("sv")) && saveJson.getString("sv").equals(AdConfig.SDK_VERSION)) {
                        day = saveJson.getInt("day");
                        month = saveJson.getInt("month");
                        year = saveJson.getInt("year");
                        manager.applyAdTimes(saveJson);
                    }
                }else{
                    if (TextUtils.isEmpty(data)){
                        manager.initListener.initFail("init data is null");
                        return;
                    }
                    // Without a saved record, "times" and "codeid" are read from the top level of
                    // the response. With one, they come from its "init" object.
                    manager.initJson = new JSONObject(data);
                }
                // "times" and "codeid" are required. A missing key throws into the catch below,
                // which reports initFail.
                AdConfig.maxTimes = manager.initJson.getInt("times");
                JSONArray typeArray = manager.initJson.getJSONArray("codeid");
                // The flag is set before any list is built. An exception in the loop still leaves
                // it true when initFail is called.
                manager.initLoaded = true;
                for (int i = 0; i < typeArray.length(); i++) {
                    JSONObject object = typeArray.getJSONObject(i);
                    // Types 1 to 5 fill the banner, splash, interstitial, video and reward video
                    // lists. Unknown types are skipped. A repeated type replaces the list built
                    // earlier.
                    switch (object.getInt("type")) {
                        case 1:
                            manager.bannerAdList = AdDataParser.parseAdList(1, object);
                            // parseAdList may return null, so each list is checked before it is
                            // sorted. A single entry needs no sort.
                            if (manager.bannerAdList != null && manager.bannerAdList.size() > 1) {
                                Collections.sort(manager.bannerAdList, new PriorityComparator());
                            }
                            break;
                        case 2:
                            manager.splashAdList = AdDataParser.parseAdList(2, object);
                            if (manager.splashAdList != null) {
                                // splashLoadCount receives the number of splash entries.
                                AdConfig.splashLoadCount = manager.splashAdList.size();
                                if (manager.splashAdList.size() > 1) {
                                    Collections.sort(manager.splashAdList, new PriorityComparator());
                                }
                            }
                            break;
                        case 3:
                            manager.interstitialAdList = AdDataParser.parseAdList(3, object);
                            if (manager.interstitialAdList != null && manager.interstitialAdList.size() > 1) {
                                Collections.sort(manager.interstitialAdList, new PriorityComparator());
                            }
                            break;
                        case 4:
                            manager.videoAdList = AdDataParser.parseAdList(4, object);
                            if (manager.videoAdList != null && manager.videoAdList.size() > 1) {
                                Collections.sort(manager.videoAdList, new PriorityComparator());
                            }
                            break;
                        case 5:
                            manager.rewardVideoAdList = AdDataParser.parseAdList(5, object);
                            if (manager.rewardVideoAdList != null && manager.rewardVideoAdList.size() > 1) {
                                Collections.sort(manager.rewardVideoAdList, new PriorityComparator());
                            }
                            break;
                        default:
                            break;
                    }
                }

                //比较保存的日期与当前日期（GMT+8）
                Calendar instance = Calendar.getInstance();
                instance.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                int currentYear = instance.get(Calendar.YEAR);
                int currentDay = instance.get(Calendar.DATE);
                // Calendar.MONTH counts from 0, so adding 1 matches the 1-based month in the saved
                // record.
                int currentMonth = instance.get(Calendar.MONTH) + 1;
                // The counters are kept only on the saved day itself; any other date resets them.
                if (currentDay != day || currentMonth != month || currentYear != year) {
                    manager.resetAdTimes();
                }
                // Preloading starts before the app is told of success. If preloadAds throws, the
                // catch reports initFail after initLoaded is already true.
                manager.preloadAds();
                manager.initListener.initSuccess();
            }
        } catch (Exception e) {
            // Any parse error ends here: initFail and a reload, as for a nonzero status.
            Logger.error("Exception: " + e.toString());
            manager.initListener.initFail(e.toString());
            manager.scheduleReload();
        }
    }
}
