package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Test;

import java.util.Arrays;

public class SplashTest extends SdkTestCase {

    private FrameLayout container;
    private int childrenAtShow = -1;

    private final Events splash = new Events() {
        @Override
        public void onAdShow() {
            super.onAdShow();
            childrenAtShow = container.getChildCount();
        }
    };

    private void showSplash() throws Exception {
        container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(-1, -1));
        manager.showSplashAD(activity, container, splash, 3);
    }

    @Test
    public void eachNetworkShowsInTheContainerThenDismisses() throws Exception {
        for (String position : new String[] {"tt-splash", "gdt-splash", "bd-splash"}) {
            freshSdk();
            splash.list.clear();
            keep(2, position);
            initSdk();

            showSplash();
            await(() -> splash.has("onADDismissed"));

            assertEquals(position, Arrays.asList("onAdShow", "onADDismissed"), splash.list);
            assertEquals(position, 1, childrenAtShow);
            assertEquals(position, 0, container.getChildCount());
        }
    }

    @Test
    public void aNetworkThatTimesOutHandsOverToTheNextByPriority() throws Exception {
        keep(2, "tt-splash", "gdt-splash", "bd-splash");
        entry("tt-splash").put("c", "").put("pr", 100);
        entry("gdt-splash").put("pr", 0);
        entry("bd-splash").put("pr", 0);
        initSdk();

        showSplash();
        await(() -> splash.has("onADDismissed"));

        assertEquals(Arrays.asList("onError:-1", "onAdShow", "onADDismissed"), splash.list);
    }

    @Test
    public void noSplashOnceTheDailyCapIsReached() throws Exception {
        keep(2, "tt-splash");
        project().put("times", 1);
        initSdk();
        showSplash();
        await(() -> splash.has("onADDismissed"));
        splash.list.clear();

        showSplash();
        idle(500);

        assertTrue(splash.list.isEmpty());
        assertEquals(0, container.getChildCount());
    }
}
