/*
 * Handles a picked image path: a null path is ignored, and otherwise a coroutine in the activity's
 * lifecycle scope compresses the image and then adds it as an upload item.
 */
package com.rendazo.android.saas.common.ui.module.approve

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

class ApproveTextImageOneBtClickedLambda(
    private val activity: ApproveTextImageActivity
) : (String?) -> Unit {
    override fun invoke(filePath: String?) {
        if (filePath != null) {
            // Falls back to the original path when compression yields no file
            val compressFileAddress = Ref.ObjectRef<String>()
            compressFileAddress.element = filePath
            // lifecycleScope cancels this work when the activity is destroyed and by default
            // starts it on the main thread.
            activity.lifecycleScope.launch {
                ApproveTextImageCompressAndAddCoroutine(activity, filePath, compressFileAddress).invokeSuspend(this)
            }
        }
    }
}
