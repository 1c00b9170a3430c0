/*
 * Moves the map to the center of a district search result by converting that center into a LatLng
 * for the activity's moveToLatLng.
 */
package com.rendazo.android.saas.home.ui.main.distance

import com.amap.api.maps.model.LatLng
import com.amap.api.services.district.DistrictResult

internal class DistrictCenterMover(
    private val activity: DisMeasureMapActivity,
) : (DistrictResult?) -> Unit {
    override fun invoke(result: DistrictResult?) {
        moveToDistrictCenter(result)
    }

    fun moveToDistrictCenter(result: DistrictResult?) {
        // Nothing happens for a null result, a null or empty district list, or a missing center,
        // and only the first district is used.
        result?.district?.firstOrNull()?.center?.let { center ->
            activity.moveToLatLng(LatLng(center.latitude, center.longitude))
        }
    }
}
