/*
 * Reconciles freshly fetched survey POIs with those already drawn on the map. On a city change
 * (changeCityFlag 1) every drawn POI is removed. Otherwise only POIs missing from the new data are
 * removed, and POIs already drawn are dropped from the new list. The selected POI's details are
 * hidden if it is no longer drawn, and whatever remains in newPoiResultList is created.
 */
package com.rendazo.android.saas.home.ui.main.distance

import com.blankj.utilcode.util.LogUtils
import com.rendazo.android.saas.home.data.PoiResult
import com.rendazo.android.saas.home.data.SurveyMapResultData

private class SurveyPoiMerger(
    private val data: SurveyMapResultData,
    private val newPoiResultList: MutableList<PoiResult>,
    private val thisApply: SurveyMapResultData,
    private val activity: DisMeasureMapActivity
) {
    fun merge() {
        // Appends to the caller's list, so the caller sees the list mutated.
        data.poiResult?.let { poiResults -> newPoiResultList.addAll(poiResults) }
        LogUtils.d("Poi数据 --- 网络数据 --- ${newPoiResultList.size}")

        if (thisApply.changeCityFlag == 1) {
            activity.removeSurveyPois(activity.poiValueMap.values.toList())
            activity.poiValueMap.clear()
        } else {
            val poiResultList = activity.poiValueMap.keys
            // The key set is copied, so removing entries from poiValueMap below does not change
            // the list being worked on.
            val localPoiResultList = poiResultList.toList()
            LogUtils.d("Poi数据 --- 本地数据 --- ${localPoiResultList.size}")

            if (localPoiResultList.isNotEmpty()) { // 本地有数据才进行以下动作 ---
                // Example: with local {A, B} and new {B, C}, A is removed from the map, B is
                // dropped from the new list, and only C is created.
                val forHideList = localPoiResultList.minus(newPoiResultList.toSet()) // 本地独有的数据
                LogUtils.d("Poi数据 ---- 本地多余的数据 ---- ${forHideList.size}")

                forHideList.forEach { poi ->
                    activity.poiValueMap[poi]?.apply { activity.removeSurveyPois(mutableListOf(this)) }
                    activity.poiValueMap.remove(poi)
                }

                val removeList = newPoiResultList.intersect(localPoiResultList.toSet())
                LogUtils.d("Poi数据 ---- 共同的部分数据 ---- ${removeList.size}")
                if (removeList.isNotEmpty()) {
                    newPoiResultList.removeAll(removeList)
                }
            }
        }

        // After a city change the map is empty, so any current selection has its details hidden.
        activity.poiResult?.let { thisPoiResult ->
            if (!activity.poiValueMap.keys.contains(thisPoiResult)) {
                activity.hidePoiTaskDetails()
            }
        }

        LogUtils.d("Poi数据 --- 最终加载的数据 --- ${newPoiResultList.size}")
        activity.createSurveyPois(newPoiResultList)
    }
}
