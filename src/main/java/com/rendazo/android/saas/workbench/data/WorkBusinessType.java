/*
 * Ties two business kinds to a numeric type code, a display label and a drawable icon.
 */
package com.rendazo.android.saas.workbench.data;

import com.rendazo.android.saas.workbench.R;

import org.jetbrains.annotations.NotNull;

public enum WorkBusinessType {
    /**
     * These icons are the same drawables that WorkEntityKt maps for the SHOP and ALLIANCE business
     * types.
     */
    SHOP(3, "铺位", R.drawable.work_shop_icon),
    ALLIANCE(8, "客户", R.drawable.work_customer_icon);

    private final int type;
    private final int icon;
    @NotNull
    private final String value;

    /**
     * Arguments come as type, label, icon, unlike the field order, so a new constant must pass the
     * icon last.
     */
    WorkBusinessType(int type, String value, int icon) {
        this.type = type;
        this.value = value;
        this.icon = icon;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getType() {
        return this.type;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

}
