/*
 * Returns the path to upload: a Luban-compressed copy for image files, otherwise the original
 * path.
 */
package com.rendazo.android.saas.collect.ui.views

import com.rendazo.android.saas.base.data.ContractFileTypes
import top.zibin.luban.Luban

//压缩图片
suspend fun compressPicture(fileTypes: Int?, collectModuleView : CollectModuleView, filepath: String) : String {
        return if (fileTypes == ContractFileTypes.IMAGE_TYPE.fileType) {
                // A thrown exception or an empty result both fall back to the original path.
                val mCompressList = runCatching { Luban.with(collectModuleView.context).load(filepath).get() }.getOrNull().orEmpty()
                if (mCompressList.isNotEmpty()) {mCompressList[0].absolutePath} else {filepath}
        } else {filepath}
}
