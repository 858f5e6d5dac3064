/*
 * Checks PriorityComparator's sort order, FileSizeFormatter's unit choice and rounding, and
 * TimeUtil's conversion between seconds and milliseconds.
 */
package com.renvelix.sdk.adnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvelix.sdk.SdkTestCase;
import com.renvelix.sdk.entity.AdInfoData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class UtilTest extends SdkTestCase {

    @Test
    public void priorityComparatorSortsByLevel() {
        List<AdInfoData> ads = new ArrayList<>();
        for (int level : new int[] {3, 1, 2}) {
            AdInfoData ad = new AdInfoData();
            ad.setAdLevel(level);
            ads.add(ad);
        }
        // Sorting is ascending by level, so level 1 comes first.
        Collections.sort(ads, new PriorityComparator());
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(ads.get(0).getAdLevel(), ads.get(1).getAdLevel(), ads.get(2).getAdLevel()));
    }

    @Test
    public void fileSizesTakeTheLargestUnitNotAboveThem() {
        // Negative sizes give "0 B" and sizes under 1024 stay in bytes. Larger ones are divided by
        // the largest power of 1024 not above them and drop a zero decimal: 1536 / 1024 = "1.5
        // KB", 2621440 / 1048576 = "2.5 MB", 2^30 = "1 GB".
        assertEquals("0 B", FileSizeFormatter.formatBytes(-5));
        assertEquals("1023 B", FileSizeFormatter.formatBytes(1023));
        assertEquals("1.5 KB", FileSizeFormatter.formatBytes(1536));
        assertEquals("2.5 MB", FileSizeFormatter.formatBytes(2621440));
        assertEquals("1 GB", FileSizeFormatter.formatBytes(1L << 30));
        assertEquals("2 TB", FileSizeFormatter.formatBytes(2L << 40));
    }

    @Test
    public void timeUtilReadsAndWritesSeconds() {
        // 65000 ms is 65 s, and only the seconds within the minute, "05", are returned.
        assertEquals("05", TimeUtil.formatTime(65000));
        // toMillis returns its result as a String, and null for text that is not a number.
        assertEquals("42", TimeUtil.formatTime(Long.parseLong(TimeUtil.toMillis("42"))));
        assertNull(TimeUtil.toMillis("soon"));
        TimeZone zone = TimeZone.getDefault();
        try {
            // Under another default time zone, 42 seconds must still give "42000"; the finally
            // block puts the zone back for the other tests.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            assertEquals("42000", TimeUtil.toMillis("42"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
