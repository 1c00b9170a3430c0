/*
 * Stores a non-null message payload in ConfigManager and sets the app badge to its unread count,
 * or to zero when the count is absent. The fragment's title count is refreshed even when the data
 * is null.
 */
package com.rendazo.android.saas.workbench.ui

import com.rendazo.android.saas.base.data.MeMessageData
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.utils.BadgeUtils

internal class MessageLoadedHandler(
    private val fragment: WorkBenchFragment
) : Function1<MeMessageData?, Unit> {
    override fun invoke(data: MeMessageData?) {
        if (data != null) {
            ConfigManager.mMessageData = data
            BadgeUtils.setBadgeNum(fragment.requireContext(), data.unreadCount ?: 0)
        }
        fragment.doUpDataTitleCount()
    }
}
