/*
 * Maps fully qualified screen class names to fixed menu and page code pairs for page tracking; a
 * null, empty or unlisted name yields null.
 */
package com.rendazo.android.saas.base.utils

object BasePageTracker {

    fun getPageDataByPageName(pageName: String?): PageData? {
        if (pageName.isNullOrEmpty()) {
            return null
        }
        // Matching is exact and case-sensitive on the whole name, so renaming or moving a listed
        // class makes its lookup return null without error.
        return when (pageName) {
                "com.rendazo.android.saas.collect.ui.collect.CollectActivity" -> PageData(menuId = "D_GG", pageId = "S_CJ")
                "com.rendazo.android.saas.collect.ui.map.MapActivity" -> PageData(menuId = "D_GG", pageId = "S_DTXD")
                "com.rendazo.android.saas.business.ui.search.BusinessSearchActivity" -> PageData(menuId = "D_GG", pageId = "S_DXSS")
                "com.rendazo.android.saas.home.ui.main.HomeMapFragment" -> PageData(menuId = "D_KD", pageId = "S_KD")
                "com.rendazo.android.saas.business.ui.BusinessFragment" -> PageData(menuId = "D_YW", pageId = "S_YW")
                "com.rendazo.android.saas.workbench.ui.WorkBenchFragment" -> PageData(menuId = "D_SY", pageId = "S_SY")
                "com.rendazo.android.saas.me.ui.HomeFragment" -> PageData(menuId = "D_WD", pageId = "S_WD")
                else -> null
            }
    }


    /**
     * Both codes are nullable, though every mapped entry sets both.
     */
    data class PageData(val menuId: String?, val pageId: String?)

}
