/*
 * Shows a fixed confirmation screen, opened by router path ASSESSMENT_SUCCESS_PAGE, after a report
 * is submitted. getViewBinding inflates and stores the binding that onCallCreateData and
 * onCallCreateView both use, so it must run before either of them. The button checks the
 * report-manager permission code against the bottom navigation data. If the code is there, it
 * routes to the business report list page and closes this screen once routing succeeds. Otherwise
 * it shows an error toast.
 */
package com.rendazo.android.saas.assess.ui.ment

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.rendazo.android.saas.assess.databinding.AssessSuccessActivityLayoutBinding
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.MenuPermissionsConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.anti.setAntiClickListener
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import org.json.JSONObject

@RouterAnno(path = "ASSESSMENT_SUCCESS_PAGE")
class AssessmentSuccessActivity : BaseActivity() {

    private lateinit var viewBinding: AssessSuccessActivityLayoutBinding

    override fun getViewBinding(): ViewBinding {
        viewBinding = AssessSuccessActivityLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // When the intent is null, none of these texts are set.
        intent?.run {
            try {
                viewBinding.tlTitle.back(this@AssessmentSuccessActivity)
                // If the "title" extra is missing, the title falls back to "评估".
                viewBinding.tlTitle.setTitle(getStringExtra("title") ?: "评估")

                viewBinding.tvSuccessTitle.text = "报告提交成功"
                viewBinding.tvSuccessDesc.text = "报告生成中，请前往【业务-报告管理】查看"
                viewBinding.btnAssess.text = "去查看"
            } catch (e: Throwable) {
                // Any failure while filling the views goes to Bugly, wrapped in a Throwable with
                // message "error", and the screen stays open.
                CrashReport.postCatchedException(Throwable("error", e))
            }
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        viewBinding.btnAssess.setAntiClickListener {
            if (MenuPermissionsConfig.isExistencePermissionCode(
                    ConfigManager.mBottomNavigationDataList,
                    MenuPermissionsConfig.ReportManagerChildModule.REPORT_BTN.code
                )
            ) {
                // The target page receives these values as the string extra "params", for example
                // {"pageType":2,"sourceType":7}.
                val jsonObject = JSONObject()
                jsonObject.put("pageType", 2)
                jsonObject.put("sourceType", 7) //来源模块
                Router.with(this)
                    .host(ModuleConfig.Business.Host.value)
                    .path(ModuleConfig.Business.ReportListPage.value)
                    .putString("title", "报告管理")
                    .putString("params", jsonObject.toString())
                    .forward(object : CallbackAdapter() {
                        // The screen closes only after the router reports success, so a failed
                        // route leaves the user here.
                        override fun onSuccess(result: RouterResult) {
                            onBackPressed()
                        }
                    })
            } else {
                // Reached when the REPORT_BTN code is not found in
                // ConfigManager.mBottomNavigationDataList.
                CommonToast.toastError("您当前无「报告管理列表」权限，请联系管理员开通")
            }
        }

    }
}
