/*
 * Receives the pick from a single-choice dialog and updates the text view and each option's
 * checked flag. It then asks the module view's collectOperatorInter to reveal views for the chosen
 * key, using the field's subCodeMap.
 */
package com.rendazo.android.saas.collect.ui.views

import android.widget.TextView
import com.rendazo.android.saas.base.ui.dialog.DataYearDialog
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.CollectModuleKeyValueData

class SingleItemSelectListener(
    private val list: MutableList<CollectModuleKeyValueData>,
    private val collectModuleView: CollectModuleView,
    private val contentData: CollectModuleContentData,
    private val valueView: TextView
) : DataYearDialog.OnItemSelectListener<CollectModuleKeyValueData> {

    override fun onItemSelect(data: CollectModuleKeyValueData?) {
        // A null pick means the selection was cleared: every option is unchecked and views are
        // revealed for a null key.
        if (data == null) {
            list.forEach {
                valueView.text = null
                it.setCheckedOption(false)
            }
            collectModuleView.collectOperatorInter.doRevealViews(null, contentData.subCodeMap)
        }
        data?.let {
            valueView.text = data.value
            list.forEach { ite ->
                ite.setCheckedOption(ite.key == it.key)
            }
            collectModuleView.collectOperatorInter.doRevealViews(data.key, contentData.subCodeMap)
        }
    }

}
