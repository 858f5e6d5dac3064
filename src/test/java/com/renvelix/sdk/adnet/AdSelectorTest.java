/*
 * Tests AdSelector's weighted draws on ads built by ad(type, pr, spr). Because each draw is
 * random, every check is repeated 50 or 100 times, and a single draw outside the expected result
 * fails the test.
 */
package com.renvelix.sdk.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.renvelix.sdk.SdkTestCase;
import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdSelectorTest extends SdkTestCase {

    private static AdInfoData ad(int adType, double pr, double spr) {
        AdInfoData ad = new AdInfoData();
        ad.setAdType(adType);
        ad.setPr(pr);
        ad.setSpr(spr);
        return ad;
    }

    /** Three ads of the type with all weight on the last: any draw within the type's range lands on it. */
    private static void assertRangeOf(int adType, int range) {
        // Cumulative weights of 0, 0 and range mean any draw in [0, range) passes the first two
        // ads and lands on the third; for type 3 with range 30, a draw of 12 passes 0 and 0 and
        // stops under 30.
        List<AdInfoData> ads = Arrays.asList(ad(adType, 0, 0), ad(adType, 0, 0), ad(adType, range, 0));
        for (int i = 0; i < 50; i++) {
            assertSame("ad type " + adType, ads.get(2), AdSelector.pickAdByType(ads));
        }
    }

    @Test
    public void pickAdByTypeDrawsInTheRangeOfTheListsAdType() {
        // The ranges are static and are also set by parsing, so this test sets them before
        // drawing.
        AdConfig.RANGE_TYPE_1 = 10;
        AdConfig.RANGE_TYPE_2 = 20;
        AdConfig.RANGE_TYPE_3 = 30;
        AdConfig.RANGE_TYPE_5 = 50;
        assertRangeOf(1, 10);
        assertRangeOf(2, 20);
        assertRangeOf(3, 30);
        assertRangeOf(5, 50);
        // no range is kept for full-screen video: draws fall in [0, 1)
        assertRangeOf(4, 1);
    }

    @Test
    public void aDrawBeyondTheWeightsFallsBackToAnyAd() {
        // With both pr at 0 and the weight at 1000, every draw falls beyond the weights. Seeing
        // both ads over 100 draws rules out a fallback that always returns the same one.
        AdConfig.interstitialVideoWeight = 1000;
        List<AdInfoData> ads = Arrays.asList(ad(3, 0, 0), ad(3, 0, 0));
        Set<AdInfoData> picked = new HashSet<>();
        for (int i = 0; i < 100; i++) {
            picked.add(AdSelector.pickAdByWeight(ads));
        }
        assertEquals(2, picked.size());
    }

    @Test
    public void pickAdOfTwoDrawsByTheirSpr() {
        // The first ad has the larger pr but an spr of 0, so always picking the second shows that
        // only spr decides.
        AdInfoData first = ad(3, 10, 0);
        AdInfoData second = ad(3, 0, 10);
        for (int i = 0; i < 50; i++) {
            assertSame(second, AdSelector.pickAdOfTwo(first, second));
        }
    }
}
