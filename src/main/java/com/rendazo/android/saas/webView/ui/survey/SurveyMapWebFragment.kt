package com.rendazo.android.saas.webView.ui.survey

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.data.AppShareData
import com.rendazo.android.saas.base.data.Children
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
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.AppEnvironment
import com.rendazo.android.saas.base.utils.AppShareUtils
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.GlobalLayoutUtils
import com.rendazo.android.saas.base.utils.JsonHelper
import com.rendazo.android.saas.base.utils.NotifyManager
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.event.EventBusUtils
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.base.utils.map.GAMapUtils
import com.rendazo.android.saas.collect.data.SelectItemData
import com.rendazo.android.saas.common.data.BusinessType
import com.rendazo.android.saas.dbp.DbpManager
import com.rendazo.android.saas.download.ReportDownloadHelper
import com.rendazo.android.saas.user.SaasUserManager
import com.rendazo.android.saas.webView.data.H5FlowStatus
import com.rendazo.android.saas.webView.data.H5OpenFileData
import com.rendazo.android.saas.webView.databinding.WebViewFragmentWebBinding
import com.rendazo.android.saas.webView.ui.web.WebViewViewModel
import com.rendazo.android.saas.webView.ui.webview.JsMethod
import com.rendazo.android.saas.webView.ui.webview.ProgressWebView
import com.rendazo.android.saas.webView.utils.CallBackFunction
import com.rendazo.android.saas.webView.utils.PageTrackPoint
import com.rendazo.android.saas.webView.utils.WebViewUtils
import com.rendazo.android.saas.webView.utils.js.JsFunctionMethodInterface
import com.rendazo.android.saas.webView.utils.js.JsHelper
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.xiaojinzi.component.anno.FragmentAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * WebView 模块 浏览器页面
 */
@FragmentAnno("SurveyMapWebPage")
class SurveyMapWebFragment : BaseFragment(), JsFunctionMethodInterface {

    /**
     * Holds the argument key under which a POI selection JSON string may be passed when the
     * fragment is created; onCallCreateView reads it into mPoiSelectData.
     */
    companion object {
        const val ON_SELECT_POI_DATA = "poiSelectData"
    }

    /**
     * Log tag used for the EventBus refresh log and for openFileV2.
     */
    private val TAG = "webActivity ---"
    /**
     * Raw JSON of the last page-view event accepted by onEventPageView. It is set only after the
     * insert succeeds, and onResume replays it into DbpManager on every later resume, so returning
     * to this fragment records the page view again.
     */
    private var h5TrackData: String? = null

    /**
     * Assigned in onCallCreateView. Every bridge method, event handler and lifecycle override
     * below dereferences it, so none of them may run before the view exists, or an
     * UninitializedPropertyAccessException is thrown.
     */
    internal lateinit var viewBinding: WebViewFragmentWebBinding

    /**
     * Pending POI selection for the page, set from the fragment argument or an EventBus event. It
     * is cleared only when the page answers onSelectBusinessPoiAndLocationCallBack, so an
     * unanswered selection can be sent again when the page asks for it.
     */
    private var mPoiSelectData: String? = null

    /**
     * URL loaded at startup and replaced by reloadDataMapWithUrlParams. It is also attached to
     * crash reports in onCreate and to the crash message when the ext argument fails to parse.
     */
    private var mLoadUrl: String? = AppEnvironment.getHtmlWorkBenchUrls()
    /**
     * Compared with the string "true" in initWebView; any other value turns the user agent flag
     * off.
     */
    private var mUseUserAgent: String = "true"
    private var mUseNonImmersiveTitle = false//是否使用非沉浸式代理，:true -使用非沉浸式,false -使用沉浸式

    /**
     * Both lookups are lazy, so findViewById runs once, on first access, which must come after
     * onCallCreateView has assigned viewBinding.
     */
    private val mBackImageView by lazy {
        viewBinding.tlTitle.findViewById<ImageView>(R.id.iv_back)
    }

    private val mRightImageView by lazy {
        viewBinding.tlTitle.findViewById<ImageView>(R.id.iv_right)
    }

    /**
     * Records appended by clearHistory, one per call with no de-duplication. Entries are plain
     * URLs or, for the "my" target, the URL prefixed with "my-".
     */
    var mBackToHomeList: MutableList<String> = mutableListOf()
    /**
     * Maps the page URL that was current when backDoubleCheck ran to the data the page supplied; a
     * second call on the same URL replaces the earlier value.
     */
    private val mBackDoubleCheckMap = kotlin.collections.HashMap<String, String>()
    /**
     * Maps the page URL that was current when interceptBack ran to the flag the page supplied, one
     * entry per URL.
     */
    private val mInterceptBackMap = kotlin.collections.HashMap<String, Boolean>()

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment;
     * onDestroy removes all of its pending callbacks and messages.
     */
    private var mHandler: Handler = Handler()

    /**
     * Scoped to this fragment. Template requests from several bridge methods all deliver their
     * result to the single templateLiveData observer set up in onCallCreateData.
     */
    private val viewModel by viewModels<WebViewViewModel>()
    /**
     * These survey fields start at -1, the same default optInt uses in getShopTemplate when a key
     * is missing, and are forwarded to the collect page when the template arrives.
     */
    internal var associatedType = 0
    internal var mBusinessId = -1
    private var templateTypeId = -1
    internal var surveyWay: Int = -1
    internal var stageType: Int = -1

    /**
     * Location attached to the collect page request. getShopTemplate overwrites it with its poi
     * argument, which is null when called from onCreateContract, and onCreateBusinessMethod sets
     * it from reverse geocoding.
     */
    internal var poiItem: PoiItem? = null


    /**
     * View that the WebView's chrome client asks to show full screen, paired with the callback
     * below; showCustomView sets both and hideCustomView clears both.
     */
    private var mCustomView: View? = null

    private var mCustomViewCallback: IX5WebChromeClient.CustomViewCallback? = null

    private var mPageEvent: PageTrackPoint? = null

    /**
     * Tags crash reports with the current URL under the key "url" for the fragment's lifetime;
     * onDestroy removes the same key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.e("wenActivity --- onCreate()")
        CrashReport.putUserData(requireContext(), "url", mLoadUrl)
    }

    /**
     * Inflates the binding, reads the fragment arguments and starts loading the page; the
     * JavaScript bridges are registered separately in onCallCreateData.
     */
    override fun onCallCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        viewBinding = WebViewFragmentWebBinding.inflate(inflater)
        GlobalLayoutUtils(requireActivity())
        // Null when there are no arguments or no value under the key. The stored selection reaches
        // the page only when the page asks through onGetSelectBusinessPoiAndLocation or an event
        // triggers a push.
        mPoiSelectData = this.arguments?.getString(ON_SELECT_POI_DATA);
        Log.v("webView ----- mPoiSelectData", mPoiSelectData.toString())
        // The ext argument is only checked for being valid JSON. A malformed value is reported to
        // CrashReport together with the URL, and view creation continues normally.
        val extraValue = arguments?.getString("ext")
        if (extraValue != null) {
            try {
                JSONObject(extraValue)
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("SurveyMapWebFragment with url=$mLoadUrl", e))
            }
        }

        viewBinding.tlTitle.back(requireActivity())

        // webview
        initWebView()
        return viewBinding.root
    }

    /**
     * 将参数拼接到 url 的查询串中，url 带有 # 时拼接到 # 之后的部分
     */
    private fun appendQueryParamsToUrl(url: String, params: Map<String, String>): String {
        // An empty map returns the URL untouched, so no stray '?' or '&' is added.
        if (params.isEmpty()) return url
        // Pairs are joined verbatim in map order; for example {a=1, b=2} becomes "a=1&b=2".
        val query = params.entries.joinToString("&") { "${it.key}=${it.value}" }
        val hashIndex = url.indexOf('#')
        // With a '#', the query goes after the fragment instead of before it: "page.html#/map"
        // plus "a=1" gives "page.html#/map?a=1", and "page.html#/map?x=0" gives
        // "page.html#/map?x=0&a=1". A '?' before the '#' does not affect the choice of separator.
        if (hashIndex >= 0) {
            val base = url.substring(0, hashIndex)
            val fragment = url.substring(hashIndex)
            val fragmentWithQuery = fragment + (if (!fragment.contains('?')) '?' else '&') + query
            return base + fragmentWithQuery
        }
        // Without '#', "page.html" becomes "page.html?a=1" and "page.html?x=0" becomes
        // "page.html?x=0&a=1".
        return url + (if (!url.contains('?')) '?' else '&') + query
    }

    /**
     * Copies the survey context from link.params into the shared fields, stores the POI, shows a
     * loading dialog and requests the template. The templateLiveData observer later dismisses the
     * dialog and opens the collect page with these fields, so they must be set before the request.
     * The keys map as "id" to mBusinessId, "type" to templateTypeId and "status" to stageType,
     * each defaulting to -1. For params {"id":12,"type":3} the request body is {"templateType":3},
     * and associatedType and surveyWay stay -1. If link.params is not JSON, the constructor throws
     * before the dialog is shown and the error is only reported.
     */
    private fun getShopTemplate(link: Link, poi: PoiItem? = null) {
        try {
            val linkParam = JSONObject(link.params)
            associatedType = linkParam.optInt("businessAssociatedType", -1)
            mBusinessId = linkParam.optInt("id", -1)
            templateTypeId = linkParam.optInt("type", -1)
            surveyWay = linkParam.optInt("surveyWay", -1)
            stageType = linkParam.optInt("status", -1)
            poiItem = poi
            showLoadingDialog("加载数据中...")
            val templateJson = JSONObject()
            templateJson.put("templateType", templateTypeId)
            val templateParams = templateJson.toString()
            viewModel.getShopTemplate(templateParams)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("InspectionListActivity onTabStatusChanged error", e))
        }
    }

    /**
     * Clears the container and notifies the callback inside the try, then drops both references
     * outside it, so they are released even when removing the view or the callback throws.
     */
    private fun hideCustomView() {
        try {
            viewBinding.flCustomView.removeAllViews()
            mCustomViewCallback?.onCustomViewHidden()
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("hideCustomView error", e))
        }
        mCustomViewCallback = null
        mCustomView = null
    }

    /**
     * Both references are stored even when the view is null, but only a non-null view is added to
     * the container. An error, such as adding a view that already has a parent, is reported
     * instead of crashing.
     */
    private fun showCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        try {
            mCustomView = view
            mCustomViewCallback = callback
            if (view != null) {
                viewBinding.flCustomView.addView(view)
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("showCustomView error", e))
        }
    }

    /**
     * Applies the shared WebView setup, routes full-screen video requests to showCustomView and
     * hideCustomView, attaches the progress bar and starts loading mLoadUrl.
     */
    private fun initWebView() {
        WebViewUtils.initWebView(viewBinding.webView, requireContext(), mUseUserAgent == "true")

        viewBinding.webView.setOnCustomViewListener(object : ProgressWebView.OnCustomViewListener {

            override fun onHideCustomView() {
                hideCustomView()
            }

            override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
                showCustomView(view, callback)
            }
        })

        // Inside run the receiver is the WebView, so resources and loadUrl resolve against it.
        viewBinding.webView.run {
            viewBinding.progressBar.setColor(resources.getColor(R.color.lib_base_colorPrimary))
            viewBinding.webView.setProgressBar(viewBinding.progressBar)
            // Loads whatever mLoadUrl holds; before any reload this is the work-bench URL assigned
            // at construction.
            loadUrl(mLoadUrl)
            viewBinding.progressBar.show()
        }
    }

    /**
     * 用参数重新拼接数据地图地址并重新加载
     */
    private fun reloadDataMapWithUrlParams(params: String?) {
        // Null or empty params leave the current page as it is.
        if (params.isNullOrEmpty()) return
        try {
            // Every top-level key becomes a string through optString, so numbers and nested
            // objects are passed as their text. The LinkedHashMap keeps the order returned by
            // keys(), so the query follows that order.
            val paramsObj = JSONObject(params)
            val paramsMap = LinkedHashMap<String, String>()
            val keys = paramsObj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                paramsMap[key] = paramsObj.optString(key)
            }
            // The base is always a fresh work-bench URL rather than the current mLoadUrl, so
            // repeated reloads replace earlier parameters instead of piling them up. For
            // {"a":"x","b":2} the page loads the work-bench URL with "a=x&b=2" appended.
            val url = appendQueryParamsToUrl(AppEnvironment.getHtmlWorkBenchUrls(), paramsMap)
            // Stored so that crash messages that include mLoadUrl show the reloaded address.
            mLoadUrl = url
            viewBinding.webView.loadUrl(url)
            viewBinding.progressBar.show()
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable("SurveyMapWebFragment reloadDataMapWithUrlParams error params=$params", e)
            )
        }
    }

    /**
     * Cancels pending handler work, drops the crash-report URL tag and tears down the WebView. The
     * clients are detached before destroy, so the WebView no longer calls back into this fragment
     * while it is being destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        CrashReport.removeUserData(requireContext(), "url")
        viewBinding.webView.run {
            setWebChromeClient(null)
            setWebViewClient(null)
            removeAllViews()
            clearCache(true)
            clearHistory()
            destroy()
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread, so the WebView can be touched directly; codes other than the three
     * below are ignored. For the POI code, a null payload becomes the string "null", which is not
     * empty and so is pushed to the page. The data-map code uses a safe call, so a null payload
     * skips the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun <T> onEventBusCome(eventData: EventData<T>) {
        when (eventData.code) {
            EventBusUtils.Code.WebViewBusinessPoiOnNewMap.value -> {
                mPoiSelectData = eventData.data.toString()
                onSelectBusinessPoiAndLocationCallBack()
            }
            EventBusUtils.Code.CollectH5MapRefreshData.value -> {
                Log.v(TAG, "onEventBusCome -- eventData=" + eventData)
                // The payload's string form is passed unchanged to the page's refreshCallBack
                // handler.
                viewBinding.webView.callHandler("refreshCallBack", eventData.data.toString()) {}
            }
            EventBusUtils.Code.InspectListOpenDataMap.value -> {
                reloadDataMapWithUrlParams(eventData.data?.toString())
            }
        }
    }

    /**
     * Nothing is sent while no selection is pending. The page gets {"pageType": ..., "params":
     * selection}, where params carries the selection JSON as a nested string; for example
     * '{"id":1}' arrives as "params":"{\"id\":1}". The pending value is cleared only in the page's
     * reply callback, so if the page has not answered, a later onGetSelectBusinessPoiAndLocation
     * sends the same selection again.
     */
    private fun onSelectBusinessPoiAndLocationCallBack() {
        if (mPoiSelectData.isNullOrEmpty()) return
        val obj = JSONObject()
        obj.put("pageType", ModuleConfig.WebView.WebActivityPage.value)
        obj.put("params", mPoiSelectData)
        Log.v("webView --- onSelectBusinessPoiAndLocationCallBack", obj.toString())
        viewBinding.webView.callHandler("onSelectBusinessPoiAndLocationCallBack", obj.toString()) {
            mPoiSelectData = null
        }
    }

    /**
     * Lets the page pull a pending selection once it is ready; with nothing pending this does
     * nothing.
     */
    override fun onGetSelectBusinessPoiAndLocation() {
        onSelectBusinessPoiAndLocationCallBack()
    }

    /**
     * Pauses the WebView along with the fragment; onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        LogUtils.e("wenActivity --- onPause()")
        viewBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.e("wenActivity --- onResume()")
        viewBinding.webView.onResume()

        // Replays the last page-view event stored by onEventPageView on every resume, without the
        // triggerTime argument that onEventPageView passes. Malformed JSON is ignored, and the
        // stored value is kept.
        h5TrackData?.run {
            try {
                val eventJson = JSONObject(this)
                DbpManager.get().insertBuriedPointData(
                    eventJson.optString("menuId"),
                    eventJson.optString("pageId"),
                    eventJson.optString("moduleId"),
                    eventJson.optString("buttonId"),
                    eventJson.optString("businessType"),
                    eventJson.optString("businessId"),
                    eventJson.optString("businessParams"),
                    eventJson.optString("actionName"))
            } catch (e: Throwable) {

            }
        }
    }

    /**
     * Registers the bridges: this fragment as the JsFunctionMethodInterface, the shared methods
     * bound to the activity, and a JsMethod instance under the name "TDY". The page listeners
     * added here only log. It also installs the single observer that handles every template
     * request made by getShopTemplate and onCreateBusinessMethod.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        JsHelper.registerFunctionJsMethod(viewBinding.webView, this)
        JsHelper.registerCommonJsMethod(viewBinding.webView, requireActivity())
        viewBinding.webView.addJavascriptInterface(JsMethod(), "TDY")
        viewBinding.webView.setPageFinishListener {
            LogUtils.d("webView ----- Finish ----- $it")
            val errorCode = viewBinding.webView.errorCode.value
        }
        viewBinding.webView.setOnReceivedErrorListener { view, code, description, failingUrl ->
            LogUtils.d("webView ----- ReceivedError ----- $code")
        }
        viewBinding.webView.setOnProgressChangedListener { view, newProgress ->
            LogUtils.d("webView ----- ProgressChanged ----- $newProgress")
        }
        // Setup Observer
        viewModel.templateLiveData.observe(this) {
            // On success, the loading dialog shown before the request is dismissed and the collect
            // page opens with the template as JSON plus the shared survey fields; mBusinessId is
            // passed as "businessId" and associatedType as "businessAssociatedType". Each request
            // code comes from the current time truncated to Int, so successive launches normally
            // get different codes.
            onSuccess { template ->
                dismissLoadingDialog()
                Router.with(this@SurveyMapWebFragment).host(ModuleConfig.Collect.Host.value)
                    .path(ModuleConfig.Collect.CollectPage.value)
                    .putString("params", GsonUtils.toJson(template))
                    .putParcelable("poi", poiItem)
                    .putInt("templateType", templateTypeId)
                    .putInt("businessId", mBusinessId)
                    .putInt("businessAssociatedType", associatedType)
                    .putInt("stageType", stageType)
                    .putInt("surveyWay", surveyWay)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            // A RESULT_OK from the collect page asks the page to refresh with an
                            // empty payload; other results send nothing.
                            viewBinding.webView.callHandler("refreshCallBack", "") {}
                        }
                    }
            }
            // A failed request only closes the dialog; the page is not told.
            onFailed { _, _ ->
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Records the page's page-view event, including triggerTime (0 when absent), then keeps the
     * raw JSON so onResume can replay it. Malformed JSON is ignored, with nothing recorded or
     * stored.
     */
    override fun onEventPageView(data: String) {
        try {
            val dbpData = JSONObject(data)
            DbpManager.get().insertBuriedPointData(
                dbpData.optString("menuId"),
                dbpData.optString("pageId"),
                dbpData.optString("moduleId"),
                dbpData.optString("buttonId"),
                dbpData.optString("businessType"),
                dbpData.optString("businessId"),
                dbpData.optString("businessParams"),
                dbpData.optString("actionName"),
                triggerTime = dbpData.optLong("triggerTime"))
            h5TrackData = data
        } catch (e: Throwable) {

        }
    }

    /**
     * An empty number shows nothing. Otherwise a two-button dialog is built with the number, and
     * its buttons are handled by CallPhoneDialogListener.
     */
    override fun onCallTel(phone: String) {
        if (phone.isNotEmpty()) {
            DialogHelper.getTwoBtColumnDialog(
                requireContext(),
                phone,
                CallPhoneDialogListener(phone)
            ).show()
        }
    }

    override fun ready() {
    }

    /**
     * Checks the POI fields and that a map module is enabled in the bottom navigation, then posts
     * the raw data as a sticky event and routes to the main page. A zero in any of ownerId,
     * businessType, longitude and latitude shows an error toast and stops.
     */
    override fun onSelectPoiOnMap(data: String) {
        try {
            Log.v("webActivity ---- onSelectPoiOnMap ---- ", data)
            val obj = JSONObject(data)
            val ownerId =
                obj.optInt("ownerId")
            val businessType = obj.optInt("businessType")
            val longitude = obj.optDouble("longitude")
            val latitude = obj.optDouble("latitude")
            if (longitude == 0.0 || latitude == 0.0 || ownerId == 0 || businessType == 0) {
                CommonToast.toastError("数据错误，请联系管理员！")
                return
            }
            val mBottomNavigationDataList = ConfigManager.mBottomNavigationDataList
            // The check passes if either the map module or the H5 map module is present in
            // ConfigManager's bottom navigation list.
            val isH5MapPage = mBottomNavigationDataList.any { it.code == MenuPermissionsConfig.AppModule.MAP_HOME_MODULE.code || it.code == MenuPermissionsConfig.AppModule.H5_MAP_HOME_MODULE.code }
            if (!isH5MapPage) {
                CommonToast.toastError("请联系管理员开启数据地图功能权限！")
                return
            }
            val mMapDataPoint = EventBusUtils.Code.WebViewBusinessPoiOnNewMap.value
            val mBottomNavigationDataList1 = ConfigManager.mBottomNavigationDataList
            val isH5MapNewPage =
                mBottomNavigationDataList1.any { it.code == MenuPermissionsConfig.AppModule.H5_MAP_HOME_MODULE.code }
            // The event code picks the map. With the H5 map module present the code is
            // WebViewBusinessPoiOnNewMap, which onEventBusCome in this fragment also handles;
            // otherwise it is WebViewBusinessPoiOnMap. For a list holding only the map module, the
            // check above passes and the older code is sent.
            val code = if (isH5MapNewPage) {
                mMapDataPoint
            } else {
                EventBusUtils.Code.WebViewBusinessPoiOnMap.value
            }
            EventBusUtils.sendStickyEvent(EventData(code, data))
            Router.with(this).host(ModuleConfig.App.Host.value)
                .path(ModuleConfig.App.Main.value)
                .forward()
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("WebActivity ---- onBusinessDetailToShare ---- data=${data}", e))
        }
    }

    /**
     * Opens the URL in an external app through a chooser. resolveActivity returns null when no
     * installed app handles the URI, and then an error toast is shown instead. Empty data does
     * nothing.
     */
    @SuppressLint("QueryPermissionsNeeded")
    override fun openCommonURL(data: String) {
        if (data.isEmpty()) return
        val cmb = Intent()
        cmb.action = Intent.ACTION_VIEW
        cmb.data = Uri.parse(data)
        if (cmb.resolveActivity(ActivityUtils.getTopActivity().packageManager) != null) {
            startActivity(Intent.createChooser(cmb, "请选择浏览器"))
        } else {
            CommonToast.toastError("链接错误或无浏览器")
        }
    }

    /**
     * Only the video type with a non-empty fileUrl is handled, by opening the video player. Any
     * other type does nothing, including the OTHERS_TYPE default used when fileType is missing.
     */
    override fun openFile(data: String) {
        Log.v("webActivity ---- openFile ---- ", data)
        try {
            val obj = JSONObject(data)
            val fileType = obj.optInt("fileType", ContractFileTypes.OTHERS_TYPE.fileType)
            val url = obj.optString("fileUrl")
            when (fileType) {
                ContractFileTypes.VIDEO_TYPE.fileType -> {
                    if (url.isNotEmpty()) {
                        Router.with(ActivityUtils.getTopActivity())
                                .host(ModuleConfig.Video.HOST.value)
                                .path(ModuleConfig.Video.VIDEO_PLAYER.value)
                                .putString(ModuleConfig.Video.EXTRA_URL.value, url)
                                .forward()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("WebActivity ---- openFile ---- data=${data}", e))
        }
    }

    /**
     * Dispatches on the declared file type: images go to the preview page with every URL and the
     * selected index, video and document types use only the first URL, and any other type shows an
     * unsupported-type toast.
     */
    @SuppressLint("QueryPermissionsNeeded")
    override fun openFileV2(data: String) {
        Log.v(TAG, "openFileV2=$data")
        try {
            val h5OpenFileData = JsonHelper.parseObjectSafely(data, H5OpenFileData::class.java)
            // Returns when parsing gives null or the URL list is null or empty, so the get(0)
            // calls below always have an element.
            if (h5OpenFileData?.urls.isNullOrEmpty()) return
            when (h5OpenFileData?.type) {
                ContractFileTypes.IMAGE_TYPE.fileType -> {
                    // selectPosition falls back to 0, the first image, when absent.
                    Router.with(ActivityUtils.getTopActivity())
                        .host(ModuleConfig.ImagePreview.Host.value)
                        .path(ModuleConfig.ImagePreview.ImagePreviewPage.value)
                        .putInt(ModuleConfig.ImagePreview.ImagePreviewPageKeyIndex.value, h5OpenFileData?.selectPosition ?: 0)
                        .putStringArrayList(ModuleConfig.ImagePreview.ImagePreviewPageKeyUrls.value, h5OpenFileData?.urls as ArrayList<String>)
                        .forward()
                }
                ContractFileTypes.VIDEO_TYPE.fileType -> {
                    Router.with(ActivityUtils.getTopActivity())
                        .host(ModuleConfig.Video.HOST.value)
                        .path(ModuleConfig.Video.VIDEO_PLAYER.value)
                        .putString(ModuleConfig.Video.EXTRA_URL.value, h5OpenFileData?.urls?.get(0))
                        .forward()
                }
                // Document types all open the first URL in an external app through a chooser, with
                // the same no-handler toast as openCommonURL.
                ContractFileTypes.FILE_DOC_TYPE.fileType,
                ContractFileTypes.FILE_PDF_TYPE.fileType,
                ContractFileTypes.FILE_ZIP_TYPE.fileType,
                ContractFileTypes.FILE_EXCEL_TYPE.fileType,
                ContractFileTypes.FILE_PPT_TYPE.fileType,
                ContractFileTypes.FILE_DWG_TYPE.fileType -> {
                    val cmb = Intent()
                    cmb.action = Intent.ACTION_VIEW
                    cmb.data = Uri.parse(h5OpenFileData?.urls?.get(0))
                    if (cmb.resolveActivity(ActivityUtils.getTopActivity().packageManager) != null) {
                        startActivity(Intent.createChooser(cmb, "请选择浏览器"))
                    } else {
                        CommonToast.toastError("链接错误或无浏览器")
                    }
                }
                else -> {
                    CommonToast.toastError("暂不支持该类型文件预览！")
                }
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("WebActivity ---- openFileV2 ---- data=$data", e))
        }
    }

    override fun goBack() {
    }

    override fun onGoBackRefresh() {
    }

    /**
     * GONE removes the title bar from layout rather than only hiding it; VISIBLE restores it.
     */
    override fun switchNavBar(show: Boolean) {
        val view = viewBinding.tlTitle
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onEventWebClick(data: String) {
    }

    override fun switchImmersiveNavBar(show: Boolean) {
        mUseNonImmersiveTitle = true
    }

    /**
     * Forwards to switchBackPicImp, whose nullable parameter falls back to true; this caller
     * always passes a non-null value.
     */
    override fun switchBackPic(isShare: Boolean) {
        LogUtils.e("switchBackPic=$isShare" )
        switchBackPicImp(isShare)
    }

    private fun switchBackPicImp(isShare: Boolean?) {
        viewBinding.tlTitle.showBack(isShare ?: true)
    }

    override fun switchSharePic(data: String) {

    }

    override fun backDoubleCheck(data: String) {
        LogUtils.e("backDoubleCheck with data=" + data)
        mBackDoubleCheckMap[getCurrentUrl()] = data
    }

    /**
     * Does not touch the WebView history; it appends a record to mBackToHomeList. For url "my"
     * with current URL "page.html#/home" the record is "my-page.html#/home"; for any other url
     * only the current URL is recorded, and the argument itself is dropped.
     */
    override fun clearHistory(url: String) {
        val currentUrl = getCurrentUrl()
        LogUtils.e("clearHistory with url=${url}, currentUrl=${currentUrl}")
        var record = currentUrl
        if (url == "my") {
            record = "${url}-${currentUrl}"
        }

        mBackToHomeList.add(record)
    }

    override fun interceptBack(always: Boolean) {
        LogUtils.e("interceptBack with always=" + always)
        mInterceptBackMap[getCurrentUrl()] = always
    }

    override fun setStatebarTheme(data: String) {

    }

    fun setStatebarThemeImp(theme: String?) {
    }

    /**
     * Treats the page's request as a login expiry.
     */
    override fun clearLogin() {
        onUserLoginExpired()
    }

    /**
     * 用户登录过期弹窗提醒
     */
    private fun onUserLoginExpired() {
        // Runs before setUser(null) because it takes the id from the user currently held.
        SaasUserManager.getUser()?.let { NotifyManager.clearWhenUserLogout(it.id.toString()) }
        SaasUserManager.setUser(null)
        // With no top activity, the user is still cleared but no dialog is shown. Otherwise the
        // dialog cannot be dismissed by touching outside it or by back, so the user must press its
        // button, which LoginExpiredDialogListener handles.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val singleBtDialog =
                DialogHelper.getDefaultSingleBtDialog(
                    topActivity,
                    "用户登录过期，请先登录",
                    "确定",
                    LoginExpiredDialogListener(topActivity)
                )
            singleBtDialog.setCanceledOnTouchOutside(false)
            singleBtDialog.setCancelable(false)
            singleBtDialog.show()
        }
    }

    /**
     * Reads the report's file URL, id, creation time and file name, then shows a two-row dialog
     * with a copy-link and a share-report action. PasteboardDialogListener receives the URL, a
     * display name built by ReportDownloadHelper from the name and creation time, the id, and this
     * fragment. A missing reportId reads as 0 and missing strings as empty.
     */
    override fun callSystemPasteboard(data: String) {
        try {
            val callJson = JSONObject(data)
            val fileUrl = callJson.optString("fileUrl")
            val reportId = callJson.optLong("reportId")
            val reportCreateTime = callJson.optString("reportCreateTime")
            val reportName = callJson.optString("fileName")
            val displayName = ReportDownloadHelper.buildDisplayFileName(reportName, reportCreateTime)
            DialogHelper.getDoubleRowBtDialog(
                requireContext(),
                "复制链接",
                ContextCompat.getDrawable(requireContext(), R.drawable.lib_base_copy_link_icon),
                "分享报告",
                ContextCompat.getDrawable(requireContext(), R.drawable.lib_base_share_icon),
                PasteboardDialogListener(fileUrl, displayName, reportId, this)
            ).show()
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable("WebActivity callSystemPasteboard error: link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)", e)
            )
        }
    }

    /**
     * Turns the link's selectItemList into SelectItemData entries built from each child's code and
     * name, then sends them to the page through onCallBackMethod with pageType
     * CASCADE_SELECTOR_DIALOG. JSONObject(link.params) sits outside the try, so non-JSON params
     * throw to the caller, which reports them. If the list fails to parse, selectItemString stays
     * null, and put with a null value leaves selectItemList out of the reply.
     */
    private fun requestShowWaimaiDialog(link: Link) {
        val linkParam = JSONObject(link.params)
        var selectItemString: String? = null
        try {
            val childrenList = mutableListOf<SelectItemData>()
            GsonUtils.fromJson<List<Children>>(
                linkParam.optString("selectItemList"),
                object : TypeToken<List<Children>>() {}.type
            )?.forEach { child ->
                childrenList.add(SelectItemData(child.code, child.name))
            }
            selectItemString = GsonUtils.toJson(childrenList)
        } catch (e: Throwable) {
        }
        // 请求数据
        lifecycleScope.launch(Dispatchers.Main) {
            val callbackJson = JSONObject()
            callbackJson.put("pageType", "CASCADE_SELECTOR_DIALOG")
            val dataObj = JSONObject()
            dataObj.put("type", linkParam.optInt("type"))
            dataObj.put("selectItemList", selectItemString)
            callbackJson.put("params", dataObj)
            viewBinding.webView.callHandler("onCallBackMethod", callbackJson.toString()) {}
        }
    }

    /**
     * 获取当前浏览器地址url
     * @return
     */
    private fun getCurrentUrl(): String {
        // Works on a copy of the back-forward list. When there is no item at the current index the
        // result is an empty string, which then serves as the map key in backDoubleCheck and
        // interceptBack.
        val backForwardList = viewBinding.webView.copyBackForwardList()
        val index = backForwardList.currentIndex
        val item = backForwardList.getItemAtIndex(index)
        return (item?.url?:"")
    }

    /**
     * Looks up a POI for the current location and, when one is found, passes it with the link to
     * getShopTemplate; with no POI nothing more happens. A linkValue that Gson cannot parse is
     * reported, and nothing is requested.
     */
    override fun onCreateShop(linkValue: String) {
        LogUtils.d("webActivity --- linkValue: --- $linkValue")

        try {
            // 尝试解析JSON
            val link: Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)
            val context = requireContext()
            // Any loading dialog is dismissed first; getShopTemplate then shows its own.
            GAMapUtils.getMapLocationPoiItem(context) { poiItem, _ ->
                dismissLoadingDialog()
                if (poiItem != null) {
                    getShopTemplate(link, poiItem)
                }
            }

        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity error: link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)",
                    e
                )
            )
        }


    }

    /**
     * Reverse-geocodes the link's latitude and longitude. When a POI comes back, it is stored and
     * a template is requested whose body carries both the type and the subType array, e.g.
     * {"templateType":5,"subType":[1,2]}; without a POI no request is made. Unlike
     * getShopTemplate, stageType comes from the key "stageType" rather than "status".
     */
    override fun onCreateBusinessMethod(linkValue: String) {
        LogUtils.d("webActivity --- linkValue: --- $linkValue")
        try {
            val link: Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)
            val linkParam = JSONObject(link.params)
            // This local is used only in the request body; the field of the same name, which the
            // observer passes on as templateType, keeps its earlier value.
            val templateTypeId = linkParam.optInt("type", -1)
            stageType = linkParam.optInt("stageType", -1)
            val subTypeList = linkParam.optJSONArray("subType")
            val latitude = linkParam.optDouble("latitude")
            val longitude = linkParam.optDouble("longitude")
            val latLng = LatLng(latitude, longitude)
            GAMapUtils.getMapLocationPoiItemForLatlng(latLng) { item, _ ->
                if (item != null) {
                    poiItem = item
                    LogUtils.d("webActivity --- subTypeList: --- $subTypeList")
                    showLoadingDialog("加载数据中...")
                    val templateJson = JSONObject()
                    templateJson.put("templateType", templateTypeId)
                    // A missing subType array gives null, and put with null leaves subType out of
                    // the body.
                    templateJson.put("subType", subTypeList)
                    val templateParams = templateJson.toString()
                    viewModel.getShopTemplate(templateParams)
                }
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity error: link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)",
                    e
                )
            )
        }
    }

    /**
     * Handles only links whose url is the accessory upload page; any other link is ignored. On
     * RESULT_OK, the returned "type" extra (0 when absent) is sent to the page's refreshCallBack
     * as a string. With no result intent the safe call yields null, and the page receives "null".
     */
    override fun onAccessoryUpLoad(linkValue: String) {
        BaseLog.d("webActivity() --- 桥 $linkValue")
        try {
            val link: Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)
            if (link.url == ModuleConfig.Business.AccessoryUpLoadPage.value) {
                Router.with(this).host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("id", link.id)
                    .putString("params", link.params)
                    .putString("title", link.title)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            val type = result.data?.getIntExtra("type", 0)
                            LogUtils.d("wenActivity --- refreshCallBack: --- $type")
                            viewBinding.webView.callHandler("refreshCallBack", type.toString()) {}
                        }
                    }
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity error: link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)",
                    e
                )
            )
        }
    }

    /**
     * Opens the customer-flow map page for the given business, flagged as started from H5; a
     * missing businessId or businessType is passed as -1.
     */
    override fun createPassenger(data: String) {
        Log.v("webActivity ---- createPassenger ---- ", data)
        try {
            val companyParams = JSONObject(data)
            val businessId = companyParams.optInt("businessId", -1)
            val businessType = companyParams.optInt("businessType", -1)
            Router.with(ActivityUtils.getTopActivity())
                .host(ModuleConfig.Collect.Host.value)
                .path(ModuleConfig.Collect.CollectCustomerFlowMapPage.value)
                .putInt(ModuleConfig.Collect.CollectBusinessId.value, businessId)
                .putInt(ModuleConfig.Collect.CollectBusinessType.value, businessType)
                .putBoolean(ModuleConfig.Collect.CollectCustomerFlowIsH5.value, true)
                .forward()
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("WebActivity ---- createPassenger ---- data=${data}", e))
        }
    }

    /**
     * actionType selects the screen: a new or continued recording opens the video page, an edit
     * opens the flow map page in edit status, and any other value does nothing. A missing id is
     * passed as 0.
     */
    override fun passengerRecord(data: String) {
        Log.v("webActivity ---- passengerRecord ---- ", data)
        try {
            val companyParams = JSONObject(data)
            val flowId = companyParams.optInt("id")
            val actionType = companyParams.optInt("actionType")
            if ((actionType == H5FlowStatus.RECORD_FLOW.status) || (actionType == H5FlowStatus.RECORD_GOON.status)) {
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Collect.Host.value)
                    .path(ModuleConfig.Collect.CollectVideoPage.value)
                    .putBoolean(ModuleConfig.Collect.CollectCustomerFlowIsH5.value, true)
                    .putInt("id", flowId)
                    .forward()
            } else if (actionType == H5FlowStatus.EDIT_FLOW.status) {
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Collect.Host.value)
                    .path(ModuleConfig.Collect.CollectCustomerFlowMapPage.value)
                    .putInt("id", flowId)
                    .putInt(ModuleConfig.Collect.CollectCustomerFlowStatus.value, FlowMapStatus.EDIT.status)
                    .forward()
            }

        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("WebActivity ---- passengerRecord ---- data=${data}", e))
        }
    }

    override fun doWebCloseAndRefreshWeb(linkValue: String) {
    }

    /**
     * Routes a link to a native page by comparing link.url with known page names in order. Each
     * matched branch returns, and a link that matches none falls through to LinkUtils.go. Branches
     * started with forwardForResult report their result to the page through callHandler, while
     * forward branches send nothing back.
     */
    override fun onNormalizingCall(linkValue: String) {
        LogUtils.d("wenActivity --- linkValue: --- $linkValue")
        try {
            val link: Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)
            val pageName = link.url
            if (pageName == "CASCADE_SELECTOR_DIALOG") {
                // Thanks to the inner try, a failure in requestShowWaimaiDialog, such as non-JSON
                // params, is reported, and the method still returns instead of falling through to
                // LinkUtils.go.
                try {
                    requestShowWaimaiDialog(link)
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(e)
                }
                return
            } else if (pageName == ModuleConfig.Common.PickMultiIndustryThreeLevelsPage.value) {
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.PickMultiIndustryThreeLevelsPage.value)
                    .putString("key_input", link.params)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            result.data?.apply {
                                val data = getStringExtra("data")
                                val type = getIntExtra("type", 0)
                                // 将一个数据通过JSon转化json对象
                                val jsonObj = JSONObject()
                                jsonObj.put("pageType", "PICK_MULTI_INDUSTRY_THREE_LEVELS_PAGE")
                                // 数据对象
                                val dataObj = JSONObject()
                                dataObj.put("type", type)
                                dataObj.put("selectItemList", data)
                                jsonObj.put("params", dataObj)
                                viewBinding.webView
                                    .callHandler("onCallBackMethod", jsonObj.toString(), {

                                    })
                            }
                        }
                    }
                return
            } else if (pageName == ModuleConfig.Common.BrandSelectorPage.value) {
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.BrandSelectorPage.value)
                    .putString("key_input", link.params)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            result.data?.apply {
                                // A missing "data" extra is replaced by "[]", so selectBrandData
                                // is always present in the reply.
                                val data = getStringExtra("data")
                                    ?: GsonUtils.toJson(ArrayList<Any>())
                                val type = getIntExtra("type", 0)
                                // 将一个数据通过JSon转化json对象
                                val jsonObj = JSONObject()
                                jsonObj.put("pageType", "BRAND_SELECTOR_PAGE")
                                // 数据对象
                                val dataObj = JSONObject()
                                dataObj.put("type", type)
                                dataObj.put("selectBrandData", data)
                                jsonObj.put("params", dataObj) // 数据对象
                                viewBinding.webView
                                    .callHandler(
                                        "onCallBackMethod",
                                        jsonObj.toString(),
                                        {

                                        })
                            }
                        }
                    }
                return
            } else if (pageName == ModuleConfig.Assess.RimInquirePage.value) {
                // The assessment pages only receive link.ext and return nothing to the page.
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Assess.Host.value)
                    .path(ModuleConfig.Assess.RimInquirePage.value)
                    .putString("ext", link.ext)
                    .forward()
                return
            } else if (pageName == ModuleConfig.Assess.AssessmentPage.value) {
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Assess.Host.value)
                    .path(ModuleConfig.Assess.AssessmentPage.value)
                    .putString("ext", link.ext)
                    .forward()
                return
            } else if (pageName == ModuleConfig.Assess.FiveAReportPage.value) {
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Assess.Host.value)
                    .path(ModuleConfig.Assess.FiveAReportPage.value)
                    .putString("ext", link.ext)
                    .forward()
                return
            } else if (pageName == ModuleConfig.Home.DisMeasureMapPage.value) {
                val isStaffParams: JSONObject = JSONObject(link.params)
                val mapCityName = isStaffParams.optString(ModuleConfig.Common.CityName.value)
                val mapCityCode = isStaffParams.optString(ModuleConfig.Common.CityCode.value)
                // The city code string is parsed to Int for the map page; a missing or non-numeric
                // value such as "" or "abc" is passed as -1.
                Router.with(ActivityUtils.getTopActivity())
                        .host(ModuleConfig.Home.Host.value)
                        .path(ModuleConfig.Home.DisMeasureMapPage.value)
                        .putInt("mapCityCode", mapCityCode.toIntOrNull() ?: -1)
                        .putString("mapCityName", mapCityName)
                        .forward()
                return
            } else if (pageName == ModuleConfig.Common.SelectOpenCityPage.value) {
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.SelectOpenCityPage.value)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            // The selected city and its coordinates go to
                            // haveSelectedCityOrPOISuccessRefreshAmapHomePage, and missing
                            // coordinate extras read as 0.0. With no result intent every value is
                            // null, so put leaves all four keys out and params is empty.
                            val getCityName = result.data?.getStringExtra("key_selected_city")
                            val getCityCode = result.data?.getStringExtra("key_selected_city_code")
                            val longitude = result.data?.getDoubleExtra("longitude", 0.0)
                            val latitude = result.data?.getDoubleExtra("latitude", 0.0)
                            // 将一个数据通过JSon转化json对象
                            val jsonObj = JSONObject()
                            jsonObj.put("pageType", "SELECT_OPEN_CITY_PAGE")

                            // 数据对象
                            val dataObj: JSONObject = JSONObject()
                            dataObj.put("cityName", getCityName)
                            dataObj.put("cityCode", getCityCode)
                            dataObj.put("longitude", longitude)
                            dataObj.put("latitude", latitude)
                            jsonObj.put("params", dataObj) // 数据对象
                            viewBinding.webView
                                .callHandler(
                                    "haveSelectedCityOrPOISuccessRefreshAmapHomePage",
                                    jsonObj.toString(),
                                    {

                                    })
                        }
                    }
                return
            } else if (pageName == ModuleConfig.Common.PoiSearchPage.value) {
                val isStaffParams: JSONObject = JSONObject(link.params)
                val places = isStaffParams.optString(ModuleConfig.Common.CityName.value)
                val adCode = isStaffParams.optString(ModuleConfig.Common.CityCode.value)
                // optDouble reads a missing coordinate as NaN, and that value is passed to the
                // search page as it is.
                val lga = isStaffParams.optDouble("longitude")
                val lat = isStaffParams.optDouble("latitude")
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value).path(ModuleConfig.Common.PoiSearchPage.value)
                    .putString(ModuleConfig.Common.CityCode.value, adCode)
                    .putString(ModuleConfig.Common.CityName.value, places)
                    .putDouble(ModuleConfig.Common.Lat.value, lat)
                    .putDouble(ModuleConfig.Common.Lng.value, lga)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            result.data?.getStringExtra(ModuleConfig.Common.CityName.value)
                            result.data?.getStringExtra(ModuleConfig.Common.CityCode.value)
                            // Only the chosen coordinates are sent back, under pageType
                            // POI_SEARCH_PAGE, to the same page handler as the city selector;
                            // missing extras read as 0.0.
                            val latitude = result.data?.getDoubleExtra(ModuleConfig.Common.Lat.value, 0.0)
                            val longitude = result.data?.getDoubleExtra(ModuleConfig.Common.Lng.value, 0.0)
                            // 将一个数据通过JSon转化json对象
                            val jsonObj = JSONObject()
                            jsonObj.put("pageType", "POI_SEARCH_PAGE")

                            // 数据对象
                            val dataObj: JSONObject = JSONObject()
                            dataObj.put("longitude", longitude)
                            dataObj.put("latitude", latitude)
                            jsonObj.put("params", dataObj)
                            viewBinding.webView
                               .callHandler(
                                "haveSelectedCityOrPOISuccessRefreshAmapHomePage",
                                jsonObj.toString()
                            ) {

                            }
                        }
                    }
                return
            } else if (pageName == ModuleConfig.Business.SelectCustomerPage.value) {
                Router.with(this).host(ModuleConfig.Business.Host.value)
                    .path(pageName)
                    .putString("id", link.id)
                    .putString("params", link.params)
                    .putString("ext", link.ext)
                    .putString("title", link.title)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            // An OK result from the customer selector triggers a refresh with an
                            // empty payload; the contract-examine and shop-signed branches below
                            // do the same.
                            viewBinding.webView
                                .callHandler("refreshCallBack", "") {

                                }
                        }
                    }
                return
            } else if (pageName == ModuleConfig.Common.ApproveTextImagePage.value) {
                Router.with(this).host(ModuleConfig.Common.Host.value)
                    .path(pageName)
                    .putString("id", link.id)
                    .putString("params", link.params)
                    .putString("ext", link.ext)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            result.data?.apply {
                                // A clock-in result goes to watermarkCallBack with type,
                                // requiredFlag (false when absent) and targetStatus (-1 when
                                // absent). Any other type is sent to refreshCallBack as a string,
                                // e.g. "3". With no result intent nothing is sent.
                                val type = getIntExtra("type", 0)
                                if (type == BusinessType.TYPE_CLOCK_IN.value) { // 打卡
                                    val requiredFlag =
                                        getBooleanExtra("requiredFlag", false)
                                    val targetStatus = getIntExtra("targetStatus", -1)
                                    val resultDataJson = JSONObject()
                                    resultDataJson.put("type", type)
                                    resultDataJson.put("requiredFlag", requiredFlag)
                                    resultDataJson.put("targetStatus", targetStatus)
                                    viewBinding.webView
                                        .callHandler(
                                            "watermarkCallBack",
                                            resultDataJson.toString()
                                        ) {

                                        }

                                    LogUtils.d("wenActivity --- watermarkCallBack: --- $resultDataJson")
                                } else {
                                    viewBinding.webView
                                        .callHandler(
                                            "refreshCallBack",
                                            type.toString()
                                        ) {

                                        }
                                    LogUtils.d("wenActivity --- refreshCallBack: --- $type")
                                }
                            }
                        }
                    }
                return
            } else if (pageName == ModuleConfig.Business.ContractExaminePage.value) {
                Router.with(this).host(ModuleConfig.Business.Host.value)
                    .path(pageName)
                    .putString("id", link.id)
                    .putString("params", link.params)
                    .putString("ext", link.ext)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            LogUtils.d("wenActivity --- refreshCallBack: --- ")
                            viewBinding.webView
                                .callHandler("refreshCallBack", "") {

                                }
                        }
                    }
                return
            } else if (pageName == ModuleConfig.Business.ShopSignedPage.value) {
                Router.with(this).host(ModuleConfig.Business.Host.value)
                    .path(pageName)
                    .putString("id", link.id)
                    .putString("params", link.params)
                    .putString("ext", link.ext)
                    .putString("title", link.title)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            LogUtils.d("wenActivity --- refreshCallBack: --- ")
                            viewBinding.webView
                                .callHandler("refreshCallBack", "") {

                                }
                        }
                    }
                return
            } else if (pageName == ModuleConfig.Common.SelectPersonnelPage.value) {
                // sourceType and dataType are read from params (0 when absent) and passed as
                // separate extras, in addition to the full params string.
                val selectPersonnelLink = JSONObject(link.params)
                val sourceType =
                    selectPersonnelLink.optInt("sourceType")
                val dataType = selectPersonnelLink.optInt("dataType")
                Router.with(this).host(ModuleConfig.Common.Host.value)
                    .path(pageName)
                    .putString("id", link.id)
                    .putInt(ModuleConfig.Common.SourceType.value, sourceType)
                    .putInt(ModuleConfig.Common.DataType.value, dataType)
                    .putString("params", link.params)
                    .putString("ext", link.ext)
                    .putString("title", link.title)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            // If the DEP_MAP_DATA extra is missing or not the expected map, the
                            // cast failure is caught and depMap stays empty, serialized as "{}".
                            var depMap: HashMap<String, MutableList<Long>> =
                                HashMap()
                            val children: ArrayList<com.rendazo.android.saas.common.data.Children> =
                                result.data?.getParcelableArrayListExtra<com.rendazo.android.saas.common.data.Children>(
                                    "SELECT_ORG_UI_DATA"
                                )!!
                            try {
                                @Suppress("UNCHECKED_CAST")
                                depMap =
                                    result.data?.getSerializableExtra("DEP_MAP_DATA") as HashMap<String, MutableList<Long>>
                            } catch (e: Exception) {

                            }
                            // The reply is sent only when at least one selection came back; list
                            // and map are both JSON strings nested inside the object.
                            if (children.isNotEmpty()) {
                                // 将列表定制成对象
                                val dataObj = JSONObject()
                                dataObj.put("list", GsonUtils.toJson(children))
                                dataObj.put("map", GsonUtils.toJson(depMap))
                                LogUtils.d("WebActivity ---- SelectPersonnelPage --- refreshCallBack --- \n $dataObj")
                                viewBinding.webView
                                    .callHandler("refreshCallBack", dataObj.toString()) {

                                    }
                            }
                        }
                    }
                return
            } else if (pageName == ModuleConfig.Assess.AssessmentPage.value) {
                Router.with(this).host(ModuleConfig.Assess.Host.value)
                    .path(pageName)
                    .putString("ext", link.ext)
                    .forward()
                return
            } else if (pageName == ModuleConfig.Collect.CollectMapPage.value) {
                // Builds a starting POI for the collect map page from the params' coordinates and
                // address, with an empty title; isAlliance is set to true.
                val collectJSONObject = JSONObject(link.params)
                // 用于关联的地图
                val poi = PoiItem(
                    null,
                    LatLonPoint(
                        collectJSONObject.optDouble("latitude"),
                        collectJSONObject.optDouble("longitude")
                    ),
                    "",
                    collectJSONObject.optString("address")
                )
                val templateType = collectJSONObject.optInt("templateType") // 业态code
                Router.with(this).host(ModuleConfig.Collect.Host.value)
                    .path(pageName)
                    .putInt("mTemplateType", templateType)
                    .putParcelable("poi", poi)
                    .putBoolean("isAlliance", true)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            try {
                                val obj = result.data?.getParcelableExtra<PoiItem>(
                                    ModuleConfig.Collect.CollectMapPageKeyPoiItem.value
                                )
                                // A returned POI with a zero latitude or longitude is ignored.
                                if (obj != null && obj.latLonPoint.latitude != 0.0 && obj.latLonPoint.longitude != 0.0) {
                                    val jobj = JSONObject()

                                    // 地址处理
                                    var snippet: String = ""
                                    // The address is the snippet plus the title, with province,
                                    // city and district prefixed when the snippet does not already
                                    // contain the province. For snippet "Road 1", province "P",
                                    // city "C", district "A" and title "T", the address is
                                    // "PCARoad 1T"; for snippet "P Road 1" it is "P Road 1T".
                                    if (!obj.snippet.isNullOrEmpty()) {
                                        if (!obj.provinceName.isNullOrEmpty() && !obj.snippet.contains(
                                                obj.provinceName
                                            )
                                        ) {
                                            snippet = "${obj.provinceName}${obj.cityName}${obj.adName}"
                                        }
                                    }
                                    snippet += "${obj.snippet}${obj.title}"
                                    jobj.put("address", snippet)
                                    jobj.put("latitude", obj.latLonPoint.latitude)
                                    jobj.put("longitude", obj.latLonPoint.longitude)
                                    viewBinding.webView
                                        .callHandler("refreshCallBack", jobj.toString()) {

                                        }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                return
            } else if (pageName == ModuleConfig.Me.BrandCardEditPage.value) { // 品牌授权卡
                Router.with(this).host(ModuleConfig.Me.Host.value)
                    .path(pageName)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { }
                return
            } else if (pageName == ModuleConfig.Collect.CollectPage.value) { // 编辑流程
                val obj = JSONObject(link.params)
                val templateId = obj.optInt("templateId", -1)
                val businessId = obj.optInt("businessId", -1)
                val businessType = obj.optInt("businessType", -1)
                Log.v(
                    "COLLECT_PAGE",
                    " --- changeBusinessTypeStatusObj=\n${obj.opt("changeBusinessTypeStatusObj")?.toString()}"
                )
                val statusObjStr =
                    obj.opt("changeBusinessTypeStatusObj")?.toString()
                val statusObj: JSONObject? =
                    statusObjStr?.let { JSONObject(it) }
                val sourceStatus = statusObj?.optInt("sourceStatus", -1)
                val targetStatus = statusObj?.optInt("targetStatus", -1)
                val operationType = statusObj?.optInt("operationType", -1)
                Log.v("COLLECT_PAGE", " --- sourceStatus=${sourceStatus}")
                Log.v("COLLECT_PAGE", " --- targetStatus=${targetStatus}")
                Log.v("COLLECT_PAGE", " --- operationType=${operationType}")
                Router.with(this).host(ModuleConfig.Collect.Host.value)
                    .path(pageName)
                    .putString("id", link.id)
                    .putString("params", link.params)
                    .putString("ext", link.ext)
                    .putInt("templateId", templateId)
                    .putInt("businessId", businessId)
                    .putInt("businessType", businessType)
                    .putInt("stageType", sourceStatus ?: -1)
                    .putInt("targetStageType", targetStatus ?: -1)
                    .putInt("operationType", operationType ?: -1)
                    .putInt(
                        ModuleConfig.Collect.CollectDataStatusValues.value,
                        CollectDataStatus.EDIT_COLLECT_DATA.value
                    )
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            LogUtils.d("wenActivity --- refreshCallBack: --- ")
                            viewBinding.webView
                                .callHandler("refreshCallBack", "") {

                                }
                        }
                    }
                return
            }
            // Links that matched no branch are handed to LinkUtils with the host activity.
            LinkUtils.go(activity, link)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity error: link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)",
                    e
                )
            )
        }
    }

    /**
     * Builds one entry for the WX_FRIEND channel with the mini-program share type from the page's
     * fields, then shows the share dialog with that single channel in the child fragment manager.
     * Missing string fields read as empty, and a missing miniProgramType as 0.
     */
    override fun onBusinessDetailToShare(data: String) {
        try {
            Log.v("webActivity ---- onBusinessDetailToShare ---- ", data)

            val obj = JSONObject(data)
            // 可用渠道
            val channelTypeList: MutableList<AppShareData> = arrayListOf()
            val channelType = ShareChannelData.WX_FRIEND.channelType
            val channelValue = ShareChannelData.WX_FRIEND.channelValue
            val type = ShareTypeData.WE_CHAT_MINI_PROGRAM.type

            val webPageUrl = obj.optString("webPageUrl")//webpageUrl 字段
            val userName = obj.optString("userName")//原始ID[String]
            val miniProgramType = obj.optInt("miniProgramType")//小程序版本[int]
            val path = obj.optString("path")//小程序页面路径[String]

            val title = obj.optString("title")
            val description = obj.optString("description")
            val thumbData = obj.optString("thumbData")
            channelTypeList.add(
                AppShareData(
                    shareChannel = channelType,
                    channelValue = channelValue,
                    shareType = type,
                    webpageUrl = webPageUrl,
                    title = title,
                    description = description,
                    userName = userName,
                    miniprogramType = miniProgramType,
                    path = path,
                    thumbData = thumbData,
                )
            )
            AppShareUtils.get()
                .showAppShareDialog(requireContext(), childFragmentManager, channelTypeList)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("WebActivity ---- onBusinessDetailToShare ---- data=${data}", e))
        }
    }

    /**
     * Uses the same share data as onBusinessDetailToShare, but shares at once through doAppShare,
     * without a dialog.
     */
    override fun onNavigationToShare(data: String) {
        Log.v("webActivity ---- onNavigationToShare ---- ", data)
        try {
            val obj = JSONObject(data)
            val channelType = ShareChannelData.WX_FRIEND.channelType
            val channelValue = ShareChannelData.WX_FRIEND.channelValue
            val type = ShareTypeData.WE_CHAT_MINI_PROGRAM.type

            val webPageUrl = obj.optString("webPageUrl")//webpageUrl 字段
            val userName = obj.optString("userName")//原始ID[String]
            val miniProgramType = obj.optInt("miniProgramType")//小程序版本[int]
            val path = obj.optString("path")//小程序页面路径[String]

            val title = obj.optString("title")
            val description = obj.optString("description")
            val thumbData = obj.optString("thumbData")
            val appData = AppShareData(
                shareChannel = channelType,
                channelValue = channelValue,
                shareType = type,
                webpageUrl = webPageUrl,
                title = title,
                description = description,
                userName = userName,
                miniprogramType = miniProgramType,
                path = path,
                thumbData = thumbData,
            )
            AppShareUtils.get().doAppShare(requireContext(), appData)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("WebActivity error with onNavigationToShare:data=$data", e))
        }
    }

    /**
     * Opens the link only after the location permission dialog reports it granted; on refusal
     * nothing happens and the page is not told.
     */
    override fun onNavigationToMap(linkValue: String) {
        LogUtils.d("wenActivity --- linkValue: --- $linkValue")
        try {
            // 尝试解析JSON
            val link: Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)
            PermissionHelper.showDialogLocationPermission(requireContext()) { isAuth ->
                if (isAuth) {
                    LinkUtils.go(activity, link)
                }
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity error: link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)",
                    e
                )
            )
        }
    }

    /**
     * With permission, a loading dialog is shown and PhoneLocationListener receives this fragment,
     * jsonResult in a Ref.ObjectRef holder, and the page's callback. Without permission, the page
     * is answered at once with {"isLocationAuth":false}.
     */
    override fun getPhoneLocation(callBack: CallBackFunction) {
        PermissionHelper.showDialogLocationPermission(requireContext()) { isAuth ->
            val jsonResult = JSONObject()
            if (isAuth) {
                showLoadingDialog("正在获取定位数据...")
                AmapLocationUtil.request(PhoneLocationListener(this, Ref.ObjectRef<JSONObject>().apply { element = jsonResult }, callBack))
            } else {
                jsonResult.put("isLocationAuth", isAuth)
                callBack.onCallBack(jsonResult.toString())
            }
        }
    }

    /**
     * Follows the same flow as getPhoneLocation, but ClockInLocationListener receives jsonResult
     * directly and a refusal answers {"status":false}.
     */
    override fun taskClockIn(callBack: CallBackFunction) {
        PermissionHelper.showDialogLocationPermission(requireContext()) { isAuth ->
            val jsonResult = JSONObject()
            if (isAuth) {
                showLoadingDialog("正在获取定位数据...")
                AmapLocationUtil.request(ClockInLocationListener(this, jsonResult, callBack))
            } else {
                jsonResult.put("status", isAuth)
                callBack.onCallBack(jsonResult.toString())
            }
        }
    }

    /**
     * Fills an inspection request from link.params, reverse-geocodes the coordinates, and opens
     * link.url on the collect host with the completed params and the current user as surveyor. Any
     * exception is swallowed without a report.
     */
    override fun onCreateInspectionMethod(linkValue: String) {
        try {
            val link: Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)
            val inspectionJson = JSONObject(link.params)
            Log.v("Saas_Log", inspectionJson.toString())
            val longitude = inspectionJson.optDouble("longitude")
            val latitude = inspectionJson.optDouble("latitude")
            var address = inspectionJson.optString("address")
            var provinceName = inspectionJson.optString("provinceName")
            var cityName = inspectionJson.optString("cityName")
            var regionName = inspectionJson.optString("regionName")
            // With no logged-in user both values are null, and put leaves surveyorId and
            // surveyorName out of the params.
            val surveyorId = SaasUserManager.getUser()?.id
            val surveyor = SaasUserManager.getUser()?.name
            val type = inspectionJson.optInt("type", -1)
            val bId = inspectionJson.optString("id")
            val name = inspectionJson.optString("name")
            val range = inspectionJson.optInt("radius", -1)
            val resultJson = inspectionJson.optJSONArray("points")
            // optDouble yields NaN for a missing or non-numeric coordinate, so if either is
            // missing the call ends with no page opened.
            if (longitude.isNaN() || latitude.isNaN()) return
            // The callback captures the mutable locals. Empty fields are filled from the POI
            // (adName for regionName, snippet for address) and become "" when no POI is found,
            // while non-empty values from the page are kept.
            GAMapUtils.getMapLocationPoiItemForLatlng(LatLng(latitude, longitude)) { poi, _ ->
                // 定位信息缺失时使用逆地理编码结果补全
                if (provinceName.isNullOrEmpty()) provinceName = poi?.provinceName ?: ""
                if (cityName.isNullOrEmpty()) cityName = poi?.cityName ?: ""
                if (regionName.isNullOrEmpty()) regionName = poi?.adName ?: ""
                if (address.isNullOrEmpty()) address = poi?.snippet ?: ""
                val inspectionParams = JSONObject()
                inspectionParams.put("provinceName", provinceName)
                inspectionParams.put("cityName", cityName)
                inspectionParams.put("regionName", regionName)
                inspectionParams.put("latitude", latitude)
                inspectionParams.put("longitude", longitude)
                inspectionParams.put("address", address)
                inspectionParams.put("points", resultJson)
                inspectionParams.put("surveyorId", surveyorId)
                inspectionParams.put("surveyorName", surveyor)
                inspectionParams.put("type", type)
                inspectionParams.put("name", name)
                inspectionParams.put("id", bId)
                // radius and type default to -1 when absent.
                inspectionParams.put("radius", range)
                Router.with(this).host(ModuleConfig.Collect.Host.value)
                    .path(link.url)
                    .putString("id", link.id)
                    .putString("params", inspectionParams.toString())
                    .putString("ext", link.ext)
                    .forward()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Passes the link to getShopTemplate without a POI, so poiItem is reset to null and the
     * collect page receives a null poi.
     */
    override fun onCreateContract(linkValue: String) {
        LogUtils.d("webActivity --- linkValue: --- $linkValue")
        try {
            // 尝试解析JSON
            val link: Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)
            getShopTemplate(link)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(
                Throwable(
                    "WebActivity error: link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)",
                    e
                )
            )
        }
    }

}
