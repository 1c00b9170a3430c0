/*
 * Shows a searchable, paged customer list where the user checks one customer and confirms to
 * submit a relation between that customer and the business id passed in the intent. The title
 * bar's right icon starts a separate flow: location permission, then location, then a shop
 * template request, and finally navigation to a collection page. Search edits post delayed
 * messages to searchHandler, and onRefresh resets paging and loads page 1 through the view model.
 * Results come back through the three LiveData observers registered in onCallCreateData.
 * selectedId is the state shared by item clicks, the confirm button and the submission.
 */
package com.rendazo.android.saas.business.ui.customer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.PermissionHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.CustomerItemData
import com.rendazo.android.saas.business.databinding.BusinessActivitySelectCustomerLayoutBinding
import com.rendazo.android.saas.business.ui.adapter.SelectCustomerAdapter
import com.rendazo.android.saas.common.data.ShopTemplateData
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject

/**
 * 选择客户
 */
@RouterAnno(path = "SELECT_CUSTOMER_PAGE")
class SelectCustomerActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener {
    /**
     * Assigned in getViewBinding; because it is lateinit, any access before that throws.
     */
    lateinit var binding: BusinessActivitySelectCustomerLayoutBinding
    /**
     * Id of the single checked customer, null until a row is tapped. Nothing in this class sets it
     * back to null, so a refresh keeps the earlier choice.
     */
    var selectedId: Long? = null
    /**
     * Only read in this class: it is forwarded to the collection page as a parcelable extra or as
     * Gson JSON.
     */
    var poiItem: PoiItem? = null

    /**
     * Raw JSON from the "params" extra; when it is absent, loadShopTemplate only dismisses the
     * dialog.
     */
    private var paramsJson: String? = null
    /**
     * From the "id" extra; submitLeagueRelate calls toInt on it, so non-numeric text throws there.
     */
    private var bizId: String? = null
    private val viewModel: CustomerViewModel by viewModels()
    private val listAdapter: SelectCustomerAdapter by lazy {
        SelectCustomerAdapter()
    }
    /**
     * Wraps listAdapter and keeps the current page; loadCustomerPage reads that page to decide
     * whether to show the refresh spinner.
     */
    val loadMoreHelper: LoadMoreHelper<CustomerItemData> by lazy {
        LoadMoreHelper(listAdapter)
    }
    private val searchWhat = 1

    // Refreshes only when the text has not changed since the delayed message was sent
    private val searchHandler = object : Handler(Looper.getMainLooper()) {
        // Example: typing "ab" then "abc" within a second posts two messages. When "ab" arrives
        // the box holds "abc", so nothing happens, and only the "abc" message triggers onRefresh.
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == searchWhat && msg.obj.toString()
                    .trim() == binding.searchEdit.text.toString().trim()
            ) {
                onRefresh()
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Hides the keyboard when the touch lands outside the search box, before normal dispatch
        // continues.
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, event, binding.searchEdit)
        return super.dispatchTouchEvent(event)
    }

    override fun getViewBinding(): ViewBinding? {
        // Every other method relies on binding, which is set only here.
        binding = BusinessActivitySelectCustomerLayoutBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // Each LiveData is observed with this activity as lifecycle owner, and every emission is
        // handed to the success and failure handlers built with this activity.
        viewModel.customerLiveData.observe(this) {
            onSuccess(customerSuccessCallback(this@SelectCustomerActivity))
            onFailed(customerFailedCallback(this@SelectCustomerActivity))
        }
        viewModel.templateLiveData.observe(this) {
            onSuccess(templateSuccessCallback(this@SelectCustomerActivity))
            onFailed(templateFailedCallback(this@SelectCustomerActivity))
        }
        viewModel.leagueRelateLiveData.observe(this) {
            onSuccessMsg(leagueSuccessCallback(this@SelectCustomerActivity))
            onFailed(leagueFailedCallback(this@SelectCustomerActivity))
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // All three extras are optional; a missing one leaves its field null or the title
        // unchanged.
        val p = intent.getStringExtra("params")
        if (p != null) {
            paramsJson = p
        }
        val intPara = intent.getStringExtra("id")
        if (intPara != null) {
            bizId = intPara
        }
        val titleName = intent.getStringExtra("title")
        // The back action is wired only when a title extra was passed.
        if (titleName != null) {
            binding.titleView.setTitle(titleName)
            binding.titleView.back(this)
        }
        // Tapping the right icon starts the permission, location and template chain in
        // requestLocationPermission.
        binding.titleView.initRightImageView(
            com.rendazo.android.saas.base.R.drawable.lib_base_add_collect_cion, 0,
            object : OnAntiShakeClickListener {
                override fun onViewClick(v: View) {
                    requestLocationPermission()
                }
            }
        )
        // Opens the keyboard half a second later instead of during view setup.
        binding.searchEdit.postDelayed({ showSoftKeyboard() }, 500)

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val dataIsEmpty = editable.toString().isEmpty()
                binding.searchClearImg.visibility =
                    if (dataIsEmpty) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                // Every edit posts a fresh message and earlier pending ones are not removed; stale
                // ones are filtered out in handleMessage.
                val message = Message.obtain()
                message.what = searchWhat
                message.obj = editable.toString()
                searchHandler.sendMessageDelayed(message, 1000)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.addItemDecoration(SelectCustomerItemDecoration())
        binding.recycleView.adapter = listAdapter

        binding.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this,
                com.rendazo.android.saas.base.R.color.lib_base_colorPrimary
            )
        )
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        loadMoreHelper.setLoadMoreListener { page ->
            loadCustomerPage(page, false)
        }
        listAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        listAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Marks only rows whose id equals the tapped row's id, so if two rows share an id,
                // both show as checked.
                selectedId = listAdapter.data[position].id
                listAdapter.data.forEach { item ->
                    item.isCheckedOption = selectedId == item.id
                }
                listAdapter.notifyDataSetChanged()
                refreshConfirmButton()
            }
        })
        binding.searchClearImg
            .setOnClickListener(this)
        binding.btConfirm
            .setOnClickListener(this)
    }

    private fun requestLocationPermission() {
        // Any throwable raised while showing the permission dialog is reported to Bugly instead of
        // crashing the screen.
        try {
            PermissionHelper.showDialogLocationPermission(this) {
                // If permission is denied, nothing happens; if granted, a loading dialog stays up
                // until loadShopTemplate dismisses it.
                if (it) {
                    showLoadingDialog("正在获取定位数据...")
                    AmapLocationUtil.request(locationTemplateCallback(this))
                }
            }

        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("WebActivity error: link:Link = GsonUtils.fromJson(linkValue, object : TypeToken<Link>() {}.type)", e))
        }
    }

    /**
     * Example: params {"subType":"[1,2]","type":3} produce {"subType":[1,2],"templateType":3}.
     * subType must be JSON array text or JSONArray throws, and a missing type becomes 0.
     */
    fun loadShopTemplate() {
        dismissLoadingDialog()
        paramsJson?.let {
            val paramsObject = JSONObject(it)
            val subType = paramsObject.optString("subType")
            val type = paramsObject.optInt("type")
            showLoadingDialog("")
            val jsonObject = JSONObject()
            if (subType.isNotEmpty()) {
                jsonObject.put("subType", JSONArray(subType))
            }
            jsonObject.put("templateType", type)
            viewModel.getShopTemplate(jsonObject.toString())
        }
    }

    fun handleShopTemplate(data: ShopTemplateData?) {
        data?.let {
            // When there is a single template, it uses the first item of the first group, so empty
            // lists would throw here.
            if (it.signleTemplate) {
                val templateId = it.groupList[0].items[0].value
                val templateType = it.groupList[0].groupCode
                //直接跳转对应的采集类型页面
                Router.with(this)
                    .host(ModuleConfig.Collect.Host.value).path(
                        AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(
                            templateType.toIntOrNull()
                        )
                    )
                    .putInt(
                        "templateId",
                        templateId
                    )
                    .putInt(
                        ModuleConfig.Collect.CollectDataStatusValues.value,
                        CollectDataStatus.CREATE_COLLECT_DATA.value
                    )
                    .putParcelable(
                        ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                        poiItem
                    )
                    .forward()
            } else {
                // With several templates, the status, the POI as JSON and all groups are packed
                // into the link's ext and opened from the top activity. If link is null, ext is
                // not set and null is passed to LinkUtils.go.
                val params = JSONObject()
                params.put(
                    ModuleConfig.Collect.CollectDataStatusValues.value,
                    CollectDataStatus.CREATE_COLLECT_DATA.value
                )
                params.put(
                    ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                    GsonUtils.toJson(poiItem)
                )
                //模板列表附带数据
                params.put("template_list_data", GsonUtils.toJson(it.groupList))
                val link = it.link
                link?.ext = params.toString()
                LinkUtils.go(
                    ActivityUtils.getTopActivity(), it.link
                )
            }
        }

    }

    /**
     * Shared by swipe-to-refresh, the debounced search and onResume; paging is reset before page 1
     * is requested.
     */
    override fun onRefresh() {
        loadMoreHelper.resetStatus()
        loadCustomerPage(1, false)
    }

    private fun showSoftKeyboard() {
        // The box is made focusable and focused first because showSoftInput acts on the view that
        // holds focus.
        binding.searchEdit.isFocusable = true
        binding.searchEdit.isFocusableInTouchMode = true
        binding.searchEdit.requestFocus()
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.searchEdit, 0)
    }

    fun refreshConfirmButton() {
        // Posting defers the enable update until the button's queued work has run.
        binding.btConfirm.post { updateConfirmEnabled() }
    }

    private fun updateConfirmEnabled() {
        binding.btConfirm.isEnabled = selectedId != null
    }

    private fun loadCustomerPage(page: Int, refresh: Boolean) {
        // Uses the helper's page rather than the page argument, so the spinner shows only on the
        // first page.
        if (loadMoreHelper.page <= 1) binding.swipeRefreshLayout.isRefreshing = true
        val jsonObject = JSONObject()
        jsonObject.put("current", page)
        // Each request asks for 10 rows filtered by the trimmed search text.
        jsonObject.put("size", 10)
        jsonObject.put("titlePullDownKey", 1)
        jsonObject.put("name", binding.searchEdit.text.trim().toString())
        viewModel.getCustomerList(jsonObject.toString())
    }

    // 客户联赛关系
    private fun submitLeagueRelate() {
        showLoadingDialog("")
        val jsonObject = JSONObject()
        // bizId is left out of the request when the extra was missing.
        bizId?.let {
            jsonObject.put("bizId", it.toInt())
        }
        // Sends the chosen customer as a one-element list; the confirm button is enabled only once
        // selectedId is set.
        jsonObject.put("refIdList", JSONArray(mutableListOf(selectedId)))
        jsonObject.put("bizType", 1)
        jsonObject.put("convertFlag", 1)
        jsonObject.put("operationType", 1)
        jsonObject.put("refType", 1)
        viewModel.postLeagueRelate(jsonObject.toString())
    }

    override fun onDestroy() {
        // Drops pending search messages so that no onRefresh runs against a destroyed screen.
        searchHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            // Clearing the text fires the TextWatcher, which hides the clear icon and schedules a
            // refresh with empty search text.
            R.id.search_clear_img -> binding.searchEdit.text.clear()
            R.id.bt_confirm -> submitLeagueRelate()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the list reloads whenever the user returns
        // to this screen.
        onRefresh()
    }
}
