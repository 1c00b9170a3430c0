/*
 * Returns the same wrapped Fragment on every invocation, as a zero-argument function.
 */
package com.rendazo.android.saas.workbench.ui

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
