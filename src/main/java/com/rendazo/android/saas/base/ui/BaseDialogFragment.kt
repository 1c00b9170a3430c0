/*
 * Provides a template for dialogs anchored at the bottom of the screen. Subclasses supply a layout
 * and bind its views, and may override hooks for size, position, gravity, dim, outside-touch
 * cancel and window animation. onCreateView inflates and binds the layout, onViewCreated applies
 * the cancel and animation hooks, and onStart sizes and places the window on a transparent
 * background. At most one QMUI loading tip is held at a time.
 */
package com.rendazo.android.saas.base.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

abstract class BaseDialogFragment: DialogFragment() {

    /**
     * Holds the latest loading tip, and showLoadingDialog dismisses it before building a new one.
     */
    private var loadingDialog: QMUITipDialog? = null
    protected var diaTag= ""

    companion object{
        const val DEFAULT_DIMAMOUNT = 0.2f
        /**
         * Runs from the delayed post in showSoftInput, so the fragment must still be attached at
         * that point because requireContext throws otherwise.
         */
        private fun focusAndShowKeyboard(view: EditText,fragment:BaseDialogFragment){
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            val inputManager: InputMethodManager = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(view,0)
        }
    }

    open fun getDialogHeight() = WindowManager.LayoutParams.WRAP_CONTENT


    open fun getDialogWidth() = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * Used only when both getDialogX and getDialogY return non-null, and in that case getGravity
     * is not applied.
     */
    open fun getDialogX(): Int? {
        return null
    }

    open fun getDialogY(): Int? {
        return null
    }

    open fun getGravity() = Gravity.BOTTOM

    protected open fun isCancelableOutSide() = true

    open fun getDimAmount() = DEFAULT_DIMAMOUNT

    protected abstract fun getLayoutRes(): Int

    protected abstract fun bindView(view: View)

    protected open fun getDialogAnimationRes(): Int {
        return 0
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Returns null without calling bindView when getLayoutRes is 0 or negative, so a subclass must
     * give a positive layout id to get any content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var mBaseView: View? = null
        if (getLayoutRes() > 0) {
            mBaseView = inflater.inflate(getLayoutRes(), container, false)
        }
        if (mBaseView != null) {
            bindView(mBaseView)
        }
        return mBaseView
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = window.attributes
            // Only positive pixel sizes pass through unchanged. The default width MATCH_PARENT
            // (-1) falls back to FILL_PARENT, which is the same -1, and a WRAP_CONTENT (-2) height
            // stays WRAP_CONTENT. An override returning 600 gives a 600 px window.
            attributes.width = if (getDialogWidth() > 0) getDialogWidth() else ViewGroup.LayoutParams.FILL_PARENT
            attributes.height = if (getDialogHeight() > 0) getDialogHeight() else ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.dimAmount = getDimAmount()
            // An explicit x/y pair wins over gravity. If either hook returns null, gravity (BOTTOM
            // by default) places the window.
            if (getDialogX() != null && getDialogY() != null) {
                attributes.x = getDialogX() ?: 0
                attributes.y = getDialogY() ?: 0
            } else {
                attributes.gravity = getGravity()
            }
            window.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isCancelableOutSide())
            // 0, the default from getDialogAnimationRes, means the window keeps its own
            // animations.
            if (dialog.window != null && getDialogAnimationRes() > 0) {
                dialog.window?.setWindowAnimations(getDialogAnimationRes())
            }
        }
    }

    fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }

    fun showLoadingDialog(text: String) {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
        loadingDialog = QMUITipDialog.Builder(requireContext())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(text)
            .create()
        // Back press cannot close the tip, so callers must end it with dismissLoadingDialog.
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    fun showLoadingDialog(@StringRes textId: Int) {
        showLoadingDialog(getString(textId))
    }

    fun showSoftInput(view: EditText){
        // The 200 ms delay gives the dialog window time to attach before focus and the keyboard
        // are requested.
        view.postDelayed({ focusAndShowKeyboard(view,this@BaseDialogFragment) },200)
    }
}
