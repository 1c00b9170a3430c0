package com.rendazo.android.saas.assess.data;

/**
 * Values serve as view type ints, so each must stay unique. EMPTY_TYPE sits at 10000, well clear
 * of the 0 to 14 run, so new types can continue that run.
 */
public enum AssessModuleViewType {
    LOCATION_TYPE(0),//坐标、位置选择类型
    SLIDER_TYPE(1),//滑动类型
    INPUT_TYPE(2),//输入类型
    SELECT_TYPE(3),//选择类型
    MULTIPLE_TYPE(4),//多选类型
    CASCADE_TYPE(5),//级联类型
    PAGE_TYPE(6),//页面切换类型
    UNIT_PRICE_TYPE(7),//单价类型
    BRAND_TYPE(8),//品牌类型
    WEIGHT_TYPE(9),//权重类型
    MULTIPLE_TILE_TYPE(10),//平铺多选类型
    RADIO_TILE_TYPE(11),//平铺单选类型
    PAGE_BUNK_TYPE(12),
    INTERVAL_TYPE(13),//区间类型
    SINGLE_CITY_TYPE(14),//单城市选择
    EMPTY_TYPE(10000);

    private final int value;

    AssessModuleViewType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
