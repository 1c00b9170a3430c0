/*
 * Renders a collection template as one scrollable form. bindData copies every group's content
 * items into allContents and contentListsByGroup, inflates a header layout per group, and
 * bindGroupContents picks a create*View builder by each item's data type. Each builder inflates a
 * row, restores the saved value from the item's value string, and wires listeners that write edits
 * back into that same CollectModuleContentData object. Location, date, photo, video and attachment
 * pickers report back through router results, live data or listener objects. Because edits land on
 * the shared item objects, saveDrafts, submit and the state checks read them straight from
 * allContents and contentListsByGroup, so bindData must run before any of them.
 */
package com.rendazo.android.saas.collect.ui.views

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.text.InputType
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.borax12.materialdaterangepicker.date.DatePickerDialog
import com.google.gson.reflect.TypeToken
import com.permissionx.guolindev.PermissionX
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.saas.base.data.BusinessInspectionTransData
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.data.CollectMapPoiStatus
import com.rendazo.android.saas.base.data.ContractFileTypes
import com.rendazo.android.saas.base.data.DateYearSelectionData
import com.rendazo.android.saas.base.data.WaterMarkManager
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.ui.views.GridSpacingItemDecoration
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.LocationUtils
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.UriUtils
import com.rendazo.android.saas.base.utils.detailsAddress
import com.rendazo.android.saas.base.utils.files.FileSizeUtil
import com.rendazo.android.saas.base.utils.region
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.AttachmentsUpLoadData
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.CollectModuleData
import com.rendazo.android.saas.collect.data.CollectModuleKeyValueData
import com.rendazo.android.saas.collect.data.CollectResult
import com.rendazo.android.saas.collect.data.CollectTextGroupItemData
import com.rendazo.android.saas.collect.data.ContractUpLoadFileStatus
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.data.SaveCollectResult
import com.rendazo.android.saas.collect.model.checker.CollectStateChecker
import com.rendazo.android.saas.collect.model.combiner.CollectCombiner
import com.rendazo.android.saas.collect.model.combiner.CollectSaveCombiner
import com.rendazo.android.saas.collect.ui.adapter.AttachmentsGroupAdapter
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import com.rendazo.android.saas.collect.ui.adapter.MultiTileAdapter
import com.rendazo.android.saas.collect.ui.adapter.TextGroupAdapter
import com.rendazo.android.saas.collect.ui.collect.CollectActivity
import com.rendazo.android.saas.collect.ui.collect.CollectViewModel
import com.rendazo.android.saas.collect.utils.DayUtils
import com.rendazo.android.saas.collect.utils.NumberUtils
import com.rendazo.android.saas.collect.utils.toRangWithTimeRange
import com.rendazo.android.saas.watermark.utils.PhotoType
import com.rendazo.android.saas.watermark.utils.WaterMarkConfig
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import me.rosuh.filepicker.utils.dp
import org.json.JSONArray
import org.json.JSONObject

/**
 * A FrameLayout that holds one inflated scroll layout. Every field row is added under
 * contentLayout, grouped by template header. It keeps two views of the same item objects: a flat
 * list for validation and submit, and a per-group map for saving drafts.
 */
class CollectModuleView : FrameLayout {
    /**
     * Set only by bindData. saveDrafts and submit read it, so both see the object that was last
     * bound, including any content lists saveDrafts has replaced.
     */
    var moduleData: CollectModuleData? = null
        private set
    /**
     * Collects every EditText created by the text-area, interval and input builders, and is also
     * handed to TextGroupAdapter. outSideDispatchTouchEvent passes it to KeyboardUtils so that
     * touches outside these inputs can hide the keyboard.
     */
    private val inputViews = ArrayList<View>()
    /**
     * Keyed by the group's position in getHeadAndContents. Each value is a new list that holds the
     * same item objects as the group, so edits made through the rows are visible here even after
     * saveDrafts replaces the group's own list.
     */
    private val contentListsByGroup = mutableMapOf<Int, List<CollectModuleContentData>>()
    // 持有所有模板的所有数据
    private val allContents = mutableListOf<CollectModuleContentData>()
    /**
     * The ll_content container inside the inflated layout. bindData clears and refills it, and
     * every group header layout and every 10dp spacer between groups is added here.
     */
    private val contentLayout: LinearLayoutCompat
    /**
     * Assigned in the constructor from the CollectActivity's ViewModelProvider, so it is the
     * activity-scoped instance shared with the host screen. The location builders and pickLocation
     * post the chosen PoiItem to its select-POI live data.
     */
    internal lateinit var collectViewModel: CollectViewModel
    /**
     * The same context the view was built with. It is used for dialogs and for the RecyclerView
     * helpers, and openWasterMarkCamera casts it to FragmentActivity for the GPS and permission
     * requests.
     */
    private var hostContext: Context? = null

    // 采集算子接口
    internal lateinit var collectOperatorInter: OnCollectOperatorInter

    /**
     * Code-only constructor. It delegates down to the three-argument constructor, so all setup
     * runs in one place.
     */
    constructor(context: Context) : this(context, null)

    /**
     * XML-inflation constructor. It passes a default style attribute of 0 on to the main
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflates the module content layout without attaching it, configures its scroll view, looks
     * up the content container, resolves the activity's CollectViewModel and then adds the
     * inflated tree as the only child. The cast on the view-model line means the view can only be
     * built with a CollectActivity context; any other context throws ClassCastException there.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        hostContext = context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content, this, false)
        // Nested scrolling is turned off so the outer screen keeps control of scrolling.
        // FOCUS_BEFORE_DESCENDANTS, with the scroll view itself made focusable, lets the container
        // take focus ahead of its child inputs.
        view.findViewById<NestedScrollView>(R.id.nsv_root).run {
            isNestedScrollingEnabled = false
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            isFocusable = true
            isFocusableInTouchMode = true
        }
        contentLayout = view.findViewById(R.id.ll_content)
        collectViewModel = ViewModelProvider(context as CollectActivity)[CollectViewModel::class.java]
        // The layout was inflated with attachToRoot false, so it has to be added here exactly
        // once. contentLayout was already looked up from it above.
        addView(view)
    }

    /**
     * @description 意向城市
     */
    @SuppressLint("SetTextI18n")
    private fun createLocationProvinceView(group: ViewGroup, data: CollectModuleContentData): View {
        // Builds the intended-city row, which has two display lines: tvRegion shows "province |
        // city" and tvAddress shows district names. The region line, the address line and the pin
        // icon all open the province/area picker for the same item.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content_location_province, group, false)
        view.findViewById<TextView>(R.id.tv_title).text = "意向城市"
        view.findViewById<TextView>(R.id.tv_address_title).text = data.getDataText()
        val tvRegion = view.findViewById<TextView>(R.id.tv_region)
        val tvAddress = view.findViewById<TextView>(R.id.tv_address)
        val locationImg = view.findViewById<ImageView>(R.id.location_img)
        tvRegion.hint = data.getHint()
        tvAddress.hint = data.getHint()
        view.findViewById<View>(R.id.tv_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        view.findViewById<View>(R.id.tv_address_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        // With no saved value, the row is seeded from the bound location. The region text is shown
        // only when both province and city names are non-empty. A one-element JSON array
        // [{"provinceName":P,"cityName":C}] is also written into the item's value, so saving sees
        // the city even if the user never opens the picker.
        if (data.getValue().isNullOrEmpty()) {
            data.getLocation()?.let {
                val region = if (it.getProvinceName().isNullOrEmpty() || it.getCityName()
                        .isNullOrEmpty()
                ) {
                    null
                } else {
                    "${it.getProvinceName()} | ${it.getCityName()}"
                }
                tvRegion.text = region
                val array = JSONArray()
                val obj = JSONObject()
                obj.put("provinceName", it.getProvinceName())
                obj.put("cityName", it.getCityName())
                array.put(obj)
                data.setValue(array.toString())
            }
        } else {
            data.getValue()?.let { value ->
                try {
                    var province = ""
                    var city = ""
                    var region = ""
                    val jsonArray = JSONArray(value)
                    // A single element with no regionCode anywhere in the string counts as a
                    // whole-city choice. When the raw string contains both provinceCode and
                    // cityCode, the second line reads "全市·不限"; otherwise it is blank. Any other
                    // shape is read as a district list: province and city come from the last
                    // element, and regionName values are joined with a full-width comma, so two
                    // districts X and Y become "X，Y".
                    if (jsonArray.length() == 1 && !value.contains("regionCode")) {
                        val obj = jsonArray.optJSONObject(0)
                        province = obj.optString("provinceName")
                        city = obj.optString("cityName")
                        region = if (value.contains("provinceCode") && value.contains("cityCode")) {
                            "全市·不限"
                        } else {
                            ""
                        }
                    } else {
                        for (index in 0 until jsonArray.length()) {
                            val obj = jsonArray.optJSONObject(index)
                            province = obj.optString("provinceName")
                            city = obj.optString("cityName")
                            region += "${obj.optString("regionName")}${if (index == jsonArray.length() - 1) "" else "，"}"
                        }
                    }
                    tvRegion.text =
                        if (province.isNotEmpty() && city.isNotEmpty()) "$province | $city" else null
                    tvAddress.text = region
                } catch (throwable: Throwable) {
                    CrashReport.postCatchedException(Throwable("parse json address failed"))
                }
            }
        }
        // Each of the three views gets its own listener instance. All of them wrap a handler built
        // from the same item and the same two text views, so tapping any of them updates the same
        // row.
        val locationClickList = mutableSetOf<View>()
        locationClickList.add(tvRegion)
        locationClickList.add(tvAddress)
        locationClickList.add(locationImg)
        locationClickList.forEach {
            it.setOnClickListener(CollectModuleViewLocationProvinceAntiClickListener(ProvinceAreaClickHandler(data, tvRegion, tvAddress)))
        }
        group.addView(view, LinearLayoutCompat.LayoutParams(-1, -2))
        return view
    }

    /**
     * @description 所属区域
     */
    @SuppressLint("SetTextI18n")
    private fun createLocationView(group: ViewGroup, data: CollectModuleContentData): View {
        // Builds the owning-area row from two sources in order. The bound location fills the text
        // and is posted to the view model, and then a JSON-object value, when present, overwrites
        // the text and replaces the item's location with a PoiItem rebuilt from the saved
        // coordinates.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content_location, group, false)

        view.findViewById<TextView>(R.id.tv_title).text = "所属区域"
        view.findViewById<TextView>(R.id.tv_address_title).text = data.getDataText()
        val tvRegion = view.findViewById<TextView>(R.id.tv_region)
        val tvAddress = view.findViewById<TextView>(R.id.tv_address)
        val flLocate = view.findViewById<FrameLayout>(R.id.fl_locate)
        tvRegion.hint = data.getHint()
        tvAddress.hint = data.getHint()
        data.getLocation()?.let {
            tvRegion.text = it.region()
            tvAddress.text = it.detailsAddress()
            collectViewModel.getSelectPoiLiveData().postValue(it)
        }
        // Only editable items show the locate button and the darker text. The click listener is
        // still attached in the read-only case, but the button is hidden there, so it cannot be
        // tapped.
        if (data.isEdit() == true) {
            //开启点击定位
            flLocate.isVisible = true
            //开启编辑文字颜色
            tvRegion.setTextColor(Color.parseColor("#FF333333"))
            tvAddress.setTextColor(Color.parseColor("#FF333333"))
        } else {
            //关闭点击定位
            flLocate.isVisible = false
            tvRegion.setTextColor(Color.parseColor("#FF666666"))
            tvAddress.setTextColor(Color.parseColor("#FF666666"))
        }
        view.findViewById<View>(R.id.fl_locate).setOnClickListener(LocationAntiClickListener {
            pickLocation(data, tvRegion, tvAddress)
        })
        view.findViewById<View>(R.id.tv_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        view.findViewById<View>(R.id.tv_address_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        // The value is parsed only when it starts with "{" and ends with "}". Any other string is
        // ignored and the text from getLocation stays on screen. A PoiItem rebuilt here is stored
        // on the item but, unlike the branch above, is not posted to the view model.
        data.getValue()?.let { value ->
            try {
                if (value.startsWith("{") and value.endsWith("}")) {
                    val jsonObject = JSONObject(value)
                    var address: String? = null
                    var province: String? = null
                    var city: String? = null
                    var region: String? = null
                    if (jsonObject.has("address")) {
                        address = jsonObject.optString("address")
                        tvAddress.text = address
                    }
                    // The region line is rewritten only when all three of province, city and
                    // region keys exist. For example, {"province":"P","city":"C","region":"R"}
                    // shows "P/C/R".
                    if (jsonObject.has("province") && jsonObject.has("city") && jsonObject.has("region")) {
                        province = jsonObject.optString("province")
                        city = jsonObject.optString("city")
                        region = jsonObject.optString("region")
                        tvRegion.text = "${province ?: "-"}/${city ?: "-"}/${region ?: "-"}"
                    }
                    if (jsonObject.has("latitude") && jsonObject.has("longitude")) {
                        // Built only when both latitude and longitude are present. getDouble
                        // throws for non-numeric values, which lands in the catch below. The saved
                        // address becomes the PoiItem's fourth constructor argument, and the
                        // province, city and region names are copied on afterwards.
                        val poiItem = PoiItem(
                            null,
                            LatLonPoint(
                                jsonObject.getDouble("latitude"),
                                jsonObject.getDouble("longitude")
                            ), null, address
                        )
                        poiItem.provinceName = province
                        poiItem.cityName = city
                        poiItem.adName = region
                        data.setLocation(poiItem)
                    }
                }
            } catch (throwable: Throwable) {
                CrashReport.postCatchedException(Throwable("parse json address failed"))
            }
        }
        group.addView(view, LinearLayoutCompat.LayoutParams(-1, -2))
        return view
    }

    /**
     * Builds a tiled multi-select: a four-column grid with 16dp spacing whose tiles are the item's
     * condition options. The selection lives only on each option's isCheckedOption flag. Nothing
     * in this builder writes the item's value back.
     */
    private fun createMultiTileView(group: ViewGroup, data: CollectModuleContentData): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content_multi_tile, group, false)
        view.findViewById<TextView>(R.id.tv_title).text = data.getDataText()
        view.findViewById<View>(R.id.tv_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        // 判断有没有标准提示
        val remarkImg = view.findViewById<ImageView>(R.id.remark_img)
        if (!data.getRemark().isNullOrEmpty()) {
            remarkImg.visibility = View.VISIBLE
            showRemarkDialog(remarkImg, data.getRemark())
        } else {
            remarkImg.visibility = View.GONE
        }
        val tvStandard = view.findViewById<TextView>(R.id.tv_standard)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycle_view)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                16.dp
            )
        )
        val multiAdapter = MultiTileAdapter<CollectModuleKeyValueData>()
        recyclerView.adapter = multiAdapter
        // Echoes the saved selection. The value is a JSON list of option keys, and every condition
        // option whose key is in that list is pre-checked before the adapter receives the list.
        // For example, value ["a","c"] checks the options keyed a and c.
        if (!data.getValue().isNullOrEmpty()) {
            // 回显
            val type = object : TypeToken<MutableList<String>>() {}.type
            val valueLists: MutableList<String>? = GsonUtils.fromJson(data.getValue(), type)
            if (!valueLists.isNullOrEmpty()) {
                data.getConditionList()?.forEach { list ->
                    list.getKey()?.let {
                        if (valueLists.contains(it)) {
                            list.isCheckedOption = true
                        }
                    }
                }
            }
        }
        multiAdapter.addData(data.getConditionList() ?: mutableListOf())
        multiAdapter.setOnItemClickListener(MultiTileItemClickListener { _, _, position ->
            val item = multiAdapter.data[position] as CollectModuleKeyValueData
            // Toggles the tapped option, with null counting as unchecked. The whole grid is then
            // refreshed, because the adapter is not told which position changed.
            item.isCheckedOption = item.isCheckedOption != true
            multiAdapter.notifyDataSetChanged()
        })
        group.addView(view, LinearLayoutCompat.LayoutParams(-1, -2))
        return view
    }

    /**
     *  @description 多选模式
     */
    @SuppressLint("SetTextI18n")
    private fun createMultiView(group: ViewGroup, data: CollectModuleContentData): View {
        // Builds a multi-select row that opens a picker on tap and shows the chosen option labels
        // as text. Saved state is restored twice: first from the item's standard ids, then from
        // the item's value in a form that depends on the input type.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content_multi, group, false)
        // 判断有没有标准提示
        val remarkImg = view.findViewById<ImageView>(R.id.remark_img)
        if (!data.getRemark().isNullOrEmpty()) {
            remarkImg.visibility = View.VISIBLE
            showRemarkDialog(remarkImg, data.getRemark())
        } else {
            remarkImg.visibility = View.GONE
        }
        val tvStandard = view.findViewById<TextView>(R.id.tv_standard)
        val editText = view.findViewById<TextView>(R.id.value_tv)
        view.findViewById<TextView>(R.id.tv_title).text = data.getDataText()
        view.findViewById<View>(R.id.tv_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        // 多选
        val multiList = mutableListOf<CollectModuleKeyValueData>()
        // Options whose extension marks is_display as 0 are left out. Options with no extension
        // are kept. The picker listener gets this same filtered list, so the checked flags set
        // below are the ones the picker sees.
        multiList.addAll(data.getConditionList()?.filter {
            it.getExtension()?.is_display() != 0
        } ?: mutableListOf())
        view.setOnClickListener(
            MultiViewAntiClickListener(
                MultiViewClickListener(
                    data,
                    multiList,
                    this,
                    editText
                )
            )
        )
        // Each option whose key is among the standard ids is checked. The text is overwritten
        // rather than appended, so when several ids match, only the last matching label is shown.
        data.getStandard()?.let { standard ->
            standard.getIds()?.let { list ->
                multiList.forEachIndexed { index, item ->
                    if (list.contains(item.getKey())) {
                        editText.text = multiList[index].getValue()
                        multiList[index].isCheckedOption = true
                    }
                }
            }
        }
        // 多选模式可输入类型
        when (data.getInputType()) {
            CollectModuleContentData.SingleType.Text.getValue(),
            CollectModuleContentData.SingleType.Number.getValue() -> {
                // 回显
                if (!data.getValue().isNullOrEmpty() && multiList.isNotEmpty()) {
                    val type = object : TypeToken<MutableList<String>>() {}.type
                    val valueLists: MutableList<String>? =
                        GsonUtils.fromJson(data.getValue(), type)
                    multiList.forEachIndexed { index, conditionData ->
                        if (!conditionData.getKey().isNullOrEmpty()) {
                            if (!conditionData.getValue()
                                    .isNullOrEmpty() && valueLists?.contains(conditionData.getKey()) == true
                            ) {
                                if (editText.text.toString().isEmpty()) {
                                    editText.text = multiList[index].getValue()
                                } else {
                                    editText.text = "${editText.text}，${multiList[index].getValue()}"
                                }
                                multiList[index].isCheckedOption = true
                            }
                        }
                    }
                }
            }
            // For brand input the value is a JSON array of objects, and their "value" fields are
            // joined with full-width commas onto whatever text is already there. Parse failures
            // are swallowed silently, leaving the text as it was.
            CollectModuleContentData.SingleType.Brand.getValue() -> {
                // 回显多品牌
                if (!data.getValue().isNullOrEmpty()) {
                    try {
                        val jsonArray = JSONArray(data.getValue())
                        for (index in 0 until jsonArray.length()) {
                            val child = jsonArray.optJSONObject(index)
                            editText.text = editText.text.toString() +
                                    child.optString("value") +
                                    if (index == jsonArray.length() - 1) "" else "，"
                        }
                    } catch (throwable: Throwable) {
                    }
                }
            }
        }
        group.addView(view, LinearLayoutCompat.LayoutParams(-1, -2))
        return view
    }


    /**
     * Builds a remark row: a free-text box plus an image grid of up to the item's limit. The saved
     * value is a JSON object whose "text" fills the box and whose "images" holds a JSON-encoded
     * list of image URLs.
     */
    @SuppressLint("CutPasteId")
    private fun createRemarkView(
        scope: LifecycleCoroutineScope,
        group: ViewGroup,
        data: CollectModuleContentData
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content_remark, group, false)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = formatTitleWithCount(data.getDataText(), 0, data.getLimit())
        view.findViewById<TextView>(R.id.et_input).hint = data.getHint()
        view.findViewById<View>(R.id.tv_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        // 添加备注文本数据填充和图片数据填充
        val list = mutableListOf<ImageVideoUpLoadData>()
        // getString throws when a key is missing. A value without "images" therefore still shows
        // its text, because the text is set first, and the Bugly report comes from the images
        // step. Restored images are tagged with realPath "NetImage" and keep their URL as the
        // path.
        try {
            if (!data.getValue().isNullOrEmpty()) {
                val jsonObject = if (data.getValue() != null) {
                    JSONObject(data.getValue()!!)
                } else {
                    null
                }
                val text = jsonObject?.getString("text")
                view.findViewById<TextView>(R.id.et_input).text = text
                val type = object : TypeToken<MutableList<String>>() {}.type
                val valueList: MutableList<String>? =
                    GsonUtils.fromJson(jsonObject?.getString("images"), type)
                valueList?.forEach {
                    val imgData = ImageVideoUpLoadData()
                    imgData.setRealPath("NetImage")
                    imgData.setPath(it)
                    list.add(imgData)
                }
            }
        } catch (throwable: Throwable) {
            CrashReport.postCatchedException(Throwable("onCreateRemarkView error", throwable))
        }
        // 图片列表每行展示3列
        val maxSpanCount = 3
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        onInitImageGroup(scope, maxSpanCount, list, tvTitle, recyclerView, data)
        group.addView(view, LinearLayoutCompat.LayoutParams(-1, -2))
        return view
    }

    private fun createSingleView(group: ViewGroup, data: CollectModuleContentData): View {
        // Runs first so that, for inspection business, survey_name and survey_type are filled from
        // the inspection data before the value is echoed below.
        this.applyInspectionTransValues(data)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content_single, group, false)

        // 单选模式
        // 判断有没有备注图标
        val remarkImg = view.findViewById<ImageView>(R.id.remark_img)
        if (!data.getRemark().isNullOrEmpty()) {
            remarkImg.visibility = View.VISIBLE
            showRemarkDialog(remarkImg, data.getRemark())
        } else {
            remarkImg.visibility = View.GONE
        }
        val tvStandard = view.findViewById<TextView>(R.id.tv_standard)
        view.findViewById<TextView>(R.id.tv_title).text = data.getDataText()
        view.findViewById<View>(R.id.tv_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        val editText = view.findViewById<TextView>(R.id.value_tv)
        editText.hint = data.getHint()
        editText.setTextColor(Color.parseColor(if (data.isEdit() == true) "#FF333333" else "#FF666666"))
        // 设置点击选择
        view.setOnClickListener(SingleAntiClickListener(SingleViewClickListener(data, this, editText)))
        // 回显数据
        data.getConditionList()?.let { list ->
            data.getStandard()?.getId()?.let { standardId ->
                for ((index, item) in list.withIndex()) {
                    if (item.getKey() == standardId) {
                        editText.text = list[index].getValue()
                        list[index].isCheckedOption = true
                        break
                    }
                }
            }
        }
        // Echo by input type. For text and number, the value is compared to the keys of displayed
        // options, and the first match is shown and checked. For brand and collect, the value is a
        // JSON object whose "value" field is shown. Other input types leave the text untouched.
        if (!data.getValue().isNullOrEmpty()) {
            when (data.getInputType()) {
                CollectModuleContentData.SingleType.Text.getValue(),
                CollectModuleContentData.SingleType.Number.getValue() -> {
                    val multiList = mutableListOf<CollectModuleKeyValueData>()
                    multiList.addAll(data.getConditionList()?.filter {
                        it.getExtension()?.is_display() != 0
                    } ?: mutableListOf())
                    if (multiList.isNotEmpty()) {
                        for ((index, part) in multiList.withIndex()) {
                            if (data.getValue().equals(part.getKey())) {
                                editText.text = multiList[index].getValue()
                                multiList[index].isCheckedOption = true
                                break
                            }
                        }
                    }
                }
                CollectModuleContentData.SingleType.Brand.getValue() -> {
                    try {
                        val jsonObject = JSONObject(data.getValue())
                        editText.text = jsonObject.optString("value")
                    } catch (throwable: Throwable) {
                        CrashReport.postCatchedException(Throwable("showCustomView error", throwable))
                    }
                }
                CollectModuleContentData.SingleType.Collect.getValue() -> {
                    try {
                        val jsonObject = JSONObject(data.getValue())
                        editText.text = jsonObject.optString("value")
                    } catch (throwable: Throwable) {
                        CrashReport.postCatchedException(Throwable("showCustomView error", throwable))
                    }
                }
            }
        }
        group.addView(view, LinearLayoutCompat.LayoutParams(-1, -2))
        return view
    }

    /**
     * @description 文本组合
     */
    private fun createTextGroupView(group: ViewGroup, data: CollectModuleContentData): View {
        // Builds a repeatable list of text lines in a vertical RecyclerView with line dividers.
        // Each line is a CollectTextGroupItemData that points back to the same content item, and
        // the adapter is given the shared inputViews list.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content_text_group, group, false)

        // 判断有没有标准提示
        val remarkImg = view.findViewById<ImageView>(R.id.remark_img)
        if (!data.getRemark().isNullOrEmpty()) {
            remarkImg.visibility = View.VISIBLE
            showRemarkDialog(remarkImg, data.getRemark())
        } else {
            remarkImg.visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.tv_title).text = data.getDataText()
        view.findViewById<View>(R.id.tv_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycle_view)
        recyclerView.layoutManager = LinearLayoutManager(hostContext)
        val itemDecoration = DividerItemDecoration(hostContext, LinearLayoutManager.VERTICAL)
        itemDecoration.setDrawable(
            DrawableHelper.getDrawable(
                hostContext,
                R.drawable.collect_item_decoration_line_bg
            )
        )
        recyclerView.addItemDecoration(itemDecoration)
        val textGroupAdapter = TextGroupAdapter(inputViews)
        recyclerView.adapter = textGroupAdapter
        recyclerView.isNestedScrollingEnabled = false
        // 组件初始化数据
        val initTextGroupList = mutableListOf<CollectTextGroupItemData>()
        // The saved value is a JSON list of strings, one per line. A null, empty or
        // unparsable-to-empty list still produces one blank line, so the row always opens with an
        // input. For example, ["a","b"] gives two prefilled lines.
        try {
            val valueImageList: MutableList<String>? = if (!data.getValue().isNullOrEmpty()) {
                val type = object : TypeToken<MutableList<String>>() {}.type
                GsonUtils.fromJson(data.getValue(), type)
            } else {
                null
            }

            if (!valueImageList.isNullOrEmpty()) {
                valueImageList.forEach {
                    val item = CollectTextGroupItemData()
                    item.setValue(it)
                    item.setData(data)
                    initTextGroupList.add(item)
                }
            } else {
                val item = CollectTextGroupItemData()
                item.setValue("")
                item.setData(data)
                initTextGroupList.add(item)
            }
            textGroupAdapter.addTextGroupData(initTextGroupList)
        } catch (throwable: Throwable) {
            CrashReport.postCatchedException(Throwable("onCreateImageGroup error", throwable))
        }
        textGroupAdapter.addChildClickViewIds(R.id.img_add, R.id.img_del)
        // The add button appends a blank line bound to the same item. The delete button removes
        // the line at the clicked position and refreshes the whole list.
        textGroupAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // 添加行
                R.id.img_add -> {
                    val item = CollectTextGroupItemData()
                    item.setValue("")
                    item.setData(data)
                    textGroupAdapter.addTextGroupData(mutableListOf(item))
                }
                // 删除行
                R.id.img_del -> {
                    textGroupAdapter.removeAt(position)
                    textGroupAdapter.notifyDataSetChanged()
                }
            }
        }
        group.addView(view, LinearLayoutCompat.LayoutParams(-1, -2))
        return view
    }

    /**
     * @description 树形结构
     */
    private fun createTreeView(group: ViewGroup, data: CollectModuleContentData): View {
        // Builds a tree-picker row whose tap action opens the tree selection for the item. The
        // saved value is echoed according to whether the tree is an industry tree or a single
        // region path.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content_tree, group, false)
        // 判断有没有标准提示
        val remarkImg = view.findViewById<ImageView>(R.id.remark_img)
        if (!data.getRemark().isNullOrEmpty()) {
            remarkImg.visibility = View.VISIBLE
            showRemarkDialog(remarkImg, data.getRemark())
        } else {
            remarkImg.visibility = View.GONE
        }
        val tvStandard = view.findViewById<TextView>(R.id.tv_standard)
        view.findViewById<TextView>(R.id.tv_title).text = data.getDataText()
        view.findViewById<View>(R.id.tv_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        val editText = view.findViewById<TextView>(R.id.value_tv)
        editText.hint = data.getHint()
        // The tap action is a method reference on a TreeClickAction built from this item and value
        // view, so the selection result goes back to this row.
        view.setOnClickListener(TreeAntiClickListener(TreeClickAction(data, editText)::onTreeClick))
        // 默认展示
        when (data.getInputType()) {
            // For industry trees the value is a JSON array of objects, and their "name" fields are
            // concatenated with no separator. For example, names "X" and "Y" show "XY".
            CollectModuleContentData.TreeType.Industry.getValue() -> {
                // 回显业态
                if (!data.getValue().isNullOrEmpty()) {
                    try {
                        val jsonArray = JSONArray(data.getValue())
                        var value = ""
                        var valueId: String? = null
                        for (index in 0 until jsonArray.length()) {
                            val child = jsonArray.optJSONObject(index)
                            value += child.opt("name")
                            valueId += child.opt("code")
                        }
                        editText.text = value
                    } catch (throwable: Throwable) {
                        CrashReport.postCatchedException(throwable)
                    }
                }
            }
            // For region trees the names are joined with "/", so three levels "P", "C" and "R"
            // show "P/C/R". Parse errors are reported to Bugly and leave the hint showing.
            CollectModuleContentData.TreeType.RegionSingle.getValue() -> {
                // 回显行政区域
                if (!data.getValue().isNullOrEmpty()) {
                    try {
                        val jsonArray = JSONArray(data.getValue())
                        var value = ""
                        var valueId: String? = null
                        for (index in 0 until jsonArray.length()) {
                            val child = jsonArray.optJSONObject(index)
                            value += "${child.opt("name")}${if (index == jsonArray.length() - 1) "" else "/"}"
                            valueId += child.opt("code")
                        }
                        editText.text = value
                    } catch (throwable: Throwable) {
                        CrashReport.postCatchedException(throwable)
                    }
                }
            }
        }
        group.addView(view, LinearLayoutCompat.LayoutParams(-1, -2))
        return view
    }

    /**
     * @description 视频组件
     */
    private fun createVideoGroupView(
        scope: LifecycleCoroutineScope,
        group: ViewGroup,
        data: CollectModuleContentData,
    ): View {
        // Builds the video row from the same layout as the image row, then hands the restored list
        // to onInitVideoGroup.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content_image_group, group, false)

        // 判断有没有标准提示
        val remarkImg = view.findViewById<ImageView>(R.id.remark_img)
        if (!data.getRemark().isNullOrEmpty()) {
            remarkImg.visibility = View.VISIBLE
            showRemarkDialog(remarkImg, data.getRemark())
        } else {
            remarkImg.visibility = View.GONE
        }
        // The help icon appears only when the help entry has a non-empty icon and a non-null link.
        // Otherwise it keeps the layout's default visibility.
        data.getHelp()?.apply {
            val ivHelp = view.findViewById<ImageView>(R.id.iv_help)
            if (!this.getIcon().isNullOrEmpty() && this.getLink() != null) {
                ivHelp.visibility = View.VISIBLE
                ivHelp.setOnClickListener(VideoGroupClickListener(TipsClickAction(this)::onTipsClick))
            }
        }
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = formatTitleWithCount(data.getDataText(), 0, data.getLimit())
        view.findViewById<View>(R.id.tv_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        // 组件初始化数据
        val initVideoList = mutableListOf<ImageVideoUpLoadData>()
        try {
            // The value is a JSON list of video URLs. Each becomes an upload item tagged
            // "NetImage" with the URL as its path, the same tagging used for images.
            if (!data.getValue().isNullOrEmpty()) {
                val type = object : TypeToken<MutableList<String>>() {}.type
                val valueImageList: MutableList<String>? = GsonUtils.fromJson(data.getValue(), type)
                valueImageList?.forEach {
                    val imgData = ImageVideoUpLoadData()
                    imgData.setRealPath("NetImage")
                    imgData.setPath(it)
                    initVideoList.add(imgData)
                }
            }
        } catch (throwable: Throwable) {
            CrashReport.postCatchedException(Throwable("onCreateImageGroup error", throwable))
        }
        // 视频列表每行展示3列
        val maxSpanCount = 3
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        onInitVideoGroup(scope, maxSpanCount, initVideoList, tvTitle, recyclerView, data)
        group.addView(view, LinearLayoutCompat.LayoutParams(-1, -2))
        return view
    }

    //附件组件
    private fun onInitAttachGroup(
        scope: LifecycleCoroutineScope,
        initAttach: MutableList<AttachmentsUpLoadData>,
        tvTitle: TextView,
        recyclerView: RecyclerView,
        data: CollectModuleContentData
    ) {
        // Wires the attachment list for one attachment row. The adapter is sized by the item's
        // limit, a LiveData observer feeds newly picked files in, item taps and child taps are
        // routed, an "add" entry goes in first, then restored files follow, and the list is laid
        // out vertically with an 8dp gap.
        val attachGroupAdapter = AttachmentsGroupAdapter(data.getLimit())

        // 收集附件组件选择后回传的数据
        val attachLiveData = (context as CollectActivity).getMCollectViewModel().getAttachLiveData()
        val activity = context as CollectActivity
        val onAttachChanged = AttachLiveDataHandler(data, this, scope, tvTitle, attachGroupAdapter)
        attachLiveData.observe(activity) { onAttachChanged(it) }

        attachGroupAdapter.setOnItemClickListener(
            AttachItemClickListener(AttachItemClickHandler(attachGroupAdapter, this, data))
        )

        attachGroupAdapter.addChildClickViewIds(
            R.id.del_file_img,
            R.id.progress_layout,
            R.id.upload_again_tv,
            R.id.upload_fail_layout
        )
        attachGroupAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Deleting a file removes it from the adapter and recomputes the title count from
                // getRealCount.
                R.id.del_file_img -> {
                    attachGroupAdapter.removeAtData(position)
                    tvTitle.text = formatTitleWithCount(
                        data.getDataText(),
                        attachGroupAdapter.getRealCount(), data.getLimit()
                    )
                }
                //再次上传
                R.id.upload_again_tv -> {
                    scope.launch(Dispatchers.IO) {
                        uploadAttachment(attachGroupAdapter.data[position])
                    }
                }
            }
        }

        // 添加按钮项
        attachGroupAdapter.addMultiData(
            AttachmentsUpLoadData(
                type = 1
            )
        )
        // The title is recounted only when restored files exist. Otherwise it keeps the 0 count
        // set by createAttachmentGroupView.
        if (!initAttach.isNullOrEmpty()) {
            for (attachItem in initAttach) {
                attachGroupAdapter.addMultiData(attachItem)
            }
            tvTitle.text = formatTitleWithCount(
                data.getDataText(),
                attachGroupAdapter.getRealCount(),
                data.getLimit()
            )
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.bottom = QMUIDisplayHelper.dp2px(view.context, 8)
            }
        })
        recyclerView.adapter = attachGroupAdapter
    }

    /**
     * @description 图片组
     */
    private fun onInitImageGroup(
        scope: LifecycleCoroutineScope,
        spanCount: Int,
        initImages: MutableList<ImageVideoUpLoadData>,
        tvTitle: TextView,
        recyclerView: RecyclerView,
        data: CollectModuleContentData
    ) {
        // Wires one image grid. The DEFAULT placeholder is added first, restored images are
        // appended after it, and the title count is refreshed when there are any. The item-click
        // handler gets the adapter, scope, item and title so that it can add picked images and
        // update the count.
        val imageGroupAdapter = ImageGroupAdapter(data.getLimit())
        imageGroupAdapter.setOnItemClickListener(
            AntiShakeItemClickListener(ImageGroupItemClick(imageGroupAdapter, this, scope, data, tvTitle))
        )
        imageGroupAdapter.addChildClickViewIds(R.id.upload_img)
        // Tapping the upload icon of an item starts uploadImageVideo on the IO dispatcher.
        // notifyDataSetChanged runs right away on the main thread, before the upload has finished.
        imageGroupAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.upload_img) {
                scope.launch(Dispatchers.IO) {
                    uploadImageVideo(adapter, position)
                }
                imageGroupAdapter.notifyDataSetChanged()
            }
        }
        imageGroupAdapter.setOnDeleteListener(ImageGroupDeleteListener(tvTitle, this, data, imageGroupAdapter))
        imageGroupAdapter.addImage(mutableListOf(ImageGroupAdapter.DEFAULT))
        if (!initImages.isNullOrEmpty()) {
            imageGroupAdapter.addImage(initImages)
            tvTitle.text = formatTitleWithCount(
                data.getDataText(),
                imageGroupAdapter.getRealCount(),
                data.getLimit()
            )
        }
        recyclerView.adapter = imageGroupAdapter
        val space = QMUIDisplayHelper.dp2px(context, 8)
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, space))
    }

    /**
     * @description 视频组
     */
    private fun onInitVideoGroup(
        scope: LifecycleCoroutineScope,
        spanCount: Int,
        initVideos: MutableList<ImageVideoUpLoadData>,
        tvTitle: TextView,
        recyclerView: RecyclerView,
        data: CollectModuleContentData
    ) {
        // Same wiring as onInitImageGroup, but the adapter is created with its second flag set to
        // true, and item clicks, uploads and deletions go to the video-specific handlers.
        val videoGroupAdapter = ImageGroupAdapter(data.getLimit(), true)
        videoGroupAdapter.setOnItemClickListener(
            AntiShakeItemClickListener(VideoGroupItemClick(videoGroupAdapter, this, scope, data, tvTitle))
        )
        videoGroupAdapter.addChildClickViewIds(R.id.upload_img)
        videoGroupAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.upload_img) {
                scope.launch(Dispatchers.IO) {
                    uploadVideoItem(adapter, position)
                }
                videoGroupAdapter.notifyDataSetChanged()
            }
        }
        videoGroupAdapter.setOnDeleteListener(VideoGroupDeleteListener(videoGroupAdapter, tvTitle, this, data))
        videoGroupAdapter.addImage(mutableListOf(ImageGroupAdapter.DEFAULT))
        if (!initVideos.isNullOrEmpty()) {
            videoGroupAdapter.addImage(initVideos)
            tvTitle.text = formatTitleWithCount(
                data.getDataText(),
                videoGroupAdapter.getRealCount(),
                data.getLimit()
            )
        }
        recyclerView.adapter = videoGroupAdapter
        val space = QMUIDisplayHelper.dp2px(context, 8)
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, space))
    }

    /**
     * @description 巡检业务下用巡检数据填充名称和类型
     */
    private fun applyInspectionTransValues(data: CollectModuleContentData) {
        // Applies only when the item is in inspection business and inspection data is attached. It
        // then overwrites the saved value of the survey_name or survey_type field with the
        // inspection's name or type. Any other key is left untouched.
        if (data.getMCollectEditBusinessType() == AppLocalConfig.AppH5Url.BusinessType.INSPECT.type
            && data.getMInspectionTransData() != null
        ) {
            if (data.getDataKey() == "survey_name") {
                data.setValue(data.getMInspectionTransData()?.getInspectionName())
            } else if (data.getDataKey() == "survey_type") {
                data.setValue(data.getMInspectionTransData()?.getInspectionType())
            }
        }
    }

    /**
     * @description 选择起止日期
     */
    internal fun showDateRangePicker(titleView: TextView, data: CollectModuleContentData) {
        // Shows a start/end date picker over the current top activity, opened on today's date.
        // Nothing happens when there is no top activity.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val now = Calendar.getInstance()
            val dialog = DatePickerDialog.newInstance(
                { _, year, monthOfYear, dayOfMonth, yearEnd, monthOfYearEnd, dayOfMonthEnd ->
                    val start = Calendar.getInstance()
                    start.set(year, monthOfYear, dayOfMonth)
                    val end = Calendar.getInstance()
                    end.set(yearEnd, monthOfYearEnd, dayOfMonthEnd)
                    // The gap comes from DayUtils. A negative gap or a gap of 0 only shows an
                    // error, so the title and tag are left as they were. Months come from Calendar
                    // as 0-based and are shown 1-based.
                    val dayGapCount = DayUtils.getDayGapCount(start.time, end.time)
                    when {
                        dayGapCount < 0L -> CommonToast.toastError("起始时间不得大于结束时间!")
                        dayGapCount == 0L -> CommonToast.toastError("开始日期与结束日期不能为同一天！")
                        else -> {
                            val startMonth = monthOfYear + 1
                            val endMonth = monthOfYearEnd + 1
                            // The visible text and the tag use different formats. The text is
                            // unpadded, while the tag's dates pad only the day. For example, month
                            // index 2, day 5 to day 12 of year Y gives the text
                            // "（Y/3/5-Y/3/12）-（N天）" and the tag
                            // {"startDate":"Y-3-05","endDate":"Y-3-12"}.
                            titleView.text =
                                "（$year/$startMonth/$dayOfMonth-$yearEnd/$endMonth/$dayOfMonthEnd）-（${dayGapCount}天）"
                            val jsonObject = JSONObject()
                            jsonObject.put("startDate", "$year-$startMonth-${formatTwoDigits(dayOfMonth)}")
                            jsonObject.put("endDate", "$yearEnd-$endMonth-${formatTwoDigits(dayOfMonthEnd)}")
                            titleView.tag = jsonObject
                        }
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
            )
            dialog.setStartTitle("起始时间")
            dialog.setEndTitle("结束时间")
            dialog.setAutoHighlight(true)
            dialog.show(topActivity.fragmentManager, "Datepickerdialog")
        }
    }

    /**
     * @description 跳转地图选点
     */
    internal fun pickLocation(data: CollectModuleContentData, tvRegion: TextView, tvAddress: TextView) {
        // When the item has a source id other than -1, the map page gets that id and the
        // inspection business type. Otherwise it gets the item's own id and edit business type.
        // Null ids and types are sent as -1.
        val sourceId = data.getMCollectSourceId()
        val businessId = if (sourceId != null && sourceId != -1) {
            data.getMCollectSourceId()
        } else {
            data.getId()
        }
        val businessType = if (sourceId != null && sourceId != -1) {
            AppLocalConfig.AppH5Url.BusinessType.INSPECT.type
        } else {
            data.getMCollectEditBusinessType()
        }
        // The request code is the current time in milliseconds truncated to Int. A result without
        // a "poi" extra changes nothing. A returned POI replaces the item's location, refreshes
        // both text lines and is posted to the shared view model.
        Router.with(ActivityUtils.getTopActivity())
            .host(ModuleConfig.Collect.Host.value)
            .path(ModuleConfig.Collect.CollectMapPage.value)
            .putInt("mTemplateType", data.getMTemplateType() ?: -1)
            .putInt("templateId", data.getCollectionTemplateId() ?: -1)
            .putInt(ModuleConfig.Collect.CollectInspectBusinessId.value, businessId ?: -1)
            .putInt(ModuleConfig.Collect.CollectInspectBusinessType.value, businessType ?: -1)
            .putBoolean("isAntiCheatFlag", data.isAntiCheatFlag())
            .putInt(
                ModuleConfig.Collect.CollectMapPoiStatus.value,
                CollectMapPoiStatus.EDIT_POI_TYPE.status
            )
            .putParcelable("poi", data.getLocation())
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult { result ->
                result.data?.getParcelableExtra<PoiItem>("poi")?.let { poi ->
                    data.setLocation(poi)
                    tvRegion.text = poi.region()
                    tvAddress.text = poi.detailsAddress()
                    collectViewModel.getSelectPoiLiveData().postValue(poi)
                }
            }
    }

    /**
     * Validates a picked file before handing it to the upload flow. The name comes from the URI,
     * falling back to the file name of the resolved path, and the function returns silently when
     * no absolute path can be resolved.
     */
    @SuppressLint("SimpleDateFormat")
    internal fun onSelectAttachments(
        uri: Uri,
        scope: LifecycleCoroutineScope,
        data: CollectModuleContentData,
        tvTitle: TextView,
        attachGroupAdapter: AttachmentsGroupAdapter,
        listener: AttachmentsGroupAdapter.onUpLoadFileListener
    ) {
        var fileName: String? = UriUtils.getFileRealNameFromUri(context, uri)
        val filePath = UriUtils.getFileAbsolutePath(context, uri) ?: return
        if (fileName.isNullOrEmpty()) {
            fileName = UriUtils.getFileName(filePath)
        }
        // Types mapped to OTHERS_TYPE are rejected. So is any file whose measured size exceeds
        // ConfigManager.attachmentSize. Both cases show the same toast listing the allowed types
        // and the size limit.
        val fileTypes = fileName?.let { UriUtils.getFileTypes(it) }
        if (fileTypes == ContractFileTypes.OTHERS_TYPE.fileType) {
            ToastUtils.showLong("仅可以上传Pdf文件、docx文档、压缩文件、excel文件、ppt文件、图片、视频，且不超${ConfigManager.attachmentSize}MB")
            return
        }
        val fileSize = FileSizeUtil.getFileOrFilesSize(filePath, 3)
        if (fileSize > ConfigManager.attachmentSize) {
            ToastUtils.showLong("仅可以上传Pdf文件、docx文档、压缩文件、excel文件、ppt文件、图片、视频，且不超${ConfigManager.attachmentSize}MB")
            return
        }
        LogUtils.d("mFileName ---- ", fileName)
        LogUtils.d("mFilePath ---- ", filePath)
        LogUtils.d("mFileSize ---- ", fileSize)
        LogUtils.d("mFileTypes ---- ", fileTypes)
        // Launched in the lifecycle scope on its default dispatcher. The path and name are passed
        // in Kotlin Ref holders rather than as plain strings.
        scope.launch {
            // Images are compressed first; the item is added and uploaded with the listener.
            attachmentFileUpload(
                scope, fileTypes, this@CollectModuleView, Ref.ObjectRef<String>().apply { element = filePath },
                Ref.ObjectRef<String>().apply { element = fileName }, fileSize, listener, attachGroupAdapter, tvTitle, data
            )
        }
    }

    /**
     * Takes a video with the plain camera after the storage-permission dialog. The result goes to
     * the image adapter through the listener.
     */
    private fun onSelectCameraVideo(
        scope: LifecycleCoroutineScope,
        data: CollectModuleContentData,
        tvTitle: TextView,
        imageGroupAdapter: ImageGroupAdapter,
        listener: ImageGroupAdapter.onUpLoadFileListener
    ) {
        PermissionHelper.showDialogRedWriteStorage(
            ActivityUtils.getTopActivity(),
            OpenCameraVideoAction(imageGroupAdapter, tvTitle, this, data, listener, scope)
        )
    }

    /**
     * @description 图片：拍摄或从相册选择
     */
    internal fun onSelectPicture(
        scope: LifecycleCoroutineScope,
        data: CollectModuleContentData,
        tvTitle: TextView,
        imageGroupAdapter: ImageGroupAdapter,
        listener: ImageGroupAdapter.onUpLoadFileListener
    ) {
        // Picks the image source from two flags, where a null local-upload flag counts as false.
        // With the watermark camera switch on, a field that disallows local upload goes straight
        // to the watermark camera, and one that allows it gets a dialog: top opens the camera,
        // bottom opens the gallery. With the switch off, the plain camera or the gallery is used.
        // When hostContext is null, the dialog branch does nothing.
        if (ConfigManager.cameraSwitch) {
            if (data.isLocalPhotoUpload() != true) {
                openWasterMarkCamera(
                    PhotoType.TYPE_TAKING_PICTURE.value,
                    scope, data, tvTitle, imageGroupAdapter, listener
                )
            } else {
                hostContext?.let {
                    DialogHelper.getThreeBtColumnDialog(
                        it,
                        "拍摄图片",
                        "选择图片",
                        object : DialogHelper.ThreeColumnClickListener {
                            override fun onBottomClicked(dialog: Dialog) {
                                dialog.dismiss()
                                onSelectPictureImage(scope, data, tvTitle, imageGroupAdapter, listener)
                            }

                            override fun onTopClicked(dialog: Dialog) {
                                dialog.dismiss()
                                openWasterMarkCamera(
                                    PhotoType.TYPE_TAKING_PICTURE.value,
                                    scope, data, tvTitle, imageGroupAdapter, listener
                                )
                            }
                        }).show()
                }
            }
        } else if (data.isLocalPhotoUpload() != true) {
            onSelectPictureCamera(scope, data, tvTitle, imageGroupAdapter, listener)
        } else {
            onSelectPictureImage(scope, data, tvTitle, imageGroupAdapter, listener)
        }
    }

    /**
     * Opens the plain camera for a photo through the storage-permission dialog.
     * CameraPermissionCallback carries the adapter, scope, listener, title and item so that it can
     * add the shot to this row.
     */
    private fun onSelectPictureCamera(
        scope: LifecycleCoroutineScope,
        data: CollectModuleContentData,
        tvTitle: TextView,
        imageGroupAdapter: ImageGroupAdapter,
        listener: ImageGroupAdapter.onUpLoadFileListener
    ) {
        PermissionHelper.showDialogRedWriteStorage(
            ActivityUtils.getTopActivity(),
            CameraPermissionCallback(imageGroupAdapter, scope, this, listener, tvTitle, data)
        )
    }

    /**
     * Opens the system gallery for images through the storage-permission dialog. The chosen files
     * are handed to this row's adapter and listener.
     */
    private fun onSelectPictureImage(
        scope: LifecycleCoroutineScope,
        data: CollectModuleContentData,
        tvTitle: TextView,
        imageGroupAdapter: ImageGroupAdapter,
        listener: ImageGroupAdapter.onUpLoadFileListener
    ) {
        PermissionHelper.showDialogRedWriteStorage(
            ActivityUtils.getTopActivity(),
            OpenImageGalleryAction(imageGroupAdapter, scope, this, listener, tvTitle, data)
        )
    }

    /**
     * Opens the gallery for videos through the storage-permission dialog, using the same adapter,
     * title and listener as the camera path.
     */
    private fun onSelectPictureVideo(
        scope: LifecycleCoroutineScope,
        data: CollectModuleContentData,
        tvTitle: TextView,
        imageGroupAdapter: ImageGroupAdapter,
        listener: ImageGroupAdapter.onUpLoadFileListener
    ) {
        PermissionHelper.showDialogRedWriteStorage(
            ActivityUtils.getTopActivity(),
            OpenVideoGalleryAction(imageGroupAdapter, tvTitle, this, data, listener, scope)
        )
    }

    /**
     * @description 视频：拍摄或从相册选择
     */
    internal fun onSelectVideo(
        scope: LifecycleCoroutineScope,
        data: CollectModuleContentData,
        tvTitle: TextView,
        imageGroupAdapter: ImageGroupAdapter,
        listener: ImageGroupAdapter.onUpLoadFileListener
    ) {
        // Same decision table as onSelectPicture, but it uses the video photo type for the
        // watermark camera and the video pickers otherwise.
        if (ConfigManager.cameraSwitch) {
            if (data.isLocalPhotoUpload() != true) {
                openWasterMarkCamera(
                    PhotoType.TYPE_SHOOT_VIDEO.value,
                    scope, data, tvTitle, imageGroupAdapter, listener
                )
            } else {
                hostContext?.let {
                    DialogHelper.getThreeBtColumnDialog(
                        it,
                        "拍摄视频",
                        "选择视频",
                        object : DialogHelper.ThreeColumnClickListener {
                            override fun onBottomClicked(dialog: Dialog) {
                                dialog.dismiss()
                                onSelectPictureVideo(scope, data, tvTitle, imageGroupAdapter, listener)
                            }

                            override fun onTopClicked(dialog: Dialog) {
                                dialog.dismiss()
                                openWasterMarkCamera(
                                    PhotoType.TYPE_SHOOT_VIDEO.value,
                                    scope, data, tvTitle, imageGroupAdapter, listener
                                )
                            }
                        }).show()
                }
            }
        } else if (data.isLocalPhotoUpload() != true) {
            onSelectCameraVideo(scope, data, tvTitle, imageGroupAdapter, listener)
        } else {
            onSelectPictureVideo(scope, data, tvTitle, imageGroupAdapter, listener)
        }
    }

    /**
     * The dialog is built once, when the row is created, and reused on every tap of the remark
     * icon. It cannot be dismissed by touching outside it.
     */
    private fun showRemarkDialog(remarkImg: ImageView, remark: String?) {
        val dialog = DialogHelper.getSingleRollBtDialog(
            context,
            remark,
            "确定",
            RemarkDialogDismissListener()
        )
        dialog.setCanceledOnTouchOutside(false)
        remarkImg.setOnClickListener(AntiShakeClickListener(ShowRemarkDialogAction(dialog)))
    }

    /**
     * @description 打开水印相机
     */
    private fun openWasterMarkCamera(
        photoType: Int,
        scope: LifecycleCoroutineScope,
        data: CollectModuleContentData,
        tvTitle: TextView,
        imageGroupAdapter: ImageGroupAdapter,
        listener: ImageGroupAdapter.onUpLoadFileListener
    ) {
        // The GPS check comes first. When GPS is off, only the settings dialog is shown and no
        // permissions are requested.
        if (!LocationUtils.isGpsEnabled()) {
            PermissionHelper.showDialogGPSSetting(hostContext as FragmentActivity)
            return
        }
        // Requests five permissions. Permissions the user has blocked lead to a dialog pointing to
        // app settings. The camera route starts only when all of them are granted, so a partial
        // grant does nothing.
        PermissionX.init(hostContext as FragmentActivity)
            .permissions(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
            .onForwardToSettings { forwardScope, deniedList ->
                forwardScope.showForwardToSettingsDialog(
                    deniedList,
                    "前往设置相机拍摄权限",
                    "去设置",
                    "取消"
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // The watermark is prepared before routing. The camera page receives the photo
                    // type and the WaterMarkConfig preview and encoding positions, and its result
                    // goes to the listener object built from this row's adapter, title and item.
                    WaterMarkManager.setWaterMarkPicture()
                    val onResult = WaterMarkCameraResultListener(
                        scope, photoType, this@CollectModuleView, listener,
                        imageGroupAdapter, tvTitle, data
                    )
                    Router.with(context)
                        .host(ModuleConfig.Watermark.Host.value)
                        .path(ModuleConfig.Watermark.VideoRecordPage.value)
                        .putInt("photoType", photoType)
                        .putInt("PreviewSizeRatio", WaterMarkConfig.PREVIEW_SIZE_RATIO_POS)
                        .putInt("PreviewSizeLevel", WaterMarkConfig.PREVIEW_SIZE_LEVEL_POS)
                        .putInt("EncodingMode", WaterMarkConfig.ENCODING_MODE_LEVEL_POS)
                        .putInt("EncodingSizeLevel", WaterMarkConfig.ENCODING_SIZE_LEVEL_POS)
                        .putInt("EncodingBitrateLevel", WaterMarkConfig.ENCODING_BITRATE_LEVEL_POS)
                        .putInt("AudioChannelNum", WaterMarkConfig.AUDIO_CHANNEL_NUM_POS)
                        .requestCode(System.currentTimeMillis().toInt())
                        .forwardForResult { onResult(it) }
                }
            }
    }

    /**
     * Hands the key/value map and the flat list of every bound item to CollectStateChecker.
     */
    internal fun updateCollectData(map: Map<String, String>) {
        CollectStateChecker.upDataCollectData(map, allContents)
    }

    /**
     * @description 输入框内容是否可以竖直滚动
     */
    private fun canVerticalScroll(editText: EditText): Boolean {
        // Compares the text layout's height with the visible content height. For example, with
        // layout height 300, view height 200 and 20 of vertical padding, the difference is 120,
        // and at scrollY 0 the check 0 < 119 reports scrollable. When the text fits, the
        // difference is negative and only a non-zero scrollY can make this true.
        val scrollY = editText.scrollY
        val scrollDifference = editText.layout.height -
                (editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom)
        return scrollDifference != 0 && (scrollY > 0 || scrollY < scrollDifference - 1)
    }

    /**
     * Pads single digits with a leading zero for the date tags, so 7 becomes "07" and 12 stays
     * "12".
     */
    private fun formatTwoDigits(value: Int): String {
        return if (value < 10) "0$value" else value.toString()
    }

    /**
     * Produces titles such as "Photos（2/4）" using full-width parentheses. When the item has no
     * limit, 4 is shown as the maximum.
     */
    internal fun formatTitleWithCount(title: String?, count: Int?, limit: Int?): String {
        return "$title（$count/${limit ?: 4}）"
    }

    /**
     * @description 文本区域
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun createTextAreaView(group: ViewGroup, data: CollectModuleContentData): View {
        // Builds a multi-line text row. The refresh icon is shown only for big-data fields, and it
        // asks the operator interface to reset the views tied to this item's data key.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content_area, group, false)

        // 判断有没有标准提示
        val remarkImg = view.findViewById<ImageView>(R.id.remark_img)
        if (!data.getRemark().isNullOrEmpty()) {
            remarkImg.visibility = View.VISIBLE
            showRemarkDialog(remarkImg, data.getRemark())
        } else {
            remarkImg.visibility = View.GONE
        }
        val refreshImg = view.findViewById<ImageView>(R.id.refresh_img)
        refreshImg.isVisible = data.getBigData() == true
        refreshImg.setOnClickListener(
            CollectModuleViewAreaAntiClickListener {
                collectOperatorInter.doResetBidDataViews(data.getDataKey())
            }
        )
        val etInput = view.findViewById<EditText>(R.id.et_input)
        // Enabled only for editable items. The box is registered in inputViews so that outside
        // touches can close the keyboard.
        etInput.isEnabled = data.isEdit() == true
        inputViews.add(etInput)
        // onInitEditText attaches the value watcher and focus handling. The multi-line input type
        // is set after it because onInitEditText may assign its own input type, and this row must
        // stay multi-line.
        onInitEditText(etInput, null, data)
        // 多行输入
        etInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        etInput.setSingleLine(false)
        view.findViewById<TextView>(R.id.tv_title).text = data.getDataText()
        etInput.hint = data.getHint()
        view.findViewById<TextView>(R.id.tv_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        // The text watcher is already attached, so setText here also writes the restored text back
        // into the item. When the value is empty and the item's key is "name", the location's
        // website string is used, and it likewise becomes the item's value.
        if (!data.getValue().isNullOrEmpty()) {
            etInput.setText(data.getValue())
        } else {
            data.getLocation()?.getWebsite()?.let { website ->
                if (data.getDataKey() == "name") etInput.setText(website)
            }
        }
        // 内容可滚动时由输入框处理滑动事件
        etInput.setOnTouchListener { v, event ->
            if (v != null && v.id == R.id.et_input && canVerticalScroll(etInput)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event?.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        group.addView(view, LinearLayoutCompat.LayoutParams(-1, -2))
        return view
    }

    /**
     * @description 附件组件
     */
    private fun createAttachmentGroupView(
        scope: LifecycleCoroutineScope,
        group: ViewGroup,
        data: CollectModuleContentData
    ): View {
        // Builds the attachment row and restores its files from a JSON array of objects before
        // handing them to onInitAttachGroup.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content_attachment, group, false)

        // 判断有没有标准提示
        val remarkImg = view.findViewById<ImageView>(R.id.remark_img)
        if (!data.getRemark().isNullOrEmpty()) {
            remarkImg.visibility = View.VISIBLE
            showRemarkDialog(remarkImg, data.getRemark())
        } else {
            remarkImg.visibility = View.GONE
        }
        data.getHelp()?.apply {
            val ivHelp = view.findViewById<ImageView>(R.id.iv_help)
            // The help icon is shown only when the help entry has both a non-empty icon and a
            // non-null link.
            if (!this.getIcon().isNullOrEmpty() && this.getLink() != null) {
                ivHelp.visibility = View.VISIBLE
                ivHelp.setOnClickListener(CollectModuleViewAttachmentAntiClickListener(CollectModuleViewAttachmentTipsClick(this)))
            }
        }
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = formatTitleWithCount(data.getDataText(), 0, data.getLimit())
        view.findViewById<View>(R.id.tv_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        // 组件初始化数据
        val initAttachList = mutableListOf<AttachmentsUpLoadData>()
        try {
            // Each element gives fileName, fileUrl, fileType and fileCreateTime, and the URL is
            // used as both url and path. Restored files are marked UPLOAD_SUCCESS and get a fresh
            // 32-character id from a dash-free UUID. Missing keys become "" or 0. If an element
            // fails to parse, the elements before it are kept and the rest are dropped.
            if (!data.getValue().isNullOrEmpty()) {
                val jsonArray = JSONArray(data.getValue())
                for (index in 0 until jsonArray.length()) {
                    val jsonObject = JSONObject(jsonArray.get(index).toString())
                    Log.d("collect - ", "jsonObject=\n$jsonObject")
                    val fileName = jsonObject.optString("fileName")
                    val fileUrl = jsonObject.optString("fileUrl")
                    val filePath = jsonObject.optString("fileUrl")
                    val fileType = jsonObject.optInt("fileType")
                    val fileCreateTime = jsonObject.optString("fileCreateTime")
                    val uploadStatus = ContractUpLoadFileStatus.UPLOAD_SUCCESS.status
                    val fileId = UUID.randomUUID().toString().replace("-", "")
                    initAttachList.add(
                        AttachmentsUpLoadData(
                            fileName, fileUrl, fileCreateTime, fileType, filePath, null, null,
                            2, uploadStatus, null, fileId
                        )
                    )
                }
            }
        } catch (throwable: Throwable) {
            CrashReport.postCatchedException(Throwable("onCreateImageGroup error", throwable))
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        onInitAttachGroup(scope, initAttachList, tvTitle, recyclerView, data)
        group.addView(view, LinearLayoutCompat.LayoutParams(-1, -2))
        return view
    }

    /**
     * @description 日期/时间选择
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun createDayRangeView(group: ViewGroup, data: CollectModuleContentData): View {
        // Builds a date or time row whose saved value is shown in a readable form. The raw value
        // goes into the text view's tag where needed, and tapping opens the picker that matches
        // the item's input type.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content_day_range, group, false)

        // 判断有没有标准提示
        val remarkImg = view.findViewById<ImageView>(R.id.remark_img)
        if (!data.getRemark().isNullOrEmpty()) {
            remarkImg.visibility = View.VISIBLE
            showRemarkDialog(remarkImg, data.getRemark())
        } else {
            remarkImg.visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.tv_title).text = data.getDataText()
        val etInput = view.findViewById<TextView>(R.id.et_input)
        etInput.hint = data.getHint()
        val tvUnit = view.findViewById<TextView>(R.id.tv_unit)
        tvUnit.visibility = if (!data.getUnit().isNullOrEmpty()) View.VISIBLE else View.GONE
        tvUnit.text = data.getUnit()
        view.findViewById<View>(R.id.tv_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        group.addView(view, LinearLayoutCompat.LayoutParams(-1, -2))
        if (!data.getValue().isNullOrEmpty()) {
            when (data.getInputType()) {
                // A range value that is a JSON object with startDate and endDate is shown as
                // "（start-end）-（N天）", with dashes turned into slashes and N taken from DayUtils.
                // Any other string is shown as it is. In both cases the tag keeps the raw value.
                CollectModuleContentData.DayRangeType.Range.getValue() -> {
                    var rangeText = data.getValue()
                    rangeText?.let { value ->
                        try {
                            if (value.startsWith("{") and value.endsWith("}")) {
                                val jsonObject = JSONObject(value)
                                if (jsonObject.has("startDate") && jsonObject.has("endDate")) {
                                    val startDate = jsonObject.optString("startDate")
                                    val endDate = jsonObject.optString("endDate")
                                    val dayGapCount = DayUtils.getDayGapCount(
                                        TimeUtils.string2Date(startDate, "yyyy-MM-dd"),
                                        TimeUtils.string2Date(endDate, "yyyy-MM-dd")
                                    )
                                    rangeText =
                                        "（${startDate?.replace("-", "/")}-${endDate?.replace("-", "/")}）-（${dayGapCount}天）"
                                }
                            }
                        } catch (throwable: Throwable) {
                            CrashReport.postCatchedException(Throwable("parse json day range failed", throwable))
                        }
                    }
                    etInput.text = rangeText
                    etInput.tag = data.getValue()
                }
                // Year values are shown as they are and get no tag. Date values swap dashes for
                // slashes in the text only.
                CollectModuleContentData.DayRangeType.Year.getValue() -> {
                    etInput.text = data.getValue()
                }
                CollectModuleContentData.DayRangeType.Date.getValue() -> {
                    etInput.text = data.getValue()?.replace("-", "/")
                    etInput.tag = data.getValue()
                }
                // Time ranges are formatted by the toRangWithTimeRange extension, while date-time
                // values are shown as they are. Both keep the raw value in the tag.
                CollectModuleContentData.DayRangeType.TimeRange.getValue() -> {
                    etInput.text = data.getValue().toRangWithTimeRange()
                    etInput.tag = data.getValue()
                }
                CollectModuleContentData.DayRangeType.DataTime.getValue() -> {
                    etInput.text = data.getValue()
                    etInput.tag = data.getValue()
                }
            }
        }
        // 年份选择范围为当前年份前后100年
        val yearList = mutableListOf<DateYearSelectionData>()
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // The year list is built only for year fields. It runs from currentYear - 100 through
        // currentYear + 99. The entry equal to the saved value is selected, or the current year
        // when the value is empty.
        if (data.getInputType() == CollectModuleContentData.DayRangeType.Year.getValue()) {
            for (year in currentYear - 100 until currentYear + 100) {
                val selected = year.toString() ==
                        (if (data.getValue().isNullOrEmpty()) currentYear.toString() else data.getValue())
                yearList.add(DateYearSelectionData(year.toString(), "${year}年", selected))
            }
        }
        // Tapping opens the picker of the field's day type.
        view.setOnClickListener(CollectModuleViewDayRangeAntiClickListener(
            CollectModuleViewDayRangeClick(data, this, view, yearList, etInput, currentYear)
        ))
        return view
    }

    /**
     * @description 图片组件
     */
    private fun createImageGroupView(
        scope: LifecycleCoroutineScope,
        group: ViewGroup,
        data: CollectModuleContentData,
    ): View {
        // Builds a picture row: an optional remark and help icon, a title with a count, and a
        // three-column image grid restored from a JSON list of URLs.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content_image_group, group, false)

        // 判断有没有标准提示
        val remarkImg = view.findViewById<ImageView>(R.id.remark_img)
        if (!data.getRemark().isNullOrEmpty()) {
            remarkImg.visibility = View.VISIBLE
            showRemarkDialog(remarkImg, data.getRemark())
        } else {
            remarkImg.visibility = View.GONE
        }
        data.getHelp()?.apply {
            val ivHelp = view.findViewById<ImageView>(R.id.iv_help)
            if (!this.getIcon().isNullOrEmpty() && this.getLink() != null) {
                ivHelp.visibility = View.VISIBLE
                ivHelp.setOnClickListener(CollectModuleViewImageAntiClickListener(CollectModuleViewImageTipsClick(this)))
            }
        }
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = formatTitleWithCount(data.getDataText(), 0, data.getLimit())
        view.findViewById<View>(R.id.tv_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        // 组件初始化数据
        val initImageList = mutableListOf<ImageVideoUpLoadData>()
        try {
            // Each saved URL becomes an upload item tagged "NetImage", so it is told apart from
            // locally picked files. Parse errors are reported and leave the grid with only the
            // placeholder.
            if (!data.getValue().isNullOrEmpty()) {
                val type = object : TypeToken<MutableList<String>>() {}.type
                val valueImageList: MutableList<String>? = GsonUtils.fromJson(data.getValue(), type)
                valueImageList?.forEach {
                    val imgData = ImageVideoUpLoadData()
                    imgData.setRealPath("NetImage")
                    imgData.setPath(it)
                    initImageList.add(imgData)
                }
            }
        } catch (throwable: Throwable) {
            CrashReport.postCatchedException(Throwable("onCreateImageGroup error", throwable))
        }
        // 图片列表每行展示3列
        val maxSpanCount = 3
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        onInitImageGroup(scope, maxSpanCount, initImageList, tvTitle, recyclerView, data)
        group.addView(view, LinearLayoutCompat.LayoutParams(-1, -2))
        return view
    }

    /**
     * @description 区间输入控件
     */
    private fun createInputIntervalView(group: ViewGroup, data: CollectModuleContentData): View {
        // Builds a min/max pair of numeric inputs that share one item, with its unit shown after
        // each box. A saved JSON object with minValue and maxValue fills both boxes, and parse
        // errors are ignored silently.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content_input_interval, group, false)

        // 判断有没有标准提示
        val remarkImg = view.findViewById<ImageView>(R.id.remark_img)
        if (!data.getRemark().isNullOrEmpty()) {
            remarkImg.visibility = View.VISIBLE
            showRemarkDialog(remarkImg, data.getRemark())
        } else {
            remarkImg.visibility = View.GONE
        }

        view.findViewById<TextView>(R.id.tv_title).text = data.getDataText()
        val minEtInput = view.findViewById<EditText>(R.id.et_min_input)
        minEtInput.isEnabled = data.isEdit() == true
        inputViews.add(minEtInput)
        val maxEtInput = view.findViewById<EditText>(R.id.et_max_input)
        maxEtInput.isEnabled = data.isEdit() == true
        inputViews.add(maxEtInput)
        // 标准显示
        val stdTextView = view.findViewById<TextView>(R.id.tv_standard)
        // Both boxes are registered with the same item and standard view. The focus listeners set
        // below replace the ones onInitEditText installed, because a View holds a single focus
        // listener.
        onInitEditText(minEtInput, stdTextView, data)
        onInitEditText(maxEtInput, stdTextView, data)
        view.findViewById<TextView>(R.id.tv_min_unit).text = data.getUnit()
        view.findViewById<TextView>(R.id.tv_max_unit).text = data.getUnit()
        view.findViewById<View>(R.id.tv_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        if (!data.getValue().isNullOrEmpty()) {
            try {
                val jsonObject = JSONObject(data.getValue()!!)
                val minValue = jsonObject.optString("minValue", "")
                val maxValue = jsonObject.optString("maxValue", "")
                minEtInput.setText(minValue)
                maxEtInput.setText(maxValue)
            } catch (ignore: Throwable) {
            }
        }
        // Validation runs when the min box loses focus. An empty box is skipped, and text that is
        // not an integer skips every check. A value of 0 or less is cleared with a toast. A value
        // not below a numeric max is cleared too, so min 5 with max 3 clears the min.
        minEtInput.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                Log.v("OnFocusChangeListener", " --- 最小值 失去焦点了 ---")
                if (minEtInput.text.isNullOrEmpty()) {
                    return@setOnFocusChangeListener
                }
                val minValue = minEtInput.text.toString().trim().toIntOrNull()
                val maxValue = maxEtInput.text.toString().trim().toIntOrNull()
                if (minValue != null && minValue <= 0) {
                    minEtInput.text.clear()
                    CommonToast.toastError("最小值需要大于0！")
                    return@setOnFocusChangeListener
                }
                if (minValue != null && maxValue != null && (minValue >= maxValue)) {
                    minEtInput.text.clear()
                    CommonToast.toastError("最小值需要小于最大值！")
                }
            }
        }
        // Mirrors the min check. An empty max is skipped, a value of 0 or less is cleared, and a
        // max not above a numeric min is cleared, so max 3 with min 5 clears the max.
        maxEtInput.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                Log.v("OnFocusChangeListener", " --- 最大值 失去焦点了 ---")
                if (maxEtInput.text.isNullOrEmpty()) {
                    return@setOnFocusChangeListener
                }
                val minValue = minEtInput.text.toString().trim().toIntOrNull()
                val maxValue = maxEtInput.text.toString().trim().toIntOrNull()
                if (maxValue != null && maxValue <= 0) {
                    maxEtInput.text.clear()
                    CommonToast.toastError("最大值需要大于0！")
                    return@setOnFocusChangeListener
                }
                if (minValue != null && maxValue != null && (maxValue <= minValue)) {
                    maxEtInput.text.clear()
                    CommonToast.toastError("最大值需要大于最小值！")
                }
            }
        }
        group.addView(view, LinearLayoutCompat.LayoutParams(-1, -2))
        return view
    }

    /**
     * Builds a single-value input row. Inspection defaults are applied first, a refresh icon
     * appears for big-data fields, a formula label appears for calculated fields, and the operator
     * interface is told when the value changes.
     */
    private fun createInputView(group: ViewGroup, data: CollectModuleContentData): View {
        this.applyInspectionTransValues(data)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_module_content_input, group, false)

        // 判断有没有标准提示
        val remarkImg = view.findViewById<ImageView>(R.id.remark_img)
        if (!data.getRemark().isNullOrEmpty()) {
            remarkImg.visibility = View.VISIBLE
            showRemarkDialog(remarkImg, data.getRemark())
        } else {
            remarkImg.visibility = View.GONE
        }
        val refreshImg = view.findViewById<ImageView>(R.id.refresh_img)
        refreshImg.isVisible = data.getBigData() == true
        refreshImg.setOnClickListener(
            CollectModuleViewInputAntiClickListener {
                collectOperatorInter.doResetBidDataViews(data.getDataKey())
            }
        )
        val tvOperator = view.findViewById<TextView>(R.id.tv_operator)
        tvOperator.isVisible =
            data.getCalEnabled() == CollectModuleContentData.CalEnabledType.YEAH.getType()

        // The label opens the formula UI only when the item's own formula map has an entry for its
        // data key. Otherwise the tap does nothing.
        tvOperator.setOnClickListener { view ->
            data.getOwnFormula()?.let { ownFormula ->
                ownFormula.getOrDefault(data.getDataKey(), null)?.let {
                    collectOperatorInter.showFormulaUi(tvOperator, it)
                }
            }
        }

        val editText = view.findViewById<EditText>(R.id.et_input)
        editText.hint = data.getHint()
        // 参与计算的字段在可编辑时不允许手动输入
        if (data.getCalEnabled() == CollectModuleContentData.CalEnabledType.YEAH.getType() && data.isEdit() == true) {
            editText.isEnabled = false
            editText.setTextColor(Color.parseColor("#FF999999"))
        } else {
            editText.isEnabled = data.isEdit() == true
            editText.setTextColor(Color.parseColor("#FF333333"))
        }
        inputViews.add(editText)
        // 标准显示
        val stdTextView = view.findViewById<TextView>(R.id.tv_standard)
        // Passing the operator interface makes focus loss report the trimmed text to
        // doOperatorResult, so dependent formulas can be recomputed.
        onInitEditText(editText, stdTextView, data, collectOperatorInter)
        view.findViewById<TextView>(R.id.tv_title).text = data.getDataText()
        view.findViewById<TextView>(R.id.tv_unit).text = data.getUnit()
        view.findViewById<View>(R.id.tv_required).visibility =
            if (data.getRequire() == true) View.VISIBLE else View.INVISIBLE
        // The restored text is also written back through the watcher. Only non-calculated fields
        // pass the item to upDateOperationMap. An empty "name" field falls back to the location's
        // website.
        if (!data.getValue().isNullOrEmpty()) {
            editText.setText(data.getValue())
            if (data.getCalEnabled() == CollectModuleContentData.CalEnabledType.NO.getType()) {
                collectOperatorInter.upDateOperationMap(data)
            }
        } else {
            data.getLocation()?.let { location ->
                // 名称字段默认使用位置名称
                location.getWebsite()?.let { website ->
                    if (data.getDataKey() == "name") editText.setText(website)
                }
            }
        }
        group.addView(view, LinearLayoutCompat.LayoutParams(-1, -2))
        return view
    }

    /**
     * Builds every row of one group in order. Each item is first stamped with the page-wide
     * context, because the builders and pickers read it, for example the business type in
     * applyInspectionTransValues and the source id in pickLocation.
     */
    private fun bindGroupContents(
        scope: LifecycleCoroutineScope,
        group: ViewGroup,
        contents: List<CollectModuleContentData>?,
        antiCheatFlag: Boolean,
        poi: PoiItem?,
        mInspectionTransData: BusinessInspectionTransData?,
        brandType: Int?,
        contentId: Int?,
        mTemplateType: Int?,
        mCollectSourceId: Int?,
        mCollectEditBusinessType: Int?,
        collectionTemplateId: Int?
    ) {
        contents?.forEach { data ->
            data.setId(contentId)
            data.setBrandType(brandType)
            data.setAntiCheatFlag(antiCheatFlag)
            data.setLocation(poi)
            data.setMInspectionTransData(mInspectionTransData)
            data.setMTemplateType(mTemplateType)
            data.setMCollectSourceId(mCollectSourceId)
            data.setMCollectEditBusinessType(mCollectEditBusinessType)
            data.setCollectionTemplateId(collectionTemplateId)
            // A 0.5dp divider is inserted before a row only when the group already holds more than
            // one child and the last child is not a divider. The divider is stored on the item so
            // its visibility follows the item's show flag.
            if (group.childCount > 1) {
                val lastChild = group.getChildAt(group.childCount - 1)
                if (lastChild.tag != "line") {
                    val lineView = View(context)
                    lineView.tag = "line"
                    lineView.setBackgroundColor(Color.parseColor("#FFE7E7E7"))
                    group.addView(
                        lineView,
                        LinearLayoutCompat.LayoutParams(-1, ConvertUtils.dp2px(0.5f))
                    )
                    data.setLineView(lineView)
                }
            }
            var contentView: View? = null
            // An unknown data type leaves contentView null. The item then has no attached view,
            // but it still gets the group.
            when (data.getDataType()) {
                CollectModuleContentData.Type.Location.getValue() -> {
                    //所属区域
                    contentView = createLocationView(group, data)
                }
                CollectModuleContentData.Type.LocationProvince.getValue() -> {
                    //意向城市
                    contentView = createLocationProvinceView(group, data)
                }
                CollectModuleContentData.Type.Input.getValue() -> {
                    //单数字输入
                    contentView = createInputView(group, data)
                }
                CollectModuleContentData.Type.InputInterval.getValue() -> {
                    //区间输入
                    contentView = createInputIntervalView(group, data)
                }
                CollectModuleContentData.Type.DayRange.getValue() -> contentView =
                    createDayRangeView(
                        group,
                        data
                    )
                CollectModuleContentData.Type.Image.getValue() -> contentView =
                    createImageGroupView(
                        scope,
                        group,
                        data
                    )
                CollectModuleContentData.Type.Video.getValue() -> contentView =
                    createVideoGroupView(
                        scope,
                        group,
                        data
                    )
                CollectModuleContentData.Type.Attachment.getValue() -> contentView =
                    createAttachmentGroupView(scope, group, data)
                CollectModuleContentData.Type.Remark.getValue() -> contentView =
                    createRemarkView(scope, group, data)
                CollectModuleContentData.Type.Single.getValue() -> contentView =
                    createSingleView(group, data)
                CollectModuleContentData.Type.Multiple.getValue() -> contentView =
                    createMultiView(group, data)
                CollectModuleContentData.Type.MultipleTile.getValue() -> {
                    //多选平铺
                    contentView = createMultiTileView(group, data)
                }
                CollectModuleContentData.Type.TextArea.getValue() -> {
                    //文本区域
                    contentView = createTextAreaView(group, data)
                }
                CollectModuleContentData.Type.TextGroup.getValue() -> {
                    //文本组合
                    contentView = createTextGroupView(group, data)
                }
                CollectModuleContentData.Type.Tree.getValue() -> {
                    //树形结构
                    contentView = createTreeView(group, data)
                }
            }
            data.setAttachedView(contentView)
            // A null show flag counts as visible. Both the row and its divider are hidden only
            // when isShow is false.
            data.getAttachedView()?.isVisible = data.isShow() != false
            data.getLineView()?.isVisible = data.isShow() != false
            data.setAttachedViewGroup(group)
        }
    }

    /**
     * @description 绑定采集模板数据并创建各采集项控件
     */
    fun bindData(
        scope: LifecycleCoroutineScope,
        moduleData: CollectModuleData?,
        antiCheatFlag: Boolean,
        poi: PoiItem?,
        mInspectionTransData: BusinessInspectionTransData?,
        brandType: Int?,
        contentId: Int?,
        mTemplateType: Int?,
        mCollectSourceId: Int?,
        mCollectEditBusinessType: Int?,
        collectOperatorInter: OnCollectOperatorInter,
        operatorContetnList: MutableList<CollectModuleContentData>,
        bigDataContentList: MutableList<CollectModuleContentData>,
        mCollectDataStatus: Int?,
        collectionTemplateId: Int?
    ) {
        // The status is stored on the companion object, so it is shared by every instance of this
        // view, not only this one.
        CollectModuleView.mCollectDataStatus = mCollectDataStatus
        this.collectOperatorInter = collectOperatorInter
        this.moduleData = moduleData
        // 每次数据更新前都需要清空原本数据
        allContents.clear()
        contentListsByGroup.clear()
        // allContents and contentListsByGroup are cleared and refilled here. The caller's operator
        // and big-data lists are only appended to, so clearing them is up to the caller. A group
        // with a null content list gets no entry in the map.
        this.moduleData?.getHeadAndContents()?.forEachIndexed { index, data ->
            data.getContentRespList()?.let {
                allContents.addAll(it)
                operatorContetnList.addAll(it)
                val bigDataContents: MutableList<CollectModuleContentData> =
                    it.filter { content -> content.getBigData() == true }.toMutableList()
                bigDataContentList.addAll(bigDataContents)
            }

            data.getContentRespList()?.let { list ->
                val copy = mutableListOf<CollectModuleContentData>()
                copy.addAll(list)
                contentListsByGroup[index] = copy
            }
        }
        contentLayout.removeAllViews()
        moduleData?.let {
            if (!it.getHeadAndContents().isNullOrEmpty()) {
                // Each group gets a freshly inflated header with its title, then its rows. A 10dp
                // spacer goes before every group except the first, because the check uses
                // contentLayout's current child count.
                it.getHeadAndContents()?.forEach { data ->
                    val headLayout =
                        FrameLayout.inflate(context, R.layout.collect_layout_collect_group, null)
                    val layout = headLayout as ViewGroup
                    layout.findViewById<TextView>(R.id.tv_group_title).text =
                        data.getHeadTwoConfigResp()?.getName()
                    bindGroupContents(
                        scope,
                        layout,
                        data.getContentRespList(),
                        antiCheatFlag,
                        poi,
                        mInspectionTransData,
                        brandType,
                        contentId,
                        mTemplateType,
                        mCollectSourceId,
                        mCollectEditBusinessType,
                        collectionTemplateId
                    )
                    if (contentLayout.childCount > 0) {
                        val layoutParams = ViewGroup.MarginLayoutParams(-1, 10.dp)
                        contentLayout.addView(View(context), layoutParams)
                    }
                    // The header layout is stored on the group, and the shared contentLayout is
                    // recorded on moduleData on every loop pass.
                    data.setHeadLayout(layout)
                    contentLayout.addView(layout)
                    // 记录内容布局
                    this.moduleData?.setContentLayout(contentLayout)
                }
            }
        }
    }

    /**
     * @description 校验图片视频是否都上传成功
     */
    fun checkImageVideoUploadStatus(): List<CollectModuleContentData> {
        // Runs the upload-status check over the flat list of every bound item.
        return CollectStateChecker.checkImageVideoUploadStatus(allContents)
    }

    /**
     * @description 检测输入状态是否合法
     */
    fun checkInputState(): List<CollectModuleContentData> {
        // Runs the input validation over every bound item across all groups.
        return CollectStateChecker.check(allContents)
    }

    /**
     * @description 提供给Activity/Fragment用于检测并关闭键盘
     */
    fun outSideDispatchTouchEvent(event: MotionEvent?) {
        // Meant to be called from the host's touch dispatch. It passes the currently focused view
        // and the registered inputs so that the keyboard can be hidden on outside touches.
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(findFocus(), event, inputViews)
    }

    /**
     * @description 暂存
     */
    suspend fun saveDrafts(): SaveCollectResult = coroutineScope {
        // Replaces each group's content list with the combiner's output for that group's copied
        // list, looked up by index. Running inside coroutineScope lets the combiner use this
        // scope, and the function returns only when its child coroutines finish. A null moduleData
        // yields a result that wraps null.
        val data = moduleData
        // 按分组重新组合各组的采集数据
        data?.getHeadAndContents()?.forEachIndexed { index, groupData ->
            groupData.setContentRespList(CollectSaveCombiner().combine(this, contentListsByGroup[index]))
        }
        SaveCollectResult(data)
    }

    /**
     * @description 提交
     */
    suspend fun submit(): CollectResult = coroutineScope {
        // Combines the flat list of all items, rather than the per-group lists, and wraps the
        // result with the current moduleData.
        CollectResult(moduleData, CollectCombiner().combine(this, allContents))
    }

    /**
     * Static state shared by every CollectModuleView. The data status starts as the create status,
     * and bindData overwrites it.
     */
    companion object {
        const val KEY_INPUT_STATE_READY = "ready"
        var mId: Int? = null
        var viewModel: CollectViewModel? = null
        var mCollectDataStatus: Int? = CollectDataStatus.CREATE_COLLECT_DATA.value

        /**
         * Ties an EditText to a content item. Every text change is written into the item's value.
         * When focus is lost, the text is normalised by NumberUtils for the item's input type,
         * written back if it changed, and reported to the optional operator interface. The
         * keyboard type is then chosen from the input type.
         */
        fun onInitEditText(
            etInput: EditText,
            tvStandard: TextView?,
            data: CollectModuleContentData,
            inter: OnCollectOperatorInter? = null
        ) {
            val maxLength = data.getMaxLength() ?: 5
            etInput.addTextChangedListener(afterTextChanged = { editable ->
                data.setValue(editable?.toString())
            })
            // NumberUtils decides the normalised form. Text and value are replaced only when that
            // form differs from what was typed, and the operator still receives the text in either
            // case.
            etInput.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val currentInputValue = etInput.text.toString()
                    if (currentInputValue != NumberUtils.checkNumberInputValue(data.getInputType(), currentInputValue)) {
                        etInput.setText(NumberUtils.checkNumberInputValue(data.getInputType(), currentInputValue))
                        data.setValue(NumberUtils.checkNumberInputValue(data.getInputType(), currentInputValue))
                    }
                    inter?.doOperatorResult(etInput.text.toString().trim(), data)
                }
            }

            // Text fields become multi-line only for location items. Number accepts signed
            // integers, Phone accepts digits only, and Float and Amount accept signed decimals.
            // Any other input type keeps the layout's keyboard type.
            when (data.getInputType()) {
                CollectModuleContentData.InputType.Text.getValue() -> etInput.inputType =
                    if (data.getDataType() == CollectModuleContentData.Type.Location.getValue()) {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    } else InputType.TYPE_CLASS_TEXT
                CollectModuleContentData.InputType.TextPassword.getValue() -> etInput.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                CollectModuleContentData.InputType.Number.getValue() -> etInput.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                CollectModuleContentData.InputType.Phone.getValue() -> etInput.inputType =
                    InputType.TYPE_CLASS_NUMBER
                CollectModuleContentData.InputType.Float.getValue() -> etInput.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                CollectModuleContentData.InputType.Amount.getValue() -> etInput.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
        }
    }
}
