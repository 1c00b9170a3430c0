/*
 * Receives a picked attachment and acts only when its key equals this field's dataKey. It then
 * hands the URI to CollectModuleView together with the field's scope, title view and adapter.
 */
package com.rendazo.android.saas.collect.ui.views

import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.rendazo.android.saas.collect.data.AttachmentsData
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.ui.adapter.AttachmentsGroupAdapter

/**
 * 附件选择回传：只处理本组件 dataKey 的文件，加入列表并上传。
 */
class AttachLiveDataHandler(
    private val data: CollectModuleContentData,
    private val collectModuleView: CollectModuleView,
    private val scope: LifecycleCoroutineScope,
    private val tvTitle: TextView,
    private val adapter: AttachmentsGroupAdapter
) : (AttachmentsData) -> Unit {

    override fun invoke(attachments: AttachmentsData) {
        // Every attachment field observes the same live data; the key says whose pick it is.
        if (attachments.key != data.dataKey) return
        // A pick without a URI is dropped before the list is touched.
        val uri = attachments.uri ?: return
        // A new AttachUpLoadListener is built for every pick, tied to the same scope and adapter.
        collectModuleView.onSelectAttachments(uri, scope, data, tvTitle, adapter, AttachUpLoadListener(scope, adapter))
    }
}
