/*
 * Supplies the adapter for search results: every invoke call builds and returns a new
 * BusinessSearchAdapter.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.data.BusinessSearchAdapter

internal object SearchResultSearchAdapterInitializer : Function0<BusinessSearchAdapter> {
    override fun invoke(): BusinessSearchAdapter {
        return BusinessSearchAdapter()
    }
}
