/*
 * Shows one paged message list whose kind comes from the MessageFragmentData in its arguments.
 * Requests go through MessageViewModel with the page number, a fixed page size, and the sort and
 * filter parameters supplied by the hosting MyMessageActivity. Replies come back through LiveData
 * and go to LoadMoreHelper, which keeps the paging state. Tapping an unread message asks the
 * server to mark it read, and the row changes only when the reply confirms it. First display,
 * pull-to-refresh and doRefreshData all restart at page 1.
 */
package com.rendazo.android.saas.me.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.anti.setAntiItemClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.me.data.MessageData
import com.rendazo.android.saas.me.data.MessageFragmentData
import com.rendazo.android.saas.me.data.ReadMessageData
import com.rendazo.android.saas.me.data.Record
import com.rendazo.android.saas.me.databinding.MeFragmentMessageLayoutBinding
import com.rendazo.android.saas.me.ui.adapter.MessageItemAdapter
import org.json.JSONObject

/**
 * 描述:<p>消息列表页 (one tab of MyMessageActivity: all or unread messages)
 */
class MessageFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var viewBinding: MeFragmentMessageLayoutBinding

    private var mFragmentData: MessageFragmentData? = null

    /**
     * Scoped to this fragment by viewModels(), so each tab has its own instance and its own
     * LiveData.
     */
    private val viewModel by viewModels<MessageViewModel>()

    private val messageAdapter by lazy { MessageItemAdapter() }

    /**
     * Built lazily around messageAdapter. requestMessageList reads its page to tell a first-page
     * load from a later one.
     */
    private val loadMoreHelper by lazy { LoadMoreHelper(messageAdapter) }

    override fun onCallCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = MeFragmentMessageLayoutBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // Null when no arguments were set. The type key is then left out of the request, because
        // JSONObject.put with a null value removes the key.
        mFragmentData = arguments?.getParcelable(KEY_FRAGMENT_DATA)
        viewBinding.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(activity, com.rendazo.android.saas.base.R.color.lib_base_colorPrimary)
        )
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this)
        viewBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recycleView.adapter = messageAdapter
        messageAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        // The helper calls this with the page number to load next.
        loadMoreHelper.setLoadMoreListener {
            requestMessageList(it)
        }
        // A tap marks the message read and opens the page its link names.
        messageAdapter.setAntiItemClickListener { _, _, position ->
            val record = messageAdapter.data[position]
            // Only rows whose isRead is not 1 send a read request. The link opens either way,
            // without waiting for the answer.
            if (record.isRead != 1) {
                viewModel.doReadMessage(JSONObject().put("messageId", record.id).toString())
            }
            LinkUtils.go(activity, record.link)
        }

        viewModel.messageLiveData.observe(this) {
            onSuccess { data -> onBindMessageData(data) }
            // A failure stops the spinner and tells the helper the load failed, so its load-more
            // state records the failure.
            onFailed { _, _, msg, _ ->
                viewBinding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(msg)
                loadMoreHelper.isLoadMoreFail()
            }
        }
        viewModel.readMessageLiveData.observe(this) {
            onSuccess { data -> onBindReadMessage(data) }
            onFailed { _, _, msg, _ -> CommonToast.toastError(msg) }
        }
        // The first request is sent only after both observers are registered.
        onRefresh()
    }

    override fun onRefresh() {
        // Resets the helper's paging state, then asks for page 1.
        loadMoreHelper.resetStatus()
        requestMessageList(1)
    }

    /**
     * Loads the list again from page 1 if the view exists (after a new filter, sort or read-all).
     */
    fun doRefreshData() {
        // The activity calls this on every page. A tab whose view does not exist yet skips the
        // request and loads on its own in onCallCreateData.
        if (this::viewBinding.isInitialized) {
            onRefresh()
        }
    }

    private fun requestMessageList(page: Int) {
        // The spinner is shown only for a first-page load. E.g. a load-more for page 3 leaves it
        // off.
        if (loadMoreHelper.page <= 1) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
        }
        val requestParams = JSONObject()
        requestParams.put("type", mFragmentData?.type)
        requestParams.put("current", page)
        requestParams.put("size", 10)
        (activity as? MyMessageActivity)?.putScreenParams(requestParams)
        viewModel.getMessageList(requestParams.toString())
    }

    private fun onBindMessageData(data: MessageData?) {
        viewBinding.swipeRefreshLayout.isRefreshing = false
        // A null reply or null records is passed on as an empty list rather than skipped.
        loadMoreHelper.loadMore(data?.data?.records ?: arrayListOf())
        // Sort choices are offered to the host, which keeps only the first list it receives.
        data?.sortTypeList?.let { (activity as? MyMessageActivity)?.bindSortData(it) }
    }

    private fun onBindReadMessage(data: ReadMessageData?) {
        // Nothing changes unless the server confirms with flag true. E.g. flag null or false
        // leaves the row unread.
        if (data?.flag != true) return
        // Every row whose id equals messageId is marked and redrawn on its own.
        messageAdapter.data.forEachIndexed { index, record: Record ->
            if (record.id == data.messageId) {
                record.isRead = 1
                messageAdapter.notifyItemChanged(index)
            }
        }
    }

    companion object {
        private const val KEY_FRAGMENT_DATA = "messageFragmentData"

        /**
         * The data goes into the arguments, so onCallCreateData can read it back, also after
         * recreation.
         */
        fun newInstance(data: MessageFragmentData): MessageFragment {
            val fragment = MessageFragment()
            fragment.arguments = Bundle().apply { putParcelable(KEY_FRAGMENT_DATA, data) }
            return fragment
        }
    }
}
