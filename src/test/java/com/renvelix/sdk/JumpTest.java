/*
 * Tests ADManager.jumpFunc and JumpActicity against the local server. For url and image, jumpFunc
 * starts an activity carrying the address in the extra of that name, JumpActicity for image. For
 * browser it starts an ACTION_VIEW intent, and an empty type or address starts nothing. For file
 * it downloads once and starts an install intent. The second test loads a page or an image in
 * JumpActicity's WebView and fires its download listener twice.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renvelix.sdk.entity.AdConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class JumpTest extends SdkTestCase {
    private static final String PAGE = "https://ad.adserver.example:57588/www/landing.html";
    private static final String FILE = "https://ad.adserver.example:57588/www/demo.apk";

    /**
     * Walks an array copy of received, so requests that arrive meanwhile do not disturb the loop.
     * It counts exact matches of the apk request.
     */
    private int downloads() {
        int count = 0;
        for (String request : server.received.toArray(new String[0])) {
            count += request.equals("GET /www/demo.apk") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void jumpFuncOpensThePageTheImageTheBrowserOrOneDownload() throws Exception {
        manager.jumpFunc("url", PAGE);
        assertEquals(PAGE, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        manager.jumpFunc("image", PAGE);
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(JumpActicity.class.getName(), image.getComponent().getClassName());
        assertEquals(PAGE, image.getStringExtra("image"));
        manager.jumpFunc("browser", PAGE);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(PAGE, browser.getDataString());
        manager.jumpFunc("", PAGE);
        manager.jumpFunc("url", "");
        // Neither the empty type nor the empty address queues an activity, so nothing is pending
        // here.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a same-named file in shared storage (an older build, say) is not what gets installed
        Files.write(new File(Environment.getExternalStorageDirectory(), "demo.apk").toPath(), new byte[4096]);
        // The second file call finds the first download still running and only shows the
        // downloading toast. That is why exactly one apk request is counted.
        manager.jumpFunc("file", FILE);
        manager.jumpFunc("file", FILE);
        assertEquals("正在下载", ShadowToast.getTextOfLatestToast());
        // downloadingUrl going back to null marks the end of the download, after which the install
        // intent is queued.
        await(() -> AdConfig.downloadingUrl == null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        try (InputStream installed = activity.getContentResolver().openInputStream(install.getData())) {
            // Reading 83 bytes, the served file's size, rather than the 4096 written above, shows
            // that the URI points at the downloaded copy.
            assertEquals(83, installed.available());
        }
        assertEquals(1, downloads());
    }

    @Test
    public void jumpActicityLoadsTheUrlOrTheImageAndDownloadsOnce() throws Exception {
        // When both extras are set, url wins and the page loads. With only image set, the image
        // address loads.
        Intent page = new Intent().putExtra("url", PAGE).putExtra("image", FILE);
        JumpActicity jump = Robolectric.buildActivity(JumpActicity.class, page).setup().get();
        WebView web = (WebView) ((ViewGroup) jump.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

        jump = Robolectric.buildActivity(JumpActicity.class, new Intent().putExtra("image", FILE)).setup().get();
        web = (WebView) ((ViewGroup) jump.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(FILE, shadowOf(web).getLastLoadedUrl());

        // Two download starts for one file must still give a single apk request. The wait for a
        // started activity marks the end of the download.
        shadowOf(web).getDownloadListener().onDownloadStart(FILE, "agent", "", "application/octet-stream", 83);
        shadowOf(web).getDownloadListener().onDownloadStart(FILE, "agent", "", "application/octet-stream", 83);
        JumpActicity host = jump;
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(1, downloads());
    }
}
