/*
 * Runs image compression and then adds the upload item, in that order. Compression runs off the
 * main thread, and the item is built only after compression has updated the shared path holder or
 * left it unchanged.
 */
package com.rendazo.android.saas.common.ui.module.approve

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

class ApproveTextImageCompressAndAddCoroutine(
    private val activity: ApproveTextImageActivity,
    private val filePath: String,
    private val compressFileAddress: Ref.ObjectRef<String>
) {
    suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
        // Adds the IO dispatcher to the activity's lifecycle scope context, so the blocking
        // compression runs on the IO pool.
        withContext(activity.lifecycleScope.coroutineContext + Dispatchers.IO) {
            ApproveTextImageCompressCoroutine(activity, filePath, compressFileAddress).invokeSuspend()
        }

        // Switches to the main thread because the next step changes the list adapter.
        withContext(Dispatchers.Main) {
            ApproveTextImageAddItemCoroutine(compressFileAddress, activity).invokeSuspend()
        }
    }
}
