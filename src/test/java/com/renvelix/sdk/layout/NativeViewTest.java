/*
 * Builds TtNativeBannerView and TTNativeInterstitialView from TTNativeAd objects and checks the
 * banner's action button. The anonymous ad in banner overrides setDownloadListener to capture the
 * listener the view registers. The test then fires download events on that listener and reads the
 * button text after each one.
 */
package com.renvelix.sdk.layout;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.renvelix.sdk.SdkTestCase;

import org.junit.Test;

import java.util.Collections;

public class NativeViewTest extends SdkTestCase {
    /**
     * banner(4) is built just before the download events, so this holds the listener that banner
     * registered.
     */
    private TTAppDownloadListener downloads;

    private TtNativeBannerView banner(int interactionType) {
        return new TtNativeBannerView(activity, new TTNativeAd("title", "description", interactionType, Collections.<TTImage>emptyList()) {
            @Override
            public void setDownloadListener(TTAppDownloadListener listener) {
                downloads = listener;
            }
        });
    }

    @Test
    public void theBannersActionFollowsTheInteractionTypeAndTheDownload() {
        // Interaction types 2 and 3 share one text, 5 has another, 1 hides the button and 4 shows
        // it for downloads.
        assertEquals("查看详情", banner(2).actionButton.getText().toString());
        assertEquals("查看详情", banner(3).actionButton.getText().toString());
        assertEquals("立即拨打", banner(5).actionButton.getText().toString());
        assertEquals(View.GONE, banner(1).actionButton.getVisibility());

        TtNativeBannerView download = banner(4);
        assertEquals(View.VISIBLE, download.actionButton.getVisibility());
        downloads.onIdle();
        assertEquals("开始下载", download.actionButton.getText().toString());
        // The percentage is current bytes * 100 / total, with total first: 50 * 100 / 200 = 25.
        downloads.onDownloadActive(200, 50, "game.apk", "game");
        assertEquals("下载中 percent: 25", download.actionButton.getText().toString());
        // A total of 0 gives 0 percent rather than failing.
        downloads.onDownloadActive(0, 50, "game.apk", "game");
        assertEquals("下载中 percent: 0", download.actionButton.getText().toString());
        // 1 * 100 / 3 is truncated to 33.
        downloads.onDownloadPaused(3, 1, "game.apk", "game");
        assertEquals("下载暂停 percent: 33", download.actionButton.getText().toString());
        downloads.onDownloadFailed(3, 1, "game.apk", "game");
        assertEquals("重新下载", download.actionButton.getText().toString());
        downloads.onDownloadFinished(3, "game.apk", "game");
        assertEquals("点击安装", download.actionButton.getText().toString());
        downloads.onInstalled("game.apk", "game");
        assertEquals("点击打开", download.actionButton.getText().toString());
    }

    @Test
    public void theInterstitialViewIsBuiltForAnAdWithoutImages() {
        // There is no assertion: the test fails only if building the view throws, whether the
        // image list is empty or null.
        new TTNativeInterstitialView(activity, new TTNativeAd("title", "description", 3, Collections.<TTImage>emptyList()));
        new TTNativeInterstitialView(activity, new TTNativeAd("title", "description", 3, null));
    }
}
