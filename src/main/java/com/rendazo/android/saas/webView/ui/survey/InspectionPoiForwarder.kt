/*
 * Callback that receives a resolved PoiItem and opens an inspection page in the collect module. It
 * writes the province, city and district names of the received item into Ref holders shared with
 * the code that built it. It then builds a new PoiItem at the constructor's latitude and
 * longitude, using those names and the address held in its ref. The inspection fields and the JSON
 * array text go into a BusinessInspectionTransData. The new item and the
 * BusinessInspectionTransData are both forwarded as parcelables to link.url.
 */
package com.rendazo.android.saas.webView.ui.survey

import android.util.Log
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.rendazo.android.saas.base.data.BusinessInspectionTransData
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.module.ModuleConfig
import com.xiaojinzi.component.impl.Router
import kotlin.jvm.internal.Ref
import org.json.JSONArray

internal class InspectionPoiForwarder(
    private val provinceName: Ref.ObjectRef<String>,
    private val cityName: Ref.ObjectRef<String>,
    private val regionName: Ref.ObjectRef<String>,
    private val latitude: Double,
    private val longitude: Double,
    private val address: Ref.ObjectRef<String?>,
    private val jsonArray: JSONArray?,
    private val gmtCreateUid: Long?,
    private val gmtCreateBy: String?,
    private val type: Int,
    private val name: String,
    private val id: String,
    private val radius: Int,
    private val surveyFragment: SurveyMapWebFragment,
    private val link: Link,
) : (PoiItem?, String?) -> Unit {
    override fun invoke(poiItem: PoiItem?, string: String?) {
        // With a null poiItem, the safe call yields null and toString() stores the text "null" in
        // each of the three refs.
        provinceName.element = poiItem?.provinceName.toString()
        cityName.element = poiItem?.cityName.toString()
        regionName.element = poiItem?.adName.toString()
        // This shadows the parameter; from here poiItem is the new item, whose coordinates come
        // from the constructor, not from the received item.
        val poiItem = PoiItem(
            "",
            LatLonPoint(latitude, longitude),
            "",
            address.element
        )
        poiItem.provinceName = provinceName.element
        poiItem.cityName = cityName.element
        poiItem.adName = regionName.element
        // Null when no array was passed, otherwise the array's JSON text.
        val inspectionPointContainerData = jsonArray?.toString()
        val busInspectionTransData = BusinessInspectionTransData(
            null, gmtCreateUid, gmtCreateBy, null, type, name,
            id, radius, inspectionPointContainerData
        )

        Log.v(
            "Saas_Log",
            busInspectionTransData.toString()
        )
        Router.with(surveyFragment)
            .host(ModuleConfig.Collect.Host.value)
            .path(link.url)
            .putParcelable(
                ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                poiItem
            )
            .putParcelable(
                ModuleConfig.Collect.CollectInspectionTransData.value,
                busInspectionTransData
            )
            .forward()
    }
}
