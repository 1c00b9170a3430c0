/*
 * Success callback for loading the alliance edit page, declared as Function1 so it fits a
 * one-argument lambda slot; it hands data to the activity's binder.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.data.CollectPageData

internal class EditAlliancePageSuccess(
    private val activity: CollectActivity
) : Function1<CollectPageData?, Unit> {
    override fun invoke(data: CollectPageData?) {
        activity.showLoadingPage(false)
        // The loading page is hidden first; data may be null and is passed through unchecked.
        activity.bindPageData(data)
    }
}
