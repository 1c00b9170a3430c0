/*
 * Wraps toolbar buttons in a map where each string key looks up one Button.
 */
package com.rendazo.android.saas.home.data

data class ToolBarData(
    val buttonList: Map<String, Button>
)
