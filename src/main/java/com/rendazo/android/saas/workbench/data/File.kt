/*
 * Immutable record of one file entry; equality and copy cover all eight fields.
 */
package com.rendazo.android.saas.workbench.data

data class File(
    val deleteStatus: Int,
    val dynamicId: Int,
    val fileIndex: Int,
    val fileType: Int,
    val fileUrl: String,
    val gmtCreate: String,
    val gmtModified: String,
    val id: Int
)
