/*
 * Caps the height of a NestedScrollView with the maxScrollHeight attribute or mMaxHeight, so
 * content beyond the cap scrolls instead of growing the view.
 */
package com.rendazo.android.saas.base.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import com.rendazo.android.saas.base.R

class MaxHeightNestedScrollView : NestedScrollView {
    /**
     * -1 means no cap, and onMeasure applies the cap only when it is positive. getLayoutDimension
     * can also return match_parent (-1) or wrap_content (-2), and both of those leave the view
     * uncapped.
     */
    var mMaxHeight: Int = -1

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        attrs?.let {
            readStyledAttributes(context!!, it)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        attrs?.let {
            readStyledAttributes(context!!, it)
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun readStyledAttributes(context: Context, attributeSet: AttributeSet) {
        val ta =
            context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightNestedScrollView)
        mMaxHeight = ta.getLayoutDimension(R.styleable.MaxHeightNestedScrollView_maxScrollHeight, mMaxHeight)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's spec is replaced, not combined. For example, with mMaxHeight 300 the view
        // is measured AT_MOST 300 px whatever the parent offered, so shorter content wraps and
        // longer content scrolls.
        val h =
            if (mMaxHeight > 0) View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, h)
    }
}
