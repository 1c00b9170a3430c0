/*
 * Keeps a year field and the dialog's option list in step when DataYearDialog reports a selection,
 * so check marks follow the shown text.
 */
package com.rendazo.android.saas.collect.ui.views

import android.widget.TextView
import com.rendazo.android.saas.base.data.DateYearSelectionData
import com.rendazo.android.saas.base.ui.dialog.DataYearDialog

class CollectModuleViewYearItemSelectListener(
    private val view: TextView,
    private val items: MutableList<DateYearSelectionData>,
    private val year: Int,
) : DataYearDialog.OnItemSelectListener<DateYearSelectionData> {


    override fun onItemSelect(data: DateYearSelectionData?) {
        // A null selection clears the text and checks every item whose key equals year.toString(),
        // restoring the constructor's default.
        if (data == null) {
            view.text = null
            for (item in items) {
                item.isCheckedOption = item.key == year.toString()
            }
        }
        data?.let {
            view.text = it.key
            for (item in items) {
                item.isCheckedOption = item.key == it.key
            }
        }
    }


}
