/*
 * Swallows failures of the electronic data load, so the fragment's polygon display is left as it
 * was.
 */
package com.rendazo.android.saas.home.ui.main

import com.rendazo.android.saas.home.data.ElectronicData

object ElectronicDataErrorCallback : Function4<ElectronicData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(data: ElectronicData?, code: Int?, message: String?, throwable: Throwable?) {
        // Errors are ignored here.
    }
}
