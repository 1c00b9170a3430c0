/*
 * Holds four static tables keyed by TemplateType values: a tracker string, a label with two colour
 * ints, an address field key, and a name field key for each template type. The static block builds
 * every table once, at class initialisation, and the getters hand out the same mutable maps. The
 * tables cover different sets of types, so a lookup in one can return null where another returns a
 * value. Code that gathers data for a type usually needs the same key in several maps, so adding a
 * template type means adding entries to each table that should know it.
 */
package com.rendazo.android.saas.collect.data;

import com.rendazo.android.saas.base.data.MapStatusColorTextData;
import com.rendazo.android.saas.collect.data.CollectPageData.Companion.TemplateType;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class CollectPageDataKt {

    /**
     * Covers all eleven template types, each mapped to a fixed lowercase string.
     */
    @NotNull
    private static final Map<Integer, String> mMapTrackerType;

    /**
     * Each entry holds a label and two ints. ALLIANCE, CLUE, CONTRACT, INSPECTION and DEMAND share
     * the same two ints and differ only in the label, while the first six types each have their
     * own pair.
     */
    @NotNull
    private static final Map<Integer, MapStatusColorTextData> mMapDraftStatusColors;

    /**
     * Key of the address field for each type. CONTRACT and DEMAND have no entry, so get returns
     * null for them. CLUE and ALLIANCE point to keys ending in _owning_region instead of an
     * address key.
     */
    @NotNull
    private static final Map<Integer, String> mMapAddressDataKeyValue;

    /**
     * Key of the name field for all eleven types. The key differs per type: BUNK reads "name", for
     * example, and DEMAND reads "demand_title".
     */
    @NotNull
    private static final Map<Integer, String> mMapNameDataKeyValue;

    /**
     * Returns the live mutable map, not a copy, as all four getters do, so changes by one caller
     * are visible to every other caller.
     */
    @NotNull
    public static final Map<Integer, String> getMMapTrackerType() {
        return mMapTrackerType;
    }

    @NotNull
    public static final Map<Integer, MapStatusColorTextData> getMMapDraftStatusColors() {
        return mMapDraftStatusColors;
    }

    @NotNull
    public static final Map<Integer, String> getMMapAddressDataKeyValue() {
        return mMapAddressDataKeyValue;
    }

    @NotNull
    public static final Map<Integer, String> getMMapNameDataKeyValue() {
        return mMapNameDataKeyValue;
    }

    static {
        // Keys come from TemplateType.getValue(). If two types ever shared a value, mutableMapOf
        // would keep the pair written later and drop the earlier one without warning.
        mMapTrackerType = MapsKt.mutableMapOf(TuplesKt.to(TemplateType.TYPE_BUNK.getValue(), "puwei"),
                TuplesKt.to(TemplateType.TYPE_COMPETE_SHOP.getValue(), "jingduimendian"),
                TuplesKt.to(TemplateType.TYPE_SYNERGY_SHOP.getValue(), "xietongmendian"),
                TuplesKt.to(TemplateType.TYPE_DIRECT_SHOP.getValue(), "mendian"),
                TuplesKt.to(TemplateType.TYPE_DIRECT_GATHER.getValue(), "jvkedian"),
                TuplesKt.to(TemplateType.TYPE_BASAL_DISC.getValue(), "jipan"),
                TuplesKt.to(TemplateType.TYPE_ALLIANCE.getValue(), "kehu"),
                TuplesKt.to(TemplateType.TYPE_CLUE.getValue(), "xiansuo"),
                TuplesKt.to(TemplateType.TYPE_CONTRACT.getValue(), "hetong"),
                TuplesKt.to(TemplateType.TYPE_INSPECTION.getValue(), "kaocaduixiang"),
                TuplesKt.to(TemplateType.TYPE_DEMAND.getValue(), "xuqiu"));

        mMapDraftStatusColors = MapsKt.mutableMapOf(TuplesKt.to(TemplateType.TYPE_BUNK.getValue(),
                new MapStatusColorTextData("铺位", -7769345, -1119489)),
                TuplesKt.to(TemplateType.TYPE_COMPETE_SHOP.getValue(),
                        new MapStatusColorTextData("竞对门店", -42752, -71460)),
                TuplesKt.to(TemplateType.TYPE_SYNERGY_SHOP.getValue(),
                new MapStatusColorTextData("协同门店", -12855641, -2294541)),
                TuplesKt.to(TemplateType.TYPE_DIRECT_SHOP.getValue(),
                new MapStatusColorTextData("自有门店", -12086796, -1970691)),
                TuplesKt.to(TemplateType.TYPE_DIRECT_GATHER.getValue(),
                new MapStatusColorTextData("聚客点", -46005, 704597067)),
                TuplesKt.to(TemplateType.TYPE_BASAL_DISC.getValue(),
                new MapStatusColorTextData("基盘", -27860, -4128)),
                TuplesKt.to(TemplateType.TYPE_ALLIANCE.getValue(),
                new MapStatusColorTextData("客户", -10526363, -526086)),
                TuplesKt.to(TemplateType.TYPE_CLUE.getValue(),
                new MapStatusColorTextData("线索", -10526363, -526086)),
                TuplesKt.to(TemplateType.TYPE_CONTRACT.getValue(),
                new MapStatusColorTextData("合同", -10526363, -526086)),
                TuplesKt.to(TemplateType.TYPE_INSPECTION.getValue(),
                new MapStatusColorTextData("考察对象", -10526363, -526086)),
                TuplesKt.to(TemplateType.TYPE_DEMAND.getValue(),
                new MapStatusColorTextData("需求", -10526363, -526086))
        );

        // Insertion order differs from mMapTrackerType, with CLUE before ALLIANCE. This matters
        // only when the map is iterated, because each LinkedHashMap keeps the order written here.
        mMapAddressDataKeyValue = MapsKt.mutableMapOf(TuplesKt.to(TemplateType.TYPE_BUNK.getValue(), "address"),
                TuplesKt.to(TemplateType.TYPE_COMPETE_SHOP.getValue(), "compete_address"),
                TuplesKt.to(TemplateType.TYPE_SYNERGY_SHOP.getValue(), "joint_address"),
                TuplesKt.to(TemplateType.TYPE_DIRECT_SHOP.getValue(), "store_address"),
                TuplesKt.to(TemplateType.TYPE_DIRECT_GATHER.getValue(), "gather_address"),
                TuplesKt.to(TemplateType.TYPE_BASAL_DISC.getValue(), "basal_disc_address"),
                TuplesKt.to(TemplateType.TYPE_CLUE.getValue(), "clue_owning_region"),
                TuplesKt.to(TemplateType.TYPE_ALLIANCE.getValue(), "league_owning_region"),
                TuplesKt.to(TemplateType.TYPE_INSPECTION.getValue(), "survey_address"));


        // Nine of these keys follow a prefix_name pattern. CONTRACT and DEMAND use
        // basal_contract_name and demand_title, so the keys cannot be derived from a type prefix.
        mMapNameDataKeyValue = MapsKt.mutableMapOf(TuplesKt.to(TemplateType.TYPE_BUNK.getValue(), "name"),
                TuplesKt.to(TemplateType.TYPE_COMPETE_SHOP.getValue(), "compete_name"),
                TuplesKt.to(TemplateType.TYPE_SYNERGY_SHOP.getValue(), "joint_name"),
                TuplesKt.to(TemplateType.TYPE_DIRECT_SHOP.getValue(), "store_name"),
                TuplesKt.to(TemplateType.TYPE_DIRECT_GATHER.getValue(), "gather_name"),
                TuplesKt.to(TemplateType.TYPE_BASAL_DISC.getValue(), "basal_disc_name"),
                TuplesKt.to(TemplateType.TYPE_CLUE.getValue(), "clue_name"),
                TuplesKt.to(TemplateType.TYPE_ALLIANCE.getValue(), "league_name"),
                TuplesKt.to(TemplateType.TYPE_CONTRACT.getValue(), "basal_contract_name"),
                TuplesKt.to(TemplateType.TYPE_DEMAND.getValue(), "demand_title"),
                TuplesKt.to(TemplateType.TYPE_INSPECTION.getValue(), "survey_name"));

    }
}
