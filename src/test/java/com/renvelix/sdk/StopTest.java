/*
 * Tests what manager.onStop keeps and sends: the splash counters written to a file on external
 * storage and read back by the next init, and the error log posted to AdConfig.ERROR_REPORT_URL.
 * restart runs onStop, freshSdk and initSdk in that order, because the counters the next init
 * reads are the ones onStop saved. The counters are read through the static AdConfig fields after
 * each init.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.FrameLayout;

import com.renvelix.adserver.AdServer;
import com.renvelix.sdk.entity.AdConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StopTest extends SdkTestCase {

    private void showSplash() throws Exception {
        manager.showSplashAD(activity, new FrameLayout(activity), events, 3);
        await(() -> events.has("onADDismissed"));
    }

    /** Stops the app, starts it again as a new process and inits. */
    private void restart() throws Exception {
        manager.onStop();
        freshSdk();
        initSdk();
    }

    @Test
    public void countersSavedOnStopAreReadBackTheSameDayBySameVersion() throws Exception {
        keep(2, "tt-splash");
        initSdk();
        showSplash();
        // One dismissed splash counts as 1.
        assertEquals(1, AdConfig.splashTimes);

        restart();
        assertEquals(1, AdConfig.splashTimes);
        assertEquals(1, AdConfig.ttSplashTimes);

        // The saved file sits in external storage, named APP + PROJECT + "adtime".
        File saved = new File(Environment.getExternalStorageDirectory(), APP + PROJECT + "adtime");
        JSONObject stats = new JSONObject(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        int day = stats.getJSONObject("save").getInt("day");
        // Moving the saved day by one (down when above 15, up otherwise, e.g. 20 becomes 19 and 3
        // becomes 4) keeps it a valid day of the month. The counters then count as another day's,
        // so the next init starts them at 0.
        stats.getJSONObject("save").put("day", day > 15 ? day - 1 : day + 1);
        Files.write(saved.toPath(), stats.toString().getBytes(StandardCharsets.UTF_8));
        freshSdk();
        initSdk();
        assertEquals(0, AdConfig.splashTimes);

        showSplash();
        // With the version changed before the restart, the counter of 1 saved by the previous
        // splash is not read back.
        manager.setVer("1.3.2");
        restart();
        assertEquals(0, AdConfig.splashTimes);
    }

    @Test
    public void theErrorLogIsUploadedAndClearedOnceTheServerTakesIt() throws Exception {
        initSdk();
        int recorded = manager.errorLog.length();
        assertTrue(recorded > 0);

        // This URL reaches the test server's port, but at a path that does not accept the report,
        // so the log must keep all its entries.
        AdConfig.ERROR_REPORT_URL = "https://ad.adserver.example:" + AdServer.PORT + "/report/elsewhere";
        manager.onStop();
        await(() -> server.received.toString().contains("POST /report/elsewhere"));
        // Waiting a little after the POST arrives gives the answer time to be handled before
        // checking that the log was not cleared.
        idle(300);
        assertEquals(recorded, manager.errorLog.length());

        AdConfig.ERROR_REPORT_URL = AdServer.ERROR_REPORT_URL;
        manager.onStop();
        await(() -> manager.errorLog.length() == 0);
        String post = server.received.get(server.received.size() - 1);
        assertTrue(post.startsWith("POST /report/errorReportNew data="));
        // The body is data= followed by a URL-encoded JSON array with one element per recorded
        // entry; each element is itself a JSON string.
        JSONArray uploaded = new JSONArray(URLDecoder.decode(post.substring(post.indexOf('=') + 1), "UTF-8"));
        assertEquals(recorded, uploaded.length());
        JSONObject first = new JSONObject(uploaded.getString(0));
        assertEquals(APP, first.getString("appid"));
        // Each entry carries the SDK version 1.3.1, the same value the requests in AdApiTest send
        // as version.
        assertEquals("1.3.1", first.getString("sdkVer"));
    }
}
