/*
 * Lists the companies the account can enter and switches into the tapped one. loadCompanies
 * requests the list, sending the phone only in the login flow, and companyListLiveData fills
 * companyAdapter and may set the title. A tap posts merchantId to one of two view-model calls,
 * chosen by isLoginFlow. Both switch results end in onSwitched, which stores the returned user and
 * restarts the main screen in a fresh task. userPhone and userPwd are read once from the intent
 * and decide every branch after that.
 */
package com.rendazo.android.saas.common.ui.business.company

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.common.data.LoginData
import com.rendazo.android.saas.common.databinding.UiActivityCompanySelectLayoutBinding
import com.rendazo.android.saas.common.ui.adapter.CompanyAdapter
import com.rendazo.android.saas.user.SaasUserManager
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject

/**
 * 选择企业。登录后账号属于多个企业时由登录页带着手机号（密码登录时还有密码）打开，选中后以该企业登录；
 * 从“我的”打开时切换当前企业。成功后保存返回的用户并重新进入首页。
 */
@RouterAnno(path = "COMPANY_PAGE")
class CompanySelectActivity : BaseActivity() {

    /**
     * Assigned only in getViewBinding, and every other member reads it, so that call has to come
     * first.
     */
    private lateinit var binding: UiActivityCompanySelectLayoutBinding

    private val viewModel by viewModels<CompanyViewModel>()

    private val companyAdapter by lazy { CompanyAdapter() }

    // 登录流程带来的手机号与密码；切换企业时为空
    private var userPhone: String? = null
    private var userPwd: String? = null

    override fun getViewBinding(): ViewBinding {
        binding = UiActivityCompanySelectLayoutBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // A missing or empty phone extra puts the page into switch mode. isLoginFlow checks only
        // the phone, not the password.
        userPhone = intent.getStringExtra(ModuleConfig.Common.CompanyUserPhone.value)
        userPwd = intent.getStringExtra(ModuleConfig.Common.CompanyUserPwd.value)
        // An explicit "title" extra wins. Otherwise this default shows until the list response may
        // replace it.
        binding.titleView.back(this).setTitle(intent.getStringExtra("title") ?: "切换企业")
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = companyAdapter
        companyAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        // position indexes companyAdapter.data, which setList replaces on every load.
        companyAdapter.setOnItemClickListener { _, _, position ->
            val item = companyAdapter.data[position]
            // 当前所在企业无需切换
            if (item.isSelected) {
                return@setOnItemClickListener
            }
            // The dialog stays up until a switch observer dismisses it: in onSwitched on success,
            // or in the onFailed branch.
            showLoadingDialog("正在切换企业...")
            val body = JSONObject()
            body.put("merchantId", item.merchantId)
            // The login flow sends merchantId, phone and password to getSwitchMerchantLogin.
            // Otherwise only merchantId goes to getSwitchMerchant.
            if (isLoginFlow()) {
                body.put("phone", userPhone)
                body.put("password", userPwd)
                viewModel.getSwitchMerchantLogin(body.toString())
            } else {
                viewModel.getSwitchMerchant(body.toString())
            }
        }
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // The retry action of the failed page runs the same loadCompanies as the first load.
        initLoadingPage {
            loadCompanies()
        }
        viewModel.companyListLiveData.observe(this) {
            onSuccess { data ->
                showLoadingPage(false)
                // The server's title is used only when no title came with the intent and the
                // server's title is non-empty.
                if (intent.getStringExtra("title").isNullOrEmpty() && !data?.title.isNullOrEmpty()) {
                    binding.titleView.setTitle(data?.title)
                }
                // A null list empties the adapter, which then shows the no-content empty view.
                companyAdapter.setList(data?.respList ?: listOf())
            }
            onFailed { _, code, message, _ ->
                showLoadingPage(false)
                CommonToast.toastError(message)
                if (code == -9999) {
                    showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                } else {
                    showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                }
            }
        }
        viewModel.merchantLiveData.observe(this) {
            onSuccess { data -> onSwitched(data) }
            // On failure the list is left as it is, so the user can tap another company or the
            // same one again.
            onFailed { _, _, message, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(message)
            }
        }
        // Login-flow switches report here and are handled exactly like merchantLiveData.
        viewModel.merchantLoginLiveData.observe(this) {
            onSuccess { data -> onSwitched(data) }
            onFailed { _, _, message, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(message)
            }
        }
        loadCompanies()
    }

    /**
     * Example: opened from the login page with a phone extra, this is true; opened without that
     * extra, it is false.
     */
    private fun isLoginFlow() = !userPhone.isNullOrEmpty()

    private fun loadCompanies() {
        // Shown here and hidden by both the success and the failure branch of the
        // companyListLiveData observer.
        showLoadingPage(true)
        val body = JSONObject()
        if (isLoginFlow()) {
            body.put("phone", userPhone)
        }
        viewModel.getCompanyList(body.toString())
    }

    /**
     * 保存新企业下的用户，并清空任务栈重新进入首页。
     */
    private fun onSwitched(data: LoginData?) {
        dismissLoadingDialog()
        // A response without userData keeps the stored user unchanged, but navigation still
        // happens.
        data?.userData?.let { SaasUserManager.setUser(it) }
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, including the
        // login or profile screen beneath this one, before the main screen starts.
        Router.with(this)
            .host(ModuleConfig.App.Host.value)
            .path(ModuleConfig.App.Main.value)
            .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .forward()
        finish()
    }
}
