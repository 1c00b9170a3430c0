/*
 * Wraps a lambda as an OnAntiShakeClickListener; each onViewClick call passes the clicked view to
 * it.
 */
package com.rendazo.android.saas.collect.ui.views

import android.view.View
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener

class VideoGroupClickListener(
    private val action:(View)->Unit
) : OnAntiShakeClickListener {
    override fun onViewClick(v: View) {
        action.invoke(v)
    }

}
