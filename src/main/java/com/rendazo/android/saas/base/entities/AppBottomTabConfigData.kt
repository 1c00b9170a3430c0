/*
 * Describes one bottom tab by its normal and selected icons, a label and a type string; TabType
 * holds the "home" and "me" strings.
 */
package com.rendazo.android.saas.base.entities

import android.graphics.drawable.Drawable

data class AppBottomTabConfigData(
    val icon: Drawable?,
    val selectIcon: Drawable?,
    val name: String?,
    val type: String?
) {

    enum class TabType(val type: String) {
        Home(
            "home"
        ),
        Me(
            "me"
        )
    }
}
