/*
 * Shows one city/area selector row in a multi-type list and lets the user pick or clear a
 * province/city/region selection. convert reads the row's stored JSON value and shows the names
 * joined by slashes, or a placeholder when there are none. It styles the text box and the trailing
 * icon by whether anything is selected. The text view's tag mirrors the stored JSON string and
 * decides both the icon and whether clearing does anything. Tapping the text opens a three-level
 * area page through the router, and its result rebuilds both the displayed text and the item's
 * stored JSON; tapping the icon wipes them.
 */
package com.rendazo.android.saas.common.ui.provider

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.common.data.ScreenModuleChildDataType
import com.rendazo.android.saas.common.data.ScreenModuleMultiEntity
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import me.rosuh.filepicker.utils.getDp
import org.json.JSONObject

/**
 * 城市地区
 */
class CityAreaPageAdapter : BaseItemProvider<ScreenModuleMultiEntity>() {
    /**
     * Ties this provider to entries of the city-area child type, so the multi-type adapter routes
     * those rows here.
     */
    override val itemViewType: Int get() {
        return ScreenModuleChildDataType.TYPE_CITY_AREA.value
    }

    override val layoutId: Int get() {
        return com.rendazo.android.saas.common.R.layout.ui_item_screen_mudule_city_area_layout
    }

    /**
     * Runs on each bind and resets the tag and both click listeners, so a recycled holder never
     * keeps the previous row's selection or callbacks.
     */
    override fun convert(helper: BaseViewHolder, data: ScreenModuleMultiEntity) {
        helper.setText(com.rendazo.android.saas.common.R.id.title_tv, data.itemData.title)
        val areaTv: TextView = helper.getView(com.rendazo.android.saas.common.R.id.area_tv)
        val backLayout: ConstraintLayout = helper.getView(com.rendazo.android.saas.common.R.id.back_layout)
        val rightImg: ImageView = helper.getView(com.rendazo.android.saas.common.R.id.right_img)
        val areaTextValue: StringBuilder = StringBuilder()
        //设置文本颜色
        val areaTextColor: Int
        val areaTextDrawable: Drawable?
        areaTv.tag = null
        val json: JSONObject
        // A value that is not a JSON object throws here and the exception is swallowed, leaving
        // the text empty and the tag null.
        try {
            json = JSONObject(data.itemData.value)
            // With no fallback, a missing province yields an empty string, while city and region
            // fall back to null and are skipped; e.g. {"provinceName":"A","cityName":"B"} shows
            // "A/B", and a value holding only cityName "B" shows "/B".
            json.optString("provinceName")?.also { areaTextValue.append(it) }
            json.optString("cityName", null)?.also { areaTextValue.append("/$it") }
            json.optString("regionName", null)?.also { areaTextValue.append("/$it") }
            areaTv.tag = json.toString()
        } catch (e: Exception) {

        }

        // Empty text gets the prompt style: accent-coloured text on a white box with a 1dp
        // outline; otherwise dark text on a grey fill with no outline.
        if (areaTextValue.isNullOrEmpty()) {
            areaTextColor = Color.parseColor("#FF347FFF")
            areaTextDrawable = DrawableCreator.Builder()
                .setCornersRadius(4.getDp().toFloat())
                .setSolidColor(Color.parseColor("#FFFFFFFF"))
                .setStrokeColor(Color.parseColor("#FF8CB7FF"))
                .setStrokeWidth(1.getDp().toFloat())
                .build()
        } else {
            areaTextColor = Color.parseColor("#FF333333")
            areaTextDrawable = DrawableCreator.Builder()
                .setCornersRadius(4.getDp().toFloat())
                .setSolidColor(Color.parseColor("#FFF7F6F9"))
                .setStrokeWidth(0.getDp().toFloat())
                .build()
        }
        areaTv.text = areaTextValue.ifEmpty { "请选择" }
        areaTv.setTextColor(areaTextColor)
        backLayout.background = areaTextDrawable

        //设置图标
        rightImg.background = if (areaTv.tag == null)
            // The icon follows the tag rather than the text, so a stored "{}" shows the
            // placeholder together with the clear icon.
            ContextCompat.getDrawable(context, R.drawable.lib_base_icon_arrow_right)
        else {
            ContextCompat.getDrawable(context, R.drawable.lib_base_poi_search_clear_icon)
        }

        // Resets the row to the unselected state and writes null back into the item's value,
        // because the tag was just nulled; the grey fill used here differs from the outlined box
        // convert uses for an empty selection.
        fun clearAreaSelection(view: View) {
            if (areaTv.tag != null) {
                areaTv.tag = null
                areaTextValue.clear()
                //设置文本内容
                areaTv.text = "请选择"
                //设置文本颜色
                val areaTextColor = Color.parseColor("#FF347FFF")
                //设置文本背景
                val areaTextDrawable = DrawableCreator.Builder()
                    .setCornersRadius(4.getDp().toFloat())
                    .setSolidColor(Color.parseColor("#FFF7F6F9"))
                    .setStrokeWidth(0.getDp().toFloat())
                    .build()
                //应用
                areaTv.setTextColor(areaTextColor)
                backLayout.background = areaTextDrawable
                //设置图标
                rightImg.background = ContextCompat.getDrawable(
                    context, R.drawable.lib_base_icon_arrow_right
                )
                data.itemData.value = areaTv.tag as String?
            }
        }
        // The icon is always clickable; with no selection the click does nothing, because
        // clearAreaSelection checks the tag first.
        rightImg.setOnClickListener { view ->
            clearAreaSelection(view)
        }
        areaTv.setOnClickListener(object : OnAntiShakeClickListener{
            override fun onViewClick(v: View) {
                // Opens the three-level area picker with the row title and the current JSON value
                // as hint; the request code is the current time truncated to Int, so it can be
                // negative.
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.AreaCityThreeLevelsPage.value)
                    .putString("title", data.itemData.title)
                    .putString("hint", data.itemData.value)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        // Cancelled results and results without an Intent leave the row unchanged.
                        if (it.resultCode == Activity.RESULT_OK) {
                            if (it.data == null) {
                                return@forwardForResult
                            }
                            areaTextValue.clear()
                            val json = JSONObject()
                            // Each level is kept only when its code is non-empty, adding its name
                            // to the text and its code and name to the JSON; e.g. level1 (code 11,
                            // name X) plus a level2 with an empty code gives text "X" and only the
                            // province keys.
                            it.data?.getParcelableExtra<MultiLevelData>("level1")?.takeIf {
                                !it.code.isNullOrEmpty()
                            }?.also {
                                areaTextValue.append(it.name)
                                json.put("provinceCode", it.code)
                                json.put("provinceName", it.name)
                            }
                            it.data?.getParcelableExtra<MultiLevelData>("level2")?.takeIf {
                                !it.code.isNullOrEmpty()
                            }?.also {
                                areaTextValue.append("/${it.name}")
                                json.put("cityCode", it.code)
                                json.put("cityName", it.name)
                            }
                            it.data?.getParcelableExtra<MultiLevelData>("level3")?.takeIf {
                                !it.code.isNullOrEmpty()
                            }?.also {
                                areaTextValue.append("/${it.name}")
                                json.put("regionCode", it.code)
                                json.put("regionName", it.name)
                            }
                            areaTv.text = areaTextValue
                            // Tag and item value are set even when every level was skipped, so the
                            // stored value becomes "{}", the text is blank rather than the
                            // placeholder, and the clear icon appears.
                            areaTv.tag = json.toString()
                            data.itemData.value = json.toString()

                            LogUtils.d("data.getItemData().value ---- ${data.itemData.value}")

                            //设置文本颜色
                            val areaTextColor: Int
                            //设置文本背景
                            val areaTextDrawable: Drawable?
                            if (areaTextValue.isNullOrEmpty()) {
                                areaTextColor = Color.parseColor("#FF347FFF")
                                areaTextDrawable = DrawableCreator.Builder()
                                    .setCornersRadius(4.getDp().toFloat())
                                    .setSolidColor(Color.parseColor("#FFFFFFFF"))
                                    .setStrokeColor(Color.parseColor("#FF8CB7FF"))
                                    .setStrokeWidth(1.getDp().toFloat())
                                    .build()
                            } else {
                                areaTextColor = Color.parseColor("#FF333333")
                                areaTextDrawable = DrawableCreator.Builder()
                                    .setCornersRadius(4.getDp().toFloat())
                                    .setSolidColor(Color.parseColor("#FFF7F6F9"))
                                    .setStrokeWidth(0.getDp().toFloat())
                                    .build()
                            }

                            //设置文本内容
                            areaTv.text = areaTextValue
                            //应用
                            areaTv.setTextColor(areaTextColor)
                            backLayout.background = areaTextDrawable
                            //设置图标
                            rightImg.background = if (areaTv.tag == null)
                                ContextCompat.getDrawable(context, R.drawable.lib_base_icon_arrow_right)
                            else {
                                ContextCompat.getDrawable(context, R.drawable.lib_base_poi_search_clear_icon)
                            }
                        }
                    }
            }

        })
    }
}
