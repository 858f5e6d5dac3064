/*
 * Shows a banner for each banner position in turn. It checks the view type that lands in the
 * container and whether onBannerAdLoad is reported. A second test sets the daily count to zero and
 * expects onNoAD with an empty container.
 */
package com.renvelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.AdView;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.renvelix.sdk.layout.TtNativeBannerView;

import org.junit.Test;

import java.util.Arrays;

public class BannerTest extends SdkTestCase {

    @Test
    public void eachNetworkLandsInTheContainer() throws Exception {
        // Each row pairs a position id with the class its view must have. For tt-banner, any View
        // passes.
        Object[][] cases = {
                {"tt-banner", View.class},
                {"tt-native-banner", TtNativeBannerView.class},
                {"gdt-banner", UnifiedBannerView.class},
                {"gdt-native-banner", NativeExpressADView.class},
                {"bd-banner", AdView.class},
        };
        for (Object[] banner : cases) {
            // Every case starts from a fresh SDK and keeps only its own position in the type 1
            // list, so the banner cannot come from another network.
            freshSdk();
            keep(1, (String) banner[0]);
            initSdk();
            FrameLayout container = new FrameLayout(activity);
            activity.addContentView(container, new FrameLayout.LayoutParams(-1, -2));

            manager.showBannerAD(activity, container, events);
            await(() -> container.getChildCount() == 1);
            // The short idle lets load callbacks that arrive after the view is attached be
            // recorded before the checks run.
            idle(100);

            assertTrue(banner[0] + " view", ((Class<?>) banner[1]).isInstance(container.getChildAt(0)));
            // the TT native banner tells the app nothing; the others report the load
            boolean reports = !banner[0].equals("tt-native-banner");
            assertEquals(banner[0] + " callbacks", reports, events.has("onBannerAdLoad"));
        }
    }

    @Test
    public void noBannerOnceTheDailyCapIsReached() throws Exception {
        // With times at 0, the expected events show that the call answers onNoAD:NoAD and adds no
        // view.
        project().put("times", 0);
        initSdk();
        FrameLayout container = new FrameLayout(activity);

        manager.showBannerAD(activity, container, events);

        assertEquals(Arrays.asList("initSuccess", "onNoAD:NoAD"), events.list);
        assertEquals(0, container.getChildCount());
    }
}
