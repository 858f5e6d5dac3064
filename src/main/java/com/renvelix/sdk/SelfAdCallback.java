/*
 * OkHttp callback for the self-run interstitial request. It parses the response JSON into the
 * manager's click URL, open type, interstitial URL, id and code, and reports an event for that ad.
 * It then posts SelfAdUiRunnable to the activity's UI thread to preload the self interstitial.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.renvelix.sdk.adnet.AdApi;

class SelfAdCallback implements Callback {

        final ADManager manager;

        SelfAdCallback(ADManager manager) {
            this.manager = manager;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Logger.error("initSelfIadData onFailure: " + e.toString());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // onResponse runs on an OkHttp background thread, so the body is read here and the UI
            // work is posted afterwards.
            String string = response.body().string();
            Logger.debug("initSelfIadData onResponse:" + string);
            if (TextUtils.isEmpty(string)) {
                return;
            }
            // Fields are assigned in order, so a missing key throws midway: earlier fields stay
            // updated, later ones keep their old values and the report is skipped.
            try {
                JSONObject rootJson = new JSONObject(string);
                manager.clickUrl = rootJson.getString("download");
                manager.openType = rootJson.getString("opentype");
                manager.interstitialUrl = rootJson.getString("url");
                manager.adId = rootJson.getInt("id");
                manager.adCode = rootJson.getString("codeid");
                AdApi.reportAdClick(manager.adCode, manager.adId, 3, 0);
            } catch (JSONException e) {
                Logger.error("initSelfIadData JSONException :" + e.toString());
            }
            // Posted even when parsing failed or threw, so the preload then uses whatever values
            // the manager already held.
            ADManager.activity.runOnUiThread(new SelfAdUiRunnable(this));
        }
    }
