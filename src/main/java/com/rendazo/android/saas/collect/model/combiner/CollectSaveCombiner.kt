/*
 * Copies what the user has entered on screen into each form item's `value` string before the form
 * is saved. `combine` walks the item list in place, skips items whose `isShow` is false, and sends
 * each remaining item to a reader chosen by its `dataType`. Each reader pulls data from the item's
 * `attachedView`: a text field, a view tag, or the data of a RecyclerView adapter. Depending on
 * the type, the result is a plain string, a JSON object or a JSON array. Readers work only from
 * the view bound to each item when `combine` runs, so a missing view or adapter leaves the value
 * either empty or unchanged, depending on the type.
 */
package com.rendazo.android.saas.collect.model.combiner

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.ui.adapter.AttachmentsGroupAdapter
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import com.rendazo.android.saas.collect.ui.adapter.MultiTileAdapter
import com.rendazo.android.saas.collect.ui.adapter.TextGroupAdapter
import com.rendazo.android.saas.collect.utils.NumberUtils
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

class CollectSaveCombiner {

    /**
     * Changes items in place and returns the same list reference, or null for null input. A null
     * `isShow` counts as visible, because only `false` skips an item. A `dataType` that matches no
     * branch leaves its item untouched.
     */
    fun combine(scope: CoroutineScope, list: List<CollectModuleContentData>?): List<CollectModuleContentData>? {
        list?.forEach { item ->
            if (item.isShow != false) {
                when (item.dataType) {
                    CollectModuleContentData.Type.Input.value -> {
                        onCombineInputData(item)
                    }
                    CollectModuleContentData.Type.InputInterval.value -> {
                        onCombineInputIntervalData(item)
                    }
                    CollectModuleContentData.Type.DayRange.value -> {
                        onCombineDayRangeData(item)
                    }
                    CollectModuleContentData.Type.Location.value -> {
                        onCombineLocationData(item)
                    }
                    CollectModuleContentData.Type.LocationProvince.value -> {
                        onCombineLocationProvinceData(item)
                    }
                    CollectModuleContentData.Type.Single.value -> {
                        onCombineSingleData(item)
                    }
                    CollectModuleContentData.Type.Multiple.value -> {
                        onCombineMultipleData(item)
                    }
                    CollectModuleContentData.Type.MultipleTile.value -> {
                        onCombineMultipleTileData(item)
                    }
                    CollectModuleContentData.Type.Image.value -> {
                        onCombineImageData(item)
                    }
                    CollectModuleContentData.Type.Video.value -> {
                        onCombineVideoData(item)
                    }
                    CollectModuleContentData.Type.Attachment.value -> {
                        onCombineAttachmentData(item)
                    }
                    CollectModuleContentData.Type.Remark.value -> {
                        onCombineRemarkData(item)
                    }
                    // A text area is read with the same `et_input` rule as a single-line input.
                    CollectModuleContentData.Type.TextArea.value -> {
                        onCombineInputData(item)
                    }
                    CollectModuleContentData.Type.TextGroup.value -> {
                        onCombineTextGroupData(item)
                    }
                    CollectModuleContentData.Type.Tree.value -> {
                        onCombineTreeData(item)
                    }
                }
            }
        }
        return list
    }

    /**
     * Non-empty trimmed text is passed with `inputType` to `NumberUtils.checkNumberInputValue`,
     * and whatever that returns is stored. Blank input becomes an empty string.
     */
    private fun onCombineInputData(data: CollectModuleContentData) {
        val etInput = data.attachedView?.findViewById<EditText>(R.id.et_input)
        // If the view or the field is absent, this gives an empty string.
        val text = etInput?.text?.toString().orEmpty().trim()
        data.value = if (text.isNotEmpty()) {
            NumberUtils.checkNumberInputValue(data.inputType, text)
        } else {
            ""
        }
    }

    /**
     * Each bound is trimmed and stored as a string. If only one side is filled, the other is kept
     * as empty text: min "5" with an empty max gives {"minValue":"5","maxValue":""}. Both empty
     * gives "".
     */
    private fun onCombineInputIntervalData(data: CollectModuleContentData) {
        val etMinInput = data.attachedView?.findViewById<EditText>(R.id.et_min_input)
        val minValue = etMinInput?.text?.toString().orEmpty().trim()
        val etMaxInput = data.attachedView?.findViewById<EditText>(R.id.et_max_input)
        val maxValue = etMaxInput?.text?.toString().orEmpty().trim()
        data.value = if (minValue.isEmpty() && maxValue.isEmpty()) {
            ""
        } else {
            JSONObject().apply {
                put("minValue", minValue)
                put("maxValue", maxValue)
            }.toString()
        }
    }

    private fun onCombineDayRangeData(data: CollectModuleContentData) {
        val etInput = data.attachedView?.findViewById<TextView>(R.id.et_input)
        val inputType = data.inputType
        // The source depends on the picker kind. Date, Range and DataTime read the view's tag,
        // Year reads the displayed text, and TimeRange keeps the value already on the item. An
        // unknown kind yields "".
        val inputValue: Any? = when (inputType) {
            CollectModuleContentData.DayRangeType.Date.value -> {
                etInput?.tag
            }
            CollectModuleContentData.DayRangeType.Range.value -> {
                etInput?.tag
            }
            CollectModuleContentData.DayRangeType.TimeRange.value -> {
                data.value
            }
            CollectModuleContentData.DayRangeType.Year.value -> {
                etInput?.text
            }
            CollectModuleContentData.DayRangeType.DataTime.value -> {
                etInput?.tag
            }
            else -> {
                ""
            }
        }
        // A null source, or one whose text is empty, is stored as "". Anything else is stored
        // through `toString()`.
        data.value = if (!inputValue?.toString().isNullOrEmpty()) {
            inputValue.toString()
        } else {
            ""
        }
    }

    /**
     * The value is written only when `data.location` is set; otherwise it is left as it was. The
     * province, city and region come from that location, while the address comes from the
     * on-screen text, so the user may have edited it.
     */
    private fun onCombineLocationData(data: CollectModuleContentData) {
        val textView = data.attachedView?.findViewById<TextView>(R.id.tv_address)
        val address = textView?.text?.toString().orEmpty()
        data.location?.let {
            data.value = JSONObject().apply {
                put("province", it.provinceName)
                put("city", it.cityName)
                put("region", it.adName)
                put("address", address)
                // With org.json, putting a null removes the key, so a missing `latLonPoint` leaves
                // latitude and longitude out of the JSON.
                put("latitude", it.latLonPoint?.latitude)
                put("longitude", it.latLonPoint?.longitude)
            }.toString()
        }
    }

    private fun onCombineLocationProvinceData(data: CollectModuleContentData) {
    }

    /**
     * For Text and Number options, the value is reset to null and then overwritten by each checked
     * option in list order. If several options are checked, the last one wins; if none is checked,
     * the value stays null. For Collect and Brand, and for any other kind, the existing value is
     * kept.
     */
    private fun onCombineSingleData(data: CollectModuleContentData) {
        val inputType = data.inputType
        if (inputType == CollectModuleContentData.SingleType.Text.value
            || inputType == CollectModuleContentData.SingleType.Number.value) {
            data.value = null
            data.conditionList?.forEach {
                if (it.isCheckedOption) {
                    data.value = it.key.toString()
                }
            }
        } else if (inputType == CollectModuleContentData.SingleType.Collect.value
            || inputType == CollectModuleContentData.SingleType.Brand.value) {
            data.value = data.value
        }
    }

    /**
     * For Text and Number options, the keys of all checked options are collected in list order and
     * stored as a JSON array, with a null key written as "". No checked option gives "[]", not "".
     * Any other kind keeps its existing value.
     */
    private fun onCombineMultipleData(data: CollectModuleContentData) {
        val inputType = data.inputType
        if (inputType == CollectModuleContentData.SingleType.Text.value
            || inputType == CollectModuleContentData.SingleType.Number.value) {
            val keyList = mutableListOf<String>()
            data.conditionList?.forEach {
                if (it.isCheckedOption) {
                    keyList.add(it.key ?: "")
                }
            }
            data.value = GsonUtils.toJson(keyList)
        } else if (inputType == CollectModuleContentData.SingleType.Brand.value) {
            data.value = data.value
        }
    }

    /**
     * The value is written only when the RecyclerView's adapter is a `MultiTileAdapter`; otherwise
     * it is left unchanged.
     */
    private fun onCombineMultipleTileData(data: CollectModuleContentData) {
        val recyclerView = data.attachedView?.findViewById<RecyclerView>(R.id.recycle_view)
        val adapter = recyclerView?.adapter
        if (adapter is MultiTileAdapter<*>) {
            // An empty selection is stored as an empty string.
            data.value = if (adapter.allSelectData.isNotEmpty()) {
                GsonUtils.toJson(adapter.allSelectData)
            } else {
                ""
            }
        }
    }

    /**
     * For each entry, `realPath` is used unless it equals the marker "NetImage", in which case
     * `path` is used. Entries {realPath "NetImage", path "p1"} and {realPath "r2"} give
     * ["p1","r2"]. An empty adapter stores "[]".
     */
    private fun onCombineImageData(data: CollectModuleContentData) {
        val recyclerView = data.attachedView?.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = recyclerView?.adapter
        if (adapter is ImageGroupAdapter) {
            val allData = adapter.allData
            val imageList = mutableListOf<String>()
            allData.forEach {
                val newFileUrl = if (it.realPath == "NetImage") it.path else it.realPath
                imageList.add(newFileUrl.toString())
            }
            data.value = GsonUtils.toJson(imageList)
        }
    }

    /**
     * Videos are read from an `ImageGroupAdapter` under the same path rule as images, producing a
     * JSON array of strings.
     */
    private fun onCombineVideoData(data: CollectModuleContentData) {
        val recyclerView = data.attachedView?.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = recyclerView?.adapter
        if (adapter is ImageGroupAdapter) {
            val allData = adapter.allData
            val videoList = mutableListOf<String>()
            allData.forEach {
                val newFileUrl = if (it.realPath == "NetImage") it.path else it.realPath
                videoList.add(newFileUrl.toString())
            }
            data.value = GsonUtils.toJson(videoList)
        }
    }

    /**
     * Each attachment becomes an object holding its server URL, name, type and creation time. The
     * value is written only when the adapter is an `AttachmentsGroupAdapter`.
     */
    private fun onCombineAttachmentData(data: CollectModuleContentData) {
        val recyclerView = data.attachedView?.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = recyclerView?.adapter
        if (adapter is AttachmentsGroupAdapter) {
            val allData = adapter.allData
            val attachmentJsonArray = JSONArray()
            allData.forEach {
                val newFileUrl = it.fileServerUrl
                attachmentJsonArray.put(JSONObject().apply {
                    put("fileUrl", newFileUrl)
                    put("fileName", it.fileName)
                    put("fileType", it.fileType)
                    put("fileCreateTime", it.fileCreateTime)
                })
            }
            // No attachments is stored as an empty string.
            data.value = if (attachmentJsonArray.length() > 0) {
                attachmentJsonArray.toString()
            } else {
                ""
            }
        }
    }

    /**
     * Combines the raw, untrimmed note text with the image paths from the group's
     * `ImageGroupAdapter`. The images are stored as a JSON string nested inside the object: text
     * "ok" with no images gives {"text":"ok","images":"[]"}. If the adapter is of another type,
     * the value is unchanged.
     */
    private fun onCombineRemarkData(data: CollectModuleContentData) {
        val etInput = data.attachedView?.findViewById<EditText>(R.id.et_input)
        val inputText = etInput?.text?.toString().orEmpty()

        val recyclerView = data.attachedView?.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = recyclerView?.adapter
        if (adapter is ImageGroupAdapter) {
            val allData = adapter.allData
            // Without images and without text the value is not written at all.
            if (allData.isEmpty() && inputText.isEmpty()) {
                return
            }
            val imageList = mutableListOf<String>()
            allData.forEach {
                // Image paths follow the same "NetImage" marker rule used by `onCombineImageData`.
                val newFileUrl = if (it.realPath == "NetImage") it.path else it.realPath
                imageList.add(newFileUrl.toString())
            }
            if (imageList.isNotEmpty() || inputText.isNotEmpty()) {
                JSONObject().put("key", data.dataKey)
                data.value = JSONObject().apply {
                    put("text", inputText)
                    put("images", GsonUtils.toJson(imageList))
                }.toString()
            }
        }
    }

    /**
     * The emptiness check runs before empty entries are removed, so a list holding only empty
     * entries is stored as "[]" rather than "". The removal uses `removeIf`, which needs the
     * returned list to be mutable.
     */
    private fun onCombineTextGroupData(data: CollectModuleContentData) {
        val recyclerView = data.attachedView?.findViewById<RecyclerView>(R.id.recycle_view)
        val adapter = recyclerView?.adapter
        if (adapter is TextGroupAdapter) {
            val newDataSource = adapter.getTextGroupData()
            data.value = if (newDataSource.isEmpty()) {
                ""
            } else {
                newDataSource.removeIf { it.isNullOrEmpty() }
                GsonUtils.toJson(newDataSource)
            }
        }
    }

    /**
     * A Tree value is set elsewhere and is only normalised here: null becomes "", and any other
     * value is kept.
     */
    private fun onCombineTreeData(data: CollectModuleContentData) {
        data.value = if (data.value.isNullOrEmpty()) {
            ""
        } else {
            data.value
        }
    }
}
