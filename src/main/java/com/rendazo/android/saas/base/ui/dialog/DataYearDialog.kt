/*
 * Shows a bottom dialog with a single wheel of SelectableOption items and reports the chosen item,
 * or null when cleared, to an OnItemSelectListener. getInstance stores the title, clear flag and
 * list in fields, and setOnItemSelectInter adds the listener; both must run before the view is
 * bound. bindView finds the wheel, then setupWheelView styles it, preselects the checked option
 * and tracks scrolling in selectedPosition, which the confirm button reads.
 */
package com.rendazo.android.saas.base.ui.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.wheelview.view.WheelView
import com.blankj.utilcode.util.LogUtils
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener

class DataYearDialog<T : SelectableOption> : BaseDialogFragment(), OnAntiShakeClickListener {

    companion object {
        /**
         * Settings go into plain fields, not fragment arguments, so a dialog recreated by the
         * system has an empty list, no title and no listener.
         */
        fun <T : SelectableOption> getInstance(
            clearable: Boolean? = false,
            title: String? = null,
            dataLists: List<T>
        ): DataYearDialog<T> {
            val simpleDateDialog = DataYearDialog<T>()
            simpleDateDialog.title = title
            simpleDateDialog.clearable = clearable
            simpleDateDialog.dataList = dataLists
            return simpleDateDialog
        }
    }

    private lateinit var yearWheelView: WheelView
    private var title: String? = null
    /**
     * Wheel index shared by setupWheelView, the scroll listener and the confirm click; it stays 0
     * when no option is checked.
     */
    private var selectedPosition: Int = 0

    private var listener: OnItemSelectListener<T>? = null

    private var dataList: List<T> = mutableListOf()
    private var clearable: Boolean? = false

    private fun setupWheelView() {
        //设置分割线
        yearWheelView.setDividerType(WheelView.DividerType.FILL)
        yearWheelView.setLineSpacingMultiplier(2.6f)
        yearWheelView.setDividerColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.lib_base_wheel_line_bg
            )
        )
        yearWheelView.setCyclic(false)
        yearWheelView.setGravity(Gravity.CENTER)
        yearWheelView.setTextSize(16f)
        yearWheelView.setTextColorCenter(
            ContextCompat.getColor(
                requireContext(),
                R.color.lib_base_sure_tv
            )
        )
        yearWheelView.setTextColorOut(
            ContextCompat.getColor(
                requireContext(),
                R.color.lib_base_cancel_tv
            )
        )
        // If several options are checked, the last one wins; with items A, B (checked) and C
        // (checked), the wheel starts at index 2.
        dataList.forEachIndexed { index, t ->
            if (t.isCheckedOption) {
                selectedPosition = index
            }
        }
        yearWheelView.setCurrentItem(selectedPosition)
        yearWheelView.setItemsVisibleCount(6)
        yearWheelView.adapter = ArrayWheelAdapter(dataList)

        yearWheelView.setOnItemSelectedListener { position ->
            selectedPosition = position
            LogUtils.d("mSelectPosition ---- ${dataList[selectedPosition]}")
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.lib_base_data_dialog
    }

    override fun bindView(view: View) {
        yearWheelView = view.findViewById(R.id.year_wheel)

        // clearable is nullable, so only an explicit true shows the clear button.
        view.findViewById<View>(R.id.clear_tv).visibility =
            if (clearable == true) View.VISIBLE else View.GONE

        setupWheelView()
        val cancelTv = view.findViewById<TextView>(R.id.cancel_tv)
        cancelTv.setOnClickListener(this)
        val sureTv = view.findViewById<TextView>(R.id.sure_tv)
        sureTv.setOnClickListener(this)
        view.findViewById<TextView>(R.id.clear_tv).setOnClickListener(this)

        val tvTitle = view.findViewById<TextView?>(R.id.tv_title)
        if (tvTitle != null && title != null) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }
    }

    override fun getDialogAnimationRes(): Int {
        return com.bigkoo.pickerview.R.style.picker_view_slide_anim
    }

    override fun getDialogHeight(): Int {
        // Takes a fraction of the screen height, e.g. 2000 px / 2.8 = 714.28, truncated to 714.
        return (getScreenHeight(requireContext()) / 2.8).toInt()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.cancel_tv -> dialog?.dismiss()
            R.id.sure_tv -> {
                dialog?.dismiss()
                // The dialog is dismissed first in every branch; an empty list then sends nothing,
                // so the listener gets no callback.
                if (dataList.isEmpty()) {
                    return
                } else {
                    listener?.onItemSelect(dataList[selectedPosition])
                }
            }
            R.id.clear_tv -> {
                dialog?.dismiss()
                // Clearing reports null, which the nullable onItemSelect parameter allows.
                listener?.onItemSelect(null)
            }
        }
    }

    fun setOnItemSelectInter(inter: OnItemSelectListener<T>): DataYearDialog<T> {
        this.listener = inter
        return this
    }

    /**
     * T's bound is nullable, so onItemSelect can receive null from the clear button.
     */
    interface OnItemSelectListener<T : SelectableOption?> {
        fun onItemSelect(data: T?)
    }
}
