/*
 * Passes each non-null overlay of every given entry to the fragment's onRemoveSureyPoi, in the
 * order point, circle, polygon.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.home.data.PoiMapValueData

fun removeSureyPois(
    datas: List<PoiMapValueData>,
    context: HomeMapFragment
) {
    for (eachItem in datas) {
        // Each entry makes up to three calls, and null overlays are skipped.
        eachItem.pointBaseOverlay?.let {
            context.onRemoveSureyPoi(
                it
            )
        }
        eachItem.circleBaseOverlay?.let {
            context.onRemoveSureyPoi(
                it
            )
        }
        eachItem.polygonBaseOverlay?.let {
            context.onRemoveSureyPoi(
                it
            )
        }
    }
}
