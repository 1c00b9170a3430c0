/*
 * Carries one nullable status string, so callers must handle null.
 */
package com.rendazo.android.saas.scan.data

data class ScanCodeData(
    val status: String?
)
