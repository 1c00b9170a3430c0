/*
 * Callback contract through which collection views pass item and module data, an AMap PoiItem or a
 * formula string back to an implementer. Item ids, module ids, the result map and the PoiItem may
 * be null, while module data, the target view and the formula may not.
 */
package com.rendazo.android.saas.collect.ui.views;

import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.rendazo.android.saas.collect.data.CollectModuleContentData;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnCollectOperatorInter {

    void doOperatorResult(@Nullable String itemID, @NotNull CollectModuleContentData collectModuleContentData);

    void doRevealViews(@Nullable String itemID, @Nullable Map<String, List<String>> results);

    void doUpDataAllBigData(@Nullable PoiItem poiItem);

    void doResetBidDataViews(@Nullable String moduleID);

    void upDateOperationMap(@NotNull CollectModuleContentData moduleData);

    void showFormulaUi(@NotNull View targetView, @NotNull String formula);
}
