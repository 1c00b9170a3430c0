/*
 * Implements TabLayout.OnTabSelectedListener with nothing to react to. The nullable tab parameters
 * are never read, so a null tab changes nothing.
 */
package com.rendazo.android.saas.home.ui.main

import com.google.android.material.tabs.TabLayout

/**
 * All three tab callbacks are empty, so selecting, unselecting or reselecting a tab triggers
 * nothing.
 */
class NoOpTabSelectedListener: TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
