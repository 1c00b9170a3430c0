/*
 * Checks and refills a form made of CollectModuleContentData items, working through the view
 * attached to each item and the adapters inside that view. check and checkImageVideoUploadStatus
 * each walk the list in order and return the items that fail. check looks at required input, and
 * checkImageVideoUploadStatus looks at pending or failed uploads. upDataCollectData works the
 * other way: it writes stored values back into those views and into item fields such as location
 * and each option's isCheckedOption. check later reads those same views and fields. Every method
 * depends on attachedView already being set, because the views are where most values live.
 */
package com.rendazo.android.saas.collect.model.checker

import android.annotation.SuppressLint
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.ContractUpLoadFileStatus
import com.rendazo.android.saas.collect.ui.adapter.AttachmentsGroupAdapter
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import com.rendazo.android.saas.collect.ui.adapter.MultiTileAdapter
import com.rendazo.android.saas.collect.ui.adapter.TextGroupAdapter
import com.rendazo.android.saas.collect.utils.Constants
import com.tencent.bugly.crashreport.CrashReport
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * Holds no state of its own; everything read or written lives in the items and their attached
 * views.
 */
object CollectStateChecker {
    
    /**
     * 返回必填且可见但尚未填写完整的项
     */
    fun check(list: List<CollectModuleContentData>?): List<CollectModuleContentData> {
        // Keeps the input order, and each item is added at most once, because every branch below
        // adds on a single path.
        val errors = arrayListOf<CollectModuleContentData>()
        // A null list gives an empty result.
        list?.forEach {
            // Only items whose require is exactly true are checked; isShow null counts as visible,
            // and only an explicit false skips the item.
            if (it.require == true && it.isShow != false) {
                // Tree items are judged by their own value field, not by any view.
                if (it.dataType == CollectModuleContentData.Type.Tree.value) {
                    if (it.value.isNullOrEmpty()) {
                        errors.add(it)
                    }
                } else if (it.dataType == CollectModuleContentData.Type.Input.value
                    || it.dataType == CollectModuleContentData.Type.TextArea.value
                ) {
                    // A missing view or EditText yields "", so the item is flagged;
                    // whitespace-only input such as "  " trims to empty and is flagged too.
                    val text =
                        it.attachedView?.findViewById<EditText>(R.id.et_input)?.text?.toString().orEmpty()
                            .trim()
                    if (text.isEmpty()) {
                        errors.add(it)
                    }
                } else if (it.dataType == CollectModuleContentData.Type.InputInterval.value) {
                    val min =
                        it.attachedView?.findViewById<EditText>(R.id.et_min_input)?.text?.toString().orEmpty()
                            .trim()
                    val max =
                        it.attachedView?.findViewById<EditText>(R.id.et_max_input)?.text?.toString().orEmpty()
                            .trim()
                    // Both ends of the interval are needed; min "5" with max "" is flagged.
                    if (min.isEmpty() || max.isEmpty()) {
                        errors.add(it)
                    }
                } else if (it.dataType == CollectModuleContentData.Type.Location.value) {
                    val regionTv = it.attachedView?.findViewById<TextView>(R.id.tv_region)
                    val addressTv = it.attachedView?.findViewById<TextView>(R.id.tv_address)
                    val regionText = regionTv?.text?.toString().orEmpty().trim()
                    val addressText = addressTv?.text?.toString().orEmpty().trim()
                    // Location needs the location object as well as both the region and address
                    // texts.
                    if (it.location == null || regionText.isEmpty() || addressText.isEmpty()) {
                        errors.add(it)
                    }
                } else if (it.dataType == CollectModuleContentData.Type.LocationProvince.value) {
                    val regionTv = it.attachedView?.findViewById<TextView>(R.id.tv_region)
                    val addressTv = it.attachedView?.findViewById<TextView>(R.id.tv_address)
                    
                    val regionText = regionTv?.text?.toString().orEmpty().trim()
                    val addressText = addressTv?.text?.toString().orEmpty().trim()
                    
                    // The province variant tests the item's value field where Location tests
                    // location.
                    if (it.value == null || regionText.isEmpty() || addressText.isEmpty()) {
                        errors.add(it)
                    }
                } else if (it.dataType == CollectModuleContentData.Type.DayRange.value) {
                    val tv = it.attachedView?.findViewById<TextView>(R.id.et_input)
                    
                    // Where the value comes from depends on inputType: the view tag for DataTime,
                    // Range and Date, the shown text for Year, and the item's value for TimeRange.
                    // An unknown inputType gives null and is flagged.
                    val value = when (it.inputType) {
                        CollectModuleContentData.DayRangeType.DataTime.value -> {
                            tv?.tag
                        }
                        CollectModuleContentData.DayRangeType.Range.value -> {
                            tv?.tag
                        }
                        CollectModuleContentData.DayRangeType.Date.value -> {
                            tv?.tag
                        }
                        CollectModuleContentData.DayRangeType.Year.value -> {
                            tv?.text
                        }
                        CollectModuleContentData.DayRangeType.TimeRange.value -> {
                            it.value
                        }
                        else -> null
                    }
                    // The value is compared without trimming, so only null or empty counts as
                    // missing.
                    if (value?.toString().isNullOrEmpty()) {
                        errors.add(it)
                    }
                } else if (it.dataType == CollectModuleContentData.Type.Single.value) {
                    if (it.inputType == CollectModuleContentData.SingleType.Number.value
                        || it.inputType == CollectModuleContentData.SingleType.Text.value) {
                        // A null conditionList makes the expression null, which is not false, so
                        // the item is flagged; an empty list also flags it because none() is true.
                        if (it.conditionList?.none { it.isCheckedOption } != false) {
                            errors.add(it)
                        }
                    } else if (it.inputType == CollectModuleContentData.SingleType.Collect.value
                        || it.inputType == CollectModuleContentData.SingleType.Brand.value) {
                        // Collect and Brand pickers are judged by the text shown in value_tv;
                        // other inputTypes add nothing here.
                        val text =
                            it.attachedView?.findViewById<TextView>(R.id.value_tv)?.text?.trim()
                        if (text.toString().isEmpty()) {
                            errors.add(it)
                        }
                    }
                } else if (it.dataType == CollectModuleContentData.Type.Multiple.value) {
                    // Multiple reuses the SingleType constants; of the picker kinds, only Brand is
                    // read from value_tv.
                    if (it.inputType == CollectModuleContentData.SingleType.Number.value
                        || it.inputType == CollectModuleContentData.SingleType.Text.value) {
                        if (it.conditionList?.none { it.isCheckedOption } != false) {
                            errors.add(it)
                        }
                    } else if (it.inputType == CollectModuleContentData.SingleType.Brand.value) {
                        val text =
                            it.attachedView?.findViewById<TextView>(R.id.value_tv)?.text?.trim()
                        if (text.toString().isEmpty()) {
                            errors.add(it)
                        }
                    }
                } else if (it.dataType == CollectModuleContentData.Type.MultipleTile.value) {
                    // The item is flagged only when a MultiTileAdapter is found and has no
                    // selection; a missing view or another adapter type leaves it unflagged. The
                    // adapter branches below follow the same rule.
                    val adapter = it.attachedView?.findViewById<RecyclerView>(R.id.recycle_view)?.adapter
                    if (adapter is MultiTileAdapter<*>) {
                        val isEmpty: Boolean = adapter.getAllSelectData().isEmpty()
                        if (isEmpty) {
                            errors.add(it)
                        }
                    }
                } else if (it.dataType == CollectModuleContentData.Type.Image.value) {
                    val adapter = it.attachedView?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter
                    if (adapter is ImageGroupAdapter) {
                        val isEmpty: Boolean = adapter.getAllData().isNullOrEmpty()
                        if (isEmpty) {
                            errors.add(it)
                        }
                    }
                } else if (it.dataType == CollectModuleContentData.Type.Video.value) {
                    val adapter = it.attachedView?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter
                    if (adapter is ImageGroupAdapter) {
                        // Video is read through the same ImageGroupAdapter as images.
                        val isEmpty: Boolean = adapter.getAllData().isNullOrEmpty()
                        if (isEmpty) {
                            errors.add(it)
                        }
                    }
                } else if (it.dataType == CollectModuleContentData.Type.Attachment.value) {
                    val adapter = it.attachedView?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter
                    if (adapter is AttachmentsGroupAdapter) {
                        val isEmpty: Boolean = adapter.getAllData().isNullOrEmpty()
                        if (isEmpty) {
                            errors.add(it)
                        }
                    }
                } else if (it.dataType == CollectModuleContentData.Type.Remark.value) {
                    val text = it.attachedView?.findViewById<EditText>(R.id.et_input)?.text
                    if (text.toString().isEmpty()) {
                        errors.add(it)
                    }
                } else if (it.dataType == CollectModuleContentData.Type.TextGroup.value) {
                    val adapter = it.attachedView?.findViewById<RecyclerView>(R.id.recycle_view)?.adapter
                    if (adapter is TextGroupAdapter) {
                        // A null or empty group is flagged; otherwise any blank row flags it, e.g.
                        // rows ["a", " "].
                        val isEmpty: Boolean = adapter.getTextGroupData().isNullOrEmpty()
                        if (isEmpty) {
                            errors.add(it)
                        } else {
                            // 检查表单中是否有填写的空项
                            val rowEmpty = adapter.getTextGroupData()?.any {
                                it.isNullOrBlank()
                            }
                            if(rowEmpty == true){
                                errors.add(it)
                            }
                        }
                    }
                }
            }
        }
        return errors
    }
    
    /**
     * Ignores require and checks every visible item for files still uploading or failed. The item
     * is added once per matching file, so it can appear more than once, and upLoadStatusMsg keeps
     * the message of the last matching file.
     */
    fun checkImageVideoUploadStatus(list: List<CollectModuleContentData>?): List<CollectModuleContentData> {
        val errors = arrayListOf<CollectModuleContentData>()
        list?.forEach {
            if (it.isShow != false) {
                if (it.dataType == CollectModuleContentData.Type.Image.value
                    || it.dataType == CollectModuleContentData.Type.Video.value
                    || it.dataType == CollectModuleContentData.Type.Remark.value
                ) {
                    // Remark items are looked up through an ImageGroupAdapter on recyclerView like
                    // images; if none is found, nothing is added.
                    val adapter = it.attachedView?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter
                    if (adapter is ImageGroupAdapter) {
                        val datas = adapter.getAllData()
                        datas?.forEach { upLoadData ->
                            if (upLoadData.upLoadStatus == Constants.CollUpLoadFileStatus.UPLOAD_FAIL.status) {
                                it.upLoadStatusMsg = "文件上传失败，请处理"
                                errors.add(it)
                            } else if (upLoadData.upLoadStatus == Constants.CollUpLoadFileStatus.UPLOADING.status) {
                                it.upLoadStatusMsg = "文件正在上传中，请稍后"
                                errors.add(it)
                            }
                        }
                    }
                } else if (it.dataType == CollectModuleContentData.Type.Attachment.value) {
                    val adapter = it.attachedView?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter
                    if (adapter is AttachmentsGroupAdapter) {
                        val datas = adapter.getAllData()
                        datas?.forEach { upLoadData ->
                            if (upLoadData.uoLoadStatus == ContractUpLoadFileStatus.UPLOAD_FAIL.status) {
                                it.upLoadStatusMsg = "文件上传失败，请处理"
                                errors.add(it)
                            } else if (upLoadData.uoLoadStatus == ContractUpLoadFileStatus.UPLOADING.status) {
                                it.upLoadStatusMsg = "文件正在上传中，请稍后"
                                errors.add(it)
                            }
                        }
                    }
                }
            }
        }
        return errors
    }
    
    /**
     * The lint suppression covers the region text built by string concatenation below.
     */
    @SuppressLint("SetTextI18n")
    fun upDataCollectData(
        mapData: Map<String, String>,
        list: List<CollectModuleContentData>?
    ) {
        list?.forEach {
            // Items whose dataKey has no entry in the map are skipped; return@forEach moves on to
            // the next item.
            if (mapData[it.dataKey] == null) return@forEach
            // Input gets the raw string; types without a branch here are left unchanged.
            if (it.dataType == CollectModuleContentData.Type.Input.value) {
                it.attachedView?.findViewById<EditText>(R.id.et_input)
                    ?.setText(mapData[it.dataKey].toString())
            } else if (it.dataType == CollectModuleContentData.Type.Location.value) {
                try {
                    // The stored value must be JSON object text; a parse error is caught below,
                    // reported through Bugly's CrashReport, and the loop continues.
                    val json = JSONObject(mapData[it.dataKey] ?: return@forEach)
                    // Coordinates are written only when location and latLonPoint exist; optDouble
                    // gives NaN for an absent key.
                    it.location?.latLonPoint?.latitude = json.optDouble("latitude")
                    it.location?.latLonPoint?.longitude = json.optDouble("longitude")
                    it.attachedView?.findViewById<TextView>(R.id.tv_address)?.text =
                        json.optString("address")
                    val province = json.optString("province")
                    val city = json.optString("city")
                    val region = json.optString("region")
                    // Region text joins the three parts with slashes, e.g. province "A", city "B",
                    // region "C" shows "A/B/C".
                    it.attachedView?.findViewById<TextView>(R.id.tv_region)?.text =
                        "${province ?: "-"}/${city ?: "-"}/${region ?: "-"}"
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(
                        Throwable("CollectModuleContentData.Type.Location  mapData.getOrDefault error", e)
                    )
                }
            }else if (it.dataType == CollectModuleContentData.Type.Single.value){
                try {
                    // Expects an object such as {"value": "Red", "key": "2"}, with the shown text
                    // in value and the option key in key.
                    val json = JSONObject(mapData[it.dataKey] ?: return@forEach)
                    val value = json.optString("value")
                    val key = json.optString("key")
                    it.attachedView?.findViewById<TextView>(R.id.value_tv)?.text =value
                    // A null conditionList throws here, after value_tv is already set, and the
                    // catch reports it. Options with an empty key or value keep their state. The
                    // rest are cleared, and then those whose key equals the stored key are
                    // checked.
                    it.conditionList!!.forEach {
                        if (it.key.isNullOrEmpty() || it.value.isNullOrEmpty()) {
                            return@forEach
                        }
                        it.isCheckedOption = false
                        if (key == it.key) {
                            it.isCheckedOption = true
                        }
                    }
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(
                        Throwable("error", e)
                    )
                }
               
            }else if (it.dataType == CollectModuleContentData.Type.Multiple.value){
                try {
                    val json = JSONObject(mapData[it.dataKey] ?: return@forEach)
                    val value = json.optString("value")
                    it.attachedView?.findViewById<TextView>(R.id.value_tv)?.text =value
                    // The key field is itself JSON array text parsed with Gson; e.g.
                    // "[\"1\",\"3\"]" checks the options keyed 1 and 3.
                    val listType: Type = object : TypeToken<List<String?>?>() {}.type
                    val keyList: List<String> = GsonUtils.fromJson(json.optString("key"), listType)
                    it.conditionList!!.forEach {
                        if (it.key.isNullOrEmpty() || it.value.isNullOrEmpty()) {
                            return@forEach
                        }
                        it.isCheckedOption = false
                        // Matching uses the option key's string form against the parsed list.
                        if (keyList.contains(it.key.toString())) {
                            it.isCheckedOption = true
                        }
                    }
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(
                        Throwable("error", e)
                    )
                }
                
            }
            
        }
    }
}
