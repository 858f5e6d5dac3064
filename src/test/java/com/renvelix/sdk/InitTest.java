/*
 * Tests ADManager.init and the permission handling against the local server. Covered: the init
 * request, maxTimes, per-type lists sorted by level, failure messages and the automatic retry, the
 * no-network path, and the permission dialog and its result. Each test edits the server's project
 * data before calling init, then reads the recorded events and requests.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.FrameLayout;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

public class InitTest extends SdkTestCase {

    @Test
    public void initFetchesTheConfigAndSortsEachListByLevel() throws Exception {
        // With p set to 9, tt-banner must sort last of the five banner entries, which is what the
        // index 4 check expects.
        entry("tt-banner").put("p", 9);

        initSdk();

        assertEquals("GET /init/luna?appid=renvelix-demo&projectid=1001&version=1.3.1&packageName=com.renvelix.sdk",
                server.received.get(0));
        assertEquals(20, AdConfig.maxTimes);
        assertEquals(5, manager.bannerAdList.size());
        assertEquals("tt-banner", ((AdInfoData) manager.bannerAdList.get(4)).getAdPosId());
        // Levels must never decrease along the list. Starting previous at 0 also requires that no
        // level is negative.
        int previous = 0;
        for (Object ad : manager.interstitialAdList) {
            assertTrue(((AdInfoData) ad).getAdLevel() >= previous);
            previous = ((AdInfoData) ad).getAdLevel();
        }
        assertEquals(Arrays.asList("initSuccess"), events.list);
    }

    @Test
    public void initFailsWithTheServersMessageAnAnswerItCannotReadOrWithoutNetwork() throws Exception {
        // The server does not know project 9999, so init fails with the server's own message.
        manager.init(APP, "9999", events);
        await(() -> !events.list.isEmpty());
        assertEquals(Arrays.asList("initFail:unknown appid or projectid"), events.list);
        // a few seconds later it asks again
        await(() -> events.list.size() == 2);
        assertEquals(server.received.get(0), server.received.get(1));

        freshSdk();
        // Without times the answer cannot be read, and the failure text begins with the
        // JSONException.
        project().remove("times");
        manager.init(APP, PROJECT, events);
        await(() -> !events.list.isEmpty());
        assertTrue(events.list.get(0), events.list.get(0).startsWith("initFail:org.json.JSONException"));

        events.list.clear();
        server.received.clear();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, init reports its failure before it returns and sends no request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        manager.init(APP, PROJECT, events);
        assertEquals(Arrays.asList("initFail:no NetworkConnected"), events.list);
        assertTrue(server.received.isEmpty());
    }

    @Test
    public void checkPermissionAsksForWhatIsNotGranted() {
        // The base setup grants both permissions, so the first check passes without asking.
        assertTrue(manager.checkPermission());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(manager.checkPermission());
        // Only the denied permission is requested, under ADManager.requestCode. READ_PHONE_STATE
        // stays granted.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(ADManager.requestCode, request.requestCode);
        assertEquals(Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        assertEquals(PackageManager.PERMISSION_GRANTED, activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE));
    }

    @Test
    public void permissionsDeniedInTheDialogOpenTheSettingsGrantedOnesEnableTheAds() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(manager.checkPermission());
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity).clearNextStartedActivities();

        // A denial in the dialog opens the app details settings. After a grant, the same callback
        // starts nothing, and a tt-banner then loads into a container.
        manager.onRequestPermissionsResult(ADManager.requestCode, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        manager.onRequestPermissionsResult(ADManager.requestCode, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(activity).getNextStartedActivity());
        keep(1, "tt-banner");
        manager.init(APP, PROJECT, events);
        await(() -> events.has("initSuccess"));
        FrameLayout container = new FrameLayout(activity);
        manager.showBannerAD(activity, container, events);
        await(() -> container.getChildCount() == 1);
    }
}
