/*
 * Renders a side-screen filter row for picking brands and opens a separate brand selector page
 * when the row is tapped. The current choice lives in the row's Param as parameterValue, a JSON
 * array of key/value objects. convert parses that array and shows the values joined as text.
 * openBrandSelector passes the current choice to the selector page through the router. On an OK
 * result it rewrites parameterValue in the same shape and asks the adapter to rebind the row,
 * which runs convert again.
 */
package com.rendazo.android.saas.home.ui.provider

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.common.data.Item
import com.rendazo.android.saas.common.data.SelectorParams
import com.rendazo.android.saas.home.R
import com.rendazo.android.saas.home.data.Param
import com.rendazo.android.saas.home.data.ProviderMultiEntity
import com.rendazo.android.saas.home.data.SideItemSelectData
import com.rendazo.android.saas.home.data.SideScreenNumberType
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject

/**
 * @desc: 品牌选择器
 */
class BrandSelectProvider : BaseItemProvider<ProviderMultiEntity>() {
    /**
     * Ties this provider to entities whose view type is TYPE_PAGE_THREE_TREE.
     */
    override val itemViewType: Int get() {
        return SideScreenNumberType.TYPE_PAGE_THREE_TREE.type
    }

    override val layoutId: Int get() {
        return R.layout.home_side_item_brand_select_layout
    }

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        val data = item.itemData
        helper.setText(R.id.tv_title, data.dataText)

        // Stays null when parameterValue is null or fails to parse; a parse failure is reported to
        // crash reporting, and the row then shows as having no selection.
        var dataSelectList: List<SideItemSelectData>? = null
        data.parameterValue?.let {
            try {
                dataSelectList = GsonUtils.fromJson(
                    data.parameterValue,
                    object : TypeToken<List<SideItemSelectData>>() {}.type
                )
            } catch (t: Throwable) {
                CrashReport.postCatchedException(
                    Throwable(
                        "MultipleOneProvider -- convert --- dataSelectList --- data.parameterValue = ${data.parameterValue}",
                        t
                    )
                )
            }
        }

        // An empty or null list clears the text. Otherwise the values are joined with a full-width
        // comma, so [{"key":"a","value":"X"},{"key":"b","value":"Y"}] shows "X，Y".
        val isNoSelect = dataSelectList.isNullOrEmpty()
        helper.setText(R.id.brand_tv, if (isNoSelect) null else dataSelectList!!.let {
            val arr = arrayListOf<String?>()
            it.forEach { dat ->
                arr.add(
                    dat.value
                )
            }
            java.lang.String.join("，", arr)
        })
        // The listener captures the list parsed in this bind, so each rebind hands the selector
        // the current selection.
        helper.getView<ConstraintLayout>(R.id.con_layout).setOnClickListener {
            openBrandSelector(data, dataSelectList, this, helper, it)
        }
    }

    //打开品牌选择器
    private fun openBrandSelector(
        data: Param,
        selectData: List<SideItemSelectData>?,
        que: BrandSelectProvider,
        help: BaseViewHolder,
        view: View
    ) {
        val selectList = arrayListOf<Item>()
        val noSelectWrap = arrayListOf<Item>()
        // tabType is sent as the selector's type. It is 2 only for "gather_mall_flow_barnd" and
        // stays 1 for every other dataKey.
        var tabType = 1
        // The selectItemList sent to the page is filled only in the "gather_mall_flow_barnd"
        // branch; for any other key it is sent empty.
        when (data.dataKey) {
            "gather_mall_flow_barnd" -> {
                tabType = 2
                selectData?.forEach {
                    val bean = Item()
                    bean.brandCode = it.key
                    bean.brandName = it.value
                    selectList.add(bean)
                }
            }
            "gather_mall_avoid_barnd" -> {
                selectData?.forEach {
                    val bean = Item()
                    bean.brandCode = it.key
                    bean.brandName = it.value
                    noSelectWrap.add(bean)
                }
            }
            else -> {}
        }
        // The request starts from the current top activity, and the result comes back to the
        // lambda below; a non-OK result leaves the stored selection unchanged.
        Router.with(ActivityUtils.getTopActivity())
            .host(ModuleConfig.Common.Host.value)
            .path(ModuleConfig.Common.BrandSelectorPage.value)
            .putString(
                "key_input",
                GsonUtils.toJson(
                    SelectorParams(
                        title = data.dataText,
                        type = tabType,
                        maxSize = data.maxLength,
                        selectItemList = selectList
                    )
                ).toString()
            )
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Cleared before reading the result, so an OK result with no intent or no
                    // "data" extra ends with no selection.
                    data.parameterValue = null
                    val intent = result.data
                    if (intent != null) {
                        val list: String? = intent.getStringExtra("data")
                        if (list != null) {
                            // The returned Items are turned back into key/value objects, with
                            // brandCode as key and brandName as value, matching what convert
                            // parses.
                            val b: List<Item> = GsonUtils.fromJson(list,
                                object : TypeToken<List<Item>>() {}.type
                            )
                            val bs: JSONArray = JSONArray()
                            b.forEach {
                                val dObj = JSONObject()
                                dObj.put("key", it.brandCode)
                                dObj.put("value", it.brandName)
                                bs.put(dObj)
                            }
                            // An empty result is stored as null rather than "[]", so convert
                            // treats it the same as never selected.
                            if(bs.length()>0){
                                data.parameterValue = bs.toString()
                            }else{
                                data.parameterValue = null
                            }
                        }
                    }
                    // Rebinding this position runs convert again with the new parameterValue.
                    que.getAdapter()?.notifyItemChanged(help.absoluteAdapterPosition)
                }
            }
    }
}
