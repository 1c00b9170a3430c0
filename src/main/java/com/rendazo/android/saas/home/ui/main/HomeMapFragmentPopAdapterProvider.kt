/*
 * Supplies a new HomeMapPopAdapter each time it is invoked as a no-argument function.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.home.ui.adapter.HomeMapPopAdapter

internal object HomeMapFragmentPopAdapterProvider: Function0<HomeMapPopAdapter> {

    override fun invoke(): HomeMapPopAdapter = HomeMapPopAdapter()

}
