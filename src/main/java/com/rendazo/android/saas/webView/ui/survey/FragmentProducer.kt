/*
 * Supplies the same fragment instance, given at construction, on every call.
 */
package com.rendazo.android.saas.webView.ui.survey

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
