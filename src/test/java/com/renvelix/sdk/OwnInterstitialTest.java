/*
 * Tests the own interstitial, kept alone in the type 3 list. show writes opentype and download
 * into the project's ads entry, inits, waits for manager.selfInterstitialLayout and shows it.
 * Clicking child 1 of the layout's first child opens a page, a browser or a download; child 2
 * closes the ad. Checks cover the started intents and the requests the server received.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class OwnInterstitialTest extends SdkTestCase {
    private static final String PAGE = "https://ad.adserver.example:57588/www/landing.html";
    private static final String FILE = "https://ad.adserver.example:57588/www/demo.apk";

    /** Inits with the own interstitial opening {@code download} as {@code opentype}, and shows it. */
    private ViewGroup show(String opentype, String download) throws Exception {
        keep(3, "own-interstitial");
        project().getJSONObject("ads").getJSONObject("own-interstitial").put("opentype", opentype).put("download", download);
        initSdk();
        // showInterstitialAD is called only once the preload has built selfInterstitialLayout, so
        // the visibility check has a layout to read.
        await(() -> manager.selfInterstitialLayout != null);
        manager.showInterstitialAD(activity, events);
        idle(100);
        assertEquals(View.VISIBLE, manager.selfInterstitialLayout.getVisibility());
        assertTrue(events.has("onInteractionAdShow"));
        return (ViewGroup) manager.selfInterstitialLayout.getChildAt(0);
    }

    /**
     * Collects the received requests that start with GET and the path, walking a copy of the list.
     */
    private List<String> requests(String path) {
        List<String> found = new ArrayList<>();
        for (String request : new ArrayList<>(server.received)) {
            if (request.startsWith("GET " + path)) {
                found.add(request);
            }
        }
        return found;
    }

    @Test
    public void aClickOpensThePageOrTheBrowser() throws Exception {
        show("url", PAGE).getChildAt(1).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(JumpActicity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAGE, page.getStringExtra("url"));

        freshSdk();
        show("browser", PAGE).getChildAt(1).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(PAGE, browser.getDataString());
        // The browser click also hides the layout.
        assertEquals(View.GONE, manager.selfInterstitialLayout.getVisibility());
    }

    @Test
    public void aClickStartsOneDownloadAtATime() throws Exception {
        View ad = show("file", FILE).getChildAt(1);
        // The second click comes while the download runs, so it only toasts, and one apk request
        // is made.
        ad.performClick();
        ad.performClick();
        assertEquals("正在下载", ShadowToast.getTextOfLatestToast());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(activity).getNextStartedActivity().getType());
        assertEquals(1, requests("/www/demo.apk").size());
        // every click is reported, the one that only toasts too
        await(() -> requests("/report/adReport?appid=renvelix-demo&projectid=1001&codeid=own-interstitial&adid=7&reporttype=2").size() == 2);
    }

    @Test
    public void theCloseButtonHidesItAndLoadsTheNext() throws Exception {
        show("url", PAGE).getChildAt(2).performClick();

        assertEquals(View.GONE, manager.selfInterstitialLayout.getVisibility());
        assertTrue(events.has("onInteractionAdDismiss"));
        // A second getAd request after the close shows the next own ad being fetched. The first
        // one came from the preload.
        await(() -> requests("/ad/getAd").size() == 2);
    }
}
