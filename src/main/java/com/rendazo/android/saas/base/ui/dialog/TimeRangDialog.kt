/*
 * Lets the user pick a start and an end time of day, each as hours and minutes, and returns both
 * as HH:mm strings. getInstance stores the title, preset option and result callback in fields.
 * bindView builds the two selected calendars from the option or the current time and draws a
 * picker into flLayout. Two flags track which side is being edited: tapping a side flips them and
 * rebuilds the picker on that side's calendar, and each picker change replaces that calendar and
 * restyles both sides through refreshViews. Confirming checks that the start is strictly before
 * the end before calling back and closing.
 */
package com.rendazo.android.saas.base.ui.dialog

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.listener.TimeSelectHourMinOption
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.picker.DataTimePickerUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class TimeRangDialog<T : TimeSelectHourMinOption> : BaseDialogFragment(), OnAntiShakeClickListener {
    private lateinit var flLayout: FrameLayout
    private var title: String? = null
    private var option: T? = null
    private var callback: ((String, String) -> Unit)? = null

    companion object {
        /**
         * Sets the fields directly on the new instance instead of through the arguments bundle. A
         * null title falls back to a default heading in bindView, and a null option makes both
         * sides start at the current time.
         */
        fun <T : TimeSelectHourMinOption> getInstance(
            s: String?, startParams: T?,
            callback: (String, String) -> Unit
        ): TimeRangDialog<T> {
            return TimeRangDialog<T>().also { dialog ->
                dialog.title = s
                dialog.option = startParams
                dialog.callback = callback
            }
        }
    }

    private lateinit var startLayout: ConstraintLayout
    private lateinit var startTv: AppCompatTextView
    private lateinit var startImg: AppCompatImageView
    private lateinit var endLayout: ConstraintLayout
    private lateinit var endTv: AppCompatTextView
    private lateinit var endImg: AppCompatImageView
    private lateinit var leftSelectCalendar: Calendar // 用户选择的左边时间
    private lateinit var rightSelectCalendar: Calendar // 用户选择的右边时间
    /**
     * Exactly one of these two flags is true at a time: start is edited first, and onViewClick
     * always sets them as a pair.
     */
    private var startSelected: AtomicBoolean = AtomicBoolean(true)
    private var endSelected: AtomicBoolean = AtomicBoolean(false)
    /**
     * These values are read once when the dialog object is constructed, each from its own Calendar
     * instance, so current means construction time rather than display time.
     */
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    private val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    private val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    private var currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    private var currentMinute = Calendar.getInstance().get(Calendar.MINUTE)
    /**
     * Lower bound passed to the picker: today at 00:00, with seconds and milliseconds left as they
     * were when this calendar was created.
     */
    private val startTime = Calendar.getInstance().apply {
        set(
            currentYear, currentMonth, currentDay, 0, 0
        )
    }
    /**
     * Upper bound passed to the picker: the same day and month one hundred years ahead, at 00:00.
     */
    private val endTime = Calendar.getInstance().apply {
        set(
            currentYear + 100, currentMonth, currentDay, 0, 0
        )
    }

    /**
     * 日期选择控件
     */
    override fun bindView(view: View) {
        flLayout = view.findViewById(R.id.fl_layout)
        startLayout = view.findViewById(R.id.layout_start)
        startTv = view.findViewById(R.id.tv_start)
        startImg = view.findViewById(R.id.img_start)

        endLayout = view.findViewById(R.id.layout_end)
        endTv = view.findViewById(R.id.tv_end)
        endImg = view.findViewById(R.id.img_end)
        view.findViewById<AppCompatTextView>(R.id.tv_title).text = title ?: "请选择时间区段"

        view.findViewById<AppCompatTextView>(R.id.tv_cancel).setOnClickListener(this)
        view.findViewById<AppCompatTextView>(R.id.tv_sure).setOnClickListener(this)
        startLayout.setOnClickListener(this)
        endLayout.setOnClickListener(this)

        // Calendar.set with five fields changes neither seconds nor milliseconds, so both
        // calendars carry the current seconds; confirmSelection divides by 60000 before comparing.
        leftSelectCalendar = Calendar.getInstance().apply {
            val startHours =
                if (option?.startHours?.isNotEmpty() == true) option?.startHours?.toInt() else currentHour
            val startMinutes =
                if (option?.startMinutes?.isNotEmpty() == true) option?.startMinutes?.toInt() else currentMinute
            set(
                currentYear,
                currentMonth,
                currentDay,
                startHours ?: currentHour,
                startMinutes ?: currentMinute
            )
        }
        // Built the same way from the end presets, so with no option both sides start at the same
        // current hour and minute, and confirming them unchanged fails the start-before-end check.
        rightSelectCalendar = Calendar.getInstance().apply {
            val endHours =
                if (option?.endHours?.isNotEmpty() == true) option?.endHours?.toInt() else currentHour
            val endMinutes =
                if (option?.endMinutes?.isNotEmpty() == true) option?.endMinutes?.toInt() else currentMinute
            set(
                currentYear,
                currentMonth,
                currentDay,
                endHours ?: currentHour,
                endMinutes ?: currentMinute
            )
        }

        showTimePicker()
    }

    private fun showTimePicker() {
        refreshViews()
        // The picker opens on the calendar of whichever side is selected at this moment and
        // receives startTime and endTime along with it.
        val timePicker = DataTimePickerUtils.createTimeWithHourMinView(
            ActivityUtils.getTopActivity().baseContext,
            flLayout,
            if (startSelected.get()) leftSelectCalendar else rightSelectCalendar,
            startTime,
            endTime,
            R.layout.lib_base_custom_view_hour_min_picker
        ) { selectedDate ->
            val calendar = Calendar.getInstance()
            calendar.time = selectedDate
            // The flag is read when a change arrives, not when the picker was built; since each
            // side tap rebuilds the picker, the change goes to the side being edited.
            if (startSelected.get()) {
                leftSelectCalendar = calendar
            } else {
                rightSelectCalendar = calendar
            }
            refreshViews()
            Log.v(
                "DataTimePickerUtils :",
                "小时-" + calendar[Calendar.HOUR_OF_DAY] + " " + "分钟-" + calendar[Calendar.MINUTE]
            )
        }
        timePicker?.show(false)
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun refreshViews() {

        // HH gives 24-hour text, so 2:05 pm shows as 14:05; only hour and minute are shown, even
        // though the calendars also hold a date.
        val startFormatter = SimpleDateFormat("HH:mm")
        startTv.text = startFormatter.format(leftSelectCalendar.time)
        // The selected side gets the highlighted background, text colour and icon; the end side
        // below mirrors this using endSelected.
        startLayout.background = ContextCompat.getDrawable(
            requireContext(),
            if (startSelected.get()) {
                R.drawable.lib_base_time_rang_view_select_bg
            } else {
                R.drawable.lib_base_time_rang_view_no_select_bg
            }
        )
        startTv.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (startSelected.get()) {
                    R.color.lib_base_sure_tv
                } else {
                    R.color.lib_base_cancel_tv
                }
            )
        )
        startImg.background = ContextCompat.getDrawable(
            requireContext(),
            if (startSelected.get()) {
                R.drawable.lib_base_time_highlight_ic
            } else {
                R.drawable.lib_base_time_default_ic
            }
        )
        val formatter = SimpleDateFormat("HH:mm")
        endTv.text = formatter.format(rightSelectCalendar.time)
        endLayout.background = ContextCompat.getDrawable(
            requireContext(),
            if (endSelected.get()) {
                R.drawable.lib_base_time_rang_view_select_bg
            } else {
                R.drawable.lib_base_time_rang_view_no_select_bg
            }
        )
        endTv.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (endSelected.get()) {
                    R.color.lib_base_sure_tv
                } else {
                    R.color.lib_base_cancel_tv
                }
            )
        )
        endImg.background = ContextCompat.getDrawable(
            requireContext(),
            if (endSelected.get()) {
                R.drawable.lib_base_time_highlight_ic
            } else {
                R.drawable.lib_base_time_default_ic
            }
        )
    }


    override fun onViewClick(v: View) {
        when (v.id) {
            // Switching sides flips both flags and rebuilds the picker so it starts on that side's
            // stored calendar.
            R.id.layout_start -> {
                startSelected.set(true)
                endSelected.set(false)
                // 更新选中状态
                showTimePicker()
            }

            R.id.layout_end -> {
                startSelected.set(false)
                endSelected.set(true)
                // 更新选中状态
                showTimePicker()
            }

            R.id.tv_cancel -> {
                dismiss()
            }

            R.id.tv_sure -> {
                confirmSelection()
            }

        }
    }

    /**
     * 用户选择完成后回调上层函数
     */
    @SuppressLint("SimpleDateFormat")
    private fun confirmSelection() {

        // These checks look at the displayed text, which refreshViews sets from the calendars, not
        // at the calendars themselves.
        if (startTv.text.isNullOrEmpty()) {
            CommonToast.toastError("请选择开始时间")
            return
        }

        if (endTv.text.isNullOrEmpty()) {
            CommonToast.toastError("请选择结束时间")
            return
        }

        // This compares timestamps to the minute, including the date, not just the HH:mm shown.
        // Equal times are rejected; for example, start 10:00 with end 09:30 fails.
        if (leftSelectCalendar.timeInMillis / 60000 >= rightSelectCalendar.timeInMillis / 60000) {
            CommonToast.toastError("开始时间需小于结束时间")
            return
        }
        // Only the HH:mm forms reach the callback; the date parts used in the comparison above are
        // dropped.
        callback?.invoke(
            SimpleDateFormat("HH:mm").format(leftSelectCalendar.time),
            SimpleDateFormat("HH:mm").format(rightSelectCalendar.time),
        )
        // Runs only after all checks pass; every failed check shows a toast and keeps the dialog
        // open.
        dialog?.dismiss()
    }

    override fun getLayoutRes(): Int {
        return R.layout.lib_base_dialog_time_rang
    }

}
