/*
 * Binds a location row whose value is a JSON-encoded GpsReq, and lets the user change it through
 * two picker pages opened with Router for a result. convert parses the value into the gpsReq field
 * and shows the city and POI names. Tapping the city area or the POI area launches the matching
 * page. An OK result is merged into gpsReq and serialized back into itemData.value; the row is
 * then re-bound, and the new city code or coordinates go to the OnAssessAdapterDataInter. Because
 * gpsReq is a single field on the provider, the click handlers work on whatever the latest convert
 * call stored.
 */
package com.rendazo.android.saas.assess.ui.provider

import android.app.Activity.RESULT_OK
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.AssessModuleViewType
import com.rendazo.android.saas.assess.data.GpsReq
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.assess.ui.inter.OnAssessAdapterDataInter
import com.rendazo.android.saas.base.data.AreaPermissionType
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.utils.anti.setAntiClickListener
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router

//地理位置
class LocationItemProvider(inter: OnAssessAdapterDataInter): BaseItemProvider<ProviderMultiEntity>() {
    private var gpsReq : GpsReq? = null
    private var dataInter: OnAssessAdapterDataInter? = inter
    init {
        // Registers both areas as child-click ids with the adapter, in addition to the click
        // listeners set in convert.
        addChildClickViewIds(R.id.city_layout,R.id.poi_layout)
    }
    override val itemViewType: Int
        get() = AssessModuleViewType.LOCATION_TYPE.value
    override val layoutId: Int
        get() = R.layout.assess_item_location_provider_layout

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        item.itemData?.let { helper.setVisible(R.id.required_tv, it.require) }
        helper.setText(R.id.tv_title,item.itemData?.title)
        try {
            // A parse error is reported to Bugly and the text views keep their previous contents.
            // An absent saved value starts from an empty GpsReq so later picks can be stored.
            gpsReq  = GsonUtils.fromJson(item.itemData?.value,object  : TypeToken<GpsReq>(){}.type)
                ?: GsonUtils.fromJson("{}", GpsReq::class.java)
            // Null names are shown as empty text, so the view does not keep text from an earlier
            // bind.
            helper.setText(R.id.tv_city,gpsReq?.cityName?:"")
            helper.setText(R.id.poi_name_tv,gpsReq?.poiName?:"")
        }catch (e: Throwable){
            CrashReport.postCatchedException(Throwable("LocationItemProvider error",e))
        }
        helper.getView<View>(R.id.city_layout).setAntiClickListener {
            Router.with(ActivityUtils.getTopActivity())
                .host(ModuleConfig.Common.Host.value)
                .path(ModuleConfig.Common.SelectOpenCityPage.value)
                .putInt("permissionAreaType", AreaPermissionType.TYPE_PERMISSION_AREA.type)
                .requestCode(System.currentTimeMillis().toInt())
                .forwardForResult {
                    // Any other result code, such as a cancel, leaves gpsReq and the stored value
                    // unchanged.
                    if (it.resultCode==RESULT_OK){
                        val dialogCityName = it.data?.getStringExtra("key_selected_city")
                        val cityCode = it.data?.getStringExtra("key_selected_city_code")
                        gpsReq?.cityName = dialogCityName

                        //设置城市code
                        gpsReq?.cityCode = cityCode
                        // The value is written before notifyItemChanged because the re-bind parses
                        // itemData.value again to refresh the text views. Only the city fields
                        // change here, so lat and lng keep their earlier values.
                        item.itemData?.value = GsonUtils.toJson(gpsReq)
                        getAdapter()?.notifyItemChanged(helper.adapterPosition)
                        // The code may be null if the page returned no such extra.
                        dataInter?.upDataCityValue(cityCode)
                    }
                }
        }

        helper.getView<View>(R.id.poi_layout).setAntiClickListener {
            Router.with(ActivityUtils.getTopActivity())
                .host(ModuleConfig.Common.Host.value)
                .path(ModuleConfig.Common.PoiSearchPage.value)
                .putString(ModuleConfig.Common.CityCode.value,gpsReq?.cityCode)
                .putString(ModuleConfig.Common.CityName.value,gpsReq?.cityName)
                .putDouble(ModuleConfig.Common.Lat.value,gpsReq?.lat?:0.0)
                .putDouble(ModuleConfig.Common.Lng.value,gpsReq?.lng?:0.0)
                .putInt("permissionAreaType", AreaPermissionType.TYPE_PERMISSION_AREA.type)
                .requestCode(System.currentTimeMillis().toInt())
                .forwardForResult {
                    if (it.resultCode==RESULT_OK){
                        val cityName = it.data?.getStringExtra(ModuleConfig.Common.CityName.value)//获取选择城市回传
                        val cityCode = it.data?.getStringExtra(ModuleConfig.Common.CityCode.value)
                        val lat = it.data?.getDoubleExtra(ModuleConfig.Common.Lat.value, 0.toDouble())
                        val lng = it.data?.getDoubleExtra(ModuleConfig.Common.Lng.value, 0.toDouble())
                        // 0.0 is the default returned when an extra is absent. A result without
                        // coordinates, or one lying exactly at 0.0, is therefore dropped and
                        // nothing is saved.
                        if (lat == null || lat == 0.toDouble() || lng == null || lng == 0.toDouble()){
                            return@forwardForResult
                        }
                        // All four fields are replaced together, so the city name and code follow
                        // the chosen POI even if they differ from an earlier city pick.
                        gpsReq?.cityName = cityName
                        gpsReq?.cityCode = cityCode
                        gpsReq?.lat = lat
                        gpsReq?.lng = lng
                        item.itemData?.value = GsonUtils.toJson(gpsReq)
                        getAdapter()?.notifyItemChanged(helper.adapterPosition)
                        //保存数据到adapter中去
                        dataInter?.upDataPioValue(lat,lng)
                    }
                }
        }
    }
}
