/*
 * Shows a dropdown row. itemData.hint is the placeholder, and the label of the condition whose key
 * equals itemData.value is shown, with that entry marked as checked. A tap on con_layout passes
 * through an anti-shake listener. If conditionList is empty, an error toast shows; otherwise a
 * DataYearDialog opens on the top activity's fragment manager. Choosing an entry writes its key
 * into itemData.value and its label into tv_hint, then syncs isCheckedOption on every condition. A
 * null result clears all three.
 */
package com.rendazo.android.saas.assess.ui.provider

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.AssessModuleViewType
import com.rendazo.android.saas.assess.data.PageModuleKeyValueData
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.dialog.DataYearDialog
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener

/**
 * 下拉选择
 */
class SelectItemProvider() : BaseItemProvider<ProviderMultiEntity>() {
    init {
        // Registers con_layout as a child-click view with the adapter, while convert also sets its
        // own listener on the same view.
        addChildClickViewIds(R.id.con_layout)
    }

    override val itemViewType: Int get() {
        return AssessModuleViewType.SELECT_TYPE.value
    }

    override val layoutId: Int get() {
        return R.layout.assess_item_select_provider_layout
    }

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        item.itemData?.let { helper.setVisible(R.id.required_tv, it.require) }
        helper.setText(R.id.tv_title,item.itemData?.title)

        helper.getView<TextView>(R.id.tv_hint).hint=item.itemData?.hint
        val itemValue=item.itemData?.value
        // With no saved value the text is cleared, so a recycled holder does not show an earlier
        // selection. In this branch the condition flags are left unchanged.
        if(itemValue.isNullOrEmpty()){
            helper.getView<TextView>(R.id.tv_hint).text=null
        }else{
            item.itemData?.conditionList?.forEach{
                // For example, if the value is "2" and the keys are "1", "2" and "3", only key "2"
                // is checked and its label is shown.
                it.isCheckedOption=it.key==itemValue
                //默认显示上次选择的值
                if (it.key==itemValue){
                    helper.getView<TextView>(R.id.tv_hint).text=it.value
                }
            }
        }

        val conLayout=helper.getView<View>(R.id.con_layout)
        conLayout.setOnClickListener(object : OnAntiShakeClickListener{
            override fun onViewClick(v: View) {
                // A null conditionList means the click does nothing, not even the empty-data
                // toast.
                item.itemData?.conditionList?.let {
                    if (it.isEmpty()){
                        CommonToast.toastError("暂无${item.itemData?.title}数据")
                        return
                    }
                    // The live conditionList goes into the dialog along with the item title.
                    val dataYearDialog = DataYearDialog.getInstance(null,item.itemData?.title, it).setOnItemSelectInter(object : DataYearDialog.OnItemSelectListener<PageModuleKeyValueData> {
                        override fun onItemSelect(data: PageModuleKeyValueData?) {
                            // A null selection clears the saved value, the shown text and every
                            // checked flag.
                            if (data==null){
                                item.itemData?.value=null
                                item.itemData?.conditionList?.forEach { pageModuleKeyValueData ->
                                    helper.getView<TextView>(R.id.tv_hint).text=null
                                    pageModuleKeyValueData.isCheckedOption=false
                                }
                            }
                            if (data!=null){
                                helper.getView<TextView>(R.id.tv_hint).text=data.value
                                // The key is stored as its string form, which is the form compared
                                // against the keys on the next bind.
                                item.itemData?.value=data.key.toString()
                                //同时修改默认选中状态
                                item.itemData?.conditionList?.forEach { pageModuleKeyValueData ->
                                        pageModuleKeyValueData.isCheckedOption=pageModuleKeyValueData.key==data.key
                                }
                            }
                        }

                    })
                    val topActivity = ActivityUtils.getTopActivity()
                    // The cast needs the top activity to be a FragmentActivity, because the dialog
                    // needs its supportFragmentManager.
                    dataYearDialog.show((topActivity as FragmentActivity).supportFragmentManager, "")
                }
            }

        })
    }
}
