/*
 * Wraps a mutable list of ScreenModuleEntity widgets; as a plain class, equality is by identity.
 */
package com.rendazo.android.saas.common.data

class ScreenData(
    val screeningWidgetList: MutableList<ScreenModuleEntity>
) {
}
