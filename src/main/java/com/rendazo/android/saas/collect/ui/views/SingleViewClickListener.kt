/*
 * Handles a click on a single-choice collect field and shows an error toast when the field is not
 * editable. Otherwise the input type picks the picker. Text and number fields open a single-choice
 * dialog over the visible conditions. Brand fields open the brand selector with the current brand
 * preselected. Collect fields open the relevancy page with the stored selection. Each picker
 * reports back through its own listener: SingleItemSelectListener, BrandResultListener or
 * RelevancyResultListener. Other input types do nothing.
 */
package com.rendazo.android.saas.collect.ui.views

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.dialog.DataYearDialog
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.CollectModuleKeyValueData
import com.rendazo.android.saas.common.data.Item
import com.rendazo.android.saas.common.data.SelectorParams
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject

class SingleViewClickListener(
    private val data: CollectModuleContentData,
    private val collectModuleView: CollectModuleView,
    private val valueTv: TextView
) : (View) -> Unit {

    override fun invoke(view: View) {
        // isEdit must be exactly true; a null value counts as not editable.
        if (data.isEdit == true) {
            when (data.inputType) {
                CollectModuleContentData.SingleType.Text.value,
                CollectModuleContentData.SingleType.Number.value -> {
                    val lists = mutableListOf<CollectModuleKeyValueData>()
                    lists.addAll(
                        data.conditionList?.filter {
                            !(it.extension != null && it.extension!!.is_display == 0)
                        } ?: mutableListOf()
                    )
                    // With no visible options, a short toast is shown and no dialog opens.
                    if (lists.isEmpty()) {
                        ToastUtils.showShort("暂无数据")
                        return
                    }
                    DataYearDialog.getInstance(true, null, lists)
                        .setOnItemSelectInter(
                            SingleItemSelectListener(
                                lists,
                                collectModuleView,
                                data,
                                valueTv
                            )
                        ).show(
                            (collectModuleView.context as FragmentActivity).supportFragmentManager,
                            ""
                        )
                }
                CollectModuleContentData.SingleType.Brand.value -> {
                    var brand: Item? = null
                    // Here the stored value is a single JSON object with key and value, unlike the
                    // array parsed by the multi-choice listener. A parse failure is reported to
                    // Bugly, and the selector then opens with nothing preselected.
                    if (!data.value.isNullOrEmpty()) {
                        try {
                            val jsonObject = JSONObject(data.value!!)
                            brand = Item(
                                jsonObject.optString("key"),
                                jsonObject.optString("value")
                            )
                        } catch (ex: Throwable) {
                            CrashReport.postCatchedException(
                                Throwable(
                                    " CollectModuleContentData.SingleType.Brand.value jsonObject error()",
                                    ex
                                )
                            )
                        }
                    }
                    // The brand type defaults to -1 when unset, and no maximum size is passed. The
                    // request code is the current time in milliseconds narrowed to an Int.
                    Router.with(ActivityUtils.getTopActivity())
                        .host(ModuleConfig.Common.Host.value)
                        .path(ModuleConfig.Common.BrandSelectorPage.value)
                        .putString(
                            "key_input", GsonUtils.toJson(
                                SelectorParams(
                                    title = data.dataText,
                                    type = data.brandType ?: -1,
                                    selectItemList = brand?.let { mutableListOf(brand) })
                            ).toString()
                        )
                        .requestCode(System.currentTimeMillis().toInt())
                        .forwardForResult(null, BrandResultListener(data, valueTv))
                }
                CollectModuleContentData.SingleType.Collect.value -> {
                    // The page receives the shared CollectModuleView.mId (or -1 when null), the
                    // current stored value under selectBunkValue and the field title under the
                    // tile key.
                    Router.with(ActivityUtils.getTopActivity())
                        .host(ModuleConfig.Common.Host.value)
                        .path(ModuleConfig.Common.RelevancyBunkPage.value)
                        .putInt("id", CollectModuleView.mId ?: -1)
                        .putString("selectBunkValue", data.value)
                        .putString("tile", data.dataText)
                        .requestCode(System.currentTimeMillis().toInt())
                        .forwardForResult(null, RelevancyResultListener(data, valueTv, collectModuleView))
                }
            }
        } else {
            CommonToast.toastError(data.dataText + "不可选择！")
        }
    }

}
