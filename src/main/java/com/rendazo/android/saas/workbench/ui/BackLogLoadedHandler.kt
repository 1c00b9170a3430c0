/*
 * On a successful backlog load, hides the loading page first and then passes the entity, which may
 * be null, to the fragment for binding.
 */
package com.rendazo.android.saas.workbench.ui

import com.rendazo.android.saas.workbench.data.BackLogEntity

private class BackLogLoadedHandler(
    private val fragment: WorkBenchFragment
) : Function1<BackLogEntity?, Unit> {
    override fun invoke(entity: BackLogEntity?) {
        fragment.showLoadingPage(false)
        fragment.onBindBackLogData(entity)
    }
}
