/*
 * Builds preconfigured Android Dialog objects: a loading spinner, centered cards with one or two
 * buttons around caller content, hint cards sized to 85% of screen width, and bottom sheets with
 * up to three option rows plus cancel. Each builder inflates a layout and fills its text. It wires
 * click listeners that capture the dialog being built, then sets window gravity, size and
 * animation. Every builder except the loading ones returns through getFinalDilog. None of them
 * calls show(), and option clicks never dismiss on their own, so callers must show the dialog and
 * dismiss it from their callbacks.
 */
package com.rendazo.android.saas.base.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.tu.loadingdialog.LoadingDailog
import com.rendazo.android.saas.base.R
import me.rosuh.filepicker.utils.dp

object DialogHelper {

    /**
     * Receives the one button's click along with the owning dialog, so the receiver can dismiss
     * it; the builders leave it open.
     */
    interface SingleClickListener{
        fun onClicked(dialog: Dialog)
    }

    /**
     * Left maps to bt_cancel in getDoubleBtDialog and to left_tv in getDoubleRowBtDialog; right
     * maps to bt_confirm and right_tv.
     */
    interface DoubleClickListener{
        fun onLeftClicked(dialog: Dialog)
        fun onRightClicked(dialog: Dialog)
    }

    /**
     * Fired only by bottom_tv in getTwoBtColumnDialog; that sheet's cancel row dismisses without
     * calling this.
     */
    interface TwoColumnClickListener{
        fun onClicked(dialog: Dialog)
    }

    /**
     * Top maps to top_tv and bottom to bottom_tv in getThreeBtColumnDialog.
     */
    interface ThreeColumnClickListener{
        fun onBottomClicked(dialog: Dialog)
        fun onTopClicked(dialog: Dialog)
    }

    /**
     * One, two and three map to one_tv, two_tv and three_tv in getFourBtColumnDialog, and fire
     * only for rows left visible.
     */
    interface FourColumnClickListener{
        fun onOneBtClicked(dialog: Dialog)
        fun onThreeClicked(dialog: Dialog)
        fun onTwoBtClicked(dialog: Dialog)
    }

    /**
     * Passes the nullable message straight to the LoadingDailog builder; cancelable defaults to
     * true, so back presses close it unless the caller opts out.
     */
    fun getLoadingDialog(
        context: Context,
        message: String?,
        cancelable: Boolean = true
    ): LoadingDailog {
        return LoadingDailog.Builder(context)
            .setMessage(message)
            .setCancelable(cancelable)
            .create()
    }

    /**
     * Resolves messageId with getString before building, so an id that is not a string resource
     * throws Resources.NotFoundException here rather than when shown.
     */
    fun getLoadingDialog(context: Context, messageId: Int, cancelable: Boolean = true): LoadingDailog {
        return LoadingDailog.Builder(context)
            .setMessage(context.getString(messageId))
            .setCancelable(cancelable)
            .create()
    }

    /**
     * Places the caller's view inside fl_content; the view must have no parent yet, since
     * ViewGroup.addView throws IllegalStateException for a child that is already attached.
     */
    fun getSingleBtDialog(
        context: Context, view: View,
        btText: String, listener: SingleClickListener?
    ): Dialog {
        val dialog = Dialog(context, R.style.LibBaseSnapDialogStyle)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.lib_base_dialog_base, null)
        // INVISIBLE rather than GONE keeps the two hidden buttons' space in the layout while only
        // bt_single_confirm can be seen or tapped.
        dialogLayout.findViewById<View>(R.id.bt_cancel).visibility = View.INVISIBLE
        dialogLayout.findViewById<View>(R.id.bt_confirm).visibility = View.INVISIBLE
        dialogLayout.findViewById<View>(R.id.bt_single_confirm).visibility = View.VISIBLE

        dialogLayout.findViewById<TextView>(R.id.bt_single_confirm).run {
            text = btText
            // A null listener leaves the button inert, and the dialog can then only be closed by
            // back or an outside tap.
            setOnClickListener {
                listener?.onClicked(dialog)
            }
        }
        (dialogLayout.findViewById<ViewGroup>(R.id.fl_content) as ViewGroup).addView(view)
        // Raises the whole inflated layout within its own parent; the caller's view was already
        // added to fl_content just above.
        dialogLayout.bringToFront()
        dialog.setContentView(dialogLayout)
        dialog.window?.setGravity(Gravity.CENTER_VERTICAL)
        // Both dimensions use WRAP_CONTENT, so the card's size follows the inflated layout and the
        // caller's content view.
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setWindowAnimations(R.style.lib_base_anim_alpha_dialog);
        // A tap outside the card cancels it, which does not notify the listener.
        dialog.setCanceledOnTouchOutside(true)
        return getFinalDilog(context, dialog)
    }

    /**
     * Repeats getSingleBtDialog step by step, but fills fl_content with the hint layout whose
     * tv_title shows the title.
     */
    fun getDefaultSingleBtDialog(
        context: Context, title: String,
        btText: String, listener: SingleClickListener?
    ): Dialog {
        // Inflating with a null root drops the root's layout_ attributes, so fl_content applies
        // its own defaults when the view is added.
        val view = LayoutInflater.from(context).inflate(R.layout.lib_base_dialog_base_hint, null)
        view.findViewById<TextView>(R.id.tv_title).text = title
        val dialog = Dialog(context, R.style.LibBaseSnapDialogStyle)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.lib_base_dialog_base, null)
        dialogLayout.findViewById<View>(R.id.bt_cancel).visibility = View.INVISIBLE
        dialogLayout.findViewById<View>(R.id.bt_confirm).visibility = View.INVISIBLE
        dialogLayout.findViewById<View>(R.id.bt_single_confirm).visibility = View.VISIBLE

        dialogLayout.findViewById<TextView>(R.id.bt_single_confirm).run {
            text = btText
            setOnClickListener {
                listener?.onClicked(dialog)
            }
        }
        (dialogLayout.findViewById<ViewGroup>(R.id.fl_content) as ViewGroup).addView(view)
        dialogLayout.bringToFront()
        dialog.setContentView(dialogLayout)
        dialog.window?.setGravity(Gravity.CENTER_VERTICAL)
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setWindowAnimations(R.style.lib_base_anim_alpha_dialog);
        dialog.setCanceledOnTouchOutside(true)
        return getFinalDilog(context, dialog)
    }

    //---------------------------------roll dialog----------------------------
    fun getSingleRollBtDialog(
        context: Context,
        str: String?,
        btText: String, listener: SingleClickListener?
    ): Dialog {
        // Uses the roll hint layout directly, with no fl_content wrapper and no hidden two-button
        // row.
        val dialog = Dialog(context, R.style.LibBaseSnapDialogStyle)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.lib_base_dialog_roll_hint, null)
        // A null str leaves the title empty rather than failing.
        dialogLayout.findViewById<TextView>(R.id.tv_title).text = str

        dialogLayout.findViewById<TextView>(R.id.bt_single_confirm).run {
            text = btText
            setOnClickListener {
                listener?.onClicked(dialog)
            }
        }
        dialogLayout.bringToFront()
        dialog.setContentView(dialogLayout)
        dialog.window?.setGravity(Gravity.CENTER_VERTICAL)
        // Width is 85% of the display width in pixels, truncated by toInt; for example, 1080 px
        // gives 918 px.
        dialog.window?.attributes?.width =
            (context.resources.displayMetrics.widthPixels * 0.85).toInt()
        dialog.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setWindowAnimations(R.style.lib_base_anim_alpha_dialog);
        dialog.setCanceledOnTouchOutside(true)
        return getFinalDilog(context, dialog)
    }

    fun getCloseRollBtDialog(
        context: Context,
        title: String?,
        hint: String?
    ): Dialog {
        // Offers no listener; img_close is the only control, and it just dismisses.
        val dialog = Dialog(context, R.style.LibBaseSnapDialogStyle)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.lib_base_dialog_close_roll_hint, null)
        dialogLayout.findViewById<TextView>(R.id.tv_title).text = title
        // A null hint leaves tv_content empty.
        dialogLayout.findViewById<TextView>(R.id.tv_content).text = hint
        dialogLayout.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dialog.dismiss()
        }
        dialogLayout.bringToFront()
        dialog.setContentView(dialogLayout)
        dialog.window?.setGravity(Gravity.CENTER_VERTICAL)
        // Same 85% width rule as getSingleRollBtDialog, so both hint cards line up on a given
        // screen.
        dialog.window?.attributes?.width =
            (context.resources.displayMetrics.widthPixels * 0.85).toInt()
        dialog.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setWindowAnimations(R.style.lib_base_anim_alpha_dialog);
        dialog.setCanceledOnTouchOutside(true)
        return getFinalDilog(context, dialog)
    }


    /**
     * Builds the same hint content as getDefaultSingleBtDialog, then hands it to
     * getDoubleBtDialog, so both buttons and their callbacks behave as described there.
     */
    fun getDefaultDoubleBtDialog(
        context: Context, title: String, leftText: String,
        rightText: String, listener: DoubleClickListener?
    ): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.lib_base_dialog_base_hint, null)
        view.findViewById<TextView>(R.id.tv_title).text = title
        return getDoubleBtDialog(context, view, leftText, rightText, listener)
    }

    fun getDoubleBtDialog(
        context: Context, view: View,
        leftText: String, rightText: String, listener: DoubleClickListener?
    ): Dialog {
        // Unlike the single-button builders, it changes no visibility, so bt_cancel, bt_confirm
        // and bt_single_confirm keep whatever the layout declares.
        val dialog = Dialog(context, R.style.LibBaseSnapDialogStyle)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.lib_base_dialog_base, null)
        // The left callback is tied to bt_cancel but does not dismiss; the receiver decides
        // whether to close.
        dialogLayout.findViewById<TextView>(R.id.bt_cancel).run {
            text = leftText
            setOnClickListener {
                listener?.onLeftClicked(dialog)
            }
        }
        dialogLayout.findViewById<TextView>(R.id.bt_confirm).run {
            text = rightText
            setOnClickListener {
                listener?.onRightClicked(dialog)
            }
        }
        (dialogLayout.findViewById<ViewGroup>(R.id.fl_content) as ViewGroup).addView(view)
        // Brings the caller's content view to the front within fl_content instead of the whole
        // layout.
        view.bringToFront()
        dialog.setContentView(dialogLayout)
        dialog.window?.setGravity(Gravity.CENTER_VERTICAL)
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setWindowAnimations(R.style.lib_base_anim_alpha_dialog);
        dialog.setCanceledOnTouchOutside(true)
        return getFinalDilog(context, dialog)
    }

    /**
     * Builds a bottom sheet with two icon-over-text options and a close image; hasLeft defaults to
     * true.
     */
    fun getDoubleRowBtDialog(
        context: Context,
        leftText: String,
        leftTopIconRes: Drawable?,
        rightText: String,
        rightTopIconRes: Drawable?,
        listener: DoubleClickListener?,
        hasLeft: Boolean? = true
    ): Dialog {
        val dialog = Dialog(context, R.style.LibBaseSnapDialogStyle)
        val dialogLayout =
            LayoutInflater.from(context).inflate(R.layout.lib_base_double_row_dialog, null)
        // The close image is the explicit way out, because outside taps are disabled below.
        dialogLayout.findViewById<ImageView>(R.id.close_img).setOnClickListener {
            dialog.dismiss()
        }
        dialogLayout.findViewById<TextView>(R.id.left_tv).run {
            text = leftText
            // setCompoundDrawables draws nothing unless bounds are set, so each icon gets bounds
            // of its minimum width and height; a null drawable skips this and shows no icon.
            leftTopIconRes?.setBounds(
                0, 0, leftTopIconRes.minimumWidth, leftTopIconRes.minimumHeight
            )
            setCompoundDrawables(
                null, leftTopIconRes, null, null
            )
            // Applies a gap of 12.dp between the icon and the label.
            compoundDrawablePadding = 12.dp
            setOnClickListener {
                listener?.onLeftClicked(dialog)
            }
        }

        dialogLayout.findViewById<TextView>(R.id.right_tv).run {
            text = rightText
            rightTopIconRes?.setBounds(
                0, 0, rightTopIconRes.minimumWidth, rightTopIconRes.minimumHeight
            )
            setCompoundDrawables(
                null, rightTopIconRes, null, null
            )
            compoundDrawablePadding = 12.dp
            setOnClickListener {
                listener?.onRightClicked(dialog)
            }
            // Only an explicit false hides right_tv with GONE; true and null both leave it
            // visible.
            visibility = if (hasLeft == false) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        dialog.setContentView(dialogLayout)
        // Anchored at the bottom, full width, at a fixed height of 262.dp whatever the content.
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.attributes?.height = 262.dp
        dialog.window?.setWindowAnimations(R.style.lib_base_anim_alpha_dialog);
        // Outside taps do not close this sheet, unlike the other builders.
        dialog.setCanceledOnTouchOutside(false)

        return getFinalDilog(context, dialog)
    }

    /**
     * Uses the caller's view as the whole content, with no layout, listeners, height or animation
     * set here, so height stays as the dialog style gives it.
     */
    fun getCustomBottomDialog(context: Context, view: View): Dialog {
        val dialog = Dialog(context, R.style.LibBaseSnapDialogStyle)
        dialog.setContentView(view)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.setCanceledOnTouchOutside(true)
        return getFinalDilog(context, dialog)
    }

    /**
     * Bottom sheet with one action row and a cancel row.
     */
    fun getTwoBtColumnDialog(
        context: Context, bottomText: String,
        listener: TwoColumnClickListener?
    ): Dialog {
        val dialog = Dialog(context, R.style.LibBaseSnapDialogStyle)
        val dialogLayout =
            LayoutInflater.from(context).inflate(R.layout.lib_base_two_column_dialog_base, null)
        dialogLayout.findViewById<TextView>(R.id.bottom_tv).run {
            text = bottomText
            setOnClickListener {
                listener?.onClicked(dialog)
            }
        }
        // Cancel only dismisses; the listener is not told about it.
        dialogLayout.findViewById<View>(R.id.cancel_tv).run {
            setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.setContentView(dialogLayout)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setWindowAnimations(R.style.lib_base_anim_alpha_dialog);
        dialog.setCanceledOnTouchOutside(true)
        return getFinalDilog(context, dialog)
    }

    /**
     * Bottom sheet with two action rows above a cancel row; the listener gets the dialog and must
     * dismiss it itself.
     */
    fun getThreeBtColumnDialog(
        context: Context, topText: String,
        bottomText: String, listener: ThreeColumnClickListener?
    ): Dialog {
        val dialog = Dialog(context, R.style.LibBaseSnapDialogStyle)
        val dialogLayout =
            LayoutInflater.from(context).inflate(R.layout.lib_base_three_column_dialog_base, null)

        dialogLayout.findViewById<TextView>(R.id.top_tv).run {
            text = topText
            setOnClickListener {
                listener?.onTopClicked(dialog)
            }
        }
        dialogLayout.findViewById<TextView>(R.id.bottom_tv).run {
            text = bottomText
            setOnClickListener {
                listener?.onBottomClicked(dialog)
            }
        }
        // As in the two-row sheet, cancel dismisses without calling the listener.
        dialogLayout.findViewById<View>(R.id.cancel_tv).run {
            setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.setContentView(dialogLayout)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setWindowAnimations(R.style.lib_base_anim_alpha_dialog);
        dialog.setCanceledOnTouchOutside(true)
        return getFinalDilog(context, dialog)
    }


    /**
     * Each of the three rows is optional, so one call can show zero to three actions above cancel.
     */
    fun getFourBtColumnDialog(
        context: Context, oneText: String?,
        twoText: String?, threeText: String?, listener: FourColumnClickListener?
    ): Dialog {
        val dialog = Dialog(context, R.style.LibBaseSnapDialogStyle)
        val dialogLayout =
            LayoutInflater.from(context).inflate(R.layout.lib_base_four_column_dialog_base, null)
        // Safe calls skip a row whose id is missing from the layout, while a null or empty text
        // hides the row with GONE; for example, ("Copy", null, "") shows only one_tv.
        dialogLayout.findViewById<TextView>(R.id.one_tv)?.run {
            visibility = if(oneText.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Falls back to an empty string for a hidden row so its text is never null.
            text = oneText ?: ""
            setOnClickListener {
                listener?.onOneBtClicked(dialog)
            }
        }
        dialogLayout.findViewById<TextView>(R.id.two_tv)?.run {
            visibility = if(twoText.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = twoText ?: ""
            setOnClickListener {
                listener?.onTwoBtClicked(dialog)
            }
        }
        dialogLayout.findViewById<TextView>(R.id.three_tv)?.run {
            visibility = if(threeText.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = threeText ?: ""
            setOnClickListener {
                listener?.onThreeClicked(dialog)
            }
        }
        // Looked up without a safe call, so the layout must contain cancel_tv or this line throws.
        dialogLayout.findViewById<View>(R.id.cancel_tv).run {
            setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.setContentView(dialogLayout)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setWindowAnimations(R.style.lib_base_anim_alpha_dialog)
        dialog.setCanceledOnTouchOutside(true)
        return getFinalDilog(context, dialog)
    }

    /**
     * Returns the given dialog unchanged, without showing it; every builder except the loading
     * ones ends here, so any change added here reaches all of them at once.
     */
    fun getFinalDilog(context: Context, dialog: Dialog): Dialog {
        return dialog
    }
}
