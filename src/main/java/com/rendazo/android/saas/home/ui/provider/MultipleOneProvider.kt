/*
 * Renders a multi-select row and lets the user pick options in a MultipleDialog. Two JSON strings
 * on the item's Param drive it: parameterValue holds the chosen key/value pairs, and dataValue
 * holds every available option. convert parses both, shows the chosen values joined in the row,
 * and marks as checked each option whose key appears in the selection. On tap it opens the dialog
 * over the options, writes the dialog's result back to parameterValue and redraws the row, so
 * convert runs again on the new value.
 */
package com.rendazo.android.saas.home.ui.provider

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.dialog.MultipleDialog
import com.rendazo.android.saas.home.R
import com.rendazo.android.saas.home.data.Param
import com.rendazo.android.saas.home.data.ProviderMultiEntity
import com.rendazo.android.saas.home.data.SideItemMultipleOneData
import com.rendazo.android.saas.home.data.SideItemSelectData
import com.rendazo.android.saas.home.data.SideScreenNumberType
import com.tencent.bugly.crashreport.CrashReport
import org.json.JSONArray
import org.json.JSONObject

class MultipleOneProvider : BaseItemProvider<ProviderMultiEntity>() {
    init {
        addChildClickViewIds(R.id.cascade_layout)
    }

    override val itemViewType: Int get() {
        return SideScreenNumberType.TYPE_MULTIPLE_ONE.type
    }

    override val layoutId: Int get() {
        return R.layout.home_side_item_casscaded_two_layout
    }

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        val data: Param = item.itemData

        helper.setText(R.id.tv_title, data.dataText)

        // Malformed JSON is reported to CrashReport and treated as no selection, so the row falls
        // back to showing the hint instead of crashing.
        val dataSelectList: MutableList<SideItemSelectData>? =
            try {
                data.parameterValue?.let {
                    GsonUtils.fromJson(it, object : TypeToken<MutableList<SideItemSelectData>>() {}.type)
                }
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("MultipleOneProvider -- convert --- dataSelectList --- data.parameterValue = ${data.parameterValue}", e))
                null
            }

        helper.getView<TextView>(R.id.cascade_tv).run {
            if (dataSelectList.isNullOrEmpty()) {
                helper.setText(R.id.cascade_tv, null)
                hint = "请选择${data.dataText}"
            } else {
                // Values are joined with a full-width comma, so selections whose values are Red
                // and Blue display as "Red，Blue".
                val textValue = dataSelectList?.map { it.value }?.joinToString("，")
                helper.setText(R.id.cascade_tv, textValue)
            }
        }

        //选项赋值
        val dataSourceList: MutableList<SideItemMultipleOneData>? =
            try {
                // A parse failure here leaves the option list null, which the click handler below
                // turns into an error toast.
                data.dataValue?.let {
                    GsonUtils.fromJson(it, object : TypeToken<MutableList<SideItemMultipleOneData>>() {}.type)
                }
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("MultipleOneProvider -- convert --- dataSourceList --- data.dataValue = ${data.dataValue}", e))
                null
            }

        // Checks each option whose key matches a selected key. Nothing is unchecked here, but the
        // options are parsed afresh on every convert, so checks from earlier binds are not carried
        // over.
        dataSourceList?.forEach {
            dataSelectList?.forEach { select ->
                if (it.key == select.key) {
                    it.setCheckedOption(true)
                }
            }
        }

        helper.getView<ConstraintLayout>(R.id.cascade_layout).setOnClickListener {
            // A null option list, including one whose JSON failed to parse, shows an error toast
            // instead of opening the dialog.
            if (dataSourceList.isNullOrEmpty()) {
                CommonToast.toastError("暂无${data.dataText}数据选项，请联系管理员~")
                return@setOnClickListener
            }

            if (context is FragmentActivity) {
                MultipleDialog.getInstance(true, data.dataText, dataSourceList)
                    .setOnItemSelectInter(object : MultipleDialog.OnItemSelectListener<SideItemMultipleOneData> {
                        override fun onItemSelect(list: List<SideItemMultipleOneData>?) {
                            val jsonArray = JSONArray()
                            list?.forEach {
                                val obj = JSONObject()
                                obj.put("key", it.key)
                                obj.put("value", it.value)
                                jsonArray.put(obj)
                            }
                            // An empty or null result sets parameterValue to null, so the next
                            // convert shows the hint rather than an empty array.
                            if (jsonArray.length() > 0) {
                                data.parameterValue = jsonArray.toString()
                            } else {
                                data.parameterValue = null
                            }
                            getAdapter()?.notifyItemChanged(helper.absoluteAdapterPosition)

                            LogUtils.d("parameterValue --- ${data.parameterValue}")
                        }
                    })
                    .show((context as FragmentActivity).supportFragmentManager, "")
            }
        }
    }
}
