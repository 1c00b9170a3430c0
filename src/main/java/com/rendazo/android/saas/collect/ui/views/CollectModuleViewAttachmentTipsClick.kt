/*
 * Serves as a plain (View) -> Unit click callback that opens the tips link through LinkUtils,
 * using the activity ActivityUtils reports as topmost rather than the clicked view's context.
 */
package com.rendazo.android.saas.collect.ui.views

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.collect.data.CollectModuleTipsData

internal class CollectModuleViewAttachmentTipsClick(private val tips: CollectModuleTipsData) : (View) -> Unit {

    override fun invoke(view: View) {
        openTipsLink(view)
    }

    private fun openTipsLink(view: View) {
        LinkUtils.go(ActivityUtils.getTopActivity(), tips.link)
    }
}
