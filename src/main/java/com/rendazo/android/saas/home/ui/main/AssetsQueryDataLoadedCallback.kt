/*
 * Wraps a HomeMapFragment as a function of one nullable AssetsQueryData, so an assets query can
 * hand its result to the fragment's loading and binding methods.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.home.data.AssetsQueryData

internal class AssetsQueryDataLoadedCallback(private val fragment: HomeMapFragment):
    Function1<AssetsQueryData?, Unit> {

    /**
     * On success, hides both loading indicators before binding the data, which may be null.
     */
    override fun invoke(data: AssetsQueryData?) {
        fragment.showLoadingPage(false)
        fragment.dismissLoadingDialog()
        fragment.onBindQueryData(data)
    }

}
