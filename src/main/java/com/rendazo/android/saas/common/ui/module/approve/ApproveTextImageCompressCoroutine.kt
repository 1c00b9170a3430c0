/*
 * Compresses the image at filePath with Luban, blocking until it finishes, and writes the first
 * output file's absolute path into the shared holder.
 */
package com.rendazo.android.saas.common.ui.module.approve

import kotlin.jvm.internal.Ref

import top.zibin.luban.Luban

class ApproveTextImageCompressCoroutine(
    private val activity: ApproveTextImageActivity,
    private val filePath: String,
    private val compressFileAddress: Ref.ObjectRef<String>
) {
    fun invokeSuspend() {
        // If Luban throws or returns an empty list, the holder keeps its earlier value, which the
        // caller sets to the original path.
        val mutableList = try {
            Luban.with(activity)
                .load(filePath)
                .get()
        } catch (e: Exception) {
            return
        }
        if (mutableList.isNotEmpty()) {
            compressFileAddress.element = mutableList[0].absolutePath
        }
    }
}
