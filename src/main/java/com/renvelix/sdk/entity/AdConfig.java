/*
 * Holds the SDK's process-wide settings as plain static fields: run-time identifiers, type and
 * status codes, key names, limits, counters, per-network flags, weight ranges and server URLs.
 * Other classes read and assign these fields directly, as there are no methods. AdApi reads the
 * ids, SDK_VERSION and the URL fields on each request. AdSelector reads the ad type codes, the
 * range fields and interstitialVideoWeight. Every non-final field keeps its last assigned value
 * for as long as the class stays loaded, and nothing here resets it.
 */
package com.renvelix.sdk.entity;

public class AdConfig {

    /**
     * These identifier fields start as null. AdApi concatenates PROJECT_ID and PACKAGE_NAME into
     * its query strings, so assign them before the first request, or the text null is sent.
     */
    public static String PROJECT_ID;
    public static String PACKAGE_NAME;
    public static String CHANNEL_ID;
    public static String REGION_CODE;
    public static String GAME_VERSION;
    public static String DEVICE_ID;
    public static String ORDER_ID;
    public static String USER_TOKEN;
    public static String ROLE_ID;
    public static String SERVER_NAME;
    public static String EXTRA_ID_1;
    public static String EXTRA_ID_2;
    public static String SDK_TOKEN;

    public static int splashLoadCount;
    public static String CONFIG_STRING_1;
    public static String CONFIG_STRING_2;
    public static String interstitialSource;
    public static String CONFIG_STRING_4;
    public static String downloadingUrl;

    /**
     * Ad type codes compared with AdInfoData.getAdType() in AdSelector.pickAdByType. 1 and 5
     * select RANGE_TYPE_1 and RANGE_TYPE_5. TYPE_INTERSTITIAL (2) matches the literal case 2 and
     * selects RANGE_TYPE_2. 6 and 7 fall to the default range of 1.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_INTERSTITIAL = 2;
    public static final int TYPE_SPLASH = 5;
    public static final int TYPE_NATIVE = 6;
    public static final int TYPE_SCREEN = 7;

    public static final int SOURCE_SDK = 1;
    public static final int SOURCE_CACHE = 2;

    public static final int MAX_PLATFORM_CODE = 11;
    public static final int MAX_COUNT = 5;
    public static final int MAX_LEVEL = 10;

    // 广告平台名称
    public static final String PLATFORM_GDT = "GDT";
    public static final String PLATFORM_TT = "TT";
    public static final String PLATFORM_BD = "BD";
    public static final String PLATFORM_MTG = "MTG";
    public static final String PLATFORM_OW = "OW";
    public static final String PLATFORM_TA = "TA";

    // 广告名称
    public static final String AD_NAME_HEADLINE = "头条广告"; // 头条
    public static final String AD_NAME_BAIDU = "baidu广告"; // 百度
    public static final String AD_NAME_GUANGDIAN = "广点通广告"; // 广点通
    public static final String AD_NAME_TUI = "推啊广告"; // 推啊
    public static final String AD_NAME_MTG = "MTG广告"; // MTG
    public static final String AD_NAME_ONEWAY = "OneWay广告"; // OneWay

    /**
     * Key strings whose values often differ from their constant names; for example,
     * KEY_BANNER_ADTIME is badtime and KEY_T is t. Code should refer to the constant instead of
     * rewriting the literal.
     */
    public static final String KEY_STATUS = "status";
    public static final String KEY_CID = "cid";
    public static final String KEY_ID = "id";
    public static final String KEY_URL = "url";
    public static final String KEY_FILE = "file";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_TYPE = "type";
    public static final String KEY_T = "t";
    public static final String KEY_TMS = "tms";
    public static final String KEY_A = "a";
    public static final String KEY_B = "b";
    public static final String KEY_BROWSER = "browser";
    public static final String KEY_DOWNLOAD = "download";
    public static final String KEY_OPEN_TYPE = "opentype";
    public static final String KEY_BANNER_ADTIME = "badtime";
    public static final String KEY_INTERSTITIAL_ADTIME = "iadtime";
    public static final String KEY_VIDEO_ADTIME = "vadtime";
    public static final String KEY_REWARD_VIDEO_ADTIME = "rvadtime";
    public static final String KEY_SPLASH_ADTIME = "sadtime";
    public static final String KEY_GDT_BANNER_ADTIME = "gdtbadtime";
    public static final String KEY_GDT_INTERSTITIAL_ADTIME = "gdtiadtime";
    public static final String KEY_GDT_SPLASH_ADTIME = "gdtsadtime";
    public static final String KEY_GDT_REWARD_ADTIME = "gdtrvadtime";
    public static final String KEY_TT_BANNER_ADTIME = "ttbadtime";
    public static final String KEY_TT_INTERSTITIAL_ADTIME = "ttiadtime";
    public static final String KEY_TT_SPLASH_ADTIME = "ttsadtime";
    public static final String KEY_TT_REWARD_ADTIME = "ttrvadtime";
    public static final String KEY_TT_VIDEO_ADTIME = "ttvadtime";
    public static final String KEY_TA_BANNER_ADTIME = "tabadtime";
    public static final String KEY_TA_INTERSTITIAL_ADTIME = "taiadtime";
    public static final String KEY_TA_SPLASH_ADTIME = "tasadtime";
    public static final String KEY_BD_BANNER_ADTIME = "bdbadtime";
    public static final String KEY_BD_INTERSTITIAL_ADTIME = "bdiadtime";
    public static final String KEY_BD_SPLASH_ADTIME = "bdsadtime";
    public static final String KEY_BD_REWARD_ADTIME = "bdrvadtime";
    public static final String KEY_OW_INTERSTITIAL_ADTIME = "owiadtime";
    public static final String KEY_OW_INTERSTITIAL_VIDEO_ADTIME = "owivadtime";
    public static final String KEY_OW_SPLASH_ADTIME = "owsadtime";
    public static final String KEY_OW_REWARD_ADTIME = "owrvadtime";
    public static final String KEY_MTG_INTERSTITIAL_ADTIME = "mtgiadtime";
    public static final String KEY_MTG_INTERSTITIAL_VIDEO_ADTIME = "mtgivadtime";
    public static final String KEY_MTG_REWARD_ADTIME = "mtgrvadtime";

    // 广告位id
    public static final String SLOT_ID_1 = "YOUR_SLOT_ID_1";
    public static final String SLOT_ID_2 = "YOUR_SLOT_ID_2";
    public static final String SLOT_ID_3 = "YOUR_SLOT_ID_3";
    public static final String SLOT_ID_4 = "YOUR_SLOT_ID_4";
    public static final String SLOT_ID_5 = "YOUR_SLOT_ID_5";
    public static final String SLOT_ID_6 = "YOUR_SLOT_ID_6";
    public static final String SLOT_ID_7 = "YOUR_SLOT_ID_7";
    public static final String SLOT_ID_8 = "YOUR_SLOT_ID_8";
    public static final String SLOT_ID_9 = "YOUR_SLOT_ID_9";
    public static final String SLOT_ID_10 = "YOUR_SLOT_ID_10";

    /**
     * These are static final ints set from literals, so they are compile-time constants. The
     * compiler copies them into every class that uses them, and a changed value only takes effect
     * once those classes are rebuilt too.
     */
    public static final int MAX_CACHE_SIZE = 5;
    public static final int SPLASH_TIMEOUT_MS = 4000;
    public static final int REQUEST_TIMEOUT_MS = 10000;
    public static final int LOAD_TIMEOUT_MS = 5000;
    public static final int SHOW_TIMEOUT_MS = 10000;
    public static final int CLICK_TIMEOUT_MS = 10000;
    public static final int EXPIRE_TIMEOUT_MS = 15000;
    public static final int MIN_INTERVAL_SECONDS = 5;

    /**
     * The status codes are 0, 1, 3 and 4, with no 2. Compare against the names and do not assume a
     * continuous range.
     */
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOADING = 3;
    public static final int STATUS_READY = 4;

    /**
     * Text is 0 here, so an int field left at its default value reads as FORMAT_TEXT.
     */
    public static final int FORMAT_IMAGE = 1;
    public static final int FORMAT_VIDEO = 2;
    public static final int FORMAT_TEXT = 0;

    public static final int ACTION_BROWSER = 1;
    public static final int ACTION_DOWNLOAD = 2;
    public static final int ACTION_DEEPLINK = 3;

    public static final int CLICK_TYPE_IMAGE = 1;
    public static final int CLICK_TYPE_BUTTON = 2;

    public static final int CLOSE_DELAY_SECONDS = 5;
    public static final int SKIP_DELAY_SECONDS = 6;
    public static final int REWARD_DELAY_SECONDS = 4;

    /**
     * Counters start at 0 and change only when other code assigns them.
     */
    public static int maxTimes = 0;
    public static int splashTimes = 0;
    public static int bannerTimes = 0;
    public static int interstitialTimes = 0;
    public static int rewardVideoTimes = 0;
    public static int AD_FAIL_COUNT = 0;
    public static int ttSplashTimes = 0;
    public static int gdtSplashTimes = 0;
    public static int owSplashTimes = 0;
    public static int REWARD_COUNT = 0;
    public static int VIDEO_COUNT = 0;
    public static int ttBannerTimes = 0;
    public static int bdBannerTimes = 0;
    public static int gdtBannerTimes = 0;
    public static int GDT_REQUEST_COUNT = 0;
    public static int ttInterstitialTimes = 0;
    public static int gdtInterstitialTimes = 0;
    public static int TA_REQUEST_COUNT = 0;
    public static int mtgInterstitialTimes = 0;
    public static int INIT_FAIL_COUNT = 0;
    public static int bdInterstitialTimes = 0;
    public static int REPORT_FAIL_COUNT = 0;
    public static int RETRY_COUNT = 0;
    public static int mtgInterstitialVideoTimes = 0;
    public static int REWARD_GRANT_COUNT = 0;
    public static int ERROR_COUNT = 0;
    public static int CACHE_HIT_COUNT = 0;
    public static int CACHE_MISS_COUNT = 0;
    public static int SESSION_COUNT = 0;
    public static int bdRewardVideoTimes = 0;
    public static int PLAY_COUNT = 0;
    public static int IMPRESSION_COUNT = 0;
    public static int CONVERSION_COUNT = 0;
    public static int DAILY_COUNT = 0;

    /**
     * These per-kind counts start at 5, not 0.
     */
    public static int adCount = 5;
    public static int videoAdCount = 5;
    public static int interstitialAdCount = 5;
    public static int bannerAdCount = 5;

    /**
     * Flags start with mixed values. Several loading and enabled flags start true, while the
     * requested and shown flags start false. A reset must restore each flag's own starting value,
     * not set all of them to false.
     */
    public static boolean bannerRequested = true;
    public static boolean IS_BANNER_ENABLED = true;
    public static boolean IS_INTERSTITIAL_ENABLED = true;
    public static boolean IS_REWARD_ENABLED = true;
    public static boolean splashLoading = true;
    public static boolean IS_NATIVE_ENABLED = false;

    public static boolean ttSplashFailed = false;
    public static boolean bdSplashFailed = false;
    public static boolean IS_OFFLINE_MODE = false;

    public static boolean bannerLoading = true;
    public static boolean gdtBannerFailed = false;
    public static boolean ttBannerFailed = false;

    public static boolean bdBannerFailed = false;
    public static boolean IS_BD_ENABLED = false;
    public static boolean gdtInterstitialLoading = false;
    public static boolean ttInterstitialLoading = false;
    public static boolean IS_OW_ENABLED = true;
    public static boolean mtgInterstitialLoading = true;

    public static boolean IS_AUTO_LOAD = true;
    public static boolean bdInterstitialLoading = true;
    public static boolean IS_PRELOAD = true;
    public static boolean mtgInterstitialVideoLoading = true;

    public static boolean IS_SPLASH_SHOWN = false;
    public static boolean IS_BANNER_SHOWN = false;
    public static boolean IS_INTERSTITIAL_SHOWN = false;
    public static boolean IS_REWARD_SHOWN = false;
    public static boolean IS_VIDEO_SHOWN = false;
    public static boolean IS_INITIALIZED = false;
    public static boolean IS_LOADING = false;
    public static boolean IS_PAUSED = false;
    public static boolean IS_DISMISSED = false;
    public static boolean IS_CLICKED = false;
    public static boolean mtgInterstitialRequested = false;
    public static boolean IS_SKIPPED = false;
    public static boolean IS_ERROR = false;
    public static boolean IS_READY = false;
    public static boolean mtgInterstitialVideoRequested = false;
    public static boolean IS_INIT_SENT = false;

    public static boolean IS_SDK_READY = false;
    public static boolean IS_CONFIG_LOADED = false;
    public static boolean mtgRewardVideoLoading = false;

    public static boolean IS_LOCKED = false;
    public static boolean bdRewardVideoLoading = false;

    /**
     * Request flags, retry indexes and show counters that ADManager keeps per network.
     */
    public static boolean gdtSplashFailed = false;
    public static boolean owSplashFailed = false;
    public static boolean splashRequested = false;
    public static boolean taBannerFailed = false;
    public static boolean ttInterstitialRequested = false;
    public static boolean gdtInterstitialRequested = false;
    public static boolean bdInterstitialRequested = false;
    public static boolean selfInterstitialRequested = false;
    public static boolean ttRewardVideoRequested = false;
    public static boolean gdtRewardVideoRequested = false;
    public static boolean mtgRewardVideoRequested = false;
    public static boolean bdRewardVideoRequested = false;
    public static boolean ttVideoRequested = false;
    public static boolean ttRewardVideoLoading = false;
    public static boolean gdtRewardVideoLoading = false;
    public static boolean ttVideoLoading = false;
    public static boolean rewardVideoLoaded = false;
    public static int interstitialRetryIndex = 0;
    public static int rewardVideoRetryIndex = 0;
    public static int videoFallbackCount = 0;
    public static int selfInterstitialTimes = 0;
    public static int bdSplashTimes = 0;
    public static int taSplashTimes = 0;
    public static int taBannerTimes = 0;
    public static int taInterstitialTimes = 0;
    public static int owInterstitialTimes = 0;
    public static int owInterstitialVideoTimes = 0;
    public static int owRewardVideoTimes = 0;
    public static int ttRewardVideoTimes = 0;
    public static int gdtRewardVideoTimes = 0;
    public static int mtgRewardVideoTimes = 0;
    public static int ttVideoTimes = 0;
    public static int videoTimes = 0;
    public static String rewardVideoSource;
    public static String videoAdPlatform;


    // 广告范围类型
    public static double RANGE_TYPE_1;
    /**
     * RANGE_TYPE_1, RANGE_TYPE_2, RANGE_TYPE_3 and RANGE_TYPE_5 are the draw bounds in
     * AdSelector.pickAdByType. As doubles they start at 0.0. A bound of 0 makes every draw 0,
     * which picks the first entry whose running pr total is at least 0. RANGE_TYPE_7 to
     * RANGE_TYPE_10 are ints rather than doubles.
     */
    public static double RANGE_TYPE_2;
    public static double RANGE_TYPE_3;
    public static int gdtSplashFetchDelay;
    public static double RANGE_TYPE_5;
    public static int orientation;
    public static int RANGE_TYPE_7;
    public static int RANGE_TYPE_8;
    public static int RANGE_TYPE_9;
    public static int RANGE_TYPE_10;
    /**
     * Draw bound for AdSelector.pickAdByWeight. If it is 1.5 and the list's pr values sum to 1,
     * draws from 1 to 1.5 exceed every running total. That is about a third of draws, and they
     * take the uniform fallback instead.
     */
    public static double interstitialVideoWeight;


    /**
     * KEY_SPR is sp and KEY_STYPE is st. These values do not match the AdInfoData field names spr
     * and sType.
     */
    public static final String KEY_CODE = "code";
    public static final String KEY_MSG = "msg";
    public static final String KEY_YEAR = "year";
    public static final String KEY_MONTH = "month";
    public static final String KEY_DAY = "day";
    public static final String KEY_SDK_VERSION = "sv";
    public static final String KEY_PR = "pr";
    public static final String KEY_SPR = "sp";
    public static final String KEY_STYPE = "st";
    public static final String KEY_APP_KEY = "ak";
    public static final String KEY_C = "c";
    public static final String KEY_P = "p";
    public static final String KEY_TIMES = "times";
    public static final String KEY_CODE_ID = "codeid";

    public static final String KEY_INIT = "init";

    /**
     * These are compile-time constants, so their values are inlined into the URL initializers
     * below. Their place in the class therefore does not change the order of initialization.
     */
    private static final String HTTP_SCHEME = "https://";
    private static final String AD_SERVER_HOST = "ad.adserver.example:57588";
    private static final String AD_SERVER_HOST_DEBUG = "10.10.69.40:57588"; // 内网（测试环境）
    private static final String PATH_INIT_GET = "/init/get";
    private static final String PATH_INIT_LUNA = "/init/luna";
    private static final String PATH_ADC_GET = "/adc/get";
    private static final String PATH_ADC_GET_SIMPLE = "/adc/getSimple";
    private static final String PATH_ERROR_REPORT = "/report/errorReportNew";

    /**
     * Sent as version by AdApi.requestInit and AdApi.requestAdInfo. It is not final, so it can be
     * reassigned at run time.
     */
    public static String SDK_VERSION = "1.3.1"; // 配置当前SDK版本号

    public static String EXTRA_INFO = null;

    /**
     * Sent as appid by the init, ad-info and click report requests in AdApi, and written into
     * their log lines.
     */
    public static String APP_ID = "YOUR_APP_ID";

    /**
     * Release endpoints are built once, when the class is initialized. They are not final, and
     * AdApi reads the field on each call. Assigning one at run time therefore redirects the next
     * request.
     */
    public static String INIT_LUNA_URL = HTTP_SCHEME+ AD_SERVER_HOST +PATH_INIT_LUNA; // 初始化接口
    public static String INIT_URL =HTTP_SCHEME+ AD_SERVER_HOST +PATH_INIT_GET;
    public static String AD_INFO_SIMPLE_URL = HTTP_SCHEME+ AD_SERVER_HOST +PATH_ADC_GET_SIMPLE; // 获取广告信息
    public static String AD_INFO_URL = HTTP_SCHEME+ AD_SERVER_HOST +PATH_ADC_GET; // 获取广告信息

    /**
     * 测试环境
     */
    public static String INIT_LUNA_URL_DEBUG = HTTP_SCHEME+ AD_SERVER_HOST_DEBUG +PATH_INIT_LUNA; // 初始化接口
    /**
     * Used by AdApi when Logger.isDebug() returns true. These share their paths with the release
     * fields and differ only in host.
     */
    public static String AD_INFO_SIMPLE_URL_DEBUG = HTTP_SCHEME+ AD_SERVER_HOST_DEBUG +PATH_ADC_GET_SIMPLE; // 获取广告信息

    public static String ERROR_REPORT_URL_DEBUG = HTTP_SCHEME + AD_SERVER_HOST_DEBUG + PATH_ERROR_REPORT; // 错误上报
    public static String ERROR_REPORT_URL = HTTP_SCHEME + AD_SERVER_HOST + PATH_ERROR_REPORT; // 错误上报

    public static final String KEY_SAVE = "save";
}
