/*
 * Binds a question row answered through a three-level industry picker. convert shows the required
 * marker, title and hint, and shows the name field of itemData.value when that value is JSON. A
 * debounced tap reads the stored code array as the current selection, routes to the common
 * three-level pick page with title, hint and that selection, and on RESULT_OK saves the three
 * picked levels back into value as JSON with a dash-joined name and a code array.
 */
package com.rendazo.android.saas.assess.ui.provider

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.AssessModuleViewType
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router

import org.json.JSONArray
import org.json.JSONObject

class PageItemProvider : BaseItemProvider<ProviderMultiEntity>() {

    override val itemViewType: Int
            get() = AssessModuleViewType.PAGE_TYPE.value

    override val layoutId: Int
            get() = R.layout.assess_item_page_provider_layout

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        item.itemData?.let {
            helper.setVisible(R.id.required_tv, it.require)
        }
        helper.setText(R.id.tv_title, item.itemData?.title)
        val hintTv = helper.getView<TextView>(R.id.tv_hint)
        hintTv.hint = item.itemData?.hint
        // Parse failures are reported to Bugly and swallowed, so a malformed value does not stop
        // the row from binding.
        if (!item.itemData?.value.isNullOrEmpty()) try
        {
            hintTv.text = item.itemData?.value?.let { JSONObject(it) }?.opt("name").toString()
        } catch (e : Throwable){
            CrashReport.postCatchedException(e)
        }

        val view = helper.getView<View>(R.id.con_layout)

        view.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                // Starts empty, so the picker opens with no preselection when value is absent, has
                // no code key, or fails to parse.
                var selectData: ArrayList<String> = ArrayList()
                try { item.itemData?.value?.let {
                    val name = JSONObject(it).opt("code")
                    if (name != null) {
                        // Example: a stored value of {"name":"A-B-C","code":["1","2","3"]} yields
                        // selectData of 1, 2 and 3.
                        selectData = GsonUtils.fromJson(name.toString(), object : TypeToken<List<String?>?>() {}.type)
                    }
                } } catch (e : Throwable){
                    CrashReport.postCatchedException(e)
                }

                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.PickIndustryThreeLevelsPage.value)
                    .putString("title", item.itemData?.title)
                    .putString("hint", item.itemData?.hint)
                    .putStringArrayList("selectData",selectData)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        // Cancelled or failed results leave both the displayed text and
                        // itemData.value unchanged.
                        if(it.resultCode== RESULT_OK){
                            it.data?.let {
                                val level1 = it.getParcelableExtra<MultiLevelData>("level1")
                                val level2 = it.getParcelableExtra<MultiLevelData>("level2")
                                val level3 = it.getParcelableExtra<MultiLevelData>("level3")
                                helper.getView<TextView>(R.id.tv_hint).text = "${level1?.name}-${level2?.name}-${level3?.name}"
                                //1.赋值给输入框
                                //2.itemData中的value要保存值
                                val jsonObject = JSONObject()
                                // Written in the same shape the bind and tap code read back: name
                                // for display, code as an array for preselection.
                                jsonObject.put("name","${level1?.name}-${level2?.name}-${level3?.name}")
                                val jsonArray = JSONArray()
                                jsonArray.put(level1?.code)
                                jsonArray.put(level2?.code)
                                jsonArray.put(level3?.code)
                                jsonObject.put("code",jsonArray)
                                // Storing on itemData lets later binds and the next tap of this
                                // row restore the selection.
                                item.itemData?.value = jsonObject.toString()
                            }
                        }
                    }
            }

        })

    }
}
