/*
 * Base class for the Robolectric SDK tests. freshSdk runs before each test: it starts the local
 * AdServer once per process and records the first values of AdConfig's and Logger's static fields.
 * It then reloads stubs/adserver.json into the server, waits out the OkHttp threads, drops the
 * previous ADManager singleton and its timer, restores the recorded statics, and builds a new host
 * Activity and manager. Tests shape the server data with project, keep and entry, call initSdk,
 * and turn the main looper with await and idle while Events records each callback by name.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;

import android.support.v4.content.FileProvider;

import com.renvelix.adserver.AdServer;
import com.renvelix.sdk.adnet.StatReporter;
import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.interfaces.BannerAdListener;
import com.renvelix.sdk.interfaces.InitListener;
import com.renvelix.sdk.interfaces.InteractionAdListener;
import com.renvelix.sdk.interfaces.RewardAdListener;
import com.renvelix.sdk.interfaces.SplashAdListener;
import com.renvelix.sdk.interfaces.VideoADListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.Callable;

/**
 * Each test starts with the SDK as a fresh app process has it: the ad-server stand-in serving
 * stubs/adserver.json, AdConfig and Logger at their first values, no ADManager yet, storage mounted,
 * the permissions granted and a host activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {
    /**
     * These are the app id and project id that the server data is keyed by; project reads data
     * with these same keys.
     */
    protected static final String APP = "renvelix-demo";
    protected static final String PROJECT = "1001";

    /**
     * Static, so one server serves every test in the process. freshSdk creates it only while it is
     * null.
     */
    protected static AdServer server;
    /**
     * Maps each static, non-final field of AdConfig and Logger to the value it had before any test
     * changed it.
     */
    private static final Map<Field, Object> firstValues = new HashMap<>();

    protected Activity activity;
    protected ADManager manager;
    /**
     * Shared through the whole test. freshSdk clears its list, so a test that calls freshSdk again
     * starts with no events.
     */
    protected final Events events = new Events();

    @Before
    public void freshSdk() throws Exception {
        // The values are captured only on the first call, so they stay the load-time values rather
        // than ones a later test set.
        if (server == null) {
            server = new AdServer(new File("stubs"));
            for (Class<?> type : new Class<?>[] {AdConfig.class, Logger.class}) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        firstValues.put(field, field.get(null));
                    }
                }
            }
        }
        // Copying each top-level key of the file over server.data undoes the edits a previous test
        // made through project, keep or entry.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adserver.json")), StandardCharsets.UTF_8));
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            server.data.put(key, data.get(key));
        }
        // the calls the last test left running still reach the stand-in: let them land first
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        // Cleared after the wait above, so late requests from the previous test are not counted in
        // this one.
        server.received.clear();
        events.list.clear();
        // The singleton is removed through its static instance field. Its timer is cancelled first
        // so that its tasks stop firing into the next test.
        ADManager previous = (ADManager) field(ADManager.class, "instance").get(null);
        if (previous != null) {
            Timer timer = (Timer) field(ADManager.class, "timer").get(previous);
            if (timer != null) {
                timer.cancel();
            }
            field(ADManager.class, "instance").set(null, null);
        }
        // Restoring the statics switches Logger off again, which LoggerTest's first check relies
        // on.
        for (Map.Entry<Field, Object> first : firstValues.entrySet()) {
            first.getKey().set(null, first.getValue());
        }
        // Set after the restore, because the restore would otherwise put back the first value of
        // this field.
        AdConfig.ERROR_REPORT_URL_DEBUG = AdServer.ERROR_REPORT_URL;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // each test has its own storage folder, which a process keeps for its life
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        // StatReporter.dirPath points at this test's external storage directory and ends with a
        // separator.
        field(StatReporter.class, "dirPath").set(null, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain Activity hosts the SDK, not testActivity, so no demo init runs. getInstance then
        // creates the new singleton.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = ADManager.getInstance(activity);
    }

    /**
     * Finds a declared field, private ones included, on the given class only, not its
     * superclasses, and makes it accessible.
     */
    protected static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The demo project's data on the stand-in. */
    protected static JSONObject project() throws Exception {
        return server.data.getJSONObject(APP).getJSONObject(PROJECT);
    }

    /** Leaves only the given positions in the list of ad type {@code type}. */
    protected static void keep(int type, String... positions) throws Exception {
        // In each type entry whose type matches, code is replaced by the entries whose c is one of
        // positions, in list order. A position named twice is kept twice. An unknown position adds
        // nothing, and other types are left untouched.
        JSONArray types = project().getJSONArray("codeid");
        for (int i = 0; i < types.length(); i++) {
            if (types.getJSONObject(i).getInt("type") == type) {
                JSONArray code = types.getJSONObject(i).getJSONArray("code");
                JSONArray kept = new JSONArray();
                for (int j = 0; j < code.length(); j++) {
                    for (String position : positions) {
                        if (position.equals(code.getJSONObject(j).getString("c"))) {
                            kept.put(code.getJSONObject(j));
                        }
                    }
                }
                types.getJSONObject(i).put("code", kept);
            }
        }
    }

    /** The entry of a position in the init data. */
    protected static JSONObject entry(String position) throws Exception {
        // Returns the first entry, in any type, whose c equals position. The object lives in
        // server.data, so changing it changes what the next init receives.
        JSONArray types = project().getJSONArray("codeid");
        for (int i = 0; i < types.length(); i++) {
            JSONArray code = types.getJSONObject(i).getJSONArray("code");
            for (int j = 0; j < code.length(); j++) {
                if (position.equals(code.getJSONObject(j).getString("c"))) {
                    return code.getJSONObject(j);
                }
            }
        }
        throw new IllegalArgumentException(position);
    }

    /** Checks the permissions and inits the SDK as the demo does, then lets the preloads finish. */
    protected void initSdk() throws Exception {
        // Same order as testActivity: the permission check, then init, then a wait for
        // initSuccess.
        manager.checkPermission();
        manager.init(APP, PROJECT, events);
        await(() -> events.has("initSuccess"));
        idle(300);
    }

    /** Runs the main looper until the condition holds; the network and the SDK's timers run meanwhile. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // Each await has a 15 second limit and fails with timed out instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs the callbacks posted to the main looper. The 10 ms sleep lets network
            // and timer threads move on between turns.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    protected static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // A do-while, so at least one looper turn runs even when millis is 0.
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Records every callback the SDK makes, by name with its arguments. */
    static class Events implements InitListener, SplashAdListener, BannerAdListener, InteractionAdListener,
            VideoADListener, RewardAdListener {
        final List<String> list = new ArrayList<>();

        /**
         * has and add share the Events object's lock, so a check never runs in the middle of an
         * add.
         */
        synchronized boolean has(String event) {
            return list.contains(event);
        }

        private synchronized void add(String event) {
            list.add(event);
        }

        /**
         * Each callback appends its name. onError keeps only its code. The three onNoAD overloads
         * record onNoAD, onNoAD:error and onNoAD:code.
         */
        @Override public void initSuccess() { add("initSuccess"); }
        @Override public void initFail(String error) { add("initFail:" + error); }
        @Override public void onError(int code, String message) { add("onError:" + code); }
        @Override public void onAdShow() { add("onAdShow"); }
        @Override public void onAdSkip() { add("onAdSkip"); }
        @Override public void onADDismissed() { add("onADDismissed"); }
        @Override public void onNoAD() { add("onNoAD"); }
        @Override public void onAdClicked() { add("onAdClicked"); }
        @Override public void onNoAD(String error) { add("onNoAD:" + error); }
        @Override public void onBannerAdLoad() { add("onBannerAdLoad"); }
        @Override public void onInteractionAdLoad() { add("onInteractionAdLoad"); }
        @Override public void onInteractionAdShow() { add("onInteractionAdShow"); }
        @Override public void onInteractionAdClick() { add("onInteractionAdClick"); }
        @Override public void onInteractionAdDismiss() { add("onInteractionAdDismiss"); }
        @Override public void onFullScreenVideoAdLoad() { add("onFullScreenVideoAdLoad"); }
        @Override public void onFullScreenVideoCached() { add("onFullScreenVideoCached"); }
        @Override public void onVideoComplete() { add("onVideoComplete"); }
        @Override public void onAdClose() { add("onAdClose"); }
        @Override public void onSkippedVideo() { add("onSkippedVideo"); }
        @Override public void onRewardVideoAdLoad() { add("onRewardVideoAdLoad"); }
        @Override public void onRewardVideoCached() { add("onRewardVideoCached"); }
        @Override public void onRewardVerify(boolean verified) { add("onRewardVerify:" + verified); }
        @Override public void onNoAD(int code, String message) { add("onNoAD:" + code); }
    }
}
