/*
 * Lets a FrameLayout hand window insets to all of its children. After the normal dispatch, if the
 * incoming insets are not marked consumed, it sends the same insets to each child again.
 */
package com.rendazo.android.saas.base.ui.views

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.view.ViewCompat

class FitSystemWindowFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        child?.let {
            // Requests a new inset pass for each child added later, so it still receives insets
            // after the first pass has run.
            ViewCompat.requestApplyInsets(it)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        var insetsApplied = super.dispatchApplyWindowInsets(insets)
        // no insets consumed, lets apply the insets ourselves
        if (!insets.isConsumed) {
            val count = childCount
            for (index in 0 until count) {
                // Every child receives the original insets rather than the previous child's
                // result, and only the last child's return value is kept.
                insetsApplied = getChildAt(index).dispatchApplyWindowInsets(insets)
            }
        }

        return insetsApplied
    }
}
