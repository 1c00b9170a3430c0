/*
 * Turns a list of form-field descriptors into a JSONArray of submission entries, reading each
 * field's current state from its attached view or its stored value. combine walks the list in
 * order, skips hidden fields, and hands each one to a private builder chosen by dataType. Each
 * builder reads its own widget (EditText text, TextView tag or text, or a RecyclerView adapter's
 * items) and appends at most one object. Most entries carry dataType, inputType, key and value,
 * and are added only when there is something to submit. Structured values such as intervals,
 * locations and lists are serialized to a JSON string inside "value" rather than nested as
 * objects.
 */
package com.rendazo.android.saas.collect.model.combiner

import android.os.SystemClock
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.CollectModuleContentData.DayRangeType
import com.rendazo.android.saas.collect.data.CollectModuleContentData.SingleType
import com.rendazo.android.saas.collect.data.CollectModuleContentData.Type
import com.rendazo.android.saas.collect.ui.adapter.AttachmentsGroupAdapter
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import com.rendazo.android.saas.collect.ui.adapter.MultiTileAdapter
import com.rendazo.android.saas.collect.ui.adapter.TextGroupAdapter
import com.rendazo.android.saas.collect.utils.NumberUtils
import com.rendazo.android.saas.network.OssManager
import com.tencent.bugly.crashreport.CrashReport
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no fields, so one instance can be reused for any number of combine calls.
 */
class CollectCombiner {

    private fun onCombineInputData(
        data: CollectModuleContentData,
        array: JSONArray
    ) {
        // Trimmed before the check, so whitespace-only input produces no entry. This builder also
        // serves TextArea fields.
        val text = data.attachedView?.findViewById<EditText>(R.id.et_input)?.text?.toString().orEmpty().trim()
        if (text.isNotEmpty()){
            JSONObject().also {
                it.put("dataType", data.dataType)
                it.put("inputType", data.inputType)
                it.put("key", data.dataKey)
                // The stored value is whatever NumberUtils.checkNumberInputValue returns for this
                // inputType and text, not the raw string.
                it.put("value", NumberUtils.checkNumberInputValue(data.inputType,text))
                array.put(it)
            }
        }
    }

    private fun onCombineInputIntervalData(
        data: CollectModuleContentData,
        array: JSONArray
    ) {
        val textMin = data.attachedView?.findViewById<EditText>(R.id.et_min_input)?.text?.toString().orEmpty().trim()
        val textMax = data.attachedView?.findViewById<EditText>(R.id.et_max_input)?.text?.toString().orEmpty().trim()
        // Either bound may be blank; the entry is added when at least one of them has text.
        if (textMin.isNotEmpty() || textMax.isNotEmpty()){
            JSONObject().also {
                // An empty bound becomes null, and Android's JSONObject.put removes the key for a
                // null value. So min "5" and max "" give {"minValue":"5"}, with the bound kept as
                // a string.
                it.put("minValue", textMin.ifEmpty { null })
                it.put("maxValue", textMax.ifEmpty { null })
            }.also {
                JSONObject().also { jsonObject ->
                    jsonObject.put("dataType", data.dataType)
                    jsonObject.put("inputType", data.inputType)
                    jsonObject.put("key", data.dataKey)
                    // "value" is the inner object's string form, so a consumer has to parse it a
                    // second time.
                    jsonObject.put("value", it.toString())
                    array.put(jsonObject)
                }
            }
        }
    }

    private fun onCombineDayRangeData(
        data: CollectModuleContentData,
        array: JSONArray
    ) {
        val input = data.attachedView?.findViewById<TextView>(R.id.et_input)
        var dayRangeValue: Any? = null
        // The source depends on inputType: the view's tag for DataTime, Range and Date, the
        // displayed text for Year, and data.value for TimeRange. Any other inputType leaves the
        // value null and adds nothing.
        when (data.inputType) {
            DayRangeType.DataTime.value,DayRangeType.Range.value, DayRangeType.Date.value -> {
                dayRangeValue = input?.tag
            }
            DayRangeType.Year.value -> {
                dayRangeValue = input?.text
            }
            DayRangeType.TimeRange.value -> {
                dayRangeValue = data.value
            }
        }
        // Checked through toString, so an empty tag or an empty text both count as no value.
        if (dayRangeValue != null && dayRangeValue.toString().isNotEmpty()) {
            JSONObject().also { jsonObject ->
                jsonObject.put("dataType", data.dataType)
                jsonObject.put("inputType", data.inputType)
                jsonObject.put("key", data.dataKey)
                jsonObject.put("value", dayRangeValue.toString())
                array.put(jsonObject)
            }
        }
    }

    private fun onCombineSingleData(
        data: CollectModuleContentData,
        array: JSONArray
    ) {
        var value: Any? = null
        // For Number and Text, every checked option overwrites value, so if several are checked
        // the last one in conditionList wins. Collect and Brand take data.value directly.
        when (data.inputType) {
            SingleType.Number.value,SingleType.Text.value -> {
                data.conditionList?.forEach {
                    if (it.isCheckedOption) {
                        value = it.key
                    }
                }
            }
            SingleType.Collect.value,SingleType.Brand.value -> {
                value = data.value
            }
        }
        // A null value gives a null string here, which counts as empty, so nothing is added.
        if (!value?.toString().isNullOrEmpty()) {
            JSONObject().also { jsonObject ->
                jsonObject.put("dataType", data.dataType)
                jsonObject.put("inputType", data.inputType)
                jsonObject.put("key", data.dataKey)
                // The key is put as its own type, not converted to a string.
                jsonObject.put("value", value)
                array.put(jsonObject)
            }
        }

    }

    private fun onCombineMultipleData(
        data: CollectModuleContentData,
        array: JSONArray
    ) {
        var value: String? = null
        when (data.inputType) {
            // This branch matches on SingleType constants. Checked keys are gathered in list
            // order, and a null key is kept as "".
            SingleType.Number.value,SingleType.Text.value -> {
                val checkKeys = arrayListOf<String>()
                data.conditionList?.forEach {
                    if (it.isCheckedOption) {
                        checkKeys.add(it.key ?: "")
                    }
                }
                if (checkKeys.isNotEmpty()) {
                    // Serialized as a JSON array string, for example ["a","b"]. An inputType other
                    // than Number, Text or Brand leaves value null, so no entry is added.
                    value = GsonUtils.toJson(checkKeys)
                }
            }
            SingleType.Brand.value -> {
                value = data.value
            }
        }
        if (!value.isNullOrEmpty()) {
            JSONObject().also { jsonObject ->
                jsonObject.put("dataType", data.dataType)
                jsonObject.put("inputType", data.inputType)
                jsonObject.put("key", data.dataKey)
                jsonObject.put("value", value)
                array.put(jsonObject)
            }
        }
    }

    private fun onCombineMultipleTileData(
        data: CollectModuleContentData,
        array: JSONArray
    ) {
        // A missing view or adapter makes the "is" check fail, so nothing is added in that case.
        data.attachedView?.findViewById<RecyclerView>(R.id.recycle_view)?.adapter.let { adapter->
            if (adapter is MultiTileAdapter<*> ) {
                val allData = adapter.getAllSelectData()
                if (allData.isNotEmpty()) {
                    JSONObject().also { jsonObject ->
                        jsonObject.put("dataType", data.dataType)
                        jsonObject.put("inputType", data.inputType)
                        jsonObject.put("key", data.dataKey)
                        // "value" is the Gson serialization of whatever getAllSelectData returns,
                        // and it is only written when that result is not empty.
                        jsonObject.put("value", GsonUtils.toJson(allData))
                        array.put(jsonObject)
                    }
                }
            }
        }
    }

    /**
     * 上传文件
     */
    private suspend fun onUploadFile(filePath: String): String = coroutineScope {
        // Start time, used only for the duration in the closing log line.
        val startTime = SystemClock.uptimeMillis()
        // A random UUID, not the file name or content, so each call gets its own object key.
        val hashStr = UUID.randomUUID().toString()
        // FileUtils returns the extension without its dot. A path with no extension therefore
        // yields a key that ends in a bare dot.
        val suffix = FileUtils.getFileExtension(filePath)
        // The object key is the Base64 of the UUID string plus the original file extension.
        val objectKey = "${EncodeUtils.base64Encode2String(hashStr.toByteArray())}.$suffix"
        val objectPath = "saas/file/app//$objectKey"
        // The request names a fixed bucket and reads the file from the local path.
        val put = PutObjectRequest("sample-bucket", objectPath, filePath)
        BaseLog.e("onUploadFile Start with filePath=$filePath, thread=${Thread.currentThread().name}, fileSize=${FileUtils.getSize(filePath)}")
        // coroutineScope does not switch dispatchers, so this synchronous putObject runs on the
        // caller's thread; the log lines record which thread that is.
        OssManager.oss?.putObject(put)
        // The URL is built from the request's objectKey, which is the full objectPath including
        // its prefix.
        val url = "https://sample-bucket.oss.example/${put.objectKey}"
        BaseLog.e("onUploadFile End with filePath=$filePath, thread=${Thread.currentThread().name}, totalTime=${SystemClock.uptimeMillis() - startTime}")
        url
    }


    private fun onCombineImageData(data: CollectModuleContentData,
                                   array: JSONArray) {
        val recyclerView = data.attachedView?.findViewById<RecyclerView>(R.id.recyclerView)
        // A missing view, an adapter of another type, or an empty item list each return without
        // adding an entry.
        val imageGroupAdapter = recyclerView?.adapter as? ImageGroupAdapter ?: return
        val allData = imageGroupAdapter.getAllData().ifEmpty { return }
        val uploadResult = mutableListOf<String>()
        allData.forEach{
            // An item whose realPath equals "NetImage" is taken as already remote, so its path is
            // used; otherwise its realPath. A null value becomes the string "null".
            uploadResult.add(if (it.realPath == "NetImage") it.path.toString() else it.realPath.toString())
        }
        if (uploadResult.isNotEmpty()) {
            JSONObject().also { jsonObject ->
                jsonObject.put("dataType", data.dataType)
                jsonObject.put("inputType", data.inputType)
                jsonObject.put("key", data.dataKey)
                jsonObject.put("value", GsonUtils.toJson(uploadResult))
                array.put(jsonObject)
                // Android's put drops null values, so this object is empty only if dataType,
                // inputType, key and value were all null. The report is posted after the object
                // has already been added to the array.
                if (jsonObject.length() == 0) {
                    CrashReport.postCatchedException(Throwable(
                        "CollectCombiner with onCombineImageData jsonObject=${jsonObject}" +
                                " -- inputType=${data.inputType} -- key=${data.dataKey}" +
                                " -- value=${GsonUtils.toJson(uploadResult)}"
                    ))
                }
            }
        }
    }

    private fun onCombineVideoData(data: CollectModuleContentData,
                                   array: JSONArray) {
        val recyclerView = data.attachedView?.findViewById<RecyclerView>(R.id.recyclerView)
        // Same flow as the image builder: it reads ImageGroupAdapter items from the view with id
        // recyclerView and applies the same "NetImage" rule.
        val imageGroupAdapter = recyclerView?.adapter as? ImageGroupAdapter ?: return
        val allData = imageGroupAdapter.getAllData().ifEmpty { return }
        val uploadResult = mutableListOf<String>()
        allData.forEach{
            uploadResult.add(if (it.realPath == "NetImage") it.path.toString() else it.realPath.toString())
        }
        if (uploadResult.isNotEmpty()) {
            JSONObject().also { jsonObject ->
                jsonObject.put("dataType", data.dataType)
                jsonObject.put("inputType", data.inputType)
                jsonObject.put("key", data.dataKey)
                jsonObject.put("value", GsonUtils.toJson(uploadResult))
                array.put(jsonObject)
                if (jsonObject.length() == 0) {
                    CrashReport.postCatchedException(Throwable(
                        "CollectCombiner with onCombineImageData jsonObject=${jsonObject}" +
                                " -- inputType=${data.inputType} -- key=${data.dataKey}" +
                                " -- value=${GsonUtils.toJson(uploadResult)}"
                    ))
                }
            }
        }
    }

    private fun onCombineLocationData(data: CollectModuleContentData,
                                      array: JSONArray){
        // The address comes from the view's text, not from data.location, and it is not trimmed.
        val address = data.attachedView?.findViewById<TextView>(R.id.tv_address)?.text?.toString().orEmpty()
        // Both a location object and non-empty address text are required; either one alone adds
        // nothing.
        if (data.location != null && address.isNotEmpty()) {
            val locationObject = JSONObject().also {
                it.put("province",data.location?.provinceName)
                it.put("city",data.location?.cityName)
                it.put("region",data.location?.adName)
                it.put("address",address)
                // A null coordinate or region name is dropped from the object rather than written
                // as null.
                it.put("latitude",data.location?.latLonPoint?.latitude)
                it.put("longitude",data.location?.latLonPoint?.longitude)
            }
            JSONObject().also {
                it.put("dataType", data.dataType)
                it.put("inputType", data.inputType)
                it.put("key", data.dataKey)
                it.put("value", locationObject.toString())
                array.put(it)
            }
        }

    }

    private fun onCombineTreeData(data: CollectModuleContentData,
                                      array: JSONArray){
        // Uses only the stored data.value; the attached view is not read.
        if (!data.value.isNullOrEmpty()) {
            JSONObject().also {
                it.put("dataType", data.dataType)
                it.put("inputType", data.inputType)
                it.put("key", data.dataKey)
                it.put("value",data.value)
                array.put(it)
            }
        }

    }

    private fun onCombineLocationProvinceData(data: CollectModuleContentData,
                                      array: JSONArray){
        val region = data.attachedView?.findViewById<TextView>(R.id.tv_region)?.text?.toString().orEmpty().trim()
        val address = data.attachedView?.findViewById<TextView>(R.id.tv_address)?.text?.toString().orEmpty().trim()
        // Region and address text only gate the entry. All three must be non-empty after trimming,
        // yet only data.value is submitted.
        if (!data.value.isNullOrEmpty() && address.isNotEmpty() && region.isNotEmpty()) {
            JSONObject().also {
                it.put("dataType", data.dataType)
                it.put("inputType", data.inputType)
                it.put("key", data.dataKey)
                it.put("value",data.value)
                array.put(it)
            }
        }
    }

    private fun onCombineRemarkData(data: CollectModuleContentData,
                                array: JSONArray){
        // Not trimmed, so text made only of spaces still counts as a remark.
        val text = data.attachedView?.findViewById<EditText>(R.id.et_input)?.text?.toString().orEmpty()
        val recyclerView = data.attachedView?.findViewById<RecyclerView>(R.id.recyclerView)
        // Without an ImageGroupAdapter on the view, the method returns even when text was typed.
        val imageGroupAdapter = recyclerView?.adapter as? ImageGroupAdapter ?: return
        // A remark with neither text nor images adds no entry (see the check below).
        val allData = imageGroupAdapter.getAllData()
        val imageResult = mutableListOf<String>()
        allData.forEach{
            imageResult.add(if (it.realPath == "NetImage") it.path.toString() else it.realPath.toString())
        }
        if (imageResult.isNotEmpty() || text.isNotEmpty()) {
            JSONObject().also { jsonObject ->
                jsonObject.put("key", data.dataKey)
                JSONObject().also { value ->
                    value.put("text", text)
                    // "images" holds a JSON array string inside an object that is itself stored as
                    // a string, for example {"text":"hi","images":"[\"a.jpg\"]"}.
                    value.put("images", GsonUtils.toJson(imageResult))
                    jsonObject.put("value", value.toString())
                    array.put(jsonObject)
                }
            }
        }
    }


    private fun onCombineTextGroupData(data: CollectModuleContentData,
                                   array: JSONArray) {
        val recyclerView = data.attachedView?.findViewById<RecyclerView>(R.id.recycle_view)
        val textGroupAdapter = recyclerView?.adapter as? TextGroupAdapter ?: return
        // Only an empty list returns early. The null-or-empty strings are removed afterwards, so a
        // list like ["", null] still adds an entry whose value is "[]".
        val allData = textGroupAdapter.getTextGroupData().ifEmpty { return }
        // Removes the blank items in place from the list that getTextGroupData returned.
        allData.removeIf { it.isNullOrEmpty() }
        JSONObject().also { jsonObject ->
            jsonObject.put("dataType", data.dataType)
            jsonObject.put("inputType", data.inputType)
            jsonObject.put("key", data.dataKey)
            jsonObject.put("value", GsonUtils.toJson(allData))
            array.put(jsonObject)
        }
    }


    private fun onCombineAttachmentData(data: CollectModuleContentData,
                                   array: JSONArray) {
        val recyclerView = data.attachedView?.findViewById<RecyclerView>(R.id.recyclerView)
        val attachmentsGroupAdapter = recyclerView?.adapter as? AttachmentsGroupAdapter ?: return
        val allData = attachmentsGroupAdapter.getAllData().ifEmpty { return }
        val jsonArray = JSONArray()
        // Each attachment becomes an object holding its server URL, name, type and creation time;
        // any null field is left out.
        allData.forEach{
            JSONObject().also { attachmentsUpLoadData ->
                attachmentsUpLoadData.put("fileUrl", it.fileServerUrl)
                attachmentsUpLoadData.put("fileName", it.fileName)
                attachmentsUpLoadData.put("fileType", it.fileType)
                attachmentsUpLoadData.put("fileCreateTime", it.fileCreateTime)
                jsonArray.put(attachmentsUpLoadData)
            }
        }
        if (jsonArray.length() > 0) {
            JSONObject().also { jsonObject ->
                jsonObject.put("dataType", data.dataType)
                jsonObject.put("inputType", data.inputType)
                jsonObject.put("key", data.dataKey)
                // The attachments are stored as one JSON array string, not as a nested array.
                jsonObject.put("value", jsonArray.toString())
                array.put(jsonObject)
            }
        }
    }

    fun combine(
        scope: CoroutineScope,
        data: List<CollectModuleContentData>?
    ): JSONArray {
        val array = JSONArray()
        // A null list gives an empty array. Entries follow input order because every builder
        // appends to the same array.
        data?.forEach {
            // Only an explicit false skips a field; a null isShow is treated as shown.
            if (it.isShow == false) return@forEach
            // A dataType that matches none of these branches is ignored, and Input and TextArea
            // share one builder.
            when (it.dataType) {
                Type.Input.value-> onCombineInputData(it, array)
                Type.InputInterval.value-> onCombineInputIntervalData(it, array)
                Type.DayRange.value-> onCombineDayRangeData(it, array)
                Type.Location.value-> onCombineLocationData(it, array)
                Type.LocationProvince.value-> onCombineLocationProvinceData(it, array)
                Type.Single.value-> onCombineSingleData(it, array)
                Type.Multiple.value-> onCombineMultipleData(it, array)
                Type.MultipleTile.value-> onCombineMultipleTileData(it, array)
                Type.Image.value-> onCombineImageData(it, array)
                Type.Video.value-> onCombineVideoData(it, array)
                Type.Attachment.value -> onCombineAttachmentData(it, array)
                Type.Remark.value -> onCombineRemarkData(it, array)
                Type.TextArea.value -> onCombineInputData(it, array)
                Type.TextGroup.value -> onCombineTextGroupData(it, array)
                Type.Tree.value -> onCombineTreeData(it, array)
            }
        }
        return array
    }
}
