/*
 * Checks that AdManagerHolder sets up the TT SDK only once. Whichever of getAdManager or
 * getAdManagerSafe runs first fixes the app id, and a later call with another id returns that same
 * manager.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bytedance.sdk.openadsdk.TTAdManager;

import org.junit.Test;

public class AdManagerHolderTest extends SdkTestCase {

    private static String appId(TTAdManager ttAdManager) throws Exception {
        return (String) field(TTAdManager.class, "appId").get(ttAdManager);
    }

    @Test
    public void theTtSdkIsSetUpOnceWhicheverPathComesFirst() throws Exception {
        // Resetting the static sInit flag by reflection makes the holder behave as if nothing had
        // been set up.
        field(AdManagerHolder.class, "sInit").set(null, false);
        TTAdManager first = AdManagerHolder.getAdManager(activity, "first");
        assertSame(first, AdManagerHolder.getAdManagerSafe(activity, "second"));
        assertEquals("first", appId(first));

        field(AdManagerHolder.class, "sInit").set(null, false);
        AdManagerHolder.getAdManagerSafe(activity, "third");
        assertEquals("third", appId(AdManagerHolder.getAdManager(activity, "fourth")));
    }
}
