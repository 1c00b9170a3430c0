/*
 * Wraps a HomeMapFragment as a function of one nullable ShopTemplateData, so a shop template
 * request can report success to the fragment.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.common.data.ShopTemplateData

internal class ShopTemplateLoadedCallback(private val fragment: HomeMapFragment):
    Function1<ShopTemplateData?, Unit> {

    /**
     * Dismisses the dialog, then binds the template data, which may be null.
     */
    override fun invoke(data: ShopTemplateData?) {
        fragment.dismissLoadingDialog()
        fragment.onBindTemplateData(data)
    }

}
