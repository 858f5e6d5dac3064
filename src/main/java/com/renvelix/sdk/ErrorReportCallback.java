/*
 * Handles the HTTP reply to an error-log upload made by AdReporter. A failed call is only logged;
 * a JSON reply whose "suc" is 1 resets adManager.errorLog to an empty array.
 */
package com.renvelix.sdk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ErrorReportCallback implements Callback {
    final AdReporter reporter;

    ErrorReportCallback(AdReporter adReporter) {
        this.reporter = adReporter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.error("errRepo onFailure:" + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String result = response.body().string();
        Logger.error("数据上报返回：" + result);
        try {
            JSONObject json = new JSONObject(result);
            // A body that is not JSON, or a "suc" that is missing or not a number, throws
            // JSONException, which is caught below, so errorLog is kept.
            if (json.getInt("suc") == 1) {
                reporter.adManager.errorLog = new JSONArray("[]");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
