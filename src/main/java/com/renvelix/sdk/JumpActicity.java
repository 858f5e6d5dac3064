/*
 * Shows a full-screen WebView without a title bar. It loads the "url" extra from the launching
 * intent, or the "image" extra when "url" is absent. Downloads started by the page go to
 * JumpDownloadListener. Cache, history, form data and SSL choices are cleared both before loading
 * and when the activity is destroyed.
 */
package com.renvelix.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class JumpActicity extends Activity {
    private WebView webView;
    String cookie;
    private String url;
    boolean downloadStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is set, which is why it runs before
        // super.onCreate and setContentView.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        String mUrl = getIntent().getStringExtra("url");
        String mImage = getIntent().getStringExtra("image");
        webView = new WebView(this);
        // If both extras are missing, url stays null and is still passed to loadUrl.
        if (mUrl == null) {
            this.url = mImage;
        } else {
            this.url = mUrl;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The WebView starts from a cleared state, so nothing cached from an earlier page is
        // reused.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.clearSslPreferences();
        webView.getSettings().setBlockNetworkImage(false);
        webView.setWebViewClient(new UrlLoadWebViewClient(null));
        webView.setDownloadListener(new JumpDownloadListener(this));
        webView.loadUrl(this.url);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT
        );

        setContentView(webView, params);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.clearSslPreferences();
        // The same clears run again before destroy, because the view cannot be used after destroy.
        webView.destroy();
    }
}
