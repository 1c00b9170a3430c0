/*
 * Success callback for loading the clue edit page: the loading page is removed and the page data
 * passed unchanged to the activity's binder.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.data.CollectPageData

internal class EditCluePageSuccess(
    private val activity: CollectActivity
) : (CollectPageData?) -> Unit {
    /**
     * The loading page is hidden before binding, even when pageData is null.
     */
    override fun invoke(pageData: CollectPageData?) {
        activity.showLoadingPage(false)
        activity.bindPageData(pageData)
    }
}
