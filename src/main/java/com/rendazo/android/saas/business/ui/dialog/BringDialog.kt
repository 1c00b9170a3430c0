/*
 * Shows a dialog with a remark field capped at 100 characters, a cancel button and one apply
 * button. The caller gets a new dialog from instance, attaches a callback with
 * setBringDialogInter, then shows it. Taps go through the OnAntiShakeClickListener onClick into
 * onViewClick. For apply, onViewClick hands the typed remark to doApply and dismisses; cancel only
 * dismisses.
 */
package com.rendazo.android.saas.business.ui.dialog

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.business.R

class BringDialog : BaseDialogFragment(), OnAntiShakeClickListener {
    /**
     * Unset until setBringDialogInter runs; tapping apply before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inter: BringDialogInter
    private val maxLength = 100
    private lateinit var remarkEditText: EditText

    override fun getLayoutRes(): Int {
        return R.layout.business_layout_bring_dialog
    }

    override fun bindView(view: View) {
        remarkEditText = view.findViewById<EditText>(R.id.mark_edit)!!
        view.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener(this)
        view.findViewById<TextView>(R.id.pass_round_bt)!!.setOnClickListener(this)

        // Input past maxLength is rejected by the filter, so the watcher below never sees more
        // than 100 characters.
        remarkEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        remarkEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Fires whenever an edit leaves exactly 100 characters, for example on typing
                    // the 100th one or replacing a character at full length. Deleting back to 99
                    // stays silent.
                    if (s.toString().length == maxLength) {
                        CommonToast.toastError("字符不能超过${maxLength}个")
                    }
                }

            }

        })

        remarkEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        remarkEditText.isSingleLine = false
        showSoftInput(remarkEditText)
    }

    override fun onClick(v: View?) {
        // Explicitly runs OnAntiShakeClickListener's own onClick body; per-button handling is in
        // onViewClick.
        super<OnAntiShakeClickListener>.onClick(v)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.pass_round_bt -> {
                // An empty field passes an empty string; the callback runs before the dialog is
                // dismissed.
                inter.doApply(remarkEditText.text.toString())
                dismiss()
            }
        }
    }

    /**
     * Returns this so the callback can be attached in one chain after instance.
     */
    fun setBringDialogInter(inter: BringDialogInter): BringDialog {
        this.inter = inter
        return this
    }

    override fun isCancelableOutSide(): Boolean {
        return false
    }

    interface BringDialogInter {
        fun doApply(remark: String)
    }

    companion object {
        /**
         * Each read constructs a new dialog rather than reusing one.
         */
        val instance: BringDialog
            get() = BringDialog()
    }
}
