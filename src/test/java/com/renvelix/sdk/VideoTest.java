package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class VideoTest extends SdkTestCase {

    @Test
    public void theFullScreenVideoShowsCompletesClosesAndReloads() throws Exception {
        initSdk();
        events.list.clear();

        manager.showVideoAD(activity, events);
        await(() -> events.has("onFullScreenVideoCached"));

        assertEquals(Arrays.asList("onAdShow", "onVideoComplete", "onAdClose", "onFullScreenVideoAdLoad",
                "onFullScreenVideoCached"), events.list);
    }

    @Test
    public void eachNetworksRewardVideoEndsInTheReward() throws Exception {
        for (String position : new String[] {"tt-reward-video", "gdt-reward-video", "mtg-reward-video", "bd-reward-video"}) {
            freshSdk();
            keep(5, position);
            initSdk();

            manager.showRewardVideoAD(activity, events);
            await(() -> events.has("onRewardVerify:true"));

            assertEquals(position, 1, events.list.lastIndexOf("onRewardVerify:true") - events.list.indexOf("onRewardVerify:true") + 1);
        }
    }

    @Test
    public void noRewardVideoReadyGivesNoAdOnceTheRetriesRunOut() throws Exception {
        keep(5, "tt-reward-video");
        entry("tt-reward-video").put("c", "");
        initSdk();

        manager.showRewardVideoAD(activity, events);
        idle(300);
        assertEquals(Arrays.asList("initSuccess"), events.list);

        manager.showRewardVideoAD(activity, events);
        assertTrue(events.has("onNoAD:-2"));
    }
}
