/*
 * Carries one nullable qrStatus string, so callers must handle null.
 */
package com.rendazo.android.saas.scan.data

data class ScanConfirmData(
    val qrStatus: String?
)
