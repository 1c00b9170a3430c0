/*
 * Holds the screening widget modules as a single non-null list.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.common.data.ScreenModuleEntity

class ScreenData(
    val screeningWidgetList: List<ScreenModuleEntity>
)
