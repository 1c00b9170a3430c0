/*
 * Lets the user pick colleagues from a letter-grouped list. loadData asks the view model for
 * either the approve-transfer list or the general list. bindPersonnelData then flattens the groups
 * into section rows for binderAdapter, records each letter's first row for SideBar and marks the
 * preselected people. The selection lives in each Children's isCheckedOption flag, which toggle
 * flips from both the main list and the search results, and updateChooseText counts the checked
 * people. Confirming returns the checked people; when the organization page returns OK, its result
 * is passed back instead.
 */
package com.rendazo.android.saas.common.ui.module.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.adapter.PersonnelSearchAdapter
import com.rendazo.android.saas.common.adapter.SelectPersonnelItemBinder
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.common.data.ChildrenBusinessType
import com.rendazo.android.saas.common.data.ChildrenType
import com.rendazo.android.saas.common.data.PersonalWithWordData
import com.rendazo.android.saas.common.data.PersonnelData
import com.rendazo.android.saas.common.data.PersonnelSectionEntity
import com.rendazo.android.saas.common.databinding.UiActivitySelectPersonnelBinding
import com.rendazo.android.saas.common.views.SideBar
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import unnamed.SelectPersonalViewModel
import com.rendazo.android.saas.common.R as CommonR

/**
 * 选择人员：按首字母分组的同事列表，支持搜索、单选或限定数量的多选，也可转到组织架构页挑选。
 * 结果：SELECT_ORG_UI_DATA（选中的人员或部门），DEP_MAP_DATA（部门 id 到其成员 id 的映射）。
 */
@RouterAnno(path = "SELECT_PERSONNEL_PAGE")
class SelectPersonalActivity : BaseActivity(), OnAntiShakeClickListener {

    private lateinit var binding: UiActivitySelectPersonnelBinding

    private val viewModel by viewModels<SelectPersonalViewModel>()

    /**
     * Holds only PersonnelSectionEntity rows, and bindPersonnelData rebuilds its data on every
     * load.
     */
    private val binderAdapter = BaseBinderAdapter()

    /**
     * A row tap toggles the person behind the section entry; the row's header flag and letter play
     * no part.
     */
    private val personnelBinder by lazy {
        object : SelectPersonnelItemBinder(this) {
            override fun onClick(holder: BaseViewHolder, view: View, data: PersonnelSectionEntity, position: Int) {
                toggle(data.personnel)
            }
        }
    }

    /**
     * Shows whatever the view model posts to searchPersonalLiveData, and its taps also go through
     * toggle.
     */
    private val personnelSearchAdapter by lazy {
        PersonnelSearchAdapter<Children>(this)
    }

    /**
     * sourceType and dataType go unchanged to getPersonnelList and to the organization page.
     */
    private var sourceType = -1
    private var dataType = ChildrenType.TYPE_PER.type
    // 0 或负数表示不限数量
    private var selectMaxNumber = 0
    private var childrenBusinessType = ChildrenBusinessType.TYPE_OTHER.type
    /**
     * ownerId and ownerType are used only when childrenBusinessType selects the approve list; -1
     * is what they hold when the extras are absent.
     */
    private var ownerId = -1L
    private var ownerType = -1L

    // 首字母对应的列表位置，用于侧边栏跳转
    private val mHeaderMap: MutableMap<String, Int> = LinkedHashMap()

    /**
     * The groups from the last successful load. It stays null until then, so allPersonnel and the
     * search have nothing to work on.
     */
    private var personnelList: List<PersonalWithWordData>? = null

    // 进入页面时已选的人员
    private val preselected = mutableListOf<Children>()

    override fun getViewBinding(): ViewBinding {
        binding = UiActivitySelectPersonnelBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        sourceType = intent.getIntExtra(ModuleConfig.Common.SourceType.value, -1)
        dataType = intent.getIntExtra(ModuleConfig.Common.DataType.value, ChildrenType.TYPE_PER.type)
        selectMaxNumber = intent.getIntExtra(ModuleConfig.Common.SelectMaxNumber.value, 0)
        childrenBusinessType = intent.getIntExtra("children_business_type", ChildrenBusinessType.TYPE_OTHER.type)
        ownerId = intent.getLongExtra("ownerId", -1)
        ownerType = intent.getLongExtra("ownerType", -1)
        // Read once. These entries are matched against each load's people in bindPersonnelData and
        // are never returned on their own.
        intent.getParcelableArrayListExtra<Children>(KEY_SELECTED_PERSONNEL)?.let { preselected.addAll(it) }

        binding.tlTitle.back(this).setTitle(intent.getStringExtra("title") ?: "选择人员")
        binding.etInput.hint = "搜姓名"
        binding.closeImg.setOnClickListener(this)
        binding.tvChooseBt.setOnClickListener(this)
        binding.organLayout.setOnClickListener(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = binderAdapter
        binderAdapter.addItemBinder(PersonnelSectionEntity::class.java, personnelBinder)

        binding.sideBar.setOnSideBarTouchListener(object : SideBar.OnSideBarTouchListener {
            override fun onLetterTouching(touching: Boolean) {
            }

            override fun onLetterChanged(letter: String?, index: Int, y: Float) {
                // A letter with no group in the loaded data has no entry, so the list stays where
                // it is. Offset 0 puts the group's first row at the top.
                mHeaderMap[letter]?.let { position ->
                    (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                }
            }
        })
        setupSearch()
        // Clears the count label before any data arrives, because personnelList is still null
        // here.
        updateChooseText()
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        initLoadingPage {
            loadData()
        }
        // Success hides the loading page and rebuilds the list. Failure shows a failure page,
        // whose retry action set above runs loadData again.
        viewModel.personnelLiveData.observe(this) {
            onSuccess { data ->
                showLoadingPage(false)
                bindPersonnelData(data)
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
        // Each search result replaces the previous results completely.
        viewModel.searchPersonalLiveData.observe(this) { list ->
            personnelSearchAdapter.data.clear()
            personnelSearchAdapter.data.addAll(list)
            personnelSearchAdapter.notifyDataSetChanged()
        }
        loadData()
    }

    private fun loadData() {
        showLoadingPage(true)
        if (childrenBusinessType == ChildrenBusinessType.TYPE_APPROVE.type) {
            // 审批转交：按业务对象取可选人员
            viewModel.getApprovePersonnelList(mutableMapOf("ownerId" to ownerId, "ownerType" to ownerType))
        } else {
            viewModel.getPersonnelList(mutableMapOf("sourceType" to sourceType, "dataType" to dataType))
        }
    }

    private fun bindPersonnelData(data: PersonnelData?) {
        personnelList = data?.personnelList
        // The organization entry shows only when isDisplay is exactly 1; null data hides it.
        binding.organLayout.visibility = if (data?.isDisplay == 1) View.VISIBLE else View.GONE
        // Rows and header positions are cleared together, so the positions recorded below match
        // the new rows.
        binderAdapter.data.clear()
        mHeaderMap.clear()
        var position = 0
        data?.personnelList?.forEach { group ->
            val word = group.word ?: return@forEach
            var firstItem = true
            group.list?.forEach { children ->
                if (preselected.any { it.id == children.id && it.type == children.type }) {
                    children.isCheckedOption = true
                }
                if (firstItem) {
                    // Example: group A with two people and group B with three give rows 0 to 4,
                    // with A at 0 and B at 2. A group whose list is empty or null adds no row and
                    // no letter.
                    mHeaderMap[word] = position
                }
                binderAdapter.data.add(PersonnelSectionEntity(firstItem, word, children))
                firstItem = false
                position++
            }
        }
        // The map keeps insertion order, so the sidebar letters follow the group order of the
        // response, not the alphabet.
        binding.sideBar.letters = mHeaderMap.keys.toList()
        binding.sideBar.visibility = if (mHeaderMap.isEmpty()) View.GONE else View.VISIBLE
        binderAdapter.notifyDataSetChanged()
        updateChooseText()
    }

    /**
     * Includes groups without a letter, and returns an empty list before the first load.
     */
    private fun allPersonnel(): List<Children> =
        personnelList?.flatMap { it.list ?: emptyList() } ?: emptyList()

    private fun checkedPersonnel(): List<Children> = allPersonnel().filter { it.isCheckedOption }

    /**
     * 单选时替换已选人员；多选时超过上限给出提示。
     */
    private fun toggle(children: Children) {
        // The limit is checked only when adding someone; unchecking always goes through.
        if (!children.isCheckedOption) {
            // Single choice clears everyone first, so the flip below leaves only this person
            // checked.
            if (selectMaxNumber == 1) {
                allPersonnel().forEach { it.isCheckedOption = false }
            } else if (selectMaxNumber > 0 && checkedPersonnel().size >= selectMaxNumber) {
                CommonToast.toastError("最多选择${selectMaxNumber}人")
                return
            }
        }
        children.isCheckedOption = !children.isCheckedOption
        // Both adapters are refreshed because both of them display the isCheckedOption flag that
        // just changed.
        binderAdapter.notifyDataSetChanged()
        personnelSearchAdapter.notifyDataSetChanged()
        updateChooseText()
    }

    private fun updateChooseText() {
        val count = checkedPersonnel().size
        // Example: two checked people show "2位同事", and none leaves the label empty.
        binding.tvChooseValue.text = if (count > 0) "${count}位同事" else ""
    }

    /**
     * Runs a search after every edit, so each typed character sends a new query.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            performSearch()
        }
    }

    private fun performSearch() {
        val query = binding.etInput.text.toString()
        // An empty box hides the results with INVISIBLE and leaves the last results in the
        // adapter.
        if (query.isNotEmpty()) {
            binding.layoutSearch.searchLayout.visibility = View.VISIBLE
            // Passes the loaded groups, which are null before the first load.
            viewModel.searchKeyword(query, personnelList)
        } else {
            binding.layoutSearch.searchLayout.visibility = View.INVISIBLE
        }
    }

    private fun setupSearch() {
        binding.etInput.addTextChangedListener(textWatcher)
        // The keyboard's search key hides the keyboard and runs the search again. Other actions
        // return false, so their default handling goes on.
        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(binding.etInput)
                performSearch()
                true
            } else {
                false
            }
        }
        binding.layoutSearch.recyclerViewSearch.layoutManager = LinearLayoutManager(applicationContext)
        binding.layoutSearch.recyclerViewSearch.adapter = personnelSearchAdapter
        personnelSearchAdapter.setEmptyView(R.layout.lib_base_view_no_content)
        personnelSearchAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                toggle(personnelSearchAdapter.data[position])
            }
        })
    }

    private fun openOrganization() {
        // Hands the organization page the currently checked people under SELECT_PERSONAL_DATA,
        // together with the same sourceType and dataType.
        Router.with(this)
            .host(ModuleConfig.Common.Host.value)
            .path(ModuleConfig.Common.OrganizationPage.value)
            .putInt(ModuleConfig.Common.SourceType.value, sourceType)
            .putInt(ModuleConfig.Common.DataType.value, dataType)
            .putParcelableArrayList("SELECT_PERSONAL_DATA", ArrayList(checkedPersonnel()))
            .requestCode(System.currentTimeMillis().toInt())
            .forwardForResult {
                // 组织架构页的选择即为最终结果，原样带回
                if (it.resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, it.data)
                    finish()
                }
            }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            CommonR.id.close_img -> {
                // Clearing the text fires afterTextChanged, which hides the search results.
                binding.etInput.text.clear()
                KeyboardUtils.hideSoftInput(this)
            }
            CommonR.id.organ_layout -> openOrganization()
            CommonR.id.tv_choose_bt -> {
                val resultIntent = Intent()
                // Only people checked in the loaded list are returned, so a preselected person
                // missing from this load is dropped.
                resultIntent.putParcelableArrayListExtra(KEY_SELECT_ORG_UI_DATA, ArrayList(checkedPersonnel()))
                resultIntent.putExtra(KEY_DEP_MAP_DATA, HashMap<String, List<Long>>())
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        // Clicks from the three registered views go to OnAntiShakeClickListener's onClick; the
        // qualified super picks that implementation.
        super<OnAntiShakeClickListener>.onClick(v)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Runs before normal dispatch, and super's result is returned, so the touch still reaches
        // its target.
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, binding.etInput)
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * Extra key under which the caller passes the people already chosen when the page opens.
         */
        const val KEY_SELECTED_PERSONNEL = "key_selected_personnel"
        const val KEY_SELECT_ORG_UI_DATA = "SELECT_ORG_UI_DATA"
        const val KEY_DEP_MAP_DATA = "DEP_MAP_DATA"
    }
}
