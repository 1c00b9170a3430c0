/*
 * Removes an overlay from the map if it is a marker, circle or polygon, and leaves any other
 * overlay type untouched.
 */
package com.rendazo.android.saas.home.ui.main

import com.amap.api.maps.model.BaseOverlay
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon

fun removeSurveyPoi(data: BaseOverlay) {
    if (data is Marker) {
        data.remove()
    } else if (data is Circle) {
        data.remove()
    } else if (data is Polygon) {
        data.remove()
    }
}
