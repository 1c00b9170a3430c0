/*
 * Connects the JavaScript bridge of a ProgressWebView to native code by registering named handlers
 * that the page calls with a string argument and an optional reply callback. Handlers registered
 * by registerCommonJsMethod answer at once from app, user and screen state through the callback.
 * Handlers registered by registerFunctionJsMethod pass the argument on to a
 * JsFunctionMethodInterface supplied by the host screen, and most of them send no reply
 * themselves. Each handler is a lambda that calls one private helper, so the data goes bridge
 * name, then lambda, then helper, then either the callback or the interface. JsHelper holds no
 * state, so both register methods can be called on any number of web views.
 */
package com.rendazo.android.saas.webView.utils.js

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.utils.BuildConfigUtils
import com.rendazo.android.saas.base.utils.DeviceUtils
import com.rendazo.android.saas.user.SaasUserManager
import com.rendazo.android.saas.webView.ui.webview.ProgressWebView
import com.rendazo.android.saas.webView.utils.CallBackFunction
import com.tencent.bugly.crashreport.CrashReport
import org.json.JSONObject

/**
 * Singleton with no fields; every method works only on its arguments and on global managers, so
 * the same helper serves all web views.
 */
object JsHelper {
    /**
     * Registers the handlers that need no host callback interface; activity may be null, and the
     * handlers that use it then skip the activity call but still reply.
     */
    fun registerCommonJsMethod(webView: ProgressWebView, activity: Activity?) {
        val currentActivity = activity as? AppCompatActivity

        // Replies "true" or "false" depending on whether the package named by s is installed.
        webView.registerHandler("isAppInstalled") { s, callBackFunction ->
            checkAppInstalled(s, callBackFunction)
        }

        // Runs the activity's back handling and then always replies "true", even when activity is
        // null.
        webView.registerHandler("onBackPressed") { data, function ->
            handleOnBackPressed(activity, data, function)
        }
        webView.registerHandler("closePage") { data, function ->
            handleClosePage(activity, data, function)
        }

        // Replies with the current user's token, read fresh on every call, so a later login or
        // logout is seen by the page.
        webView.registerHandler("getAuthorization") { data, function ->
            handleGetAuthorization(data, function)
        }

        // Replies with a JSON array of button permission strings built from the bottom navigation
        // configuration.
        webView.registerHandler("getMenuButtonAuth") { data, function ->
            handleGetMenuButtonAuth(data, function)
        }
        webView.registerHandler("getUserInfo") { data, function ->
            handleGetUserInfo(data, function)
        }

        // Version code and version name are sent as plain text, not as JSON.
        webView.registerHandler("getVersionCode") { data, function ->
            handleGetVersionCode(data, function)
        }
        webView.registerHandler("getVersion") { data, function ->
            handleGetVersion(data, function)
        }
        // Replies with the raw status bar height in pixels; getPhoneScreenHeightConfigMethod
        // converts to dp instead.
        webView.registerHandler("getStatusBarHeight") { data, function ->
            handleGetStatusBarHeight(activity, data, function)
        }
        // Replies with a JSON object that holds both the top status bar height and the bottom safe
        // area height.
        webView.registerHandler("getPhoneScreenHeightConfigMethod") { data, function ->
            handleGetPhoneScreenHeightConfig(activity, data, function)
        }
    }

    /**
     * Registers the handlers whose work is done by the host screen through
     * jsFunctionMethodInterface; the interface must stay valid for as long as the web view can
     * call it.
     */
    fun registerFunctionJsMethod(
        webView: ProgressWebView,
        jsFunctionMethodInterface: JsFunctionMethodInterface
    ) {
        // A null argument skips the interface call, but the page still gets "success".
        webView.registerHandler("switchNavbar") { s, callBackFunction ->
            Log.d("JsHelper - switchNavbar - ", "$s")
            (if (s != null) s.toBoolean() else null)?.let { jsFunctionMethodInterface.switchNavBar(it) }
            if (callBackFunction != null) {
                callBackFunction.onCallBack("success")
            }
        }
        // Parsed the same way as switchNavbar: non-null text goes through toBoolean and null skips
        // the call, then "success" is sent whenever a callback is present.
        webView.registerHandler("switchImmersiveNavBar") { s, callBackFunction ->
            (if (s != null) s.toBoolean() else null)?.let {
                jsFunctionMethodInterface.switchImmersiveNavBar(
                    it
                )
            }
            if (callBackFunction != null) {
                callBackFunction.onCallBack("success")
            }
        }
        // Replies "success" without reading s, so the page can check that the bridge answers.
        webView.registerHandler("test") { s, callBackFunction ->
            if (callBackFunction != null) {
                callBackFunction.onCallBack("success")
            }
        }
        // Replies the fixed text "alert result"; nothing is shown on the native side.
        webView.registerHandler("alert") { s, callBackFunction ->
            if (callBackFunction != null) {
                callBackFunction.onCallBack("alert result")
            }
        }
        // Only toggles the back button; the callback is ignored, so the page gets no reply from
        // this handler.
        webView.registerHandler("switchBackBtn") { data, _ ->
            (if (data != null) data.toBoolean() else null)?.let {
                jsFunctionMethodInterface.switchBackPic(it)
            }
        }

        // The handlers from here to the end call private helpers that mostly forward data
        // unchanged; only taskClockIn and getPhoneLocation hand the callback to the interface, and
        // only interceptBack replies itself.
        webView.registerHandler("switchShareBtn") { data, function ->
            callSwitchSharePic(jsFunctionMethodInterface, data, function)
        }

        // goback
        webView.registerHandler("goBack") { data, function ->
            callGoBack(jsFunctionMethodInterface, data, function)
        }

        // 二次确认
        webView.registerHandler("backDoubleCheck") { data, function ->
            callBackDoubleCheck(jsFunctionMethodInterface, data, function)
        }

        // 拦截返回
        webView.registerHandler("interceptBack") { data, function ->
            callInterceptBack(jsFunctionMethodInterface, data, function)
        }

        // 状态栏主题
        webView.registerHandler("setStatebarTheme") { data, function ->
            callSetStatebarTheme(jsFunctionMethodInterface, data, function)
        }

        // 重置二级页面
        webView.registerHandler("clearHistory") { data, function ->
            callClearHistory(jsFunctionMethodInterface, data, function)
        }
        // Tells the host that the page's JavaScript has finished loading.
        webView.registerHandler("ready") { data, function ->
            callReady(jsFunctionMethodInterface, data, function)
        }
        webView.registerHandler("onNormalizingCall") { data, function ->
            callOnNormalizingCall(jsFunctionMethodInterface, data, function)
        }
        // 点击创建业务对象按钮
        webView.registerHandler("onCreateBusinessMethod") { data, function ->
            callOnCreateBusinessMethod(jsFunctionMethodInterface, data, function)
        }
        // 点击创建巡检拜访按钮
        webView.registerHandler("onCreateInspectionMethod") { data, function ->
            callOnCreateInspectionMethod(jsFunctionMethodInterface, data, function)
        }
        // 清除登录状态
        webView.registerHandler("clearLogin") { data, function ->
            callClearLogin(jsFunctionMethodInterface, data, function)
        }
        // 系统复制
        webView.registerHandler("callSystemPasteboard") { data, function ->
            callSystemPasteboard(jsFunctionMethodInterface, data, function)
        }
        // 链接跳转
        webView.registerHandler("openCommonURL") { data, function ->
            callOpenCommonURL(jsFunctionMethodInterface, data, function)
        }
        // 消费对象记录
        webView.registerHandler("passengerRecord") { data, function ->
            callPassengerRecord(jsFunctionMethodInterface, data, function)
        }
        // 创建消费记录
        webView.registerHandler("createPassenger") { data, function ->
            callCreatePassenger(jsFunctionMethodInterface, data, function)
        }
        // 文件下载
        webView.registerHandler("openFile") { data, function ->
            callOpenFile(jsFunctionMethodInterface, data, function)
        }
        // 文件预览
        webView.registerHandler("openFileV2") { data, function ->
            callOpenFileV2(jsFunctionMethodInterface, data, function)
        }
        // 快速签到
        webView.registerHandler("taskClockIn") { data, function ->
            callTaskClockIn(jsFunctionMethodInterface, data, function)
        }
        // 获取当前位置
        webView.registerHandler("getPhoneLocation") { data, function ->
            callGetPhoneLocation(jsFunctionMethodInterface, data, function)
        }
        // 上传附件
        webView.registerHandler("commonUploadAttachmentClick") { data, function ->
            callOnAccessoryUpLoad(jsFunctionMethodInterface, data, function)
        }
        // 地图导航
        webView.registerHandler("navigationToMap") { data, function ->
            callOnNavigationToMap(jsFunctionMethodInterface, data, function)
        }
        // 分享
        webView.registerHandler("navigationToShare") { data, function ->
            callOnNavigationToShare(jsFunctionMethodInterface, data, function)
        }
        // 电话拨打
        webView.registerHandler("callTel") { data, function ->
            callOnCallTel(jsFunctionMethodInterface, data, function)
        }
        // 直接创建门店
        webView.registerHandler("createShop") { data, function ->
            callOnCreateShop(jsFunctionMethodInterface, data, function)
        }
        //创建合同
        webView.registerHandler("bussinessObjectAddAgreementAssociate") { data, function ->
            callOnCreateContract(jsFunctionMethodInterface, data, function)
        }

        // Calls onGoBackRefresh with no arguments; the page's data is not used.
        webView.registerHandler("goBackRefresh") { data, function ->
            callOnGoBackRefresh(jsFunctionMethodInterface, data, function)
        }

        // 关闭当前页面并刷新
        webView.registerHandler("doWebCloseAndRefreshWeb") { data, function ->
            callDoWebCloseAndRefreshWeb(jsFunctionMethodInterface, data, function)
        }
        // 埋点 - PageView
        webView.registerHandler("onEventPageView") { data, function ->
            callOnEventPageView(jsFunctionMethodInterface, data, function)
        }
        // 埋点 - Click
        webView.registerHandler("onEventWebClick") { data, function ->
            callOnEventWebClick(jsFunctionMethodInterface, data, function)
        }
        // 择取地图poi点
        webView.registerHandler("selectPoiOnMap") { data, function ->
            callOnSelectPoiOnMap(jsFunctionMethodInterface, data, function)
        }
        // 分享当前业务详情
        webView.registerHandler("bussinessDetailToShare") { data, function ->
            callOnBusinessDetailToShare(jsFunctionMethodInterface, data, function)
        }
        // Takes no input; any result must be delivered by the interface, because the callback is
        // not passed on.
        webView.registerHandler("onGetSelectBusinessPoiAndLocation") { data, function ->
            callOnGetSelectBusinessPoiAndLocation(jsFunctionMethodInterface, data, function)
        }
    }

    // 状态栏主题
    private fun callSetStatebarTheme(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // The theme string goes through unparsed, so its format is whatever setStatebarTheme
        // expects.
        jsFunctionMethodInterface.setStatebarTheme(data)
    }

    // 重置二级页面
    private fun callClearHistory(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // data is forwarded as is, and no reply is sent through function.
        jsFunctionMethodInterface.clearHistory(data)
    }

    // 页面生命周期-js加载完成
    private fun callReady(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String?, function: CallBackFunction?
    ) {
        // Logs each ready signal, which makes it possible to see repeated ready calls from one
        // page in the log.
        LogUtils.d("ready")
        jsFunctionMethodInterface.ready()
    }

    private fun callOnNormalizingCall(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // Forwards data unchanged; function is not answered here.
        jsFunctionMethodInterface.onNormalizingCall(data)
    }

    // 点击创建业务对象按钮
    private fun callOnCreateBusinessMethod(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // Forwards the page's payload as is; any parsing happens in the interface implementation.
        jsFunctionMethodInterface.onCreateBusinessMethod(data)
    }

    // 点击创建巡检拜访按钮
    private fun callOnCreateInspectionMethod(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // Same forwarding pattern as onCreateBusinessMethod, with no reply to the page.
        jsFunctionMethodInterface.onCreateInspectionMethod(data)
    }

    // 判断当前手机是否有安装指定app
    private fun checkAppInstalled(s: String?, callBackFunction: CallBackFunction) {
        // Any Throwable from the lookup, for example from a null or invalid package name, is
        // caught so the page always gets an answer.
        try {
            // String.valueOf on the Boolean result gives the text "true" or "false", the same form
            // the catch branch sends.
            callBackFunction.onCallBack(java.lang.String.valueOf(AppUtils.isAppInstalled(s)))
        } catch (e: Throwable) {
            //js调用isAppInstalled错误
            CrashReport.postCatchedException(Throwable("js call isAppInstalled error", e))
            // After the error is reported to the crash service, the page is told the app is not
            // installed instead of being left waiting.
            callBackFunction.onCallBack("false")
        }
    }

    // 系统返回
    private fun handleOnBackPressed(
        activity: Activity?,
        data: String?,
        function: CallBackFunction
    ) {
        // With a null activity this does nothing, yet the reply below is still "true".
        activity?.onBackPressed()
        // The reply is sent after onBackPressed returns, so it does not say whether the page was
        // actually left.
        function.onCallBack("true")
    }

    // 关闭页面
    private fun handleClosePage(activity: Activity?, data: String?, function: CallBackFunction) {
        // finish only asks for the activity to close; the reply follows right away and does not
        // wait for the close.
        activity?.finish()
        function.onCallBack("true")
    }

    // 获取token
    private fun handleGetAuthorization(
        data: String?,
        function: CallBackFunction
    ) {
        // If no user is logged in, getUser returns null and the callback gets a null token rather
        // than an empty string.
        function.onCallBack(SaasUserManager.getUser()?.token)
    }

    // 获取用户身份信息
    private fun handleGetUserInfo(data: String?, function: CallBackFunction) {
        // The whole user object is serialized with Gson; with no user, Gson writes the text
        // "null".
        val userData = GsonUtils.toJson(SaasUserManager.getUser())
        function.onCallBack(userData)
        // 用户数据含token，不写入日志
        Log.v("JsHelper - getUserInfo", " --- userData sent")
    }

    // 获取版本号
    private fun handleGetVersionCode(
        data: String?,
        function: CallBackFunction
    ) {
        // The string template turns the version code into its decimal digits.
        function.onCallBack("${BuildConfigUtils.VERSION_CODE}")
    }

    // 获取版本名称
    private fun handleGetVersion(
        data: String?,
        function: CallBackFunction
    ) {
        // Sent as plain text, not quoted JSON.
        function.onCallBack("${BuildConfigUtils.VERSION_NAME}")
    }

    // 获取状态栏高度
    private fun handleGetStatusBarHeight(
        activity: Activity?,
        data: String?,
        function: CallBackFunction
    ) {
        // activity is passed straight to QMUIStatusBarHelper, so a null activity is handled
        // however that call handles it.
        function.onCallBack("${QMUIStatusBarHelper.getStatusbarHeight(activity)}")
    }

    // 获取状态栏与底部安全区高度
    private fun handleGetPhoneScreenHeightConfig(
        activity: Activity?,
        data: String?,
        function: CallBackFunction
    ) {
        // Height in pixels; it is converted below so the page can use the same units as CSS
        // pixels.
        val statusHeight = QMUIStatusBarHelper.getStatusbarHeight(activity)

        // Divides by screen density: for example, 72 px on a screen with density 3 gives 24 dp.
        var statusHeightDp = ConvertUtils.px2dp(statusHeight.toFloat())

        // Uses the top activity's application context, not the activity argument, so this works
        // even when activity is null, as long as some activity is on top; the value is put into
        // the JSON without any conversion here.
        var bottomHeightDp =
            DeviceUtils.getBottomStatusHeight(ActivityUtils.getTopActivity().applicationContext)

        // The result has the form {"statusBarHeight":24,"bottomSafeAreaHeight":N}, with both
        // values as numbers.
        var json = JSONObject()
        json.put("statusBarHeight", statusHeightDp)
        json.put("bottomSafeAreaHeight", bottomHeightDp)
        Log.d("JsHelper - getPhoneScreenHeightConfigMethod - ", "$json")
        // The string template calls JSONObject.toString, which gives compact JSON text on one
        // line.
        function.onCallBack("$json")
    }

    // 分享按钮
    private fun callSwitchSharePic(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String?, function: CallBackFunction?
    ) {
        // A null argument becomes the empty string, because switchSharePic needs a non-null value.
        jsFunctionMethodInterface.switchSharePic(data ?: "")
    }

    // goback
    private fun callGoBack(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String?, function: CallBackFunction?
    ) {
        // data is ignored; going back is done entirely by the interface.
        jsFunctionMethodInterface.goBack()
    }

    // 清除登录状态
    private fun callClearLogin(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String?, function: CallBackFunction?
    ) {
        // Takes no argument from the page, and the page gets no reply.
        jsFunctionMethodInterface.clearLogin()
    }

    // 系统复制
    private fun callSystemPasteboard(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // The text to copy is passed on unchanged.
        jsFunctionMethodInterface.callSystemPasteboard(data)
    }

    // 链接跳转
    private fun callOpenCommonURL(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // The URL is passed on without any check; the interface decides how to open it.
        jsFunctionMethodInterface.openCommonURL(data)
    }

    // 消费对象记录
    private fun callPassengerRecord(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // Forwards data unchanged.
        jsFunctionMethodInterface.passengerRecord(data)
    }

    // 创建消费记录
    private fun callCreatePassenger(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // Forwards data unchanged, with no reply.
        jsFunctionMethodInterface.createPassenger(data)
    }

    // 文件下载
    private fun callOpenFile(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // The file description from the page is passed on as is.
        jsFunctionMethodInterface.openFile(data)
    }

    // 文件预览
    private fun callOpenFileV2(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // Same as openFile but calls openFileV2.
        jsFunctionMethodInterface.openFileV2(data)
    }

    // 获取快速签到
    private fun callTaskClockIn(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String?, function: CallBackFunction
    ) {
        // The callback is passed to the interface, so the page's reply comes later, when the
        // clock-in finishes, not from this method.
        jsFunctionMethodInterface.taskClockIn(function)
    }

    // 获取当前位置
    private fun callGetPhoneLocation(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String?, function: CallBackFunction
    ) {
        // Location is found asynchronously by the interface, which owns the callback and must call
        // it once a position is known.
        jsFunctionMethodInterface.getPhoneLocation(function)
    }

    // 上传附件
    private fun callOnAccessoryUpLoad(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // Forwards the attachment request data unchanged.
        jsFunctionMethodInterface.onAccessoryUpLoad(data)
    }

    // 二次确认
    private fun callBackDoubleCheck(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String?, function: CallBackFunction?
    ) {
        // A null argument becomes the empty string, as in callSwitchSharePic.
        jsFunctionMethodInterface.backDoubleCheck(data ?: "")
    }

    // 地图导航
    private fun callOnNavigationToMap(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // The navigation target data is passed through unparsed.
        jsFunctionMethodInterface.onNavigationToMap(data)
    }

    // 分享
    private fun callOnNavigationToShare(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // Forwards the share payload unchanged.
        jsFunctionMethodInterface.onNavigationToShare(data)
    }

    // 电话拨打
    private fun callOnCallTel(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // The phone number text goes to onCallTel without any formatting.
        jsFunctionMethodInterface.onCallTel(data)
    }

    // 直接创建门店
    private fun callOnCreateShop(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // Forwards data unchanged, with no reply.
        jsFunctionMethodInterface.onCreateShop(data)
    }

    /**
     * Handles the bussinessObjectAddAgreementAssociate bridge name by forwarding its data to
     * onCreateContract.
     */
    private fun callOnCreateContract(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // Forwards data unchanged.
        jsFunctionMethodInterface.onCreateContract(data)
    }

    // 返回并刷新
    private fun callOnGoBackRefresh(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String?, function: CallBackFunction?
    ) {
        // data is ignored; onGoBackRefresh takes no arguments.
        jsFunctionMethodInterface.onGoBackRefresh()
    }

    // 关闭当前页面并刷新
    private fun callDoWebCloseAndRefreshWeb(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // The data string is passed on unchanged, unlike goBackRefresh, which drops it.
        jsFunctionMethodInterface.doWebCloseAndRefreshWeb(data)
    }

    // 埋点 - PageView
    private fun callOnEventPageView(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // The tracking payload is forwarded unchanged.
        jsFunctionMethodInterface.onEventPageView(data)
    }

    // 埋点 - Click
    private fun callOnEventWebClick(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // The click tracking payload is forwarded unchanged.
        jsFunctionMethodInterface.onEventWebClick(data)
    }

    // 择取地图poi点
    private fun callOnSelectPoiOnMap(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // Forwards data unchanged; no reply is sent.
        jsFunctionMethodInterface.onSelectPoiOnMap(data)
    }

    // 拦截返回
    private fun callInterceptBack(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String?, function: CallBackFunction?
    ) {
        // Uses an exact comparison, unlike toBoolean elsewhere: only "true" turns interception on,
        // while "TRUE", "1" or null turn it off.
        jsFunctionMethodInterface.interceptBack(data == "true")
        // Replies "success" only after the interface has been updated, and only when a callback
        // was given.
        function?.onCallBack("success")
    }

    // 分享当前业务详情
    private fun callOnBusinessDetailToShare(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String, function: CallBackFunction?
    ) {
        // The share payload is forwarded unchanged.
        jsFunctionMethodInterface.onBusinessDetailToShare(data)
    }

    // 获取选择的 poi id
    private fun callOnGetSelectBusinessPoiAndLocation(
        jsFunctionMethodInterface: JsFunctionMethodInterface,
        data: String?, function: CallBackFunction?
    ) {
        // No input is read and no reply is sent here.
        jsFunctionMethodInterface.onGetSelectBusinessPoiAndLocation()
    }

    /**
     * 返回权限菜单
     */
    private fun handleGetMenuButtonAuth(
        data: String?,
        function: CallBackFunction
    ) {
        // Starts empty and is filled by the call below, so the reply contains exactly what
        // getAllButtonPermissions adds.
        val resultButtonList: ArrayList<String> = ArrayList()
        // Reads the shared ConfigManager.mBottomNavigationDataList at call time, so the answer
        // follows whatever that list currently holds.
        AppLocalConfig.getAllButtonPermissions(
            resultButtonList,
            ConfigManager.mBottomNavigationDataList
        )

        Log.d("JsHelper - resultButtonList", "$resultButtonList")
        // Gson writes the list as a JSON array of strings, for example ["a","b"], or [] when
        // nothing was added.
        function.onCallBack(GsonUtils.toJson(resultButtonList))
    }

}
