/*
 * Holds the editable list of contract files. One provider draws the "add file" item and the other
 * draws selected files, and the item type returned for each position picks which provider binds
 * it. The list is capped at maxFileCount entries, and the add item counts toward that cap.
 */
package com.rendazo.android.saas.business.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rendazo.android.saas.business.data.ContractFileMultiItemData
import com.rendazo.android.saas.business.utils.UpLoadFileUtils

class ContractCompileAdapter(private val maxFileCount:Int) :
    BaseProviderMultiAdapter<ContractFileMultiItemData>() {

    init {
        addItemProvider(AddFileItemProvider())
        addItemProvider(SelectFileItemProvider())
    }

    //添加数据
    fun addMultiData(multiData: ContractFileMultiItemData) {
        // Inserts before the last item, so the list must not be empty. With a cap of 3, [file,
        // file, add] becomes [file, file, new, add], and size 4 then drops the trailing add item.
        addData(data.size - 1, multiData)
        if (data.size > maxFileCount) {
            removeAt(data.size - 1)
        }
        notifyDataSetChanged()
    }

    override fun getItemType(data: List<ContractFileMultiItemData>, position: Int): Int {
        return data[position].itemType
    }

    fun removeAtData(position: Int) {
        data[position].taskID?.let { UpLoadFileUtils.cancelTaskById(it) }
        removeAt(position)
        // Falling to one below the cap brings the add item back unless one already exists. The
        // return inside forEach leaves removeAtData itself, so notifyDataSetChanged is skipped on
        // that path.
        if (data.size == maxFileCount - 1) {
            // an "add file" item is already present: nothing more to do
            this.data.forEach { contractFileMultiItemData ->
                if (contractFileMultiItemData.type == 1)
                {
                    return
                }
            }
            addData(ContractFileMultiItemData(type = 1))
        }
        notifyDataSetChanged()
    }

    /**
     * The upload callbacks report success with the resulting url, failure, or progress, each
     * together with the related item, which may be null.
     */
    interface onUpLoadFileListener {
        fun onSuccess(data: ContractFileMultiItemData?, url: String)
        fun onFailure(data: ContractFileMultiItemData?)
        fun onProgress(data: ContractFileMultiItemData?, progress: Int)
    }
}
