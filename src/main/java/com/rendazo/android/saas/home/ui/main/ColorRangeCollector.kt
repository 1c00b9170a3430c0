/*
 * Acts as a per-entry callback over range-to-color pairs, and appends one colored copy of the
 * point list for each range that holds the value.
 */
package com.rendazo.android.saas.home.ui.main

import android.graphics.Color
import com.amap.api.maps.model.ColorLatLng
import com.amap.api.maps.model.LatLng
import com.rendazo.android.saas.home.data.HeatingData

class ColorRangeCollector(
    private val data: HeatingData,
    private val colorLatLngList: MutableList<ColorLatLng>,
    private val latLngList: List<LatLng>
) : Function2<LongRange, String, Unit> {

    override fun invoke(key: LongRange, value: String) {
        collectColorsInRange(key, value)
    }

    private fun collectColorsInRange(key: LongRange, value: String) {
        // Both ends are inclusive, so for the range 10..20 the values 10 and 20 both match, and
        // overlapping ranges each add an entry.
        if ((key.first..key.last).contains(data.value)) {
            colorLatLngList.add(ColorLatLng(latLngList, Color.parseColor(value)))
        }
    }
}
