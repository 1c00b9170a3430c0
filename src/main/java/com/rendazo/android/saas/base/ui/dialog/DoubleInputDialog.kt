/*
 * Shows a centred dialog with two numeric fields, a minimum and a maximum, and returns both as
 * nullable Longs to an OnEditTextValueInter. getInstance fills the fields and setOnItemSelectInter
 * sets the listener before the dialog is shown. bindView then fills the text fields, applies the
 * data's input limits to each through EditTextUtils and opens the keyboard on the minimum field.
 * The confirm button parses both values, checks their order, closes the keyboard, reports and
 * dismisses.
 */
package com.rendazo.android.saas.base.ui.dialog

import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.listener.EditTextLimitedOption
import com.rendazo.android.saas.base.utils.EditTextUtils
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener

class DoubleInputDialog<T : EditTextLimitedOption> : BaseDialogFragment(), OnAntiShakeClickListener {

    companion object {
        /**
         * Settings are written straight into fields, not into fragment arguments. data is required
         * here because a dialog without it closes itself in bindView.
         */
        fun <T : EditTextLimitedOption> getInstance(
            title: String? = null,
            unit: String? = null,
            minValue: String? = null,
            maxValue: String? = null,
            data: T
        ): DoubleInputDialog<T> {
            val simpleDateDialog = DoubleInputDialog<T>()
            simpleDateDialog.title = title
            simpleDateDialog.unit = unit
            simpleDateDialog.minValue = minValue
            simpleDateDialog.maxValue = maxValue
            simpleDateDialog.data = data
            return simpleDateDialog
        }
    }

    private var title: String? = null
    private var unit: String? = null
    private var minValue: String? = null
    private var maxValue: String? = null
    private var data: T? = null
    private lateinit var minEditText: EditText
    private lateinit var maxEditText: EditText

    private var listener: OnEditTextValueInter? = null

    /**
     * Hides the soft keyboard for both fields, since either may hold focus when the dialog closes.
     */
    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(maxEditText)
        KeyboardUtils.hideSoftInput(minEditText)
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Touches outside do not close it; the close image and the confirm button each dismiss it.
     */
    override fun isCancelableOutSide(): Boolean {
        return false
    }

    override fun getLayoutRes(): Int {
        return R.layout.lib_base_dialog_double_input_layout

    }

    override fun bindView(view: View) {
        // Restored by the system without its settings and listener, so it closes.
        val data = data ?: return dismiss()
        view.findViewById<TextView>(R.id.title_tv).text = title
        // The unit is shown inside full-width parentheses, e.g. unit "kg" reads （kg）.
        view.findViewById<TextView>(R.id.unit_tv).text = "（$unit）"
        minEditText = view.findViewById<EditText>(R.id.minimum_tv).also {
            if (minValue != null) {
                it.setText(minValue)
            }
            // data must already be set before bindView runs, or the dialog closes instead.
            EditTextUtils.onInitEditText(it, data) { editValue ->

            }
        }
        maxEditText = view.findViewById<EditText>(R.id.maximum_tv).also {
            if (maxValue != null) {
                it.setText(maxValue)
            }
            EditTextUtils.onInitEditText(it, data) { editValue ->

            }
        }

        view.findViewById<ImageView>(R.id.close_img).setOnClickListener(this)
        view.findViewById<TextView>(R.id.sure_tv).setOnClickListener(this)
        // Focus and the keyboard start on the minimum field.
        showSoftInput(minEditText)
    }

    override fun getDialogWidth(): Int {
        // 85% of the screen width, e.g. 1080 px gives 918.
        return (getScreenWidth(requireContext()) * 0.85).toInt()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.close_img -> {

                hideKeyboard()

                dialog?.dismiss()
            }
            R.id.sure_tv -> {

                // An empty field gives null; otherwise the text is trimmed and parsed as a Long.
                val minLength =
                    minEditText.text.toString().takeIf { it.isNotEmpty() }?.trim()?.toLong()

                val maxLength =
                    maxEditText.text.toString().takeIf { it.isNotEmpty() }?.trim()?.toLong()

                // Order is checked only when both values exist; min 10 and max 5 shows an error
                // toast and keeps the dialog open, while min 10 with an empty max passes.
                if (minLength != null && maxLength != null && minLength > maxLength) {
                    CommonToast.toastError("最大值不得小于最小值！")
                    return
                }

                hideKeyboard()
                // The listener is called before dismissal and may get null for either bound.
                listener?.doGetEditTextValue(minLength, maxLength)
                dialog?.dismiss()
            }
        }
    }

    fun setOnItemSelectInter(inter: OnEditTextValueInter): DoubleInputDialog<T> {
        this.listener = inter
        return this
    }

    /**
     * Either argument is null when its field was left empty.
     */
    interface OnEditTextValueInter {
        fun doGetEditTextValue(minValue: Long?, maxValue: Long?)
    }
}
