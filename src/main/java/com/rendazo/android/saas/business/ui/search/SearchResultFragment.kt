/*
 * Shows paged business search results for one source type and opens the matching detail page or
 * PDF dialog when a row is tapped. getInstance sets the source type, page type, menu permission
 * with its child menus, store types and search text on a new instance. onCallCreateView wires the
 * list, pull-to-refresh and click handlers. onCallCreateData registers observers on the
 * activity-scoped SearchViewModel and starts the first fetch. onFetchList builds one JSON request
 * and picks the view-model call from sourceType, and LoadMoreHelper reuses it for later pages.
 * doSearchForEditValue and onRefresh restart from page 1, and refreshReportItem puts an updated
 * report record into the adapter in place.
 */
package com.rendazo.android.saas.business.ui.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.data.StoreStatusType
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.BaseBusinessSearchData
import com.rendazo.android.saas.business.data.BasicsItemData
import com.rendazo.android.saas.business.data.BunkItemData
import com.rendazo.android.saas.business.data.BusinessSearchAdapter
import com.rendazo.android.saas.business.data.BusinessSearchMultiEntity
import com.rendazo.android.saas.business.data.BusinessSourceType
import com.rendazo.android.saas.business.data.ClueItemData
import com.rendazo.android.saas.business.data.ContractItemData
import com.rendazo.android.saas.business.data.CustomerBunkItemData
import com.rendazo.android.saas.business.data.CustomerFlowItemData
import com.rendazo.android.saas.business.data.CustomerItemData
import com.rendazo.android.saas.business.data.DemandItemData
import com.rendazo.android.saas.business.data.GatherItemData
import com.rendazo.android.saas.business.data.RecordData
import com.rendazo.android.saas.business.data.ShopItemData
import com.rendazo.android.saas.business.data.TaskItemData
import com.rendazo.android.saas.business.databinding.BusinessFragmentSearchResultLayoutBinding
import com.rendazo.android.saas.business.utils.ReportPDFStatusType
import com.rendazo.android.saas.business.utils.ReportPageType
import com.rendazo.android.saas.business.utils.ReportStatusType
import com.rendazo.android.saas.download.ReportDownloadHelper
import org.json.JSONArray
import org.json.JSONObject

class SearchResultFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned in onCallCreateView. Any call that reaches it earlier throws
     * UninitializedPropertyAccessException, and that includes the public doSearchForEditValue.
     */
    lateinit var viewBinding: BusinessFragmentSearchResultLayoutBinding
    /**
     * Scoped to the host activity, so every fragment of that activity observing the same LiveData
     * receives each of its emissions.
     */
    private val viewModel by activityViewModels<SearchViewModel>()
    /**
     * Stays -1 until getInstance assigns it. It selects the request in onFetchList, the click
     * branch and the child-click branch.
     */
    private var sourceType = -1
    private var menuPermission: AppMenuPermissionsDataItem? = null
    /**
     * Sent as "pageType" only in report requests. It decides what a tap on a report row does and
     * is also handed to the adapter.
     */
    private var pageType = 2
    /**
     * Trimmed and sent under "name", or under "shopName" for inspection searches. It is replaced
     * by doSearchForEditValue.
     */
    private var searchValue: String? = null

    /**
     * Created lazily so the recycler view and LoadMoreHelper share this single instance.
     */
    private val searchAdapter by lazy { BusinessSearchAdapter() }
    /**
     * Its page counter is read in onFetchList and reset in onRefresh. Its load-more listener calls
     * back into onFetchList with the next page number.
     */
    val mLoadMoreHelper: LoadMoreHelper<BusinessSearchMultiEntity<BaseBusinessSearchData>> by lazy {
        LoadMoreHelper(searchAdapter)
    }
    /**
     * Child permissions of menuPermission. showPdfDialog checks them for the share-PDF button, and
     * the adapter also receives them through setPageType.
     */
    private val childMenus = mutableListOf<AppMenuPermissionsDataItem>()

    companion object {
        // Writes the arguments straight into the new instance's fields. A null menuPermission
        // leaves childMenus empty, and a null child list or null storeTypes adds nothing. Both
        // lists are appended to, so this is meant to run once per instance.
        fun getInstance(
                sourceType: Int,
                pageType: Int,
                menuPermission: AppMenuPermissionsDataItem? = null,
                storeTypes: List<String>?,
                searchValue: String?
        ): SearchResultFragment {
            val fragment = SearchResultFragment()
            fragment.sourceType = sourceType
            fragment.pageType = pageType
            fragment.menuPermission = menuPermission
            menuPermission?.let {
                fragment.childMenus.addAll(menuPermission.child ?: mutableListOf())
            }
            fragment.storeTypes.addAll(storeTypes ?: arrayListOf())
            fragment.searchValue = searchValue
            return fragment
        }
    }

    /**
     * Declared below the companion but still initialized when the instance is constructed, so
     * getInstance can append to it. Every fetch sends it as the JSON array "storeTypeList", and an
     * empty list goes out as [].
     */
    private var storeTypes = mutableListOf<String>()

    /**
     * Inflates without a parent, then runs initViews, which needs viewBinding to be assigned
     * already.
     */
    override fun onCallCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = BusinessFragmentSearchResultLayoutBinding.inflate(inflater)
        initViews()
        
        Log.v("SearchFragment", " --- onCallCreateView()")
        return viewBinding.root
    }

    /**
     * The checks run in a fixed order: area report, then shop evaluation, then 5A评估. A text that
     * contains both 区域分析 and 5A评估 therefore takes the area branch. A null reportTypeText fails all
     * three checks and reaches the last branch. In the first and last branches, a null or empty
     * h5Url falls back to getReportH5Url(reportId). For example, an area report with h5Url "" gets
     * the built URL, and one with a non-empty h5Url keeps its own.
     */
    private fun getReportUrl(item: RecordData): String {
        return if (isAreaReport(item)) {
            if (item.h5Url.isNullOrEmpty()) AppLocalConfig.AppH5Url.getReportH5Url(item.reportId)
            else item.h5Url
        } else if (isStoreEvaluationReport(item)) {
            AppLocalConfig.AppH5Url.getShopEvaluationReportH5Url(item.reportId)
        } else if (item.reportTypeText?.contains("5A评估") == true) {
            AppLocalConfig.AppH5Url.getPointEvaluationReportH5Url(item.reportId)
        } else {
            if (item.h5Url.isNullOrEmpty()) AppLocalConfig.AppH5Url.getReportH5Url(item.reportId)
            else item.h5Url
        }
    }

    /**
     * A null reportTypeText counts as not an area report.
     */
    private fun isAreaReport(data: RecordData): Boolean {
        val reportName = data.reportTypeText ?: return false
        return reportName.contains("区域分析")
    }

    /**
     * Either of the two texts is enough. A null reportTypeText returns false.
     */
    private fun isStoreEvaluationReport(data: RecordData): Boolean {
        val reportName = data.reportTypeText ?: return false
        return reportName.contains("铺位评估") || reportName.contains(
                "铺位报告"
        )
    }

    /**
     * Has no effect unless this fragment shows reports, and a null record is ignored. Every row
     * whose RecordData reportId equals the record's reportId is replaced and redrawn, so
     * duplicates are all updated. Two null reportIds compare equal. Only the itemData field is
     * assigned, so the list's size never changes while forEach walks it.
     */
    fun refreshReportItem(record: RecordData?) {
        if (sourceType == BusinessSourceType.REPORT.type) {
            record?.let {
                var index = 0
                searchAdapter.data.forEach {
                    val itemData = it.itemData
                    if (itemData is RecordData) {
                        if (itemData.reportId == record.reportId) {
                            searchAdapter.data[index].itemData = record
                            searchAdapter.notifyItemChanged(index)
                        }
                    }
                    index++
                }
            }
        }
    }

    /**
     * Runs from onCallCreateView, before onCallCreateData sets the adapter's page type and starts
     * the first fetch.
     */
    private fun initViews() {
        Log.v("SearchFragment", " --- onInitCreateView()")
        viewBinding.searchRecycleView.layoutManager = LinearLayoutManager(context)
        viewBinding.searchRecycleView.addItemDecoration(
                SearchItemDecoration()
        )
        viewBinding.searchRecycleView.adapter = searchAdapter

        // Colors the refresh spinner with the base library's primary color. The fragment itself
        // handles the pull gesture through onRefresh.
        viewBinding.swipeRefreshLayout.setColorSchemeColors(DrawableHelper.getColor(requireContext(), com.rendazo.android.saas.base.R.color.lib_base_colorPrimary))
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this)

        // LoadMoreHelper decides the page number and passes it in as current.
        mLoadMoreHelper.setLoadMoreListener { current -> onFetchList(current) }
        // Shown whenever the adapter has no rows, for example right after doSearchForEditValue
        // clears the list.
        searchAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        // Every branch reads the tapped row and checks its itemData type first, so a row of an
        // unexpected type does nothing. The row's id and a business type are passed to
        // getBusinessH5url, and the resulting link data goes to LinkUtils.go.
        searchAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                    adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                if (sourceType == BusinessSourceType.Contract.type) {
                    val itemData = searchAdapter.data[position].itemData
                    if (itemData is ContractItemData) {
                        LinkUtils.go(
                                activity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                                pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                                        id = itemData.id,
                                        businessType = AppLocalConfig.AppH5Url.BusinessType.CONTRACT.type
                                )
                        )
                        )
                    }
                } else if (sourceType == BusinessSourceType.INSPECT.type) {
                    val itemData = searchAdapter.data[position].itemData
                    if (itemData is TaskItemData) {
                        LinkUtils.go(
                                activity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                                pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                                        id = itemData.id,
                                        businessType = AppLocalConfig.AppH5Url.BusinessType.INSPECT.type
                                )
                        )
                        )
                    }
                } else if (sourceType == BusinessSourceType.FLOW.type) {
                    val itemData = searchAdapter.data[position].itemData
                    if (itemData is CustomerFlowItemData) {
                        LinkUtils.go(
                                activity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                                pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                                        id = itemData.id,
                                        businessType = AppLocalConfig.AppH5Url.BusinessType.FLOW.type
                                )
                        )
                        )
                    }
                } else if (sourceType == BusinessSourceType.DEL_SHOP.type || sourceType == BusinessSourceType.SHOP.type) {
                    // Deleted-shop and shop results both open with the SHOP business type.
                    val itemData = searchAdapter.data[position].itemData
                    if (itemData is BunkItemData) {
                        LinkUtils.go(
                                activity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                                pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                                        id = itemData.id,
                                        businessType = AppLocalConfig.AppH5Url.BusinessType.SHOP.type
                                )
                        )
                        )
                    }
                } else if (sourceType == BusinessSourceType.GATHER.type) {
                    val itemData = searchAdapter.data[position].itemData
                    if (itemData is GatherItemData) {
                        LinkUtils.go(
                                activity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                                pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                                        id = itemData.id,
                                        businessType = AppLocalConfig.AppH5Url.BusinessType.GATHER.type
                                )
                        )
                        )
                    }
                } else if (sourceType == BusinessSourceType.BASAL_DISC.type) {
                    val itemData = searchAdapter.data[position].itemData
                    if (itemData is BasicsItemData) {
                        LinkUtils.go(
                                activity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                                pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                                        id = itemData.id,
                                        businessType = AppLocalConfig.AppH5Url.BusinessType.BASAL_DISC.type
                                )
                        )
                        )
                    }
                } else if (sourceType == BusinessSourceType.DEL_STORE.type || sourceType == BusinessSourceType.STORE.type) {
                    // Deleted-store and store results both open with the STORE business type.
                    val itemData = searchAdapter.data[position].itemData
                    if (itemData is ShopItemData) {
                        LinkUtils.go(
                                activity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                                pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                                        id = itemData.id,
                                        businessType = AppLocalConfig.AppH5Url.BusinessType.STORE.type
                                )
                        )
                        )
                    }
                } else if (sourceType == BusinessSourceType.COMPETITION_JOIN_STORE.type || sourceType == BusinessSourceType.JOIN_STORE.type) {
                    val itemData = searchAdapter.data[position].itemData
                    if (itemData is ShopItemData) {
                        // The page type comes from the row's storeType. TYPE_CONTEND gives
                        // COMPETITION_STORE, TYPE_SYNERGY gives JOIN_STORE, and any other value,
                        // including null, gives STORE.
                        val type = when (itemData.storeType == StoreStatusType.TYPE_CONTEND.value) {
                            true -> {
                                AppLocalConfig.AppH5Url.BusinessType.COMPETITION_STORE.type
                            }

                            else -> {
                                when (itemData.storeType == StoreStatusType.TYPE_SYNERGY.value) {
                                    true -> {
                                        AppLocalConfig.AppH5Url.BusinessType.JOIN_STORE.type
                                    }

                                    else -> {
                                        AppLocalConfig.AppH5Url.BusinessType.STORE.type
                                    }
                                }
                            }
                        }

                        LinkUtils.go(
                                activity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                                pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                                        id = itemData.id,
                                        businessType = type
                                )
                        )
                        )
                    }
                } else if (sourceType == BusinessSourceType.CUSTOMER.type) {
                    val itemData = searchAdapter.data[position].itemData
                    if (itemData is CustomerItemData) {
                        // Customer results open with the ALLIANCE business type, not a customer
                        // type.
                        LinkUtils.go(
                                activity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                                pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                                        id = itemData.id,
                                        businessType = AppLocalConfig.AppH5Url.BusinessType.ALLIANCE.type
                                )
                        )
                        )
                    }
                } else if (sourceType == BusinessSourceType.CLUE.type) {
                    val itemData = searchAdapter.data[position].itemData
                    if (itemData is ClueItemData) {
                        LinkUtils.go(
                                activity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                                pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                                        id = itemData.id,
                                        businessType = AppLocalConfig.AppH5Url.BusinessType.Clue.type
                                )
                        )
                        )
                    }
                } else if (sourceType == BusinessSourceType.CUSTOMER_BUNK.type) {
                    val itemData = searchAdapter.data[position].itemData
                    if (itemData is CustomerBunkItemData) {
                        LinkUtils.go(
                                activity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                                pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                                        id = itemData.id,
                                        businessType = AppLocalConfig.AppH5Url.BusinessType.CUSTOMER_BUNK.type
                                )
                        )
                        )
                    }
                } else if (sourceType == BusinessSourceType.REPORT.type) {
                    val itemData = searchAdapter.data[position].itemData
                    if (itemData is RecordData) {
                        // What a tap does depends on pageType. Page types other than the two
                        // listed ignore the tap.
                        when (pageType) {
                            ReportPageType.REPORT_NET_GAUGE.value -> {
                                // The net-gauge page goes straight to the PDF dialog. It needs a
                                // fileUrl, a file name (fileName, falling back to reportName) and
                                // a non-empty gmtCreate, otherwise nothing happens. A null
                                // reportId is passed as 0.
                                val fileUrl = itemData.fileUrl
                                if (fileUrl != null) {
                                    val fileName = itemData.fileName ?: itemData.reportName
                                    val gmtCreate = itemData.gmtCreate
                                    if (!fileName.isNullOrEmpty() && !gmtCreate.isNullOrEmpty()) {
                                        showPdfDialog(fileName, gmtCreate, fileUrl, itemData.reportId ?: 0)
                                    }
                                }
                            }

                            ReportPageType.REPORT_TO_MANAGER.value -> {
                                // reportInstanceStatus is checked first. Only a generated report
                                // goes on to the link or PDF checks. Generating and failed reports
                                // only show a toast, and any other status is ignored.
                                val reportStatus = itemData.reportInstanceStatus
                                when (reportStatus) {
                                    ReportStatusType.TYPE_THE_GENERATING.value -> {
                                        CommonToast.toast("报告生成中，请稍后")
                                    }

                                    ReportStatusType.TYPE_THE_GENERATED.value -> {
                                        // A non-empty h5Url or a 5A评估 report opens the H5 page
                                        // through getReportUrl. Otherwise reportStatus picks a
                                        // toast or the PDF dialog. For example, h5Url null,
                                        // reportStatus TYPE_THE_GENERATED and a fileUrl present
                                        // lead to showPdfDialog, as long as the name and gmtCreate
                                        // are non-empty.
                                        val isProtoColReport =
                                                itemData.reportTypeText?.contains("5A评估") == true
                                        if (!itemData.h5Url.isNullOrEmpty() || isProtoColReport) {
                                            LinkUtils.go(
                                                    activity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                                                    pageUrl = getReportUrl(itemData)
                                            )
                                            )
                                        } else if (itemData.reportStatus == ReportPDFStatusType.TYPE_NO_GENERATE.value) {
                                            CommonToast.toast("请点击生成PDF按钮")
                                        } else if (itemData.reportStatus == ReportPDFStatusType.TYPE_THE_GENERATING.value) {
                                            CommonToast.toast("PDF生成中，请稍后")
                                        } else if (itemData.reportStatus == ReportPDFStatusType.TYPE_FAIL_GENERATE.value) {
                                            CommonToast.toastError("PDF生成失败，请重新生成")
                                        } else if (itemData.reportStatus == ReportPDFStatusType.TYPE_THE_GENERATED.value) {
                                            itemData.fileUrl?.let { url ->
                                                val fileName = itemData.fileName ?: itemData.reportName
                                                val gmtCreate = itemData.gmtCreate
                                                if (!fileName.isNullOrEmpty() && !gmtCreate.isNullOrEmpty()) {
                                                    showPdfDialog(fileName, gmtCreate, url, itemData.reportId ?: 0)
                                                }
                                            }
                                        }
                                    }

                                    ReportStatusType.TYPE_THE_GENERATE_FAIL.value -> {
                                        CommonToast.toastError("报告生成失败")
                                    }

                                    else -> {
                                    }
                                }
                            }

                            else -> {
                            }
                        }
                    }
                } else if (sourceType == BusinessSourceType.SHOP_REQUIREMENTS.type) {
                    // The row is cast to DemandItemData without a type check. Its id is converted
                    // with toLong, and a null id is passed on as null.
                    val itemData = searchAdapter.data[position].itemData as DemandItemData
                    LinkUtils.go(
                            activity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                            pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                                    id = itemData.id?.toLong(),
                                    businessType = AppLocalConfig.AppH5Url.BusinessType.DEMAND.type,
                            )
                    )
                    )
                }
            }

            override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                super.onItemClick(adapter, view, position)
            }
        })
        // Only views with these two ids reach the child-click listener below.
        searchAdapter.addChildClickViewIds(R.id.agreement_tv, R.id.cl_sscd)
        searchAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (sourceType == BusinessSourceType.REPORT.type) {
                // For reports, a tap on either registered child view asks for a PDF. Rows with a
                // null reportId are skipped.
                val itemData = searchAdapter.data[position].itemData
                if (itemData is RecordData) {
                    (itemData.reportId)?.let { id -> producePdf(id) }
                }
            } else if (sourceType == BusinessSourceType.SHOP_REQUIREMENTS.type) {
                // For shop requirements, only cl_sscd reacts. It opens the map page with the row
                // id added to the query, and a null id is written into the query as the text null.
                if (view.id == R.id.cl_sscd) {
                    val itemData = searchAdapter.data[position].itemData as DemandItemData
                    LinkUtils.go(
                            activity, AppLocalConfig.BusinessLinkData.getH5LinkData(
                            pageUrl = "${AppLocalConfig.AppH5Url.baseH5UrlDomainName}shop/demand/recommendShopListInMap?id=${
                                itemData.id?.toLong()
                            }"
                    )
                    )
                }
            }
        }
    }

    /**
     * Shows a loading dialog and posts {"reportId": id}. The response comes back through
     * producePdfLiveData, which onCallCreateData hands to RecordDataCallback or
     * RecordErrorCallback.
     */
    private fun producePdf(reportId: Long) {
        showLoadingDialog("报告生成中，请稍后...")
        val params = JSONObject().apply {
            put("reportId", reportId)
        }
        viewModel.postAppProducePdf(params.toString())
    }

    /**
     * showProtrait is true only when a child menu carries the share-PDF button code. The same flag
     * is passed to the dialog as its last argument. The displayed file name comes from the report
     * name and creation time.
     */
    private fun showPdfDialog(name: String, gmtCreate: String, url: String, reportId: Long) {
        val showProtrait =
                childMenus.any { it.code == AppLocalConfig.BusinessButtonData.sharePDFBtn.code }
        val fileName = ReportDownloadHelper.buildDisplayFileName(name, gmtCreate)
        DialogHelper.getDoubleRowBtDialog(
                requireContext(), "复制链接", ContextCompat.getDrawable(
                requireContext(), com.rendazo.android.saas.base.R.drawable.lib_base_copy_link_icon
        ), "分享报告", ContextCompat.getDrawable(
                requireContext(), com.rendazo.android.saas.base.R.drawable.lib_base_share_icon
        ), object : CompleteInfoDetailListener {
            override fun onClick(position: Int) {
                // Position 0 is the copy-link button and position 1 the share button. Any other
                // position does nothing.
                when (position) {
                    0 -> {
                        ReportDownloadHelper.downloadAndCopyToClipboard(url, fileName)
                    }

                    1 -> {
                        if (showProtrait) {
                            // With the share-PDF permission, the share goes through
                            // SharePictureModel. It receives the view model, the PDF url, the PDF
                            // share scene and the reportId as a string. Without that permission,
                            // the PDF is downloaded and shared directly.
                            SharePictureModel.getFullPathPicBitmapString(
                                    viewModel, url, SharePictureModel.bizSceneSharePdf,
                                    hashMapOf("reportId" to reportId.toString()), true, requireActivity()
                            )
                        } else {
                            ReportDownloadHelper.downloadAndSharePdf(requireContext(), url, fileName)
                        }
                    }
                }
            }
        }, showProtrait
        ).show()
    }

    /**
     * Shows the refresh spinner only while the helper is on page 1 or earlier, so loading later
     * pages does not show the pull spinner. Every request asks for 10 rows per page.
     */
    private fun onFetchList(current: Int) {
        if (mLoadMoreHelper.page <= 1) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
        }
        val params = JSONObject().apply {
            put("current", current)
            put("size", 10)
            put("storeTypeList", JSONArray(storeTypes))
            // Inspection searches use the keys "type" and "shopName". All other searches use
            // "titlePullDownKey" and "name". The first key is always given the value 1.
            put(
                    if (sourceType == BusinessSourceType.INSPECT.type) {
                        "type"
                    } else {
                        "titlePullDownKey"
                    }, 1
            )
            // With no search value this sends an empty string.
            put(
                    if (sourceType == BusinessSourceType.INSPECT.type) {
                        "shopName"
                    } else {
                        "name"
                    }, searchValue?.trim() ?: ""
            )
            // With a null menuPermission or stageType, org.json's put removes the "status" key
            // instead of storing null, so the request has no status at all.
            put("status", menuPermission?.stageType)
        }
        // The whole request object is turned into one JSON string for whichever list call matches
        // sourceType. A source type with no branch here sends no request.
        when (sourceType) {
            BusinessSourceType.Contract.type -> {
                viewModel.getContractList(params.toString())
            }

            BusinessSourceType.INSPECT.type -> {
                viewModel.getMyInspectionList(params.toString())
            }

            BusinessSourceType.FLOW.type -> {
                viewModel.getFlowList(params.toString())
            }

            BusinessSourceType.SHOP.type -> {
                // A stageType of 10 switches shop searches to the deleted-shop list call. The same
                // rule applies to stores below.
                if (menuPermission?.stageType == 10) {
                    viewModel.getDelBunkList(params.toString())
                } else {
                    viewModel.getBunkList(params.toString())
                }
            }

            BusinessSourceType.GATHER.type -> {
                viewModel.getGatherList(params.toString())
            }

            BusinessSourceType.BASAL_DISC.type -> {
                viewModel.getBasicsList(params.toString())
            }

            BusinessSourceType.STORE.type -> {
                if (menuPermission?.stageType == 10) {
                    viewModel.getDeleteShopList(params.toString())
                } else {
                    viewModel.getShopList(params.toString())
                }
            }

            // Competition and join-store searches share one request and differ only by the
            // storeTypeList sent.
            BusinessSourceType.COMPETITION_JOIN_STORE.type, BusinessSourceType.JOIN_STORE.type -> {
                viewModel.getRivalList(params.toString())
            }

            BusinessSourceType.CUSTOMER.type -> {
                viewModel.getCustomerList(params.toString())
            }

            BusinessSourceType.CLUE.type -> {
                viewModel.getClueList(params.toString())
            }

            BusinessSourceType.CUSTOMER_BUNK.type -> {
                viewModel.getCustomerBunkList(params.toString())
            }

            BusinessSourceType.REPORT.type -> {
                // Only report requests carry pageType. It is added after the shared fields, so the
                // other searches never send it.
                params.put("pageType", pageType)
                viewModel.getReportList(params.toString())
            }

            BusinessSourceType.SHOP_REQUIREMENTS.type -> {
                viewModel.getDemandList(params.toString())
            }
        }
    }

    /**
     * The steps run in order: store the new text, close any loading dialog, stop the spinner, and
     * clear the old rows so they vanish before the new first page is requested. viewBinding must
     * already exist.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun doSearchForEditValue(editString: String) {
        searchValue = editString
        dismissLoadingDialog()
        viewBinding.swipeRefreshLayout.isRefreshing = false
        searchAdapter.data.clear()
        searchAdapter.notifyDataSetChanged()
        onRefresh()
    }

    /**
     * Also the pull-to-refresh callback. The helper's paging state is reset before page 1 is
     * fetched, so the following load-more calls start counting from page 1 again.
     */
    override fun onRefresh() {
        mLoadMoreHelper.resetStatus()
        onFetchList(1)
    }

    /**
     * Gives the adapter its page type and child menus before any rows arrive. Each LiveData is
     * observed under this fragment's lifecycle, and every emission is passed to a success handler
     * and a failure handler built with this fragment. All of them are registered whatever the
     * sourceType, but only the request chosen in onFetchList is sent from here.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        Log.v("SearchFragment", " --- onCallCreateData()")
        searchAdapter.setPageType(pageType, childMenus)
        viewModel.contractLiveData.observe(this) {
            onSuccess(ContractDataCallback(this@SearchResultFragment))
            onFailed(ContractErrorCallback(this@SearchResultFragment))
        }
        viewModel.inspectionLiveData.observe(this) {
            onSuccess(TaskDataCallback(this@SearchResultFragment))
            onFailed(TaskErrorCallback(this@SearchResultFragment))
        }
        viewModel.bunkLiveData.observe(this) {
            onSuccess(BunkDataCallback(this@SearchResultFragment))
            onFailed(BunkErrorCallback(this@SearchResultFragment))
        }
        viewModel.flowLiveData.observe(this) {
            onSuccess(CustomerFlowDataCallback(this@SearchResultFragment))
            onFailed(CustomerFlowFailureHandler(this@SearchResultFragment))
        }
        viewModel.delBunkLiveData.observe(this) {
            onSuccess(DelBunkSuccessHandler(this@SearchResultFragment))
            onFailed(DelBunkFailureHandler(this@SearchResultFragment))
        }
        viewModel.gatherLiveData.observe(this) {
            onSuccess(GatherSuccessHandler(this@SearchResultFragment))
            onFailed(GatherFailureHandler(this@SearchResultFragment))
        }
        viewModel.basicsLiveData.observe(this) {
            onSuccess(BasicsSuccessHandler(this@SearchResultFragment))
            onFailed(BasicsFailureHandler(this@SearchResultFragment))
        }
        viewModel.shopLiveData.observe(this) {
            onSuccess(ShopSuccessHandler(this@SearchResultFragment))
            onFailed(ShopFailureHandler(this@SearchResultFragment))
        }
        viewModel.delShopLiveData.observe(this) {
            onSuccess(DelStoreShopSuccess(this@SearchResultFragment))
            onFailed(DelStoreShopFailure(this@SearchResultFragment))
        }
        viewModel.rivalLiveData.observe(this) {
            onSuccess(CompetitionJoinStoreSuccess(this@SearchResultFragment))
            onFailed(CompetitionJoinStoreFailure(this@SearchResultFragment))
        }
        viewModel.customerLiveData.observe(this) {
            onSuccess(CustomerSuccess(this@SearchResultFragment))
            onFailed(CustomerFailure(this@SearchResultFragment))
        }
        viewModel.clueLiveData.observe(this) {
            onSuccess(ClueSuccess(this@SearchResultFragment))
            onFailed(ClueFailure(this@SearchResultFragment))
        }
        viewModel.cusBunkLiveData.observe(this) {
            onSuccess(CustomerBunkSuccess(this@SearchResultFragment))
            onFailed(CustomerBunkFailure(this@SearchResultFragment))
        }
        viewModel.reportListLiveData.observe(this) {
            onSuccess(ReportSuccess(this@SearchResultFragment))
            onFailed(ReportErrorCallback(this@SearchResultFragment))
        }
        viewModel.producePdfLiveData.observe(this) {
            onSuccess(RecordDataCallback(this@SearchResultFragment))
            onFailed(RecordErrorCallback(this@SearchResultFragment))
        }
        viewModel.demandLiveData.observe(this) {
            onSuccess(DemandDataCallback(this@SearchResultFragment))
            onFailed(DemandErrorCallback(this@SearchResultFragment))
        }
        // Runs after every observer is registered, so the first page's response already has a
        // receiver.
        onRefresh()
    }
}
