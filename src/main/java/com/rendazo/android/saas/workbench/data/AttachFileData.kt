/*
 * Describes one attached file; every field except fileType is nullable.
 */
package com.rendazo.android.saas.workbench.data

data class AttachFileData(
    val fileUrl: String?,
    val fileName: String?,
    val fileType: Int,
    val fileCreateTime: String?
)
