/*
 * Hosts a web page inside the bridge-enabled web view and answers the page's JavaScript calls with
 * native work: routing to other modules, location lookups, sharing, opening files, buried-point
 * records and login expiry. onCallCreateView reads pageUrl from the "ext" JSON extra and loads it,
 * while onCallCreateData wires the JS method tables and the web view listeners to this activity.
 * Most bridge methods parse a JSON string or a Link, start another page through Router, and hand
 * results back to the page by calling the handlers refreshCallBack, watermarkCallBack or
 * goWebPageRefresh on the web view. Back navigation depends on shared state: per-URL maps and a
 * list that the page fills decide, in onBackPressed, whether a back press is swallowed, closes the
 * activity or steps back in web history. Failures on these paths are mostly caught and reported to
 * CrashReport instead of being thrown.
 */
package com.rendazo.android.saas.webView.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.data.AppShareData
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.data.ContractFileTypes
import com.rendazo.android.saas.base.data.EventData
import com.rendazo.android.saas.base.data.FlowMapStatus
import com.rendazo.android.saas.base.data.ShareChannelData
import com.rendazo.android.saas.base.data.ShareTypeData
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.MenuPermissionsConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.AppShareUtils
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.GlobalLayoutUtils
import com.rendazo.android.saas.base.utils.JsonHelper
import com.rendazo.android.saas.base.utils.NotifyManager
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.event.EventBusUtils
import com.rendazo.android.saas.base.utils.map.GAMapUtils
import com.rendazo.android.saas.common.data.BusinessType
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.dbp.DbpManager
import com.rendazo.android.saas.download.ReportDownloadHelper
import com.rendazo.android.saas.network.NetworkRepository
import com.rendazo.android.saas.user.SaasUserManager
import com.rendazo.android.saas.webView.data.H5FlowStatus
import com.rendazo.android.saas.webView.data.H5OpenFileData
import com.rendazo.android.saas.webView.databinding.WebViewActivityWebBinding
import com.rendazo.android.saas.webView.ui.webview.JsMethod
import com.rendazo.android.saas.webView.ui.webview.ProgressWebView
import com.rendazo.android.saas.webView.utils.CallBackFunction
import com.rendazo.android.saas.webView.utils.WebViewUtils
import com.rendazo.android.saas.webView.utils.js.JsFunctionMethodInterface
import com.rendazo.android.saas.webView.utils.js.JsHelper
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.forwardForResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * Reachable through the router under the path webActivityPage. The class implements
 * JsFunctionMethodInterface, so every override below is a target the page can call through the JS
 * bridge, and each one runs with this activity as its context.
 */
@RouterAnno(
    path = "webActivityPage"
)
class WebActivity : BaseActivity(),
    JsFunctionMethodInterface {

    /**
     * Assigned only in getViewBinding. Because it is lateinit, any member that touches the web
     * view or title bar before getViewBinding has run throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: WebViewActivityWebBinding
    /** 数据埋点：记录上一次 onEventPageView 的数据，页面恢复时再次上报 */
    private var pendingPageViewData: String? = null
    /**
     * Set from the "pageUrl" key of the "ext" extra. optString gives an empty string when the key
     * is missing, and it stays null when there is no extra at all.
     */
    private var pageUrl: String? = null
    /**
     * Only ever set to true by switchImmersiveNavBar. In the code shown it is read only in the
     * crash message built in onCallCreateView.
     */
    private var immersiveNavBar: Boolean = false
    /**
     * Callback handed over with a fullscreen custom view. It is kept so hideCustomView can tell
     * the web view that fullscreen has ended.
     */
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    /**
     * Non-null while fullscreen playback is shown. onBackPressed checks it first, so a back press
     * leaves fullscreen before any page or history handling.
     */
    private var customView: View? = null
    private val logTag: String="webActivity ---"

    /**
     * Kept as text and compared against "true" in initWebView to produce the boolean that
     * WebViewUtils.initWebView receives.
     */
    private var useUserAgent: String= "true"

    /**
     * 返回按钮
     */
    private val backImageView by lazy {
        viewBinding.tlTitle.findViewById<ImageView>(R.id.iv_back)
    }

    /**
     * 右侧按钮
     */
    private val rightImageView by lazy {
        viewBinding.tlTitle.findViewById<ImageView>(R.id.iv_right)
    }

    /**
     * 拦截返回操作
     */
    private val interceptBackMap = hashMapOf<String, Boolean>()

    /**
     * Messages posted to this handler are dropped in onDestroy through
     * removeCallbacksAndMessages(null).
     */
    private var handler: Handler = Handler()

    /**
     * Binds the page's JavaScript side to this activity. It uses viewBinding, so getViewBinding
     * must already have run.
     */
    override fun onCallCreateData(bundle: Bundle?) {
        //初始化JS方法
        JsHelper.registerFunctionJsMethod(viewBinding.webView, this)
        // The function and common JS method tables both dispatch into this activity's overrides.
        JsHelper.registerCommonJsMethod(viewBinding.webView, this)
        // Exposes a JsMethod instance to page scripts under the global name TDY, in addition to
        // the tables registered by JsHelper.
        viewBinding.webView.addJavascriptInterface(JsMethod(), "TDY")
        // Each listener forwards to a private method of this class. At present those methods only
        // log, except onRenderProcessGone, which decides the return value.
        viewBinding.webView.setPageFinishListener { onPageFinished(this@WebActivity, it) }
        viewBinding.webView.setOnReceivedErrorListener { webView: WebView, i: Int, s: String, s1: String -> onReceivedError(webView, i, s, s1) }
        viewBinding.webView.setOnProgressChangedListener { webView: WebView, i: Int -> onProgressChanged(webView, i) }
        viewBinding.webView.setOnRenderProcessGoneListener { webView: WebView, webViewRenderProcessGoneDetail: WebViewClient.RenderProcessGoneDetail? -> onRenderProcessGone(webView, webViewRenderProcessGoneDetail) }
        // Fires after viewModel.getShopTemplate, which requestShopTemplate starts. Each emission
        // passes new data and error handlers bound to this activity to onSuccess and onFailed, and
        // those handlers can read the public fields that requestShopTemplate filled in just before
        // the request.
        viewModel.templateLiveData.observe(this) {
            onSuccess(ShopTemplateDataHandler(this@WebActivity))
            onFailed(ShopTemplateErrorHandler(this@WebActivity))
        }
    }

    /**
     * Created lazily by viewModels() on first access, so its use inside onCallCreateData is fine
     * even though it is declared further down.
     */
    private val viewModel: WebViewViewModel by viewModels()

    /**
     * Inflates the layout and stores the binding before returning it. Every other access to
     * viewBinding depends on this assignment.
     */
    override fun getViewBinding(): ViewBinding {
        viewBinding = WebViewActivityWebBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * Logs the finished URL and reads the web view's current errorCode value, which is not used
     * further here.
     */
    private fun onPageFinished(activity: Activity, url: String) {
        LogUtils.d("webView ----- Finish ----- $url")
        var code: Int? = viewBinding.webView.errorCode.value
    }

    /**
     * To notify the client that the value of PROGRESS changed.
     */
    private fun onProgressChanged(v: WebView, progress: Int) {
        LogUtils.d("webView ----- ProgressChanged ----- $progress")
    }

    /**
     * Called when the renderer process goes away. As with the platform WebViewClient, returning
     * true reports the loss as handled, so the activity does not crash because of it.
     */
    private fun onRenderProcessGone(
        webView: WebView,
        detail: WebViewClient.RenderProcessGoneDetail?
    ): Boolean {
        return true
    }

    /**
     * webView error
     */
    private fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String, ) {
        // Only logs the error code. The description and failing URL are not recorded.
        LogUtils.d("webView ----- ReceivedError ----- $errorCode")
    }

    /**
     * Configures the web view, attaches fullscreen and progress handling, then starts loading
     * pageUrl. It must run after pageUrl is read from the intent, which onCallCreateView ensures
     * by calling it last.
     */
    private fun initWebView() {
        // The boolean argument is true only when useUserAgent holds the exact text "true".
        WebViewUtils.initWebView(viewBinding.webView, this.applicationContext, useUserAgent == "true")
        // The web view reports fullscreen video through this listener. Show and hide are routed to
        // showCustomView and hideCustomView, which keep customView in step with the fullscreen
        // container.
        viewBinding.webView.setOnCustomViewListener(object : ProgressWebView.OnCustomViewListener {
            override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
                //全屏播放
                this@WebActivity.showCustomView(view, callback)
            }

            override fun onHideCustomView() {
                //退出全屏播放
                this@WebActivity.hideCustomView()
            }
        })
        // The bar is coloured and handed to the web view before loadUrl, so the first progress
        // updates already reach it.
        viewBinding.progressBar.setColor(resources.getColor(R.color.lib_base_colorPrimary))
        viewBinding.webView.setProgressBar(viewBinding.progressBar)
        // If pageUrl is null or empty because the extra was missing or lacked the key, nothing is
        // read from it here beyond this call.
        viewBinding.webView.loadUrl(pageUrl)
        viewBinding.progressBar.show()


    }

    /**
     * Reads launch parameters and then builds the web view. The order matters: initWebView loads
     * pageUrl, so the "ext" extra must be parsed first.
     */
    override fun onCallCreateView(bundle: Bundle?) {
        GlobalLayoutUtils(this)
        intent?.getStringExtra("ext")?.let {
            try {
                val jsonObject = JSONObject(it)
                // If the extra is valid JSON but has no pageUrl key, optString returns an empty
                // string rather than throwing.
                pageUrl =  jsonObject.optString("pageUrl")

            } catch (e: Throwable) {
                // Malformed JSON is reported to CrashReport together with the current url, user
                // agent flag and nav bar flag, and setup continues so the title bar and web view
                // are still initialised.
                CrashReport.postCatchedException(
                    Throwable(
                        "WebActivity with url=$pageUrl, useUserAgent=$useUserAgent," +
                                " showTitle=$immersiveNavBar error", e
                    )
                )
            }

        }
        // Wires the title bar's back control to this activity.
        viewBinding.tlTitle.back(this)
        initWebView()
    }

    /**
     * Adds a CrashReport user-data entry "url" after the base setup. onDestroy removes it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.e("wenActivity --- onCreate()")
        // Records pageUrl as it stands once super.onCreate has returned.
        CrashReport.putUserData(this, "url", pageUrl)
    }

    /**
     * Pauses the web view together with the activity, so the page's timers and media stop while it
     * is hidden.
     */
    override fun onPause() {
        super.onPause()
        LogUtils.e("wenActivity --- onPause()")
        viewBinding.webView.onPause()
    }

    /**
     * Resumes the web view and records the last page-view event again, so returning to this screen
     * counts as another view.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.e("wenActivity --- onResume()")
        viewBinding.webView.onResume()
        // pendingPageViewData is set only by onEventPageView. It is re-recorded without
        // triggerTime, so that argument keeps its default, and parse or insert failures are
        // silently ignored.
        pendingPageViewData?.let {
            try {
                val jsonObject = JSONObject(it)
                DbpManager.get().insertBuriedPointData(
                    jsonObject.optString("menuId"),
                    jsonObject.optString("pageId"),
                    jsonObject.optString("moduleId"),
                    jsonObject.optString("buttonId"),
                    jsonObject.optString("businessType"),
                    jsonObject.optString("businessId"),
                    jsonObject.optString("businessParams"),
                    jsonObject.optString("actionName")
                )
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 是否拦截返回
     */
    override fun interceptBack(always: Boolean) {
        // Lets the page mark its current URL so that back presses there are swallowed.
        LogUtils.e("interceptBack with always=$always")
        val currentUrl = getCurrentUrl()
        // true intercepts every back press on this URL. false intercepts only the next one,
        // because onBackPressed removes a false entry when it consumes it.
        interceptBackMap[currentUrl] = always
    }

    /**
     * URLs at which a back press closes the activity instead of stepping back in web history. The
     * list is filled by clearHistory and emptied when it triggers. It can be read or replaced
     * through getMBackToHomeList and setMBackToHomeList.
     */
    private var backToHomeList: MutableList<String> = ArrayList()
    /**
     * Filled from the "id" param in requestShopTemplate, with -1 when absent. It is public so the
     * template handlers given this activity can read it.
     */
    var recordId: Int = -1
    /**
     * The "type" param from requestShopTemplate. It is also sent as templateType in the template
     * request.
     */
    private var templateType: Int = -1
    /**
     * The "surveyWay" param from requestShopTemplate, with -1 when absent.
     */
    var surveyWay : Int=-1//摸排方式
    /**
     * The location passed to requestShopTemplate. It is null for contract creation and holds the
     * looked-up POI for shop creation.
     */
    var poiItem: PoiItem? = null
    /**
     * The "businessAssociatedType" param from requestShopTemplate, with -1 when absent there. Its
     * initial value is 0.
     */
    var businessAssociatedType : Int=0//关联类型
    /**
     * The "status" param from requestShopTemplate, with -1 when absent.
     */
    var status : Int = -1  //门店状态

    /**
     * 清空历史记录返回首页
     */
    override fun clearHistory(url:String) {
        // Records the current URL as a close-on-back point.
        val currentUrl = getCurrentUrl()
        LogUtils.e("clearHistory with url=$url, currentUrl=$currentUrl")
        if (url == "my"){
            backToHomeList.add("$url-$currentUrl")
        }else{
            backToHomeList.add(currentUrl)
        }
    }

    /**
     * Lets the page force a logout when its session has expired.
     */
    override fun clearLogin() {
        onUserLoginExpired()
    }

    /**
     * Clears local login state, then asks the user to log in again.
     */
    private fun onUserLoginExpired() {
        // Notifications for the user id are cleared before the user is set to null, because the id
        // is no longer reachable afterwards.
        SaasUserManager.getUser()?.let {
            NotifyManager.clearWhenUserLogout(it.id.toString())
        }
        SaasUserManager.setUser(null)
        // The dialog is shown on whichever activity is on top, which is not necessarily this one.
        // If there is none, no dialog appears.
        ActivityUtils.getTopActivity()?.let {
            val dialog = DialogHelper.getDefaultSingleBtDialog(
                it,
                "用户登录过期，请先登录",
                "确定",
                LoginExpiredDialogListener(it)
            )
            // The dialog cannot be dismissed by tapping outside or pressing back, so the user can
            // only leave it through LoginExpiredDialogListener.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Returns the URL of the current history entry, or an empty string when there is none. This
     * URL is the key for interceptBackMap, backToHomeList and backDoubleCheckData.
     */
    private fun getCurrentUrl(): String {
        val backForwardList = viewBinding.webView.copyBackForwardList()
        // Before anything has loaded, currentIndex is -1 and getItemAtIndex returns null, so the
        // result is "" and any entries made then are stored under "".
        val currentItem = backForwardList.getItemAtIndex(backForwardList.currentIndex)
        return if (currentItem != null) {
            val currentUrl = currentItem.url
            currentUrl ?: ""
        } else {
            ""
        }
    }

    /**
     * Leaves fullscreen. The container is emptied first, then the web view's callback is told the
     * view is hidden.
     */
    private fun hideCustomView() {
        try {
            // The try wraps only the view removal and the callback. The fields below are always
            // cleared, even after a failure, so onBackPressed stops treating the screen as
            // fullscreen.
            viewBinding.flCustomView.removeAllViews()
            customViewCallback?.onCustomViewHidden()
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("hideCustomView error", e))
        }
        customViewCallback = null
        customView = null
    }

    /**
     * Keeps the fullscreen view and its callback, then places the view in flCustomView over the
     * page. A null view still sets the callback but adds nothing.
     */
    private fun showCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        try {
            this.customView = view
            this.customViewCallback = callback
            view?.let {
                viewBinding.flCustomView.addView(it)
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("showCustomView error", e))
        }

    }

    /**
     * Decides in a fixed order: leave fullscreen, apply page interception, close at a marked URL,
     * step back in web history, and only then fall back to the normal activity back.
     */
    override fun onBackPressed() {
        // Fullscreen wins over everything else, so a back press during video only exits
        // fullscreen.
        if (customView != null) {
            hideCustomView()
            return
        }
        val url = getCurrentUrl()
        // An intercepted URL never navigates. For example, interceptBack(false) on page A swallows
        // the first back press there and removes the entry, so the second one proceeds. With true
        // the entry stays and every back press on A is swallowed.
        if (interceptBackMap.containsKey(url)) {
            if (interceptBackMap[url] == false) {
                interceptBackMap.remove(url)
            }
            return
        }
        // A match empties the whole list before finishing, so no marked URL carries over if the
        // list is reused through setMBackToHomeList.
        if (backToHomeList.contains(url) ) {
            backToHomeList.clear()
            finish()
            return
        }
        // Web history is used before the activity is finished, so the page's own navigation stack
        // is unwound first.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 切换左上角返回按钮样式
     */
    override fun switchBackPic(isBlack: Boolean) {
        LogUtils.e("switchBackPic=$isBlack")
        updateBackButton(isBlack)
    }

    /**
     * A null argument is treated as true.
     */
    private fun updateBackButton(isBlack: Boolean?) {
        viewBinding.tlTitle.showBack(isBlack ?: true)

    }

    /**
     * Accepted from the bridge but does nothing.
     */
    override fun switchSharePic(data: String) {
    }

    /**
     * 切换导航栏
     */
    override fun switchNavBar(isShow: Boolean) {
        // Shows or hides the whole title bar as the page asks.
        viewBinding.tlTitle.isVisible = isShow
    }

    /**
     * 双击回退
     */
    override fun backDoubleCheck(data: String) {
        LogUtils.e("backDoubleCheck with data=$data")
        // Stores the page's data under the current URL, replacing any earlier value for that URL.
        val url = getCurrentUrl()
        backDoubleCheckData[url] = data
    }

    /**
     * Maps URLs to the data last passed by backDoubleCheck. It is written in this class and is not
     * read in onBackPressed.
     */
    private val backDoubleCheckData = hashMapOf<String, String>()

    /**
     * 调用系统剪切板
     */
    override fun callSystemPasteboard(data: String) {
        // Expects JSON with fileUrl, reportId, reportCreateTime and fileName. Missing keys give
        // empty strings or 0 instead of errors.
        try {
            LogUtils.v(logTag,data.toString())
            val jsonObject = JSONObject(data)
            val url = jsonObject.optString("fileUrl")
            val reportId = jsonObject.optLong("reportId")
            val reportCreateTime = jsonObject.optString("reportCreateTime")
            // The name shown to the user is built from the file name and the report creation time
            // by ReportDownloadHelper.
            val displayFileName = ReportDownloadHelper.buildDisplayFileName(
                jsonObject.optString("fileName"),
                reportCreateTime
            )
            // Offers two actions, copy link and share report. Both are handled by
            // PasteboardDoubleClickListener, which gets the URL, this activity, the display name
            // and the report id.
            DialogHelper.getDoubleRowBtDialog(
                this,
                "复制链接",
                ContextCompat.getDrawable(
                    this,
                    R.drawable.lib_base_copy_link_icon
                ),
                "分享报告",
                ContextCompat.getDrawable(
                    this,
                    R.drawable.lib_base_share_icon
                ),
                PasteboardDoubleClickListener(url, this, displayFileName, reportId)
            ).show()
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity callSystemPasteboard error: " +
                            "link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)",
                    e
                )
            )
        }
    }

    /**
     * 准备就绪
     */
    override fun ready() {
    }

    /**
     * Routes the page's back request through the same rules as the hardware back key.
     */
    override fun goBack() {
        onBackPressed()
    }

    /**
     * Marks the result OK before going back, so if this back press finishes the activity the
     * caller receives RESULT_OK and can refresh.
     */
    override fun onGoBackRefresh() {
        setResult(Activity.RESULT_OK)
        onBackPressed()
    }

    /**
     * 获取当前位置信息
     */
    override fun getPhoneLocation(callBack: CallBackFunction) {
        // The lambda gets whether location permission was granted.
        PermissionHelper.showDialogLocationPermission(this) {
            val map = JSONObject()
            // When denied, the page is answered at once with {"isLocationAuth":false} and no
            // location request is made.
            if (it.not()) {
                map.put("isLocationAuth", false)
                callBack.onCallBack(map.toString())
                return@showDialogLocationPermission
            }
            showLoadingDialog("正在获取定位数据...")
            // The JSON object is wrapped in a Ref.ObjectRef so PhoneLocationListener can fill it
            // or replace it before it is returned through callBack. A loading dialog is shown
            // while the location is fetched.
            AmapLocationUtil.request(PhoneLocationListener(this, Ref.ObjectRef<JSONObject>().apply { element = map }, callBack))
        }
    }

    /**
     * 任务打卡
     */
    override fun taskClockIn(callBack: CallBackFunction) {
        // Same permission flow as getPhoneLocation, but the result object is handed to
        // TaskClockInLocationListener directly.
        PermissionHelper.showDialogLocationPermission(this) {
            val map = JSONObject()
            // When denied, the page receives {"status":false}.
            if (it.not()) {
                map.put("status", false)
                callBack.onCallBack(map.toString())
                return@showDialogLocationPermission
            }
            showLoadingDialog("正在获取定位数据...")
            AmapLocationUtil.request(TaskClockInLocationListener(this, map, callBack))
        }
    }


    /**
     * An empty number is ignored. Otherwise a two-button dialog showing the number lets
     * CallTelClickListener act on the choice.
     */
    override fun onCallTel(phone: String) {
        if (phone.isEmpty()) {
            return
        }

        DialogHelper.getTwoBtColumnDialog(
            this,
            phone,
            CallTelClickListener(phone)
        ).show()
    }

    /**
     * Opens the attachment upload page named in a Link and reports its result back to the page.
     */
    override fun onAccessoryUpLoad(linkValue: String) {
        BaseLog.d("webActivity() --- 桥 $linkValue")
        try {
            // linkValue is the JSON form of Link. Parse errors are caught below and reported to
            // CrashReport.
            val link: Link = GsonUtils.fromJson(linkValue, AccessoryUpLoadLinkType().type)

            // Only AccessoryUpLoadPage is handled. Any other url is ignored without feedback.
            when (link.url) {
                ModuleConfig.Business.AccessoryUpLoadPage.value -> {
                    Router.with(this).host(ModuleConfig.Business.Host.value).path(link.url)
                        .putString("id", link.id)
                        .putString("params", link.params)
                        .putString("title", link.title)
                        .requestCode(System.currentTimeMillis().toInt())
                        .forwardForResult {
                            // Only an OK result is passed on. A cancelled upload leaves the page
                            // unchanged.
                            if (it.resultCode == Activity.RESULT_OK) {
                                // slotType is nullable. Without result data the handler receives
                                // the text "null", and a present intent without the extra gives
                                // "0".
                                val slotType = it.data?.getIntExtra("type", 0)
                                LogUtils.d("wenActivity --- refreshCallBack: --- $slotType")
                                // The reply callback passed to callHandler is empty, so whatever
                                // the page returns is ignored.
                                viewBinding.webView.callHandler(
                                    "refreshCallBack",
                                    slotType.toString()
                                ) {
                                }
                            }
                        }
                }
            }

        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity error: " +
                            "link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)",
                    e
                )
            )
        }

    }

    /**
     * Dispatches a Link to one of several native pages by its url. Most branches wait for an OK
     * result and then call refreshCallBack so the page reloads its data.
     */
    override fun onNormalizingCall(linkValue: String) {
        LogUtils.d("wenActivity --- linkValue: --- $linkValue")
        try {
            // The request codes in this method come from System.currentTimeMillis().toInt(), which
            // keeps only the low 32 bits of the time and can be negative.
            val link: Link = GsonUtils.fromJson(linkValue, NormalizingCallLinkType().type)

            // A url that matches no branch is ignored.
            when (link.url) {
                // Customer selection: id, params, ext and title are passed through, and an OK
                // result triggers refreshCallBack with an empty string.
                ModuleConfig.Business.SelectCustomerPage.value -> {
                    Router.with(this).host(ModuleConfig.Business.Host.value).path(link.url)
                        .putString("id", link.id)
                        .putString("params", link.params)
                        .putString("ext", link.ext)
                        .putString("title", link.title)
                        .requestCode(System.currentTimeMillis().toInt())
                        .forwardForResult {
                            if (it.resultCode == Activity.RESULT_OK) {
                                viewBinding.webView.callHandler(
                                    "refreshCallBack",
                                    ""
                                ) {
                                }
                            }
                        }
                }

                // Text and image approval. The result's type extra chooses between a clock-in
                // reply and a plain refresh.
                ModuleConfig.Common.ApproveTextImagePage.value -> {
                    Router.with(this).host(ModuleConfig.Common.Host.value).path(link.url)
                        .putString("id", link.id)
                        .putString("params", link.params)
                        .putString("ext", link.ext)
                        .requestCode(System.currentTimeMillis().toInt())
                        .forwardForResult {
                            if (it.resultCode == Activity.RESULT_OK) {
                                it.data?.let { data ->
                                    val slotType = data.getIntExtra("type", 0)
                                    // For clock-in the page gets watermarkCallBack with type,
                                    // requiredFlag, targetStatus and isApproval, defaulting to
                                    // false, -1 and false. For example
                                    // {"type":t,"requiredFlag":true,"targetStatus":2,"isApproval":false}.
                                    if (slotType == BusinessType.TYPE_CLOCK_IN.value) {
                                        //任务打卡回参
                                        val requiredFlag = data.getBooleanExtra("requiredFlag", false)
                                        val targetStatus = data.getIntExtra("targetStatus", -1)
                                        val isApproval = data.getBooleanExtra("isApproval", false)
                                        val jsonObject = JSONObject()
                                        jsonObject.put("type", slotType)
                                        jsonObject.put("requiredFlag", requiredFlag)
                                        jsonObject.put("targetStatus", targetStatus)
                                        jsonObject.put("isApproval", isApproval)
                                        viewBinding.webView.callHandler(
                                            "watermarkCallBack",
                                            jsonObject.toString()
                                        ) {
                                        }
                                        LogUtils.d("wenActivity --- watermarkCallBack: --- $jsonObject")
                                    } else {
                                        viewBinding.webView.callHandler(
                                            "refreshCallBack",
                                            slotType.toString()
                                        ) {
                                        }
                                        LogUtils.d("wenActivity --- refreshCallBack: --- $slotType")
                                    }
                                }
                            }
                        }
                }

                // Data collection in edit mode. Ids and stage values are lifted out of link.params
                // into typed extras, while the raw params are also passed along.
                ModuleConfig.Collect.CollectPage.value -> {
                    // link.params must be a JSON object string here. Otherwise the exception
                    // leaves this method and is reported to CrashReport.
                    val jsonObject = JSONObject(link.params)
                    val templateId =jsonObject.optInt("templateId", -1)
                    val businessId =jsonObject.optInt("businessId", -1)
                    val businessType =jsonObject.optInt("businessType", -1)
                    Log.v("COLLECT_PAGE"," --- changeBusinessTypeStatusObj=\n${jsonObject.opt("changeBusinessTypeStatusObj")?.toString()}")
                    // The status object can come as a nested object or as a JSON string; both
                    // become text through toString and are parsed again. If it is absent,
                    // statusObj is null.
                    val statusObj = jsonObject.opt("changeBusinessTypeStatusObj")?.toString()?.let {
                        JSONObject(
                            it
                        )
                    }
                    // Missing keys give -1. With no status object at all, the elvis fallbacks
                    // below also give -1. For example
                    // {"templateId":5,"changeBusinessTypeStatusObj":{"sourceStatus":2}} sends
                    // stageType 2, targetStageType -1 and operationType -1.
                    val sourceStatus =statusObj?.optInt("sourceStatus", -1)
                    val targetStatus =statusObj?.optInt("targetStatus", -1)
                    val operationType =statusObj?.optInt("operationType", -1)
                    Log.v("COLLECT_PAGE"," --- sourceStatus=$sourceStatus")
                    Log.v("COLLECT_PAGE"," --- targetStatus=$targetStatus")
                    Log.v("COLLECT_PAGE"," --- operationType=$operationType")
                    // sourceStatus and targetStatus are sent as stageType and targetStageType. The
                    // collect status is always EDIT_COLLECT_DATA from this entry point.
                    Router.with(this).host(ModuleConfig.Collect.Host.value).path(link.url)
                        .putString("id", link.id)
                        .putString("params", link.params)
                        .putString("ext", link.ext)
                        .putInt("templateId", templateId)
                        .putInt("businessId", businessId)
                        .putInt("businessType", businessType)
                        .putInt("stageType", sourceStatus?:-1)
                        .putInt("targetStageType", targetStatus?:-1)
                        .putInt("operationType", operationType?:-1)
                        .putInt(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.EDIT_COLLECT_DATA.value)
                        .requestCode(System.currentTimeMillis().toInt())
                        .forwardForResult {
                            if (it.resultCode == Activity.RESULT_OK) {
                                LogUtils.d("wenActivity --- refreshCallBack: --- ")
                                viewBinding.webView.callHandler(
                                    "refreshCallBack",
                                    ""
                                ) {
                                }
                            }
                        }
                }

                // Contract review: an OK result triggers an empty refreshCallBack.
                ModuleConfig.Business.ContractExaminePage.value -> {
                    Router.with(this).host(ModuleConfig.Business.Host.value).path(link.url)
                        .putString("id", link.id)
                        .putString("params", link.params)
                        .putString("ext", link.ext)
                        .requestCode(System.currentTimeMillis().toInt())
                        .forwardForResult {
                            if (it.resultCode == Activity.RESULT_OK) {
                                LogUtils.d("wenActivity --- refreshCallBack: --- ")
                                viewBinding.webView.callHandler(
                                    "refreshCallBack",
                                    ""
                                ) {
                                }
                            }
                        }
                }

                // Shop signing, which also passes the title: an OK result triggers an empty
                // refreshCallBack.
                ModuleConfig.Business.ShopSignedPage.value -> {
                    Router.with(this).host(ModuleConfig.Business.Host.value).path(link.url)
                        .putString("id", link.id)
                        .putString("params", link.params)
                        .putString("ext", link.ext)
                        .putString("title", link.title)
                        .requestCode(System.currentTimeMillis().toInt())
                        .forwardForResult {
                            if (it.resultCode == Activity.RESULT_OK) {
                                LogUtils.d("wenActivity --- refreshCallBack: --- ")
                                viewBinding.webView.callHandler(
                                    "refreshCallBack",
                                    ""
                                ) {
                                }
                            }
                        }
                }

                // Personnel or organisation selection. sourceType and dataType from params default
                // to 0 when missing.
                ModuleConfig.Common.SelectPersonnelPage.value -> {
                    val jsonObject = JSONObject(link.params)
                    val sourceType = jsonObject.optInt("sourceType")
                    val dataType = jsonObject.optInt("dataType")
                    Router.with(this).host(ModuleConfig.Common.Host.value).path(link.url)
                        .putString("id", link.id)
                        .putInt(ModuleConfig.Common.SourceType.value, sourceType)
                        .putInt(ModuleConfig.Common.DataType.value, dataType)
                        .putString("params", link.params)
                        .putString("ext", link.ext)
                        .putString("title", link.title)
                        .requestCode(System.currentTimeMillis().toInt())
                        .forwardForResult {
                            // The selection comes back as a Children list plus an optional
                            // department map.
                            if (it.resultCode == Activity.RESULT_OK) {
                                var depList: MutableMap<String,Any> = hashMapOf()
                                // The list is cast without a null check.
                                val list = it.data?.getParcelableArrayListExtra<Children>("SELECT_ORG_UI_DATA") as ArrayList<Children>
                                try {
                                    // If DEP_MAP_DATA is missing or not a HashMap, the cast fails,
                                    // the exception is swallowed and depList stays an empty map.
                                    depList = it.data?.getSerializableExtra(
                                        "DEP_MAP_DATA"
                                    ) as HashMap<String, Any>
                                }catch  (e:Exception){
                                    //强转失败
                                }
                                // An empty selection sends nothing. Otherwise the page gets
                                // {"list":..., "map":...}, where both values are Gson JSON strings
                                // nested as text.
                                if (list.isNotEmpty()){
                                    val jsonObject = JSONObject()
                                    jsonObject.put("list",GsonUtils.toJson(list))
                                    jsonObject.put("map",GsonUtils.toJson(depList))
                                    LogUtils.d("WebActivity ---- SelectPersonnelPage --- refreshCallBack --- \n $jsonObject")
                                    viewBinding.webView.callHandler(
                                        "refreshCallBack",
                                        jsonObject.toString()
                                    ) {
                                    }
                                }
                            }
                        }
                }

                // Assessment page: only ext is passed, with no result handling.
                ModuleConfig.Assess.AssessmentPage.value -> {
                    Router.with(this).host(ModuleConfig.Assess.Host.value).path(link.url)
                        .putString("ext", link.ext)
                        .forward()
                }

                // Map picking. The page's latitude, longitude and address seed a PoiItem, and the
                // chosen point comes back through refreshCallBack.
                ModuleConfig.Collect.CollectMapPage.value ->{
                    val jsonObject = JSONObject(link.params)
                    // optDouble gives NaN for a missing coordinate. The POI id is null and its
                    // title empty, and only the address is used as the snippet.
                    val poi = PoiItem(
                        null,
                        LatLonPoint(
                            jsonObject.optDouble("latitude"),
                            jsonObject.optDouble("longitude")
                        ),
                        "",
                        jsonObject.optString("address")
                    )
                    val templateType = jsonObject.optInt("templateType")
                    Router.with(this).host(ModuleConfig.Collect.Host.value).path(link.url)
                        .putInt("mTemplateType", templateType)
                        .putParcelable("poi", poi)
                        .putBoolean("isAlliance", true)
                        .requestCode(System.currentTimeMillis().toInt())
                        .forwardForResult {
                            // Errors while reading the result are swallowed, so the page gets no
                            // reply in that case.
                            if (it.resultCode == Activity.RESULT_OK) {
                                try {
                                    val poiItem =
                                        it.data?.getParcelableExtra<PoiItem>(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value)
                                    // A point with latitude or longitude exactly 0.0 is treated as
                                    // no selection and is not sent.
                                    if (poiItem != null && poiItem.latLonPoint.latitude != 0.0 && poiItem.latLonPoint.longitude != 0.0) {
                                        val mapObj = JSONObject()
                                        // A province, city and district prefix is used only when
                                        // both snippet and province are non-empty and the snippet
                                        // does not already contain the province.
                                        mapObj.put("address",if (poiItem.snippet.isNullOrEmpty() || poiItem.provinceName.isNullOrEmpty()) "" else if (poiItem.snippet.contains(poiItem.provinceName)) "" else "${poiItem.provinceName}${poiItem.cityName}${poiItem.adName}")
                                        // The stored prefix is then extended with snippet and
                                        // title. For example province P, city C, district D,
                                        // snippet "S rd" and title T give "PCDS rdT", and a
                                        // snippet already containing P gives "S rdT".
                                        mapObj.put("address","${mapObj["address"]}${poiItem.snippet}${poiItem.title}")
                                        mapObj.put("latitude",poiItem.latLonPoint.latitude)
                                        mapObj.put("longitude",poiItem.latLonPoint.longitude)
                                        viewBinding.webView.callHandler(
                                            "refreshCallBack",
                                            mapObj.toString()
                                        ) {
                                        }
                                    }
                                }catch (e: Exception)
                                {
                                }
                            }
                        }
                }

                // Brand card editing opens for result, but the result is ignored.
                ModuleConfig.Me.BrandCardEditPage.value ->{
                    Router.with(this).host(ModuleConfig.Me.Host.value).path(link.url)
                        .requestCode(System.currentTimeMillis().toInt())
                        .forwardForResult {
                        }
                }
            }

        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity error: " +
                            "link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)",
                    e
                )
            )
        }
    }

    override fun onCreateInspectionMethod(linkValue: String) {
    }

    override fun onCreateBusinessMethod(linkValue: String) {
    }

    /**
     * Creating a shop first looks up the current location POI, then requests the shop template
     * with it.
     */
    override fun onCreateShop(linkValue: String) {

        LogUtils.d("webActivity --- linkValue: --- $linkValue")
        try {
            val link: Link = GsonUtils.fromJson(linkValue, CreateShopLinkType().type)
            // dismissLoadingDialog runs on every callback. If no POI comes back, no template is
            // requested and the page gets no reply.
            GAMapUtils.getMapLocationPoiItem(this){ poi, _ ->
                dismissLoadingDialog()
                poi?.let {
                    requestShopTemplate(link,it)
                }
            }

        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity error: " +
                            "link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)",
                    e
                )
            )
        }
    }

    /**
     * Contract creation requests the same template without a location, so poiItem ends up null.
     */
    override fun onCreateContract(linkValue: String) {
        LogUtils.d("webActivity --- linkValue: --- $linkValue")
        try {
            val link: Link = GsonUtils.fromJson(linkValue, CreateContractLinkType().type)
            requestShopTemplate(link,null)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity error: " +
                            "link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)",
                    e
                )
            )
        }
    }

    /**
     * Copies the Link's params into fields, then asks the view model for the template. The reply
     * arrives through the templateLiveData observer set up in onCallCreateData.
     */
    private fun requestShopTemplate(link: Link, poiItem: PoiItem?) {
        try {
            val jsonObject = JSONObject(link.params)
            // All fields are overwritten on each call. Missing keys become -1, so values from an
            // earlier request never survive.
            businessAssociatedType = jsonObject.optInt("businessAssociatedType", -1)
            recordId = jsonObject.optInt("id",-1)
            templateType = jsonObject.optInt("type",-1)
            surveyWay = jsonObject.optInt("surveyWay",-1)
            status = jsonObject.optInt("status",-1)
            this@WebActivity.poiItem = poiItem
            // The loading dialog opened here is not closed in this method.
            showLoadingDialog("加载数据中...")
            val jsonObject1 = JSONObject()
            jsonObject1.put("templateType", templateType)
            // Only templateType is sent, for example {"templateType":3} when params held "type":3.
            viewModel.getShopTemplate(jsonObject1.toString())
        }catch (e:Throwable){
            CrashReport.postCatchedException(
                Throwable(
                    "InspectionListActivity onTabStatusChanged error",
                    e
                )
            )

        }

    }

    /**
     * Sends a business location to the app's map tab. It first checks the data and that the user
     * is allowed to see a map.
     */
    override fun onSelectPoiOnMap(data: String) {
        try {
            Log.v("webActivity ---- onSelectPoiOnMap ---- ", data)
            val jsonObject = JSONObject(data)
            val bizId = jsonObject.optInt("ownerId")
            val bizType = jsonObject.optInt("businessType")
            val longitude = jsonObject.optDouble("longitude")
            val latitude = jsonObject.optDouble("latitude")
            // A zero or missing coordinate, ownerId or businessType is rejected with an error
            // toast and nothing is sent.
            if (longitude==0.0||latitude==0.0||bizId==0||bizType==0){
                CommonToast.toastError("数据错误，请联系管理员！")
                return
            }
            // Checks the bottom navigation config for either map module. If neither is present,
            // the user is told to ask for map permission.
            if (ConfigManager.mBottomNavigationDataList.any {
                    it.code == MenuPermissionsConfig.AppModule.MAP_HOME_MODULE.code ||
                            it.code == MenuPermissionsConfig.AppModule.H5_MAP_HOME_MODULE.code
                }.not()) {
                CommonToast.toastError("请联系管理员开启数据地图功能权限！")
                return
            }
            // When the H5 map module is configured, the event code for the new map is used.
            // Otherwise the code for the classic map is used.
            val key = if (ConfigManager.mBottomNavigationDataList.any {
                    it.code == MenuPermissionsConfig.AppModule.H5_MAP_HOME_MODULE.code
                }) EventBusUtils.Code.WebViewBusinessPoiOnNewMap.value else EventBusUtils.Code.WebViewBusinessPoiOnMap.value
            // The event is sticky, so the map screen still receives the raw JSON if it subscribes
            // only after the main page has opened.
            EventBusUtils.sendStickyEvent(EventData<String>(key, data))
            // Opens the app's main page, where the map module is expected to pick up the sticky
            // event.
            Router.with(this).host(ModuleConfig.App.Host.value).path(ModuleConfig.App.Main.value).forward()
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity ---- onBusinessDetailToShare ---- data=$data",
                    e
                )
            )
        }
    }

    /**
     * Tears down after super.onDestroy: pending handler work, the crash user-data entry, then the
     * web view itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        CrashReport.removeUserData(this, "url")
        val webView = viewBinding.webView
        // The clients are detached before destroy so callbacks that arrive late do not reach the
        // finishing activity.
        webView.webChromeClient=null
        webView.webViewClient=null
        webView.removeAllViews()
        // true clears the disk cache as well as memory, so the next instance loads fresh
        // resources.
        webView.clearCache(true)
        webView.clearHistory()
        webView.destroy()
    }

    /**
     * Runs on the main thread because it calls into the web view. isRegisterEventBus returns true
     * to subscribe this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun <T> onEventBusCome(eventData: EventData<T>) {
        Log.v(logTag, "onEventBusCome -- eventData=$eventData")
        // Events with other codes are ignored. eventData.data is sent as its toString, so a null
        // payload becomes the text "null".
        when (eventData.code) {
            EventBusUtils.Code.CollectEditRefreshData.value -> {
                viewBinding.webView.callHandler(
                    "refreshCallBack",
                    eventData.data.toString()
                ) {
                }
            }

            EventBusUtils.Code.WebCloseAndRefreshWeb.value -> {
                viewBinding.webView.callHandler(
                    "goWebPageRefresh",
                    eventData.data.toString()
                ) {
                }
            }
        }
    }

    /**
     * Records a page-view buried point with the page's own triggerTime, then keeps the raw JSON so
     * onResume can record it again.
     */
    override fun onEventPageView(data: String) {
        try {
            val jsonObject = JSONObject(data)
            DbpManager.get().insertBuriedPointData(
                jsonObject.optString("menuId"),
                jsonObject.optString("pageId"),
                jsonObject.optString("moduleId"),
                jsonObject.optString("buttonId"),
                jsonObject.optString("businessType"),
                jsonObject.optString("businessId"),
                jsonObject.optString("businessParams"),
                jsonObject.optString("actionName"),
                triggerTime = jsonObject.optLong("triggerTime")
            )
            // Stored only after the insert succeeded. If parsing or the insert fails, the previous
            // pending data stays in place.
            pendingPageViewData = data
        } catch (e: Throwable) {
        }
    }

    override fun onEventWebClick(data: String) {
    }

    /**
     * Shares business details after fetching the hidden fields that the share dialog should list.
     */
    override fun onBusinessDetailToShare(data: String) {
        try {
            Log.v("webActivity ---- onBusinessDetailToShare ---- ", data)
            val jsonObject = JSONObject(data)
            val businessId = jsonObject.optLong("businessId")
            val businessType = jsonObject.optInt("businessType")
            val shareDataList = arrayListOf<AppShareData>()
            // The channel and share type are fixed, and only the texts, thumb and ids come from
            // the page's JSON.
            val channelType = ShareChannelData.WX_FRIEND.getChannelType()
            val channelValue = ShareChannelData.WX_FRIEND.getChannelValue()
            val shareType = ShareTypeData.WE_CHAT_MINI_PROGRAM.getType()
            shareDataList.add(
                AppShareData(
                    shareChannel = channelType,
                    channelValue = channelValue,
                    shareType = shareType,
                    webpageUrl = jsonObject.optString("webPageUrl"),
                    userName = jsonObject.optString("userName"),
                    miniprogramType = jsonObject.optInt("miniProgramType"),
                    path = jsonObject.optString("path"),
                    title = jsonObject.optString("title"),
                    description = jsonObject.optString("description"),
                    thumbData = jsonObject.optString("thumbData"),
                    bizId = businessId,
                    bizType = businessType
                )
            )
            // Runs on the main dispatcher in the activity's lifecycle scope, so the job is
            // cancelled if the activity is destroyed during the request.
            lifecycleScope.launch(Dispatchers.Main) {
                showLoadingDialog("")
                val shareParamData = JSONObject()
                shareParamData.put("id", businessId)
                shareParamData.put("bizType", businessType)
                // Sends {"id":businessId,"bizType":businessType}. Any code other than 0 shows the
                // server's msg and does not share.
                val result = NetworkRepository.request { fetchHiddenData(shareParamData) }
                if (result.code != 0) {
                    dismissLoadingDialog()
                    CommonToast.toastError(result.msg)
                } else {
                    dismissLoadingDialog()
                    // The hidden-field texts are mapped out of result.data. A null result becomes
                    // an empty list.
                    AppShareUtils.get().doShareWithHideFieldDialog(
                        this@WebActivity,
                        supportFragmentManager,
                        shareDataList,
                        (result.data?.map { item -> item.dataText } ?: emptyList()) as MutableList<String>
                    )
                }
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity ---- onBusinessDetailToShare ---- data=$data",
                    e
                )
            )
        }
    }


    /**
     * Closes this web screen through the usual back rules, then broadcasts the page's linkValue so
     * other web screens can refresh.
     */
    override fun doWebCloseAndRefreshWeb(linkValue: String) {
        // onBackPressed may only step back in web history or be intercepted, so the activity is
        // not always finished here.
        onBackPressed()
        // A sticky WebCloseAndRefreshWeb event reaches onEventBusCome in registered web screens,
        // which pass linkValue to the page's goWebPageRefresh handler.
        EventBusUtils.sendStickyEvent(
            EventData<String>(
                EventBusUtils.Code.WebCloseAndRefreshWeb.value,
                linkValue
            )
        )
        val urlCurrent =getCurrentUrl()
        LogUtils.d("webActivity --- getCurrentUrl: --- $urlCurrent")
    }

    /**
     * Turns on EventBus registration for this activity, which onEventBusCome needs.
     */
    override fun isRegisterEventBus(): Boolean = true

    override fun onGetSelectBusinessPoiAndLocation() {
    }

    /**
     * Returns the live list itself, so changes made by callers affect onBackPressed directly.
     */
    fun getMBackToHomeList(): MutableList<String> {
        return backToHomeList
    }

    /**
     * Replaces the whole list. The next onBackPressed checks the new list.
     */
    fun setMBackToHomeList(mBackToHomeList : MutableList<String>){
        this.backToHomeList = mBackToHomeList
    }
    /**
     * 切换沉浸式导航
     */
    override fun switchImmersiveNavBar(isLoadSplash: Boolean) {
        // Sets the flag to true whatever isLoadSplash is.
        this.immersiveNavBar =true
    }

    override fun setStatebarTheme(data: String) {
    }

    /**
     * Accepts a colour but does nothing.
     */
    fun setStatebarThemeImp(color: String?){

    }

    /**
     * 打开文件
     */
    override fun openFile(data: String) {
        Log.v("webActivity ---- openFile ---- ", data)
        // Only video is handled. fileType defaults to OTHERS_TYPE, and any other type is ignored
        // without feedback.
        try {
            val jsonObject = JSONObject(data)
            val type = jsonObject.optInt("fileType", ContractFileTypes.OTHERS_TYPE.fileType)
            val url = jsonObject.optString("fileUrl")
            when (type) {
                ContractFileTypes.VIDEO_TYPE.fileType -> {
                    // An empty fileUrl opens nothing.
                    if (url.isNotEmpty()) {
                        Router.with(ActivityUtils.getTopActivity()).host(ModuleConfig.Video.HOST.value)
                            .path(ModuleConfig.Video.VIDEO_PLAYER.value)
                            .putString(ModuleConfig.Video.EXTRA_URL.value, url)
                            .forward()
                    }
                }
            }

        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity ---- openFile ---- data=$data",
                    e
                )
            )
        }
    }

    /**
     * 打开文件/附件V2版本
     */
    @SuppressLint("QueryPermissionsNeeded")
    override fun openFileV2(data: String) {
        // Opens a file or attachment by type, using the first URL except for images, which receive
        // the whole list.
        Log.v(logTag, "openFileV2=$data")
        try {
            // The parameter is shadowed by the parsed H5OpenFileData. A parse failure yields null,
            // and the isNullOrEmpty check below returns early in that case.
            val data = JsonHelper.parseObjectSafely(data, H5OpenFileData::class.java)
            // Also returns when urls is an empty list, so the getOrNull(0) calls below always find
            // a first URL.
            if(data?.urls.isNullOrEmpty()) return
            when (data?.type) {
                // Video opens the in-app player with the first URL only.
                ContractFileTypes.VIDEO_TYPE.fileType -> {
                    Router.with(ActivityUtils.getTopActivity())
                        .host(ModuleConfig.Video.HOST.value)
                        .path(ModuleConfig.Video.VIDEO_PLAYER.value)
                        .putString(ModuleConfig.Video.EXTRA_URL.value, data?.urls?.getOrNull(0))
                        .forward()
                }

                // Images open the preview at selectPosition, or 0 when it is null, with all URLs.
                // urls is cast to ArrayList because the router takes that type.
                ContractFileTypes.IMAGE_TYPE.fileType -> {
                    Router.with(ActivityUtils.getTopActivity())
                        .host(ModuleConfig.ImagePreview.Host.value)
                        .path(ModuleConfig.ImagePreview.ImagePreviewPage.value)
                        .putInt(ModuleConfig.ImagePreview.ImagePreviewPageKeyIndex.value,data?.selectPosition?:0)
                        .putStringArrayList(ModuleConfig.ImagePreview.ImagePreviewPageKeyUrls.value,
                            data?.urls as ArrayList<String>
                        )
                        .forward()
                }
                in listOf(
                   ContractFileTypes.FILE_DOC_TYPE.fileType,
                   ContractFileTypes.FILE_PDF_TYPE.fileType,
                   ContractFileTypes.FILE_ZIP_TYPE.fileType,
                   ContractFileTypes.FILE_EXCEL_TYPE.fileType,
                   ContractFileTypes.FILE_PPT_TYPE.fileType,
                   ContractFileTypes.FILE_DWG_TYPE.fileType
               ) -> {
                   // Document, PDF, archive, spreadsheet, slide and DWG files are handed to an
                   // external app through an ACTION_VIEW chooser on the first URL.
                   val intent = Intent()
                   intent.action = "android.intent.action.VIEW"
                   intent.data = Uri.parse(data?.urls?.getOrNull(0))
                   // resolveActivity checks that some app can open the URI. If none can, the user
                   // gets an error toast instead of an ActivityNotFoundException.
                   if(intent.resolveActivity(packageManager)!=null){
                       startActivity(Intent.createChooser(intent, "请选择浏览器"))
                   }else{
                       CommonToast.toastError("链接错误或无浏览器")
                   }
               }
                else -> {
                    // Any other type, including a null type, shows a "not supported" toast.
                    CommonToast.toastError("暂不支持该类型文件预览！")
                }
            }

        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity ---- openFileV2 ---- data=$data",
                    e
                )
            )
        }
    }


    /**
     * 打开外链
     */
    @SuppressLint("QueryPermissionsNeeded")
    override fun openCommonURL(data: String) {
        // An empty string is ignored. Otherwise the text is parsed as a URI and offered to
        // external apps through a chooser.
        if (data.isEmpty()) return
        val intent = Intent()
        intent.setAction(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(data))
        // Without an app that can handle the URI, an error toast is shown instead of starting the
        // chooser.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            CommonToast.toastError("链接错误或无浏览器")
        }

    }

    /**
     * 创建客流图 {"businessId":1,"businessType":1}
     */
    override fun createPassenger(data: String) {
        // Opens the customer-flow map page in H5 mode for the given business.
        Log.v("webActivity ---- createPassenger ---- ", data)
        try {
            val jsonObject = JSONObject(data)
            // Missing businessId or businessType are sent as -1 rather than rejected.
            val businessId = jsonObject.optInt("businessId", -1)
            val businessType = jsonObject.optInt("businessType", -1)
            Router.with(this).host(ModuleConfig.Collect.Host.value)
                .path(ModuleConfig.Collect.CollectCustomerFlowMapPage.value)
                .putInt(ModuleConfig.Collect.CollectBusinessId.value, businessId)
                .putInt(ModuleConfig.Collect.CollectBusinessType.value, businessType)
                .putBoolean(ModuleConfig.Collect.CollectCustomerFlowIsH5.value, true)
                .forward()
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity ---- createPassenger ---- data=$data",
                    e
                )
            )
        }
    }

    /**
     * 客流记录
     */
    override fun passengerRecord(data: String) {
        // Opens either the recording page or the map editor for the flow record with the given id.
        Log.v("webActivity ---- passengerRecord ---- ", data)
        try {
            val jsonObject = JSONObject(data)
            val id = jsonObject.optInt("id")
            //操作类型
            val actionType = jsonObject.optInt("actionType")
            // Both new recording and continued recording open the video page in H5 mode. Any
            // actionType other than these and EDIT_FLOW does nothing.
            if(actionType == H5FlowStatus.RECORD_FLOW.status || actionType == H5FlowStatus.RECORD_GOON.status){
                Router.with(this).host(ModuleConfig.Collect.Host.value)
                    .path(ModuleConfig.Collect.CollectVideoPage.value)
                    .putBoolean(ModuleConfig.Collect.CollectCustomerFlowIsH5.value, true)
                    .putInt("id",id)
                    .forward()
            }else if(actionType == H5FlowStatus.EDIT_FLOW.status){
                // Editing opens the flow map page in EDIT status for the record id.
                Router.with(this).host(ModuleConfig.Collect.Host.value)
                    .path(ModuleConfig.Collect.CollectCustomerFlowMapPage.value)
                    .putInt("id",id)
                    .putInt(ModuleConfig.Collect.CollectCustomerFlowStatus.value,FlowMapStatus.EDIT.status)
                    .forward()
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity ---- passengerRecord ---- data=$data",
                    e
                )
            )
        }
    }


    /**
     * 跳转地图
     */
    override fun onNavigationToMap(linkValue: String) {
        // Opens map navigation for a Link once location permission has been granted.
        LogUtils.d("wenActivity --- linkValue: --- $linkValue")
        try {
            // linkValue must be the JSON form of Link. Parse errors are caught and reported to
            // CrashReport.
            val link: Link = GsonUtils.fromJson(linkValue, NavigationToMapLinkType().type)
            // NavigationToMapHandler receives the permission result along with the Link and this
            // activity, and does the navigation itself.
            PermissionHelper.showDialogLocationPermission(
                this,
                NavigationToMapHandler(link, this)
            )
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity error: " +
                            "link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)",
                    e
                )
            )
        }

    }

    /**
     * 跳转分享
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onNavigationToShare(data: String) {
        // Shares a single item through AppShareUtils. Unlike onBusinessDetailToShare, no hidden
        // fields are fetched first.
        Log.v("webActivity ---- onNavigationToShare ---- ", data)
        try {
            // Missing keys become empty strings, 0 or false through the opt getters rather than
            // errors.
            val jsonObject = JSONObject(data)
            // The channel and share type are fixed. isCustomView, bizId, bizType and extendData,
            // passed as customParams, come from the page.
            val data = AppShareData(
                shareChannel = ShareChannelData.WX_FRIEND.getChannelType(),
                channelValue = ShareChannelData.WX_FRIEND.getChannelValue(),
                shareType = ShareTypeData.WE_CHAT_MINI_PROGRAM.getType(),
                webpageUrl = jsonObject.optString("webPageUrl"),
                userName = jsonObject.optString("userName"),
                miniprogramType = jsonObject.optInt("miniProgramType"),
                path = jsonObject.optString("path"),
                title = jsonObject.optString("title"),
                description = jsonObject.optString("description"),
                thumbData = jsonObject.optString("thumbData"),
                isCustomView = jsonObject.optBoolean("isCustomView"),
                bizId = jsonObject.optLong("bizId"),
                bizType = jsonObject.optInt("bizType"),
                customParams = jsonObject.optString("extendData")
            )
            // Hands the share data to AppShareUtils with this activity as context. Any exception
            // raised up to this point is reported to CrashReport.
            AppShareUtils.get().doAppShare(this@WebActivity, data)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity error with onNavigationToShare:data=$data",
                    e
                )
            )
        }

    }
}
