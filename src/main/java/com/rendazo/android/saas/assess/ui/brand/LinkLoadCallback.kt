/*
 * Finishes a successful link request: the loading dialog is dismissed before the possibly null
 * link is handed to showLink.
 */
package com.rendazo.android.saas.assess.ui.brand

import com.rendazo.android.saas.base.entities.Link

class LinkLoadCallback(private val activity: BrandAnalysisActivity) : (Link?) -> Unit {

    fun onLinkLoaded(link: Link?) {
        activity.dismissLoadingDialog()
        activity.showLink(link)
    }

    override fun invoke(link: Link?) {
        onLinkLoaded(link)
    }

}
