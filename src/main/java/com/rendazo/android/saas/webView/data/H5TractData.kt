/*
 * Groups appId, actionName and triggerTime with menu, page, module, button and business fields,
 * all nullable.
 */
package com.rendazo.android.saas.webView.data

data class H5TractData(
    val appId: Int?,
    val actionName: String?,
    val triggerTime: Long?,
    val menuId: String?,
    val pageId: String?,
    val moduleId: String?,
    val buttonId: String?,
    val businessId: String?,
    val businessType: String?,
    val   businessParams: String?,
)
