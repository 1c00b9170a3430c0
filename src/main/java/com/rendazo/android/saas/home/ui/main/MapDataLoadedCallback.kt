/*
 * On a successful map data load, only hides the loading page and ignores the data.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.home.data.HomeMapData

class MapDataLoadedCallback(private val fragment: HomeMapFragment) : Function1<HomeMapData?, Unit> {
    override fun invoke(data: HomeMapData?) {
        fragment.showLoadingPage(false)
    }
}
