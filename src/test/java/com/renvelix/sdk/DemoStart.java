/*
 * Drives the demo app from start to finish under Robolectric with native graphics. It starts the
 * local AdServer from the stubs folder, sends error reports to it, mounts storage, grants both
 * permissions and launches testActivity. It then taps the six buttons by label, idling three
 * seconds after each tap. Finally it draws the decor view into target/demo-screen.png, pauses and
 * stops the activity, and prints every request the server received.
 */
package com.renvelix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renvelix.adserver.AdServer;
import com.renvelix.sdk.entity.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test: plays the host's part for the demo app. It starts the ad-server stand-in,
 * launches testActivity under Robolectric with the permissions granted, taps each demo button,
 * stops the activity and saves the screen to target/demo-screen.png. Run it with
 * {@code mvn -B test -Dtest=DemoStart}; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoStart {

    @Test
    public void run() throws Exception {
        // Sending Robolectric's log to stdout puts the SDK's log lines next to the tap markers.
        ShadowLog.stream = System.out;
        AdServer server = new AdServer(new File("stubs"));
        // This is set before the activity starts, so any error report made during init already
        // goes to the local server.
        AdConfig.ERROR_REPORT_URL_DEBUG = AdServer.ERROR_REPORT_URL;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // setup runs create, start and resume, so the init in onCreate begins here. The idle that
        // follows gives it time to finish.
        ActivityController<testActivity> controller = Robolectric.buildActivity(testActivity.class).setup();
        View screen = controller.get().getWindow().getDecorView();
        SdkTestCase.idle(3000);
        for (String label : new String[] {"Splash", "Banner", "Interstitial", "Interstitial video", "Full-screen video", "Reward video"}) {
            System.out.println("== tap " + label);
            // find returns null for a missing label, so a renamed button makes this line throw
            // NullPointerException.
            find(screen, label).performClick();
            SdkTestCase.idle(3000);
        }

        // The bitmap takes the decor view's laid-out width and height. NATIVE graphics mode makes
        // the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/demo-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("== stop");
        // pause and stop reach ADManager through the activity's forwarding hooks. The idle lets
        // any requests they start land before received is printed.
        controller.pause().stop();
        SdkTestCase.idle(3000);
        System.out.println("== the ad-server stand-in received:");
        for (String request : server.received) {
            System.out.println(request);
        }
        server.stop();
    }

    /**
     * Depth-first search of the view tree for the first Button whose text equals label. It returns
     * null when no Button matches.
     */
    private static Button find(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
