/*
 * Holds one shared lookup table from business source type codes to the label strings used for
 * search tracking, exposed through a static getter.
 */
package com.rendazo.android.saas.business.data;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class BusinessSearchDataKt {
    /**
     * Nine entries keyed by BusinessSourceType.getType(); codes outside them, such as INSPECT's 1,
     * give null from get. The Kotlin mutableMapOf result keeps insertion order.
     */
    @NotNull
    private static final Map<Integer, String> mMapSearchTrackerType = MapsKt.mutableMapOf(TuplesKt.to(BusinessSourceType.SHOP.getType(), "puwei"), TuplesKt.to(BusinessSourceType.STORE.getType(), "mendian"), TuplesKt.to(BusinessSourceType.GATHER.getType(), "jvkedian"), TuplesKt.to(BusinessSourceType.BASAL_DISC.getType(), "jipan"), TuplesKt.to(BusinessSourceType.REPORT.getType(), "baogao"), TuplesKt.to(BusinessSourceType.COMPETITION_JOIN_STORE.getType(), "jingduixietongmendian"), TuplesKt.to(BusinessSourceType.CUSTOMER.getType(), "kehu"), TuplesKt.to(BusinessSourceType.CLUE.getType(), "xiansuo"), TuplesKt.to(BusinessSourceType.CUSTOMER_BUNK.getType(), "kehucaijipuwei"));

    /**
     * Returns the same mutable instance each time, so a put or remove by any caller changes the
     * table for every later lookup.
     */
    @NotNull
    public static final Map<Integer, String> getMMapSearchTrackerType() {
        return mMapSearchTrackerType;
    }
}
