/*
 * Callback for a district search that passes the first district's center, rebuilt as a LatLng, to
 * the fragment's doInspectionCenter.
 */
package com.rendazo.android.saas.home.ui.main

import android.util.Log
import com.amap.api.maps.model.LatLng
import com.amap.api.services.district.DistrictResult

class DistrictResultHandler(val fragment: HomeMapFragment) : (DistrictResult?) -> Unit {

    override fun invoke(districtResult: DistrictResult?) {
        handleDistrictResult(districtResult)
    }

    fun handleDistrictResult(result: DistrictResult?) {
        // A null result, an empty district list or a missing center skips the call, and any later
        // districts are ignored.
        result?.district?.firstOrNull()?.center?.let {
            Log.v("HomeMapFragment", "--- latitude=" + it.latitude + "  --- longitude=" + it.longitude)
            fragment.doInspectionCenter(LatLng(it.latitude, it.longitude))
        }
    }
}
