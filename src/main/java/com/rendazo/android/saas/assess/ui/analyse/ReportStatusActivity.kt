/*
 * Tracks one report's generation by polling its status through the view model every five seconds
 * until the status is success or failure. The report id comes from a JSON "params" extra, and
 * every request goes through requestReportStatus. The observer on reportStatusLiveData sends
 * results to bindReportStatusData and handles failures itself. A loading status keeps sflRoot
 * visible and schedules the next request, success opens the report's H5 page, and failure shows
 * the failure image and text. The buttons either leave the page or, with the right menu
 * permission, open the report management list.
 */
package com.rendazo.android.saas.assess.ui.analyse

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.ReportPollStatus
import com.rendazo.android.saas.assess.data.ReportStatusType
import com.rendazo.android.saas.assess.databinding.AssessActivityReportStatusLayoutBinding
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.MenuPermissionsConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

@RouterAnno(path = "REPORT_STATUS_PAGE")
class ReportStatusActivity : BaseActivity(), OnAntiShakeClickListener {

    private lateinit var viewBinding: AssessActivityReportStatusLayoutBinding
    /**
     * Stays null when there is no params extra, and then requestReportStatus sends nothing, so the
     * page never leaves its loading state.
     */
    private var reportId: Int? = null

    private val viewModel by viewModels<RimInquireViewModel>()

    /**
     * Set once the first status arrives and never cleared. After that, failures toast, keep
     * polling and leave the status view in place instead of swapping in an error page.
     */
    private val hasReportStatus = AtomicBoolean(false)

    override fun getViewBinding(): ViewBinding {
        // Must be assigned here because onCallCreateData, onCallCreateView and the click handlers
        // all read this lateinit field.
        viewBinding = AssessActivityReportStatusLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(bundle: Bundle?) {
        intent.getStringExtra("title")?.let { newTitle ->
            viewBinding.tlTitle.apply {
                setTitle(newTitle)
                showBack(false)
            }
        }

        intent.getStringExtra("params")?.let { paramsJson ->
            val params = JSONObject(paramsJson)
            // optInt returns 0 when the key is missing or not numeric, so params without reportId
            // still sends a request, with id 0.
            reportId = params.optInt("reportId")
        }

        viewModel.reportStatusLiveData.observe(this) {
            onSuccess { data ->
                showLoadingPage(false)
                bindReportStatusData(data)
            }
            onFailed { _, code, msg, _ ->
                showLoadingPage(false)
                // A failure before the first status schedules no poll; polling then continues
                // through the retry action registered with initLoadingPage. Later failures
                // schedule the next poll.
                if (!hasReportStatus.get()) {
                    // Code -9999 selects the NO_NET page, and every other code selects the generic
                    // LOAD_FAILED page.
                    when (code) {
                        -9999 -> showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                        else -> showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                    }
                } else {
                    CommonToast.toastError(msg)
                    // The delay runs in lifecycleScope, so a pending poll is cancelled when the
                    // activity is destroyed.
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(5000)
                        requestReportStatus()
                    }
                }
            }
        }
        // This retry action is the only way polling restarts after a failure that happens before
        // any status has arrived.
        initLoadingPage { requestReportStatus() }
        requestReportStatus()
    }

    private fun requestReportStatus() {
        // Only requests made before the first status show the full loading page. Later polls run
        // behind the status view that is already shown.
        if (!hasReportStatus.get()) {
            showLoadingPage(true)
        }
        reportId?.let { viewModel.getReportStatus(it) }
    }


    private fun bindReportStatusData(data: ReportPollStatus?) {
        // Null data is ignored, with no flag set and no poll scheduled, so polling stops silently.
        data?.let {
            // 首次获取数据，更新标记
            hasReportStatus.set(true)
            // 其他状态
            when (it.reportStatus) {
                //不做处理，继续轮询
                ReportStatusType.TYPE_STATUS_LOADING.value -> {
                    // Each loading response schedules exactly one request after 5000 ms, so polls
                    // are chained one by one rather than run on a fixed timer.
                    lifecycleScope.launch(Dispatchers.Main) {
                        viewBinding.apply {
                            sflRoot.visibility = View.VISIBLE
                            imgFail.visibility = View.GONE
                            // 每隔 5 秒执行一次
                            delay(5000)
                            requestReportStatus()
                        }
                    }
                }

                // 成功后进入H5
                ReportStatusType.TYPE_STATUS_SUCCESS.value -> {
                    // Success schedules no further poll, and the H5 URL is built from the reportId
                    // in the response, not the field parsed from the extra.
                    LinkUtils.go(
                        this@ReportStatusActivity,
                        AppLocalConfig.BusinessLinkData.getH5LinkData(
                            pageUrl = AppLocalConfig.AppH5Url.getReportH5Url(
                                it.reportId
                            )
                        ),
                        true
                    )
                }

                //失败
                ReportStatusType.TYPE_STATUS_FAILED.value -> {
                    // Failure schedules no further poll either, and the message stays until the
                    // user leaves through one of the buttons.
                    viewBinding.apply {
                        sflRoot.visibility = View.GONE
                        imgFail.visibility = View.VISIBLE
                        titleTv.text = "报告生成失败~"
                        contentTv.text = "报告生成失败，请稍后重试~"
                    }
                }
            }
        }
    }

    override fun onCallCreateView(bundle: Bundle?) {
        viewBinding.apply {
            backTv.setOnClickListener(this@ReportStatusActivity)
            reportManageTv.setOnClickListener(this@ReportStatusActivity)
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.back_tv -> {
                onBackPressed()
            }
            //前往报告管理列表
            R.id.report_manage_tv -> {

                // The permission code is looked up in ConfigManager.mBottomNavigationDataList.
                // When it is absent, the user only gets a toast and stays on this page.
                if (!MenuPermissionsConfig.isExistencePermissionCode(
                        ConfigManager.mBottomNavigationDataList,
                        MenuPermissionsConfig.ReportManagerChildModule.REPORT_BTN.code
                    )
                ) {
                    CommonToast.toastError("您当前无「报告管理列表」权限，请联系管理员开通")
                    return
                }
                // Sent to the list page as a JSON string under "params", the same extra format
                // this page reads in onCallCreateData.
                val json = JSONObject().apply {
                    put(
                        "pageType",
                        2
                    )
                    put("sourceType", 7)
                }
                Router.with(this@ReportStatusActivity).host(ModuleConfig.Business.Host.value)
                    .path(ModuleConfig.Business.ReportListPage.value)
                    .putString("title", "报告管理")
                    .putString("params", json.toString()).forward(object : CallbackAdapter() {
                        // This page closes only after the router reports a successful navigation,
                        // so a failed route leaves the user here.
                        override fun onSuccess(result: RouterResult) {
                            onBackPressed()
                        }
                    })
            }
            else -> {}
        }
    }
}
