/*
 * Passes loaded electronic data, which may be null, straight to the fragment's polygon binding.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.home.data.ElectronicData

class ElectronicDataLoadedCallback(private val fragment: HomeMapFragment) : Function1<ElectronicData?, Unit> {
    override fun invoke(data: ElectronicData?) {
        fragment.onBindPolygonData(data)
    }
}
