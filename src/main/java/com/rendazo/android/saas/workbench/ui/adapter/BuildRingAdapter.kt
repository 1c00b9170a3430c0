/*
 * Binds each work-circle Record to a row. The row shows author, department, time, type and text,
 * the owning business object with its icon and link, an optional address, a comment count and a
 * delete button gated by permissions, plus nested lists for media, attachments and related
 * business. The permission list comes from outside through setAppMenuPermissionsDataItem, which
 * rebinds every row; convert reads it through hasPermission on each bind. Taps on the comment
 * count and the more button are registered as child clicks for the owning screen to handle, while
 * taps inside the nested lists are handled here by routing or by opening links.
 */
package com.rendazo.android.saas.workbench.ui.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.module.MenuPermissionsConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.base.utils.anti.setAntiClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.workbench.R
import com.rendazo.android.saas.workbench.data.AttachFileData
import com.rendazo.android.saas.workbench.data.DynamicBaseRespData
import com.rendazo.android.saas.workbench.data.DynamicRelationResp
import com.rendazo.android.saas.workbench.data.File
import com.rendazo.android.saas.workbench.data.FileType
import com.rendazo.android.saas.workbench.data.Record
import com.rendazo.android.saas.workbench.data.WorkEntityKt
import com.xiaojinzi.component.impl.Router
import me.rosuh.filepicker.utils.getDp
import com.rendazo.android.saas.base.R as BaseR

/**
 * 工作圈动态列表：发布人、动态内容、图片视频、附件、关联业务、地址，评论数与更多操作
 * （评论、删除按钮按工作圈子菜单权限显示）。LoadMoreModule 用于分页加载。
 */
class BuildRingAdapter(private val mContext: Context) :
    BaseQuickAdapter<Record, BaseViewHolder>(R.layout.work_item_build_ring_layout), LoadMoreModule {

    //工作圈子菜单权限
    private var permissionList: MutableList<AppMenuPermissionsDataItem> = mutableListOf()

    /**
     * Child clicks on these two views go to whatever item-child click listener the screen sets;
     * the adapter itself does not act on them.
     */
    init {
        addChildClickViewIds(R.id.comment_number_tv, R.id.extend_img)
    }

    /**
     * Keeps the caller's list itself rather than a copy. notifyDataSetChanged makes rows already
     * on screen re-check comment and delete visibility against the new permissions.
     */
    fun setAppMenuPermissionsDataItem(list: MutableList<AppMenuPermissionsDataItem>) {
        permissionList = list
        notifyDataSetChanged()
    }

    /**
     * Matches on code alone; an empty list hides every permission-gated view.
     */
    private fun hasPermission(code: String): Boolean {
        return permissionList.any { it.code == code }
    }

    override fun convert(holder: BaseViewHolder, item: Record) {
        // A null or empty author shows '-'.
        holder.setText(R.id.name_tv, if (item.gmtCreateBy.isNullOrEmpty()) "-" else item.gmtCreateBy)
        holder.setText(R.id.department_tv, item.deptName)
        // Prefers the descriptive time text and falls back to the raw gmtCreate when that text is
        // null or empty.
        holder.setText(R.id.time_tv, if (item.gmtCreateDesc.isNullOrEmpty()) item.gmtCreate else item.gmtCreateDesc)
        holder.setText(R.id.status_tv, item.dynamicTypeDesc)
        holder.setText(R.id.tv_content, item.dynamicInfo)
        //所属业务对象
        holder.setText(R.id.title_tv, "${item.ownerTypeTitle ?: ""}：${item.ownerName ?: ""}")
        // Business types missing from the map leave the image view unchanged.
        WorkEntityKt.getWorkBusinessMap()[item.ownerType]?.let {
            holder.setImageResource(R.id.image_view, it)
        }
        // The whole business block opens item.link through LinkUtils, using the top activity
        // rather than mContext.
        holder.getView<android.view.View>(R.id.shop_layout).setAntiClickListener {
            LinkUtils.go(ActivityUtils.getTopActivity(), item.link)
        }
        //地址
        val address = item.dynamicAddressResp?.address
        // A null address hides the line as well as an empty one, so a missing dynamicAddressResp
        // also hides it.
        holder.setGone(R.id.location_tv, address.isNullOrEmpty())
        holder.setText(R.id.location_tv, address)
        //评论数：有评论时显示数量
        holder.setGone(R.id.comment_number_tv, !hasPermission(MenuPermissionsConfig.WorkCircleChildModule.COMMENT_BTN.code))
        val commentNum = item.commentNumResp?.commentNum
        // Null and zero both show the word '评论' (comment) instead of a number; for example, 0
        // gives '评论' and 12 gives '12'.
        holder.setText(R.id.comment_number_tv, if (commentNum == null || commentNum == 0) "评论" else commentNum.toString())
        //删除：有删除权限且有该动态的数据权限
        holder.setGone(
            R.id.extend_img,
            !(item.dataPermission && hasPermission(MenuPermissionsConfig.WorkCircleChildModule.DYNAMIC_DELETE_BTN.code))
        )
        // Each nested list gets a new adapter on every bind, so nothing from the holder's previous
        // record carries over.
        bindMedia(holder, item.files)
        bindAttachments(holder, item.attachmentFiles)
        bindRelevance(holder, item.dynamicBaseResp)
    }

    /**
     * 图片、视频，每行3个；点击图片预览全部图片，点击视频播放
     */
    private fun bindMedia(holder: BaseViewHolder, files: List<File>?) {
        // The layout is hidden before the early return, so a record without media hides whatever a
        // reused holder showed before.
        holder.setGone(R.id.media_layout, files.isNullOrEmpty())
        if (files.isNullOrEmpty()) return
        val rv = holder.getView<RecyclerView>(R.id.recyclerView)
        rv.isNestedScrollingEnabled = false
        // Three columns; nested scrolling is off so the grid moves with the outer list instead of
        // scrolling on its own.
        rv.layoutManager = GridLayoutManager(mContext, 3)
        val mediaAdapter = MediaAdapter()
        rv.adapter = mediaAdapter
        mediaAdapter.setList(files)
        // The position indexes mediaAdapter.data, which is the list just set from files.
        mediaAdapter.setOnItemClickListener { _, _, position ->
            val file = mediaAdapter.data[position]
            // A video opens the player with only its own URL.
            if (file.fileType == FileType.VideoFileType.value) {
                Router.with(ActivityUtils.getTopActivity()).host(ModuleConfig.Video.HOST.value)
                    .path(ModuleConfig.Video.VIDEO_PLAYER.value)
                    .putString(ModuleConfig.Video.EXTRA_URL.value, file.fileUrl)
                    .forward()
            } else {
                // The preview gets images only, so the start index is the tapped file's place
                // among the images. For files [image A, video, image B], tapping B sends index 1
                // and urls [A, B].
                val images = mediaAdapter.data.filter { it.fileType != FileType.VideoFileType.value }
                Router.with(ActivityUtils.getTopActivity()).host(ModuleConfig.ImagePreview.Host.value)
                    .path(ModuleConfig.ImagePreview.ImagePreviewPage.value)
                    .putInt(ModuleConfig.ImagePreview.ImagePreviewPageKeyIndex.value, images.indexOf(file))
                    .putStringArrayList(
                        ModuleConfig.ImagePreview.ImagePreviewPageKeyUrls.value,
                        ArrayList(images.map { it.fileUrl })
                    )
                    .forward()
            }
        }
    }

    /**
     * 附件，点击用浏览器打开
     */
    private fun bindAttachments(holder: BaseViewHolder, files: List<AttachFileData>?) {
        holder.setGone(R.id.attach_layout, files.isNullOrEmpty())
        // Only the layout was hidden above; the nested list is left as it was.
        if (files.isNullOrEmpty()) return
        val rv = holder.getView<RecyclerView>(R.id.attach_recyclerView)
        rv.isNestedScrollingEnabled = false
        rv.layoutManager = LinearLayoutManager(mContext)
        val attachAdapter = AttachAdapter()
        rv.adapter = attachAdapter
        attachAdapter.setList(files)
        attachAdapter.setOnItemClickListener { _, _, position ->
            val fileUrl = attachAdapter.data[position].fileUrl
            // An attachment without a URL does nothing when tapped.
            if (fileUrl.isNullOrEmpty()) return@setOnItemClickListener
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl))
            // When no activity can view the URL, an error toast is shown instead of the chooser.
            if (intent.resolveActivity(mContext.packageManager) != null) {
                mContext.startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                CommonToast.toastError("链接错误或无浏览器")
            }
        }
    }

    /**
     * 关联业务：按业务类型分组，点击业务打开其详情
     */
    private fun bindRelevance(holder: BaseViewHolder, list: List<DynamicBaseRespData>?) {
        // Unlike the other two lists, this one is always bound and never hidden. A null list
        // becomes an empty one, which clears what a reused holder showed.
        val rv = holder.getView<RecyclerView>(R.id.relevance_business_view)
        rv.isNestedScrollingEnabled = false
        rv.layoutManager = LinearLayoutManager(mContext)
        val relevanceAdapter = BusinessRelevanceAdapter()
        rv.adapter = relevanceAdapter
        relevanceAdapter.setList(list ?: arrayListOf())
    }

    /**
     * Every file, video or not, loads its fileUrl into iv_image with the list placeholder.
     */
    private class MediaAdapter : BaseQuickAdapter<File, BaseViewHolder>(BaseR.layout.lib_base_item_image_video_layout) {
        override fun convert(holder: BaseViewHolder, item: File) {
            ImageLoadUtils.loadImage(
                context,
                item.fileUrl,
                BaseR.drawable.lib_base_list_100_placeholder_icon,
                4.getDp(),
                holder.getView<ImageView>(BaseR.id.iv_image)
            )
            // upload_img is shown only on video files.
            holder.setGone(BaseR.id.upload_img, item.fileType != FileType.VideoFileType.value)
        }
    }

    private class AttachAdapter : BaseQuickAdapter<AttachFileData, BaseViewHolder>(BaseR.layout.lib_base_item_attach_file_layout) {
        override fun convert(holder: BaseViewHolder, item: AttachFileData) {
            // A missing name shows '-'.
            holder.setText(BaseR.id.file_name_tv, if (item.fileName.isNullOrEmpty()) "-" else item.fileName)
        }
    }

    /**
     * Each group shows its dataTitle and builds its own nested list of relations, with a new
     * adapter on every bind.
     */
    private class BusinessRelevanceAdapter :
        BaseQuickAdapter<DynamicBaseRespData, BaseViewHolder>(R.layout.work_item_business_relevance_layout) {
        override fun convert(holder: BaseViewHolder, item: DynamicBaseRespData) {
            holder.setText(R.id.relevance_title_tv, item.dataTitle)
            val rv = holder.getView<RecyclerView>(R.id.relevance_recycle_view)
            rv.isNestedScrollingEnabled = false
            rv.layoutManager = LinearLayoutManager(context)
            val relationAdapter = RelevanceAdapter()
            rv.adapter = relationAdapter
            relationAdapter.setList(item.dynamicRelationRespList ?: arrayListOf())
            // Tapping a relation opens its link from the top activity.
            relationAdapter.setOnItemClickListener { _, _, position ->
                LinkUtils.go(ActivityUtils.getTopActivity(), relationAdapter.data[position].link)
            }
        }
    }

    private class RelevanceAdapter :
        BaseQuickAdapter<DynamicRelationResp, BaseViewHolder>(R.layout.work_item_relevance_layout) {
        /**
         * The divider check compares bindingAdapterPosition with data.size - 1; with 3 relations,
         * only position 2 hides line_view.
         */
        override fun convert(holder: BaseViewHolder, item: DynamicRelationResp) {
            holder.setText(R.id.relevance_title_tv, item.name)
            // 最后一项不显示分隔线
            holder.setGone(R.id.line_view, holder.bindingAdapterPosition == data.size - 1)
        }
    }
}
