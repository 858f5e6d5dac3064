/*
 * Tests the full-screen video and the reward video through showVideoAD and showRewardVideoAD,
 * checking the callback order recorded in the shared events list. Clearing the list after initSdk
 * removes the init callbacks from the check. The cases cover the full show, complete and close
 * cycle with its reload, a denied storage permission, the reward from each network, and running
 * out of retries.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.renvelix.sdk.entity.AdConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class VideoTest extends SdkTestCase {

    @Test
    public void theFullScreenVideoShowsCompletesClosesAndReloads() throws Exception {
        initSdk();
        events.list.clear();

        manager.showVideoAD(activity, events);
        await(() -> events.has("onFullScreenVideoCached"));

        // After onAdClose the video is loaded and cached again, so the list ends with the reload's
        // two callbacks.
        assertEquals(Arrays.asList("onAdShow", "onVideoComplete", "onAdClose", "onFullScreenVideoAdLoad",
                "onFullScreenVideoCached"), events.list);

        // the reload's timer finds the video loaded, whatever the reward video's retries
        AdConfig.adCount = 0;
        // The timeout task is run directly instead of waiting for its timer; if onNoAD stays
        // absent, the task found the reloaded video.
        new TTVideoTimeoutTask(manager, manager.findAdByType(manager.videoAdList, 1)).run();
        assertFalse(events.has("onNoAD"));
    }

    @Test
    public void withoutPermissionNoVideoLoadsAndTheRewardVideoEndsInNoAd() throws Exception {
        // The permission is denied before init, so no video loads and showVideoAD produces no
        // onAdShow.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        keep(3, "tt-interstitial");
        keep(5, "tt-reward-video", "gdt-reward-video");
        entry("tt-reward-video").put("pr", 0);
        // The pr values put gdt ahead of tt for the reward video.
        entry("gdt-reward-video").put("pr", 100);
        initSdk();
        events.list.clear();

        manager.showVideoAD(activity, events);
        idle(300);
        assertFalse(events.has("onAdShow"));

        // The third call is expected to run out of retries and report onNoAD with code -2.
        for (int call = 1; call <= 3; call++) {
            manager.showRewardVideoAD(activity, events);
        }
        assertTrue(events.has("onNoAD:-2"));
    }

    @Test
    public void eachNetworksRewardVideoEndsInTheReward() throws Exception {
        for (String position : new String[] {"tt-reward-video", "gdt-reward-video", "mtg-reward-video", "bd-reward-video"}) {
            freshSdk();
            keep(5, position);
            initSdk();

            manager.showRewardVideoAD(activity, events);
            await(() -> events.has("onRewardVerify:true"));

            // The first and last index of the reward callback match only if it arrived exactly
            // once, giving 1; a second delivery would make the span larger.
            assertEquals(position, 1, events.list.lastIndexOf("onRewardVerify:true") - events.list.indexOf("onRewardVerify:true") + 1);
        }
    }

    @Test
    public void noRewardVideoReadyGivesNoAdOnceTheRetriesRunOut() throws Exception {
        keep(5, "tt-reward-video");
        // An empty c makes the load fail, so the first call produces no callback and the second
        // reports onNoAD:-2.
        entry("tt-reward-video").put("c", "");
        initSdk();

        manager.showRewardVideoAD(activity, events);
        idle(300);
        // The list was not cleared after init, so initSuccess is its only entry.
        assertEquals(Arrays.asList("initSuccess"), events.list);

        manager.showRewardVideoAD(activity, events);
        assertTrue(events.has("onNoAD:-2"));
    }
}
