/*
 * Shows the detail screen for one collected record. It reads an id and a template id from the
 * launching intent, asks CollectDetailModel for the page data, and on success fills the header
 * fields, the labels and a tabbed pager. The pager adapter is built over pageItems, and each load
 * clears and refills that same list and then notifies the adapter, so the tabs follow the latest
 * data. On a failed load it shows the error as a toast and then shows either a no-network page or
 * a load-failed page; retrying from that page loads again. The edit button opens the collect page
 * in edit mode and reloads when that page returns RESULT_OK.
 */
package com.rendazo.android.saas.collect.ui.detail

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.ui.views.ViewPagerAdapter
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.ApprovalRecordData
import com.rendazo.android.saas.collect.data.CollectDetailPageData
import com.rendazo.android.saas.collect.databinding.CollectActivityCollectDetailBinding
import com.rendazo.android.saas.collect.ui.adapter.ApprovalRecordAdapter
import com.rendazo.android.saas.collect.ui.views.CollectDetailView
import com.rendazo.android.saas.collect.utils.Constants
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject

@RouterAnno(path = "COLLECT_DETAIL_PAGE")
class CollectDetailActivity : BaseActivity(), OnAntiShakeClickListener {

    private lateinit var model: CollectDetailModel
    private lateinit var binding: CollectActivityCollectDetailBinding

    private var collectId: String? = null
    private var templateId: Int? = null
    /**
     * The ViewPagerAdapter keeps this list object. bindPageData changes it in place, so assigning
     * a new list here would leave the adapter showing stale tabs.
     */
    private val pageItems = arrayListOf<ViewPagerAdapter.ViewItem>()

    /**
     * Builds one tab page that lists approval records vertically. The layout is inflated with no
     * parent, so the pager decides how it is laid out once the page is added.
     */
    private fun createApprovalRecordView(list: List<ApprovalRecordData>): View {
        val adapter: BaseQuickAdapter<ApprovalRecordData, BaseViewHolder> = ApprovalRecordAdapter()
        val view =
            layoutInflater.inflate(R.layout.collect_layout_detail_approval_record, null)
        view.findViewById<RecyclerView>(R.id.recyclerView).run {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(applicationContext)
            setPadding(0, 0, 0, 0)
        }
        // Clearing first makes the adapter show exactly the given list, with nothing left over
        // from earlier data.
        adapter.data.clear()
        adapter.addData(list)
        return view
    }

    private fun bindPageData(data: CollectDetailPageData?) {
        // A null result leaves everything already on screen unchanged.
        if (data == null) {
            return
        }
        binding.tlTitle.setTitle(data.pageTitle)
        binding.tvHeadTitle.text = data.headData?.name
        var address: String? = data.headData?.address
        if (address != null) {
            try {
                // The address may arrive as a JSON object string. If so, its "address" field
                // replaces it, so {"address":"A1"} is shown as A1. If parsing fails, the error is
                // reported to Bugly and the raw string is shown.
                if (address.startsWith("{") and address.endsWith("}")) {
                    val json = JSONObject(address)
                    if (json.has("address")) {
                        json.optString("address")?.let {
                            address = it
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("parse json address failed", e))
            }
        }
        binding.tvAddress.text = address
        binding.tvPrice.text = data.headData?.rentMonthAmount
        binding.tvUsageArea.text = data.headData?.coverArea
        binding.tvCreator.text = data.headData?.gmtCreateBy
        binding.tvCreateTime.text = data.headData?.gmtCreate

        //set labels
        data.headData?.tagList?.let { list ->
            val labels = ArrayList<String>()
            for (text in list) {
                // Null and empty tags are skipped. When tagList itself is null, this block is
                // skipped and the labels view keeps whatever it showed before.
                if (!text.isNullOrEmpty()) {
                    labels.add(text)
                }
            }
            binding.labelsView.setLabels(labels)
        }
        //set pages
        pageItems.clear()
        // The approval tab comes first, and it is added only when there are audit records to list.
        data.shopAuditData?.let {
            val list = it.auditDetailDataList
            if (!list.isNullOrEmpty()) {
                pageItems.add(
                    ViewPagerAdapter.ViewItem(it.title, createApprovalRecordView(list))
                )
            }
        }
        data.itemConfigRespList?.forEach {
            val view = CollectDetailView(this)
            view.bindData(it)
            // A missing header name gives the tab an empty title.
            val name = it.headConfigResp?.name ?: ""
            pageItems.add(ViewPagerAdapter.ViewItem(name, view))
        }
        // Refreshes the pager only after the list is fully rebuilt. The safe call skips the
        // refresh if no adapter has been set yet.
        binding.viewPager.adapter?.notifyDataSetChanged()

        // The action bar is shown only when updateAuth is exactly true; both false and null hide
        // it.
        binding.llAction.visibility =
            if (data.updateAuth == true) View.VISIBLE else View.GONE
    }

    private fun loadDetail() {
        showLoadingPage(true)
        // A null collectId is passed on as null.
        model.getCollectDetailData(collectId?.toLong())
    }

    override fun getViewBinding(): ViewBinding? {
        binding = CollectActivityCollectDetailBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        collectId = intent?.getStringExtra("id")
        // A missing templateId becomes -1, the same fallback used when opening the edit page.
        templateId = intent?.getIntExtra("templateId", -1)
        model = ViewModelProviders.of(this).get(CollectDetailModel::class.java)
        model.getCollectDetailDataHttpLiveData().observe(this) {
            onSuccess {
                showLoadingPage(false)
                bindPageData(it)
            }
            onFailed { _, code, msg, _ ->
                showLoadingPage(false)
                CommonToast.toastError(msg)
                // Code -9999 selects the no-network page; every other failure code selects the
                // load-failed page.
                when (code) {
                    -9999 -> {
                        showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                    }
                    else -> {
                        showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                    }
                }
            }
        }
        loadDetail()
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        binding.tlTitle.back(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnEdit.setOnClickListener(this)
        // The retry action on the state page runs the same load again.
        initLoadingPage(true) {
            loadDetail()
        }
        binding.viewPager.adapter = ViewPagerAdapter(pageItems)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.btn_cancel -> {
                onBackPressed()
            }
            R.id.btn_edit -> {
                Router.with(this)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(ModuleConfig.Collect.CollectPage.value)
                    .putString("id", collectId)
                    .putInt("templateId", templateId ?: -1)
                    .putString(
                        "params",
                        "{\"type\":\"${Constants.CollectType.Edit.value}\"}"
                    )
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        // Only a RESULT_OK return triggers a reload, so a cancelled edit leaves
                        // the displayed data as it was.
                        if (it.resultCode == Activity.RESULT_OK) {
                            loadDetail()
                        }
                    }
            }
        }
    }
}
