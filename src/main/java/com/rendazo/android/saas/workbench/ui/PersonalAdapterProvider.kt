package com.rendazo.android.saas.workbench.ui

import com.rendazo.android.saas.workbench.ui.adapter.PersonalAdapter

private object PersonalAdapterProvider : Function0<PersonalAdapter> {
    /**
     * Creates a new adapter on every call.
     */
    override fun invoke() = PersonalAdapter()
}
