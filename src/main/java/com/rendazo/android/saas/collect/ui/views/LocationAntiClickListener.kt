/*
 * Adapts a lambda to OnAntiShakeClickListener, handing each onViewClick call straight to the given
 * block.
 */
package com.rendazo.android.saas.collect.ui.views

import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener

class LocationAntiClickListener(
    private val block: (android.view.View) -> Unit
) : OnAntiShakeClickListener {
    override fun onViewClick(v: android.view.View) {
        block(v)
    }
}
