/*
 * Handles a tap on a location field. If the field is editable, it asks CollectBigDataManager to
 * allow a location change and opens the picker through CollectModuleView only when that succeeds.
 * Otherwise it shows an error toast naming the field. Because it is itself a (View) -> Unit, it
 * can be passed wherever a click lambda is expected.
 */
package com.rendazo.android.saas.collect.ui.views

import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.model.bigData.CollectBigDataManager

class LocationClickHandler(
    private val collectView: CollectModuleView,
    private val data: CollectModuleContentData,
    private val regionTv: android.widget.TextView,
    private val addressTv: android.widget.TextView
) : (android.view.View) -> Unit {

    override fun invoke(view: android.view.View) {
        onLocationClick(view)
    }

    fun onLocationClick(clickedView: android.view.View) {
        val canChangeBigData = {
            collectView.pickLocation(data, regionTv, addressTv)
        }
        // A null isEdit counts as not editable.
        val isEdit = data.isEdit == true
        if (isEdit) {
            CollectBigDataManager.doChangedLocation { suc ->
                if (suc) {
                    canChangeBigData.invoke()
                }
            }
        } else {
            // The clicked view is not used. Only the field's dataText goes into the message.
            CommonToast.toastError("${data.dataText}不可选择！")
        }
    }
}
