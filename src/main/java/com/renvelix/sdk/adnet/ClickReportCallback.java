/*
 * Receives the asynchronous result of AdApi.reportAdClick and only logs it: either the failure
 * message or the whole response body.
 */
package com.renvelix.sdk.adnet;

import com.renvelix.sdk.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class ClickReportCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        Logger.debug("clickRepo onFailure:" + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the entire body into memory and closes it, so the response is released
        // after logging.
        Logger.info("clickRepo onResponse：" + response.body().string());
    }
}
