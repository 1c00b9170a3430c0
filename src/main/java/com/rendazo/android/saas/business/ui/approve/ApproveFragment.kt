/*
 * Shows a paged, pull-to-refresh list of approval items of one type, and opens an H5 page when an
 * item is tapped. newInstance stores the type in the arguments, and onCallCreateData reads it
 * back. onFetchList builds a JSON request body and hands it to the view model. The fragment
 * observes the view model's LiveData and passes each result, success or failure, to the load-more
 * helper. The list reloads from page 1 each time the fragment resumes, through onRefresh, and the
 * helper asks for later pages through onFetchList.
 */
package com.rendazo.android.saas.business.ui.approve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rendazo.android.saas.base.utils.anti.setAntiItemClickListener
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.business.data.ApproveItemList
import com.rendazo.android.saas.business.databinding.BusinessFragmentApproveBinding
import com.rendazo.android.saas.business.ui.adapter.ApproveAdapter
import com.xiaojinzi.component.anno.FragmentAnno
import org.json.JSONObject

@FragmentAnno("ApproveFragment")
class ApproveFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Converted with toInt when a request is built, so a non-numeric value throws
     * NumberFormatException there.
     */
    private var mType: String? = null

    private lateinit var viewBinding: BusinessFragmentApproveBinding

    private val approveAdapter by lazy { ApproveAdapter() }

    private val lodeMoreHelper by lazy { LoadMoreHelper(approveAdapter) }

    private val viewModel by viewModels<ApproveFragmentModel>()

    override fun onCallCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = BusinessFragmentApproveBinding.inflate(inflater)
        onCreateInitView()
        return viewBinding.root
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        mType = arguments?.getString("mType")
        viewModel.approveFragmentLiveData.observe(this) {
            onSuccess { list ->
                viewBinding.swipeRefreshLayout.isRefreshing = false
                // A null list is replaced by an empty one before the helper sees it.
                lodeMoreHelper.loadMore((list ?: arrayListOf()) as List<ApproveItemList>)
            }
            onFailed { code, msg, toast, e ->
                CommonToast.toastError(toast)
                viewBinding.swipeRefreshLayout.isRefreshing = false
                // On failure an empty list is passed on, so the helper is given a result for the
                // requested page even when the call fails.
                lodeMoreHelper.loadMore(arrayListOf())
            }
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // The list is fetched again each time the fragment resumes, for example after returning
        // from the H5 detail page.
        onRefresh()
    }

    /**
     * 创建页面
     */
    private fun onCreateInitView() {
        viewBinding.swipeRefreshLayout.setColorSchemeColors(DrawableHelper.getColor(activity, R.color.lib_base_colorPrimary))

        // The helper supplies the page index, which onFetchList sends as "current".
        lodeMoreHelper.setLoadMoreListener {
            onFetchList(it)
        }
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = approveAdapter
        approveAdapter.setEmptyView(R.layout.lib_base_view_no_content)
        // i becomes 1 when the item's isMyApply is positive and stays 0 otherwise; isMyApply 2
        // gives 1. It is passed with a fixed 1 to getApproveH5url.
        approveAdapter.setAntiItemClickListener { adapter, view, position ->
            var i = 0
            if (approveAdapter.data[position].isMyApply > 0) {
                i = 1
            }
            LinkUtils.go(activity, AppLocalConfig.BusinessLinkData.getH5LinkData(pageUrl = AppLocalConfig.AppH5Url.getApproveH5url(approveAdapter.data[position].businessType, approveAdapter.data[position].businessId, 1, i, approveAdapter.data[position].approvalId)))
        }
    }

    /**
     * 请求接口
     */
    private fun onFetchList(index: Int) {
        // The refresh spinner is shown only for the first page, so loading later pages does not
        // show the pull-to-refresh indicator.
        if (lodeMoreHelper.page <= 1) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
        }
        val jsonObject = JSONObject()
        // A null type is sent as an empty string. mType "3" on page 1 gives
        // {"type":3,"current":1,"size":10}, with the page size fixed at 10.
        jsonObject.put("type", mType?.toInt() ?: "")
        jsonObject.put("current", index)
        jsonObject.put("size", 10)
        viewModel.getAppAuditListResp(jsonObject.toString())
    }

    /**
     * Called by the swipe gesture and by onFragmentResume; the helper's status is reset before
     * page 1 is requested.
     */
    override fun onRefresh() {
        lodeMoreHelper.resetStatus()
        onFetchList(1)
    }

    companion object {
        /**
         * The type is stored under "mType", the key that onCallCreateData reads.
         */
        fun newInstance(type: String): ApproveFragment {
            val bundle = Bundle()
            bundle.putString("mType", type)
            val fragment = ApproveFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
