/*
 * On success, closes the loading dialog and refreshes the surplus benefit display, without reading
 * the returned data.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.base.data.EquityNumberData

class EquityNumberLoadedCallback(
    private val fragment: HomeMapFragment
) : Function1<EquityNumberData?, Unit> {

    override fun invoke(data: EquityNumberData?) {
        fragment.dismissLoadingDialog()
        fragment.onBindSurplusBenefit()
    }
}
