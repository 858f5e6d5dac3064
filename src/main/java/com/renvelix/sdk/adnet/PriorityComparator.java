/*
 * Orders AdInfoData by ascending ad level, so lower levels sort first; the raw compare casts both
 * arguments and delegates to compareByLevel.
 */
package com.renvelix.sdk.adnet;

import java.util.Comparator;

import com.renvelix.sdk.entity.AdInfoData;

/**
 * @description: 排序接口
 */
public class PriorityComparator implements Comparator {

    @Override
    public int compare(final Object obj, final Object obj2) {
        return compareByLevel((AdInfoData) obj, (AdInfoData) obj2);
    }

    public int compareByLevel(final AdInfoData aIn, final AdInfoData bIn) {
        final int a = aIn.getAdLevel();
        final int b = bIn.getAdLevel();
        // e.g. levels 2 and 5 give -3, putting level 2 first.
        return (a - b);
    }
}
