/*
 * Adapts a plain click lambda to OnAntiShakeClickListener by forwarding each onViewClick to
 * clickAction.
 */
package com.rendazo.android.saas.collect.ui.views

import android.view.View
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener

class SingleAntiClickListener(
    private val clickAction: (View) -> Unit,

    ) : OnAntiShakeClickListener {

    override fun onViewClick(v: View) {
        clickAction(v)
    }
}
