/*
 * Renders the brand entry of a multi-type screen-module list and lets the user edit its selected
 * brands. The selection lives in itemData.value as a JSON array of Item, and the nested
 * BrandItemAdapter's data mirrors it. convert parses that JSON into a wrapping flexbox list.
 * Tapping a close icon removes one brand, and the choose text opens a selector page through
 * Router. Both paths write the changed list back into itemData.value, so the stored JSON and the
 * displayed chips stay in step.
 */
package com.rendazo.android.saas.common.ui.provider

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.Item
import com.rendazo.android.saas.common.data.ScreenModuleChildDataType
import com.rendazo.android.saas.common.data.ScreenModuleMultiEntity
import com.rendazo.android.saas.common.data.SelectorParams
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router

class BrandPageAdapter : BaseItemProvider<ScreenModuleMultiEntity>() {
    /**
     * The host multi-type adapter sends entities of this view type to this provider, so the value
     * must match the type the brand entities carry.
     */
    override val itemViewType: Int
        get() = ScreenModuleChildDataType.TYPE_BRAND.value

    override val layoutId: Int
        get() = R.layout.ui_item_screen_mudule_brand_layout

    override fun convert(helper: BaseViewHolder, item: ScreenModuleMultiEntity) {
        helper.setText(R.id.title_tv, item.itemData.title)
        // Starts empty, so a null, blank or unparsable value shows no chips instead of failing the
        // bind.
        var selectBrandList = mutableListOf<Item>()
        if (item.itemData.value.isNullOrEmpty().not()) {
            try {
                selectBrandList = GsonUtils.fromJson<MutableList<Item>>(
                    item.itemData.value,
                    object : TypeToken<MutableList<Item>>() {}.type
                )
            } catch (e: Throwable) {
                // A parse failure is only reported to Bugly, and the row still binds with the
                // empty list.
                CrashReport.postCatchedException(Throwable(" CollectModuleContentData.SingleType.Brand.value jsonObject error()", e))
            }
        }
        val recyclerView = helper.getView<RecyclerView>(R.id.personal_recycle_view)
        // A new nested adapter is built on every bind, so a recycled row never keeps chips from
        // the entity it showed before.
        val adapter = BrandItemAdapter()
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        //方向 主轴为水平方向，起点在左端
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        //是否换行 按正常方向换行
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        //项目在主轴上的对齐方式  从行首开始排列
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        recyclerView.layoutManager = flexboxLayoutManager
        recyclerView.adapter = adapter
        adapter.addAllData(selectBrandList)
        // Only views registered here fire the child-click listener, so a tap anywhere else on a
        // chip does nothing.
        adapter.addChildClickViewIds(R.id.close_img)
        adapter.setOnItemChildClickListener { clickAdapter, clickedView, i ->
            removeBrandItem(adapter, item, clickAdapter, clickedView, i)
        }
        helper.getView<TextView>(R.id.choose_personal_tv).setOnClickListener {
            // adapter.data is the live list, so the selector's preselection already reflects any
            // chips removed since the bind.
            openBrandSelector(item, adapter.data, adapter, it)
        }
    }

    private fun removeBrandItem(
        itemAdapter: BrandItemAdapter,
        item: ScreenModuleMultiEntity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // The position comes from the click callback and indexes the same data list that is being
        // edited.
        itemAdapter.data.removeAt(i)
        itemAdapter.notifyDataSetChanged()
        // When the last brand is removed, the value becomes null rather than an empty JSON array,
        // so the stored value matches the empty state convert starts from.
        if (itemAdapter.data.isNullOrEmpty()
                .not()
        ) {
            item.itemData.value = GsonUtils.toJson(itemAdapter.data)
        } else {
            item.itemData.value = null
        }
    }

    private fun openBrandSelector(
        item: ScreenModuleMultiEntity,
        selectBrandList: List<Item>,
        itemAdapter: BrandItemAdapter,
        view: View
    ) {
        // selectBrandList is the adapter's current list and is passed as the preselection.
        Router.with(ActivityUtils.getTopActivity())
            .host(ModuleConfig.Common.Host.value)
            .path(ModuleConfig.Common.BrandSelectorPage.value)
            .putString(
                "key_input",
                GsonUtils.toJson(
                    SelectorParams(
                        item.itemData?.title,
                        1,
                        maxSize = item.itemData.maxLength,
                        selectItemList = selectBrandList
                    )
                )
                    .toString()
            )
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // On success, the value and the list are cleared before the returned data is
                    // read, so a result without a "data" extra leaves the selection empty.
                    item.itemData.value = null
                    itemAdapter.data.clear()
                    result.data?.getStringExtra("data")?.apply {
                        // The JSON is parsed and then serialized again at 138, so the stored value
                        // is always this code's own serialization of the list it shows.
                        val itemList = GsonUtils.fromJson<MutableList<Item>>(
                            this,
                            object : TypeToken<MutableList<Item>>() {}.type
                        )
                        item.itemData.value = GsonUtils.toJson(itemList)
                        itemAdapter.addAllData(itemList)
                    }
                    // This refresh also covers the cleared-but-not-refilled case, when the "data"
                    // extra is missing.
                    itemAdapter.notifyDataSetChanged()
                }
            }
    }

}
