/*
 * Shows the screen reached after a shop-space record is saved and lets the user go home, open the
 * record's web detail page, or start an assessment. Intent extras set the record id and a JSON
 * "ext" string, which decides the benefit type and whether the assess button shows. Pressing
 * assess runs two view-model requests in a fixed order. The remaining-benefit request goes first,
 * its success starts the pre-assessment request for the record, and that result opens the
 * assessment page. A loading dialog is shown before each request and dismissed in each observer.
 */
package com.rendazo.android.saas.collect.ui.collect

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.PreAssessmentData
import com.rendazo.android.saas.collect.databinding.CollectActivityCollectSuccessBinding
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject

/**
 * Registers this activity with the router under this path, so other modules can open it by that
 * string.
 */
@RouterAnno(path = "COLLECT_SUCCESS_PAGE")
class CollectSuccessActivity : BaseActivity(), OnAntiShakeClickListener {

    private val viewModel by viewModels<CollectViewModel>()
    /**
     * Taken from the "id" extra; while null, the pre-assessment step is skipped and the chain ends
     * after the benefit request.
     */
    private var recordId: String? = null
    /**
     * Stays null when "ext" is missing or unparsable, and then pressing assess does nothing.
     */
    private var surplusBenefitType: Int? = null
    /**
     * Assigned in getViewBinding; onCallCreateData reads it, so reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var collectSuccessBinding: CollectActivityCollectSuccessBinding

    override fun getViewBinding(): ViewBinding {
        collectSuccessBinding = CollectActivityCollectSuccessBinding.inflate(layoutInflater)
        return collectSuccessBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        intent?.getIntExtra("templateId", -1)
        recordId = intent?.getStringExtra("id")
        val extString = intent?.getStringExtra("ext")
        // Without "ext", the assess button keeps the visibility and text set by the layout.
        if (extString != null) {
            try {
                val extJSON = JSONObject(extString)
                // optInt returns 0 for a missing key, so a parsed ext without it yields type 0,
                // not null.
                surplusBenefitType = extJSON.optInt("surplusBenefitType")
                //是否展示评估入口
                val assessVisible = extJSON.optBoolean("permission")
                // optBoolean gives false when "permission" is absent, hiding the button.
                collectSuccessBinding.btnAssess.visibility =
                    if (assessVisible) View.VISIBLE else View.GONE
                val assessText = intent?.getStringExtra("params") ?: "铺位评估"
                collectSuccessBinding.btnAssess.text = assessText
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("CollectSuccessActivity getStringExtra LinkConfig.KEY_EXT error", e))
            }
        }
        // First step of the assess chain; success hands straight over to requestPreAssessment,
        // which shows a new loading dialog.
        viewModel.surplusBenefitLiveData.observe(this) { resource ->
            resource.onSuccess {
                dismissLoadingDialog()
                requestPreAssessment()
            }
            resource.onFailed { data, errorCode, message, exception ->
                dismissLoadingDialog()
                CommonToast.toastError(message)
            }
        }
        // Second step; on success the returned data is passed on for navigation.
        viewModel.preAssessmentLiveData.observe(this) { resource ->
            resource.onSuccess {
                dismissLoadingDialog()
                //跳转评估页
                navigateToAssess(it)
            }
            resource.onFailed { data, errorCode, message, exception ->
                dismissLoadingDialog()
                CommonToast.toastError(message)
            }
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        collectSuccessBinding.tlTitle.setTitle("铺位采集").back(this)
        collectSuccessBinding.btnHome.setOnClickListener(this)
        collectSuccessBinding.btnAssess.setOnClickListener(this)
        collectSuccessBinding.tvShopDetails.setOnClickListener(this)
    }

    /**
     * Receives clicks from the three views registered in onCallCreateView.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.btn_home -> {
                Router.with(this)
                    .host(ModuleConfig.App.Host.value)
                    .path(ModuleConfig.App.Main.value)
                    .forward()
            }
            R.id.btn_assess -> {
                //请求剩余权益
                requestSurplusBenefit()
            }
            R.id.tv_shop_details -> {
                //跳转详情页H5
                Router.with(this)
                    .host(ModuleConfig.WebView.Host.value)
                    .path(ModuleConfig.WebView.WebActivityPage.value)
                    .putString("ext", intent?.getStringExtra("ext"))
                    .forward()
            }
        }

    }

    private fun requestSurplusBenefit() {
        surplusBenefitType?.let { benefitType ->
            showLoadingDialog("")
            viewModel.getAppGetSurplusBenefit(benefitType)
        }
    }


    /**
     * With a null recordId, this returns without showing a dialog or making a request.
     */
    fun requestPreAssessment() {
        val recordId = recordId
        if (recordId != null) {
            showLoadingDialog("")
            viewModel.getPreAssessmentData(recordId)
        }
    }

    /**
     * 跳转评估页
     */
    fun navigateToAssess(data: PreAssessmentData?) {
        // A null result opens nothing, and the dialog has already been dismissed by the observer.
        data?.let {
            Router.with(this)
                .host(ModuleConfig.Assess.Host.value)
                .path(ModuleConfig.Assess.AssessmentPage.value)
                .putString("ext", it.link?.ext)
                .forward()
        }
    }
}
