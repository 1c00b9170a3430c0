/*
 * Adapts a lambda to OnAntiShakeClickListener, passing every onViewClick call and its view
 * straight to that lambda.
 */
package com.rendazo.android.saas.collect.ui.collect

import android.view.View
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener

private class SaveDraftClickListener(
    private val action: (View) -> Unit
) : OnAntiShakeClickListener {
    override fun onViewClick(v: View) = action(v)
}
