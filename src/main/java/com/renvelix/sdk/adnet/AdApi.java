/*
 * Sends the SDK's HTTP calls to the ad server with OkHttp: an init request, two ad-info lookups,
 * an error report and a click report, plus a local network check. Each request method builds its
 * URL from static AdConfig fields read at call time, so AdConfig must be filled before the first
 * call. Logger.isDebug() selects the debug or release base URL for init, ad info and the error
 * report. Every call is enqueued asynchronously on a new OkHttpClient and returns at once. Results
 * reach the caller's Callback on an OkHttp worker thread, except click reports, which go to
 * ClickReportCallback.
 */
package com.renvelix.sdk.adnet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renvelix.sdk.Logger;
import com.renvelix.sdk.entity.AdConfig;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AdApi {


    /**
     * GET with appid, projectid, version and packageName in the query. An AdConfig field that was
     * never set is concatenated as the text null. The log line repeats the query without the host.
     */
    public static void requestInit(Callback callback){
        OkHttpClient okHttpClient = new OkHttpClient();
        String url = Logger.isDebug()?AdConfig.INIT_LUNA_URL_DEBUG+"?appid="+AdConfig.APP_ID+"&projectid="+AdConfig.PROJECT_ID+"&version="+AdConfig.SDK_VERSION+"&packageName="+AdConfig.PACKAGE_NAME:
                AdConfig.INIT_LUNA_URL+"?appid="+AdConfig.APP_ID+"&projectid="+AdConfig.PROJECT_ID+"&version="+AdConfig.SDK_VERSION+"&packageName="+AdConfig.PACKAGE_NAME;
        Logger.info("init Url:?appid="+AdConfig.APP_ID+"&projectid="+AdConfig.PROJECT_ID+"&version="+AdConfig.SDK_VERSION+"&packageName="+AdConfig.PACKAGE_NAME);
        Request init = new Request.Builder()
                .url(url)
                .get()
                .build();

        Call initCall = okHttpClient.newCall(init);
        initCall.enqueue(callback);
    }


    /**
     * Same GET pattern as requestInit, but for one code id. codeid goes into the query as given,
     * so a null codeid also becomes the text null.
     */
    public static void requestAdInfo(String codeid, Callback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        String url = Logger.isDebug()?AdConfig.AD_INFO_SIMPLE_URL_DEBUG+"?appid="+AdConfig.APP_ID+"&version="+AdConfig.SDK_VERSION+"&codeid="+codeid+"&projectid="+AdConfig.PROJECT_ID:
                AdConfig.AD_INFO_SIMPLE_URL+"?appid="+AdConfig.APP_ID+"&version="+AdConfig.SDK_VERSION+"&codeid="+codeid+"&projectid="+AdConfig.PROJECT_ID;
        Logger.info("adinfo Url:?appid="+AdConfig.APP_ID+"&version="+AdConfig.SDK_VERSION+"&codeid="+codeid+"&projectid="+AdConfig.PROJECT_ID);
        Request adinfo = new Request.Builder()
                .url(url)
                .get()
                .build();

        Call adinfoCall = okHttpClient.newCall(adinfo);
        adinfoCall.enqueue(callback);
    }

    /**
     * The base is a fixed literal, so unlike requestAdInfo the debug flag has no effect here, and
     * no version parameter is sent.
     */
    public static void requestFixedAdInfo(String codeId, Callback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        String url = "https://ad.adserver.example:57588/ad/getAd"+"?appid="+AdConfig.APP_ID+"&projectid="+AdConfig.PROJECT_ID+"&codeid="+codeId;
        Logger.info("adinfo Url:?appid="+AdConfig.APP_ID+"&codeid="+codeId+"&projectid="+AdConfig.PROJECT_ID);
        Request adinfo = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call adinfoCall = okHttpClient.newCall(adinfo);
        adinfoCall.enqueue(callback);
    }
    /**
     * Posts msg as the single form field data. FormBody URL-encodes the value, so the caller does
     * not escape msg. Only the target URL depends on the debug flag.
     */
    public static void reportError(String msg, Callback callback) {
        String url = Logger.isDebug()?AdConfig.ERROR_REPORT_URL_DEBUG:AdConfig.ERROR_REPORT_URL;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request err = new Request.Builder()
                .url(url)
                .header("Content-Type","application/x-www-form-urlencoded")
                .post(
                        new FormBody.Builder()
                                .add("data", msg)
                                .build())
                        .build();
        okHttpClient.newCall(err).enqueue(callback);
    }


    /**
     * There is no caller callback, so the outcome only reaches the log through
     * ClickReportCallback. adid, ctype and reporttype are appended as decimal numbers.
     */
    public static void reportAdClick(String adcode, int adid, int ctype, int reporttype) {
        OkHttpClient okHttpClient = new OkHttpClient();
        String path = "https://ad.adserver.example:57588/report/adReport";
        String url = path + "?appid=" + AdConfig.APP_ID
                + "&projectid=" + AdConfig.PROJECT_ID
                + "&codeid=" + adcode
                + "&adid=" + adid
                + "&reporttype=" + reporttype
                + "&ctype=" + ctype;
        Request clickRe = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call adinfoCall = okHttpClient.newCall(clickRe);
        adinfoCall.enqueue(new ClickReportCallback());
    }


    /**
     * Returns false when there is no connectivity service or no active network. A network that is
     * still connecting counts as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
