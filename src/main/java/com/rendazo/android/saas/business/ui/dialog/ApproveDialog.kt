/*
 * Shows an approval dialog with a remark field capped at 100 characters and three buttons: cancel,
 * turn down and pass. The caller gets a new dialog from instance and must attach a callback with
 * setApproveDialogInter before either decision button is tapped. Taps go through the
 * OnAntiShakeClickListener onClick into onViewClick. For a decision button, onViewClick passes the
 * current remark to the callback and then dismisses; cancel only dismisses.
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

class ApproveDialog : BaseDialogFragment(), OnAntiShakeClickListener {
    private lateinit var markEdit: EditText
    /**
     * Shared by the LengthFilter and the toast check, so the input cap and the warning always use
     * the same limit.
     */
    private val maxLength = 100
    /**
     * Unset until setApproveDialogInter runs; a turn-down or pass tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inter: ApproveDialogInter

    override fun getLayoutRes(): Int {
        return R.layout.business_layout_approve_dialog
    }

    override fun bindView(view: View) {
        // The double-bang makes a missing view id fail at bind time rather than on first use.
        markEdit = view.findViewById<EditText>(R.id.approve_mark_edit)!!
        view.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener(this)
        view.findViewById<TextView>(R.id.nopass_round_bt)!!.setOnClickListener(this)
        view.findViewById<TextView>(R.id.pass_round_bt)!!.setOnClickListener(this)

        markEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        markEdit.addTextChangedListener(object : TextWatcher {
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
                    // The filter keeps the text at 100 characters or fewer, so equality is the
                    // only limit case that can occur. Typing the 100th character shows the toast.
                    // Any later edit that leaves the length at 100 shows it again, and 99
                    // characters shows nothing.
                    if (s.toString().length == maxLength) {
                        CommonToast.toastError("字符不能超过${maxLength}个")
                    }
                }

            }

        })

        markEdit.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        markEdit.isSingleLine = false
        showSoftInput(markEdit)
    }

    override fun onClick(v: View?) {
         // Explicitly runs OnAntiShakeClickListener's own onClick body; handling for each button
         // id is in onViewClick.
         super<OnAntiShakeClickListener>.onClick(v)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.nopass_round_bt -> {
                // An untouched field sends an empty string; the callback runs before dismiss.
                inter.onTurnDown(markEdit.text.toString())
                dismiss()
            }
            R.id.pass_round_bt -> {
                inter.onPass(markEdit.text.toString())
                dismiss()
            }
        }
    }

    fun setApproveDialogInter(inter: ApproveDialogInter): ApproveDialog {
        this.inter = inter
        return this
    }

    /**
     * False keeps the dialog open on taps outside it, so it closes only through one of the three
     * buttons.
     */
    override fun isCancelableOutSide(): Boolean {
        return false
    }

    interface ApproveDialogInter {
        fun onTurnDown(mark: String)

        fun onPass(mark: String)
    }

    companion object {

        /**
         * Each read builds a fresh dialog, so two reads never return the same object.
         */
        val instance: ApproveDialog
            get() = ApproveDialog()
    }
}
