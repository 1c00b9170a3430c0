/*
 * Suspending extension that hands draft saving for one module view to that view and returns its
 * SaveCollectResult unchanged.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.data.SaveCollectResult
import com.rendazo.android.saas.collect.ui.views.CollectModuleView

internal suspend fun CollectActivity.saveDraftsOfModule(collectModuleView: CollectModuleView): SaveCollectResult {
    return collectModuleView.saveDrafts()
}
