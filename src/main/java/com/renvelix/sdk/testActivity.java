/*
 * Demo activity for the SDK. It builds its layout in code, initialises ADManager with the demo
 * token and project id, and binds six buttons to the ad-showing calls, one button per call. Its
 * resume, pause, stop and permission-result callbacks are passed on to the same ADManager. Every
 * ad callback gets an adapter that wraps this activity.
 */
package com.renvelix.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * SDK 演示页：初始化 SDK，每个按钮调用一种广告展示接口，回调只输出日志。
 */
public class testActivity extends Activity implements View.OnClickListener {
    static final String TAG = "testActivity";
    // 演示用的 sdktoken 与项目 id（广告服务端按它们下发配置）
    static final String SDK_TOKEN = "renvelix-demo";
    static final String PROJECT_ID = "1001";

    private LinearLayout splashView; // 本页视图，开屏广告展示时隐藏
    private FrameLayout splashContainer;
    private FrameLayout bannerContainer;
    private Button splashButton, bannerButton, interstitialButton, interstitialVideoButton, videoButton, rewardVideoButton;
    private ADManager adManager;

    /**
     * Package-level access to the page view for code that holds only the activity. It returns null
     * until onCreate has run.
     */
    static View getSplashView(testActivity activity) {
        return activity.splashView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        splashView = new LinearLayout(this);
        splashView.setOrientation(LinearLayout.VERTICAL);
        root.addView(splashView);
        // splashContainer is added after splashView, so it is drawn above the page. The splash
        // branch in onClick hides the page so the ad placed here can be seen.
        splashContainer = new FrameLayout(this);
        root.addView(splashContainer);

        splashButton = addButton("Splash");
        bannerButton = addButton("Banner");
        interstitialButton = addButton("Interstitial");
        interstitialVideoButton = addButton("Interstitial video");
        videoButton = addButton("Full-screen video");
        rewardVideoButton = addButton("Reward video");
        // The banner container goes at the end of the vertical list, under the six buttons. It
        // takes the full width and only the height of its content.
        bannerContainer = new FrameLayout(this);
        splashView.addView(bannerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // Logging is switched on before getInstance and init so that their lines appear.
        // LoggerTest shows that Logger stays silent until ADManager.Log is called.
        ADManager.Log();
        adManager = ADManager.getInstance(this);
        // Permissions are checked before init. A missing permission opens the system dialog, and
        // its answer returns through onRequestPermissionsResult below.
        adManager.checkPermission();
        adManager.init(SDK_TOKEN, PROJECT_ID, new InitListenerAdapter(this));
    }

    private Button addButton(String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(this);
        splashView.addView(button);
        return button;
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the fields set in addButton. The interstitial
        // video call passes 1000 as its delay before showing; InterstitialTest finds no event 300
        // ms after such a call.
        if (v == splashButton) {
            splashView.setVisibility(View.GONE);
            adManager.showSplashAD(this, splashContainer, new SplashAdCallback(this), 3);
        } else if (v == bannerButton) {
            adManager.showBannerAD(this, bannerContainer, new BannerAdCallback(this));
        } else if (v == interstitialButton) {
            adManager.showInterstitialAD(this, new InteractionAdCallback(this));
        } else if (v == interstitialVideoButton) {
            adManager.showInterstitialVAD(this, new InteractionAdCallback(this), 1000);
        } else if (v == videoButton) {
            adManager.showVideoAD(this, new VideoAdCallback(this));
        } else if (v == rewardVideoButton) {
            adManager.showRewardVideoAD(this, new RewardAdCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle hook calls super first and then forwards to adManager. adManager is
        // assigned in onCreate, which always runs before these hooks.
        adManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        adManager.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is forwarded whatever its requestCode. InitTest shows that
        // ADManager acts on its own requestCode, opening the settings screen after a denial.
        adManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
