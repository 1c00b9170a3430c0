/*
 * Lets the user set an inspection's stage, person in charge and deadline hour, then opens the
 * matching data-collection page. On creation it asks the view model for stage options with bizType
 * "survey" and selects the first option by default. Each picker writes into the shared transData
 * object and then recomputes whether the next button is enabled. The next button requests a shop
 * template. A single-template result routes straight to the collect page, carrying poiItem and
 * transData. Otherwise the template group list is serialized into a link for a template-choice
 * page.
 */
package com.rendazo.android.saas.collect.ui.inspection

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.base.data.BusinessInspectionTransData
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.dialog.DataYearDialog
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.base.utils.picker.DataTimePickerUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.InspectionStageItemData
import com.rendazo.android.saas.collect.databinding.CollectActivitySelectInspectionStageLayoutBinding
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.common.data.ChildrenType
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.json.JSONObject

@RouterAnno(path = "SELECT_INSPECTION_STAGE_PAGE")
class SelectInspectionStageActivity : BaseActivity(), OnAntiShakeClickListener {

    /**
     * Owns both requests; its stageLiveData and templateLiveData are observed once, in
     * onCallCreateData.
     */
    private val viewModel: InspectionListViewModel by viewModels()
    /**
     * Assigned only in getViewBinding, so every other binding access relies on that call having
     * run first.
     */
    private lateinit var binding: CollectActivitySelectInspectionStageLayoutBinding

    // 考察阶段数据
    private val stageItems = mutableListOf<InspectionStageItemData>()

    /**
     * Read from the intent and then mutated in place by the stage, person and time pickers. Its
     * status and chargePersonId decide the next button's state, and the whole object is forwarded
     * to the collect page.
     */
    private var transData: BusinessInspectionTransData? = null
    /**
     * Taken from the intent and passed on unchanged, as a Parcelable to the collect page or as
     * Gson JSON in the link payload.
     */
    private var poiItem: PoiItem? = null

    override fun getViewBinding(): ViewBinding {
        binding = CollectActivitySelectInspectionStageLayoutBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // Hands requestMchBizStatus to initLoadingPage as a callback, so the loading page can
        // issue the same stage request.
        initLoadingPage { requestMchBizStatus() }
        viewModel.stageLiveData.observe(this) {
            onSuccess { data ->
                showLoadingPage(false)
                onStageListLoaded(data)
            }
            onFailed { _, errorCode, msg, _ ->
                CommonToast.toastError(msg)
                showLoadingPage(false)
                // Error code -9999 shows the NO_NET state; every other code shows LOAD_FAILED.
                if (errorCode == -9999) {
                    showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                } else {
                    showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                }
            }
        }

        // Template results only dismiss the loading dialog opened by requestShopTemplate and
        // either route onward or toast the error message.
        viewModel.templateLiveData.observe(this) {
            onSuccess { data ->
                dismissLoadingDialog()
                onShopTemplateLoaded(data)
            }
            onFailed { _, errorCode, msg, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(msg)
            }
        }

        //请求服务器数据
        requestMchBizStatus()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        binding.viewTitle.apply {
            setTitle("选择考察阶段")
            back(this@SelectInspectionStageActivity)
        }
        intent?.apply {
            poiItem = getParcelableExtra(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value)
            transData =
                getParcelableExtra(ModuleConfig.Collect.CollectInspectionTransData.value)
            // Pre-fills the person field from the incoming data; chargePersonId is untouched, so
            // the button state still depends on the value already in transData.
            binding.tvValuePersonal.text = transData?.chargePersonName?.trim()
        }
        binding.layoutStage.setOnClickListener(this@SelectInspectionStageActivity)
        binding.layoutPersonal.setOnClickListener(this@SelectInspectionStageActivity)
        binding.layoutTime.setOnClickListener(this)
        binding.btNext.setOnClickListener(this@SelectInspectionStageActivity)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.layout_stage -> {
                //阶段项
                DataYearDialog.getInstance(null, "选择考察阶段", stageItems).apply {
                    setOnItemSelectInter(object :
                            DataYearDialog.OnItemSelectListener<InspectionStageItemData> {
                            override fun onItemSelect(data: InspectionStageItemData?) {
                                data?.apply {
                                    binding.tvValueStage.text = data.displayText
                                    // Inside data?.apply the bare key is data.key, so exactly the
                                    // items sharing the picked key become checked and all others
                                    // are cleared.
                                    stageItems.forEach { item ->
                                        item.isCheckedOption = key == item.key
                                    }
                                    transData?.apply {
                                        // Writes the picked stage key into transData; a null
                                        // transData leaves only the label and check marks updated.
                                        status = data.key
                                    }
                                    scheduleNextButtonUpdate()
                                }
                            }
                        })
                    show(supportFragmentManager, "")
                }
            }
            R.id.layout_personal -> {
                Router.with(this)
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.SelectPersonnelPage.value)
                    .putInt(
                        ModuleConfig.Common.DataType.value,
                        ChildrenType.TYPE_PER.type
                    )
                    .putInt(ModuleConfig.Common.SourceType.value, 1)
                    .putInt(ModuleConfig.Common.SelectMaxNumber.value, 1)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == RESULT_OK) {
                            // Reads the person list returned under "SELECT_ORG_UI_DATA";
                            // SelectMaxNumber is 1, and only the first entry is used.
                            val selected = it.data?.getParcelableArrayListExtra<Children>("SELECT_ORG_UI_DATA")
                                    as ArrayList<Children>
                            if (selected.isNotEmpty()) {
                                binding.tvValuePersonal.text = selected[0].displayText.trim()
                                transData?.apply {
                                    //人员id
                                    chargePersonId = selected[0].id?.toLong()
                                }
                                scheduleNextButtonUpdate()
                            }
                        }
                    }
            }
            R.id.layout_time -> {
                //时间
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                val hour = calendar[Calendar.HOUR_OF_DAY]
                val minute = calendar[Calendar.MINUTE]
                // A previously chosen deadline, if any, seeds the picker instead of the current
                // time.
                val mBlockingTime = transData?.blockingTime
                var lastYear: Int? = null
                var lastMonth: Int? = null
                var lastDay: Int? = null
                var lastHour: Int? = null
                var lastMinute: Int? = null
                try {
                    if (!mBlockingTime.isNullOrEmpty()) {
                        val sdf = Calendar.getInstance()
                        // SimpleDateFormat.parse reads only the leading "yyyy-MM-dd HH" part of
                        // the stored string, so lastMinute always comes out 0.
                        sdf.time = SimpleDateFormat("yyyy-MM-dd HH").parse(mBlockingTime)
                        lastYear = sdf[Calendar.YEAR]
                        lastMonth = sdf[Calendar.MONTH]
                        lastDay = sdf[Calendar.DAY_OF_MONTH]
                        lastHour = sdf[Calendar.HOUR_OF_DAY]
                        lastMinute = sdf[Calendar.MINUTE]
                    }
                } catch (e: ParseException) {
                    // An unparsable stored deadline ends the click without opening the picker.
                    return
                }
                val curDate = Calendar.getInstance()
                // With no saved deadline and the time now 14:37, the picker opens at 15:37 today.
                // If the saved deadline has hour 16, it opens at 16:00 on that saved day.
                curDate.set(
                    lastYear ?: year,
                    lastMonth ?: month,
                    lastDay ?: day,
                    lastHour ?: hour + 1,
                    lastMinute ?: minute
                )
                val minHour = hour + 1
                val startDate = Calendar.getInstance()
                // The earliest selectable moment is one hour ahead. At 23:xx, hour 24 is rolled by
                // the lenient Calendar to 00:xx of the next day.
                startDate.set(year, month, day, minHour, minute)
                val endDate = Calendar.getInstance()
                // The latest selectable moment is the same instant 100 years later.
                endDate.set(year + 100, month, day, minHour, minute)
                DataTimePickerUtils.getDataTimeWithHourPicker(
                    this,
                    curDate, startDate, endDate
                ) { date, _ ->
                    date.seconds = 0
                    date.minutes = 0
                    // the whole selected hour must lie after the current moment
                    if (!date.after(Date())) {
                        CommonToast.toastError("截止时间需大于当前时间点！")
                        return@getDataTimeWithHourPicker
                    }
                    // The label shows the date and hour followed by "时".
                    val formatDate =
                        SimpleDateFormat("yyyy-MM-dd HH").format(date) + "时"
                    binding.tvValueTime.text = formatDate
                    val formatDate2 =
                        SimpleDateFormat("yyyy-MM-dd HH:ss:mm").format(date)
                    transData?.blockingTime = formatDate2
                    scheduleNextButtonUpdate()
                }?.show()
            }
            R.id.bt_next -> {
                // No local check is made here; the enabled state set by scheduleNextButtonUpdate
                // is what gates this click.
                requestShopTemplate()
            }
        }
    }

    //请求考察类型
    private fun requestMchBizStatus() {
        showLoadingPage(true)
        val json = JSONObject()
        json.put("bizType", "survey")
        // Sends the payload {"bizType":"survey"}. The result arrives through stageLiveData while
        // the full-page loading state is shown.
        viewModel.getMchBizStatus(json.toString())
    }

    /**
     * 更新下一步按钮状态
     */
    private fun scheduleNextButtonUpdate() {
        Log.v("Saas_Log", "$transData")
        // Posted to the clNext view's queue, so the enabled state is applied on the UI thread
        // after the current work finishes.
        binding.clNext.post {
            binding.btNext.apply {
                // Enabled only when status is at least 0 and chargePersonId is at least 1. A null
                // transData or either field null yields false.
                isEnabled = transData?.status?.let { it > -1 } == true &&
                        transData?.chargePersonId?.let { it > 0 } == true
            }
        }
    }


    /**
     *  请求考察数据
     */
    private fun requestShopTemplate() {
        showLoadingDialog("加载数据中...")
        val json = JSONObject()
        // Sends templateType 12. The reply goes to onShopTemplateLoaded through templateLiveData,
        // which dismisses this dialog on success or failure.
        json.put("templateType", 12)
        viewModel.getShopTemplate(json.toString())
    }

    /**
     * 考察类型加载完成
     */
    private fun onStageListLoaded(data: List<InspectionStageItemData>?) {
        // A null result leaves the previous list, label and button untouched. An empty list clears
        // the options, selects nothing and recomputes the button.
        if (data != null) {
            stageItems.clear()
            stageItems.addAll(data)
            //选中第一个
            if (stageItems.isNotEmpty()) {
                // Defaults to the first stage so status is set even if the user never opens the
                // stage dialog.
                stageItems[0].isCheckedOption = true
                binding.tvValueStage.text = stageItems[0].displayText
                transData?.apply {
                    status = stageItems[0].key
                }
            }
            scheduleNextButtonUpdate()
        }
    }

    /**
     * 考察数据构建加载完成
     */
    private fun onShopTemplateLoaded(data: ShopTemplateData?) {
        if (data != null) {
            if (data.signleTemplate) {
                // In the single-template case, the template id is the value of the first item in
                // the first group, and the code is that group's groupCode.
                val templateId =
                    data.groupList[0].items[0].value
                val templateCode = data.groupList[0].groupCode
                Router.with(this@SelectInspectionStageActivity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(ModuleConfig.Collect.CollectPage.value)
                    .putInt("templateId", templateId)
                    .putInt("stageType", transData?.status ?: -1)
                    .putBoolean(
                        "isAntiCheatFlag",
                        data.isAntiCheatFlag
                    )
                    .putInt(
                        ModuleConfig.Collect.CollectDataStatusValues.value,
                        CollectDataStatus.CREATE_COLLECT_DATA.value
                    )
                    .putParcelable(
                        ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                        poiItem
                    )
                    .putParcelable(
                        ModuleConfig.Collect.CollectInspectionTransData.value,
                        transData
                    )
                    .forward(object : CallbackAdapter() {
                        override fun onSuccess(result: RouterResult) {
                            // Once the collect page is reached, this screen closes itself through
                            // onBackPressed.
                            this@SelectInspectionStageActivity.onBackPressed()
                        }
                    })
            } else {
                // This branch packs stageType, the anti-cheat flag, the create status, the Gson
                // form of poiItem and the whole group list into one JSON string. transData itself
                // is not included.
                val json = JSONObject()
                json.put("stageType", transData?.status ?: -1)
                json.put("isAntiCheatFlag", data.isAntiCheatFlag)
                json.put(
                    ModuleConfig.Collect.CollectDataStatusValues.value,
                    CollectDataStatus.CREATE_COLLECT_DATA.value
                )
                json.put(
                    ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                    GsonUtils.toJson(poiItem)
                )
                json.put("template_list_data", GsonUtils.toJson(data.groupList))
                // The link is opened from whatever activity is on top of the stack, not explicitly
                // from this one.
                LinkUtils.go(
                    ActivityUtils.getTopActivity(),
                    AppLocalConfig.BusinessLinkData.getTemPlatePageLinkData(
                        "考察对象模板", json.toString()
                    )
                )
            }
        }
    }

    override fun onClick(v: View?) {
        // Calls the OnAntiShakeClickListener implementation explicitly. The views registered in
        // onCallCreateView use this activity as their listener, and onViewClick routes their
        // clicks by id.
        super<OnAntiShakeClickListener>.onClick(v)
    }
}
