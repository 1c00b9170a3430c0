/*
 * Pairs hot cities with open cities grouped by index word; both lists are nullable.
 */
package com.rendazo.android.saas.common.data

data class HotOpenCityData(
    val hostCities: List<MultiLevelData>?, //热门城市
    val openCityWordList: List<OpenCityWithWord>? //开放城市
)
