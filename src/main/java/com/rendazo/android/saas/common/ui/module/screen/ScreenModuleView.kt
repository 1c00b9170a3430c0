/*
 * Builds a filter panel inside a supplied side view, with one group for each ScreenModuleData, and
 * reports the chosen filters through a callback. Each group holds one of three editors: an area
 * picker, a three-column grid of options, or a start and end time range. initBindData must run
 * before the submit button is tapped, because it sets the callback and the data list that
 * submitData walks. Each data item keeps a reference to its own editor view in attachedView.
 * resetData and submitData find the editors again through that reference. submitData writes each
 * editor's state back into the item's value as JSON, and the next initBindData call reads that
 * JSON to restore the previous choices.
 */
package com.rendazo.android.saas.common.ui.module.screen

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.picker.DataTimePickerUtils
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ScreenDataType
import com.rendazo.android.saas.common.data.ScreenKeyValueData
import com.rendazo.android.saas.common.data.ScreenModuleData
import com.rendazo.android.saas.common.ui.adapter.ScreenListAdapter
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import me.rosuh.filepicker.utils.dp
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hosts no children of its own: every view it builds goes into sideView's ll_content. sideView
 * must contain the nested_scroll_view, ll_content, reset_tv and submit_tv ids, or the lookups in
 * init fail.
 */
class ScreenModuleView @JvmOverloads constructor(
    context: Context,
    sideView: View,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnAntiShakeClickListener {

    /**
     * Parent of the spacer and of every group view. initBindData empties it first, so calling bind
     * again replaces the groups instead of adding to them.
     */
    private val contentLayout: LinearLayoutCompat
    /**
     * Set only by initBindData. If submit is tapped before that, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callBack: ((List<JSONObject>) -> Unit)

    /**
     * The same objects the caller passed in. resetData and submitData reach the editors through
     * each item's attachedView, and submitData overwrites each item's value in place.
     */
    private var dataList: List<ScreenModuleData>? = null

    init {
        // Lets the scroll view take focus ahead of its children. The scroll view is not used again
        // after this setup.
        val scrollView =
            sideView.findViewById<NestedScrollView>(com.rendazo.android.saas.base.R.id.nested_scroll_view).apply {
                descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
                isFocusable = true
                isFocusableInTouchMode = true
            }

        contentLayout = sideView.findViewById(com.rendazo.android.saas.base.R.id.ll_content)

        val resetTv = sideView.findViewById<TextView>(com.rendazo.android.saas.base.R.id.reset_tv)
        val submitTv = sideView.findViewById<TextView>(com.rendazo.android.saas.base.R.id.submit_tv)

        // This view is the click handler for both buttons, and onViewClick tells them apart by
        // view id.
        resetTv.setOnClickListener(this)
        submitTv.setOnClickListener(this)
    }

    /**
     * Rebuilds the whole panel from data: the old groups are removed, each item gets a titled
     * group with its editor, and a 40dp spacer is placed above the first group. The callback later
     * receives only the groups whose value is non-empty at submit time.
     */
    fun initBindData(data: List<ScreenModuleData>, callBack: (List<JSONObject>) -> Unit) {
        this.callBack = callBack
        // Clean ScreenModuleView before initialize
        contentLayout.removeAllViews()

        // Kept so that reset and submit can walk the same items, and their attachedView
        // references, later.
        this.dataList = data
        // Inflate ScreenGroupView
        for (i in data) {
            // The group is inflated with no parent, so the editor is added into it first and the
            // whole group is added to contentLayout afterwards.
            val groupView = FrameLayout.inflate(context, R.layout.ui_layout_screed_group, null) as ViewGroup
            groupView.findViewById<TextView>(R.id.tv_group_title).text = i.dataTitle

            // Inflate ScreenGroupItemView
            createItemView(groupView, i)

            // Is true only before the first group is added, because the loop adds a group on every
            // pass. The result is exactly one spacer, placed first, whatever the number of items.
            if (contentLayout.childCount == 0) {
                val topOffset = 40.dp
                val params = ViewGroup.MarginLayoutParams(-1, topOffset)
                contentLayout.addView(View(context), params)
            }
            // Add ScreenGroupView
            contentLayout.addView(groupView)
        }
    }

    // Inflate ScreenGroupItemView By Type
    private fun createItemView(group: ViewGroup, data: ScreenModuleData) {
        // Stores the built editor on the item so that resetData and submitData can find its child
        // views again. An unknown dataType gets no editor and a null attachedView, so reset and
        // submit leave that item's value unchanged.
        data.attachedView = when {
            data.dataType == ScreenDataType.TYPE_PAGE_DATA.type -> {
                createItemPageView(group, data)
            }

            data.dataType == ScreenDataType.TYPE_LIST_DATA.type -> {
                createItemListView(group, data)
            }

            data.dataType == ScreenDataType.TYPE_TIME_DATA.type -> {
                createItemTimeView(group, data)
            }

            else -> null
        }
    }

    /**
     * Builds the option grid for a list-type item. It fills the grid from conditionList and
     * pre-checks every option that equals one of the entries decoded from the item's previous
     * value. Example: if value holds a JSON array with two key/value entries and conditionList has
     * five options, the two equal options start checked and the other three start unchecked.
     */
    private fun createItemListView(group: ViewGroup, data: ScreenModuleData): View {
        // Create ScreenGroupItemView By Type
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.ui_layout_module_content_list, group, false)
        val indicatorRecyclerView = itemView.findViewById<RecyclerView>(R.id.recycle_view)
        // Create ItemView Adapter
        val screenListAdapter = ScreenListAdapter()
        // Inflate RecyclerView
        indicatorRecyclerView.apply {
            // Three options per row, in a grid that lives inside the group.
            layoutManager = GridLayoutManager(context, 3)
            adapter = screenListAdapter
            // The adapter shows this layout whenever conditionList is null or empty, so the group
            // is never left blank.
            screenListAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
            screenListAdapter.setOnItemClickListener { adapter, view, position ->
                onListItemClick(
                    screenListAdapter,
                    adapter,
                    view,
                    position
                )
            }
        }
        // Decode Last Data From ScreenModuleData.value
        val beforeModuleDataList = try {
            // A null or empty value means no earlier selection, and every option starts unchecked.
            if (!data.value.isNullOrEmpty()) {
                GsonUtils.fromJson<List<ScreenKeyValueData>>(
                    data.value,
                    object : TypeToken<List<ScreenKeyValueData>>() {}.type
                )
            } else null
        } catch (e: Exception) {
            // Bad JSON is treated the same as no earlier selection, so the grid still renders all
            // options.
            null
        }
        // Render ItemView Data
        data.conditionList?.let { conList ->
            // Add ItemView Datas By ScreenModuleData.conditionList
            for (newData in conList) {
                // Operate Last Data If Needed
                (beforeModuleDataList as? List<ScreenKeyValueData>)?.let {
                    // Matching uses ScreenKeyValueData equality, so how that class defines equals
                    // decides which options come back checked. This is the same key/value array
                    // that submitData writes.
                    it.forEach { before ->
                        if (newData == before) newData.isCheckedOption = true
                    }
                }
                // Each option is added one at a time, and one full refresh follows the loop.
                screenListAdapter.addData(newData)
            }
        }
        // The grid is redrawn once after all options are added, which also swaps the empty view in
        // or out.
        screenListAdapter.notifyDataSetChanged()
        group.addView(itemView)
        return itemView
    }

    /**
     * Handles a tap in the grid. It sets the tapped option's isCheckedOption from its isChecked
     * state and redraws only that row. submitData later collects the options whose isCheckedOption
     * is true.
     */
    private fun onListItemClick(
        screenListAdapter: ScreenListAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val dataItem = screenListAdapter.data[position]
        dataItem.isCheckedOption = !dataItem.isChecked
        screenListAdapter.notifyItemChanged(position)
    }

    /**
     * Builds the area selector for a page-type item. The area text view's tag holds the chosen
     * area as a JSON string, or null when no area is chosen, and reset, submit and the clear icon
     * all go by that tag. Tapping the text opens the three-level area page, and the result
     * rebuilds both the visible text and the tag.
     */
    private fun createItemPageView(group: ViewGroup, data: ScreenModuleData): View {
        // Create ScreenGroupItemView By Type
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.ui_layout_module_content_page, group, false)
        val areaTv = itemView.findViewById<TextView>(R.id.area_tv)
        val backLayout = itemView.findViewById<ConstraintLayout>(R.id.back_layout)
        val rightImg = itemView.findViewById<ImageView>(R.id.right_img)
        // Shared with the clear and picker callbacks below, which overwrite it after the method
        // returns.
        var areaTextValue: String? = ""
        var areaTextColor: Int = Color.parseColor("#FF347FFF")
        var areaTextDrawable: Drawable?
        try {
            // Restores an earlier pick from the item's value. If the value is null or is not JSON,
            // the constructor throws, the catch below ignores it, the tag stays null and the
            // placeholder is shown.
            JSONObject(data.value).apply {
                // With no fallback, a missing provinceName gives an empty string, while a missing
                // city or region gives null and is skipped. Example: province A and city B give
                // "A/B".
                optString("provinceName")?.let {
                    areaTextValue += it
                }
                optString("cityName", null)?.let {
                    areaTextValue += "/$it"
                }
                optString("regionName", null)?.let {
                    areaTextValue += "/$it"
                }
                // The tag is set once the value parses as JSON, even when no name was found, so
                // the clear icon can show next to the placeholder text.
                areaTv.tag = toString()
            }
        } catch (_: Exception) {
        }
        // Two styles: with no text, blue text on a white box with a light-blue 1dp border; with
        // text, dark text on a light grey box with no border.
        if (areaTextValue.isNullOrEmpty()) {
            areaTextColor = Color.parseColor("#FF347FFF")
            areaTextDrawable = DrawableCreator.Builder()
                .setCornersRadius(4.dp)
                .setSolidColor(Color.parseColor("#FFFFFFFF"))
                .setStrokeColor(Color.parseColor("#FF8CB7FF"))
                .setStrokeWidth(1.dp)
                .build() as Drawable
        } else {
            areaTextColor = Color.parseColor("#FF333333")
            areaTextDrawable = DrawableCreator.Builder()
                .setCornersRadius(4.dp)
                .setSolidColor(Color.parseColor("#FFF7F6F9"))
                .setStrokeWidth(0.dp)
                .build() as Drawable
        }
        areaTv?.apply {
            // 请选择 is the placeholder text shown whenever no area text is present.
            text = if (areaTextValue.isNullOrEmpty()) "请选择" else areaTextValue
            setTextColor(areaTextColor)
        }
        backLayout.background = areaTextDrawable
        // The icon follows the tag and not the text: an arrow when nothing is chosen, and a clear
        // icon when a choice is held.
        rightImg.background = if (areaTv.tag == null) {
            // display arrow img
            ContextCompat.getDrawable(
                context,
                com.rendazo.android.saas.base.R.drawable.lib_base_icon_arrow_right
            )
        } else {
            // display delete img
            ContextCompat.getDrawable(
                context,
                com.rendazo.android.saas.base.R.drawable.lib_base_poi_search_clear_icon
            )
        }
        // Clear the selected area
        rightImg.setOnClickListener {
            // Clearing works only while a choice is held, so tapping the arrow icon does nothing.
            // The box returns to the grey style here, not to the bordered style used for an empty
            // start.
            if (areaTv.tag != null) {
                areaTv.tag = null
                areaTextValue = null
                areaTv?.apply {
                    text =
                        if (areaTextValue.isNullOrEmpty()) "请选择" else areaTextValue
                    setTextColor(Color.parseColor("#FF347FFF"))
                }
                backLayout.background = DrawableCreator.Builder()
                    .setCornersRadius(4.dp)
                    .setSolidColor(Color.parseColor("#FFF7F6F9"))
                    .setStrokeWidth(0.dp)
                    .build() as Drawable
                rightImg.background = ContextCompat.getDrawable(
                    context,
                    com.rendazo.android.saas.base.R.drawable.lib_base_icon_arrow_right
                )
            }
        }
        // Opens the area page from the top activity. It passes the group title and the item's last
        // submitted value, and uses the current time in milliseconds, cut to an Int, as the
        // request code.
        areaTv.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(view: View) {
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.AreaCityThreeLevelsPage.value)
                    .putString("title", data.dataTitle)
                    .putString("hint", data.value)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result ->
                        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                            // Starts from an empty string. Each level is joined with "/" and goes
                            // into the JSON only when that level came back with a non-empty code.
                            areaTextValue = ""
                            val areaInfoJson = JSONObject()
                            result.data
                                ?.getParcelableExtra<MultiLevelData>("level1")
                                ?.run {
                                    // The JSON keys are the same ones read back when the item is
                                    // rebuilt: provinceCode/provinceName, cityCode/cityName and
                                    // regionCode/regionName.
                                    if (!code.isNullOrEmpty()) {
                                        areaTextValue += this.name
                                        areaInfoJson.put("provinceCode", this.code)
                                        areaInfoJson.put("provinceName", this.name)
                                    }
                                }
                            result.data
                                ?.getParcelableExtra<MultiLevelData>("level2")
                                ?.run {
                                    if (!code.isNullOrEmpty()) {
                                        areaTextValue += "/${this.name}"
                                        areaInfoJson.put("cityCode", this.code)
                                        areaInfoJson.put("cityName", this.name)
                                    }
                                }
                            result.data
                                ?.getParcelableExtra<MultiLevelData>("level3")
                                ?.run {
                                    if (!code.isNullOrEmpty()) {
                                        areaTextValue += "/${this.name}"
                                        areaInfoJson.put("regionCode", this.code)
                                        areaInfoJson.put("regionName", this.name)
                                    }
                                }
                            areaTv.text = areaTextValue
                            // The tag is set even when no level had a code. In that case it holds
                            // an empty JSON object and the clear icon is shown.
                            areaTv.tag = areaInfoJson.toString()
                            // Uses the same two styles as the first render, chosen by whether any
                            // area name was gathered.
                            if (areaTextValue.isNullOrEmpty()) {
                                areaTextColor = Color.parseColor("#FF347FFF")
                                areaTextDrawable = DrawableCreator.Builder()
                                    .setCornersRadius(4.dp)
                                    .setSolidColor(Color.parseColor("#FFFFFFFF"))
                                    .setStrokeColor(Color.parseColor("#FF8CB7FF"))
                                    .setStrokeWidth(1.dp)
                                    .build() as Drawable
                            } else {
                                areaTextColor = Color.parseColor("#FF333333")
                                areaTextDrawable = DrawableCreator.Builder()
                                    .setCornersRadius(4.dp)
                                    .setSolidColor(Color.parseColor("#FFF7F6F9"))
                                    .setStrokeWidth(0.dp)
                                    .build() as Drawable
                            }
                            areaTv?.apply {
                                // A successful result always leaves areaTextValue non-null, so
                                // this shows the gathered text as it stands, even when it is
                                // empty.
                                text = if (areaTextValue == null) "请选择" else areaTextValue
                                setTextColor(areaTextColor!!)
                            }
                            backLayout?.apply {
                                background = areaTextDrawable
                            }
                            // After a result the tag is never null, so this branch always picks
                            // the clear icon.
                            rightImg.background = if (areaTv.tag == null) {
                                // display arrow img
                                ContextCompat.getDrawable(
                                    context,
                                    com.rendazo.android.saas.base.R.drawable.lib_base_icon_arrow_right
                                )
                            } else {
                                // display delete img
                                ContextCompat.getDrawable(
                                    context,
                                    com.rendazo.android.saas.base.R.drawable.lib_base_poi_search_clear_icon
                                )
                            }
                        }
                    }
            }
        })
        group.addView(itemView)
        return itemView
    }

    /**
     * Builds the start and end time editors for a time-type item. The two text views hold the
     * times as "yyyy-MM-dd HH:mm" strings, and an empty text means that end of the range is unset.
     * Each picker opens at the shown time, or at the current time, and rejects a choice that would
     * make start not earlier than end.
     */
    private fun createItemTimeView(group: ViewGroup, data: ScreenModuleData): View {
        // Temporary picker selection, null means "use the current time"
        var start_year: Int? = null
        // These fields seed the picker. Each click refreshes them from the text view, and they go
        // back to null when the text is empty.
        var start_month: Int? = null
        var start_day: Int? = null
        var start_hour: Int? = null
        var start_minute: Int? = null
        var end_year: Int? = null
        var end_month: Int? = null
        var end_day: Int? = null
        var end_hour: Int? = null
        var end_minute: Int? = null
        // Picker Available Range
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Read once, when the group is built. Calendar.MONTH is zero-based and goes straight back
        // into Calendar.set, so no conversion is needed.
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val currentMinute = Calendar.getInstance().get(Calendar.MINUTE)
        // Create ScreenGroupItemView By Type
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.ui_layout_module_content_time, group, false)
        // Start Time View
        val startTimeLayout = itemView.findViewById<ConstraintLayout>(R.id.start_time_layout)
        val endTimeLayout = itemView.findViewById<ConstraintLayout>(R.id.end_time_layout)
        val startTimeTv = itemView.findViewById<TextView>(R.id.start_time_tv)
        val endTimeTv = itemView.findViewById<TextView>(R.id.end_time_tv)
        val startTimeCloseImv = itemView.findViewById<ImageView>(R.id.start_time_close_img)
        val endTimeCloseImv = itemView.findViewById<ImageView>(R.id.end_time_close_img)
        startTimeTv.text = null
        endTimeTv.text = null
        // Restores the times that submitData saved. A missing key gives an empty string, and bad
        // JSON is dropped by runCatching, which leaves both fields empty. Both clear icons are
        // shown as soon as the JSON parses, even if a time is empty.
        runCatching {
            if (!data.value.isNullOrEmpty()) {
                JSONObject(data.value).run {
                    startTimeTv.text = optString("startTime")
                    endTimeTv.text = optString("endTime")
                    startTimeCloseImv.visibility = View.VISIBLE
                    endTimeCloseImv.visibility = View.VISIBLE
                }
            }
        }

        // Accepts a picked start only if it is strictly before the end, when an end is set. Both
        // sides are compared as milliseconds parsed from minute-level strings, so the seconds are
        // dropped. Example: start 10:30 against end 10:30 is rejected with a toast, and the old
        // start is kept.
        fun validateStartTime(
            endTimeTv: TextView,
            startTimeCloseImv: ImageView,
            startTimeTv: TextView,
            date: Date,
            v: View
        ) {
            if (!endTimeTv.text.isNullOrEmpty()) {
                // Formatting the date and then parsing it back cuts it to whole minutes, so it
                // compares on the same footing as the text in the end field.
                if (TimeUtils.string2Millis(
                        SimpleDateFormat("yyyy-MM-dd HH:mm").format(date),
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")
                    ) >= TimeUtils.string2Millis(
                        endTimeTv.text.toString(),
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")
                    )
                ) {
                    CommonToast.toastError("开始时间需小于结束时间")
                    return
                }
            }
            startTimeCloseImv.visibility = View.VISIBLE
            startTimeTv.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
        }

        // The mirror of validateStartTime: a picked end must be strictly after any start that is
        // set. If it is not, a toast is shown and the old end text stays.
        fun validateEndTime(
            startTimeTv: TextView,
            endTimeCloseImv: ImageView,
            endTimeTv: TextView,
            date: Date,
            v: View
        ) {
            // With no start set, any end is accepted.
            if (!startTimeTv.text.isNullOrEmpty()) {
                if (TimeUtils.string2Millis(
                        SimpleDateFormat("yyyy-MM-dd HH:mm").format(date),
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")
                    ) <= TimeUtils.string2Millis(
                        startTimeTv.text.toString(),
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")
                    )
                ) {
                    CommonToast.toastError("结束时间需大于开始时间")
                    return
                }
            }
            endTimeCloseImv.visibility = View.VISIBLE
            endTimeTv.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
        }

        // One listener serves both time rows and both clear icons, and picks the action by view
        // id.
        val onClickListener: OnAntiShakeClickListener = object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                when (v.id) {
                    R.id.start_time_layout -> {
                        // Seeds the picker from the shown start time. If that text does not parse,
                        // the seed is cleared and the click ends without opening a picker.
                        if (!startTimeTv.text.isNullOrEmpty()) {
                            try {
                                Calendar.getInstance().apply {
                                    time =
                                        SimpleDateFormat("yyyy-MM-dd HH:mm").parse(startTimeTv.text.toString())
                                }.run {
                                    start_year = get(Calendar.YEAR)
                                    start_month = get(Calendar.MONTH)
                                    start_day = get(Calendar.DAY_OF_MONTH)
                                    start_hour = get(Calendar.HOUR_OF_DAY)
                                    start_minute = get(Calendar.MINUTE)
                                }
                            } catch (e: ParseException) {
                                start_year = null
                                start_month = null
                                start_day = null
                                start_hour = null
                                start_minute = null
                                return
                            }
                        } else {
                            start_year = null
                            start_month = null
                            start_day = null
                            start_hour = null
                            start_minute = null
                        }
                        // Any null part falls back to the time captured when the group was built.
                        // The seconds are left at their current value, because set() does not
                        // touch them.
                        var selectedDate: Calendar = Calendar.getInstance()
                        selectedDate.set(
                            start_year ?: currentYear, // YEAR
                            start_month ?: currentMonth, // MONTH
                            start_day ?: currentDay, // DAY_OF_MONTH
                            start_hour ?: currentHour, // HOUR_OF_DAY
                            start_minute ?: currentMinute// MINUTE
                        )
                        // The picker allows dates from 100 years before to 100 years after the
                        // build time.
                        var startDate: Calendar = Calendar.getInstance()
                        startDate.set(currentYear - 100, currentMonth, currentDay, currentHour, currentMinute)
                        var endDate: Calendar = Calendar.getInstance()
                        endDate.set(currentYear + 100, currentMonth, currentDay, currentHour, currentMinute)

                        DataTimePickerUtils.getDataTimePicker(
                            context,
                            selectedDate,
                            startDate,
                            endDate
                        ) { date, v -> validateStartTime(endTimeTv, startTimeCloseImv, startTimeTv, date, v) }
                            ?.show()
                    }

                    // Same flow as the start row, except that it seeds from the end text and
                    // checks the choice with validateEndTime.
                    R.id.end_time_layout -> {
                        if (!endTimeTv.text.isNullOrEmpty()) {
                            try {
                                Calendar.getInstance().apply {
                                    time =
                                        SimpleDateFormat("yyyy-MM-dd HH:mm").parse(endTimeTv.text.toString())
                                }.run {
                                    end_year = get(Calendar.YEAR)
                                    end_month = get(Calendar.MONTH)
                                    end_day = get(Calendar.DAY_OF_MONTH)
                                    end_hour = get(Calendar.HOUR_OF_DAY)
                                    end_minute = get(Calendar.MINUTE)
                                }
                            } catch (e: ParseException) {
                                end_year = null
                                end_month = null
                                end_day = null
                                end_hour = null
                                end_minute = null
                                return
                            }
                        } else {
                            end_year = null
                            end_month = null
                            end_day = null
                            end_hour = null
                            end_minute = null
                        }
                        var selectedDate: Calendar = Calendar.getInstance()
                        selectedDate.set(
                            end_year ?: currentYear, // YEAR
                            end_month ?: currentMonth, // MONTH
                            end_day ?: currentDay, // DAY_OF_MONTH
                            end_hour ?: currentHour, // HOUR_OF_DAY
                            end_minute ?: currentMinute// MINUTE
                        )
                        var startDate: Calendar = Calendar.getInstance()
                        startDate.set(currentYear - 100, currentMonth, currentDay, currentHour, currentMinute)
                        var endDate: Calendar = Calendar.getInstance()
                        endDate.set(currentYear + 100, currentMonth, currentDay, currentHour, currentMinute)
                        DataTimePickerUtils.getDataTimePicker(
                            context,
                            selectedDate,
                            startDate,
                            endDate
                        ) { date, v -> validateEndTime(startTimeTv, endTimeCloseImv, endTimeTv, date, v) }
                            ?.show()
                    }

                    // Clearing one end empties its text and hides its icon. submitData then leaves
                    // that end empty, and the item value is dropped once both ends are empty.
                    R.id.start_time_close_img -> {
                        startTimeTv.text = null
                        startTimeCloseImv.visibility = View.GONE
                    }

                    R.id.end_time_close_img -> {
                        endTimeTv.text = null
                        endTimeCloseImv.visibility = View.GONE
                    }
                }

            }
        }

        // All four views share the listener, and each click is routed by view id.
        startTimeLayout.setOnClickListener(onClickListener)
        endTimeLayout.setOnClickListener(onClickListener)
        startTimeCloseImv.setOnClickListener(onClickListener)
        endTimeCloseImv.setOnClickListener(onClickListener)

        group.addView(itemView)
        return itemView
    }

    fun outSideDispatchTouchEvent(ev: MotionEvent?) {
    }

    /**
     * Reset All Views Bind Sources
     */
    private fun resetData() {
        // Restores every editor to its empty look but does not change any item's value and does
        // not call the callback. The cleared state reaches the caller only when submit is tapped.
        var groupItemView: View?
        dataList?.forEach {
            when (it.dataType) {
                ScreenDataType.TYPE_PAGE_DATA.type -> {
                    groupItemView = it.attachedView
                    val areaTv = groupItemView?.findViewById<TextView>(R.id.area_tv)
                    val backLayout = groupItemView?.findViewById<ConstraintLayout>(R.id.back_layout)
                    val rightImg = groupItemView?.findViewById<ImageView>(R.id.right_img)
                    // Only an area that is actually chosen is reset. It goes to the grey style
                    // with the arrow icon, the same as the clear icon does.
                    if (areaTv?.tag != null) {
                        areaTv.tag = null
                        areaTv?.text = "请选择" // reset text value
                        areaTv?.setTextColor(Color.parseColor("#FF347FFF"))
                        backLayout?.apply {
                            background = DrawableCreator.Builder()
                                .setCornersRadius(4.dp)
                                .setSolidColor(Color.parseColor("#FFF7F6F9"))
                                .setStrokeWidth(0.dp)
                                .build() as Drawable
                        }
                        rightImg?.background = ContextCompat.getDrawable(
                            context,
                            com.rendazo.android.saas.base.R.drawable.lib_base_icon_arrow_right
                        )
                    }
                }

                ScreenDataType.TYPE_LIST_DATA.type -> {
                    // Unchecks every option in place, then redraws the whole grid.
                    groupItemView = it.attachedView
                    var indicatorRecyclerView: RecyclerView? =
                        groupItemView?.findViewById(R.id.recycle_view)
                    val rvAdapter = indicatorRecyclerView?.adapter
                    // The adapter is looked up from the RecyclerView, so an item without an
                    // attached grid, or with some other adapter, is skipped.
                    if (rvAdapter != null && rvAdapter is ScreenListAdapter) {
                        rvAdapter.data.forEach {
                            it.isCheckedOption = false
                        }
                        rvAdapter.notifyDataSetChanged()
                    }
                }

                ScreenDataType.TYPE_TIME_DATA.type -> {
                    groupItemView = it.attachedView
                    // Start Time View
                    var startTimeTv =
                        groupItemView?.findViewById<TextView>(R.id.start_time_tv)
                    var endTimeTv =
                        groupItemView?.findViewById<TextView>(R.id.end_time_tv)
                    var startTimeCloseImv = groupItemView?.findViewById<ImageView>(R.id.start_time_close_img)
                    var endTimeCloseImv = groupItemView?.findViewById<ImageView>(R.id.end_time_close_img)
                    // Empties both time fields and hides both clear icons, which matches the state
                    // of a group built with no saved value.
                    startTimeTv?.text = null
                    endTimeTv?.text = null
                    startTimeCloseImv?.visibility = View.GONE
                    endTimeCloseImv?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Routes the side view's two buttons: reset_tv clears the editors and submit_tv collects and
     * reports them.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            com.rendazo.android.saas.base.R.id.reset_tv -> {
                resetData()
            }

            com.rendazo.android.saas.base.R.id.submit_tv -> {
                submitData()
            }

        }
    }


    /**
     * Writes each editor's state into its item's value, then reports every item whose value is
     * non-empty as a JSON object with dataKey, dataType and value. Items of an unknown type keep
     * their old value, and are still reported if that value is non-empty.
     */
    private fun submitData() {
        val resultList = mutableListOf<JSONObject>()
        dataList?.forEach {
            var groupItemView: View?
            when (it.dataType) {
                ScreenDataType.TYPE_PAGE_DATA.type -> {
                    // The value becomes the tag's JSON string, the same format read back when the
                    // page item is rebuilt, or null when nothing is chosen.
                    groupItemView = it.attachedView
                    val areaTv = groupItemView?.findViewById<TextView>(R.id.area_tv)
                    if (areaTv?.tag != null) {
                        it.value = areaTv.tag.toString()
                    } else {
                        it.value = null
                    }
                }

                ScreenDataType.TYPE_LIST_DATA.type -> {
                    // Builds a JSON array of {key, value} for each checked option. This is the
                    // same shape that createItemListView decodes to pre-check options.
                    val dataJSONArray = JSONArray()
                    groupItemView = it.attachedView
                    val indicatorRecyclerView: RecyclerView? =
                        groupItemView?.findViewById(R.id.recycle_view)
                    val rvAdapter = indicatorRecyclerView?.adapter
                    if (rvAdapter != null && rvAdapter is ScreenListAdapter) {
                        rvAdapter.data.forEach {
                            if (it.isCheckedOption) {
                                dataJSONArray.put(
                                    JSONObject().apply {
                                        put("key", it.key)
                                        put("value", it.value)
                                    }
                                )
                            }
                        }
                    }
                    // No checked options gives null, so the group is left out of the result.
                    if (dataJSONArray.length() > 0) {
                        it.value = dataJSONArray.toString()
                    } else {
                        it.value = null
                    }
                }

                ScreenDataType.TYPE_TIME_DATA.type -> {
                    groupItemView = it.attachedView
                    // Start Time View
                    var startTimeTv =
                        groupItemView?.findViewById<TextView>(R.id.start_time_tv)
                    var endTimeTv =
                        groupItemView?.findViewById<TextView>(R.id.end_time_tv)
                    // Drops the item only when both ends are empty. With one end set, the other is
                    // written as an empty string.
                    if (startTimeTv?.text.isNullOrEmpty() && endTimeTv?.text.isNullOrEmpty()) {
                        it.value = null
                        return@forEach
                    }
                    // Uses the startTime and endTime keys that createItemTimeView reads back.
                    val dataJSON = JSONObject().apply {
                        put("startTime", startTimeTv?.text)
                        put("endTime", endTimeTv?.text)
                    }
                    it.value = dataJSON.toString()
                }

                else -> {
                }
            }
            // Empty values are skipped, so the callback gets only the groups that hold a choice.
            // An empty list means nothing was chosen.
            if (!it.value.isNullOrEmpty()) {
                resultList.add(
                    JSONObject().apply {
                        put("dataKey", it.dataKey)
                        put("dataType", it.dataType)
                        put("value", it.value)
                    }
                )
            }
        }
        // The callback gets a fresh list on every submit. The items in dataList now hold the same
        // values and can be passed to initBindData again to restore this state.
        LogUtils.d("onSubmitDateView() ----- $resultList")
        callBack(resultList)
    }

    /**
     * Clears a chosen area with the view and the text held in Ref.ObjectRef holders. It follows
     * the same steps as the clear icon in createItemPageView, so callers can update the shared
     * text through the holder.
     */
    companion object {
        /**
         * Clears the area picked in a page group, as its clear icon does: the refs hold the area
         * text view, the area text, the background layout and the right icon.
         */
        fun resetArea(
            areaTvRef: Ref.ObjectRef<*>,
            areaTextRef: Ref.ObjectRef<*>,
            backLayoutRef: Ref.ObjectRef<*>,
            rightImgRef: Ref.ObjectRef<*>,
            moduleView: ScreenModuleView,
            v: View?
        ) {
            // Does nothing if the first holder does not contain a TextView.
            val areaTv = areaTvRef.element as? TextView ?: return
            // As with the clear icon, nothing changes unless an area is chosen, meaning the tag is
            // set.
            if (areaTv.tag != null) {
                areaTv.tag = null
                // The area text holder is assumed to hold a String?, and null is written into it
                // so it matches the cleared tag.
                @Suppress("UNCHECKED_CAST")
                (areaTextRef as Ref.ObjectRef<String?>).element = null
                // The text goes back to the placeholder in blue. The background and icon views are
                // updated only if their holders contain Views.
                areaTv.text = "请选择"
                areaTv.setTextColor(Color.parseColor("#FF347FFF"))
                (backLayoutRef.element as? View)?.background = DrawableCreator.Builder()
                    .setCornersRadius(4.dp)
                    .setSolidColor(Color.parseColor("#FFF7F6F9"))
                    .setStrokeWidth(0.dp)
                    .build() as Drawable
                (rightImgRef.element as? View)?.background = ContextCompat.getDrawable(
                    moduleView.context,
                    com.rendazo.android.saas.base.R.drawable.lib_base_icon_arrow_right
                )
            }
        }
    }
}
