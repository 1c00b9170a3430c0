package com.rendazo.android.saas.common.ui.module.approve

import android.app.Activity
import android.graphics.Color
import androidx.activity.viewModels
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.data.ApproveListItemData
import com.rendazo.android.saas.common.data.MultimediaType
import com.rendazo.android.saas.common.data.RelevanceListData
import com.rendazo.android.saas.common.data.UploadFileType
import com.rendazo.android.saas.common.data.UploadMediaFileType
import com.rendazo.android.saas.common.databinding.UiActivityApproveTextImageBinding
import com.rendazo.android.saas.common.utils.UpLoadFilesUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject

/**
 * Screen that submits either a dynamic with linked records, media and attachments, or a check-in
 * with location, remark and media. It also receives upload callbacks and debounced clicks.
 */
@RouterAnno(path = "APPROVE_TEXT_IMAGE_PAGE")
class ApproveTextImageActivity : BaseActivity(), UpLoadFilesUtils.UpLoadFileListener<ApproveListItemData>,
    OnAntiShakeClickListener {

    private lateinit var viewBinding: UiActivityApproveTextImageBinding

    private var businessId: String? = null
    private var businessType: Int? = null

    private val viewModel: ApproveViewModel by viewModels()

    private var approvalPattern: Int = 0
    private var moduleType: Int = 0
    private var dynamicType: Int = 0
    private var albumSwitchStatus: Int = 0
    private var attachCount: Int = 0
    private var attachmentSize: Int = 0
    /**
     * Distance in meters that isBeyondDistance compares against; 500 unless changed.
     */
    private var antiCheatDistance: Int = 500

    /**
     * Each selection list becomes refBizList entries in submitDynamic. relevanceList and
     * customerList both use the ALLIANCE ref type, relevanceList2 and bunkRelevanceList2 both use
     * RECOMMEND_BUNK, bunkRelevanceList uses SHOP and contactList uses INSPECT.
     */
    private var relevanceList: MutableList<RelevanceListData> = mutableListOf()
    private var bunkRelevanceList: MutableList<RelevanceListData> = mutableListOf()

    private var relevanceList2: MutableList<RelevanceListData> = mutableListOf()
    private var customerList: MutableList<RelevanceListData> = mutableListOf()
    private var bunkRelevanceList2: MutableList<RelevanceListData> = mutableListOf()
    private var contactList: MutableList<RelevanceListData> = mutableListOf()

    /**
     * 提交动态
     */
    private fun submitDynamic() {
        val dynamicJsonObject = JSONObject()
        dynamicJsonObject.put("dynamicInfo", viewBinding.approveMarkEdit.text.trim())
        dynamicJsonObject.put("dynamicType", dynamicType)
        // In org.json, putting a null value removes the key, so a null businessId or businessType
        // leaves ownerId or ownerType out of the payload.
        dynamicJsonObject.put("ownerId", businessId)
        dynamicJsonObject.put("ownerType", businessType)

        // Entries are appended list by list in this fixed order, so the order is the same on every
        // submit. An item with a null id yields an entry without refId.
        val refBizList = JSONArray()

        if (relevanceList.isNotEmpty()) {
            relevanceList.map {
                it.id
            }.forEach {
                val refBizJsonObject = JSONObject()
                refBizJsonObject.put("refType", AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type)
                refBizJsonObject.put("refId", it)
                refBizList.put(refBizJsonObject)
            }
        }

        if (bunkRelevanceList.isNotEmpty()) {
            bunkRelevanceList.map {
                it.id
            }.forEach {
                val refBizJsonObject = JSONObject()
                refBizJsonObject.put("refType", AppLocalConfig.AppH5Url.BusinessType.SHOP.type)
                refBizJsonObject.put("refId", it)
                refBizList.put(refBizJsonObject)
            }
        }

        if (relevanceList2.isNotEmpty()) {
            relevanceList2.map {
                it.id
            }.forEach {
                val refBizJsonObject = JSONObject()
                refBizJsonObject.put("refType", AppLocalConfig.AppH5Url.BusinessType.RECOMMEND_BUNK.type)
                refBizJsonObject.put("refId", it)
                refBizList.put(refBizJsonObject)
            }
        }

        if (bunkRelevanceList2.isNotEmpty()) {
            bunkRelevanceList2.map {
                it.id
            }.forEach {
                val refBizJsonObject = JSONObject()
                refBizJsonObject.put("refType", AppLocalConfig.AppH5Url.BusinessType.RECOMMEND_BUNK.type)
                refBizJsonObject.put("refId", it)
                refBizList.put(refBizJsonObject)
            }
        }

        if (contactList.isNotEmpty()) {
            contactList.map {
                it.id
            }.forEach {
                val refBizJsonObject = JSONObject()
                refBizJsonObject.put("refType", AppLocalConfig.AppH5Url.BusinessType.INSPECT.type)
                refBizJsonObject.put("refId", it)
                refBizList.put(refBizJsonObject)
            }
        }

        if (customerList.isNotEmpty()) {
            customerList.map {
                it.id
            }.forEach {
                val refBizJsonObject = JSONObject()
                refBizJsonObject.put("refType", AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type)
                refBizJsonObject.put("refId", it)
                refBizList.put(refBizJsonObject)
            }
        }

        dynamicJsonObject.put("refBizList", refBizList)

        val fileList = JSONArray()
        // Only media items are sent; other adapter item types are skipped. Image and watermarked
        // image both go out as image. Anything else, including an item with no data, goes out as
        // video.
        getApproveAdapter().data.filter {
            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value
        }.forEach {
            val fileJsonObject = JSONObject()

            val isImage = it.itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value
            val isWaterImage = it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value
            val fileType = if (isImage || isWaterImage) {
                MultimediaType.TYPE_IMAGE
            } else {
                MultimediaType.TYPE_VIDEO
            }
            fileJsonObject.put("fileType", fileType.value)
            fileJsonObject.put("fileUrl", it.itemData?.fileServerUrl)
            fileList.put(fileJsonObject)
        }
        dynamicJsonObject.put("fileList", fileList)

        // Every attachment adapter item is sent. Null fields are dropped from its object rather
        // than sent as null.
        val attachmentList = JSONArray()
        getAttachFileAdapter().getAllData().forEach {
            val fileJsonObject = JSONObject()
            fileJsonObject.put("fileUrl", it.itemData?.fileServerUrl)
            fileJsonObject.put("fileName", it.itemData?.fileName)
            fileJsonObject.put("fileType", it.itemData?.fileType)
            fileJsonObject.put("fileCreateTime", it.itemData?.fileCreateTime)
            attachmentList.put(fileJsonObject)
        }
        dynamicJsonObject.put("attachmentList", attachmentList)

        viewModel.addDynamic(dynamicJsonObject.toString())
    }

    /**
     * 提交打卡
     */
    private fun checkIn(latitude: Double, longitude: Double, address: String?) {
        // The dialog is shown before the payload is built; this method does not dismiss it.
        showLoadingDialog("正在提交数据...")

        val dynamicJsonObject = JSONObject()
        dynamicJsonObject.put("lat", latitude)
        dynamicJsonObject.put("lon", longitude)
        // A null address is omitted from the payload, by the same org.json null rule.
        dynamicJsonObject.put("address", address)
        dynamicJsonObject.put("id", businessId)
        dynamicJsonObject.put("refType", businessType)
        dynamicJsonObject.put("remark", viewBinding.approveMarkEdit.text.trim())
        val fileList = JSONArray()
        getApproveAdapter().data.filter {
            it.itemType == UploadFileType.TYPE_MEDIA_FILE.value
        }.forEach {
            val fileJsonObject = JSONObject()

            val isImage = it.itemData?.mediaFileType == UploadMediaFileType.TYPE_IMAGE.value
            val isWaterImage = it.itemData?.mediaFileType == UploadMediaFileType.TYPE_WATER_IMAGE.value
            val fileType = if (isImage || isWaterImage) {
                MultimediaType.TYPE_IMAGE
            } else {
                MultimediaType.TYPE_VIDEO
            }
            fileJsonObject.put("fileType", fileType.value)
            fileJsonObject.put("fileUrl", it.itemData?.fileServerUrl)
            fileList.put(fileJsonObject)
        }

        dynamicJsonObject.put("fileList", fileList)
        viewModel.doCheckIn(dynamicJsonObject.toString())
    }

    /**
     * 选择服务商铺位
     */
    private fun selectBunkRelevance() {
        Router.with(this@ApproveTextImageActivity)
            .host(ModuleConfig.Common.Host.value)
            .path(ModuleConfig.Common.CustomerRelevanceServiceBunkPage.value)
            .putString("id", businessId)
            .putParcelableArrayList("selectRelevanceListData", bunkRelevanceList2 as ArrayList<RelevanceListData>)
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult {
                // Any other result code keeps the previous selection. The list is cleared before
                // the extra is read, so an OK result without a list empties the selection and
                // resets the label to the placeholder.
                if (it.resultCode == Activity.RESULT_OK) {
                    bunkRelevanceList2.clear()
                    val list = it.data?.getParcelableArrayListExtra<RelevanceListData>("selectRelevanceListData")
                    if (list != null) {
                        bunkRelevanceList2.addAll(list)
                    }
                    if (bunkRelevanceList2.isEmpty()) {
                        viewBinding.demandBunkValueTv.text = "请选择"
                        viewBinding.demandBunkValueTv.setTextColor(Color.parseColor("#FF999999"))
                    } else {
                        viewBinding.demandBunkValueTv.text = "已关联${bunkRelevanceList2.size}个服务商铺位"
                        viewBinding.demandBunkValueTv.setTextColor(Color.parseColor("#FF347FFF"))
                    }
                }
            }
    }

    /**
     * 选择考察对象
     */
    private fun selectInspectRelevance() {
        Router.with(this@ApproveTextImageActivity)
            .host(ModuleConfig.Common.Host.value)
            .path(ModuleConfig.Common.CustomerRelevanceInspectPage.value)
            .putString("id", businessId)
            .putParcelableArrayList("selectRelevanceListData", contactList as ArrayList<RelevanceListData>)
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult {
                // Same rules as the service bunk picker: only an OK result replaces contactList,
                // and an OK result with no list clears it.
                if (it.resultCode == Activity.RESULT_OK) {
                    contactList.clear()
                    val list = it.data?.getParcelableArrayListExtra<RelevanceListData>("selectRelevanceListData")
                    if (list != null) {
                        contactList.addAll(list)
                    }
                    if (contactList.isEmpty()) {
                        viewBinding.demandCustomerValueTv.text = "请选择"
                        viewBinding.demandCustomerValueTv.setTextColor(Color.parseColor("#FF999999"))
                    } else {
                        viewBinding.demandCustomerValueTv.text = "已关联${contactList.size}个考察对象"
                        viewBinding.demandCustomerValueTv.setTextColor(Color.parseColor("#FF347FFF"))
                    }
                }
            }
    }

    /**
     * 判断坐标是否超出防作弊距离
     */
    private fun isBeyondDistance(latLng1: LatLng, latLng2: LatLng): Boolean {
        // calculateLineDistance returns meters as a Float. It is computed once for the log and
        // again for the check.
        BaseLog.e("防作弊距离 -- ${AMapUtils.calculateLineDistance(latLng1, latLng2).toDouble()}")
        // The comparison is strictly greater, so a point exactly 500 m away is within range and
        // one 500.5 m away is beyond it.
        return AMapUtils.calculateLineDistance(latLng1, latLng2).toDouble() > antiCheatDistance
    }
}
