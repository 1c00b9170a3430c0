/*
 * Binds a selectable "bunk" row in a multi-type list, showing the title, a required marker, the
 * hint and, once a value exists, the chosen name. Tapping the row routes to a selection page,
 * passing the current name and key. When that page returns RESULT_OK, the row shows the returned
 * name and the item's value is set to the returned id. The returned coordinates go to the injected
 * adapter callback. The item's data is changed in place, so the adapter's list holds the
 * selection.
 */
package com.rendazo.android.saas.assess.ui.provider

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.AssessModuleViewType
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.assess.ui.inter.OnAssessAdapterDataInter
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.utils.anti.setAntiClickListener
import com.rendazo.android.saas.common.data.AssessBunkItemData
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router

class BunkPageItemProvider(inter: OnAssessAdapterDataInter) : BaseItemProvider<ProviderMultiEntity>(){
    private var adapterDataInter: OnAssessAdapterDataInter? = inter
    init {
        // Registers the row container for the adapter's child-click handling; convert also puts
        // its own click listener on the same view.
        addChildClickViewIds(R.id.con_layout)
    }

    override val itemViewType get() = AssessModuleViewType.PAGE_BUNK_TYPE.value

    override val layoutId get() = R.layout.assess_item_select_provider_layout

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        item.itemData?.let { helper.setVisible(R.id.required_tv, it.require) }
        helper.setText(R.id.tv_title,  item.itemData?.title ?: null)
       helper.getView<TextView>(R.id.tv_hint).hint = item.itemData?.hint
        // With no value the text is cleared so the hint shows, and a recycled view cannot keep a
        // name from an earlier item.
        if (item.itemData?.value.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.tv_hint).text = null
        }else {
            helper.getView<TextView>(R.id.tv_hint).text = item.itemData?.name ?: null
        }
        helper.getView<View>(R.id.con_layout).setAntiClickListener {
            // Read when the click happens, so it reflects any value set by an earlier selection.
            val selectBunkKey = item.itemData?.value
            Router.with(ActivityUtils.getTopActivity())
                .host(ModuleConfig.Common.Host.value)
                .path(ModuleConfig.Common.AssessBunkPage.value)
                .putString("title", item.itemData?.hint)
                .putString("selectBunkName", helper.getView<TextView>(R.id.tv_hint).text.toString())
                .putString("selectBunkKey", selectBunkKey)
                .requestCode((System.currentTimeMillis()).toInt())
                .forwardForResult {
                    // Only RESULT_OK changes anything; a cancelled page leaves the row and the
                    // item as they were.
                    if (it.resultCode == Activity.RESULT_OK) {
                        val result = it.data?.getParcelableExtra<AssessBunkItemData>("selectItemData")
                        helper.getView<TextView>(R.id.tv_hint).text = result?.name
                        item.itemData?.value = result?.id.toString()
                        // Latitude and longitude are null here when the page returned no item.
                        adapterDataInter?.upDataPioValue(result?.latitude, result?.longitude)
                    }
                }
        }
    }
}
