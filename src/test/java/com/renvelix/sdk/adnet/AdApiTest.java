/*
 * Sends each AdApi request to the test server and checks the exact request line received and the
 * bodies returned. The AdConfig statics are set first because the requests build their query
 * strings from them. Bodies stores each answer's body, or "failure", in arrival order. Each await
 * waits for the list to grow, which fixes the order of the first three entries in server.received.
 */
package com.renvelix.sdk.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvelix.sdk.SdkTestCase;
import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AdApiTest extends SdkTestCase {

    /** Keeps each answer's body. */
    private static class Bodies implements Callback {
        final List<String> list = new ArrayList<>();

        @Override
        public void onFailure(Call call, IOException e) {
            list.add("failure");
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // An okhttp response body can be read only once, so it is kept as a string here.
            list.add(response.body().string());
        }
    }

    @Test
    public void requestsReachTheServerWithTheirQueries() throws Exception {
        AdConfig.APP_ID = APP;
        AdConfig.PROJECT_ID = PROJECT;
        AdConfig.PACKAGE_NAME = "com.renvelix.sdk";
        Bodies bodies = new Bodies();

        AdApi.requestInit(bodies);
        await(() -> bodies.list.size() == 1);
        AdApi.requestAdInfo("splash-1", bodies);
        await(() -> bodies.list.size() == 2);
        AdApi.requestFixedAdInfo("own-interstitial", bodies);
        await(() -> bodies.list.size() == 3);
        // reportAdClick takes no callback, so only its arrival at the server counts: five requests
        // received, while bodies reaches four with the error report's answer.
        AdApi.reportAdClick("own-interstitial", 7, 3, 2);
        AdApi.reportError("[\"a & b\"]", bodies);
        // The click and the error report may reach the server in either order, so both are later
        // checked with contains rather than by index.
        await(() -> bodies.list.size() == 4 && server.received.size() == 5);

        assertEquals("GET /init/luna?appid=renvelix-demo&projectid=1001&version=1.3.1&packageName=com.renvelix.sdk", server.received.get(0));
        assertEquals("GET /adc/getSimple?appid=renvelix-demo&version=1.3.1&codeid=splash-1&projectid=1001", server.received.get(1));
        assertEquals("GET /ad/getAd?appid=renvelix-demo&projectid=1001&codeid=own-interstitial", server.received.get(2));
        // The arguments 7, 3, 2 show up as adid=7, ctype=3 and reporttype=2, so the last two
        // appear in the query in reverse order.
        assertTrue(server.received.contains("GET /report/adReport?appid=renvelix-demo&projectid=1001&codeid=own-interstitial&adid=7&reporttype=2&ctype=3"));
        // The data value is URL-encoded: the quote becomes %22, the space %20 and the ampersand
        // %26.
        assertTrue(server.received.contains("POST /report/errorReportNew data=%5B%22a%20%26%20b%22%5D"));
        // The getSimple answer parses into 3 ads of ad type 2.
        List<AdInfoData> splash = AdDataParser.parseAdList(bodies.list.get(1));
        assertEquals(3, splash.size());
        assertEquals(2, splash.get(0).getAdType());
        // The error report's answer body is {"suc":1}.
        assertEquals("{\"suc\":1}", bodies.list.get(3));
    }
}
