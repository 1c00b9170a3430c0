package com.rendazo.android.saas.common.data;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Lookup tables from a child data type's string key to its integer code, grouped by kind. They are
 * built once in the static initializer and shared by all callers.
 */
public final class ScreenModuleMultiEntityKt {
    @NotNull private static final Map<String, Integer> ScreenModuleMultiMap;
    @NotNull private static final Map<String, Integer> ScreenModuleRadioMap;
    @NotNull private static final Map<String, Integer> ScreenModuleTimeMap;
    @NotNull private static final Map<String, Integer> ScreenModulePageMap;

    @NotNull
    public static final List<ScreenModuleRuleType> getInputNumberRuleTypes() {
        // Builds a new mutable list on each call, so callers may change it freely. TYPE_LIKE and
        // TYPE_IN are left out of number inputs.
        return CollectionsKt.mutableListOf(new ScreenModuleRuleType[]{ScreenModuleRuleType.TYPE_BETWEEN, ScreenModuleRuleType.TYPE_EQ, ScreenModuleRuleType.TYPE_GT, ScreenModuleRuleType.TYPE_LT});
    }

    @NotNull
    public static final Map<String, Integer> getScreenModuleMultiMap() {
        // Returns the shared mutable map itself, so any change a caller makes is seen by every
        // later caller.
        return ScreenModuleMultiMap;
    }

    @NotNull
    public static final Map<String, Integer> getScreenModuleRadioMap() {
        return ScreenModuleRadioMap;
    }

    @NotNull
    public static final Map<String, Integer> getScreenModuleTimeMap() {
        return ScreenModuleTimeMap;
    }

    @NotNull
    public static final Map<String, Integer> getScreenModulePageMap() {
        return ScreenModulePageMap;
    }

    static {
        // Keys come from getType(). If two constants ever share a type, the later pair overwrites
        // the earlier one. mutableMapOf keeps insertion order.
        Pair[] multiPairs = new Pair[]{TuplesKt.to(ScreenModuleChildDataType.TYPE_MULTI_PULL_DOWN.getType(), ScreenModuleChildDataType.TYPE_MULTI_PULL_DOWN.getValue()), TuplesKt.to(ScreenModuleChildDataType.TYPE_MULTI_TILE.getType(), ScreenModuleChildDataType.TYPE_MULTI_TILE.getValue())};
        ScreenModuleMultiMap = MapsKt.mutableMapOf(multiPairs);

        Pair[] radioPairs = new Pair[]{TuplesKt.to(ScreenModuleChildDataType.TYPE_RADIO_PULL_DOWN.getType(), ScreenModuleChildDataType.TYPE_RADIO_PULL_DOWN.getValue()), TuplesKt.to(ScreenModuleChildDataType.TYPE_RADIO_TILE.getType(), ScreenModuleChildDataType.TYPE_RADIO_TILE.getValue())};
        ScreenModuleRadioMap = MapsKt.mutableMapOf(radioPairs);

        Pair[] pagePairs = new Pair[]{TuplesKt.to(ScreenModuleChildDataType.TYPE_CITY_AREA.getType(), ScreenModuleChildDataType.TYPE_CITY_AREA.getValue()), TuplesKt.to(ScreenModuleChildDataType.TYPE_MULTI_CITY_AREA.getType(), ScreenModuleChildDataType.TYPE_MULTI_CITY_AREA.getValue()), TuplesKt.to(ScreenModuleChildDataType.TYPE_PERSON.getType(), ScreenModuleChildDataType.TYPE_PERSON.getValue()), TuplesKt.to(ScreenModuleChildDataType.TYPE_BRAND.getType(), ScreenModuleChildDataType.TYPE_BRAND.getValue())};
        ScreenModulePageMap = MapsKt.mutableMapOf(pagePairs);

        // The time group holds only the day type.
        Pair[] timePairs = new Pair[]{TuplesKt.to(ScreenModuleChildDataType.TYPE_DATE_DAY.getType(), ScreenModuleChildDataType.TYPE_DATE_DAY.getValue())};
        ScreenModuleTimeMap = MapsKt.mutableMapOf(timePairs);
    }
}
