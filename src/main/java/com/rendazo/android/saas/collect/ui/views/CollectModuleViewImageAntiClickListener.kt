/*
 * Turns a lambda into an OnAntiShakeClickListener that hands each onViewClick view directly to the
 * action.
 */
package com.rendazo.android.saas.collect.ui.views

import android.view.View
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener

class CollectModuleViewImageAntiClickListener(private val action: (view: View) -> Unit) : OnAntiShakeClickListener {
    override fun onViewClick(v: View) {
        action.invoke(v)
    }
}
