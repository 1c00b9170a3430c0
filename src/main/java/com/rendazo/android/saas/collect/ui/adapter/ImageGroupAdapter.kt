/*
 * Manages a capped grid of images or videos picked for upload, in which a shared placeholder item
 * stands for the add button while the grid has room. addImage fills toward the limit and drops the
 * placeholder once full, while the delete button removes an item, cancels its upload task and
 * brings the placeholder back at the front. getAllData, getRealData, getRealCount and
 * getLimitCount read the list with the placeholder left out. Each bind picks the image source from
 * realPath and shows the uploading or failed overlay from the item's upload status.
 */
package com.rendazo.android.saas.collect.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.saas.base.ui.views.ProgressView
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData
import com.rendazo.android.saas.collect.utils.Constants
import com.rendazo.android.saas.collect.utils.UpLoadImageVideoUtils
import me.rosuh.filepicker.utils.dp

class ImageGroupAdapter(
    limit: Int? = DEFAULT_LIMIT,
    private val showPlayIcon: Boolean = false
) : BaseQuickAdapter<ImageVideoUpLoadData, BaseViewHolder>(R.layout.collect_rv_layout_image_group) {

    /**
     * A null limit from the caller also falls back to DEFAULT_LIMIT.
     */
    private var limit = limit ?: DEFAULT_LIMIT

    companion object {
        const val DEFAULT_LIMIT = 4
        /**
         * A single shared instance marked by realPath "default"; the contains and remove calls
         * elsewhere look for this object.
         */
        private val defaultItem = ImageVideoUpLoadData().apply {
            this.realPath = "default"
        }
        val DEFAULT: ImageVideoUpLoadData
            get() = defaultItem
    }

    fun addImage(images: List<ImageVideoUpLoadData>) {
        var add = false
        for (image in images) {
            // Once the list is full, the remaining images are dropped if there is no placeholder;
            // if there is one, one more image is added, the loop ends and the placeholder is
            // removed below, so the size ends at the limit. Example: limit 4, data [placeholder,
            // a, b], adding [c, d, e] gives [a, b, c, d] and e is dropped.
            if (data.size == limit) {
                if (!data.contains(defaultItem)) {
                    return
                }
                add = true
            }
            data.add(image)
            if (add) {
                break
            }
        }
        if (add) {
            data.remove(defaultItem)
        }
        notifyDataSetChanged()
    }

    fun getAllData(): List<ImageVideoUpLoadData> {
        val temp = mutableListOf<ImageVideoUpLoadData>().apply { addAll(data) }
        if (temp.contains(defaultItem)){
            temp.remove(defaultItem)
        }
        return mutableListOf<ImageVideoUpLoadData>().let{ collection ->
            collection.addAll(temp)
            collection
        }
    }

    fun getLimitCount(): Int{
        val allCount = getAllData().size
        val realCount = getRealData().size
        return if (allCount != realCount){
            // Items without a LocalMedia count against the limit: limit 4 with 3 items, of which 2
            // have a LocalMedia, returns 4 - (3 - 2) = 3.
            limit - (allCount - realCount)
        }else limit
    }

    fun getRealCount()= if (!data.contains(defaultItem)){
        data.size
    } else data.size-1

    /**
     * Items whose localMedia is null are skipped, so this list can be shorter than getAllData.
     */
    fun getRealData(): List<LocalMedia> {
        val temp = mutableListOf<ImageVideoUpLoadData>().apply {addAll(data) }
        if (temp.contains(defaultItem)){
            temp.remove(defaultItem)
        }
        return mutableListOf<LocalMedia>().let{ collection ->
            temp.forEach {
                it.localMedia?.let { localMedia ->
                    collection.add(localMedia)
                }
            }
            collection
        }
    }

    override fun convert(holder: BaseViewHolder, item: ImageVideoUpLoadData) {
        if (item.realPath == "default"){
            holder.setGone(R.id.iv_play,true)
        }else{
            holder.setGone(R.id.iv_play,!showPlayIcon)
        }

        // Clearing first keeps a recycled view from showing the previous item's picture while the
        // new one loads.
        holder.getView<ImageView>(R.id.iv_image).setImageDrawable(null)
        when {
            item.realPath == "default" -> {
                holder.getView<ImageView>(R.id.iv_image).let {
                    ImageLoadUtils.loadImageRes(
                        it.context,
                        com.rendazo.android.saas.base.R.drawable.lib_base_multi_upload_ic,
                        it
                    )
                }
            }
            // Items marked NetImage load from path; every other non-placeholder item loads from
            // realPath itself.
            item.realPath == "NetImage" -> {
                holder.getView<ImageView>(R.id.iv_image).let {
                    ImageLoadUtils.loadImage(
                        it.context, item.path,
                        com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon, 4.dp, it
                    )
                }
            }
            else -> {
                holder.getView<ImageView>(R.id.iv_image).let {
                    ImageLoadUtils.loadImage(
                        it.context, item.realPath,
                        com.rendazo.android.saas.base.R.drawable.lib_base_list_100_placeholder_icon, 4.dp, it
                    )
                }
            }
        }
        holder.setVisible(R.id.iv_delete, item != defaultItem)
        holder.getView<View>(R.id.iv_delete).setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                // The position is read at tap time, before the removal, and the same value is
                // passed to the delete listener.
                val position = holder.adapterPosition
                val taskId = data[position].taskID
                taskId?.let { id ->
                    UpLoadImageVideoUtils.cancelTaskById(id)
                }
                data.removeAt(holder.adapterPosition)
                // The placeholder returns at index 0 whenever the list lacks it and is below the
                // limit.
                if (!data.contains(DEFAULT) && data.size < limit) {
                    data.add(0, DEFAULT)
                }
                notifyDataSetChanged()
                deleteListener?.onDelete(position)
            }
        })
        // Overlays follow the item's upload status, while the placeholder always hides both.
        if (item.realPath != "default") {
            when (item.upLoadStatus) {
                Constants.CollUpLoadFileStatus.UPLOADING.status -> {
                    holder.setVisible(R.id.cl_uploading, true)
                    holder.setGone(R.id.cl_upload_fail, true)
                    item.upLoadProgress?.let {
                        holder.getView<ProgressView>(R.id.progress_bar).progress = it.toFloat()
                    }
                }
                Constants.CollUpLoadFileStatus.UPLOAD_SUCCESS.status -> {
                    holder.setGone(R.id.cl_uploading, true)
                    holder.setGone(R.id.cl_upload_fail, true)
                }
                Constants.CollUpLoadFileStatus.UPLOAD_FAIL.status -> {
                    holder.setGone(R.id.cl_uploading, true)
                    holder.setVisible(R.id.cl_upload_fail, true)
                }
            }
        }else{
            holder.setGone(R.id.cl_uploading, true)
            holder.setGone(R.id.cl_upload_fail, true)
        }
    }

    private var deleteListener: OnDeleteListener? = null
    fun setOnDeleteListener(listener: OnDeleteListener?) {
        deleteListener = listener
    }

    interface OnDeleteListener {
        fun onDelete(position: Int)
    }

    /**
     * Callbacks for an upload's success with a path, its integer progress and its failure, each
     * given the item concerned.
     */
    interface onUpLoadFileListener {
        fun onSuccess(data: ImageVideoUpLoadData?,path: String)
        fun onProgress(data: ImageVideoUpLoadData?,progress:Int)
        fun onFailure(data: ImageVideoUpLoadData?)
    }

    // the same values under the property names some callers use
    @get:JvmName("realCountValue") val realCount get() = getRealCount()
    @get:JvmName("realDataValue") val realData get() = getRealData()
    @get:JvmName("limitCountValue") val limitCount get() = getLimitCount()
    @get:JvmName("allDataValue") val allData get() = getAllData()
}
