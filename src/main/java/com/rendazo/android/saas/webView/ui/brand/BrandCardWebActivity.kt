/*
 * Shows a brand business card as an embedded web page plus native name, position and phone fields,
 * with buttons to view a QR code image, dial the phone and share a mini-program link. The activity
 * observes the view model's brand data and then requests it. On success it hides the loading page
 * and passes the data to handleBrandCardData, which loads the returned H5 URL and stores the card
 * and mini-program responses that the click handlers read later. Web view listeners are bound once
 * in onCallCreateView, while web view settings, the custom-view listener and the progress bar are
 * applied on every loadUrl call. A successful return from the edit page replaces the stored card
 * and redraws the native fields.
 */
package com.rendazo.android.saas.webView.ui.brand

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.data.AppShareData
import com.rendazo.android.saas.base.data.ShareChannelData
import com.rendazo.android.saas.base.data.ShareTypeData
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.AppShareUtils
import com.rendazo.android.saas.base.utils.AppSystemUtils
import com.rendazo.android.saas.base.utils.GlobalLayoutUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.webView.R
import com.rendazo.android.saas.webView.data.BrandCardData
import com.rendazo.android.saas.webView.data.MicroAppResp
import com.rendazo.android.saas.webView.data.VisitingCardResp
import com.rendazo.android.saas.webView.databinding.WebBrandCardLayoutBinding
import com.rendazo.android.saas.webView.ui.webview.JsMethod
import com.rendazo.android.saas.webView.ui.webview.ProgressWebView
import com.rendazo.android.saas.webView.utils.WebViewUtils
import com.rendazo.android.saas.webView.utils.js.JsHelper
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router

/**
 * Registered with the router under this path, so other screens open it by path rather than by
 * class.
 */
@RouterAnno(path = "BRAND_CARD_WEB_PAGE")
class BrandCardWebActivity : BaseActivity(), OnAntiShakeClickListener {

    /**
     * These callbacks get the activity or view as an argument instead of capturing an instance,
     * and each one only logs the event.
     */
    companion object {
        private fun onPageFinished(activity: BrandCardWebActivity, url: String?) {
            LogUtils.d("webView ----- Finish ----- $url")
            val errorCode = activity.binding.webView.errorCode.value
        }

        private fun onReceivedError(view: WebView?, i: Int, s: String?, s1: String?) {
            LogUtils.d("webView ----- ReceivedError ----- $i")
        }

        private fun onProgressChanged(view: WebView?, i: Int) {
            LogUtils.d("webView ----- ProgressChanged ----- $i")
        }
    }

    /**
     * Assigned in getViewBinding; reading it before the base class calls that method throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WebBrandCardLayoutBinding

    /**
     * Holds the fullscreen view and its callback supplied by the web chrome client; hideCustomView
     * clears the callback after notifying it.
     */
    private var customView: View? = null
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    /**
     * Null until the server data or the edit page supplies a card; while null, the click handlers
     * show a fallback message or do nothing.
     */
    private var visitingCardResp: VisitingCardResp? = null
    /**
     * The only source for sharing, so the share button does nothing until the brand data has
     * loaded one.
     */
    private var microAppResp: MicroAppResp? = null

    private val viewModel by viewModels<BrandCardViewModel>()

    private var handler = Handler()
    /**
     * Compared with the string "true" in loadUrl, and the comparison result is passed to
     * initWebView as a boolean flag.
     */
    private var webViewMode: String = "true"
    private var pageUrl: String? = ""

    override fun getViewBinding(): ViewBinding {
        binding = WebBrandCardLayoutBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * The lambda given to initLoadingPage reruns loadData, which serves as the retry action of the
     * failed page.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        initLoadingPage {
            loadData()
        }
        // The observer is registered before the first loadData call below, and it handles both
        // outcomes of every request.
        viewModel.brandLiveData.observe(this) {
            onSuccess {
                showLoadingPage(false)
                handleBrandCardData(it)
            }
            onFailed { bean: BrandCardData?, code: Int?, msg: String?, dataException: Throwable? ->
                CommonToast.toastError(msg)
                // -9999 marks a missing network connection
                if (code == -9999) {
                    showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                } else {
                    showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                }
            }
        }
        loadData()
    }

    /**
     * Fetches asynchronously, so the result arrives through the brandLiveData observer rather than
     * as a return value.
     */
    private fun loadData() {
        showLoadingPage(true)
        viewModel.getBasicsList()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        GlobalLayoutUtils(this)
        bindWebViewListeners()
        binding.tlTitle.apply {
            setTitle("品牌名片")
            back(this@BrandCardWebActivity)
            // The right-hand icon opens the edit page for a result, and only RESULT_OK is acted
            // on.
            initRightImageView(
                com.rendazo.android.saas.base.R.drawable.lib_base_brand_edit_ic,
                0,
                object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        Router.with(this@BrandCardWebActivity)
                            .host(ModuleConfig.Me.Host.value)
                            .path(ModuleConfig.Me.BrandCardEditPage.value)
                            .requestCode(System.currentTimeMillis().toInt())
                            .forwardForResult { result ->
                                if (result.resultCode == RESULT_OK) {
                                    try {
                                        // The edited card comes back as JSON under the "data" key;
                                        // if parsing throws, the catch below swallows it and the
                                        // displayed card stays unchanged.
                                        result.data?.getStringExtra("data")?.let {
                                            visitingCardResp = GsonUtils.fromJson(
                                                it,
                                                object : TypeToken<VisitingCardResp>() {}.type
                                            )
                                            refreshCardViews()
                                        }
                                    } catch (e: Throwable) {
                                    }
                                }
                            }
                    }
                }
            )
        }

        // All three views route to onViewClick, because this activity implements the anti-shake
        // listener itself.
        binding.phoneClickTv.setOnClickListener(this)
        binding.wechatClickTv.setOnClickListener(this)
        binding.shareTv.setOnClickListener(this)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.wechat_click_tv ->{
                    // isNullOrEmpty on the safe-call chain covers both a missing card and an empty
                    // QR URL, and the early return skips routing.
                    if (visitingCardResp?.qrCodeUrl.isNullOrEmpty()) {
                        CommonToast.toastError("暂无微信名片！")
                        return
                    }
                    visitingCardResp?.qrCodeUrl?.let {
                        // Opens the image preview with a one-element URL list starting at index 0.
                        Router.with(ActivityUtils.getTopActivity())
                            .host(ModuleConfig.ImagePreview.Host.value)
                            .path(ModuleConfig.ImagePreview.ImagePreviewPage.value)
                            .putInt(ModuleConfig.ImagePreview.ImagePreviewPageKeyIndex.value, 0)
                            .putStringArrayList(
                                ModuleConfig.ImagePreview.ImagePreviewPageKeyUrls.value, arrayListOf(
                                    it
                                )
                            )
                            .forward()
                    }


            }
            R.id.phone_click_tv -> {
                // With no phone, the fallback text becomes the dialog message; confirming then
                // dials nothing, because the let below sees a null phone.
                var phone = visitingCardResp?.phone ?: "暂无联系方式！"
                DialogHelper.getTwoBtColumnDialog(this, phone,
                    object: DialogHelper.TwoColumnClickListener {
                        override fun onClicked(dialog: Dialog) {
                            dialog.dismiss()
                            visitingCardResp?.phone?.let {
                                AppSystemUtils.callPhone(it)
                            }
                        }
                    }).show()
            }
            R.id.share_tv -> {
                // Builds a single-entry list for the friend channel with the mini-program share
                // type, filled from the stored response; the remaining positions are passed as
                // null or false.
                microAppResp?.let {
                    val list: MutableList<AppShareData> = mutableListOf()
                    list.add(
                        AppShareData(
                            ShareChannelData.WX_FRIEND.channelType,
                            ShareChannelData.WX_FRIEND.channelValue,
                            ShareTypeData.WE_CHAT_MINI_PROGRAM.type,
                            it.webPageUrl,
                            it.title,
                            it.description,
                            null,
                            it.miniProgramType,
                            it.userName,
                            it.path,
                            it.thumbData,
                            null,
                            null,
                            null,
                            null,
                            false
                        )
                    )
                    AppShareUtils.get().showAppShareDialog(this, supportFragmentManager, list)
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.e("wenActivity --- onCreate()")
        // Tags crash reports with pageUrl under the "url" key for this activity's lifetime;
        // onDestroy removes the key.
        CrashReport.putUserData(this, "url", pageUrl)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Drops any callbacks still queued on the handler so that none run after destruction.
        handler.removeCallbacksAndMessages(null)
        CrashReport.removeUserData(this, "url")

    }

    /**
     * Removes the fullscreen view and then notifies the web engine. The callback is nulled outside
     * the try, so even after a failure it is not notified twice.
     */
    private fun hideCustomView() {
        try {
            binding.flCustomView.removeAllViews()
            customViewCallback?.onCustomViewHidden()
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("hideCustomView error", e))
        }
        customViewCallback = null
    }

    /**
     * Forwards the lifecycle to the web view so it pauses and resumes with the activity.
     */
    override fun onPause() {
        super.onPause()
        LogUtils.e("wenActivity --- onPause()")
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * Stores the view and callback before adding the view; failures go to crash reporting instead
     * of propagating.
     */
    private fun showCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        try {
            customView = view
            customViewCallback = callback
            view?.let { binding.flCustomView.addView(it) }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("showCustomView error", e))
        }
    }

    private fun bindWebViewListeners() {
        // Common JS methods are registered first, then a JsMethod object is exposed to page
        // scripts under the name "TDY".
        JsHelper.registerCommonJsMethod(binding.webView, this) // 注册基本的js方法
        binding.webView.addJavascriptInterface(JsMethod(), "TDY")
        // Each web view event is forwarded to the companion function with the same purpose.
        binding.webView.setPageFinishListener { url -> onPageFinished(this, url) }
        binding.webView.setOnReceivedErrorListener { view, errorCode, failingUrl, description ->
            onReceivedError(
                view,
                errorCode,
                failingUrl,
                description
            )
        }
        binding.webView.setOnProgressChangedListener { view, newProgress ->
            onProgressChanged(
                view,
                newProgress
            )
        }
    }

    /**
     * Runs on each successful load, including retries, so the web view is initialized and the
     * custom-view listener is set again on every call.
     */
    private fun loadUrl(url: String?) {
        val webView = binding.webView
        WebViewUtils.initWebView(webView, applicationContext, webViewMode == "true")
        binding.webView.setOnCustomViewListener(object :ProgressWebView.OnCustomViewListener{
            override fun onHideCustomView() {
                hideCustomView()
            }

            override fun onShowCustomView(
                view: View?,
                callback: IX5WebChromeClient.CustomViewCallback?
            ) {
                showCustomView(view, callback)
            }
        })
        // The bar is tinted with the primary color and attached before loadUrl, so the page's
        // progress drives it from the start.
        binding.progressBar.setColor(
            resources.getColor(
                com.rendazo.android.saas.base.R.color.lib_base_colorPrimary
            )
        )
        binding.webView.setProgressBar(binding.progressBar)
        // show() follows loadUrl so the bar is visible while the page loads.
        binding.webView.loadUrl(url)

        binding.progressBar.show()
    }

    /**
     * A null result is ignored. Otherwise the H5 page is loaded, and each stored response is
     * replaced only when the new one is non-null, so a response without a card keeps the previous
     * card.
     */
    fun handleBrandCardData(result: BrandCardData?) {
        result?.let { data ->
            loadUrl(data.h5Url)
            data.visitingCardResp?.let {
                visitingCardResp = it
                refreshCardViews()
            }
            data.microAppResp?.let {
                microAppResp = it
            }
        }
    }

    /**
     * Copies name, position and phone into the native views, and does nothing when no card is
     * stored.
     */
    fun refreshCardViews() {
        visitingCardResp?.let {
            binding.nameTv.text = it.name
            binding.postTv.text = it.position
            binding.phoneTv.text = it.phone
        }
    }
}
