/*
 * Removes a map overlay by smart-casting it to Marker, Circle or Polygon and calling that type's
 * remove.
 */
package com.rendazo.android.saas.home.ui.main.distance

import com.amap.api.maps.model.BaseOverlay
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon

internal fun removeOverlay(overlay: BaseOverlay) {
    // Any other BaseOverlay subtype matches no branch, so nothing is removed for it.
    when (overlay) {
        is Marker -> overlay.remove()
        is Circle -> overlay.remove()
        is Polygon -> overlay.remove()
    }
}
