/*
 * Lists business source kinds, each with a numeric code and a Chinese display label. Codes are
 * sparse, and the voided shop and store entries use the parent code times 100 plus 1, so SHOP 3
 * gives DEL_SHOP 301.
 */
package com.rendazo.android.saas.business.data;

import org.jetbrains.annotations.NotNull;

public enum BusinessSourceType {
    INSPECT(1, "考察对象"),
    SHOP(3, "铺位"), DEL_SHOP(301, "作废铺位"),
    STORE(4, "门店"), DEL_STORE(401, "作废门店"),
    GATHER(5, "聚客点"),
    BASAL_DISC(6, "基盘"),
    REPORT(7, "报告"),

    FLOW(15, "客流"),
    COMPETITION_JOIN_STORE(41, "竞对门店"),
    JOIN_STORE(42, "协同门店"),

    CUSTOMER(8, "客户"),
    CLUE(9, "线索"),
    CUSTOMER_BUNK(44, "客户自采铺位"),

    Contract(11, "合同管理"),

    SHOP_REQUIREMENTS(17, "找铺需求"),
    ;

    /**
     * No method here maps a code back to a constant, so a lookup by code has to scan values().
     */
    private final int type;
    @NotNull
    private final String value;

    BusinessSourceType(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public final int getType() {
        return this.type;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
