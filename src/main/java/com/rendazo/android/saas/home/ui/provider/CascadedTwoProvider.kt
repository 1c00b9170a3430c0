/*
 * Renders a side-screen filter row for a two-level cascade choice and opens a TwoCascadeDialog
 * when the row is tapped. convert parses the current selection from parameterValue and shows the
 * chosen values, or a prompt hint when nothing is chosen. It also parses the option tree in
 * dataValue and marks each child whose code matches a selected key. The dialog callback writes the
 * picked items back to parameterValue as a key/value JSON array and rebinds the row.
 */
package com.rendazo.android.saas.home.ui.provider

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.data.SideItemMultipleSecondaryData
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.common.ui.dialog.TwoCascadeDialog
import com.rendazo.android.saas.home.R
import com.rendazo.android.saas.home.data.Param
import com.rendazo.android.saas.home.data.ProviderMultiEntity
import com.rendazo.android.saas.home.data.SideItemSelectData
import com.rendazo.android.saas.home.data.SideScreenNumberType
import com.tencent.bugly.crashreport.CrashReport
import org.json.JSONArray
import org.json.JSONObject

/**
 * @desc: 两级级联
 */
class CascadedTwoProvider : BaseItemProvider<ProviderMultiEntity>() {
    /**
     * Registers cascade_layout with the adapter's child-click ids; a plain click listener is also
     * set on it in convert.
     */
    init {
        addChildClickViewIds(R.id.cascade_layout)
    }

    override val itemViewType: Int get() {
        return SideScreenNumberType.TYPE_SECONDARY_TREE.type
    }

    override val layoutId: Int get() {
        return R.layout.home_side_item_casscaded_two_layout
    }

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        val data = item.itemData
        helper.setText(R.id.tv_title, data.dataText)
        // Null when parameterValue is null or fails to parse; the failure is reported to crash
        // reporting and the row shows as empty.
        val dataSelectList: List<SideItemSelectData>? = data.parameterValue?.let {
            try {
                GsonUtils.fromJson<List<SideItemSelectData>>(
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
                null
            }
        }

        // With no selection the text is cleared and the hint reads "请选择" followed by the row's
        // dataText.
        if (dataSelectList.isNullOrEmpty()) {
            helper.setText(R.id.cascade_tv, null)
            helper.getView<TextView>(R.id.cascade_tv).hint = "请选择${data.dataText}"
        } else {
            val arr = arrayListOf<String?>()
            dataSelectList!!.forEach {
                arr.add(
                    it.value
                )
            }
            // Values are joined with a full-width comma, e.g. two picks "X" and "Y" show "X，Y".
            helper.setText(R.id.cascade_tv, java.lang.String.join("，", arr))
        }

        // A dataValue that is null or fails to parse gives null, and the option tree below is then
        // not marked.
        val listData: List<SideItemMultipleSecondaryData>? = data.dataValue?.let {
            try {
                GsonUtils.fromJson<List<SideItemMultipleSecondaryData>>(
                    data.dataValue,
                    object : TypeToken<List<SideItemMultipleSecondaryData>>() {}.type
                )
            } catch (t: Throwable) {
                CrashReport.postCatchedException(
                    Throwable(
                        "MultipleOneProvider -- convert --- dataSourceList --- data.dataValue = ${data.dataValue}",
                        t
                    )
                )
                null
            }
        }
        // A child is marked checked when its code equals the key of any selected entry; entries
        // are compared by key only.
        listData?.forEach {
            it.children.forEach { item ->
                dataSelectList?.let { data ->
                    data.forEach { itd ->
                        if (item.code == itd.key) {
                            item.setCheckedOption(true)
                        }
                    }
                }
            }
        }
        helper.getView<ConstraintLayout>(R.id.cascade_layout)
            .setOnClickListener {
                openCascadeDialog(this, data, helper, it)
            }
    }

    //打开两级级联弹窗
    private fun openCascadeDialog(
        que: CascadedTwoProvider,
        data: Param,
        help: BaseViewHolder,
        view: View
    ) {
        // The dialog needs a FragmentActivity for its fragment manager; in any other context the
        // tap does nothing.
        if (que.context is FragmentActivity) {
            // The dialog receives the raw parameterValue string, which may be null, as its current
            // selection.
            TwoCascadeDialog.getInstance(data.parameterValue)
                .setOnItemSelectInter(object : TwoCascadeDialog.OnTwoCascadeInter {
                    // Each picked item becomes {"key": code, "value": name}; a null or empty pick
                    // stores null.
                    override fun onItemSelect(selectKeys: List<MultiLevelData>?) {
                        val ar = JSONArray()
                        selectKeys?.forEach {
                            val obj = JSONObject()
                            obj.put("key", it.code)
                            obj.put("value", it.name)
                            ar.put(obj)
                        }
                        if (ar.length() > 0) {
                            data.parameterValue = ar.toString()
                        }else{
                            data.parameterValue = null
                        }
                        // Rebinding this position runs convert again, so the text and the checked
                        // children reflect the new value.
                        que.getAdapter()?.notifyItemChanged(help.absoluteAdapterPosition)
                        LogUtils.d("parameterValue --- ${data.parameterValue}")
                    }
                })
                .show((que.context as FragmentActivity).supportFragmentManager, "")
        }
    }
}
