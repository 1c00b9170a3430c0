/*
 * Success handler for loading the shop edit page; onPageLoaded hides the loading page and binds
 * data.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.data.CollectPageData

class EditShopPageSuccess(private val activity: CollectActivity) {
    /**
     * Hides the loading page before binding; a null data is passed through unchecked.
     */
    fun onPageLoaded(data: CollectPageData?) {
        activity.showLoadingPage(false)
        activity.bindPageData(data)
    }
}
