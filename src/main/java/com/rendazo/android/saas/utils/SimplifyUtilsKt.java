/*
 * Resolves a color resource id to a color int using the application context.
 */
package com.rendazo.android.saas.utils;

import com.blankj.utilcode.util.Utils;
import com.rendazo.android.saas.base.utils.DrawableHelper;

public final class SimplifyUtilsKt {
    public static final int colorInt(int i) {
        return DrawableHelper.getColor(Utils.getApp(), i);
    }
}
