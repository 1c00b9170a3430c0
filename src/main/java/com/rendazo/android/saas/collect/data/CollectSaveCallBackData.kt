/*
 * Carries three nullable Int fields with no defaults, so callers must pass each one, possibly
 * null.
 */
package com.rendazo.android.saas.collect.data

data class CollectSaveCallBackData(
    val businessId: Int?,
    val businessType: Int?,
    val triggerAuditFlow: Int?
)
