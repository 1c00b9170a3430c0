/*
 * On a tip click, hands the tip data's link to LinkUtils.go with the current top activity as
 * context.
 */
package com.rendazo.android.saas.collect.ui.views

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.collect.data.CollectModuleTipsData

class TipsClickAction (
    private val tipsData:CollectModuleTipsData
) {
    fun onTipsClick(view:View){
        LinkUtils.go(ActivityUtils.getTopActivity(),tipsData.link)
    }
}
