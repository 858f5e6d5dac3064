/*
 * Coordinates ads from several ad network SDKs and a self-served web interstitial for the host
 * activity through one singleton. init checks the network, stores the app ids, creates the shared
 * Timer and error log, then starts the server init request. Each public show call picks an entry
 * from a per-format list with AdSelector; dispatchAd routes it by adType, then by sdkType, to a
 * loader posted to the UI thread, usually paired with a timeout task on the timer. Counters,
 * loading/requested flags and retry indexes live in AdConfig statics. onStop saves the counters
 * and sends the queued errors.
 */
package com.renvelix.sdk;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.mobad.video.XAdManager;
import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.plugin.sdk.launcher.PluginLauncher;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;
import com.renvelix.sdk.entity.ErrInfo;
import com.renvelix.sdk.interfaces.BannerAdListener;
import com.renvelix.sdk.interfaces.InitListener;
import com.renvelix.sdk.interfaces.InteractionAdListener;
import com.renvelix.sdk.interfaces.RewardAdListener;
import com.renvelix.sdk.interfaces.SplashAdListener;
import com.renvelix.sdk.interfaces.VideoADListener;
import com.renvelix.sdk.adnet.AdApi;
import com.renvelix.sdk.adnet.AdSelector;
import com.renvelix.sdk.adnet.DisplayUtil;
import com.renvelix.sdk.adnet.DownloadTask;
import com.renvelix.sdk.adnet.StatReporter;
import com.google.gson.Gson;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ADManager {

    /**
     * Passed to requestPermissions by checkAndRequestPermissions. onRequestPermissionsResult does
     * not compare it, so the host decides which results to forward.
     */
    public static final int requestCode = 10101;

    /**
     * Created on the first getInstance call and never cleared, so every caller shares the same
     * lists, ad objects and flags.
     */
    private static ADManager instance;
    private Timer timer;
    /**
     * Static and overwritten by getInstance and by every public show method, so loaders and toasts
     * always use the activity passed most recently.
     */
    static Activity activity;
    /**
     * saveData stores this object under "init" next to the current counters, and writes nothing
     * while it is null.
     */
    JSONObject initJson;
    /**
     * Set to true either when both runtime permissions are already held, on devices below Android
     * M via checkPermission, or when onRequestPermissionsResult sees every result granted. The TT
     * and GDT loaders refuse to start while it is false; the BD and MTG loaders do not check it.
     */
    private boolean permissionGranted = false; // 是否有权限
    /**
     * Untyped lists of AdInfoData per format; the lookup methods cast each element, so anything
     * else stored here fails with ClassCastException.
     */
    List splashAdList ;
    List bannerAdList ;
    List interstitialAdList ;
    List videoAdList ;
    List rewardVideoAdList ;

    // 头条
    TTAdNative ttAdNative;
    TTRewardVideoAd ttRewardVideoAd;
    TTFullScreenVideoAd ttFullScreenVideoAd;
    TTInteractionAd ttInteractionAd;

    // 广点通
    UnifiedInterstitialAD gdtInterstitialAd;
    AdInfoData gdtInterstitialInfo; // gdtInterstitialAd 所用的广告配置
    RewardVideoAD gdtRewardVideoAd;
    NativeExpressAD gdtNativeBannerAd;
    NativeExpressAD gdtNativeInterstitialAd;

    /**
     * The splash and banner containers are supplied by the host in showSplashAD and showBannerAD
     * and kept for the loader tasks.
     */
    FrameLayout splashContainer;
    FrameLayout bannerContainer;
    /**
     * Created once in init, hidden and transparent, and added to the activity's content view
     * centred with wrap-content size.
     */
    FrameLayout initContainer;
    /**
     * Keyed by GDT ad position id. preloadGdtRewardVideoAd sets the entry to true when a load
     * starts, and the readiness checks require it to read Boolean.FALSE before that video can be
     * shown.
     */
    HashMap<String, Boolean> gdtRewardLoadedMap;

    /**
     * Each listener is replaced by the matching public show call, so only the most recent caller
     * of a format receives its callbacks.
     */
    InitListener initListener;
    SplashAdListener splashListener;
    BannerAdListener bannerListener;
    InteractionAdListener interactionListener;
    VideoADListener videoListener;
    RewardAdListener rewardListener;

    RewardVideoAd baiduRewardVideoAd;

    NativeExpressADView gdtNativeExpressAdView;

    InterstitialAd baiduInterstitialAd;
    LinearLayout selfInterstitialLayout;
    /**
     * Each entry is a Gson JSON string built by recordAdError. init replaces it with an empty
     * array, and onStop hands it to AdReporter when it is not empty.
     */
    JSONArray errorLog;

    private JSONObject extraData;

    int adId;
    String openType,clickUrl,interstitialUrl;
    String adCode;

    MTGInterstitialVideoHandler mtgInterstitialVideoHandler;// MTG视频插屏广告
    MTGRewardVideoHandler mtgRewardVideoHandler;   //MTG激励视频
    MTGInterstitialHandler mtgInterstitialHandler;  //MTG插屏图片广告
    /**
     * One-shot guard: initMtg clears it before posting MtgSdkInitTask, so the MTG SDK set-up is
     * posted at most once per manager.
     */
    private boolean mtgInitPending = true; // MTG是否需要初始化

    HashMap<String, RewardVideoAD> gdtRewardVideoMap; // 广点通存放所有预加载的视频
    /**
     * Keyed by GDT ad position id like gdtRewardVideoMap; the reward readiness checks unbox the
     * value for a key, so a key must be written before it is checked.
     */
    private HashMap<String, Boolean> gdtRewardReadyMap;


    long bdRewardShowTime = 0,ttRewardShowTime=0,mtgRewardShowTime = 0;

    boolean bdRewardPending = true,ttRewardPending = true,mtgRewardPending = true;

    boolean initLoaded = false;

    double reloadsLeft = 3;

    private ADManager() {
    }

    /**
     * Synchronized so that two threads cannot create two managers. The activity argument replaces
     * the static one even when the instance already exists.
     */
    public static synchronized ADManager getInstance(Activity activity){
        ADManager.activity = activity;
        if (instance == null) {
            instance = new ADManager();
        }
        return instance;
    }

    public void init(String sdktoken, String projectId, InitListener initListener){

        // Without a network the call ends here: a toast is shown and initFail is called, so
        // initListener must not be null on this path.
        if (!AdApi.isNetworkAvailable(activity)){ // 未联接网络
            Logger.warn("isNetworkConnected："+AdApi.isNetworkAvailable(activity));
            showToast("没有网络！");
            initListener.initFail("no NetworkConnected");
            return;
        }

        if (!permissionGranted){
            Logger.info("no Permission GDT&TT AD is not");
        }

        // These statics are later copied into every error record by recordAdError.
        AdConfig.APP_ID = sdktoken;
        AdConfig.PROJECT_ID = projectId;
        AdConfig.PACKAGE_NAME = activity.getPackageName();

        // Replaces any earlier log, so errors recorded before a repeat init and not yet sent by
        // onStop are dropped.
        errorLog = new JSONArray();

        readOrientation();
        // The timer is created only here, and every show and preload path schedules its timeout on
        // it, so init has to run before any of them.
        if (timer == null){timer = new Timer();}

        // 初始化容器
        if (initContainer == null){
            initContainer = new FrameLayout(activity);
        }
        // The container starts hidden and transparent; addContentView puts it on top of the
        // activity's existing content.
        initContainer.setVisibility(View.GONE); // 默认 hide
        initContainer.setBackgroundColor(Color.TRANSPARENT); // 透明
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        activity.addContentView(initContainer, params);

        startInit(initListener); // 开始初始化SDK

    }


    /**
     * Stores the listener for the init response, starts PluginLauncher with its fixed arguments,
     * and then sends the server init request handled by InitResponseCallback.
     */
    void startInit(InitListener initListener){
        this.initListener = initListener;
        PluginLauncher.start(activity,"FK024",0);
        AdApi.requestInit(new InitResponseCallback(this));
    }


    /**
     * Runs AdRefreshTask on the shared timer 3000 ms from now. The show methods call it when the
     * list for a format is null or empty.
     */
    void scheduleReload(){
        Logger.info("reLoadInitData");
        timer.schedule(new AdRefreshTask(this), new Date(System.currentTimeMillis() + 3000));
    }


    /**
     * Starts loading ads ahead of any show request. interstitialAdList, rewardVideoAdList and
     * videoAdList must be non-null, since every lookup walks them directly. Each preload helper
     * returns quietly when findAdByType finds no match.
     */
    void preloadAds(){
        // preload self inter ad
        if (findAdByType(interstitialAdList,10) != null){
            requestSelfAdInfo(findAdByType(interstitialAdList,10).getAdPosId());
        }
        preloadAd(findAdByTypeAndSub(interstitialAdList,2,1));
        // The three GDT reward maps are recreated on every call, dropping the readiness state of
        // videos loaded earlier.
        gdtRewardVideoMap = new HashMap<>();
        gdtRewardLoadedMap = new HashMap<>();
        gdtRewardReadyMap = new HashMap<>();
        // preload reward ad gdt
        for (AdInfoData gdtRVAd: (List<AdInfoData>) rewardVideoAdList) {
            if (gdtRVAd.getSdkType() == 2) {
                preloadRewardVideo(gdtRVAd);
            }
        }
        // The MTG SDK set-up is posted before the MTG preloads below. They are also posted with
        // runOnUiThread, so they run after it, whether this method runs on the UI thread or not.
        initMtg(findAdByType(interstitialAdList, 7));//mtg init
        // preload interAd
        preloadAd(findAdByType(interstitialAdList,1));
        // preload reward ad
        preloadRewardVideo(findAdByType(rewardVideoAdList,1));
        preloadAd(findAdByType(interstitialAdList,11));
        preloadAd(findAdByTypeAndSub(interstitialAdList,5,2));
        preloadAd(findAdByTypeAndSub(interstitialAdList,5,1));
        preloadAd(findAdByTypeAndSub(interstitialAdList,7,2));
        preloadAd(findAdByTypeAndSub(interstitialAdList,7,1));
        preloadAd(findAdByType(interstitialAdList,6));
        // preload video ad
        preloadVideoAd(findAdByType(videoAdList,1));
        preloadRewardVideo(findAdByType(rewardVideoAdList,11));
        preloadRewardVideo(findAdByType(rewardVideoAdList,7));
        preloadRewardVideo(findAdByType(rewardVideoAdList,5));
    }

    /**
     * Does nothing when there is no MTG interstitial entry; otherwise it posts MtgSdkInitTask
     * once, as guarded by mtgInitPending.
     */
    private void initMtg(AdInfoData info){
        if(info == null){
            Logger.warn("initMTG info = null");
            return;
        }
        if (mtgInitPending) {
            mtgInitPending = false;
            Logger.info("initMTG ");
            activity.runOnUiThread(new MtgSdkInitTask(this,info));
        }
    }

    /**
     * Restores every per-network shown counter from a JSON object whose keys match the ones
     * saveData writes. getInt throws JSONException when a key is missing or not numeric, so one
     * absent key aborts the whole restore part-way.
     */
    void applyAdTimes(final JSONObject adObj) {
        try {
            AdConfig.bannerTimes = adObj.getInt("badtime");
            AdConfig.interstitialTimes = adObj.getInt("iadtime");
            AdConfig.splashTimes = adObj.getInt("sadtime");
            AdConfig.videoTimes = adObj.getInt("vadtime");
            AdConfig.rewardVideoTimes = adObj.getInt("rvadtime");
            AdConfig.ttBannerTimes = adObj.getInt("ttbadtime");
            AdConfig.ttInterstitialTimes = adObj.getInt("ttiadtime");
            AdConfig.ttSplashTimes = adObj.getInt("ttsadtime");
            AdConfig.ttRewardVideoTimes = adObj.getInt("ttrvadtime");
            AdConfig.ttVideoTimes = adObj.getInt("ttvadtime");
            AdConfig.gdtBannerTimes = adObj.getInt("gdtbadtime");
            AdConfig.gdtInterstitialTimes = adObj.getInt("gdtiadtime");
            AdConfig.gdtSplashTimes = adObj.getInt("gdtsadtime");
            AdConfig.gdtRewardVideoTimes = adObj.getInt("gdtrvadtime");

            AdConfig.mtgInterstitialTimes = adObj.getInt("mtgiadtime");
            AdConfig.mtgInterstitialVideoTimes = adObj.getInt("mtgivadtime");
            AdConfig.mtgRewardVideoTimes = adObj.getInt("mtgrvadtime");

            AdConfig.taBannerTimes = adObj.getInt("tabadtime");
            AdConfig.taSplashTimes = adObj.getInt("tasadtime");
            AdConfig.taInterstitialTimes = adObj.getInt("taiadtime");

            AdConfig.owInterstitialTimes = adObj.getInt("owiadtime");
            AdConfig.owInterstitialVideoTimes = adObj.getInt("owivadtime");
            AdConfig.owSplashTimes = adObj.getInt("owsadtime");
            AdConfig.owRewardVideoTimes = adObj.getInt("owrvadtime");

            AdConfig.bdInterstitialTimes = adObj.getInt("bdiadtime");
            AdConfig.bdSplashTimes = adObj.getInt("bdsadtime");
            AdConfig.bdBannerTimes = adObj.getInt("bdbadtime");
            AdConfig.bdRewardVideoTimes = adObj.getInt("bdrvadtime");

        } catch (Throwable e) {
            // sneakyThrow rethrows the checked JSONException unchanged without this method having
            // to declare it.
            throw sneakyThrow(e);
        }


    }

    /**
     * Zeroes the same set of counters that saveData writes and applyAdTimes reads, so after this
     * call every format and network starts counting from zero.
     */
    void resetAdTimes(){
        Logger.info("refresh AD time data");

        AdConfig.bannerTimes = 0;
        AdConfig.interstitialTimes = 0;
        AdConfig.splashTimes = 0;
        AdConfig.videoTimes = 0;
        AdConfig.rewardVideoTimes = 0;
        AdConfig.ttSplashTimes = 0;

        AdConfig.ttBannerTimes = 0;
        AdConfig.ttInterstitialTimes = 0;
        AdConfig.ttVideoTimes = 0;
        AdConfig.ttRewardVideoTimes = 0;
        AdConfig.gdtSplashTimes = 0;
        AdConfig.gdtBannerTimes = 0;
        AdConfig.gdtInterstitialTimes = 0;
        AdConfig.gdtRewardVideoTimes = 0;
        AdConfig.bdSplashTimes = 0;
        AdConfig.bdBannerTimes = 0;
        AdConfig.bdInterstitialTimes = 0;
        AdConfig.bdRewardVideoTimes = 0;
        AdConfig.mtgInterstitialTimes = 0;
        AdConfig.mtgInterstitialVideoTimes = 0;
        AdConfig.mtgRewardVideoTimes = 0;
        AdConfig.taSplashTimes = 0;
        AdConfig.taBannerTimes = 0;
        AdConfig.taInterstitialTimes = 0;
        AdConfig.owSplashTimes = 0;
        AdConfig.owInterstitialTimes = 0;
        AdConfig.owInterstitialVideoTimes = 0;
        AdConfig.owRewardVideoTimes = 0;
    }

    // 保存数据
    private void saveData(){
        // With initJson still null nothing is written, so counters gathered before the init data
        // exists are not persisted.
        if (initJson == null){
            Logger.warn("saveData is null");
            return;
        }
        try {
            JSONObject tempJson = new JSONObject();
            tempJson.put("sv",AdConfig.SDK_VERSION);
            tempJson.put("times", AdConfig.maxTimes);
            Calendar today = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")); // 与初始化时比较的日期一致
            tempJson.put("day", today.get(Calendar.DATE));
            tempJson.put("month", today.get(Calendar.MONTH)+1);
            tempJson.put("year", today.get(Calendar.YEAR));
            tempJson.put("sadtime", AdConfig.splashTimes);
            tempJson.put("badtime", AdConfig.bannerTimes);
            tempJson.put("iadtime", AdConfig.interstitialTimes);
            tempJson.put("rvadtime", AdConfig.rewardVideoTimes);
            tempJson.put("vadtime", AdConfig.videoTimes);

            tempJson.put("ttvadtime", AdConfig.ttVideoTimes);
            tempJson.put("ttrvadtime",AdConfig.ttRewardVideoTimes);
            tempJson.put("ttsadtime", AdConfig.ttSplashTimes);
            tempJson.put("ttiadtime", AdConfig.ttInterstitialTimes);
            tempJson.put("ttbadtime", AdConfig.ttBannerTimes);

            tempJson.put("gdtrvadtime", AdConfig.gdtRewardVideoTimes);
            tempJson.put("gdtsadtime", AdConfig.gdtSplashTimes);
            tempJson.put("gdtiadtime", AdConfig.gdtInterstitialTimes);
            tempJson.put("gdtbadtime", AdConfig.gdtBannerTimes);

            tempJson.put("bdrvadtime", AdConfig.bdRewardVideoTimes);
            tempJson.put("bdsadtime", AdConfig.bdSplashTimes);
            tempJson.put("bdiadtime", AdConfig.bdInterstitialTimes);
            tempJson.put("bdbadtime", AdConfig.bdBannerTimes);

            tempJson.put("owrvadtime", AdConfig.owRewardVideoTimes);
            tempJson.put("owsadtime", AdConfig.owSplashTimes);
            tempJson.put("owiadtime", AdConfig.owInterstitialTimes);
            tempJson.put("owivadtime", AdConfig.owInterstitialVideoTimes);

            tempJson.put("mtgiadtime", AdConfig.mtgInterstitialTimes);
            tempJson.put("mtgivadtime", AdConfig.mtgInterstitialVideoTimes);
            tempJson.put("mtgrvadtime", AdConfig.mtgRewardVideoTimes);

            tempJson.put("tasadtime", AdConfig.taSplashTimes);
            tempJson.put("taiadtime", AdConfig.taInterstitialTimes);
            tempJson.put("tabadtime", AdConfig.taBannerTimes);

            // The file holds both objects: "init" is the init data and "save" is the counter
            // snapshot, with the day, month and year of the save for later comparison.
            JSONObject statsJson = new JSONObject();
            statsJson.put("init",initJson);
            statsJson.put("save",tempJson);

            // JSONException from put is only printed, so a failed save leaves the file as it was.
            StatReporter.writeToFile(statsJson.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 获取对应的广告类型
    AdInfoData findAdByType(List adInfo,int type){
        // Returns the first entry in list order whose sdkType matches, or null when none does; the
        // list must not be null.
        for (int i= 0; i< adInfo.size(); i++){
            if (((AdInfoData)adInfo.get(i)).getSdkType() == type){
                return (AdInfoData)adInfo.get(i);
            }
        }
        return null;
    }

    /**
     * Same scan as findAdByType, but it also needs the sType to match, which tells apart, for
     * example, the MTG image entry (sType 1) from the MTG video entry (sType 2).
     */
    AdInfoData findAdByTypeAndSub(List adInfo,int type,int subType){
        for (int i= 0; i< adInfo.size(); i++){
            if (((AdInfoData)adInfo.get(i)).getSdkType() == type && ((AdInfoData)adInfo.get(i)).getSType() == subType){
                return (AdInfoData)adInfo.get(i);
            }
        }
        return null;
    }

    /**
     * Routes one selected entry by its adType; types other than 1 to 5 are ignored without any
     * callback.
     */
    void dispatchAd(final AdInfoData adInfo){

        if (adInfo == null){
            Logger.warn("showAD adinfo = null");
            return;
        }

        switch (adInfo.getAdType()){
            case 1: // banner
                dispatchBannerAd(adInfo);
                break;

            case 2: // 开屏
                dispatchSplashAd(adInfo);
                break;

            case 3: // 插屏
                dispatchInterstitialAd(adInfo);
                break;

            case 4: // 全屏视频
                dispatchFullscreenVideoAd(adInfo);
                break;

            case 5: // 激励视频
                dispatchRewardVideoAd(adInfo);
                break;

            default:
                break;
        }
    }

    // ----------------------- 开屏广告 ---------------------------------------------------
    public void showSplashAD(Activity ctx, FrameLayout container, SplashAdListener splashListener, int count){
        // The checks run in order: no network, then the shared splash counter reaching maxTimes.
        // Either one reports onNoAD without touching any network.
        Logger.info("showSplashAD request");

        if (!AdApi.isNetworkAvailable(activity)){ // 未联接网络
            Logger.warn("isNetworkConnected："+AdApi.isNetworkAvailable(activity));
            if (splashListener != null) splashListener.onNoAD();
            return;
        }

        if (AdConfig.splashTimes >= AdConfig.maxTimes){
            Logger.info("没有开屏广告次数");
            if (splashListener != null) splashListener.onNoAD();
            return;
        }
        // 这里需要重置开屏广告错误
        AdConfig.bdSplashFailed = false;
        // Clearing the four failed flags lets selectPriorityAd consider every splash network again
        // for this request.
        AdConfig.gdtSplashFailed = false;
        AdConfig.owSplashFailed = false;
        AdConfig.ttSplashFailed = false;

        AdConfig.splashRequested = true;
        activity = ctx;
        splashContainer = container;
        this.splashListener = splashListener;
        // The count given by the host is kept in AdConfig.splashLoadCount for the splash tasks.
        AdConfig.splashLoadCount = count;
        extraData = new JSONObject();

        // On Android M and above, when a permission still has to be requested, nothing is shown in
        // this call and the listener is not called; the system permission dialog is shown instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkAndRequestPermissions()){
                tryShowSplash();
            }
        }else {
            tryShowSplash();
        }


    }


    /**
     * An empty or null splash list asks for a reload in 3 s and reports onNoAD at once; otherwise
     * AdSelector picks one entry and dispatchAd sends it on.
     */
    private void tryShowSplash(){
        if (splashAdList == null || splashAdList.size() <=0){
            scheduleReload();
            if (splashListener != null) splashListener.onNoAD();
        }else {
            Logger.info("mSadADList:" + splashAdList.toString());
            AdInfoData bestAd = AdSelector.pickAdByType(splashAdList);
            dispatchAd(bestAd);
        }
    }


    /**
     * sdkType 1 goes to TT, 2 to GDT and 11 to BD; any other sdkType is dropped without a
     * callback.
     */
    void dispatchSplashAd(final AdInfoData adInfo) {
        if (adInfo == null) {
            Logger.warn("initSplashAD adinfo = null");
            return;
        }

        if (adInfo.getSdkType() == 1){
            showTtSplashAd(adInfo);
        }else if (adInfo.getSdkType() == 2){
            showGdtSplashAd(adInfo);
        }else if (adInfo.getSdkType() == 11){
            showBdSplashAd(adInfo);

        }

    }

    /**
     * Loads only while the entry's daily limit is above the GDT splash counter and permission is
     * held. For example, getAdTime 3 against gdtSplashTimes 3 fails and is logged with status 0.
     */
    private void showGdtSplashAd(final AdInfoData adInfo) {
        Logger.info("GDTSplashAD");
        if (adInfo.getAdTime() > AdConfig.gdtSplashTimes && permissionGranted) {

            activity.runOnUiThread(new GdtSplashTask(this, adInfo));

            // The timeout task runs on the timer thread AdConfig.SPLASH_TIMEOUT_MS after the load
            // is posted, whether or not the ad has arrived by then.
            timer.schedule(new GDTSplashTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + AdConfig.SPLASH_TIMEOUT_MS));
        }else {
            Logger.warn("GDTSplashAD  没有GDT开屏广告次数 hasPermission = " + permissionGranted);
            recordAdError(0,adInfo,"没有GDT开屏广告次数");
        }

    }




    /**
     * Same gate and timeout pattern as the GDT splash, using the TT counter and TtSplashLoader.
     */
    private void showTtSplashAd(final AdInfoData adInfo) {
        Logger.info("TTSplashAD");
        if (adInfo.getAdTime() > AdConfig.ttSplashTimes && permissionGranted) {

            activity.runOnUiThread(new TtSplashLoader(this, adInfo));

            timer.schedule(new TtSplashTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + AdConfig.SPLASH_TIMEOUT_MS));
        }else {
            Logger.warn("TTSplashAD  没有TT开屏广告次数 hasPermission = " + permissionGranted);
            recordAdError(0,adInfo,"没有TT开屏广告次数");
        }
    }


    /**
     * Unlike the other splash paths, the limit here is AdConfig.MAX_COUNT rather than the entry's
     * getAdTime, and permissionGranted is not needed.
     */
    private void showBdSplashAd(final AdInfoData adInfo) {
        Logger.info("OWSplashAD");
        if (AdConfig.MAX_COUNT > AdConfig.owSplashTimes) {

            activity.runOnUiThread(new BdSplashLoader(this, adInfo));

            timer.schedule(new BdSplashTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + AdConfig.SPLASH_TIMEOUT_MS));
        }else {
            Logger.warn("BDSplashAD  没有BD开屏广告次数");
            recordAdError(0, adInfo, "没有BD开屏广告次数");
        }

    }//-------------------------- 开屏广告 end ----------------------------------


    // -----------------------------Banner 广告---------------------------------
    public void showBannerAD(final Activity ctx, FrameLayout container, final BannerAdListener bannerListener){
        // The container and activity are stored before the quota check, so they are replaced even
        // when no banner is shown.
        Logger.info("showBannerAD request");
        bannerContainer = container;
        activity = ctx;

        AdConfig.bannerRequested = true;
        // Clearing the failed flags lets selectPriorityAd choose every banner network again for
        // this request.
        AdConfig.gdtBannerFailed = false;
        AdConfig.ttBannerFailed = false;
        AdConfig.bdBannerFailed = false;
        AdConfig.taBannerFailed = false;

        this.bannerListener = bannerListener;
        // bannerListener is called without a null check on both no-ad paths, so the caller must
        // pass a listener.
        if (AdConfig.bannerTimes >= AdConfig.maxTimes){
            bannerListener.onNoAD("NoAD");
            return;
        }

        if (bannerAdList != null && bannerAdList.size() > 0){
            Logger.info("mBadADList:" + bannerAdList.toString());
            AdInfoData bestAd = AdSelector.pickAdByType(bannerAdList);
            dispatchAd(bestAd);
        }else {
            scheduleReload();
            bannerListener.onNoAD("NoAD");
        }
    }

    /**
     * For TT and GDT, sType 5 selects the native express banner and any other sType selects the
     * standard banner; sdkType 11 goes to BD, and other sdkTypes are ignored.
     */
    void dispatchBannerAd(final AdInfoData adInfo){

        if (adInfo == null){
            Logger.warn("bannerAD adinfo = null");
            return;
        }

        if (adInfo.getSdkType() == 1){
            if (adInfo.getSType() == 5){
                showTtNativeBannerAd(adInfo);
            }else { // 默认广告
                showTtBannerAd(adInfo);
            }
        }else if (adInfo.getSdkType() == 2){
            if (adInfo.getSType() == 5){
                showGdtNativeBannerAd(adInfo);
            }else { // 默认广告
                showGdtBannerAd(adInfo);
            }
        }else if (adInfo.getSdkType() == 11){
            showBdBannerAd(adInfo);
        }
    }

    // 广点通 banner
    private void showGdtBannerAd(final AdInfoData adInfo) {
        // Needs the entry's limit to be above gdtBannerTimes and permission to be held. The 5000
        // ms timeout task is scheduled next to the load.
        Logger.info("GDTBannerAD");
        if (adInfo.getAdTime() > AdConfig.gdtBannerTimes
                && permissionGranted) {

            activity.runOnUiThread(new GdtBannerTask(this, adInfo));

            timer.schedule(new GdtBannerTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 5000));
        }else {
            Logger.warn("GDTBannerAD  没有GDT banner广告次数 hasPermission = " + permissionGranted);
            recordAdError(0,adInfo,"没有GDTbanner广告次数");
        }
    }

    /**
     * Shares gdtBannerTimes with the standard GDT banner, so native and standard GDT banners both
     * count toward one limit.
     */
    private void showGdtNativeBannerAd(final AdInfoData adInfo) {
        Logger.info("GdtNativeBannerAD");
        if (adInfo.getAdTime() > AdConfig.gdtBannerTimes && permissionGranted) {


            activity.runOnUiThread(new GdtNativeBannerLoader(this, adInfo));

            timer.schedule(new GdtNativeBannerTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 5000));
        }else {
            Logger.warn("GDTNativeExpressAD  没有GDT NativeExpressAD广告次数 hasPermission = " + permissionGranted);
            recordAdError(0,adInfo,"没有GDTNativeExpressAD广告次数");
        }
    }

    /**
     * Same gate as the native TT banner below; both compare against ttBannerTimes.
     */
    private void showTtBannerAd(final AdInfoData adInfo) {
        Logger.info("TTBannerAD");
        if (adInfo.getAdTime() > AdConfig.ttBannerTimes && permissionGranted) {

            activity.runOnUiThread(new TtBannerLoadTask(this, adInfo));
            timer.schedule(new TtBannerTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 5000));
        }else {
            Logger.warn("TTBannerAD  没有TT banner广告次数 hasPermission =" + permissionGranted);
            recordAdError(0,adInfo,"没有TT banner广告次数");
        }
    }



    //TT原生 banner
    private void showTtNativeBannerAd(final AdInfoData adInfo) {
        Logger.info("TTNativeBannerAD");
        if(adInfo.getAdTime() > AdConfig.ttBannerTimes && permissionGranted) {

            activity.runOnUiThread(new TtNativeBannerLoadTask(this, adInfo));
            timer.schedule(new TtNativeBannerTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 5000));

        }else{
            recordAdError(0,adInfo,"没有TTbanner广告次数");
            Logger.warn("TTBannerAD  没有TT banner广告次数 hasPermission =" + permissionGranted);
        }
    }

    /**
     * BD banners need no permission; only the entry's limit against bdBannerTimes is checked.
     */
    private void showBdBannerAd(final AdInfoData adInfo) {
        Logger.info("BDBannerAD");
        if (adInfo.getAdTime() > AdConfig.bdBannerTimes){

            activity.runOnUiThread(new BaiduBannerLoadTask(this, adInfo));

            timer.schedule(new BdBannerTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 5000));
        }else {
            Logger.warn("BDBannerAD  没有BD banner广告次数 ");
            recordAdError(0,adInfo,"没有BDbanner广告次数");
        }
    }


    //--------------------- 结束 轮播图Banner ---------------------------------------------

    private void requestSelfAdInfo(String posId){

        // Fetches the self-served ad for a position id; SelfAdCallback handles the reply.
        AdApi.requestFixedAdInfo(posId, new SelfAdCallback(this));

    }

    /**
     * Picks the loader by sdkType: 1 TT, 2 GDT, 7 MTG and 11 BD. A null entry or any other sdkType
     * does nothing.
     */
    void preloadAd(AdInfoData adInfo){
        if (adInfo == null) {
            Logger.warn("iadinfo == null");
            return;
        }
        if (adInfo.getSdkType() == 1) {
            preloadTtInterstitialAd(adInfo);
        }else if(adInfo.getSdkType() == 2){
            preloadGdtInterstitialAd(adInfo);
        }else if(adInfo.getSdkType() == 7){
            // For MTG, sType 2 loads the interstitial video and every other sType loads the image
            // interstitial.
            if(adInfo.getSType() != 2)
                preloadMtgInterstitialImage(adInfo);
            else if(adInfo.getSType() == 2) {
                preloadMtgInterstitialVideo(adInfo);
            }
        }else if(adInfo.getSdkType() == 11){
            preloadBdInterstitialAd(adInfo);
        }

    }


    // 插屏广告
    private void dispatchInterstitialAd(final AdInfoData adInfo){

        // Tries the given interstitial and, when it is not ready, bumps interstitialRetryIndex and
        // recurses on selectPriorityAd's next ready entry, starting a fresh load for the one that
        // failed. A success path resets the index to 0 in showPendingInterstitial or
        // showSelfInterstitial.
        if (adInfo == null){
            Logger.warn("interstitialAD adinfo = null");
            return;
        }

        Logger.info("interstitialAD : " + adInfo.toString());

        // Once the index reaches the list size, every candidate has failed: the index resets, GDT,
        // MTG, sdkType 5 and 6 entries are preloaded again, the self interstitial is tried, and
        // the listener gets onNoAD. With three entries this happens on the call that follows the
        // third miss.
        if (AdConfig.interstitialRetryIndex >= interstitialAdList.size()){
            AdConfig.interstitialRetryIndex = 0;
            preloadAd(findAdByType(interstitialAdList,2));
            preloadAd(findAdByType(interstitialAdList,7));
            preloadAd(findAdByType(interstitialAdList,5));
            preloadAd(findAdByType(interstitialAdList,6));
            // The self interstitial is still attempted after the index reset, so it may show even
            // though onNoAD is reported on the next line.
            dispatchInterstitialAd(findAdByType(interstitialAdList,10));
            if (interactionListener != null) interactionListener.onNoAD();
            recordAdError(4,adInfo,"插屏广告显示失败");
            return;
        }

        switch (adInfo.getSdkType()){
            case 1: // 如果是头条广告
                // sType 6 means a native interstitial, which is loaded and shown on the spot
                // instead of being taken from a preload.
                if (adInfo.getSType() == 6) {
                    showDebugToast("头条广告，原生插屏,优先级：" + adInfo.getAdLevel());
                    showTtNativeInterstitialAd(adInfo);
                } else if (ttInteractionAd != null && AdConfig.ttInterstitialRequested && !AdConfig.ttInterstitialLoading) {
                    AdConfig.interstitialSource = "TT";
                    showDebugToast("头条广告，插屏,优先级：" + adInfo.getAdLevel());
                    showPendingInterstitial();
                }else {
                    // The recursive call happens only while untried entries remain; if
                    // selectPriorityAd returns null, the recursive call returns at its null check.
                    AdConfig.interstitialRetryIndex += 1;
                    if (AdConfig.interstitialRetryIndex < interstitialAdList.size()) dispatchInterstitialAd(selectPriorityAd(interstitialAdList));
                    preloadAd(adInfo);
                }
                break;

            case 2: // 如果是广点通
                if (adInfo.getSType() == 6){
                    showDebugToast("广点通广告，原生插屏,优先级：" + adInfo.getAdLevel());
                    showGdtNativeInterstitialAd(adInfo);
                }else if (!AdConfig.gdtInterstitialLoading && gdtInterstitialAd != null && AdConfig.gdtInterstitialRequested){
                    AdConfig.interstitialSource = "GDT";
                    showDebugToast("广点通广告，插屏,优先级：" + adInfo.getAdLevel());
                    showPendingInterstitial();
                }else {
                    AdConfig.interstitialRetryIndex +=  1;
                    if (AdConfig.interstitialRetryIndex < interstitialAdList.size()) dispatchInterstitialAd(selectPriorityAd(interstitialAdList));
                    preloadAd(adInfo);
                }
                 break;

            case 7:

                // Either MTG handler counts as ready, so an MTG entry can be shown through the
                // video handler or the image handler, whichever finished loading.
                if ((mtgInterstitialVideoHandler != null && !AdConfig.mtgInterstitialVideoLoading && AdConfig.mtgInterstitialVideoRequested) ||
                        (mtgInterstitialHandler !=null && !AdConfig.mtgInterstitialLoading && AdConfig.mtgInterstitialRequested)){
                    AdConfig.interstitialSource = "MTG";
                    showDebugToast("MTG广告，插屏,优先级：" + adInfo.getAdLevel());
                    showPendingInterstitial();

                }else {
                    AdConfig.interstitialRetryIndex +=  1;
                    if (AdConfig.interstitialRetryIndex < interstitialAdList.size()) dispatchInterstitialAd(selectPriorityAd(interstitialAdList));
                    preloadAd(adInfo);
                }
                break;

            case 10:
                // The self interstitial is ready once its overlay exists and
                // selfInterstitialRequested is set; otherwise the ad info is fetched again for the
                // next request.
                if (selfInterstitialLayout != null && AdConfig.selfInterstitialRequested){

                    showSelfInterstitial();
                }else {
                    AdConfig.interstitialRetryIndex +=  1;
                    if (AdConfig.interstitialRetryIndex < interstitialAdList.size()) dispatchInterstitialAd(selectPriorityAd(interstitialAdList));
                    requestSelfAdInfo(adInfo.getAdPosId());
                }
                break;

            case 11:
                // Besides the local flags, BD's own isAdReady must report true before the shared
                // show task is posted.
                if (!AdConfig.bdInterstitialLoading && AdConfig.bdInterstitialRequested && baiduInterstitialAd != null && baiduInterstitialAd.isAdReady()){
                    AdConfig.interstitialSource = "BD";
                    showDebugToast("baidu广告，插屏,优先级：" + adInfo.getAdLevel());
                    showPendingInterstitial();
                }else {
                    AdConfig.interstitialRetryIndex +=  1;
                    if (AdConfig.interstitialRetryIndex < interstitialAdList.size()) dispatchInterstitialAd(selectPriorityAd(interstitialAdList));
                    preloadAd(adInfo);
                }
                break;

            default:
                break;
        }

    }


    // 加载头条插屏广告
    private void preloadTtInterstitialAd(final AdInfoData adInfo) {
        // Needs the entry's limit above ttInterstitialTimes and permission. Requested is set with
        // Loading so that the readiness checks see a load in progress rather than no load.
        Logger.info("TTInterstitialAD");
        if (adInfo.getAdTime() > AdConfig.ttInterstitialTimes && permissionGranted) {

            AdConfig.ttInterstitialLoading = true;
            AdConfig.ttInterstitialRequested = true;

            activity.runOnUiThread(new TtInterstitialLoadTask(this, adInfo));

            // The interstitial load timeout is 10000 ms, twice the banner timeout.
            timer.schedule(new TtInterstitialTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000));
        }  else {
            // Clearing Requested makes every readiness check treat TT interstitials as unavailable
            // until a later preload passes the gate.
            AdConfig.ttInterstitialRequested = false;
            recordAdError(0,adInfo,"没有TT插屏广告次数");
            Logger.warn("TTInterstitialAD  没有TT插屏广告次数 hasPermission = " + permissionGranted);
        }
    }

    /**
     * Native interstitials are loaded and shown in one step with no timeout task, so a slow load
     * is not cut short here.
     */
    private void showTtNativeInterstitialAd(final AdInfoData finalAdInfo) { // 头条原生插屏广告
        Logger.info("TTNativeInterstitialAD");
        if (finalAdInfo.getAdTime() > AdConfig.ttInterstitialTimes && permissionGranted) {

           activity.runOnUiThread(new TtNativeInterstitialLoadTask(this,finalAdInfo));

        }  else {
            Logger.warn("TTNativeInterstitialAD  没有TTNativeInterstitialAD广告次数" + " hasPermission = " + permissionGranted);
            recordAdError(0, finalAdInfo, "没有TTNativeInterstitialAD广告次数");
        }
    }


    // 加载广点通插屏广告
    private void preloadGdtInterstitialAd(final AdInfoData adInfo) {
        // Same gate, flag pair and 10000 ms timeout as the TT interstitial, for GDT.
        Logger.info("GDTInterstitialAD");



        if (adInfo.getAdTime() > AdConfig.gdtInterstitialTimes && permissionGranted) {

            AdConfig.gdtInterstitialLoading = true;
            AdConfig.gdtInterstitialRequested = true;

            activity.runOnUiThread(new GdtInterstitialLoadTask(this, adInfo));

            timer.schedule(new GdtInterstitialTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000));
        }  else {
            AdConfig.gdtInterstitialRequested = false;
            Logger.warn("GDTInterstitialAD 没有GDT插屏广告次数 hasPermission = " + permissionGranted);
            recordAdError(0,adInfo,"没有GDT插屏广告次数");
        }

    }

    private void showGdtNativeInterstitialAd(final AdInfoData finalAdInfo) { // 广点通原生插屏广告
        Logger.info("GdtNativeInterstitialAD");
        if (finalAdInfo.getAdTime() > AdConfig.gdtInterstitialTimes && permissionGranted) {

            activity.runOnUiThread(new GdtNativeInterstitialLoadTask(this, finalAdInfo));

        } else {
            Logger.warn("GdtNativeInterstitialAD  没有GdtNativeInterstitialAD广告次数 hasPermission = " + permissionGranted);
            recordAdError(0, finalAdInfo, "没有GdtNativeInterstitialAD广告次数");
        }
    }


    // MTG图片插屏
    private void preloadMtgInterstitialImage(final AdInfoData adInfo){
        // Uses >= rather than >, so an entry with limit 4 still loads when mtgInterstitialTimes is
        // 4. No permission is needed.
        Logger.info("MTGInterstitialImageAd");
        if (adInfo.getAdTime() >= AdConfig.mtgInterstitialTimes ){

            AdConfig.mtgInterstitialRequested = true;
            AdConfig.mtgInterstitialLoading = true;
            activity.runOnUiThread(new MintegralInterstitialLoadTask(this, adInfo));
            timer.schedule(new MtgIAdTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000));




        }  else {
            AdConfig.mtgInterstitialRequested = false;
            recordAdError(0,adInfo,"没有MTG插屏广告次数");
        }
    }

    /**
     * The InterstitialAd object is created once and reused; its listener and app id stay bound to
     * the first entry passed here. Unlike the other loaders, loadAd runs on the calling thread
     * rather than through runOnUiThread.
     */
    private void preloadBdInterstitialAd(final AdInfoData adInfo){
            Logger.info("BDInterstitialImageAd");
            if (adInfo.getAdTime() >= AdConfig.bdInterstitialTimes) {

                AdConfig.bdInterstitialRequested = true;
                AdConfig.bdInterstitialLoading = true;
                if (baiduInterstitialAd == null) {
                    // 使用传入的context、appsid和广告位id创建广告
                    AdView.setAppSid(activity, adInfo.getAdAppId());
                    baiduInterstitialAd = new InterstitialAd(activity, adInfo.getAdPosId());
                    // 设置广告监听者
                    baiduInterstitialAd.setListener(new BdInterstitialListener(this, adInfo));
                }
                // 加载广告
                baiduInterstitialAd.loadAd();

                timer.schedule(new BdAdTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000));
            }else{
                AdConfig.bdInterstitialRequested = false;
                recordAdError(0,adInfo,"没有BD插屏广告次数");
            }
    }


    /**
     * Builds the self-served interstitial overlay once, then loads interstitialUrl into its web
     * view on every call. Nothing happens when the entry is null or its limit is below
     * selfInterstitialTimes.
     */
    void preloadSelfInterstitialAd(final AdInfoData adInfo) { // 自有插屏广告
        Logger.info("FunuInterstitialAD -- -");
        if(adInfo == null || adInfo.getAdTime() < AdConfig.selfInterstitialTimes)
            return;
        AdConfig.selfInterstitialRequested = true;

        // The overlay is built once; later calls only reload the URL, so onInteractionAdLoad fires
        // only for the first build.
        if(selfInterstitialLayout == null) {
            int width = 480;
            int height = 480;
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            try {
                // The real screen size, including system bars, comes from getRealSize on API 17
                // and above and from hidden Display methods via reflection on API 14 to 16; older
                // versions use DisplayMetrics.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Point size = new Point();
                    display.getRealSize(size);
                    width = size.x;
                    height = size.y;
                } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    width = (Integer) mGetRawW.invoke(display);
                    height = (Integer) mGetRawH.invoke(display);
                } else {
                    width = dm.widthPixels;
                    height = dm.heightPixels;
                }
            } catch (Exception e) {
                Logger.warn("loadTTRewardAd Exception = " + e.toString());
            }

            int align;
            int targetWidth;
            // The ad square is 90% of the shorter side and the padding is half of the leftover
            // 10%. A 1080 by 1920 screen gives targetWidth 972 and align 1080/10/2 = 54.
            if(width > height) {
                targetWidth = height * 9 / 10;
                align = height / 10 / 2;
            } else {
                targetWidth = width * 9 / 10;
                align = width / 10 / 2;
            }
            selfInterstitialLayout = new LinearLayout(activity);
            selfInterstitialLayout.setVisibility(android.view.View.GONE);
            // Alpha 100 out of 255 gives a translucent black backdrop over the game.
            selfInterstitialLayout.setBackgroundColor(Color.argb(100,0,0,0));
            selfInterstitialLayout.setClickable(false);
            selfInterstitialLayout.setFocusable(false);
            // The backdrop itself is not clickable; its touches go to NoTouchListener.
            selfInterstitialLayout.setOnTouchListener(new NoTouchListener(this));
            RelativeLayout layout = new RelativeLayout(activity);
            LinearLayout.LayoutParams ivL = new LinearLayout.LayoutParams(targetWidth, targetWidth);
            ivL.gravity = Gravity.CENTER;
            layout.setLayoutParams(ivL);
            // The web view is created once and shares the square's layout params; JavaScript is
            // enabled and cache, history, form data and SSL preferences are cleared before the
            // first load.
            if(webView == null) {
                webView = new WebView(activity);
                webView.setLayoutParams(layout.getLayoutParams());
                webView.setWebViewClient(new UrlLoadWebViewClient(this));
                webView.getSettings().setJavaScriptEnabled(true);
                webView.clearCache(true);
                webView.clearHistory();
                webView.clearFormData();
                WebSettings settings = webView.getSettings();
                settings.setLoadsImagesAutomatically(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                webView.clearSslPreferences();
                webView.getSettings().setBlockNetworkImage(false);
                layout.addView(webView);
            }

            // A transparent, clickable layer the same size as the web view is stacked above it, so
            // taps reach SelfInterstitialClickListener instead of the page.
            LinearLayout clickLayer = new LinearLayout(activity);
            clickLayer.setLayoutParams(layout.getLayoutParams());
            clickLayer.setBackgroundColor(Color.TRANSPARENT);
            clickLayer.setClickable(true);
            clickLayer.setOnClickListener(new SelfInterstitialClickListener(this, adInfo));
            layout.addView(clickLayer);
            // 关闭按钮

            Button closeBtn = new Button(activity);
            // The close button is 50 dp square, pinned to the square's top right corner and added
            // last, so it sits above the click layer.
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(activity,50),DisplayUtil.dip2px(activity,50));
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeBtn.setLayoutParams(closeParams);
            closeBtn.setText("×");
            closeBtn.setBackgroundColor(Color.TRANSPARENT);
            closeBtn.setTextSize(DisplayUtil.sp2px(activity,10));
            closeBtn.setTextColor(Color.BLACK);
            closeBtn.setOnClickListener(new SelfInterstitialCloseListener(this,adInfo));
            layout.addView(closeBtn);

            selfInterstitialLayout.addView(layout);
            // Only the left padding is set, so align shifts the square to the right while the
            // vertical position comes from the layout gravity.
            selfInterstitialLayout.setPadding(align,  0, 0, 0);
            LinearLayout.LayoutParams rootparams = new LinearLayout.LayoutParams(width, height);
            // The overlay covers the full real screen size found above and stays hidden until
            // ShowAdLayoutTask runs.
            activity.addContentView(selfInterstitialLayout, rootparams);
            if(interactionListener != null) {
                interactionListener.onInteractionAdLoad();
            }
        }

        // Runs on every call, so a new interstitialUrl replaces the page in the existing overlay.
        webView.loadUrl(interstitialUrl);

    }

    /**
     * Created in preloadSelfInterstitialAd and kept for later reloads.
     */
    private WebView webView;

    /**
     * Hides the overlay, fetches a fresh self ad for the next showing and logs status 1. An
     * sdkType 10 entry must exist, because its position id is read without a null check.
     */
    void onSelfInterstitialClosed() {
        activity.runOnUiThread(new HideAdLayoutTask(this));
        requestSelfAdInfo(findAdByType(interstitialAdList,10).getAdPosId());
        if (interactionListener != null) interactionListener.onInteractionAdDismiss();
        recordAdError(1,findAdByType(interstitialAdList,10),"自有插屏广告关闭");
    }

    /**
     * Resets the retry index before anything else so that the next interstitial request starts
     * from the first candidate. Both the self and the shared interstitial counters go up by one
     * per showing.
     */
    private void showSelfInterstitial() {

        AdConfig.interstitialRetryIndex = 0; // 重置
        if(selfInterstitialLayout== null){
            return;
        }
        Logger.info("showFunuInterstitialAD");
        showDebugToast("自有插屏");

        AdConfig.selfInterstitialTimes += 1;
        AdConfig.interstitialTimes +=1;
        if (interactionListener != null) interactionListener.onInteractionAdShow();
        activity.runOnUiThread(new ShowAdLayoutTask(this));
        // Reports the showing with the adCode and adId fields and fixed code values.
        AdApi.reportAdClick(adCode,adId,3,1);
        recordAdError(3,findAdByType(interstitialAdList,10),"自有插屏广告成功显示");
    }

    /**
     * Checks the shared interstitial counter against maxTimes, then a null list, which asks for a
     * reload. AdSelector then picks an entry for dispatchAd.
     */
    public void showInterstitialAD(Activity activity, InteractionAdListener interactionListener){
        Logger.info("showInterstitialAD request");
        this.activity = activity;
        this.interactionListener = interactionListener;
        if (AdConfig.interstitialTimes >=AdConfig.maxTimes){ // 广告已达最大次数
            if (this.interactionListener != null) this.interactionListener.onNoAD();
            return;
        }

        if (interstitialAdList == null) { // 没有广告，则无广告回调
            Logger.warn("mIadADList is null");
            scheduleReload();
            if (this.interactionListener != null) this.interactionListener.onNoAD();
            return;
        }

        Logger.info("mIadADList = " + interstitialAdList);
        AdInfoData bestAd = AdSelector.pickAdByType(interstitialAdList);
        dispatchAd(bestAd);

    }

    /**
     * Resets the retry index and posts ShowInterstitialTask, which shows the network recorded in
     * AdConfig.interstitialSource by the caller.
     */
    private void showPendingInterstitial(){

        AdConfig.interstitialRetryIndex = 0; // 重置
        activity.runOnUiThread(new ShowInterstitialTask(this));
    }

    /**
     * Uses a strict < to skip, so an entry with limit 2 still loads when mtgInterstitialVideoTimes
     * is 2; no permission is needed.
     */
    private void preloadMtgInterstitialVideo(final AdInfoData adInfo){
        Logger.info("MTGInterstitialVideoAd");
        if (adInfo.getAdTime() < AdConfig.mtgInterstitialVideoTimes){
            AdConfig.mtgInterstitialVideoRequested = false;
                recordAdError(0,adInfo,"没有MTG插屏广告次数");

        }else {
            AdConfig.mtgInterstitialVideoLoading = true;
            AdConfig.mtgInterstitialVideoRequested = true;

            activity.runOnUiThread(new MtgInterstitialVideoLoadTask(this, adInfo));

            timer.schedule(new MtgVideoTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000));

        }

    }

    /**
     * Only interstitial video entries are candidates: sdkType 5 and 7 with sType 2. After the
     * optional delay, InterstitialVideoShowTask gets this short list.
     */
    public void showInterstitialVAD(Activity activity, InteractionAdListener interactionListener, int delay){
        Logger.info("showInterstitialVAD request");
        this.activity = activity;
        this.interactionListener = interactionListener;
        if (AdConfig.interstitialTimes >= AdConfig.maxTimes){
            if (this.interactionListener != null) this.interactionListener.onNoAD();
            return;
        }

        if (interstitialAdList == null) {
            Logger.warn("mIadADList is null");
            scheduleReload();
            if (this.interactionListener != null) this.interactionListener.onNoAD();
            return;
        }

        Logger.info("mIadADList = " + interstitialAdList);
        List videoList = new ArrayList<>();
        AdInfoData owVideoAd = findAdByTypeAndSub(interstitialAdList,5,2), mtgVideoAd = findAdByTypeAndSub(interstitialAdList,7,2);
        if (owVideoAd != null) videoList.add(owVideoAd);
        // interstitialVideoWeight is the sum of the candidates' pr values, for example 30 plus 70
        // gives 100, or 0 for a missing entry.
        AdConfig.interstitialVideoWeight = owVideoAd == null ? 0 : owVideoAd.getPr();
        if (mtgVideoAd != null) videoList.add(mtgVideoAd);
        AdConfig.interstitialVideoWeight = AdConfig.interstitialVideoWeight + (mtgVideoAd == null ? 0 : mtgVideoAd.getPr());
        if (videoList.isEmpty()) { // 没有插屏视频广告
            if (this.interactionListener != null) this.interactionListener.onNoAD();
            return;
        }
        // The delay is in milliseconds and is counted from now on the shared timer.
        timer.schedule(new InterstitialVideoShowTask(this, videoList), new Date(System.currentTimeMillis() + delay));
    }


    /**
     * Only MTG (sdkType 7) is handled; it shows only when the video handler finished its load, and
     * otherwise reports onNoAD and logs status 4. Other sdkTypes do nothing.
     */
    void showInterstitialVideo(final AdInfoData adInfo){
        if (adInfo == null){
            Logger.warn("showIVAD adinfo = null");
            return;
        }
        switch (adInfo.getSdkType()){
            case 7:

                if (mtgInterstitialVideoHandler != null && !AdConfig.mtgInterstitialVideoLoading &&AdConfig.mtgInterstitialVideoRequested){
                    showDebugToast("MTG广告");
                    Logger.info("MTG  showIVAD");
                    mtgInterstitialVideoHandler.show();
                }else {
                    Logger.info("没有插屏视频");
                    if(interactionListener != null) {
                        interactionListener.onNoAD();
                    }
                    recordAdError(4,adInfo,"插屏视频广告显示失败");
                }
                break;

            default:
                break;
        }
    }



    // 加载全屏视频
    void preloadVideoAd(final AdInfoData adInfo){
        // Only TT (sdkType 1) has a full-screen video loader; any other entry is ignored.
        if (adInfo == null){
            Logger.info("vadinfo = null");
            return;
        }

        if (adInfo.getSdkType() == 1){
            preloadTtVideoAd(adInfo);
        }

    }

    private void preloadTtVideoAd(final AdInfoData adInfo) {
        Logger.info("TTVideoAD");
        // The load is skipped, with a toast, when the entry's limit is below ttVideoTimes or
        // permission is missing.
        if (adInfo.getAdTime() < AdConfig.ttVideoTimes || !permissionGranted) {
            AdConfig.ttVideoRequested = false;
            Logger.warn("TTVideoAD 没有TT全屏视频广告 hasPermission = " + permissionGranted);
            recordAdError(0,adInfo,"没有TT全屏视频广告次数");
            showVideoNotReadyToast();

        } else {
            AdConfig.ttVideoRequested = true;
            AdConfig.ttVideoLoading = true;
            activity.runOnUiThread(new FullScreenVideoLoader(this, adInfo));
            timer.schedule(new TTVideoTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000));

        }
    }

    /**
     * With no video list, a reload is scheduled and an interstitial is shown instead of a video.
     */
    public void showVideoAD(Activity activity, VideoADListener videoADListener){
        Logger.info("showVideoAD");
        videoListener = videoADListener;

        if (AdConfig.videoTimes >=AdConfig.maxTimes){
            Logger.warn("没有全屏视频广告次数");
            if (videoListener != null) videoListener.onNoAD();
            return;
        }
        this.activity = activity;
        if (videoAdList == null){
            Logger.warn("mVADList = null");
            scheduleReload();
            AdInfoData bestAd = AdSelector.pickAdByType(interstitialAdList);
            dispatchAd(bestAd);
        }else {
            AdInfoData bestAd = AdSelector.pickAdByType(videoAdList);
            dispatchAd(bestAd);
        }

    }


    // 如果加载了全屏视频，那么就展示全屏视频，否则取插屏广告
    private void dispatchFullscreenVideoAd(final AdInfoData adInfo){
        // Shows the TT full-screen video when it is loaded. Otherwise it falls back to an
        // interstitial, starts a new video preload and counts the fallback in
        // AdConfig.videoFallbackCount.
        if (adInfo == null){
            Logger.warn("videoAD adinfo = null");
            return;
        }

        switch (adInfo.getSdkType()){
            case 1:
                Logger.info("videoAD SDKTYPE_TT");
                if (ttFullScreenVideoAd != null  && !AdConfig.ttVideoLoading && AdConfig.ttVideoRequested){
                    AdConfig.videoAdPlatform = "TT";
                    showTtFullscreenVideo();
                }else {
                    Logger.info("没有全屏视频，取插屏视频");
                    if (interstitialAdList != null){
                        AdInfoData bestAd = AdSelector.pickAdByType(interstitialAdList);
                        dispatchAd(bestAd);
                    }
                        preloadVideoAd(findAdByType(videoAdList,1));
                        AdConfig.videoFallbackCount += 1;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Posts VideoShowTask, which uses ttFullScreenVideoAd.
     */
    private void showTtFullscreenVideo() {
        activity.runOnUiThread(new VideoShowTask(this));
    }



    // 加载激励视频
    void preloadRewardVideo(AdInfoData rewardAdInfo) {
        // Routes by sdkType: 1 TT, 2 GDT, 7 MTG and 11 BD. Null and other types are ignored.
        if (rewardAdInfo == null) {
            Logger.info("rvadinfo = null");
            return;
        }

        if (rewardAdInfo.getSdkType() == 1){
            preloadTtRewardVideoAd(rewardAdInfo);
        }else if (rewardAdInfo.getSdkType() == 2){
            preloadGdtRewardVideoAd(rewardAdInfo);
        }else if (rewardAdInfo.getSdkType() == 7) {
            preloadMtgRewardVideoAd(rewardAdInfo);
        }else if(rewardAdInfo.getSdkType() == 11){
            preloadBdRewardVideoAd(rewardAdInfo);
        }
    }

    // 展示激励视频
    private void dispatchRewardVideoAd(final AdInfoData adInfo){
        // Same retry pattern as dispatchInterstitialAd, driven by rewardVideoRetryIndex against
        // the reward list size; showRewardVideoNow resets it on success.
        if (adInfo == null){
            Logger.warn("rewardVideoAD adinfo = null");
            return;
        }

        // All candidates failed: the first entry of each network is reloaded, the listener gets
        // onNoAD(-2) and status 4 is logged. Only the first GDT entry is reloaded here, unlike
        // preloadAds.
        if (AdConfig.rewardVideoRetryIndex >= rewardVideoAdList.size()){
            // 所有的激励视频都没有取到
            AdConfig.rewardVideoRetryIndex = 0;
            // 重新预加载
            preloadRewardVideo(findAdByType(rewardVideoAdList,2));
            preloadRewardVideo(findAdByType(rewardVideoAdList,1));
            preloadRewardVideo(findAdByType(rewardVideoAdList,7));
            preloadRewardVideo(findAdByType(rewardVideoAdList,5));
            preloadRewardVideo(findAdByType(rewardVideoAdList,11));
            Logger.warn("所有的 RVAD 都没取到");
            if (rewardListener != null) rewardListener.onNoAD(-2,"没有广告");
            recordAdError(4,adInfo,"激励视频广告显示失败");
            showVideoNotReadyToast();
            return;
        }

        switch (adInfo.getSdkType()){
            case 1:
                Logger.info("SDKTYPE_TT");
                if (ttRewardVideoAd != null && !AdConfig.ttRewardVideoLoading && AdConfig.ttRewardVideoRequested){
                    AdConfig.rewardVideoSource = "TT";
                    showDebugToast("头条广告，激励视频,优先级："+adInfo.getAdLevel() +",广告id：" + adInfo.getAdPosId());
                    showRewardVideoNow();
                }else {
                    AdConfig.rewardVideoRetryIndex = AdConfig.rewardVideoRetryIndex + 1;
                    if (AdConfig.rewardVideoRetryIndex < rewardVideoAdList.size()) dispatchRewardVideoAd(selectPriorityAd(rewardVideoAdList));
                    preloadRewardVideo(adInfo);

                }

                break;

            case 2:
                Logger.info("SDKTYPE_GDT");
                // A GDT video is shown only when its loaded flag reads FALSE, its ready flag reads
                // true, the video exists, has not been shown and is more than 60 s from expiry.
                // For example, an ad expiring at elapsed 500000 ms is refused from 440000 ms on.
                if (Boolean.FALSE.equals(gdtRewardLoadedMap.get(adInfo.getAdPosId())) && gdtRewardReadyMap.get(adInfo.getAdPosId())
                        && gdtRewardVideoMap.get(adInfo.getAdPosId()) != null
                        && !gdtRewardVideoMap.get(adInfo.getAdPosId()).hasShown()
                        && SystemClock.elapsedRealtime() < (gdtRewardVideoMap.get(adInfo.getAdPosId())
                        .getExpireTimestamp() - 60 * 1000) // 广告在失效前一分钟不再展示
                        ) {

                    AdConfig.rewardVideoSource = "GDT";
                    // The chosen position's video is copied into gdtRewardVideoAd for
                    // RewardVideoShower.
                    gdtRewardVideoAd = gdtRewardVideoMap.get(adInfo.getAdPosId());
                    showDebugToast("广点通广告，激励视频，优先级：" + adInfo.getAdLevel() +",广告id：" + adInfo.getAdPosId());
                    showRewardVideoNow();

                }else {
                    AdConfig.rewardVideoRetryIndex = AdConfig.rewardVideoRetryIndex + 1; //失败了的话，继续去取下一个广告来
                    if (AdConfig.rewardVideoRetryIndex < rewardVideoAdList.size()) dispatchRewardVideoAd(selectPriorityAd(rewardVideoAdList));
                    preloadRewardVideo(adInfo);
                }
                break;

            case 7:
                Logger.info("SDKTYPE_MTG");
                // isReady is called on the MTG handler after the flag checks, so the handler must
                // exist whenever Requested is true and Loading is false.
                if (!AdConfig.mtgRewardVideoLoading && AdConfig.mtgRewardVideoRequested &&mtgRewardVideoHandler.isReady()){

                    AdConfig.rewardVideoSource = "MTG";
                    showDebugToast("MTG广告，激励视频,优先级：" + adInfo.getAdLevel());
                    showRewardVideoNow();

                }else {
                    AdConfig.rewardVideoRetryIndex = AdConfig.rewardVideoRetryIndex + 1;
                    if (AdConfig.rewardVideoRetryIndex < rewardVideoAdList.size()) dispatchRewardVideoAd(selectPriorityAd(rewardVideoAdList));
                    preloadRewardVideo(adInfo);
                }
                break;

            case 11:
                Logger.info("SDKTYPE_BD");
                // Besides the local flags, BD's own isReady must report true before the shared
                // show path runs.
                if (!AdConfig.bdRewardVideoLoading && AdConfig.bdRewardVideoRequested &&baiduRewardVideoAd != null && baiduRewardVideoAd.isReady()){

                    AdConfig.rewardVideoSource = "BD";
                    showDebugToast("baidu广告，激励视频,优先级：" + adInfo.getAdLevel());
                    showRewardVideoNow();


                }else {
                    AdConfig.rewardVideoRetryIndex = AdConfig.rewardVideoRetryIndex + 1;
                    if (AdConfig.rewardVideoRetryIndex < rewardVideoAdList.size()) dispatchRewardVideoAd(selectPriorityAd(rewardVideoAdList));
                    preloadRewardVideo(adInfo);
                }
                break;

            default:
                break;
        }

    }


    /**
     * Uses >= against ttRewardVideoTimes and needs permission; on refusal Requested is cleared so
     * that TT is skipped, and a "not ready" toast is shown.
     */
    private void preloadTtRewardVideoAd(final AdInfoData adInfo) {
        Logger.info("TTRewardVideoAD");
        if (adInfo.getAdTime() >= AdConfig.ttRewardVideoTimes && permissionGranted) {
            AdConfig.ttRewardVideoLoading = true;
            AdConfig.ttRewardVideoRequested = true;
            activity.runOnUiThread(new TTRewardLoadTask(this, adInfo));
            timer.schedule(new TTRewardTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000));
        }  else {
            AdConfig.ttRewardVideoRequested = false;
            Logger.warn("TTRewardVideoAD 没有TT激励视频广告 hasPermission = " + permissionGranted);
            recordAdError(0,adInfo,"没有TT激励视频广告次数");
            showVideoNotReadyToast();
        }
    }

    /**
     * Builds the TT reward request with the real screen size as the accepted image size, falling
     * back to 1080 by 1920 if the lookup throws. Fixed reward name, amount and user id are sent
     * with the given orientation, and TTRewardLoadListener receives the result for this entry.
     */
    void loadTtRewardVideo(String codeId, final int orientation, final AdInfoData item) {

        // 获取可用最大分辨率
        int screenWidth = 1080;
        int screenHeight = 1920;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point size = new Point();
                display.getRealSize(size);
                screenWidth = size.x;
                screenHeight = size.y;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                screenWidth = (Integer) mGetRawW.invoke(display);
                screenHeight = (Integer) mGetRawH.invoke(display);
            } else {
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
        } catch (Exception e) {
            Logger.warn("loadTTRewardAd Exception = " + e.toString());
        }

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra")
                .setOrientation(orientation) //设置横竖屏
                .build();

        // ttAdNative must already be set before this runs.
        ttAdNative.loadRewardVideoAd(adSlot, new TTRewardLoadListener(this, item));

    }

    /**
     * Starts a GDT reward load for one position id: both the loaded and ready flags are set to
     * true, and the readiness checks later need the loaded flag to read FALSE.
     */
    private void preloadGdtRewardVideoAd(AdInfoData adInfo) {
        Logger.info("GDTRewardVideoAD , adinfo =" + adInfo);

        if (adInfo.getAdTime() >= AdConfig.gdtRewardVideoTimes && permissionGranted) {

            gdtRewardLoadedMap.put(adInfo.getAdPosId(),true);
            gdtRewardReadyMap.put(adInfo.getAdPosId(),true);

            activity.runOnUiThread(new GDTRewardLoadTask(this, adInfo));

            timer.schedule(new GDTRewardTimeoutTask(this, adInfo), new Date(System.currentTimeMillis() + 10000));

        }  else {
            AdConfig.gdtRewardVideoRequested = false;
            Logger.warn("GDTRewardVideoAD 没有GDT激励视频广告 hasPermission = " + permissionGranted);
            recordAdError(0,adInfo,"没有GDT激励视频广告次数");
            showVideoNotReadyToast();
        }
    }

    /**
     * Strict > here, so an entry with limit 3 stops loading once mtgRewardVideoTimes reaches 3.
     */
    private void preloadMtgRewardVideoAd(final AdInfoData adInfo){
        Logger.info("MTGRewardVideoAD");
        if (adInfo.getAdTime() > AdConfig.mtgRewardVideoTimes ){
            AdConfig.mtgRewardVideoLoading = true;
            AdConfig.mtgRewardVideoRequested =true;
            activity.runOnUiThread(new MTGRewardLoadTask(this,adInfo));
            timer.schedule(new MtgRewardVideoTimer(this, adInfo), new Date(System.currentTimeMillis() + 10000));
        }else {
            AdConfig.mtgRewardVideoRequested = false;
            recordAdError(0,adInfo,"没有MTG激励视频广告次数");
            showVideoNotReadyToast();
        }
    }

    /**
     * The RewardVideoAd object is created once with the first entry's ids and listener; later
     * calls only call load again. Its app sid is set through XAdManager before the first creation.
     */
    private void preloadBdRewardVideoAd(final AdInfoData adInfo){
        Logger.info("BDRewardVideoAD");
        if (adInfo.getAdTime() > AdConfig.bdRewardVideoTimes) {
            AdConfig.bdRewardVideoLoading = true;
            AdConfig.bdRewardVideoRequested = true;
            if (baiduRewardVideoAd == null) {
                XAdManager.getInstance(activity).setAppSid(adInfo.getAdAppId());
                baiduRewardVideoAd = new RewardVideoAd(activity, adInfo.getAdPosId(), new BdRewardVideoListener(this, adInfo));// 使用传入的context、appid和广告位id创建广告

            }

            baiduRewardVideoAd.load();

            timer.schedule(new BdRewardVideoTimer(this, adInfo), new Date(System.currentTimeMillis() + 10000));
        }else {
            AdConfig.bdRewardVideoRequested = false;
            recordAdError(0,adInfo,"没有BD激励视频广告次数");

        }
    }


    /**
     * The activity is replaced only after the quota check. With a null list a reload is scheduled
     * and the listener gets no callback in this call.
     */
    public void showRewardVideoAD(Activity activity, RewardAdListener rewardListener){
        Logger.info("showRewardVideoAD");
        this.rewardListener = rewardListener;

        if (AdConfig.rewardVideoTimes >=AdConfig.maxTimes){
            Logger.warn("没有激励视频广告次数");
            if (this.rewardListener != null) this.rewardListener.onNoAD(-2,"没有广告");
            return;
        }
        this.activity = activity;

        if (rewardVideoAdList == null){
            Logger.warn("mRVADList is null");
            scheduleReload();
        }else {
            AdInfoData bestAd = AdSelector.pickAdByType(rewardVideoAdList);
            dispatchAd(bestAd);
        }
    }

    /**
     * Resets the retry index and posts RewardVideoShower, which shows the network named in
     * AdConfig.rewardVideoSource.
     */
    private void showRewardVideoNow(){

        AdConfig.rewardVideoRetryIndex = 0; // 重置
        activity.runOnUiThread(new RewardVideoShower(this));

    }

    /**
     * Walks the list in order and returns the first entry that is usable now; null when none
     * qualifies. Splash and banner entries pass unless their network's failed flag is set.
     * Interstitial and reward entries need a finished load, while native interstitials (sType 6)
     * and native banners (sType 5) always pass. adType 4 is never returned.
     */
    AdInfoData selectPriorityAd(List adInfo){

        for (int j = 0; j<adInfo.size(); j++){

            AdInfoData adInfos = (AdInfoData)adInfo.get(j);
            switch (adInfos.getAdType()){
                case 1:

                    // For banners, a native GDT or TT entry (sType 5) qualifies regardless of
                    // failed flags, while standard banners and the sdkType 6 and 11 entries need
                    // their failed flag cleared.
                    if (adInfos.getSdkType() == 2 && !AdConfig.gdtBannerFailed && adInfos.getSType() != 5){ // GDT轮播图
                        Logger.info("优先级获取：BannerAD = SDKTYPE_GDT");
                        return adInfos;

                    }else if (adInfos.getSdkType() == 2 && adInfos.getSType() ==5) { // GDT原生
                        Logger.info("优先级获取：NativeBannerAD = SDKTYPE_GDT");
                        return adInfos;

                    }else if (adInfos.getSdkType() == 1 && adInfos.getSType() == 5){ // TT原生
                        Logger.info("优先级获取：NativeBannerAD = SDKTYPE_TT");
                        return adInfos;

                    }else if (adInfos.getSdkType() == 1 && !AdConfig.ttBannerFailed && adInfos.getSType() != 5) { // TT轮播图
                        Logger.info("优先级获取：BannerAD = SDKTYPE_TT");
                        return adInfos;
                    }else if (adInfos.getSdkType() == 6 && !AdConfig.taBannerFailed){
                        Logger.info("优先级获取：BannerAD = SDKTYPE_TA");
                        return adInfos;
                    }
                    else if (adInfos.getSdkType() == 11 && !AdConfig.bdBannerFailed){
                        Logger.info("优先级获取：BannerAD = SDKTYPE_BD");
                        return adInfos;
                    }
                    break;
                case 2:

                    // Splash entries qualify for sdkType 2, 1, 5 and 11 while the matching failed
                    // flag is false; showSplashAD clears all four flags at the start of each
                    // request.
                    if (adInfos.getSdkType() == 2 && !AdConfig.gdtSplashFailed){
                        Logger.info("优先级获取：SplashAD = SDKTYPE_GDT");
                        return adInfos;

                    }else if (adInfos.getSdkType() == 1 && !AdConfig.ttSplashFailed) {
                        Logger.info("优先级获取：SplashAD = SDKTYPE_TT");
                        return adInfos;

                    }else if(adInfos.getSdkType() == 5 && !AdConfig.owSplashFailed){
                        Logger.info("优先级获取：SplashAD = SDKTYPE_OW");
                        return adInfos;

                    }
                    else if(adInfos.getSdkType() == 11 && !AdConfig.bdSplashFailed){
                        Logger.info("优先级获取：SplashAD = SDKTYPE_BD");
                        return adInfos;
                    }
                    break;

                case 3:


                    // Interstitial readiness mirrors the tests in dispatchInterstitialAd, so an
                    // entry returned here passes its own switch case there, apart from native
                    // entries, which are loaded on the spot.
                    if (adInfos.getSdkType() == 2 && !AdConfig.gdtInterstitialLoading && gdtInterstitialAd != null && AdConfig.gdtInterstitialRequested  && adInfos.getSType() != 6) {
                        Logger.info("优先级获取：InterstitialAD = SDKTYPE_GDT");
                        return adInfos;
                    }else if(adInfos.getSdkType() == 2 && adInfos.getSType() == 6){
                        Logger.info("优先级获取： NativeInterstitialAD = SDKTYPE_TT");
                        return adInfos;
                    }else if (adInfos.getSdkType() == 7 && adInfos.getSType() == 2 &&mtgInterstitialVideoHandler != null && !AdConfig.mtgInterstitialVideoLoading && AdConfig.mtgInterstitialVideoRequested) {
                        Logger.info("优先级获取： InterstitialVideoAD = SDKTYPE_MTG");
                        return adInfos;
                    }else if (adInfos.getSdkType() == 7 && adInfos.getSType() == 1 &&mtgInterstitialHandler != null && !AdConfig.mtgInterstitialLoading && AdConfig.mtgInterstitialRequested) {
                        Logger.info("优先级获取： InterstitialAD = SDKTYPE_MTG");
                        return adInfos;
                    }else if (adInfos.getSdkType() == 1 && ttInteractionAd != null && AdConfig.ttInterstitialRequested && !AdConfig.ttInterstitialLoading && adInfos.getSType() != 6) {
                        Logger.info("优先级获取： InterstitialAD = SDKTYPE_TT");
                        return adInfos;
                    }else if (adInfos.getSdkType() == 1 && adInfos.getSType() == 6){
                        Logger.info("优先级获取： NativeInterstitialAD = SDKTYPE_TT");
                        return adInfos;
                    }else if (adInfos.getSdkType() == 11 && !AdConfig.bdInterstitialLoading && AdConfig.bdInterstitialRequested && baiduInterstitialAd != null && baiduInterstitialAd.isAdReady()){
                        Logger.info("优先级获取： InterstitialAD = SDKTYPE_BD");
                        return adInfos;
                    }else if (adInfos.getSdkType() == 10 && selfInterstitialLayout != null && AdConfig.selfInterstitialRequested){
                        Logger.info("优先级获取：InterstitialAD = SDKTYPE_SELF");
                        return adInfos;
                    }
                    break;

                case 5:

                    // Reward readiness mirrors dispatchRewardVideoAd, including the GDT rule that
                    // a video within 60 s of expiry does not qualify.
                    if (adInfos.getSdkType() == 2 && Boolean.FALSE.equals(gdtRewardLoadedMap.get(adInfos.getAdPosId())) && gdtRewardReadyMap.get(adInfos.getAdPosId())
                            && gdtRewardVideoMap.get(adInfos.getAdPosId()) != null
                            && !gdtRewardVideoMap.get(adInfos.getAdPosId()).hasShown()
                            && SystemClock.elapsedRealtime() < (gdtRewardVideoMap.get(adInfos.getAdPosId()).getExpireTimestamp() - 60 * 1000)) { // 广告在失效前一分钟不再展示

                        Logger.info("优先级获取：RewardVideoAD = SDKTYPE_GDT ,adleve = " + adInfos.getAdLevel() +",adPosid = " + adInfos.getAdPosId());
                        return adInfos;
                    }else if (adInfos.getSdkType() == 7 && !AdConfig.mtgRewardVideoLoading && AdConfig.mtgRewardVideoRequested && mtgRewardVideoHandler.isReady()) {
                        Logger.info("优先级获取：RewardVideoAD = SDKTYPE_MTG");
                        return adInfos;
                    }else if (adInfos.getSdkType() == 1 && ttRewardVideoAd != null && !AdConfig.ttRewardVideoLoading && AdConfig.ttRewardVideoRequested){
                        Logger.info("优先级获取：RewardVideoAD = SDKTYPE_TT");
                        return adInfos;
                    }else if(adInfos.getSdkType() == 11 && !AdConfig.bdRewardVideoLoading && AdConfig.bdRewardVideoRequested &&baiduRewardVideoAd != null && baiduRewardVideoAd.isReady()){
                        Logger.info("优先级获取：RewardVideoAD = SDKTYPE_BD");
                        return adInfos;
                    }
                    break;

                default:
                    break;
            }
        }

        return null;

    }

    /**
     * Returns 90% of the shorter real screen side, using the same size lookup as the self
     * interstitial.
     */
    private int getScreenSizeLimit(){

        int width = 480;
        int height = 480;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                Point size = new Point();
                display.getRealSize(size);
                width = size.x;
                height = size.y;

            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                width = (Integer) mGetRawW.invoke(display);
                height = (Integer) mGetRawH.invoke(display);

            } else {
                width = dm.widthPixels;
                height = dm.heightPixels;
            }

        } catch (Exception e) {
            Logger.warn("loadTTRewardAd Exception = " + e.toString());
        }

        // For 1080 by 2340 the shorter side is 1080 and the result is 9*1080/10 = 972; integer
        // division rounds down.
        int minSize = width > height ? height : width;
        minSize = 9*minSize/10;

        return minSize;
    }


    // 广告失败
    void recordAdError(int status,AdInfoData adInfo,String errorMsg){

        // Queues one error record: the status code chosen by the caller, the entry's sdkType and
        // cid, the app and project ids, the SDK version and the message. Callers here pass 0 for a
        // skipped load, 1 for a close, 3 for a showing and 4 for a show failure.
        String error = errorMsg;
        // Double quotes are stripped from the message before it is stored in the record.
        if (errorMsg.contains("\"")){
              error = errorMsg.replace("\"","");
        }
        ErrInfo info = new ErrInfo();
        // The setters return the ErrInfo itself, which allows the chain; adInfo must not be null.
        info.setStatus(status).setGameVer(AdConfig.EXTRA_INFO).setAdver(adInfo.getSdkType()).setCid(adInfo.getCid()).setAppid(AdConfig.APP_ID)
                .setProjectid(AdConfig.PROJECT_ID).setSdkVer(AdConfig.SDK_VERSION).setInfo(error);

        String str = new Gson().toJson(info);

        // The Gson output is added as a string, so each array element is JSON text rather than a
        // nested object.
        errorLog.put(str);

    }



    // 检测权限
    public boolean checkPermission(){

        // On Android M and above, returns whether both permissions are already held and requests
        // any missing ones; below M, permission is granted at install time, so it sets
        // permissionGranted and returns true.
        boolean hasPermission = true;

        Logger.info("请求权限 - android版本： "+android.os.Build.VERSION.SDK_INT+",MODEL = " + Build.MODEL +
                ",SDK ="+ Build.VERSION.SDK +",RELEASE = "+Build.VERSION.RELEASE);
        Logger.warn("SDK_INT >= M ? " + (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M));

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Logger.warn("into checkPermission ");
            hasPermission = checkAndRequestPermissions();
        }else {
            permissionGranted = true;
        }


        return hasPermission;
    }


    // 是否有写入权限
    @TargetApi(android.os.Build.VERSION_CODES.M)
    boolean hasStoragePermission() {
        // True below Android M, or when WRITE_EXTERNAL_STORAGE is granted.
        return Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }



    // 检测权限
    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkAndRequestPermissions(){

        // Collects whichever of READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE is missing. When both
        // are held, permissionGranted is set and true returned; otherwise the missing ones are
        // requested under requestCode and false returned, and the answer comes later through
        // onRequestPermissionsResult.
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            List<String> permissionList = new ArrayList<>();

            if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
                Logger.warn("没有设备信息权限");
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }else {
                Logger.info("有设备信息权限");
            }
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                Logger.warn("没有读写设备存储权限");
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }else {
                Logger.info("有读写设备存储权限");
            }

            if (permissionList.size() == 0){
                permissionGranted = true;
                Logger.warn("已获取到权限");
            }else {
                String[] permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);
                activity.requestPermissions(permissions,requestCode);
                hasPermission = false;
            }

        }


        return hasPermission;
    }


    // 跳转接口
    public void jumpFunc(String opentype,String url){
        // Empty opentype or url does nothing. "url" and "image" open JumpActicity with the value
        // under the same extra name, "browser" opens an external viewer, and "file" starts a
        // download. Unknown opentypes are ignored.
        Logger.warn("jswrapper","opentype = "+opentype + "  ,url = "+url);
        if (TextUtils.isEmpty(opentype) || TextUtils.isEmpty(url)){
            return;
        }
        switch (opentype){
            case "url": // 内嵌
                Intent intent = new Intent(activity,JumpActicity.class);
                intent.putExtra("url",url);
                activity.startActivity(intent);
                break;

            case "browser": // 外部浏览器
                openUrlInBrowser(activity,url);
                break;

            case "image":
                Intent intent2 = new Intent(activity,JumpActicity.class);
                intent2.putExtra("image",url);
                activity.startActivity(intent2);
                break;

            case "file":
                // AdConfig.downloadingUrl acts as a single-download gate: while it holds a URL,
                // the same URL only shows a toast and any other URL is refused with a different
                // toast.
                if (TextUtils.isEmpty(AdConfig.downloadingUrl)){
                    AdConfig.downloadingUrl = url;
                    new DownloadTask(activity, null,new JumpDownloadFinishCallback(this)).execute(url);
                            showToast("开始下载");

                }else if(AdConfig.downloadingUrl.equals(url)){
                    showToast("正在下载");
                }else {
                    showToast("正在下载其他游戏，请稍后再下载...");
                }
                break;

            default:
                break;
        }



    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start an activity from a context that is not an Activity.
     */
    static void openUrlInBrowser(Context cxt, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        cxt.startActivity(intent);
    }



    /**
     * The host must forward its permission result here; requestCode is not checked. An empty
     * grantResults, as when the dialog is dismissed, counts as a denial.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.warn("permissions:");
        Logger.warn(permissions);
        Logger.warn("grantResults:");
        Logger.warn(grantResults);
        // One granted pass is enough to set permissionGranted; nothing is loaded again here.
        if (grantResults.length > 0 && hasAllPermissionsGranted(grantResults)) {
            permissionGranted = true;
            return;
        }

            // 提示并带用户去权限设置页面设置
        Toast.makeText(activity, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
        // On any denial the user is sent to this app's system settings page after a long toast.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivity(intent);

    }

    /**
     * True for an empty array; the caller checks the length first.
     */
    public boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The host's onResume and onPause are forwarded to the BD reward video, if one was created.
     */
    public void onResume() {
        if (baiduRewardVideoAd!= null) baiduRewardVideoAd.resume();
    }


    public void onPause() {
        if (baiduRewardVideoAd != null) baiduRewardVideoAd.pause();
    }


    /**
     * saveData runs first so the counters are written on every stop, then queued errors are sent
     * on a new thread so network I/O stays off the UI thread.
     */
    public void onStop() {


        saveData(); // 保存数据

        // 错误日志发送
        if (errorLog != null && errorLog.length()>0){
            new Thread(new AdReporter(this)).start();
        }
    }


    // 私有方法

    void showDebugToast(String content){
        // Toasts that show which network and priority served an ad appear only while Logger is in
        // debug mode.
        if (Logger.isDebug()) {
            showToast(content);
        }
    }

    /**
     * Posts to the UI thread, so it can be called from timer threads; the activity must be set.
     */
    void showToast(final String content){

        activity.runOnUiThread(new ToastRunnable(this, content));
    }

    /**
     * Stores the current Configuration orientation in AdConfig.orientation; init runs this before
     * any load.
     */
    private void readOrientation(){
        AdConfig.orientation = activity.getResources().getConfiguration().orientation;  // 获取屏幕方向
        if (AdConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            Logger.info("getOrientation = 竖屏");
        }else if (AdConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            Logger.info("getOrientation = 横屏");
        }else {
            Logger.info("getOrientation = " + AdConfig.orientation);
        }
    }

    /**
     * Shown when a video or reward load is skipped or all reward candidates fail.
     */
    private void showVideoNotReadyToast(){
        showToast("视频准备中，请稍后再试。。。");
    }



    /**
     * Turns on Logger output; the overload passes a tag to Logger.enableWithTag.
     */
    public static void Log(){
        Logger.enable();
    }


    public static void Log(String content){
        Logger.enableWithTag(content);
    }


    /**
     * Overrides AdConfig.SDK_VERSION, which saveData and recordAdError both write.
     */
    public void setVer(String ver){
        AdConfig.SDK_VERSION = ver;
    }


    // 修改权重
    private List changePr(List adList,int sdkType){


        // Gives every entry of the given sdkType pr 100 and every other entry 0, changing the list
        // in place and returning the same list. For sdkType 2 over entries of type 2, 1 and 2, the
        // weights become 100, 0 and 100.
        Logger.warn("changePR !!");

        for (int i = 0; i<adList.size(); i++){
            if (((AdInfoData)adList.get(i)).getSdkType() == sdkType){
                ((AdInfoData)adList.get(i)).setPr(100);
            }else {
                ((AdInfoData)adList.get(i)).setPr(0);
            }

        }
        return adList;
    }





    /**
     * Same as the two-argument form, but an entry keeps 100 only when both sdkType and sType
     * match.
     */
    private List changePr(List adList,int sdkType,int subType){

        Logger.warn("changePR 2 !!");
        for (int i = 0; i<adList.size(); i++){
            if (((AdInfoData)adList.get(i)).getSdkType() == sdkType && subType == ((AdInfoData)adList.get(i)).getSType()){
                ((AdInfoData)adList.get(i)).setPr(100);
            }else {
                ((AdInfoData)adList.get(i)).setPr(0);
            }

        }
        return adList;
    }

    // 原样抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at the call site, a checked exception escapes
        // undeclared. The RuntimeException return type lets callers write throw sneakyThrow(e) so
        // the compiler treats the path as ending.
        throw (T) thrown;
    }


}
