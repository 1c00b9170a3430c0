/*
 * Backs a multi-type list of attachment entries in which a single TYPE_DEFAULT item is kept at the
 * end while the count of other items is below fileMaxCount. The add and remove wrappers change the
 * data and then call adjustDefaultItem, which appends, moves or removes that item and refreshes
 * the whole list. Separate item providers render the default and media rows.
 */
package com.rendazo.android.saas.common.ui.adapter

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rendazo.android.saas.common.data.ApproveEntity
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.UploadFileType

class ApproveFileAdapter(mContext: Context, fileMaxCount: Int) :
    BaseProviderMultiAdapter<ApproveEntity>() {
    /**
     * The default of 9 is overwritten in init by the constructor argument.
     */
    private var fileMaxCount: Int = 9
    override fun getItemType(data: List<ApproveEntity>, position: Int): Int {
        return data[position].itemType
    }

    /**
     * With fileMaxCount 3, [a, b, default] plus c becomes [a, b, default, c]. Three non-default
     * items with a default present removes it, giving [a, b, c]. Removing one then leaves 2 < 3
     * with no default, so one is appended.
     */
    private fun adjustDefaultItem() {
        val imgFileNum = data.count { it.itemType != UploadFileType.TYPE_DEFAULT.value }
        val isHasDefault = data.any { it.itemType == UploadFileType.TYPE_DEFAULT.value }
        when {
            imgFileNum >= fileMaxCount && isHasDefault -> {
                data.removeAt(data.indexOfFirst { it.itemType == UploadFileType.TYPE_DEFAULT.value })
            }

            imgFileNum < fileMaxCount && !isHasDefault -> {
                data.add(
                    ApproveEntity(
                        ApproveListItemData(itemType = UploadFileType.TYPE_DEFAULT.value)
                    )
                )

            }
            
            // The existing default is removed and re-appended so it moves behind an entry just
            // appended by addData.
            imgFileNum < fileMaxCount && isHasDefault -> {
                data.removeAt(data.indexOfFirst { it.itemType == UploadFileType.TYPE_DEFAULT.value })
                data.add(
                    ApproveEntity(
                        ApproveListItemData(itemType = UploadFileType.TYPE_DEFAULT.value)
                    )
                )
            }
        }
        val DefaultImgFileIsSurplus = data.any { it.itemType == UploadFileType.TYPE_DEFAULT.value }
        LogUtils.d("图片Num = ${imgFileNum} \n 是否有默认图 $DefaultImgFileIsSurplus")
        notifyDataSetChanged()
    }

    /**
     * The new limit only takes effect at the next add or remove, since adjustDefaultItem is not
     * called here.
     */
    fun setFileMaxCount(fileMaxCount: Int) {
        this.fileMaxCount = fileMaxCount
    }

    fun addMultiData(entity: ApproveEntity) {
        //保证添加的图片在默认照片前面
        addData(entity)
        adjustDefaultItem()
    }

    fun removeMultiData(position: Int) {
        removeAt(position)
        adjustDefaultItem()
    }

    init {
        this.fileMaxCount = fileMaxCount
        // 你可以在此方法内部使用 addItemProvider ，而不是在你创建 adapter 的时候进行添加
        addItemProvider(DefaultItemProvider())
        addItemProvider(MediaItemProvider(mContext))
    }
}
