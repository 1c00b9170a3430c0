/*
 * Declares a routed store-list screen that adds nothing to OwnShopActivity.
 */
package com.rendazo.android.saas.business.ui.shop

import com.xiaojinzi.component.anno.RouterAnno

/**
 * Makes the screen reachable through the router path SHOP_MANAGER_PAGE.
 */
@RouterAnno(
    path = "SHOP_MANAGER_PAGE",
)
/**
 * Store list of one stage (an APP_store_ menu whose stageType is not 10). It works as the all-stores
 * list does, with the menu's stageType sent as status, its own filters and sort cached under that
 * stage, and search and "+" from the menu's buttons.
 */
class ShopListActivity : OwnShopActivity()
