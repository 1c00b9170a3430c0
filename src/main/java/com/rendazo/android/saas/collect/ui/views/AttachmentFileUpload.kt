/*
 * Compresses a picked attachment off the main thread, then adds it to the attachment list on the
 * main thread. The path is passed as a Ref.ObjectRef, so the compressed path replaces the caller's
 * value and addAttachment reads that new path.
 */
package com.rendazo.android.saas.collect.ui.views

import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope

import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.ui.adapter.AttachmentsGroupAdapter

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CollectModuleView.attachmentFileUpload(
    scope: LifecycleCoroutineScope,
    mFileTypes: Int?,
    view: CollectModuleView,
    filepath: Ref.ObjectRef<String>,
    mFileName: Ref.ObjectRef<String>,
    mFileSize: Double,
    listener: AttachmentsGroupAdapter.onUpLoadFileListener,
    attachGroupAdapter: AttachmentsGroupAdapter,
    titleView: TextView,
    data: CollectModuleContentData
) {
    withContext(scope.coroutineContext + Dispatchers.IO) {
        // compressPicture's result overwrites the shared path, so addAttachment below must run
        // after this block to get the compressed file.
        filepath.element = compressPicture(mFileTypes, view, filepath.element)
    }
    // Back on Main because addAttachment is handed the adapter and the title TextView.
    withContext(Dispatchers.Main) {
        addAttachment(
            mFileName.element,
            filepath.element,
            mFileSize,
            mFileTypes,
            listener,
            attachGroupAdapter,
            scope,
            titleView,
            view,
            data
        )
    }
}
