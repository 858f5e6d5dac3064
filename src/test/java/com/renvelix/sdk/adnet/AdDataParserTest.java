package com.renvelix.sdk.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdDataParserTest {

    @Test
    public void parsesInitCodeidEntryAndPicksByWeight() throws Exception {
        JSONObject entry = new JSONObject("{\"type\":3,\"cid\":\"iad-1\",\"code\":["
                + "{\"a\":7,\"p\":2,\"b\":\"mtg-app\",\"ak\":\"mtg-key\",\"c\":\"mtg-unit\",\"pr\":0,\"sp\":40,\"st\":1,\"tms\":9},"
                + "{\"a\":1,\"p\":1,\"b\":\"tt-app\",\"c\":\"tt-code\",\"pr\":60,\"sp\":60,\"st\":0,\"tms\":8}]}");

        List<AdInfoData> list = AdDataParser.parseAdList(3, entry);

        assertEquals(2, list.size());
        AdInfoData mtg = list.get(0);
        assertEquals(7, mtg.getSdkType());
        assertEquals(3, mtg.getAdType());
        assertEquals(2, mtg.getAdLevel());
        assertEquals("mtg-key", mtg.getAdAppKey());
        assertEquals("mtg-unit", mtg.getAdPosId());
        assertEquals("iad-1", mtg.getCid());
        assertEquals(9, mtg.getAdTime());
        assertNull(list.get(1).getAdAppKey());
        // the interstitial weight range is the sum of the entries' pr
        assertEquals(60, AdConfig.RANGE_TYPE_3);
        // all weight on the TT entry: every draw lands on it
        for (int i = 0; i < 20; i++) {
            assertSame(list.get(1), AdSelector.pickAdByType(list));
        }
    }
}
