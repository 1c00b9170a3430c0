/*
 * Builds a title bar from an inflated layout and lets callers set it up through setters that
 * return the view, so calls can be chained. Every constructor ends in init, which inflates the
 * layout, looks up each child view into the lateinit fields, attaches the layout and sizes it from
 * the screen size. The setters only change those child views, so they work only after construction
 * has finished binding them. The message area also reads ConfigManager.mMessageData when it is
 * tapped to decide where to navigate.
 */
package com.rendazo.android.saas.base.ui.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import me.rosuh.filepicker.utils.getDp

class TitleView : FrameLayout {

    private lateinit var backImageView: ImageView
    private lateinit var rightImageView: ImageView
    /**
     * The inflated layout root. It is added as the only child of this frame, and its height is
     * overwritten in adjustTitleHeight.
     */
    private lateinit var titleLayout: View
    private lateinit var titleTextView: TextView
    /**
     * Child view with id cl_root inside titleLayout. setBackground colors this view, not the frame
     * or titleLayout itself.
     */
    private lateinit var rootLayout: View
    private lateinit var titleRightImageView: ImageView
    private lateinit var rightTextView: TextView
    private lateinit var rightRoundButton: QMUIRoundButton
    private lateinit var rightSecImageView: ImageView

    /**
     * Container for the message icon and its count badge. initRightMessageView controls its
     * visibility and click handling as one unit.
     */
    private lateinit var messageRightLayout: ConstraintLayout
    private lateinit var messageRightImageView: ImageView
    private lateinit var messageNumberTextView: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * The shorter constructors pass null attributes and style 0 down to this one, so init runs
     * exactly once for every construction path.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        init()
    }

    private fun onBackArrowClick(activity: Activity, v: View) = activity.onBackPressed()

    /**
     * Shows the back icon and makes a tap call onBackPressed on the given activity. The activity
     * is captured by the listener for as long as the icon keeps it.
     */
    fun back(activity: Activity): TitleView {
        backImageView.visibility = VISIBLE
        backImageView.setOnClickListener {
            onBackArrowClick(activity, it)
        }
        return this
    }

    private fun onBackArrowClickSecond(activity: Activity, v: View) = activity.onBackPressed()


    /**
     * Same as back(activity), but it first replaces the back icon image with imageRes.
     */
    fun back(activity: Activity, @DrawableRes imageRes: Int): TitleView {
        backImageView.setImageResource(imageRes)
        backImageView.visibility = VISIBLE
        backImageView.setOnClickListener {
            onBackArrowClickSecond(activity, it)
        }
        return this
    }

    fun getLeftImageView(): ImageView {
        return backImageView
    }


    /**
     * Shows the back icon and lets the caller handle the tap instead of the default back press. A
     * later back() call replaces this listener.
     */
    fun backClickListener(onClickListener: OnClickListener): TitleView {
        backImageView.visibility = VISIBLE
        backImageView.setOnClickListener(onClickListener)
        return this
    }

    private fun adjustTitleHeight() {
        val titleLp = titleLayout.layoutParams
        // The height is 14.7% of the first entry of the real screen size. For example, 1080 * 14.7
        // / 100 = 158.76, which is truncated to 158 px.
        titleLp.height = (QMUIDisplayHelper.getRealScreenSize(context)[0] * 14.7 / 100).toInt()
        titleLayout.layoutParams = titleLp
    }

    fun setBackground(@ColorInt color: Int) = rootLayout.setBackgroundColor(color)

    fun getRightText(): TextView {
        return rightTextView
    }

    fun init() {
        titleLayout = LayoutInflater.from(context).inflate(R.layout.lib_base_view_title, this, false)
        rootLayout = titleLayout.findViewById(R.id.cl_root)
        backImageView = titleLayout.findViewById(R.id.iv_back)
        titleTextView = titleLayout.findViewById(R.id.tv_title)
        titleRightImageView = titleLayout.findViewById(R.id.iv_tv_right)
        rightImageView = titleLayout.findViewById(R.id.iv_right)
        rightSecImageView = titleLayout.findViewById(R.id.iv_right_sec)
        rightTextView = titleLayout.findViewById(R.id.tv_right)
        rightRoundButton = titleLayout.findViewById<QMUIRoundButton>(R.id.round_button_right)
        messageRightLayout = titleLayout.findViewById(R.id.ly_message_right)
        messageRightImageView = titleLayout.findViewById(R.id.iv_message_right)
        messageNumberTextView = titleLayout.findViewById(R.id.tv_mes_number_right)
        // Adds the layout before adjustTitleHeight runs. inflate was called with attachToRoot
        // false and this as the parent, so the layout already has layout params that
        // adjustTitleHeight can change.
        addView(titleLayout)
        adjustTitleHeight()
    }

    fun setRightText(text: String) {
        rightTextView.text = text
    }

    fun setRightTextColor(@ColorInt color: Int) {
        rightTextView.setTextColor(color)
    }

    fun setTitle(text: String?): TitleView {
        titleTextView.text = text
        return this
    }

    fun setTitle(@StringRes textRes: Int): TitleView {
        titleTextView.setText(textRes)
        return this
    }

    fun setTitleColor(color: Int): TitleView {
        titleTextView.setTextColor(color)
        return this
    }

    fun showBack(visible: Boolean): TitleView {
        backImageView.visibility = if (visible) VISIBLE else GONE
        return this
    }

    /**
     * Passing a null listener clears any earlier click handler on the right icon.
     */
    fun showRightImageView(@DrawableRes imageRes: Int, listener: OnClickListener? = null): TitleView {
        rightImageView.visibility = VISIBLE
        rightImageView.setImageResource(imageRes)
        rightImageView.setOnClickListener(listener)
        return this
    }

    fun showRightImageView(visible: Boolean): TitleView {
        rightImageView.visibility = if (visible) VISIBLE else GONE
        return this
    }

    /*
    * type 设置为什么就显示谁
    * */
    fun initRightImageView(@DrawableRes imageRes: Int, type: Int, listener: OnClickListener?):TitleView{
        // type goes straight into visibility, so callers should pass View.VISIBLE, View.INVISIBLE
        // or View.GONE.
        rightImageView.visibility = type
        rightImageView.setImageResource(imageRes)
        rightImageView.setOnClickListener(listener)
        return this
    }

    /**
     * Works like initRightImageView, but for the second icon on the right.
     */
    fun initRightSecImageView(@DrawableRes imageRes: Int, type: Int, listener: OnClickListener?):TitleView{
        rightSecImageView.visibility = type
        rightSecImageView.setImageResource(imageRes)
        rightSecImageView.setOnClickListener(listener)
        return this
    }

    /*
    * 可控制消息右侧布局显示  图片  数量角标
    *
    * */
    @SuppressLint("CheckResult")
    fun initRightMessageView(@DrawableRes imageRes: Int, visibility:Int,number:Int?):TitleView{
        // A null count is treated as 0, which hides the badge.
        val tempNumber = number?:0
        messageRightLayout.visibility=visibility //是否显示
        messageNumberTextView.visibility = if (tempNumber > 0)  View.VISIBLE else View.GONE
        // Counts above 99 are capped in the text. For example, 5 shows "5" and 150 shows "99+". A
        // negative count is hidden because of the check above, but its text is still set.
        messageNumberTextView.text = if(tempNumber<=99)tempNumber.toString() else "99+"
        messageRightImageView.setImageResource(imageRes)
        messageRightLayout.setOnClickListener(object :OnAntiShakeClickListener{
            @SuppressLint("CheckResult")
            override fun onViewClick(v: View) {
                // The message data is read at tap time, not when the view is set up. If it is
                // null, the tap does nothing. Otherwise the app navigates to its link from the
                // current top activity.
                val messageData = ConfigManager.mMessageData
                // 跳转链接
                messageData?.let { LinkUtils.go(ActivityUtils.getTopActivity(), it.link) }
            }
        })
        return this
    }

    /*
    * 更新消息角标显示
    * **/
    fun upDateMessageNumberView(number:Int? = 0):TitleView{
        // Updates only the badge, using the same null, hide and 99+ rules as initRightMessageView.
        // The icon and click handler stay as they are.
        val tempNumber = number?:0
        messageNumberTextView.visibility = if (tempNumber > 0)  View.VISIBLE else View.GONE
        messageNumberTextView.text = if(tempNumber<=99)tempNumber.toString() else "99+"
        return this
    }

    /*
     * type 设置为什么就显示谁
     * */
    fun showTitleRightImageView(@DrawableRes imageRes: Int, type: Int, listener: OnClickListener?):TitleView{
        // type is used directly as the visibility value of the icon next to the title.
        titleRightImageView.visibility = type
        titleRightImageView.setImageResource(imageRes)
        titleRightImageView.setOnClickListener(listener)
        return this
    }


    fun showRightOnlyTextView(text: String, listener: OnClickListener? = null): TitleView {
        rightTextView.visibility = VISIBLE
        rightTextView.text = text
        rightTextView.setOnClickListener(listener)
        return this
    }

    fun showRightOnlyTextView(): TitleView {
        rightTextView.visibility = VISIBLE
        return this
    }

    fun hideRightOnlyTextView(): TitleView {
        rightTextView.visibility = GONE
        return this
    }

    /**
     * Reuses the same rightTextView as showRightOnlyTextView, so the two calls overwrite each
     * other's text, listener and visibility.
     */
    fun showRightTextView(
        text: String,
        drawableR: Drawable? = null,
        isClickable: Boolean,
        visibility: Int,
        drawablePadding:Int? = 20,
        listener: OnClickListener? = null
    ): TitleView {
        rightTextView.visibility = visibility
        rightTextView.text = text

        // The clickable flag changes both the text color and the listener. When it is false, any
        // listener is removed and the text uses the description color.
        if (isClickable) {
            rightTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.lib_base_colorPrimary
                )
            )
            rightTextView.setOnClickListener(listener)
        } else {
            rightTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.lib_base_desc_text
                )
            )
            rightTextView.setOnClickListener(null)
        }

        // Without a drawable, the earlier compound drawable and padding stay as they were.
        if(drawableR!=null){
            val drawable = requireNotNull(drawableR)
            // setCompoundDrawables does not measure the drawable itself, so bounds are set to its
            // minimum size first. Without them the drawable would not show.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            // The drawable goes in the left slot of the text.
            rightTextView.setCompoundDrawables(drawable, null, null, null)
            // The default padding is 20 px. Passing null leaves the current padding unchanged.
            drawablePadding?.let { rightTextView.compoundDrawablePadding = it }
        }
        return this
    }

    /**
     * Visibility, text and listener are applied at once, but the enabled state is applied later.
     */
    fun showRightRoundButton(
        visibility: Int,
        text: String,
        isClickable: Boolean,
        listener: OnClickListener? = null
    ): TitleView {
        rightRoundButton.visibility = visibility
        rightRoundButton.text = text
        // Because isEnabled is set in a posted runnable, it runs after this call returns. It
        // therefore overrides any enabled change made on the button earlier in the same
        // message-loop pass.
        rightRoundButton.post {
            setRightButtonEnabled(this@TitleView, isClickable)
        }
        rightRoundButton.setOnClickListener(listener)
        return this
    }

    private fun setRightButtonEnabled(tempTitleView: TitleView, isClickable: Boolean) {
        tempTitleView.rightRoundButton.isEnabled = isClickable
    }

    /**
     * Sets the title text and, when a drawable is given, places it at the right end of the title
     * with a 5 dp gap. A null listener clears the title's click handler.
     */
    fun upoDateTitleScreen(@SuppressLint("SupportAnnotationUsage") @StringRes text: String?, drawableRes:Drawable?, listener: OnClickListener?): TitleView {
        titleTextView.text = text
        drawableRes?.apply {
            setBounds(0, 0,
                minimumWidth, minimumHeight)
            titleTextView.setCompoundDrawables(null, null, this, null)
            titleTextView.compoundDrawablePadding = 5.getDp().toInt()
        }
        titleTextView.setOnClickListener(listener)
        return this
    }


}
