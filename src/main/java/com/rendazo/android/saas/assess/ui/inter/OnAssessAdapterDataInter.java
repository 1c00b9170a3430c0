/*
 * Callback the assess adapter uses to push the chosen city name, radius, next-button visibility
 * and a pair of nullable numbers back to its host.
 */
package com.rendazo.android.saas.assess.ui.inter;

import org.jetbrains.annotations.Nullable;

/**
 * description:往主类传递数据inter
 */
public interface OnAssessAdapterDataInter {
    void upDataCityValue(@Nullable String cityNameValue);//上传cityName

    void upDtaRadiusValue(double localRadiusValue);//上传半径值

    void upDateNextButtonView(int visibilityValue);//按钮是否显示

    void upDataPioValue(@Nullable Double pioValue, @Nullable Double pioRateValue);
}
