/*
 * Click handler for the interstitial close button: a click dismisses the popup window it was built
 * with, which bindPopupWindow supplies.
 */
package com.renvelix.sdk.layout;

import android.view.View;
import android.widget.PopupWindow;

// 关闭按钮点击事件
class DismissClickListener implements View.OnClickListener {

        final TTNativeInterstitialView interstitialView;

        final PopupWindow popupWindow;

        DismissClickListener(TTNativeInterstitialView interstitialView, PopupWindow popupWindow) {
            this.interstitialView = interstitialView;
            this.popupWindow = popupWindow;
        }

        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
        }
    }
