/*
 * Exercises showInterstitialAD and showInterstitialVAD across the positions kept in the type 3
 * list. Covered: show then dismiss for each network, falling back to a second gdt position, native
 * interstitials in a PopupWindow or in manager.initContainer, the onError then onNoAD path when
 * nothing loads, and the delayed interstitial video with its networks.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.renvelix.sdk.layout.TTNativeInterstitialView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class InterstitialTest extends SdkTestCase {

    @Test
    public void eachNetworkShowsAndDismisses() throws Exception {
        // Each position runs alone. shown > 0 holds because initSuccess sits at index 0, and the
        // show must also come before the dismiss.
        for (String position : new String[] {"tt-interstitial", "gdt-interstitial", "mtg-interstitial",
                "mtg-interstitial-video", "bd-interstitial"}) {
            freshSdk();
            keep(3, position);
            initSdk();

            manager.showInterstitialAD(activity, events);
            await(() -> events.has("onInteractionAdDismiss"));

            int shown = events.list.indexOf("onInteractionAdShow");
            assertTrue(position, shown > 0 && shown < events.list.indexOf("onInteractionAdDismiss"));
        }
    }

    @Test
    public void aSecondGdtPositionIsLoadedWithItsOwnIdsWhenTheFirstHasNoAd() throws Exception {
        keep(3, "gdt-interstitial");
        // A copy of the gdt-interstitial entry is added as gdt-interstitial-2 with p 4. The
        // original then gets an empty c and pr 0, so the first call reports a load and the second
        // call shows it.
        project().getJSONArray("codeid").getJSONObject(2).getJSONArray("code")
                .put(new JSONObject(entry("gdt-interstitial").toString()).put("c", "gdt-interstitial-2").put("p", 4));
        entry("gdt-interstitial").put("c", "").put("pr", 0);
        initSdk();

        manager.showInterstitialAD(activity, events);
        await(() -> events.has("onInteractionAdLoad"));
        manager.showInterstitialAD(activity, events);
        await(() -> events.has("onInteractionAdShow"));
    }

    @Test
    public void theNativeInterstitialsShowOverThePage() throws Exception {
        keep(3, "tt-native-interstitial");
        initSdk();
        manager.showInterstitialAD(activity, events);
        // The tt native interstitial shows as a PopupWindow. The test waits for its image to load,
        // then clicks the first child of its second child and expects the popup to close.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TTNativeInterstitialView view = (TTNativeInterstitialView) popup.getContentView();
        ImageView image = (ImageView) view.getChildAt(0);
        await(() -> image.getDrawable() != null);
        assertTrue(popup.isShowing());
        ((ViewGroup) view.getChildAt(1)).getChildAt(0).performClick();
        assertFalse(popup.isShowing());

        freshSdk();
        keep(3, "gdt-native-interstitial");
        initSdk();
        manager.showInterstitialAD(activity, events);
        // The gdt native interstitial goes into manager.initContainer instead. The click waits
        // until the container has a laid-out size, and after the click the container is GONE.
        await(() -> manager.initContainer.getChildCount() == 1);
        assertEquals(View.VISIBLE, manager.initContainer.getVisibility());
        assertTrue(manager.initContainer.getChildAt(0) instanceof NativeExpressADView);
        await(() -> manager.initContainer.getWidth() > 0 && manager.initContainer.getHeight() > 0);
        ((ViewGroup) manager.initContainer.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(View.GONE, manager.initContainer.getVisibility());
    }

    @Test
    public void nothingLoadedGivesNoAdOnceTheRetriesRunOut() throws Exception {
        keep(3, "tt-interstitial");
        // With an empty c, the first show reports onError:-1 within 300 ms. The next show gives
        // onNoAD.
        entry("tt-interstitial").put("c", "");
        initSdk();

        manager.showInterstitialAD(activity, events);
        idle(300);
        assertEquals(Arrays.asList("initSuccess", "onError:-1"), events.list);

        manager.showInterstitialAD(activity, events);
        assertTrue(events.has("onNoAD"));
    }

    @Test
    public void theInterstitialVideoShowsAfterTheDelay() throws Exception {
        keep(3, "mtg-interstitial-video", "ow-interstitial-video");
        initSdk();
        events.list.clear();

        // With a 1000 delay, nothing is recorded after 300 ms. The show and the dismiss come
        // later, in that order.
        manager.showInterstitialVAD(activity, events, 1000);
        idle(300);
        assertTrue(events.list.isEmpty());
        await(() -> events.has("onInteractionAdDismiss"));

        assertEquals(Arrays.asList("onInteractionAdShow", "onInteractionAdDismiss"), events.list.subList(0, 2));

        // each later call draws over its own two weights, so it shows the video again
        for (int call = 2; call <= 6; call++) {
            // Clearing the list before each zero-delay call means onInteractionAdShow must be its
            // first event, and the dismiss must arrive within 300 ms.
            events.list.clear();
            manager.showInterstitialVAD(activity, events, 0);
            idle(300);
            assertTrue("call " + call + ": " + events.list,
                    events.list.indexOf("onInteractionAdShow") == 0 && events.has("onInteractionAdDismiss"));
        }
    }

    @Test
    public void theInterstitialVideoShowsWithOneOfItsNetworksAndIsNoAdWithNeither() throws Exception {
        keep(3, "mtg-interstitial-video");
        initSdk();
        manager.showInterstitialVAD(activity, events, 0);
        await(() -> events.has("onInteractionAdDismiss"));

        freshSdk();
        // With only tt-interstitial kept, showInterstitialVAD has no video network and reports
        // onNoAD before it returns.
        keep(3, "tt-interstitial");
        initSdk();
        manager.showInterstitialVAD(activity, events, 0);
        assertEquals(Arrays.asList("initSuccess", "onNoAD"), events.list);
    }
}
