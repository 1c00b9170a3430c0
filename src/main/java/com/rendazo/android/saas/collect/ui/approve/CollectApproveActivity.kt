/*
 * A routed screen where the user types approval text, capped at 1000 characters, and hands it back
 * to the caller. The binding is created in getViewBinding, and because it is lateinit, that must
 * happen before onCallCreateView or dispatchTouchEvent read it. Confirm puts the trimmed text
 * under COLLECT_APPROVE_CONTENT with RESULT_OK and then goes back. A touch listener stops the
 * parent from taking scroll gestures from the edit box, and touches elsewhere hide the keyboard.
 */
package com.rendazo.android.saas.collect.ui.approve

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.anti.setAntiClickListener
import com.rendazo.android.saas.collect.databinding.CollectActivityApproveLayoutBinding
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(path = "COLLECT_APPROVE_PAGE")
class CollectApproveActivity : BaseActivity() {

    companion object {

        /**
         * Key the caller reads from the result Intent to get the submitted text.
         */
        const val COLLECT_APPROVE_CONTENT = "collect_approve_content"

        // Keeps the parent from intercepting touches while the edit text is being scrolled
        private fun onApproveEditTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the edit text still handles it
            // itself for scrolling, cursor placement and focus.
            return false
        }

    }

    private lateinit var viewBinding: CollectActivityApproveLayoutBinding

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Runs for every touch before normal dispatch, so a tap outside approveEdit hides the
        // keyboard and the event still reaches the views.
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.approveEdit)
        return super.dispatchTouchEvent(ev)
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = CollectActivityApproveLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    private val maxLength = 1000

    @SuppressLint("ClickableViewAccessibility")
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        viewBinding.titleView.run {
            setTitle("提交审核")
            back(this@CollectApproveActivity)
        }
        viewBinding.approveEdit.run {
            addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(edit: Editable?) {
                    // Example: pasting up to 1005 characters deletes indices 1000 to 1005, leaving
                    // 1000. The replace fires afterTextChanged again, but the length is then 1000,
                    // so it stops there.
                    if (edit != null && edit.toString().length > maxLength){
                        edit.replace(maxLength, edit.length, "")
                        CommonToast.toastError("字符不能超过${maxLength}个")
                    }
                }

            })
        }
        viewBinding.approveEdit.setOnTouchListener { v, event ->
            onApproveEditTouch(v, event)
        }
        viewBinding.btConfirm.setAntiClickListener {
            val intent = Intent()
            // Trimming means whitespace-only input comes back as an empty string.
            intent.putExtra(COLLECT_APPROVE_CONTENT, viewBinding.approveEdit.text.toString().trim())
            setResult(Activity.RESULT_OK, intent)
            // setResult comes first so the result is already set when back finishes the activity.
            onBackPressed()
        }
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {

    }
}
