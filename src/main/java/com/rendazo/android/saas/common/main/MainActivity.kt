/*
 * Runs the app's main screen: a bottom tab bar whose tabs come from the menu-permission list the
 * view model loads from the server, with each known permission code mapped to a fragment created
 * through the router. onCallCreateView builds the fragment helper, the tab click listener and one
 * routed fragment per possible tab, binds the push account and opens any notification passed in
 * the intent. onCallCreateData sets up the LiveData observers and starts the permission load. A
 * successful load runs setupBottomTabs, which refills fragments, tabViews and menuPermissions so
 * that one index means the same tab in all three. Event-bus messages later switch tabs through
 * those indices, and each resume refreshes the shared config values and the unread-message badge.
 */
package com.rendazo.android.saas.common.main

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.alibaba.sdk.android.push.CommonCallback
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.saas.R
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.data.EventData
import com.rendazo.android.saas.base.data.MeMessageData
import com.rendazo.android.saas.base.entities.AppBottomTabConfigData
import com.rendazo.android.saas.base.manager.ConfigManager
import com.rendazo.android.saas.base.module.MenuPermissionsConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.ui.FragmentHelper
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.AppInfoUtils
import com.rendazo.android.saas.base.utils.BadgeUtils
import com.rendazo.android.saas.base.utils.BaseLog
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.ELBSSDKUtils
import com.rendazo.android.saas.base.utils.FinishLogic
import com.rendazo.android.saas.base.utils.NotifyManager
import com.rendazo.android.saas.base.utils.event.EventBusUtils
import com.rendazo.android.saas.common.views.BottomTabView
import com.rendazo.android.saas.common.views.NormalTabLayout
import com.rendazo.android.saas.databinding.ActivityMainBinding
import com.rendazo.android.saas.user.SaasConfigManager
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Registered with the router under the path MAIN_PAGE, so other modules open this screen by that
 * string rather than by class.
 */
@RouterAnno(path = "MAIN_PAGE")
class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Resolves MainViewModel from this activity's own ViewModelStore and default factory on first
     * access through getViewModel, so all observers and requests here share one view model
     * instance.
     */
    private val viewModelLazy: ViewModelLazy<MainViewModel> =
        ViewModelLazy(MainViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    /**
     * Created in onCallCreateView over the fl_contain container and null before that, which is why
     * every use goes through a safe call.
     */
    private var fragmentHelper: FragmentHelper? = null

    /**
     * Each fragment field is filled once in onCallCreateView from the router and reused across
     * menu reloads; a null router result means setupBottomTabs builds no tab for that module.
     */
    private var homeFragment: Fragment? = null
    private var surveyMapFragment: Fragment? = null //地图页
    private var workBenchFragment: Fragment? = null // 工作台
    private var businessFragment: Fragment? = null
    private var meFragment: Fragment? = null

    /**
     * Parallel to tabViews: index i holds the fragment shown for tab i. Both lists are cleared and
     * refilled on every successful menu load.
     */
    private val fragments = arrayListOf<Fragment>()
    private val tabViews = arrayListOf<BottomTabView>()
    /**
     * Filled only when the launching intent carries the mNotificationExtraMap extra.
     */
    private var notificationExtraMap: MutableMap<String, String>? = null
    /**
     * Built in bindPushAccount as the push environment prefix plus the user id; stays null when no
     * user is logged in.
     */
    private var pushAccount: String? = null
    /**
     * Data string of the latest map event from the event bus, handed to the fragment helper on
     * every tab click.
     */
    private var pendingMapData :String?=null

    /**
     * Filled only in setupBottomTabs and read by the event handlers to look up the tab position of
     * a module code.
     */
    private var menuPermissions = mutableListOf<AppMenuPermissionsDataItem>()


    override fun getViewBinding(): ViewBinding {
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * FinishLogic receives two actions: the first shows the press-again toast and the second
     * performs the real back navigation; FinishLogic decides which one runs for a given press.
     */
    override fun onBackPressed() {
        FinishLogic.onKeyBack({
            CommonToast.toastError("再按一次退出")
        }, {
            super.onBackPressed()
        })
    }
    /**
     * Shows the loading page before the request; the bottomNavigationLiveData observer hides it
     * again on both success and failure.
     */
    private fun loadMenuPermissions(){
        showLoadingPage(true)
        getViewModel().getListAppPermission()
    }

    private fun getPendingMapData(): String? {
        return pendingMapData
    }


    /**
     * The observers registered here are what react to the view model's results, so they are set up
     * before the loadMenuPermissions call at the end.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // The retry action of the loading or failed page reruns the same permission request as the
        // first load.
        initLoadingPage {
            loadMenuPermissions()
        }

        //初始化位置信息
        AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
            override fun onLocationFailed(msg: String?) {
                BaseLog.e("on amap location failed with msg=$msg")
            }

            override fun onLocationSuc(aMapLocation: AMapLocation?) {
                BaseLog.e("on amap location success with aMapLocation=$aMapLocation")
            }
        })

        // May show the notification prompt dialog; see checkNotificationPermission for when.
        checkNotificationPermission()

        getViewModel().bottomNavigationLiveData.observe(this) {
            onSuccess { list ->
                showLoadingPage(false)
                setupBottomTabs(list)
                BaseLog.e("bottomNavigationLiveData ==== $list")
            }
            onFailed { _, code, errorMessage, _ ->
                CommonToast.toastError(errorMessage)
                showLoadingPage(false)
                // Only the code -9999 selects the no-network state; any other code, including
                // null, shows the generic load-failed state. Both paths have already shown the
                // error toast and hidden the loading page.
                if (code != null && code == -9999) {
                    showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                } else {
                    showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                }
            }
        }
        getViewModel().configDataHttpLiveData.observe(this) {
            onSuccess { data ->
                data?.apply {
                    // Copies the server config into the process-wide ConfigManager fields; a null
                    // payload leaves the previous values in place. This request runs again on
                    // every onResume.
                    ConfigManager.shootAntiCheatFlag = shootAntiCheatFlag
                    ConfigManager.antiCheatFlag = antiCheatFlag
                    ConfigManager.range = range.toDouble()
                    ConfigManager.cameraSwitch = cameraSwitch
                    ConfigManager.layerLevel = layerLevel
                    ConfigManager.attachmentSize = attachmentSize
                    ConfigManager.videoDuration = videoDuration
                }
            }
            onFailed { _, _, _, _ ->

            }
        }
        // Each result stores the message data and updates the launcher badge through
        // updateMessageBadge; a failure only shows a toast and keeps the old badge.
        getViewModel().myMessageLiveData.observe(this) {
            onSuccess { data ->
                updateMessageBadge(data)
            }
            onFailed { _, _, errorMessage, _ ->
                CommonToast.toastError(errorMessage)
            }
        }

        loadMenuPermissions()


    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // A start failure of the ELBS SDK is logged and swallowed so the rest of the screen still
        // builds.
        try {
            ELBSSDKUtils.start()
        } catch (e: Throwable) {
            BaseLog.e("ELBS SDK start failed")
        }
        // The helper is given the fragments list that setupBottomTabs fills; the position passed
        // to onClickTab selects the fragment at that index.
        fragmentHelper = FragmentHelper(R.id.fl_contain, supportFragmentManager).apply {
            mFragments = fragments
        }
        // The tab bar height is 60 dp converted to pixels for this display, for example 180 px at
        // a density of 3.0.
        val height = QMUIDisplayHelper.dp2px(this, 60)
        binding.bottomTab.setTabViewHeight(height)
        binding.bottomTab.setTabClickListener(object : NormalTabLayout.TabClickListener {
            override fun OnTabIdle(v: View?) {
            }

            override fun OnTabClick(v: View?, position: Int) {
                try {
                    // Any exception while switching tabs is reported to Bugly as a caught
                    // exception instead of crashing. The current pendingMapData goes along with
                    // every click, not only clicks on map tabs.
                    fragmentHelper?.onClickTab(position, getPendingMapData())
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(Throwable("OnTabClick error", e))
                }
            }
        })
        // All five possible tab fragments are created up front, whether or not the permission list
        // later enables their tabs.
        surveyMapFragment =
            Router.with(ModuleConfig.WebView.SurveyMapWebPage.value).navigate()
        homeFragment = Router.with(ModuleConfig.Home.HomeFragment.value).navigate()
        workBenchFragment =
            Router.with(ModuleConfig.WorkBench.WorkBenchPage.value).navigate()
        businessFragment =
            Router.with(ModuleConfig.Business.BusinessFragment.value).navigate()
        meFragment = Router.with(ModuleConfig.Me.MeFragment.value).navigate()
        // Sets pushAccount, which uploadDeviceInfo reads when it builds the device report.
        bindPushAccount()

        try {
            // When the extra is absent, getSerializableExtra returns null and the cast to a
            // non-null map throws; the empty catch swallows that, so notificationExtraMap stays
            // null and no notification is opened. A present map is passed on as JSON text.
            notificationExtraMap =
                intent.getSerializableExtra("mNotificationExtraMap") as MutableMap<String, String>
            notificationExtraMap?.let {
                NotifyManager.openNotification(GsonUtils.toJson(it))
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Stops the location request started in onCallCreateData and the ELBS SDK started in
     * onCallCreateView; an SDK stop failure is only logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        AmapLocationUtil.stop()
        try {
            ELBSSDKUtils.stop()
        } catch (e: Throwable) {
            BaseLog.e("ELBS SDK stop failed")
        }
    }

    /**
     * Delivered on the main thread because the handlers change the bottom tab selection;
     * registration relies on isRegisterEventBus returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun <T> onEventBusCome(eventData: EventData<T>) {
        when (eventData.code) {

            // Always selects the first tab, whatever module that tab holds.
            EventBusUtils.Code.InspectionCenterLatLng.value -> {
                binding.bottomTab.setSelection(0)
            }
            EventBusUtils.Code.WebViewBusinessPoiOnMap.value -> {
                Log.v("MainActivity", " ---- onEventBusCome ---- eventData=${eventData.data}")
                // The payload is turned into text, so a null payload is stored as the string
                // "null". Example: with menuPermissions [H5_MAP_HOME, MAP_HOME, MINE], this event
                // selects tab 1 unless tab 1 is already selected.
                pendingMapData = eventData.data.toString()
                // Positions in menuPermissions are used directly as tab positions. It holds only
                // the permission items that produced a tab.
                menuPermissions.forEachIndexed { index, element ->
                    if (element.code == MenuPermissionsConfig.AppModule.MAP_HOME_MODULE.code) {
                        if (binding.bottomTab.selectionPosition != index) {
                            binding.bottomTab.setSelection(index)
                        }
                    }
                }


            }
            // Unlike the other two map events, this one stores no pending data and calls
            // setSelection even when the matching tab is already selected. If no item has the H5
            // map code, nothing changes.
            EventBusUtils.Code.InspectListOpenDataMap.value -> {
                menuPermissions.forEachIndexed { index, element ->
                    if (element.code == MenuPermissionsConfig.AppModule.H5_MAP_HOME_MODULE.code) {
                        binding.bottomTab.setSelection(index)
                    }
                }

            }


            // Same steps as the WebViewBusinessPoiOnMap branch, but it targets the tab of the H5
            // map module.
            EventBusUtils.Code.WebViewBusinessPoiOnNewMap.value -> {
                Log.v("MainActivity", " ---- onEventBusCome ---- eventData=${eventData.data}")
                pendingMapData = eventData.data.toString()
                menuPermissions.forEachIndexed { index, element ->
                    if (element.code == MenuPermissionsConfig.AppModule.H5_MAP_HOME_MODULE.code) {
                        if (binding.bottomTab.selectionPosition != index) {
                            binding.bottomTab.setSelection(index)
                        }
                    }
                }
            }


        }
    }

    /**
     * Config and unread count are fetched again on every resume, so values changed elsewhere reach
     * ConfigManager and the badge when the user comes back to this screen.
     */
    override fun onResume() {
        super.onResume()
        getViewModel().getConfigData()
        // The unread count is observed in onCallCreateData; nothing else asks for it.
        getViewModel().getMyMessage()
    }

    private fun getViewModel(): MainViewModel {
        return viewModelLazy.value
    }

    /**
     * Does nothing when SaasUserManager has no user. The alias is the bare user id, while the
     * bound account carries the environment prefix: prefix P and id 42 give alias "42" and account
     * "P42".
     */
    private fun bindPushAccount() {
        SaasUserManager.getUser()?.let {
            pushAccount = "${AppInfoUtils.getPushEnvironmentPrefix()}${it.id}"
            NotifyManager.pushService?.addAlias(it.id.toString(), null)
            NotifyManager.pushService?.bindAccount(
                "${AppInfoUtils.getPushEnvironmentPrefix()}${it.id}",
                object : CommonCallback {
                    override fun onSuccess(response: String?) {
                        LogUtils.d("SAAS-EMAS --- pushService bindAccount onSuccess with response=$response with account=$pushAccount")
                    }


                    override fun onFailed(errorCode: String?, errorMsg: String?) {
                        LogUtils.d("SAAS-EMAS ---AliPushBindAccountError pushService bindAccount onFailed with errorCode=$errorCode, errorMessage=$errorMsg\"")
                        // A bind failure is only logged and reported to Bugly; the activity
                        // carries on without a bound account.
                        CrashReport.postCatchedException(Throwable("SAAS-EMAS ---AliPushBindAccountError pushService bindAccount onFailed with errorCode=$errorCode, errorMessage=$errorMsg\""))
                    }
                })
        }
    }

    /**
     * Runs on every successful menu load. uploadDeviceInfo goes first, so the device report is
     * sent even when the list is null; a null list leaves the previous tabs, fragments and
     * menuPermissions untouched.
     */
    private fun setupBottomTabs(list: List<AppMenuPermissionsDataItem>?) {
        uploadDeviceInfo()

        list?.let {

            // Stores the full server list, including codes that produce no tab, in ConfigManager.
            ConfigManager.mBottomNavigationDataList = it.toMutableList()
            // All three lists are cleared together so that they are rebuilt from index 0 in step.
            menuPermissions.clear()

            fragments.clear()
            tabViews.clear()


            // Items keep server order, and an unknown code or a module whose routed fragment is
            // null adds nothing. Example: [MAP_HOME, unknown, MINE] yields two tabs, and
            // menuPermissions becomes [MAP_HOME, MINE] because the unknown item does not grow
            // fragments.
            list.forEachIndexed { _, item ->
                when (item.code) {
                    MenuPermissionsConfig.AppModule.MAP_HOME_MODULE.code -> {
                        homeFragment?.let { it1 ->
                            fragments.add(it1)
                            tabViews.add(
                                BottomTabView.getTabView(
                                    this,
                                    AppBottomTabConfigData(
                                        DrawableHelper.getDrawable(
                                            this,
                                            R.drawable.icon_tab_work_default
                                        ),
                                        DrawableHelper.getDrawable(
                                            this, R.drawable.icon_tab_work_selected
                                        ), item.menuName.toString(), "home"
                                    )

                                )
                            )
                        }

                    }
                    // Uses the same icons and the same "home" key as the MAP_HOME_MODULE tab, but
                    // shows the survey map web fragment.
                    MenuPermissionsConfig.AppModule.H5_MAP_HOME_MODULE.code -> {
                        surveyMapFragment?.let { it1 ->
                            fragments.add(it1)
                            tabViews.add(
                                BottomTabView.getTabView(
                                    this,
                                    AppBottomTabConfigData(
                                        DrawableHelper.getDrawable(
                                            this,
                                            R.drawable.icon_tab_work_default
                                        ),
                                        DrawableHelper.getDrawable(
                                            this, R.drawable.icon_tab_work_selected
                                        ), item.menuName.toString(), "home"
                                    )

                                )
                            )
                        }

                    }
                    MenuPermissionsConfig.AppModule.WORK_DYNAMICS_MODULE.code -> {
                        workBenchFragment?.let { it1 ->
                            fragments.add(it1)
                            tabViews.add(
                                BottomTabView.getTabView(
                                    this,
                                    AppBottomTabConfigData(
                                        DrawableHelper.getDrawable(
                                            this,
                                            R.drawable.icon_tab_home_unselected
                                        ),
                                        DrawableHelper.getDrawable(
                                            this, R.drawable.icon_tab_home_selected
                                        ), item.menuName.toString(), "work"
                                    )

                                )
                            )
                        }

                    }
                    MenuPermissionsConfig.AppModule.BUSINESS_HOME_MODULE.code -> {
                        businessFragment?.let { it1 ->
                            fragments.add(it1)
                            tabViews.add(
                                BottomTabView.getTabView(
                                    this,
                                    AppBottomTabConfigData(
                                        DrawableHelper.getDrawable(
                                            this,
                                            R.drawable.icon_tab_business_default
                                        ),
                                        DrawableHelper.getDrawable(
                                            this, R.drawable.icon_tab_business_selected
                                        ), item.menuName.toString(), "business"
                                    )

                                )
                            )
                        }

                    }
                    // The label of this tab is the fixed text "我的" instead of item.menuName.
                    MenuPermissionsConfig.AppModule.MINE_MODULE.code -> {
                        meFragment?.let { it1 ->
                            fragments.add(it1)
                            tabViews.add(
                                BottomTabView.getTabView(
                                    this, AppBottomTabConfigData(
                                        DrawableHelper.getDrawable(this, R.drawable.icon_tab_me_unselected),
                                        DrawableHelper.getDrawable(this, R.drawable.icon_tab_me_selected),
                                        "我的", "me"
                                    )

                                )

                            )
                        }

                    }
                }
                // Only items that produced a tab are kept, so positions match tab positions.
                if (fragments.size > menuPermissions.size) menuPermissions.add(item)
            }
            // setItem is skipped for an empty list, so the bar is never handed an empty item list.
            // setSelection(0) below opens the first tab whenever at least one fragment was added.
            val hasTabViews = tabViews.isNotEmpty()
            if (hasTabViews) {
                binding.bottomTab.setItem(tabViews)
            }
            if (fragments.isNotEmpty()) {
                binding.bottomTab.setSelection(0)
            }

        }
    }

    /**
     * Null data changes nothing. A null unreadCount counts as 0, and that number goes to
     * BadgeUtils as the launcher badge.
     */
    private fun updateMessageBadge(data: MeMessageData?) {
        data?.let {
            ConfigManager.mMessageData = it
            val allCount = it.unreadCount ?: 0
            BadgeUtils.setBadgeNum(this, allCount)
            fragmentHelper?.mFragments?.forEach { _ ->

            }
        }
    }

    /**
     * The dialog appears only when system notifications are off and the stored flag is still
     * false. Both buttons set the flag to true, so the prompt does not return while the flag stays
     * set, and the right button also opens the app's notification settings.
     */
    private fun checkNotificationPermission() {
        val isNotifyEnable = NotifyManager.areNotificationsEnabled(this)
        if (!isNotifyEnable && !SaasConfigManager.getAppNotification()) {
            val recoverView = LayoutInflater.from(this).inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_base_hint, null)
            val recoverTitle = recoverView.findViewById<TextView>(R.id.tv_title)
            recoverTitle.text = "前往开启系统通知，系统信息不错过~"

            val doubleBtDialog = DialogHelper.getDoubleBtDialog(
                this,
                recoverView,
                "取消",
                "确定",
                object : DialogHelper.DoubleClickListener {
                    override fun onLeftClicked(dialog: Dialog) {
                        dialog.dismiss()
                        SaasConfigManager.upDataAppNotification(true)
                    }

                    override fun onRightClicked(dialog: Dialog) {
                        dialog.dismiss()
                        SaasConfigManager.upDataAppNotification(true)
                        NotifyManager.goToAppNotificationSettingIntent()
                    }
                })

            // Neither the back key nor a touch outside can close the dialog, so the user must pick
            // a button and the flag gets recorded.
            doubleBtDialog.setCancelable(false)
            doubleBtDialog.setCanceledOnTouchOutside(false)
            doubleBtDialog.show()
        }
        LogUtils.d("SAAS-EMAS ---", "通知是否可用=${NotifyManager.areNotificationsEnabled(this)}")
    }

    /**
     * Builds the device report as a JSON object and hands its text to saveUserDeviceInfo.
     * deviceType is the fixed value 1 and os is "Android". Screen height and width are the current
     * display metrics in pixels, so they follow the orientation at call time.
     */
    private fun uploadDeviceInfo() {
        val jo = JSONObject()
        jo.put("deviceType", 1)
        jo.put("deviceId", AppInfoUtils.getDeviceId(this))
        jo.put("phoneType", AppInfoUtils.getPhoneType())
        jo.put("imei", AppInfoUtils.getIMEI(this))
        jo.put("androidId", AppInfoUtils.getAndroidId(this))
        jo.put("oaid", AppInfoUtils.getCacheOaid())
        jo.put("uuid", AppInfoUtils.getOrCreateUUID())
        jo.put("manufacturer", Build.MANUFACTURER)
        jo.put("model", AppInfoUtils.getDeviceUnitType())
        jo.put("os", "Android")
        jo.put("screenHeight", resources.displayMetrics.heightPixels)
        jo.put("screenWidth", resources.displayMetrics.widthPixels)
        jo.put("wifi", AppInfoUtils.isWifi(this))
        jo.put("carrier", AppInfoUtils.getSimOperatorName(this))
        jo.put("networkType", AppInfoUtils.getCellularType(this))
        jo.put("notificationsEnabled", NotifyManager.areNotificationsEnabled(this))
        // Android's JSONObject removes the key when the value put is null, so pushAccount is left
        // out of the report when bindPushAccount found no user.
        jo.put("pushAccount", pushAccount)
        LogUtils.d("设备信息 -- ${jo}")
        getViewModel().saveUserDeviceInfo(jo.toString())
    }


}
