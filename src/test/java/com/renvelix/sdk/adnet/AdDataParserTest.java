/*
 * Checks AdDataParser on an init codeid entry, on a position answer, and on merging the server's
 * init answer with the saved copy. Parsing also sets the matching AdConfig.RANGE_TYPE_n, so the
 * tests read that static after each parse.
 */
package com.renvelix.sdk.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvelix.sdk.SdkTestCase;
import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

public class AdDataParserTest extends SdkTestCase {

    @Test
    public void parsesAnInitCodeidEntry() throws Exception {
        // In each code entry, a gives the SDK type, p the level, ak the app key, c the position id
        // and tms the ad time. The cid comes from the outer entry.
        JSONObject entry = new JSONObject("{\"type\":3,\"cid\":\"iad-1\",\"code\":["
                + "{\"a\":7,\"p\":2,\"b\":\"mtg-app\",\"ak\":\"mtg-key\",\"c\":\"mtg-unit\",\"pr\":40,\"sp\":40,\"st\":1,\"tms\":9},"
                + "{\"a\":1,\"p\":1,\"b\":\"tt-app\",\"c\":\"tt-code\",\"pr\":60,\"sp\":60,\"st\":0,\"tms\":8}]}");

        List<AdInfoData> list = AdDataParser.parseAdList(3, entry);

        // Entries keep their given order and are not sorted by level: the level 2 entry stays
        // first.
        assertEquals(2, list.size());
        AdInfoData mtg = list.get(0);
        assertEquals(7, mtg.getSdkType());
        assertEquals(3, mtg.getAdType());
        assertEquals(2, mtg.getAdLevel());
        assertEquals("mtg-key", mtg.getAdAppKey());
        assertEquals("mtg-unit", mtg.getAdPosId());
        assertEquals("iad-1", mtg.getCid());
        assertEquals(9, mtg.getAdTime());
        // The second entry has no ak, so its app key is null.
        assertNull(list.get(1).getAdAppKey());
        // the interstitial weight range is the sum of the entries' pr
        assertEquals(100, AdConfig.RANGE_TYPE_3, 0);
    }

    @Test
    public void parsesAPositionListOrNothingForANonZeroStatus() throws Exception {
        // With status 0, t gives the ad type (1) and codeid gives the cid. The range equals the
        // single entry's pr, 20.
        List<AdInfoData> list = AdDataParser.parseAdList("{\"status\":0,\"codeid\":\"banner-1\",\"code\":["
                + "{\"a\":11,\"p\":5,\"b\":\"bd-app\",\"c\":\"bd-banner\",\"pr\":20,\"sp\":20,\"st\":0,\"tms\":10,\"t\":1}]}");
        assertEquals(1, list.get(0).getAdType());
        assertEquals("banner-1", list.get(0).getCid());
        assertEquals(20, AdConfig.RANGE_TYPE_1, 0);

        // A non-zero status gives null, not an empty list.
        assertNull(AdDataParser.parseAdList("{\"status\":1,\"msg\":\"unknown codeid\"}"));
    }

    @Test
    public void mergePutsTheServersInitBesideTheSavedCounters() throws Exception {
        // The first argument is the server answer and the second the saved text. The merge
        // replaces the saved init (times 3) with the server's (times 20) and keeps save unchanged.
        String merged = AdDataParser.mergeInitJson("{\"status\":0,\"times\":20}",
                "{\"init\":{\"times\":3},\"save\":{\"sv\":\"1.3.1\"}}");

        JSONObject json = new JSONObject(merged);
        assertEquals(20, json.getJSONObject("init").getInt("times"));
        assertEquals("1.3.1", json.getJSONObject("save").getString("sv"));
        // a saved copy that is not JSON gives an empty merge, not a crash
        assertEquals("{}", AdDataParser.mergeInitJson("{\"status\":0,\"times\":20}", ""));
    }
}
