/*
 * Tests the splash flow: each case picks which positions are kept, inits the SDK, calls
 * showSplashAD on a new FrameLayout added to the activity, and waits for onADDismissed. The Events
 * instance records every callback in order, and its onAdShow override also records how many views
 * the container held at that moment. The container field is replaced on every showSplash call, so
 * checks after a second show read the newest container.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.renvelix.sdk.entity.AdInfoData;

import org.junit.Test;

import java.util.Arrays;

public class SplashTest extends SdkTestCase {

    private FrameLayout container;
    /**
     * Starts at -1, so if onAdShow never fires the assertion expecting 1 still fails.
     */
    private int childrenAtShow = -1;

    private final Events splash = new Events() {
        @Override
        public void onAdShow() {
            super.onAdShow();
            // The network must already have placed its view in the container when it reports the
            // show, so the tests expect 1 here and 0 after dismissal.
            childrenAtShow = container.getChildCount();
        }
    };

    private void showSplash(int count) throws Exception {
        container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(-1, -1));
        manager.showSplashAD(activity, container, splash, count);
    }

    @Test
    public void eachNetworkShowsInTheContainerThenDismisses() throws Exception {
        for (String position : new String[] {"tt-splash", "gdt-splash", "bd-splash"}) {
            // Resetting the SDK and clearing the list on each round means each position is the
            // only one kept and is judged only by its own callbacks.
            freshSdk();
            splash.list.clear();
            keep(2, position);
            initSdk();

            showSplash(0);
            await(() -> splash.has("onADDismissed"));
            // its load timer then finds it shown, even with no attempts left
            AdInfoData ad = (AdInfoData) manager.splashAdList.get(0);
            (position.startsWith("tt") ? new TtSplashTimeoutTask(manager, ad)
                    : position.startsWith("gdt") ? new GDTSplashTimeoutTask(manager, ad) : new BdSplashTimeoutTask(manager, ad)).run();

            // The position is the assertion message, so a failure names the network that broke.
            assertEquals(position, Arrays.asList("onAdShow", "onADDismissed"), splash.list);
            assertEquals(position, 1, childrenAtShow);
            assertEquals(position, 0, container.getChildCount());
        }
    }

    @Test
    public void aNetworkThatTimesOutHandsOverToTheNextByPriority() throws Exception {
        keep(2, "tt-splash", "gdt-splash", "bd-splash");
        // The tt entry has an empty c and the highest pr, so it is tried first and fails with
        // onError:-1. Only one of the two pr 0 entries may then show, since a single onAdShow is
        // expected.
        entry("tt-splash").put("c", "").put("pr", 100);
        entry("gdt-splash").put("pr", 0);
        entry("bd-splash").put("pr", 0);
        initSdk();

        showSplash(3);
        await(() -> splash.has("onADDismissed"));

        assertEquals(Arrays.asList("onError:-1", "onAdShow", "onADDismissed"), splash.list);
    }

    @Test
    public void noSplashOnceTheDailyCapIsReached() throws Exception {
        keep(2, "tt-splash");
        // A times value of 1 caps the splash at one a day, so the second show must give onNoAD and
        // add no view.
        project().put("times", 1);
        initSdk();
        showSplash(3);
        await(() -> splash.has("onADDismissed"));
        splash.list.clear();

        showSplash(3);
        // A fixed idle replaces await because no dismissal is expected; it leaves time for any
        // late callback to show up in the list.
        idle(500);

        assertEquals(Arrays.asList("onNoAD"), splash.list);
        assertEquals(0, container.getChildCount());
    }
}
