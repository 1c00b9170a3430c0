/*
 * When granted is true, reads lat and lon from the link's params and opens a chooser of navigation
 * apps for that point; false does nothing.
 */
package com.rendazo.android.saas.webView.ui.survey

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.amap.api.maps.model.LatLng
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.NavigationUtils
import org.json.JSONObject

internal class NavigationToMapCallback(
    private val link: Link,
    private val fragment: SurveyMapWebFragment,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            // Throws JSONException if params is not a JSON object.
            val jsonObject = JSONObject(link.params)
            val lat = jsonObject.optDouble("lat")
            val lon = jsonObject.optDouble("lon")
            // Either coordinate at exactly 0.0 shows the error toast, for example lat 0.0 with lon
            // 120.1; optDouble gives NaN for a missing key, which does not match.
            if (lat == 0.0 || lon == 0.0) {
                CommonToast.toastError("地址位置有误，请重新确认！")
            } else {
                val context: Context = fragment.requireContext()
                val childFragmentManager: FragmentManager = fragment.childFragmentManager
                NavigationUtils.showChooseNavigation(context, childFragmentManager, LatLng(lat, lon))
            }
        }
    }
}
