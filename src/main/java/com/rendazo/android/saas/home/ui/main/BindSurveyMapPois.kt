/*
 * Keeps the POI overlays on the map in step with a new survey result. The keys of mMapPoiMap
 * record what is already drawn, and its values are the overlays to remove. POIs are matched by
 * PoiResult equality, so which overlays survive depends on how that type compares. Removal always
 * comes before drawing, and the selected-marker check sits between them, so it sees the map after
 * removals only.
 */
package com.rendazo.android.saas.home.ui.main

import com.blankj.utilcode.util.LogUtils
import com.rendazo.android.saas.home.data.PoiResult
import com.rendazo.android.saas.home.data.SurveyMapResultData

/**
 * Diffs the server POIs against the keys of mMapPoiMap, removes overlays that are no longer
 * present, and draws only the new ones. Null input does nothing.
 */
internal fun HomeMapFragment.onBindSurveyMapPois(surveyMapResult: SurveyMapResultData?) {
    surveyMapResult?.let { currentResult ->
        //新的数据集
        val newPoiResultList = mutableListOf<PoiResult>()

        //旧的数据集
        val oldPoiResultList = mMapPoiMap.keys.toList()

        //先加入网络返回的数据
        currentResult.poiResult?.let { newPoiResultList.addAll(it) }

        LogUtils.d("Poi数据 --- 网络数据 --- ${newPoiResultList.size}")

        // Flag 1 drops every existing overlay, so every server POI is drawn again.
        if (currentResult.changeCityFlag == 1) {
            //代表需要整体切换地图数据
            val allClearPoiList = mMapPoiMap.values.toList()
            // The values are collected and removed before clear(), since after clearing these
            // overlays could no longer be reached.
            onRemoveSureyPois(allClearPoiList)
            mMapPoiMap.clear()
        } else {
            //本地的旧数据
            LogUtils.d("Poi数据 --- 本地数据 --- ${oldPoiResultList.size}")
            if (oldPoiResultList.isNotEmpty()) {
                //先找到需要移除的点对象
                val remainsToRemoveList = oldPoiResultList.minus(newPoiResultList)
                LogUtils.d("Poi数据 ---- 本地多余的数据 ---- ${remainsToRemoveList.size}")
                remainsToRemoveList.forEach {
                    mMapPoiMap[it]?.let { removeData ->
                        onRemoveSureyPois(mutableListOf(removeData))
                    }
                    //然后再移除
                    mMapPoiMap.remove(it)
                }
                //最后，我们再找到需要保留的点对象
                val remainsToKeepSet = newPoiResultList.intersect(oldPoiResultList)
                LogUtils.d("Poi数据 ---- 共同的部分数据 ---- ${remainsToKeepSet.size}")
                if (remainsToKeepSet.isNotEmpty()) {
                    // Kept POIs already have overlays, and removing them here avoids drawing them
                    // twice.
                    newPoiResultList.removeAll(remainsToKeepSet)
                }
            }
        }

        //选中的marker已不在地图数据中时，隐藏详情
        mSelectMarkerResultData?.let {
            // After a city change the map was just cleared, so a selection always loses its
            // details. Otherwise it loses them only when its POI was removed above.
            if (!mMapPoiMap.keys.contains(it)) {
                onHidePoiTaskDetailsView()
            }
        }

        //开始添加新的poi图层
        LogUtils.d("Poi数据 --- 最终加载的数据 --- ${newPoiResultList.size}")
        // An empty list is still passed on when nothing is new.
        onCreateSurveyPois(newPoiResultList)
    }
}
