/*
 * Wraps one non-null list of city tree entries.
 */
package com.rendazo.android.saas.common.data

class HotOpenCityEntity(
    val openCities: List<MultiLevelData> //热门城市
)
