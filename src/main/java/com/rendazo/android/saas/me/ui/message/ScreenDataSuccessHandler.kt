/*
 * Handles loaded screen data by hiding the loading dialog, then passing the data, which may be
 * null, to the activity to render.
 */
package com.rendazo.android.saas.me.ui.message

import com.rendazo.android.saas.common.data.ScreenData

internal class ScreenDataSuccessHandler(
    private val activity: MyMessageActivity
) : Function1<ScreenData?, Unit> {

    override fun invoke(data: ScreenData?) {
        activity.dismissLoadingDialog()
        activity.renderScreenData(data)
    }
}
