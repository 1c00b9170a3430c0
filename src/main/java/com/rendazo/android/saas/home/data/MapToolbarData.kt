/*
 * Groups a map toolbar's button list with separate shop-evaluation and navigation buttons.
 */
package com.rendazo.android.saas.home.data

data class MapToolbarData(
    val buttonList: List<Button>,
    val shopEvaluation: Button,
    val mapNavigationButton: Button
)
