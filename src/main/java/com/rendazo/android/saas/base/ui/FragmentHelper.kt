/*
 * Switches a set of fragments inside one container. Each fragment is added on its first selection.
 * After that, the previous fragment is hidden and the chosen one is shown, and lastFragment
 * remembers the current one.
 */
package com.rendazo.android.saas.base.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentHelper(val mContainId: Int, val mFragmentManager: FragmentManager) {

    var lastFragment: Fragment? = null

    /**
     * Must be assigned before clear or onClickTab is called. The index passed to onClickTab is a
     * position in this list.
     */
    lateinit var mFragments: List<Fragment>

    fun clear() {
        val ft = mFragmentManager.beginTransaction()
        mFragments.forEach {
            it.let { ft.remove(it) }
        }
        ft.commitAllowingStateLoss()
    }

    fun onClickTab(index: Int, params: String? = null) {
        val fragment = mFragments[index]

        // Reselecting the current tab commits nothing.
        if (lastFragment == fragment) {
            return
        }

        val fragmentTransaction = mFragmentManager.beginTransaction()

        if (!fragment.isAdded) {
            // Arguments are set only on the fragment's first add, under the key poiSelectData, and
            // later clicks ignore params.
            if(!params.isNullOrEmpty()){
                val bundle = Bundle()
                bundle.putString("poiSelectData",params)
                fragment.arguments = bundle
            }
            fragmentTransaction.add(mContainId, fragment)
        }

        if (lastFragment != null && lastFragment != fragment) {
            fragmentTransaction.hide(lastFragment!!)
        }
        fragmentTransaction.show(fragment)

        fragmentTransaction.commitAllowingStateLoss()

        lastFragment = fragment
    }
}
