/*
 * Binds a filter row for picking a province/city/district region. convert reads the stored
 * selection from itemData.value as JSON, shows it as slash-joined names on a styled background,
 * and wires two clicks. Tapping the text opens the three-level area page through the router. On
 * RESULT_OK it rebuilds the display text and a JSON object of codes and names from the level1 to
 * level3 extras, then writes that JSON back into itemData.value. The TextView tag holds the
 * current JSON string and serves as the has-selection flag: null shows the arrow icon, and
 * non-null shows the clear icon, whose click resets the row and nulls the stored value.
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
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomType
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import me.rosuh.filepicker.utils.getDp
import org.json.JSONObject

/**
 * 筛选项自定义类型，城市区域(省/市/区)
 */
class CityAreaProvider : BaseItemProvider<ScreenModuleCustomMultiEntity>() {

    /**
     * Routes entities of the region custom type to this provider.
     */
    override val itemViewType: Int get() {
        return ScreenModuleCustomType.TYPE_REGION.value
    }

    override val layoutId: Int get() {
        return com.rendazo.android.saas.common.R.layout.ui_item_screen_mudule_city_area_layout
    }

    override fun convert(helper: BaseViewHolder, data: ScreenModuleCustomMultiEntity) {
        helper.setText(com.rendazo.android.saas.common.R.id.title_tv, data.itemData.dataText)
        val areaTv = helper.getView<TextView>(com.rendazo.android.saas.common.R.id.area_tv)
        val backLayout = helper.getView<ConstraintLayout>(com.rendazo.android.saas.common.R.id.back_layout)
        val rightImg = helper.getView<ImageView>(com.rendazo.android.saas.common.R.id.right_img)

        // Collects the display text; it starts empty so each present level name can be appended,
        // and an empty result later selects the placeholder styling.
        var areaTextValue: String? = ""
        var areaTextColor = Color.parseColor("#FF347FFF")
        var areaTextDrawable: Drawable?
        areaTv.tag = null
        try {
            // value is expected to hold a JSON object; if it is null or not valid JSON the
            // constructor throws, the empty catch swallows it, and the row falls back to the
            // unselected state with a null tag.
            val areaJson = JSONObject(data.itemData.value)
            // optString without a fallback gives an empty string for a missing key, so the
            // province never adds a separator, while city and region use a null fallback so absent
            // levels are skipped; for example {"provinceName":"P","cityName":"C"} renders as P/C.
            areaJson.optString("provinceName")?.let {
                areaTextValue+=it
            }
            areaJson.optString("cityName", null)?.let {
                areaTextValue+="/$it"
            }
            areaJson.optString("regionName", null)?.let {
                areaTextValue+="/$it"
            }
            // Set only after parsing succeeds, so a non-null tag means a parsed selection exists.
            areaTv.tag = areaJson.toString()
        } catch (e: Exception) { }
        // Empty text gets the white background with an outline, and any text gets the filled grey
        // background with no stroke.
        if (areaTextValue.isNullOrEmpty()) {
            areaTextColor = Color.parseColor("#FF347FFF")
            areaTextDrawable = DrawableCreator.Builder()
                .setCornersRadius(getDp(4))
                .setSolidColor(Color.parseColor("#FFFFFFFF"))
                .setStrokeColor(Color.parseColor("#FF8CB7FF"))
                .setStrokeWidth(getDp(1))
                .build()
        } else {
            areaTextColor = Color.parseColor("#FF333333")
            areaTextDrawable = DrawableCreator.Builder()
                .setCornersRadius(getDp(4))
                .setSolidColor(Color.parseColor("#FFF7F6F9"))
                .setStrokeWidth(getDp(0))
                .build()
        }
        // The placeholder replaces an empty value, so this bind path never leaves the row blank.
        areaTv.text =
            if (areaTextValue.isNullOrEmpty()) "请选择" else areaTextValue
        areaTv.setTextColor(areaTextColor)
        backLayout.background = areaTextDrawable
        // The tag, not the text, picks the icon: null shows the forward arrow, otherwise the clear
        // icon.
        rightImg.background = if (areaTv.tag == null) ContextCompat.getDrawable(context, R.drawable.lib_base_icon_arrow_right) else ContextCompat.getDrawable(context, R.drawable.lib_base_poi_search_clear_icon)

        // Acts only when a selection exists; with a null tag the click does nothing, so the arrow
        // icon itself is inert.
        rightImg.setOnClickListener {
            if (areaTv.tag != null) {
                areaTv.tag = null
                areaTextValue = null
                areaTv.text = "请选择"
                areaTv.setTextColor(Color.parseColor("#FF347FFF"))
                backLayout.background = DrawableCreator.Builder()
                    .setCornersRadius(getDp(4))
                    .setSolidColor(Color.parseColor("#FFF7F6F9"))
                    .setStrokeWidth(getDp(0))
                    .build()
                rightImg.background = ContextCompat.getDrawable(context, R.drawable.lib_base_icon_arrow_right)
                // The tag was nulled above, so this writes null into the entity and clears the
                // stored filter value.
                data.itemData.value = areaTv.tag as String?
            }
        }

        areaTv.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                // Opens the area picker from the top activity, passing the row title and the
                // current JSON value as the hint; the request code comes from the current time
                // narrowed to Int.
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.AreaCityThreeLevelsPage.value)
                    .putString("title", data.itemData.dataText) // 页面标题
                    .putString("hint", data.itemData.value)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        // Cancelled results leave both the row and the stored value untouched.
                        if (it.resultCode == Activity.RESULT_OK) {
                            // Rebuilds from scratch: the text is reset, and a fresh JSON object
                            // collects only levels whose code is non-empty.
                            it.data?.let { intent ->
                                areaTextValue = ""
                                val areaJson = JSONObject()
                                // Each level appends its name to the text and a code/name pair to
                                // the JSON, with level1 adding no leading slash; for example
                                // level1 P with code 1, level2 C with code 2 and level3 with an
                                // empty code give the text P/C and JSON with provinceCode,
                                // provinceName, cityCode and cityName.
                                intent.getParcelableExtra<MultiLevelData?>("level1")?.let { data->
                                    if (!data.code.isNullOrEmpty()) {
                                        areaTextValue+=data.name
                                        areaJson.put("provinceCode", data.code)
                                        areaJson.put("provinceName", data.name)
                                    }
                                }

                                intent.getParcelableExtra<MultiLevelData?>("level2")?.let { data->
                                    if (!data.code.isNullOrEmpty()) {
                                        areaTextValue+="/${data.name}"
                                        areaJson.put("cityCode", data.code)
                                        areaJson.put("cityName", data.name)
                                    }
                                }

                                intent.getParcelableExtra<MultiLevelData?>("level3")?.let { data->
                                    if (!data.code.isNullOrEmpty()) {
                                        areaTextValue+="/${data.name}"
                                        areaJson.put("regionCode", data.code)
                                        areaJson.put("regionName", data.name)
                                    }
                                }

                                areaTv.text = areaTextValue
                                // The tag and the entity value get the same JSON string, so a
                                // later rebind parses back what was chosen.
                                areaTv.tag = areaJson.toString()
                                data.itemData.value = areaJson.toString()
                                LogUtils.d("data.getItemData().value ---- " + data.itemData.value)
                                // Applies the same styling rule as the initial bind to the new
                                // selection.
                                if (areaTextValue.isNullOrEmpty()) {
                                    areaTextColor = Color.parseColor("#FF347FFF")
                                    areaTextDrawable = DrawableCreator.Builder()
                                        .setCornersRadius(getDp(4))
                                        .setSolidColor(Color.parseColor("#FFFFFFFF"))
                                        .setStrokeColor(Color.parseColor("#FF8CB7FF"))
                                        .setStrokeWidth(getDp(1))
                                        .build()
                                } else {
                                    areaTextColor = Color.parseColor("#FF333333")
                                    areaTextDrawable = DrawableCreator.Builder()
                                        .setCornersRadius(getDp(4))
                                        .setSolidColor(Color.parseColor("#FFF7F6F9"))
                                        .setStrokeWidth(getDp(0))
                                        .build()
                                }
                                areaTv.text = areaTextValue ?: "请选择"
                                areaTv.setTextColor(areaTextColor)
                                backLayout.background = areaTextDrawable
                                // The tag was just set to a non-null string, so this shows the
                                // clear icon.
                                rightImg.background = if (areaTv.tag == null) ContextCompat.getDrawable(context, R.drawable.lib_base_icon_arrow_right) else ContextCompat.getDrawable(context, R.drawable.lib_base_poi_search_clear_icon)
                            }
                        }
                    }
            }
        })

    }

}
