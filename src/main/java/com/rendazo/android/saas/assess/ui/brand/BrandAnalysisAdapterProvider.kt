/*
 * Builds a new BrandAnalysisAdapter on every invocation, serving as a factory function.
 */
package com.rendazo.android.saas.assess.ui.brand

import com.rendazo.android.saas.assess.ui.adapter.BrandAnalysisAdapter

object BrandAnalysisAdapterProvider : Function0<BrandAnalysisAdapter> {
    override fun invoke(): BrandAnalysisAdapter = BrandAnalysisAdapter()
}
