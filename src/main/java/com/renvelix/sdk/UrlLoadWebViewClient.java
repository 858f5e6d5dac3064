/*
 * Keeps link navigation inside the WebView. Each requested URL loads into the same view, and
 * returning true stops the system from handling it.
 */
package com.renvelix.sdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadWebViewClient extends WebViewClient {
    final ADManager manager;

    UrlLoadWebViewClient(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
