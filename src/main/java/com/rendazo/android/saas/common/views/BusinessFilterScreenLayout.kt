/*
 * Shows a sort bar and a filter button. Tapping the sort bar inflates a RecyclerView of
 * SortTypeData options into lyFilter; tapping it again, or touching outside the list, removes the
 * list. Picking an option makes it the only checked one, closes the list and passes it to
 * onFilterScreenListener; if its sortType is 3, the location permission is asked first.
 * sortExpanded and the checked option decide the arrow and title that updateSortTitle draws. The
 * filter button only forwards to the listener, and upDateScreenViews restyles it for a given
 * count.
 */
package com.rendazo.android.saas.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.adapter.SortAdapter
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.databinding.UiViewFilterScreenLayoutBinding
import me.rosuh.filepicker.utils.dp

class BusinessFilterScreenLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), OnAntiShakeClickListener {
    interface onFilterScreenListener {
        // 刷新页面数据
        fun doFilterRefreshData(data: SortTypeData)
        // 打开筛选页面
        fun doOpenScreenView()
    }
    private var listener: onFilterScreenListener? = null
    /**
     * Declared before the init block, so it is initialized first and init can add binding.root; it
     * is inflated unattached and then added by hand.
     */
    private val binding: UiViewFilterScreenLayoutBinding = UiViewFilterScreenLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )
    /**
     * True only while the sort list sits in lyFilter; openSortView sets it and clearFilter clears
     * it.
     */
    private var sortExpanded = false
    private val mSortAdapter by lazy { SortAdapter<SortTypeData>() }
    /**
     * sortId of the option that becomes checked when location permission is refused.
     */
    private val defaultSortId = 11
    init {
        addView(binding.root)
        bindListeners()
    }

    fun setOnFilterScreenListener(listener: onFilterScreenListener?) {
        this.listener = listener
    }

    private fun updateSortTitle() {
        val drawable = if (!sortExpanded) {
            ContextCompat.getDrawable(context, R.drawable.lib_base_icon_sort_unselect_close)
        } else {
            ContextCompat.getDrawable(context, R.drawable.lib_base_icon_sort_unselect_open)
        }
        val color = Color.parseColor("#FF666666")

        // singleOrNull gives null when no option is checked or more than one is, and the fixed
        // default title is shown then.
        val sortTitle = mSortAdapter.data.singleOrNull { it.isCheckedOption }?.sortTitle
        // Bounds are needed because setCompoundDrawables draws with the drawable's current bounds;
        // without them the arrow stays invisible.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.sortTv.apply {
            text = sortTitle ?: "默认排序"
            setTextColor(color)
            setCompoundDrawables(null, null, drawable, null)
            compoundDrawablePadding = 5.dp
        }
    }

    private fun clearFilter() {
        binding.lyFilter.removeAllViews()
        sortExpanded = false
        updateSortTitle()
    }

    private fun bindListeners() {
        binding.sortLayout.setOnClickListener(this)
        binding.screenLayout.setOnClickListener(this)
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initSortView(view: View) {
        val sortRecycleView =
            view.findViewById<RecyclerView>(com.rendazo.android.saas.common.R.id.sort_recycle_view)
        sortRecycleView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mSortAdapter
        }

        // Each click leaves exactly one option checked and closes the list, then reports the
        // choice.
        mSortAdapter.setOnItemClickListener { _, _, position ->
            mSortAdapter.data.forEach { i -> i.isCheckedOption = false }
            val selectData = mSortAdapter.data[position]
            selectData.isCheckedOption = true
            mSortAdapter.notifyDataSetChanged()
            clearFilter()

            val hasChecked = mSortAdapter.data.any { it.isCheckedOption }
            // Not null only when the clicked option has sortType 3, since it is the only checked
            // one now; such a pick waits for the permission answer before the listener is called.
            val sortDistance =
                mSortAdapter.data.singleOrNull { it.isCheckedOption && it.sortType == 3 }
            if (hasChecked && sortDistance != null) {
                PermissionHelper.showDialogLocationPermission(context) {
                    // If permission is denied, the checked state reverts to the defaultSortId
                    // option and the title is redrawn. The listener is then given that default
                    // option.
                    if (it) {
                        listener?.doFilterRefreshData(selectData)
                    } else {
                        mSortAdapter.data.forEach { i ->
                            i.isCheckedOption = i.sortId == defaultSortId
                        }
                        mSortAdapter.notifyDataSetChanged()
                        updateSortTitle()
                        mSortAdapter.data.firstOrNull { i -> i.sortId == defaultSortId }
                            ?.let { d -> listener?.doFilterRefreshData(d) }
                    }
                }
            } else {
                listener?.doFilterRefreshData(selectData)
            }
        }
    }


    private fun openSortView() {
        binding.lyFilter.removeAllViews()
        val view = LayoutInflater.from(context)
            .inflate(com.rendazo.android.saas.common.R.layout.ui_view_filter_layout, this, false)
        initSortView(view)
        binding.lyFilter.addView(view)
        sortExpanded = true
        updateSortTitle()
    }

    /**
     * A null list keeps the current options, but the title is redrawn either way from whichever
     * option is checked.
     */
    fun bindFilterData(list: List<SortTypeData>?) {
        list?.let {
            mSortAdapter.data.clear()
            mSortAdapter.addAllData(it)
            mSortAdapter.notifyItemRangeInserted(0, it.size)
        }
        updateSortTitle()
    }

    /**
     * Only ACTION_DOWN is examined, and only while the sort list exists in lyFilter; every other
     * case reports false.
     */
    fun doLayoutDispatchTouchEvent(event: MotionEvent?, callback: (intercept: Boolean) -> Unit) {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val touchRect = Rect()
            val view =
                binding.lyFilter.findViewById<View>(com.rendazo.android.saas.common.R.id.sort_recycle_view)
            view?.let { v ->
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                // Both sides use screen coordinates, to match rawX and rawY. For example, a list
                // at (0, 300) that is 1080 by 600 gives the rect 0,300 to 1080,900: a down at rawY
                // 950 closes the list and reports true, while one at rawY 500 reports false.
                touchRect.set(
                    location[0],
                    location[1],
                    location[0] + v.width,
                    location[1] + v.height
                )
                if (!touchRect.contains(
                        event.rawX.toInt(),
                        event.rawY.toInt()
                    )
                ) {
                    clearFilter()
                    callback(true)
                    return
                }
            }
        }
        // Reached when no outside touch closed the sort list.
        callback(false)
    }

    /**
     * Wraps the lambda form for callers that hold an OnResultInterceptCallBack and passes the same
     * intercept flag to doHandleResult.
     */
    fun doLayoutDispatchTouchEvent(event: MotionEvent?, callBack: SortScreenLayout.OnResultInterceptCallBack) =
        doLayoutDispatchTouchEvent(event) { callBack.doHandleResult(it) }

    override fun onViewClick(v: View) {
        when (v) {
            binding.sortLayout -> {
                // The sort bar toggles the list; a new list is inflated each time it opens, so the
                // adapter is bound again to a new RecyclerView.
                if (sortExpanded) {
                    clearFilter()
                } else {
                    openSortView()
                }
            }

            binding.screenLayout -> {
                listener?.doOpenScreenView()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun upDateScreenViews(count: Int) {
        val color: Int
        val icon: Drawable?
        if (count > 0) {
            color = ContextCompat.getColor(context, R.color.lib_base_sure_tv)
            icon = ContextCompat.getDrawable(context, R.drawable.lib_base_screen_select_icon)
            binding.screenTv.text = "筛选($count)"
        } else {
            color = ContextCompat.getColor(context, R.color.lib_base_66_tv)
            icon = ContextCompat.getDrawable(context, R.drawable.lib_base_screen_un_select_icon)
            binding.screenTv.text = "筛选"
        }
        icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        binding.screenTv.apply {
            setCompoundDrawables(null, null, icon, null)
            setTextColor(color)
            compoundDrawablePadding = 4.dp
        }
    }
}
