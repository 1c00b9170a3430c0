/*
 * Lets the user pick a collection template. It reads template groups and context ids from the
 * "ext" JSON and the intent extras, shows one tab and one pager page per group, and on the
 * next-step click routes to the collection page for the chosen template. Parsed values sit in
 * private fields, and tab selection updates currentFragment and selectedGroupCode; onViewClick
 * forwards all of them. onCallCreateView has to run before onCallCreateData, because the latter
 * calls pagerAdapter.upData() on the adapter the former creates.
 */
package com.rendazo.android.saas.common.ui.business.template

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.adapter.TemPlateViewPagerAdapter
import com.rendazo.android.saas.common.data.TemplateGroup
import com.rendazo.android.saas.common.databinding.UiActivityTemplateLayoutBinding
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import org.json.JSONObject

@RouterAnno(path = "TEMPLATE_PAGE")
class TemPlateActivity : BaseActivity(), OnAntiShakeClickListener {
    /**
     * Assigned in getViewBinding, so every later access depends on that call having run first.
     */
    private lateinit var viewBinding: UiActivityTemplateLayoutBinding
    /**
     * Filled in place with addAll rather than reassigned, so the list object handed to the adapter
     * in onCallCreateView stays the same instance.
     */
    private var templateGroups = arrayListOf<TemplateGroup>()
    private lateinit var pagerAdapter: TemPlateViewPagerAdapter


    //当前页面选中的模板ID
    private var selectedTemplateId: Int? = null

    //当前选中的分组id
    private var selectedGroupCode: String? = null

    //当前模板fragment
    private var currentFragment: TemPlateFragment? = null

    //是否为防刷拜访
    private var antiCheatFlag = false
    /**
     * These context values are only carried through: parsed on entry and put unchanged into the
     * router extras, with null sent as -1.
     */
    private var stageType: Int? = null
    private var title: String? = null
    private var poiItem: PoiItem? = null
    private var taskId: Int? = null
    private var associatedBunkId: Int? = null

    private var bindDemandId: Int? = null
    private var bunkId: Int? = null
    private var leagueClientId: Long? = null
    private var leagueStatusId: Long? = null

    override fun getViewBinding(): ViewBinding {
        viewBinding = UiActivityTemplateLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    /**
     * Parsing runs in a try block. If any step throws, the error is reported to the crash service,
     * and fields not yet reached stay null. Title is one of them, since it is read last inside the
     * try.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        try {
            intent?.let { intentExt ->
                intentExt.getStringExtra("ext")?.let { ext ->
                    JSONObject(ext).apply {
                        // optInt and optBoolean fall back to the given default when the key is
                        // absent, so a missing stageType becomes -1, not null.
                        stageType = optInt("stageType", -1)
                        antiCheatFlag = optBoolean("isAntiCheatFlag", false)
                        taskId = optInt(ModuleConfig.Collect.CollectMapPageTaskId.value, -1)
                        associatedBunkId = optInt(ModuleConfig.Collect.CollectAssociatedBunkId.value, -1)
                        bindDemandId = optInt(ModuleConfig.Collect.CollectBindDemandId.value, -1)
                        // A missing key makes opt return null, and its toString gives the JSON
                        // text "null", which Gson parses to a null poiItem.
                        poiItem = GsonUtils.fromJson(
                            opt(ModuleConfig.Collect.CollectMapPageKeyPoiItem.value).toString(),
                            object : TypeToken<PoiItem>() {}.type
                        )
                        templateGroups.addAll(
                            GsonUtils.fromJson(
                                opt("template_list_data").toString(),
                                object : TypeToken<List<TemplateGroup>>() {}.type
                            )
                        )
                        // These three ids come from plain intent extras, not from the ext JSON,
                        // although the code sits inside the JSONObject apply block.
                        bunkId = getIntent()?.getIntExtra(ModuleConfig.Collect.CollectMapPageBunkId.value, -1)
                        leagueClientId = getIntent()?.getLongExtra(ModuleConfig.Collect.CollectLeagueClientId.value, -1) ?: -1
                        leagueStatusId = getIntent()?.getLongExtra(ModuleConfig.Collect.CollectLeagueStatusKey.value, -1) ?: -1
                    }
                }
            }
            title = intent?.getStringExtra("title")
        } catch (t: Throwable) {
            CrashReport.postCatchedException(Throwable("TemPlateActivity onCallCreateData() error", t))
        }
        viewBinding.titleView.apply {
            setTitle(title)
            back(this@TemPlateActivity)
        }
        // ViewPager2 rejects an offscreen limit of 0, so the empty case uses 1. It also hides the
        // bottom bar and shows an error toast.
        if (templateGroups.isEmpty()) {
            viewBinding.viewPager.offscreenPageLimit = 1
            viewBinding.clBottomLayout.visibility = View.GONE
            CommonToast.toastError("暂无可用模板，请联系管理员配置！")
        } else {
            // Keeps every group page alive: with 3 groups the limit is 3, so no page is destroyed
            // while the user switches tabs.
            viewBinding.viewPager.offscreenPageLimit = templateGroups.size
            viewBinding.clBottomLayout.visibility = View.VISIBLE
        }
        // Refreshes the adapter after templateGroups has been filled above.
        pagerAdapter.upData()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        pagerAdapter = TemPlateViewPagerAdapter(this, templateGroups)
        viewBinding.viewPager.adapter = pagerAdapter
        // The mediator calls setTabTitle once per position to label each tab with its group name.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, ::setTabTitle).attach()
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Relies on getFragmentLists() being indexed like the tabs, and casts the entry to
                // TemPlateFragment. Until a tab is selected, currentFragment stays null and the
                // next-step click does nothing.
                currentFragment = tab?.let {
                    pagerAdapter.getFragmentLists()[it.position] as TemPlateFragment
                }
                selectedGroupCode = tab?.position?.let { templateGroups[it].groupCode }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        viewBinding.nextStepTv.setOnClickListener(this)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            // 进入采集页面
            R.id.next_step_tv -> {
                // The template id is read from the current fragment at click time. When it is
                // null, the let block is skipped and no navigation happens.
                selectedTemplateId = currentFragment?.mTemplateId
                LogUtils.d("Activity --- 选中得模板ID：${selectedTemplateId}")
                selectedTemplateId?.let {
                    // Non-numeric group codes turn into null through toIntOrNull before the link
                    // lookup. The extras mark the target as a new collection and set the
                    // pass-collect-page flag.
                    Router.with(this)
                        .host(ModuleConfig.Collect.Host.value)
                        .path(
                            AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(
                                selectedGroupCode?.toIntOrNull()
                            )
                        )
                        // 直接传递一个模板ID
                        .putInt("templateId", it)
                        .putInt("stageType", stageType ?: -1)
                        //是否为防刷拜访
                        .putBoolean("isAntiCheatFlag", antiCheatFlag)
                        .putInt(
                            ModuleConfig.Collect.CollectDataStatusValues.value,
                            CollectDataStatus.CREATE_COLLECT_DATA.value
                        )
                        .putInt(
                            ModuleConfig.Collect.CollectMapPageTaskId.value,
                            taskId ?: -1
                        )
                        .putInt(
                            ModuleConfig.Collect.CollectAssociatedBunkId.value,
                            associatedBunkId ?: -1
                        )
                        .putInt(
                            ModuleConfig.Collect.CollectBindDemandId.value,
                            bindDemandId ?: -1
                        )
                        .putParcelable(
                            ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                            poiItem
                        )
                        .putInt(ModuleConfig.Collect.CollectMapPageBunkId.value, bunkId ?: -1)
                        .putLong(ModuleConfig.Collect.CollectLeagueClientId.value, leagueClientId ?: -1)
                        .putLong(ModuleConfig.Collect.CollectLeagueStatusKey.value, leagueStatusId ?: -1)
                        .putBoolean(ModuleConfig.Collect.CollectMapPageKeyPassCollectPage.value, true)
                        .forward(object : CallbackAdapter() {
                            // Closes this chooser only after a successful forward, so going back
                            // from the collection page skips the template list.
                            override fun onSuccess(result: RouterResult) {
                                onBackPressed()
                            }
                        })
                }
            }
        }
    }

    /**
     * The position indexes templateGroups directly, matching the pager positions.
     */
    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        LogUtils.d("TemPlateActivity --- " + position)
        tab.text = templateGroups[position].groupName
    }

    companion object {
        /**
         * The same string as the key onCallCreateData reads the group list from inside ext.
         */
        const val TEMPLATE_LIST_DATA = "template_list_data"
    }
}
