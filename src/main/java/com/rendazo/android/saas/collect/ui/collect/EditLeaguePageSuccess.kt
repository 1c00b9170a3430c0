/*
 * Success callback for loading the league edit page, declared as Function1 so it fits a
 * one-argument lambda slot.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.data.CollectPageData

internal class EditLeaguePageSuccess(
    private val activity: CollectActivity
) : Function1<CollectPageData?, Unit> {
    override fun invoke(data: CollectPageData?) {
        activity.showLoadingPage(false)
        // Hides the loading page, then hands over data, which may be null.
        activity.bindPageData(data)
    }
}
