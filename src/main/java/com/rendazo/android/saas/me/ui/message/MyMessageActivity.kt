/*
 * Hosts one MessageFragment per MessageFragmentType in a ViewPager with tabs, and keeps the
 * settings those pages send with every request: the chosen sort and the submitted filter
 * conditions. The pages call back into it, with putScreenParams while building a request and
 * bindSortData when a reply brings sort choices. The filter drawer edits a deep copy of
 * oldScreenModuleEntity, and only submit writes it back. A sort pick, a submit and a successful
 * read-all each reload every page through refreshFragments. The filter conditions are fetched on
 * the first drawer opening, using the sourceType from the launch params.
 */
package com.rendazo.android.saas.me.ui.message

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CloneUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.data.ScreenData
import com.rendazo.android.saas.common.data.ScreenModuleChildDataType
import com.rendazo.android.saas.common.data.ScreenModuleEntity
import com.rendazo.android.saas.common.data.ScreenModuleMultiEntity
import com.rendazo.android.saas.common.data.SortTypeData
import com.rendazo.android.saas.common.ui.adapter.ScreenModuleAdapter
import com.rendazo.android.saas.me.R
import com.rendazo.android.saas.me.data.MessageFragmentData
import com.rendazo.android.saas.me.data.MessageFragmentType
import com.rendazo.android.saas.me.databinding.MeActivityMessageLayoutBinding
import com.rendazo.android.saas.me.ui.adapter.MessagePageAdapter
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONArray
import org.json.JSONObject

/**
 * 描述:<p>我的消息: tabs of all and unread messages, a sort choice, the side filter drawer and
 * "全部已读". Opened by a message link (LinkUtils) with title, ext and params.
 */
@RouterAnno(path = "ME_MESSAGE_PAGE")
class MyMessageActivity : BaseActivity(), OnAntiShakeClickListener {

    private lateinit var viewBinding: MeActivityMessageLayoutBinding

    private val viewModel by ViewModelLazy(
        MessageViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this)
    )

    /**
     * Created once in onCallCreateView in MessageFragmentType order, the same order that gives the
     * tab titles.
     */
    private val fragments = mutableListOf<MessageFragment>()

    private lateinit var screenAdapter: ScreenModuleAdapter

    /**
     * The filter conditions last submitted; the drawer edits a copy until submit.
     */
    private val oldScreenModuleEntity = mutableListOf<ScreenModuleEntity>()

    /**
     * Filled by the first page reply that carries sort choices. Until then it is empty and the
     * sort menu does not open.
     */
    private val sortTypeList = mutableListOf<SortTypeData>()

    /**
     * Null until the user picks a sort. Until then requests carry no sortType or sortPattern,
     * since JSONObject.put with null removes the key.
     */
    private var selectedSortData: SortTypeData? = null

    /**
     * Stays -1 when the params are missing, lack sourceType or fail to parse. The same value goes
     * to the screen adapter and to the screening request.
     */
    private var sourceType: Int = -1

    override fun getViewBinding(): MeActivityMessageLayoutBinding {
        viewBinding = MeActivityMessageLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        intent?.getStringExtra("params")?.let {
            try {
                // Invalid JSON is reported to Bugly, and the screen still opens with -1.
                sourceType = JSONObject(it).optInt("sourceType", -1)
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("MyMessageActivity params=$it", e))
            }
        }
        MessageFragmentType.values().forEach {
            fragments.add(MessageFragment.newInstance(MessageFragmentData(it.title, it.type)))
        }
        viewBinding.homeLayout.viewPager.adapter = MessagePageAdapter(this, fragments)
        // Every page is kept alive off screen, so all tabs can load and each one receives
        // refreshFragments.
        viewBinding.homeLayout.viewPager.offscreenPageLimit = fragments.size
        TabLayoutMediator(viewBinding.homeLayout.tabLayout, viewBinding.homeLayout.viewPager) { tab, position ->
            tab.text = MessageFragmentType.values()[position].title
        }.attach()

        // Created only after sourceType has been parsed above.
        screenAdapter = ScreenModuleAdapter(sourceType)
        viewBinding.sideLayout.screenRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.sideLayout.screenRecycleView.adapter = screenAdapter
        screenAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)

        viewBinding.homeLayout.sortLayout.setOnClickListener(this)
        viewBinding.homeLayout.screenLayout.setOnClickListener(this)
        viewBinding.sideLayout.resetTv.setOnClickListener(this)
        viewBinding.sideLayout.submitTv.setOnClickListener(this)
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        viewBinding.homeLayout.titleView.run {
            setTitle(intent?.getStringExtra("title") ?: "我的消息")
            back(this@MyMessageActivity)
            showRightOnlyTextView("全部已读", object : OnAntiShakeClickListener {
                override fun onViewClick(v: View) {
                    showLoadingDialog("")
                    viewModel.doReadAllMsg()
                }
            })
        }
        viewModel.readAllMsgLiveData.observe(this) {
            onSuccess(BooleanResultHandler(this@MyMessageActivity))
            onFailed(BooleanErrorHandler(this@MyMessageActivity))
        }
        viewModel.screenLiveData.observe(this) {
            onSuccess(ScreenDataSuccessHandler(this@MyMessageActivity))
            onFailed(ScreenDataErrorHandler(this@MyMessageActivity))
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.sort_layout -> showSortMenu(v)
            R.id.screen_layout -> {
                // The conditions are fetched once; later openings show the submitted ones.
                if (oldScreenModuleEntity.isEmpty()) {
                    showLoadingDialog("")
                    viewModel.getScreening(sourceType)
                } else {
                    showScreenViews()
                }
            }
            R.id.reset_tv -> {
                // Clears values in the drawer's copy only; the saved conditions and the pages stay
                // as they were until submit. Person-type items also lose their sourceData.
                screenAdapter.data.forEach {
                    it.itemData.value = null
                    if (it.itemType == ScreenModuleChildDataType.TYPE_PERSON.value) {
                        it.itemData.sourceData = null
                    }
                }
                screenAdapter.notifyDataSetChanged()
            }
            R.id.submit_tv -> {
                // The edited copies replace the saved conditions and become the base for the next
                // deep copy.
                oldScreenModuleEntity.clear()
                screenAdapter.data.forEach { oldScreenModuleEntity.add(it.itemData) }
                viewBinding.drawerLayout.closeDrawers()
                // Counts conditions with a non-empty value. E.g. three filled out of five gives
                // 筛选(3), and none gives 筛选.
                val count = oldScreenModuleEntity.count { !it.value.isNullOrEmpty() }
                viewBinding.homeLayout.screenTv.text = if (count > 0) "筛选($count)" else "筛选"
                refreshFragments()
            }
        }
    }

    /**
     * "全部已读" succeeded: every tab loads again.
     */
    fun onCreateSuccess() {
        CommonToast.toast("已全部标记为已读")
        refreshFragments()
    }

    /**
     * Fills the drawer with the filter conditions from the server and opens it.
     */
    fun renderScreenData(data: ScreenData?) {
        // A null reply or an empty list keeps the earlier conditions and leaves the drawer closed.
        if (data == null || data.screeningWidgetList.isEmpty()) return
        oldScreenModuleEntity.clear()
        oldScreenModuleEntity.addAll(data.screeningWidgetList)
        showScreenViews()
    }

    /**
     * The sort choices a message page returned; the first list received is kept.
     */
    fun bindSortData(list: List<SortTypeData>) {
        // Later lists are ignored, so the isSelected flags set on the kept objects survive page
        // reloads.
        if (sortTypeList.isEmpty()) {
            sortTypeList.addAll(list)
        }
    }

    /**
     * Adds the chosen sort and the submitted filter conditions to a message page request.
     */
    fun putScreenParams(requestParams: JSONObject) {
        // Each page calls this while building a request, so every tab sends the same sort and
        // filters.
        requestParams.put("sortType", selectedSortData?.sortType)
        requestParams.put("sortPattern", selectedSortData?.sortPattern)
        val conditionList = JSONArray()
        // Only conditions with a non-empty value are sent, as key id and value. An empty JSONArray
        // is still sent when none are set.
        oldScreenModuleEntity.forEach {
            if (!it.value.isNullOrEmpty()) {
                conditionList.put(JSONObject().put("key", it.id).put("value", it.value))
            }
        }
        requestParams.put("conditionList", conditionList)
    }

    private fun showScreenViews() {
        // The adapter list is cleared directly and refilled with copies, and notifyDataSetChanged
        // below redraws once.
        screenAdapter.data.clear()
        // The drawer edits a deep copy, so changes count only after submit.
        CloneUtils.deepClone<MutableList<ScreenModuleEntity>>(oldScreenModuleEntity, ScreenModuleListTypeToken().type)
            ?.forEach { screenAdapter.addData(ScreenModuleMultiEntity(it)) }
        screenAdapter.notifyDataSetChanged()
        viewBinding.drawerLayout.openDrawer(GravityCompat.END, true)
    }

    private fun showSortMenu(anchor: View) {
        if (sortTypeList.isEmpty()) return
        val popupMenu = PopupMenu(this, anchor)
        // Menu item ids are list indexes, so the click handler maps an item straight back to
        // sortTypeList[itemId].
        sortTypeList.forEachIndexed { index, sortTypeData ->
            popupMenu.menu.add(0, index, index, sortTypeData.sortTitle)
        }
        popupMenu.setOnMenuItemClickListener { item ->
            sortTypeList.forEach { it.isSelected = false }
            selectedSortData = sortTypeList[item.itemId].also { it.isSelected = true }
            refreshFragments()
            true
        }
        popupMenu.show()
    }

    private fun refreshFragments() {
        // Pages are found through the fragment manager, so only attached pages reload. Each one
        // skips the reload while its view does not exist.
        supportFragmentManager.fragments.filterIsInstance<MessageFragment>().forEach { it.doRefreshData() }
    }
}
