package com.rendazo.android.saas.common.ui.module.approve

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.common.data.ChildrenBusinessType
import com.rendazo.android.saas.common.data.SwitchStatus
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.data.UploadMediaFileType
import com.rendazo.android.saas.common.databinding.UiActivityApproveTextImageBinding
import com.rendazo.android.saas.common.utils.SelectImageVideoUtils
import com.rendazo.android.saas.common.utils.UpLoadFilesUtils
import com.rendazo.android.saas.watermark.utils.PhotoType
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@RouterAnno(path = "APPROVE_TEXT_IMAGE_PAGE")
class ApproveTextImageActivity : BaseActivity(), UpLoadFilesUtils.UpLoadFileListener<ApproveListItemData>,
    OnAntiShakeClickListener {

    private lateinit var viewBinding: UiActivityApproveTextImageBinding

    private var businessId: String? = null
    private var businessType: Int? = null
    private var parentType: Int? = null
    private var comRecordMode: Boolean = false
    private var moduleType: Int = 0
    private var cameraSwitch: Int = 0
    private var albumSwitchStatus: Int = 0
    private var attachCount: Int = 0
    private var imageFileCount: Int = 0
    private var attachmentSize: Int = 0
    private var maxFileCount: Int = 0

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.sure_tv -> {
                validateAndSubmit()
            }
            R.id.relevance_layout -> {
                // Only shop and alliance businesses have a relevance page. Other types ignore the
                // click.
                when (businessType) {
                    AppLocalConfig.AppH5Url.BusinessType.SHOP.type -> {
                        openRelevanceBusinessPage()
                    }

                    AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type -> {
                        openRelevanceBunkPage()
                    }
                }
            }

            R.id.demand_bunk_layout -> {
                // Demand and alliance businesses open different pickers for the same row. Other
                // types ignore it.
                when (businessType) {
                    AppLocalConfig.AppH5Url.BusinessType.DEMAND.type -> {
                        doServiceRelevanceBunk()
                    }

                    AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type -> {
                        selectBunkRelevance()
                    }
                }
            }

            R.id.demand_customer_layout -> {
                when (businessType) {
                    AppLocalConfig.AppH5Url.BusinessType.DEMAND.type -> {
                        doServiceRelevanceCustomer()
                    }

                    AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type -> {
                        selectInspectRelevance()
                    }
                }
            }

            R.id.personnel_layout -> {
                Router.with(this)
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.SelectPersonnelPage.value)
                    .putInt(
                        "children_business_type",
                        ChildrenBusinessType.TYPE_APPROVE.type
                    )
                    .putLong(
                        "ownerId",
                        businessId?.toLong() ?: -1
                    )
                    .putLong(
                        "ownerType",
                        businessType?.toLong() ?: -1
                    )
                    .putInt(ModuleConfig.Common.SelectMaxNumber.value, 1)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { it: ActivityResult ->
                        if (it.resultCode == Activity.RESULT_OK) {
                            // An OK result is expected to carry the "SELECT_ORG_UI_DATA" list; if
                            // the intent or the extra is missing, the non-null assertion throws
                            // here.
                            val extra = it.data?.getParcelableArrayListExtra<Children>(
                                "SELECT_ORG_UI_DATA"
                            )!!
                            // The picker is capped at one person, so only the first entry is read.
                            // An empty list leaves the current value unchanged.
                            if (extra.isNotEmpty()) {
                                val value = extra[0].id
                                val displayText = extra[0].displayText
                                viewBinding.personnelValueTv.text = displayText.trim()
                                // The person's id goes in the tag, while the visible text holds
                                // the trimmed display name.
                                viewBinding.personnelValueTv.tag = value
                            }
                        }
                    }
            }
        }
    }

    fun showChooseTypeDialog() {
        // A null label hides that button, so video recording is not offered in comRecordMode.
        val twoStr = if (!comRecordMode) {
            "拍摄视频"
        } else {
            null
        }
        // The local album button is shown only when the album switch is on.
        val threeStr = if (albumSwitchStatus == SwitchStatus.TYPE_INVOKE.value) {
            "本地相册"
        } else {
            null
        }
        val dialog = DialogHelper.getFourBtColumnDialog(
            this,
            "拍摄照片",
            twoStr,
            threeStr,
            object : DialogHelper.FourColumnClickListener {
                override fun onOneBtClicked(dialog: Dialog) {
                    // The chooser is dismissed before the camera or picker opens.
                    dialog.dismiss()
                    // When the camera switch is on, the watermark camera is used; otherwise the
                    // plain camera is used.
                    if (cameraSwitch == SwitchStatus.TYPE_INVOKE.value) { // 水印相机
                        // A watermark photo goes through the compress callback, while a watermark
                        // video (below) goes straight to the add-upload callback.
                        SelectImageVideoUtils.onOpenWasterMarkCamera(
                            this@ApproveTextImageActivity,
                            PhotoType.TYPE_TAKING_PICTURE.value,
                            compressSelectedFileCallback(this@ApproveTextImageActivity)
                        )
                    } else { // 相机
                        SelectImageVideoUtils.onTakePhoto(takePhotoCallback(this@ApproveTextImageActivity))
                    }
                }

                override fun onTwoBtClicked(dialog: Dialog) {
                    dialog.dismiss()
                    if (cameraSwitch == SwitchStatus.TYPE_INVOKE.value) {
                        // 水印相机拍摄视频
                        SelectImageVideoUtils.onOpenWasterMarkCamera(
                            this@ApproveTextImageActivity,
                            PhotoType.TYPE_SHOOT_VIDEO.value,
                            addUploadItemCallback(this@ApproveTextImageActivity)
                        )
                    } else {
                        // 相机拍摄视频
                        SelectImageVideoUtils.onShootVideo(
                            attachCount,
                            imageFileCount,
                            attachmentSize,
                            arrayListOf(),
                            shootVideoCallback(this@ApproveTextImageActivity)
                        )
                    }
                }

                override fun onThreeClicked(dialog: Dialog) {
                    dialog.dismiss()
                    val allMediaSize =
                        getApproveAdapter().data.count {
                            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value &&
                                    (it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value ||
                                            it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_VIDEO.value)
                        }
                    // Only watermark photos and videos use up the limit, because plain album items
                    // go back to the picker preselected below. For example, maxFileCount 9 with 3
                    // watermark items leaves 6 picks.
                    val maxSelectCount = maxFileCount - allMediaSize
                    val mList = ArrayList<LocalMedia>()
                    // Plain image and video items that still hold their LocalMedia are handed to
                    // the picker as the current selection. Items without one are left out.
                    for (item in getApproveAdapter().data) {
                        if (item.itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value ||
                            item.itemData?.mediaFileType == UploadMediaFileType.TYPE_VIDEO.value){
                            item.itemData?.localMedia?.let { mList.add(it) }
                        }
                    }
                    // In comRecordMode the album allows pictures only. Otherwise images and videos
                    // share the attachment limits.
                    if (comRecordMode) {
                        SelectImageVideoUtils.onSelectPicture(
                            false,
                            maxSelectCount,
                            mList,
                            selectPictureCallback(this@ApproveTextImageActivity)
                        )
                    } else {
                        SelectImageVideoUtils.onSelectImageVideo(
                            attachCount,
                            imageFileCount,
                            maxSelectCount,
                            attachmentSize,
                            mList,
                            selectImageVideoCallback(this@ApproveTextImageActivity)
                        )
                    }
                }

            })
        dialog.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onFailure(itemData: ApproveListItemData) {
        // Upload callbacks may arrive off the main thread, so the view update is moved to Main.
        // lifecycleScope is cancelled on destroy, so updates after that are dropped.
        lifecycleScope.launch(Dispatchers.Main) {
            updateFailureState(itemData, this@ApproveTextImageActivity)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onProgress(itemData: ApproveListItemData, progress: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            updateProgressState(itemData, progress, this@ApproveTextImageActivity)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSuccess(itemData: ApproveListItemData, fileServerUrl: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            updateSuccessState(itemData, fileServerUrl, this@ApproveTextImageActivity)
        }
    }


}
