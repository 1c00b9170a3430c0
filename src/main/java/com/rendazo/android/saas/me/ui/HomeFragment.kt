/*
 * Builds the "Me" tab. It shows the signed-in user's profile, the app version, an unread-message
 * badge and a draft count, and sends each tapped row to its own page. onCallCreateView inflates
 * the binding and wires every clickable view to onViewClick. onCallCreateData creates MeViewModel,
 * observes its logout, page-data and message LiveData, fills the user fields and starts the first
 * load. The binding and the view model are lateinit, so nothing that touches them may run before
 * those two callbacks. isDataRendered records whether page data has ever been bound, and that
 * decides how failures and pull-to-refresh behave.
 */
package com.rendazo.android.saas.me.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.rendazo.android.saas.base.data.MeMessageData
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.AppEnvironment
import com.rendazo.android.saas.base.utils.AppInfoUtils
import com.rendazo.android.saas.base.utils.BasePageTracker
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.base.utils.NotifyManager
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.files.DraftsFileUtils
import com.rendazo.android.saas.dbp.DbpManager
import com.rendazo.android.saas.me.R
import com.rendazo.android.saas.me.data.MeData
import com.rendazo.android.saas.me.databinding.MeFragmentMainBinding
import com.rendazo.android.saas.update.AppUpdateHelper
import com.rendazo.android.saas.user.SaasUserManager
import com.xiaojinzi.component.anno.FragmentAnno
import com.xiaojinzi.component.impl.Router

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered with the component router under the name "MeFragment", so other modules can obtain
 * this fragment by that name rather than by its class.
 */
@FragmentAnno("MeFragment")
class HomeFragment : BaseFragment(), OnAntiShakeClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCallCreateView. Every other method reads it, so none of them may run before
     * the view is created.
     */
    lateinit var mMeFragmentMainBinding: MeFragmentMainBinding
    /**
     * Created in onCallCreateData. onFragmentResume, onRefresh and the logout dialog all depend on
     * it having been set.
     */
    private lateinit var mMeViewModel: MeViewModel
    private var meMessageData: MeMessageData? = null
    /**
     * Holds the h5Url of the last non-null page data. It is null until the first successful load,
     * so until then the brand row only shows an error toast and the intention row keeps its layout
     * visibility.
     */
    private var mH5Url: String? = null

    /**
     * Starts false and becomes true only in onBindPageData; nothing shown here resets it. While
     * false, a load failure replaces the screen with an error page and pull-to-refresh is ignored.
     * Once true, failures only toast, so the old content stays on screen.
     */
    private var isDataRendered = AtomicBoolean(false)

    /**
     * Runs each time the page is shown. It re-requests the unread messages and, if page data is
     * registered for this class name, records a page-view point; a null lookup skips the tracking.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        //每次界面展示都拉取接口更新未读消息提示
        mMeViewModel.getMyMessage()

        BasePageTracker.getPageDataByPageName(HomeFragment::class.java.name)?.let {
            DbpManager.get().insertBuriedPointData(
                it.menuId,
                it.pageId,
                actionName = DbpManager.DbpActionName.PageView.value
            )
        }
    }

    /**
     * Inflates without a parent. The title's message icon is seeded with the unread count cached
     * in ConfigManager, so a badge appears before any request returns.
     */
    override fun onCallCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mMeFragmentMainBinding = MeFragmentMainBinding.inflate(inflater)
        mMeFragmentMainBinding.titleView.run {
            showBack(false)
            initRightMessageView(
                com.rendazo.android.saas.base.R.drawable.lib_base_title_message_icon, 0,
                ConfigManager.mMessageData?.unreadCount
            )
        }
        // Each of these views uses this fragment as its anti-shake click listener; the taps are
        // dispatched by view id in onViewClick.
        mMeFragmentMainBinding.btnExit.setOnClickListener(this)
        mMeFragmentMainBinding.versionLayout.setOnClickListener(this)
        mMeFragmentMainBinding.agreementLayout.setOnClickListener(this)
        mMeFragmentMainBinding.privacyLayout.setOnClickListener(this)
        mMeFragmentMainBinding.draftLayout.setOnClickListener(this)
        mMeFragmentMainBinding.tvUserName.setOnClickListener(this)
        mMeFragmentMainBinding.imgScan.setOnClickListener(this)
        mMeFragmentMainBinding.companyTv.setOnClickListener(this)
        mMeFragmentMainBinding.messageLayout.setOnClickListener(this)
        mMeFragmentMainBinding.brandLayout.setOnClickListener(this)
        mMeFragmentMainBinding.intentionLayout.setOnClickListener(this)
        mMeFragmentMainBinding.pwdLayout.setOnClickListener(this)
        mMeFragmentMainBinding.swipeRefreshLayout.run {
            setColorSchemeColors(
                DrawableHelper.getColor(activity, com.rendazo.android.saas.base.R.color.lib_base_colorPrimary)
            )
            // Pulls are handled by onRefresh below.
            setOnRefreshListener(this@HomeFragment)
        }
        return mMeFragmentMainBinding.root
    }

    /**
     * The version label is "V" plus the app's version name, so version name 1.0.5 shows as
     * "V1.0.5".
     */
    @SuppressLint("SetTextI18n")
    override fun onCallCreateData(savedInstanceState: Bundle?) {

        //设置当前版本
        mMeFragmentMainBinding.tvVersionName.text = "V${AppInfoUtils.getVersionName(requireContext())}"

        mMeViewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        // A success carrying true clears notifications for the current user, clears the user, and
        // opens the login page with NEW_TASK|CLEAR_TASK, dropping the existing back stack. A true
        // of null or false only toasts. Both branches dismiss the loading dialog opened in
        // showDialogLoginOut.
        mMeViewModel.logoutHttpLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                if (it ?: false) {
                    CommonToast.toastSuccess("退出登录成功！")
                    // The user's id is read here, before the user is set to null on the next
                    // statement.
                    SaasUserManager.getUser()?.let { user ->
                        NotifyManager.clearWhenUserLogout(user.id.toString())
                    }
                    SaasUserManager.setUser(null)
                    activity?.let {
                        Router.with(it)
                            .host(ModuleConfig.Login.Host.value)
                            .path(ModuleConfig.Login.Main.value)
                            .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .forward()
                    }
                } else {
                    CommonToast.toastError("退出登录失败，请重试！")
                }
            }
            onFailed { _, _, errorMsg, _ ->
                run {
                    dismissLoadingDialog()
                    CommonToast.toastError(errorMsg)
                }
            }
        }

        // The profile fields are filled once, when the data is created. With no user they keep
        // their layout text; a missing role falls back to a default label and a missing company to
        // an empty string.
        val user = SaasUserManager.getUser()
        if (user != null) {
            mMeFragmentMainBinding.tvUserName.text = user.name
            mMeFragmentMainBinding.tvPhone.text = user.telphone
            mMeFragmentMainBinding.roleTv.text = user.roleName ?: "勘店人员"
            mMeFragmentMainBinding.companyTv.text = user.merchantName ?: ""
        }

        // Retry action of the loading page: it repeats the full-screen load.
        initLoadingPage {
            loadHomeData()
        }
        //监听首页数据
        mMeViewModel.meDataHttpLiveData.observe(this) {
            // Success stops both the pull spinner and the loading page before binding.
            onSuccess {
                mMeFragmentMainBinding.swipeRefreshLayout.isRefreshing = false
                showLoadingPage(false)
                onBindPageData(it)
            }
            onFailed { _, errorCode, errorMessage, _ ->
                showLoadingPage(false)
                mMeFragmentMainBinding.swipeRefreshLayout.isRefreshing = false
                // Before the first render, the only content is the loading page, so the failure is
                // shown full-screen. After it, the rendered content stays and the error is only
                // toasted.
                if (!isDataRendered.get()) {
                    // -9999 marks a missing network connection
                    if (errorCode != null && errorCode == -9999) {
                        showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                    } else {
                        showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                    }
                } else {
                    CommonToast.toastError(errorMessage)
                }
            }
        }

        //监听我的消息
        mMeViewModel.myMessageLiveData.observe(this) {
            // On failure the badge keeps whatever count it showed before.
            onSuccess {
                onBindMyMessageData(it)
            }
            onFailed { _, errorCode, errorMessage, _ ->
                CommonToast.toastError(errorMessage)
            }
        }
        // First page-data request. Messages are fetched separately, through onFragmentResume.
        loadHomeData()
    }

    /**
     * Does nothing until page data has been rendered; before that, retries go through the loading
     * page. A refresh reloads both the page data and the messages.
     */
    override fun onRefresh() {
        if (isDataRendered.get()) {
            mMeFragmentMainBinding.swipeRefreshLayout.isRefreshing = true
            mMeViewModel.getMeData()
            mMeViewModel.getMyMessage()
        }
    }

    /**
     * Shows the full-screen loading page and requests only the page data.
     */
    private fun loadHomeData() {
        showLoadingPage(true)
        mMeViewModel.getMeData()
    }

    /**
     * Null data is ignored, so the cached count stays. The data is stored in ConfigManager, where
     * onCallCreateView and onResume read the count back.
     */
    fun onBindMyMessageData(data: MeMessageData?) {
        if (data == null) return
        ConfigManager.mMessageData = data
        mMeFragmentMainBinding.titleView.run {
            upDateMessageNumberView(ConfigManager.mMessageData?.unreadCount)
        }
    }

    /**
     * Null data returns early without setting isDataRendered. A success with an empty body
     * therefore still leaves later failures showing the full error page.
     */
    fun onBindPageData(data: MeData?) {
        if (data == null) return
        mH5Url = data.h5Url
        //根据h5 url来控制是否展示“勘店意向联系我”模块
        mMeFragmentMainBinding.intentionLayout.visibility = if (mH5Url.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        //顶部背景图
        with(mMeFragmentMainBinding.ivTop) {
            ImageLoadUtils.loadImage(context, data.bgImage, this)
        }
        if (!isDataRendered.get()) {
            isDataRendered.set(true)
        }
    }

    @SuppressLint("CommitTransaction")
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.btn_exit -> {
                showDialogLoginOut()
            }
            R.id.version_layout -> {
                // Passes the top activity only if it is an AppCompatActivity, and null otherwise.
                AppUpdateHelper.checkUpgrade(ActivityUtils.getTopActivity() as? AppCompatActivity, true)
            }
            // The agreement and privacy rows open the same web page route, differing only in the
            // title and URL extras.
            R.id.agreement_layout -> {
                Router.with(this)
                    .host(ModuleConfig.App.Host.value)
                    .path(ModuleConfig.App.Agreement.value)
                    .putString("title", "用户协议")
                    .putString(
                        "webViewUrl",
                        AppEnvironment.HtmlUrls.HtmlAgreementUrl.value
                    )
                    .forward()
            }
            R.id.privacy_layout -> {
                Router.with(this)
                    .host(ModuleConfig.App.Host.value)
                    .path(ModuleConfig.App.Agreement.value)
                    .putString("title", "隐私政策")
                    .putString(
                        "webViewUrl",
                        AppEnvironment.HtmlUrls.HtmlPrivacyUrl.value
                    )
                    .forward()
            }
            R.id.draft_layout -> {
                Router.with(this)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(ModuleConfig.Collect.CollectDraftListPage.value)
                    .forward()
            }
            R.id.tv_user_name -> {
            }
            R.id.img_scan -> {
                // Set by the permission callback. The delayed task below reads it to tell whether
                // the result has already arrived.
                var resultHandled = false
                PermissionUtils
                    .permission(Manifest.permission.CAMERA)
                    .callback { isAllGranted, granted, deniedForever, denied ->
                        resultHandled = true
                        // When granted, the scan page opens. When not, the error toast is posted
                        // 50 ms later rather than shown at once.
                        if (isAllGranted) {
                            Router.with(this)
                                .host(ModuleConfig.ScanQrCode.Host.value)
                                .path(ModuleConfig.ScanQrCode.ScanQrCodePage.value)
                                .forward()
                        } else {
                            ThreadUtils.runOnUiThreadDelayed({
                                CommonToast.toastError(com.rendazo.android.saas.base.R.string.lib_base_permission_camera)
                            }, 50)
                        }
                        // Runs after either result, so the overlay is removed whether or not the
                        // delayed task ever showed it. The analytics call passes 1, the same value
                        // the overlay uses, the grant result, and whether any permission was
                        // denied forever.
                        PermissionHelper.hideDescCoverView(ActivityUtils.getTopActivity())
                        //权限操作回调埋点
                        PermissionHelper.permissionRequestedFlag(
                            1, isAllGranted,
                            deniedForever.isNotEmpty()
                        )
                    }
                    .request()
                // The overlay goes up 500 ms after the system permission request starts, unless the
                // result has already arrived.
                ThreadUtils.runOnUiThreadDelayed({
                    // For example, with the permission already granted, the callback usually runs
                    // before 500 ms, so the overlay is never shown.
                    if (!resultHandled) PermissionHelper.showDescCoverView(ActivityUtils.getTopActivity(), 1)
                }, 500)
            }
            R.id.company_tv -> {
                Router.with(this)
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.CompanySelectPage.value)
                    .forward()
            }
            R.id.message_layout -> {
                Router.with(this)
                    .host(ModuleConfig.Me.Host.value)
                    .path(ModuleConfig.Me.MeMessagePage.value)
                    .forward()
            }
            R.id.brand_layout -> {
                // Blocked until page data has supplied a non-empty h5Url. The URL itself is not
                // passed to the route.
                if (mH5Url.isNullOrEmpty()) {
                    CommonToast.toastError("暂未开通招商加盟模块，请联系系统管理员")
                    return
                }
                Router.with(this)
                    .host(ModuleConfig.WebView.Host.value)
                    .path(ModuleConfig.WebView.BrandCardWebPage.value)
                    .forward()
            }
            R.id.intention_layout -> {
                Router.with(this)
                    .host(ModuleConfig.Me.Host.value)
                    .path(ModuleConfig.Me.IntentionSharePage.value)
                    .forward()
            }
            R.id.pwd_layout -> {
                Router.with(this)
                    .host(ModuleConfig.Me.Host.value)
                    .path(ModuleConfig.Me.SmsOtpPage.value)
                    .forward()
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showDialogLoginOut() {
        // The dialog is built only when the fragment has an activity; otherwise dialog stays null
        // and the null-safe calls below show nothing.
        val view = LayoutInflater.from(activity).inflate(
            com.rendazo.android.saas.base.R.layout.lib_base_dialog_base_hint, null
        )
        view.findViewById<TextView>(R.id.tv_title).text = "确定退出登录？"
        var dialog: Dialog? = null
        activity?.apply {
            dialog = DialogHelper.getDoubleBtDialog(
                this, view,
                "取消", "确定",
                object : DialogHelper.DoubleClickListener {
                    override fun onLeftClicked(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    // Confirming dismisses the dialog, shows the loading dialog and starts logout.
                    // The logoutHttpLiveData observer dismisses the loading dialog on either
                    // outcome.
                    override fun onRightClicked(dialog: Dialog) {
                        dialog.dismiss()
                        showLoadingDialog(com.rendazo.android.saas.base.R.string.lib_base_loading)
                        mMeViewModel.logout()
                    }
                }
            )
        }
        // Taps outside the dialog cannot cancel it; only its two buttons close it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * Each resume refreshes the badge from the cached count and recounts the drafts.
     */
    override fun onResume() {
        super.onResume()
        mMeFragmentMainBinding.titleView.run {
            upDateMessageNumberView(ConfigManager.mMessageData?.unreadCount)
        }

        // The view is captured before launching. The result is assigned on the Main dispatcher
        // after the file work finishes on IO, within lifecycleScope.
        val tvDraftName = mMeFragmentMainBinding.tvDraftName
        lifecycleScope.launch(Dispatchers.Main) {
            tvDraftName.text = withContext(Dispatchers.IO) {
                // The draft folder key is set from the current user's id before the size is read.
                // With no user, the nullable id turns into the text "null".
                DraftsFileUtils.COLLECT_USER_DATA = SaasUserManager.getUser()?.id.toString()
                DraftsFileUtils.getCollectFileSize().toString()
            }
        }
    }

}
