/*
 * Renders a read-only detail screen for a collected record, made of titled groups of labelled
 * fields. bindData is the entry point: it clears the content column and, for each group, inflates
 * a container, sets its title and hands the group's items to addDetailViews. addDetailViews picks
 * a layout and a formatting rule from each item's dataType (and, for day ranges, its inputType)
 * and turns the raw string value into display text or an image or video grid. Parse errors are
 * caught per item and reported through CrashReport, so one malformed value leaves that row showing
 * "-" or partial content instead of stopping the screen. Dividers go between groups, and spacer
 * views go between items.
 */
package com.rendazo.android.saas.collect.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.views.GridSpacingItemDecoration
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.CollectModuleData
import com.rendazo.android.saas.collect.ui.adapter.ImageListAdapter
import com.rendazo.android.saas.collect.utils.DayUtils
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.impl.Router

import kotlin.text.replace
import kotlin.text.startsWith
import kotlin.text.endsWith

import me.rosuh.filepicker.utils.getDp

import org.json.JSONArray
import org.json.JSONObject

/**
 * A FrameLayout that wraps one inflated detail layout, so callers only create it and call
 * bindData.
 */
class CollectDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Column from the inflated layout that receives each group container and the divider lines
     * between groups; bindData empties it first.
     */
    private val contentLayout: LinearLayoutCompat

    /**
     * The 10dp top and bottom padding belongs to this wrapper, not the inflated layout. The layout
     * is inflated with attachToRoot false and then added by hand, so contentLayout can be looked
     * up before it is attached.
     */
    init {
        setPadding(0, getDp(10), 0, getDp(10))
        val view =
            LayoutInflater.from(context).inflate(R.layout.collect_layout_detail, this, false)
        contentLayout = view.findViewById(R.id.ll_content)
        addView(view)
    }

    /**
     * Appends one row per item to parent, in list order, and returns at once for a null or empty
     * list. Each branch sets the label from dataText plus a full-width colon, formats value by
     * type, and falls back to "-" when nothing could be shown. An item whose dataType matches no
     * branch adds no row.
     */
    private fun addDetailViews(parent: ViewGroup, contentList: List<CollectModuleContentData>?) {
        if (contentList.isNullOrEmpty()) {
            return
        }
        for (content in contentList) {
            // The count includes whatever children the group layout is inflated with, so the
            // spacer only appears once the container holds more than two children; later items are
            // each preceded by a 10dp-high blank view.
            if (parent.childCount > 2) {
                // spacing between consecutive items of the group
                val marginLayoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getDp(10))
                parent.addView(View(context), marginLayoutParams)
            }
            when (content.dataType) {
                // Tree values are a JSON array of objects. The displayed text is each element's
                // "name" joined in order with no separator, so [{"name":"A"},{"name":"B"}] shows
                // "AB".
                CollectModuleContentData.Type.Tree.value -> {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.collect_layout_detail_text,
                            parent,
                            false)
                    view.findViewById<TextView>(R.id.tv_name).text = "${content.dataText}："
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    if (!content.value.isNullOrEmpty()) {
                        kotlin.runCatching {
                            // The cast holds because the isNullOrEmpty check above rules out null;
                            // a malformed array throws inside runCatching and is reported instead
                            // of crashing.
                            val jsonArray = JSONArray(content.value as String)
                            var names = ""
                            for (i in 0 until jsonArray.length()) {
                                names += jsonArray.optJSONObject(i).opt("name")
                            }
                            tvContent.text = names
                        }.onFailure {
                            CrashReport.postCatchedException(it)
                        }
                    }
                    // Covers three cases at once: an empty value, a parse failure, and an array
                    // whose names add up to nothing.
                    if (tvContent.text.isNullOrEmpty()) {
                        tvContent.text = "-"
                    }
                    parent.addView(view)
                }

                // TextGroup values are a JSON string list. Each entry gets the unit appended, and
                // entries are joined with a full-width comma, so ["3","5"] with unit "kg" shows
                // "3kg，5kg".
                CollectModuleContentData.Type.TextGroup.value -> {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.collect_layout_detail_text,
                            parent,
                            false)
                    view.findViewById<TextView>(R.id.tv_name).text = "${content.dataText}："
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    if (!content.value.isNullOrEmpty()) {
                        kotlin.runCatching {
                            val valueList = GsonUtils.fromJson<List<String>>(
                                content.value,
                                object : TypeToken<List<String>>() {}.type
                            )
                            valueList?.forEach {
                                // The TextView's own text doubles as the accumulator: the first
                                // entry is written bare, and later ones are appended after a
                                // separator.
                                if (tvContent.text.isNullOrEmpty()) {
                                    tvContent.text = "${it}${content.unit ?: ""}"
                                } else {
                                    tvContent.text = "${tvContent.text}，${it}${content.unit ?: ""}"
                                }
                            }
                        }.onFailure {
                            CrashReport.postCatchedException(it)
                        }
                    }
                    if (tvContent.text.isNullOrEmpty()) {
                        tvContent.text = "-"
                    }
                    parent.addView(view)
                }

                // TextArea and Input format the same way. The raw value is shown with the unit
                // appended, or "-" when it is null or empty.
                CollectModuleContentData.Type.TextArea.value -> {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.collect_layout_detail_text,
                            parent,
                            false)
                    view.findViewById<TextView>(R.id.tv_name).text = "${content.dataText}："
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    var value = content.value
                    if (value.isNullOrEmpty()) {
                        value = "-"
                    }
                    // value is non-null here because of the fallback above. Skipping "-" keeps the
                    // unit off the placeholder, so "12" with unit "cm" shows "12cm", while an
                    // empty value shows just "-".
                    if (value.isNotEmpty() && value != "-") {
                        value = "${value}${content.unit ?: ""}"
                    }
                    tvContent.text = value
                    parent.addView(view)
                }

                CollectModuleContentData.Type.Input.value -> {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.collect_layout_detail_text,
                            parent,
                            false)
                    view.findViewById<TextView>(R.id.tv_name).text = "${content.dataText}："
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    var value = content.value
                    if (value.isNullOrEmpty()) {
                        value = "-"
                    }
                    if (value.isNotEmpty() && value != "-") {
                        value = "${value}${content.unit ?: ""}"
                    }
                    tvContent.text = value
                    parent.addView(view)
                }

                // Day-range items share one text layout, and inputType picks the format. An
                // inputType matching none of the four branches never writes tv_content, so that
                // row shows whatever text the layout supplies.
                CollectModuleContentData.Type.DayRange.value -> {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.collect_layout_detail_text,
                            parent,
                            false)
                    view.findViewById<TextView>(R.id.tv_name).text = "${content.dataText}："
                    when (content.inputType) {
                        // Range values are expected as a JSON object with startDate and endDate in
                        // yyyy-MM-dd form. Any other shape is left untouched and shown raw.
                        CollectModuleContentData.DayRangeType.Range.value -> {
                            val tvContent = view.findViewById<TextView>(R.id.tv_content)
                            var value = content.value
                            val jsonValue = value
                            if (jsonValue != null) {
                                runCatching {
                                    // The brace check keeps plain strings away from the JSONObject
                                    // parser. Both keys must be present before the value is
                                    // rewritten.
                                    if (jsonValue.startsWith("{") and jsonValue.endsWith("}")) {
                                        val json = JSONObject(jsonValue)
                                        if (json.has("startDate") && json.has("endDate")) {
                                            val startDate = json.optString("startDate")
                                            val endDate = json.optString("endDate")
                                            // Both dates are parsed with the same pattern and
                                            // passed to DayUtils.getDayGapCount. The result is
                                            // shown as both dates, with dashes turned into
                                            // slashes, followed by the count and its day suffix,
                                            // each part in full-width parentheses.
                                            val days = DayUtils.getDayGapCount(
                                                TimeUtils.string2Date(startDate, "yyyy-MM-dd"),
                                                TimeUtils.string2Date(endDate, "yyyy-MM-dd"))
                                            value =
                                                "（${startDate?.replace("-", "/")}-${endDate?.replace("-", "/")}）-（${days}天）"
                                        }
                                    }
                                }.onFailure {
                                    // The failure is wrapped with a message so reports for this
                                    // branch can be told apart from the other parse errors here.
                                    // value keeps the raw string in that case.
                                    CrashReport.postCatchedException(Throwable("parse json day range failed",
                                        it))
                                }
                            }
                            // Only a null or empty value becomes "-". An unparsed raw string is
                            // shown as it is.
                            tvContent.text = value.let {
                                if (it.isNullOrEmpty()) "-" else value
                            }
                        }

                        // Date values are shown with every dash replaced by a slash and are not
                        // checked as dates.
                        CollectModuleContentData.DayRangeType.Date.value -> {
                            val tvContent = view.findViewById<TextView>(R.id.tv_content)
                            var value = content.value
                            if (value != null) {
                                value = value.replace("-", "/")
                            }
                            tvContent.text = value.let {
                                if (it.isNullOrEmpty()) "-" else value
                            }
                        }

                        // DataTime values are shown exactly as stored, with "-" only for null or
                        // empty.
                        CollectModuleContentData.DayRangeType.DataTime.value -> {
                            val tvContent = view.findViewById<TextView>(R.id.tv_content)
                            val value = content.value
                            tvContent.text = value.let {
                                if (it.isNullOrEmpty()) "-" else value
                            }
                        }

                        // Year follows the same unit rule as Input: the unit is appended to a real
                        // value, and the "-" placeholder gets no unit.
                        CollectModuleContentData.DayRangeType.Year.value -> {
                            var value = content.value
                            if (value.isNullOrEmpty()) {
                                value = "-"
                            }
                            if (value.isNotEmpty() && value != "-") {
                                value = "${value}${content.unit ?: ""}"
                            }
                            view.findViewById<TextView>(R.id.tv_content).text = value
                        }
                    }
                    parent.addView(view)
                }

                // Location values are a JSON object, and only its "address" field is displayed.
                CollectModuleContentData.Type.Location.value -> {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.collect_layout_detail_text,
                            parent,
                            false)
                    view.findViewById<TextView>(R.id.tv_name).text = "${content.dataText}："
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    // A null value skips the block and leaves the text empty. A missing "address"
                    // gives an empty string through optString. Both end as "-" below.
                    kotlin.runCatching {
                        content.value?.let {
                            val o = JSONObject(it)
                            val address = o.optString("address")
                            tvContent.text = address
                        }
                    }.onFailure {
                        CrashReport.postCatchedException(it)
                    }
                    if (tvContent.text.isNullOrEmpty()) {
                        tvContent.text = "-"
                    }
                    parent.addView(view)
                }

                // Image values are a JSON list of URLs shown in a three-column grid with 10dp
                // spacing. The text slot stays empty when there are images and shows "-" when
                // there are none.
                CollectModuleContentData.Type.Image.value -> {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.collect_layout_detail_image,
                            parent,
                            false)
                    view.findViewById<TextView>(R.id.tv_name).text = "${content.dataText}："
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    // Set only as the last step inside runCatching, so any exception while parsing
                    // or building the grid leaves it false and the row shows "-".
                    var hasImage = false
                    kotlin.runCatching {
                        val valueString = content.value
                        val valueList = GsonUtils.fromJson<List<String>>(
                            valueString, object : TypeToken<List<String>>() {}.type
                        )
                        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                        val adapter = ImageListAdapter().apply {
                            // The anti-shake listener is used for taps. A tap opens the image
                            // preview page through the router with the tapped position and a copy
                            // of every URL, so the preview can page through all of them.
                            setOnItemClickListener(object : OnAntiShakeItemClickListener {
                                override fun onAntiShakeItemClick(
                                    adapter: BaseQuickAdapter<*, *>,
                                    view: View,
                                    position: Int,
                                ) {
                                    // Copies the adapter's list into an ArrayList, the type
                                    // putStringArrayList needs.
                                    val urls = ArrayList(data)
                                    Router.with(ActivityUtils.getTopActivity())
                                        .host(ModuleConfig.ImagePreview.Host.value)
                                        .path(ModuleConfig.ImagePreview.ImagePreviewPage.value)
                                        .putInt(ModuleConfig.ImagePreview.ImagePreviewPageKeyIndex.value,
                                            position)
                                        .putStringArrayList(ModuleConfig.ImagePreview.ImagePreviewPageKeyUrls.value,
                                            urls)
                                        .forward()
                                }
                            })
                        }
                        if (!valueList.isNullOrEmpty()) {
                            adapter.data.addAll(valueList)
                        }
                        recyclerView.adapter = adapter
                        // The same dp value drives the item decoration here, which has to be given
                        // the span count again, matching the layout manager's 3.
                        val spaceSize = QMUIDisplayHelper.dp2px(context, 10)
                        recyclerView.layoutManager = GridLayoutManager(context, 3)
                        recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spaceSize))
                        hasImage = adapter.data.isNotEmpty()
                    }.onFailure {
                        CrashReport.postCatchedException(it)
                    }
                    if (!hasImage) {
                        tvContent.text = "-"
                    } else {
                        tvContent.text = ""
                    }
                    parent.addView(view)
                }

                // Video rows use the image layout and grid, but construct the adapter with true. A
                // tap opens the video player with only the tapped URL instead of the whole list.
                CollectModuleContentData.Type.Video.value -> {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.collect_layout_detail_image,
                            parent,
                            false)
                    view.findViewById<TextView>(R.id.tv_name).text = "${content.dataText}："
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    var hasImage = false
                    kotlin.runCatching {
                        val valueString = content.value
                        val valueList = GsonUtils.fromJson<List<String>>(
                            valueString, object : TypeToken<List<String>>() {}.type
                        )
                        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                        val adapter = ImageListAdapter(true).apply {
                            setOnItemClickListener(object : OnAntiShakeItemClickListener {
                                override fun onAntiShakeItemClick(
                                    adapter: BaseQuickAdapter<*, *>,
                                    view: View,
                                    position: Int,
                                ) {
                                    // position comes from the adapter's click callback and indexes
                                    // the same data list the grid shows.
                                    val url = data[position]
                                    Router.with(ActivityUtils.getTopActivity())
                                        .host(ModuleConfig.Video.HOST.value)
                                        .path(ModuleConfig.Video.VIDEO_PLAYER.value)
                                        .putString(ModuleConfig.Video.EXTRA_URL.value, url)
                                        .forward()
                                }
                            })
                        }
                        if (!valueList.isNullOrEmpty()) {
                            adapter.data.addAll(valueList)
                        }
                        recyclerView.adapter = adapter
                        val spaceSize = QMUIDisplayHelper.dp2px(context, 10)
                        recyclerView.layoutManager = GridLayoutManager(context, 3)
                        recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spaceSize))
                        hasImage = adapter.data.isNotEmpty()
                    }.onFailure {
                        CrashReport.postCatchedException(it)
                    }
                    // As with images, "-" appears when the list is empty or anything above threw
                    // before hasImage was set.
                    if (!hasImage) {
                        tvContent.text = "-"
                    } else {
                        tvContent.text = ""
                    }
                    parent.addView(view)
                }

                // Single-choice values store a key. The label shown is the value of the first
                // condition whose key equals it, and "-" is shown when no key matches or either
                // side is empty.
                CollectModuleContentData.Type.Single.value -> {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.collect_layout_detail_text,
                            parent,
                            false)
                    view.findViewById<TextView>(R.id.tv_name).text = "${content.dataText}："
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    if (!content.value.isNullOrEmpty() && !content.conditionList.isNullOrEmpty()) {
                        content.conditionList?.firstOrNull {
                            content.value == it.key
                        }?.let {
                            tvContent.text = it.value
                        }
                    }
                    if (tvContent.text.isNullOrEmpty()) {
                        tvContent.text = "-"
                    }
                    parent.addView(view)
                }
                // Multiple-choice values are a JSON list of selected keys. Labels come out in the
                // order of the selected list, not the condition list. For example, ["a","c"]
                // against conditions a→Red, b→Green, c→Blue shows "Red，Blue".
                CollectModuleContentData.Type.Multiple.value -> {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.collect_layout_detail_text,
                            parent,
                            false)
                    view.findViewById<TextView>(R.id.tv_name).text = "${content.dataText}："
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    if (!content.value.isNullOrEmpty() && !content.conditionList.isNullOrEmpty()) {
                        kotlin.runCatching {
                            val valueList = GsonUtils.fromJson<List<String>>(
                                content.value,
                                object : TypeToken<List<String>>() {}.type
                            )
                            val conditionTextList = arrayListOf<String>()
                            // Every condition is scanned for each selected key. Conditions with an
                            // empty key or empty label are skipped, and a key listed twice in the
                            // value adds its label twice.
                            valueList?.forEach { value ->
                                content.conditionList?.forEach {
                                    if (!it.key.isNullOrEmpty()) {
                                        if (!it.value.isNullOrEmpty() && value == it.key) {
                                            if (tvContent.text.isNullOrEmpty()) {
                                                tvContent.text = it.value
                                            } else {
                                                tvContent.text = "${tvContent.text}，${it.value}"
                                            }
                                        }
                                    }
                                }
                            }
                        }.onFailure {
                            CrashReport.postCatchedException(it)
                        }
                    }
                    if (tvContent.text.isNullOrEmpty()) {
                        tvContent.text = "-"
                    }
                    parent.addView(view)
                }

                // An empty Remark adds no row at all, unlike the other types, which show "-".
                CollectModuleContentData.Type.Remark.value -> {
                    if (content.value.isNullOrEmpty()) {
                        continue
                    }
                    // Remarks use their own layout, with a text line and an image grid under the
                    // label.
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.collect_layout_detail_remark,
                            parent,
                            false)
                    view.findViewById<TextView>(R.id.tv_name).text = "${content.dataText}："
                    kotlin.runCatching {
                        var remark = ""
                        // The remark is a JSON object. "text" holds the note, and "images" holds a
                        // second JSON string that is parsed again as a URL list.
                        val json = JSONObject(content.value as String)
                        remark = json.optString("text")
                        val images = json.optString("images")

                        // The text is set before the images are parsed, so it still shows if the
                        // inner image parsing fails.
                        view.findViewById<TextView>(R.id.tv_content).text = remark

                        // The nested runCatching isolates image errors. If the outer object fails
                        // to parse, the row is still added, showing only its label and the
                        // layout's defaults.
                        kotlin.runCatching {
                            val valueList = GsonUtils.fromJson<List<String>>(
                                images, object : TypeToken<List<String>>() {}.type
                            )
                            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                            // This is the same preview routing as the Image branch: the tapped
                            // index and a copy of all remark image URLs.
                            val adapter = ImageListAdapter().apply {
                                setOnItemClickListener(object : OnAntiShakeItemClickListener {
                                    override fun onAntiShakeItemClick(
                                        adapter: BaseQuickAdapter<*, *>,
                                        view: View,
                                        position: Int,
                                    ) {
                                        val urls = ArrayList(data)
                                        Router.with(ActivityUtils.getTopActivity())
                                            .host(ModuleConfig.ImagePreview.Host.value)
                                            .path(ModuleConfig.ImagePreview.ImagePreviewPage.value)
                                            .putInt(ModuleConfig.ImagePreview.ImagePreviewPageKeyIndex.value,
                                                position)
                                            .putStringArrayList(ModuleConfig.ImagePreview.ImagePreviewPageKeyUrls.value,
                                                urls)
                                            .forward()
                                    }
                                })
                            }
                            if (!valueList.isNullOrEmpty()) {
                                adapter.data.addAll(valueList)
                            }
                            recyclerView.adapter = adapter
                            val spaceSize = QMUIDisplayHelper.dp2px(context, 10)
                            recyclerView.layoutManager = GridLayoutManager(context, 3)
                            recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spaceSize))
                        }.onFailure {
                            CrashReport.postCatchedException(it)
                        }
                    }.onFailure {
                        CrashReport.postCatchedException(it)
                    }
                    // Runs after both catch blocks, so a non-empty Remark always produces a row,
                    // even when both parse steps fail.
                    parent.addView(view)
                }
            }
        }
    }

    /**
     * Rebuilds the whole view from groupData. Earlier content is removed first, so repeated calls
     * replace rather than append, and a null or empty group list leaves the view blank.
     */
    fun bindData(groupData: CollectModuleData) {
        contentLayout.removeAllViews()
        val contentHeadGroupList = groupData.headAndContents
        if (contentHeadGroupList.isNullOrEmpty()) {
            return
        }
        for (contentHeadGroup in contentHeadGroupList) {
            // View.inflate with a null root returns the group layout's root, detached, to be
            // filled and then added to contentLayout.
            val containerView = inflate(context,
                R.layout.collect_layout_collect_detail_group,
                null) as ViewGroup
            // A null headTwoConfigResp or name leaves the group title empty. The group is still
            // rendered.
            containerView.findViewById<TextView>(R.id.tv_group_title).text =
                contentHeadGroup.headTwoConfigResp?.name

            // Items are added before the container is attached, so the container's child count at
            // this point drives the spacer rule in addDetailViews.
            addDetailViews(containerView, contentHeadGroup.contentRespList)
            // A divider goes before every group except the first, because contentLayout is empty
            // only for the first group. With three groups the children run group, line, group,
            // line, group.
            if (contentLayout.childCount > 0) {
                // The "line" tag marks the divider views apart from the group containers inside
                // contentLayout.
                View(context).apply {
                    tag = "line"
                    setBackgroundColor(Color.parseColor("#E7E7E7"))
                }.also {
                    // The divider spans the full width and is 0.5dp high, converted to pixels with
                    // ConvertUtils.
                    contentLayout.addView(it,
                        LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            ConvertUtils.dp2px(0.5f)))
                }
            }
            contentLayout.addView(containerView)
        }
    }
}
