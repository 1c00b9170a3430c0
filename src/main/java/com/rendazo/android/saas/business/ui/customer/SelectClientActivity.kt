/*
 * Shows a searchable, paged list of clients, lets the user tick one, and returns it to the caller
 * as the activity result. Each edit of the search box queues a delayed message, and the handler
 * refreshes only if the text is still the same when the message arrives. A refresh resets the
 * paging helper and requests page 1. Results come back through the view model's LiveData and go
 * into LoadMoreHelper, which calls loadClientPage for later pages. A tap stores the chosen row,
 * and the confirm button puts it in the result Intent.
 */
package com.rendazo.android.saas.business.ui.customer

import android.annotation.SuppressLint
import android.content.Intent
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.business.data.ClientPageItemData
import com.rendazo.android.saas.business.databinding.BusinessActivityClientLayoutBinding
import com.rendazo.android.saas.business.ui.adapter.ClientListAdapter
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

/**
 * Route name under which the router opens this screen.
 */
@RouterAnno(path = "SELECT_CLIENT_PAGE")
class SelectClientActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        /**
         * Intent extra key under which onConfirmClick returns the chosen client.
         */
        val RESULT_DATA = "resultData"
    }

    /**
     * lateinit, assigned only inside getViewBinding; any access before that throws.
     */
    private lateinit var viewBinding: BusinessActivityClientLayoutBinding

    /**
     * viewModel
     */
    private val viewModel by viewModels<CustomerViewModel>()

    private val adapter by lazy { ClientListAdapter() }
    private val loadMoreHelper by lazy { LoadMoreHelper(adapter) }

    // 选择的客户
    private var selectedItem: ClientPageItemData? = null

    private val searchMsgWhat = 1
    /**
     * Earlier queued messages are never removed, so each keystroke's message arrives a second
     * later. For example, typing "a" then "ab" 0.3 s apart: at 1.0 s the "a" message is ignored
     * because it differs from "ab", and at 1.3 s the "ab" message triggers the refresh.
     */
    private val searchHandler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == searchMsgWhat) {
                val content = msg.obj.toString().trim()
                val curContent = viewBinding.etInput.text.trim().toString()
                if (content == curContent) {
                    onRefresh()
                }
            }
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        initTitleBar()
        initRecyclerView()

        viewBinding.tvChooseBt.setOnClickListener { v: View? ->
            this@SelectClientActivity.onConfirmClick(
                v
            )
        }
        viewBinding.clearImg.setOnClickListener { v: View? ->
            this@SelectClientActivity.onClearClick(
                v
            )
        }
        // Delayed by 500 ms before focusing and raising the keyboard.
        viewBinding.etInput.postDelayed({
            this@SelectClientActivity.showInputKeyboard()
        }, 500)
        viewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewBinding.clearImg.visibility =
                    if (s.toString().isEmpty()) View.GONE else View.VISIBLE

                // 停留在编辑框超1秒搜索
                val msg = Message.obtain()
                msg.what = searchMsgWhat
                msg.obj = s.toString()
                // The text is captured now so handleMessage can tell whether the user kept typing.
                searchHandler.sendMessageDelayed(msg, 1000)
            }
        })

    }

    @SuppressLint("SetTextI18n")
    override fun onRefresh() {
        // Paging state is cleared before page 1 is requested, so the new results replace the old
        // list rather than being appended.
        loadMoreHelper.resetStatus()
        loadClientPage(1)
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectedValue() {
        viewBinding.tvChooseValue.text = selectedItem?.displayText
    }

    override fun getViewBinding(): ViewBinding {
        return BusinessActivityClientLayoutBinding.inflate(layoutInflater).apply {
            viewBinding = this
        }
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // Both branches stop the spinner and hand the helper a list. A failure passes an empty
        // list, so the helper still receives a result for the page it asked for.
        viewModel.clientLiveData.observe(this) {
            onSuccess {
                viewBinding.swipeRefreshLayout.isRefreshing = false
                // A null page body is treated as no records.
                loadMoreHelper.loadMore(it?.records ?: mutableListOf())
            }
            onFailed { _, _, msg, _ ->
                viewBinding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(msg)
                loadMoreHelper.loadMore(mutableListOf())
            }

        }
        // Initial load, run after the observer is attached so the first response is not missed.
        onRefresh()
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        viewBinding.tlTitle.setTitle("选择客户")
        viewBinding.tlTitle.back(this)
    }

    /**
     * 选择按钮点击
     */
    private fun onConfirmClick(view: View?) {
        val retIntent = Intent()
        val result = selectedItem
        retIntent.putExtra(RESULT_DATA, result)
        setResult(RESULT_OK, retIntent)
        // Leaves via the back path after setting RESULT_OK, so the caller receives retIntent.
        onBackPressed()
    }

    /**
     * 点击清空输入框
     */
    private fun onClearClick(view: View?) {
        viewBinding.etInput.text.clear()
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SelectClientActivity)
            adapter = this@SelectClientActivity.adapter
        }
        viewBinding.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this,
                R.color.lib_base_colorPrimary
            )
        )
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this@SelectClientActivity)
        // The helper supplies the next page number when the user scrolls to the end.
        loadMoreHelper.setLoadMoreListener { page: Int ->
            loadClientPage(
                page
            )
        }
        adapter.setEmptyView(R.layout.lib_base_view_no_content)
        adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Single choice: every row is cleared before the tapped one is marked, and the
                // whole list is redrawn to update the checks.
                for (item in this@SelectClientActivity.adapter.data) {
                    item.isCheckedOption = false
                }
                this@SelectClientActivity.adapter.data[position].isCheckedOption = true
                this@SelectClientActivity.adapter.notifyDataSetChanged()
                // The same object as the list row is kept, so its isCheckedOption stays true.
                selectedItem = this@SelectClientActivity.adapter.data[position]
                showSelectedValue()
            }
        })
    }

    /**
     * 显示软键盘
     */
    private fun showInputKeyboard() {
        viewBinding.etInput.isFocusable = true
        viewBinding.etInput.isFocusableInTouchMode = true
        viewBinding.etInput.requestFocus()
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(viewBinding.etInput, 0)
    }

    private fun loadClientPage(page: Int) {
        // The pull-to-refresh spinner is shown only while loading the first page, judged by the
        // helper's page counter and not by the argument.
        if (loadMoreHelper.page <= 1) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
        }
        val param = JSONObject()
        param.put("current", page)
        // Ten rows per page. The name filter is the trimmed input, so blank input sends an empty
        // name.
        param.put("size", 10)
        param.put("name", viewBinding.etInput.text.trim().toString())
        viewModel.geuClientList(param.toString())
    }


    override fun onDestroy() {
        // Drops pending search messages so none can refresh after the views are gone.
        searchHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Runs before normal dispatch, so touches outside the input hide the keyboard and still
        // reach their targets.
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this, ev, viewBinding.etInput)
        return super.dispatchTouchEvent(ev)
    }
}
