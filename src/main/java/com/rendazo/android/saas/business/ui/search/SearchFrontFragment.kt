/*
 * Shows the saved search words as wrapping chips before a search runs. The history is loaded
 * through the activity-scoped SearchViewModel under the searchKey argument and arrives as a JSON
 * string in searchHistoryLiveData, which fills the adapter. Every removal is written back through
 * doUpdateSearchData. updateHistoryViews derives all visibility from the adapter data and the
 * showDelBtn flag, so it is called after every change to either.
 */
package com.rendazo.android.saas.business.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.GsonUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.databinding.BusinessFragmentSearchFrontLayoutBinding
import com.rendazo.android.saas.business.ui.adapter.SearchHistoryAdapter

/**
 * The search history shown before a search: at most 10 words stored in MMKV under searchKey, the
 * newest first. Tapping a word hands it to the activity, which searches it. The trash icon turns on
 * delete mode, where each word can be removed, or all of them at once.
 */
class SearchFrontFragment : BaseFragment(), OnAntiShakeClickListener {

    private lateinit var viewBinding: BusinessFragmentSearchFrontLayoutBinding
    private val viewModel by activityViewModels<SearchViewModel>()
    private val historyAdapter by lazy { SearchHistoryAdapter() }
    /**
     * This is read from the arguments in onCallCreateData, and while it is null history is neither
     * loaded nor saved.
     */
    private var searchKey: String? = null
    /**
     * This is null when the host activity does not implement onSearchFrontListener, and tapping a
     * word then does nothing.
     */
    private var listener: onSearchFrontListener? = null
    /**
     * Delete mode flag: true shows each word's remove icon and the clear-all bar instead of the
     * trash icon.
     */
    private var showDelBtn = false

    interface onSearchFrontListener {
        fun setSearchValues(values: String)
    }

    companion object {
        /**
         * A null searchKey is still stored, and getString later returns null for it.
         */
        fun getInstance(searchKey: String?): SearchFrontFragment {
            val fragment = SearchFrontFragment()
            fragment.arguments = Bundle().apply { putString("searchKey", searchKey) }
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? onSearchFrontListener
    }

    override fun onCallCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = BusinessFragmentSearchFrontLayoutBinding.inflate(inflater)
        // ROW with WRAP lays the words out left to right and starts a new line when a row is full.
        viewBinding.searchHistoryRv.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        viewBinding.searchHistoryRv.adapter = historyAdapter
        viewBinding.clearImg.setOnClickListener(this)
        viewBinding.clearAllTv.setOnClickListener(this)
        viewBinding.doneTv.setOnClickListener(this)
        // In delete mode a tap on a word is ignored, so only its remove icon acts.
        historyAdapter.setOnItemClickListener { _, _, position ->
            if (!showDelBtn) {
                listener?.setSearchValues(historyAdapter.data[position])
            }
        }
        historyAdapter.addChildClickViewIds(R.id.remove_img)
        historyAdapter.setOnItemChildClickListener { _, _, position ->
            historyAdapter.removeAt(position)
            // The shortened list is saved at once, so the stored history matches what is shown.
            searchKey?.let { viewModel.doUpdateSearchData(it, historyAdapter.data) }
            updateHistoryViews()
        }
        return viewBinding.root
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        searchKey = arguments?.getString("searchKey")
        viewModel.searchHistoryLiveData.observe(this) {
            // An empty or null string yields a null list without parsing; otherwise the JSON is
            // read as a list of strings.
            val list: List<String>? = if (it.isNullOrEmpty()) null
            else GsonUtils.fromJson(it, SaveSearchDataTypeToken().type)
            historyAdapter.addAllData(list)
            updateHistoryViews()
        }
        // Without a key nothing is loaded, and the views are set directly to their empty state.
        searchKey?.let { viewModel.getAllSearchData(it) } ?: updateHistoryViews()
    }

    /**
     * With no history only the empty text shows; otherwise the list and either the trash icon or,
     * in delete mode, the 全部删除 | 完成 bar.
     */
    private fun updateHistoryViews() {
        val isEmpty = historyAdapter.data.isEmpty()
        // Empty history leaves delete mode, so the next words shown bring back the trash icon
        // rather than the bar.
        if (isEmpty) {
            showDelBtn = false
        }
        viewBinding.noDataTv.visibility = if (isEmpty) View.VISIBLE else View.GONE
        viewBinding.searchHistoryRv.visibility = if (isEmpty) View.GONE else View.VISIBLE
        viewBinding.editLayout.visibility = if (isEmpty) View.GONE else View.VISIBLE
        viewBinding.clearImg.visibility = if (showDelBtn) View.GONE else View.VISIBLE
        viewBinding.delLayout.visibility = if (showDelBtn) View.VISIBLE else View.GONE
        historyAdapter.upDateShowDelBtStatus(showDelBtn)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.clear_img -> {
                showDelBtn = true
                updateHistoryViews()
            }

            R.id.done_tv -> {
                showDelBtn = false
                updateHistoryViews()
            }

            // The adapter is cleared in place, and then an empty list is saved under the key.
            R.id.clear_all_tv -> {
                historyAdapter.data.clear()
                historyAdapter.notifyDataSetChanged()
                searchKey?.let { viewModel.doUpdateSearchData(it, listOf()) }
                updateHistoryViews()
            }
        }
    }
}
