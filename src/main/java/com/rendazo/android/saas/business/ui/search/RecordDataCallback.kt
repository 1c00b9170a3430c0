/*
 * On a successful record request, this closes the fragment's loading dialog and passes the data,
 * which may be null, to refreshReportItem.
 */
package com.rendazo.android.saas.business.ui.search

import com.rendazo.android.saas.business.data.RecordData

internal class RecordDataCallback(private val fragment: SearchResultFragment) : Function1<RecordData?, Unit> {

    override fun invoke(data: RecordData?) {
        fragment.dismissLoadingDialog()
        fragment.refreshReportItem(data)
    }
}
