/*
 * Binds the brand condition item, whose two rows (competing and joint brands) are each hidden when
 * their config is null. Clicking a row opens the brand selector with that row's current picks, and
 * the returned list is written back onto the row's config and shown at once. The rows constrain
 * each other: the competitor selector gets the joint picks to avoid, and the joint selector gets
 * the competitor picks as preferred.
 */
package com.rendazo.android.saas.assess.ui.provider

import android.app.Activity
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
import com.rendazo.android.saas.base.utils.anti.setAntiClickListener
import com.rendazo.android.saas.common.data.Item
import com.rendazo.android.saas.common.data.SelectorParams
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router

/**
 * 品牌选择：竞对品牌、协同品牌两行，各自打开品牌选择页
 */
class BrandItemProvider : BaseItemProvider<ProviderMultiEntity>() {

    override val itemViewType: Int get() = AssessModuleViewType.BRAND_TYPE.value

    override val layoutId: Int get() = R.layout.assess_item_brand_provider_layout

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        val competeBrand = item.itemData?.competeBrand
        val jointBrand = item.itemData?.jointBrand
        //竞对品牌
        helper.setGone(R.id.competitor_layout, competeBrand == null)
        competeBrand?.let {
            helper.setVisible(R.id.competitor_required_tv, it.require)
            helper.setText(R.id.competitor_title_tv, it.title)
            val brandTv = helper.getView<TextView>(R.id.competitor_tv)
            brandTv.hint = it.hint
            brandTv.text = brandNames(it.brandDataList)
            // The lambda captures this row's config and text view, but reads the other row's list
            // only when clicked, so a selection just made there is seen without rebinding; a null
            // maxLength means one brand here.
            helper.getView<View>(R.id.competitor_layout).setAntiClickListener { _ ->
                openBrandSelector(
                    SelectorParams(
                        title = it.title,
                        type = SelectorParams.TYPE_POINT_RADAR,
                        maxSize = it.maxLength ?: 1,
                        avoid = jointBrand?.brandDataList,
                        selectItemList = it.brandDataList
                    )
                ) { list ->
                    it.brandDataList = list
                    // Writing the list back to the config keeps the choice after the row is
                    // rebound.
                    brandTv.text = brandNames(list)
                }
            }
        }
        //协同品牌
        helper.setGone(R.id.synergy_layout, jointBrand == null)
        jointBrand?.let {
            helper.setVisible(R.id.synergy_required_tv, it.require)
            helper.setText(R.id.synergy_title_tv, it.title)
            val brandTv = helper.getView<TextView>(R.id.synergy_tv)
            brandTv.hint = it.hint
            brandTv.text = brandNames(it.brandDataList)
            // Unlike the competitor row, maxLength is passed as is, so null reaches the selector
            // as null.
            helper.getView<View>(R.id.synergy_layout).setAntiClickListener { _ ->
                openBrandSelector(
                    SelectorParams(
                        title = it.title,
                        type = SelectorParams.TYPE_COMMUNITY_SEARCH,
                        maxSize = it.maxLength,
                        prefer = competeBrand?.brandDataList,
                        selectItemList = it.brandDataList
                    )
                ) { list ->
                    it.brandDataList = list
                    brandTv.text = brandNames(list)
                }
            }
        }
    }

    /**
     * 已选品牌名，以“，”分隔；未选时为空，显示提示
     */
    private fun brandNames(list: List<Item>?): String? {
        // Entries without a name still take a slot: names A, null, B give "A，，B"; a null or empty
        // list returns null so the hint shows.
        return if (list.isNullOrEmpty()) null else list.joinToString("，") { it.brandName ?: "" }
    }

    /**
     * 打开品牌选择页，确认后回传选中的品牌（未选任何品牌时为空列表）
     */
    private fun openBrandSelector(params: SelectorParams, onSelected: (ArrayList<Item>) -> Unit) {
        // The parameters travel as JSON under key_input, the same extra name BrandAnalysisActivity
        // reads its own parameters from.
        Router.with(ActivityUtils.getTopActivity())
            .host(ModuleConfig.Common.Host.value)
            .path(ModuleConfig.Common.BrandSelectorPage.value)
            .putString("key_input", GsonUtils.toJson(params))
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK is handled, so cancelling keeps the old selection, while an
                    // OK result without data clears it by passing an empty list.
                    val data = result.data?.getStringExtra("data")
                    val list: ArrayList<Item> = if (data.isNullOrEmpty()) arrayListOf() else
                        GsonUtils.fromJson(data, object : TypeToken<ArrayList<Item>>() {}.type)
                    onSelected(list)
                }
            }
    }
}
