/*
 * Suspending extension that hands submission of one module view to that view and returns its
 * CollectResult as is.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.collect.data.CollectResult
import com.rendazo.android.saas.collect.ui.views.CollectModuleView

internal suspend fun CollectActivity.submitCollectModule(collectModuleView: CollectModuleView): CollectResult {
    return collectModuleView.submit()
}
