/*
 * Pairs each child component kind with a string key and an int code, read through getType and
 * getValue. Apart from 3010, each code starts with the same digit as the ScreenModuleDataType code
 * of its group; for example, tile_radio is 202 under radio at 200.
 */
package com.rendazo.android.saas.common.data;

import org.jetbrains.annotations.NotNull;

public enum ScreenModuleChildDataType {
    TYPE_MULTI_PULL_DOWN("pull_down_multiple",101),
    TYPE_MULTI_TILE("tile_multiple",102),
    TYPE_RADIO_PULL_DOWN("pull_down_radio",201),
    TYPE_RADIO_TILE("tile_radio",202),
    TYPE_CITY_AREA("province_city_area_page",301),
    /**
     * Its code 3010 has four digits, so value / 100 gives 30 rather than the 3 that 301 gives.
     */
    TYPE_MULTI_CITY_AREA("multiple_province_city_area_page",3010),
    TYPE_PERSON("personnel_page",302),
    TYPE_BRAND("brand_page",303),
    TYPE_DATE_DAY("date_interval_day",401);

    ScreenModuleChildDataType(String type, int value) {
        this.type = type;
        this.value = value;
    }

    @NotNull
    private final String type;
    private final int value;

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final int getValue() {
        return this.value;
    }
}
