/*
 * Handles a click on a row of one form field's attachment list. File rows are ignored. On the add
 * row it asks for storage permission on the top activity and, once granted, launches the
 * CollectActivity attach picker with this field's dataKey.
 */
package com.rendazo.android.saas.collect.ui.views

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.collect.data.AttachmentsUpLoadData
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.ui.adapter.AttachmentsGroupAdapter
import com.rendazo.android.saas.collect.ui.collect.CollectActivity

/**
 * 附件组件点击：点中"添加"行时，取得存储权限后打开系统文件选择，
 * 选中的文件以本组件的 dataKey 回到 CollectActivity.attachLauncher。
 */
class AttachItemClickHandler(
    private val adapter: AttachmentsGroupAdapter,
    private val collectModuleView: CollectModuleView,
    private val data: CollectModuleContentData
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    /**
     * position is looked up in adapter.data of the handler's own adapter, not in quickAdapter, so
     * the handler must be set on that same adapter for the row to match.
     */
    override fun invoke(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // File rows have no click action; only the add row opens the picker.
        if (adapter.data[position].itemType != AttachmentsUpLoadData.CONTRACT_FILE_ADD) return
        // A denied permission does nothing. collectModuleView's context must be a CollectActivity,
        // or the cast throws.
        PermissionHelper.showDialogRedWriteStorage(ActivityUtils.getTopActivity()) { granted ->
            if (granted) {
                (collectModuleView.context as CollectActivity).attachLauncher.launch(data.dataKey)
            }
        }
    }
}
