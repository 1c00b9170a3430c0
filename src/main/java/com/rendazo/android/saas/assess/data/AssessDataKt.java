/*
 * Builds one static lookup from the string keys that name assessment module views to the integer
 * codes of AssessModuleViewType, exposed through a static getter. A caller looks up a key and gets
 * the view code: "slider" gives 1, "tile_multiple" gives 10 and "empty" gives 10000. A key that is
 * not in the map gives null.
 */
package com.rendazo.android.saas.assess.data;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class AssessDataKt {
    /**
     * Built once at class load by mutableMapOf, which returns a LinkedHashMap, so the sixteen
     * entries keep their listed order and the map can still be changed.
     */
    @NotNull
    private static final Map<String, Integer> AssessModuleViewMap =
            MapsKt.mutableMapOf(TuplesKt.to("location", AssessModuleViewType.LOCATION_TYPE.getValue()),
                    TuplesKt.to("slider", AssessModuleViewType.SLIDER_TYPE.getValue()),
                    TuplesKt.to("input", AssessModuleViewType.INPUT_TYPE.getValue()),
                    TuplesKt.to("select", AssessModuleViewType.SELECT_TYPE.getValue()),
                    TuplesKt.to("multiple", AssessModuleViewType.MULTIPLE_TYPE.getValue()),
                    TuplesKt.to("cascade", AssessModuleViewType.CASCADE_TYPE.getValue()),
                    TuplesKt.to("page", AssessModuleViewType.PAGE_TYPE.getValue()),
                    TuplesKt.to("page_bunk", AssessModuleViewType.PAGE_BUNK_TYPE.getValue()),
                    TuplesKt.to("unitPrice", AssessModuleViewType.UNIT_PRICE_TYPE.getValue()),
                    TuplesKt.to("brand", AssessModuleViewType.BRAND_TYPE.getValue()),
                    TuplesKt.to("weight", AssessModuleViewType.WEIGHT_TYPE.getValue()),
                    TuplesKt.to("tile_multiple", AssessModuleViewType.MULTIPLE_TILE_TYPE.getValue()),
                    TuplesKt.to("tile_radio", AssessModuleViewType.RADIO_TILE_TYPE.getValue()),
                    TuplesKt.to("interval", AssessModuleViewType.INTERVAL_TYPE.getValue()),
                    TuplesKt.to("empty", AssessModuleViewType.EMPTY_TYPE.getValue()),
                    TuplesKt.to("city_page", AssessModuleViewType.SINGLE_CITY_TYPE.getValue()));

    @NotNull
    public static final Map<String, Integer> getAssessModuleViewMap() {
        // Returns the shared field itself rather than a copy, so any entry a caller adds or
        // removes is seen by every later lookup.
        return AssessModuleViewMap;
    }
}
