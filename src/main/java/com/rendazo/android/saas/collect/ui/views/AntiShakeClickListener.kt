/*
 * Adapts a Kotlin lambda to OnAntiShakeClickListener by passing each clicked view straight to the
 * block.
 */
package com.rendazo.android.saas.collect.ui.views

import android.view.View
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener

internal class AntiShakeClickListener(private val block: (View) -> Unit) : OnAntiShakeClickListener {
    override fun onViewClick(v: View) {
        block(v)
    }
}
