/*
 * Shows a paged, pull-to-refresh list of invitation records and lets the user act on each row.
 * Each resume calls onRefresh, which resets LoadMoreHelper and requests page 1. The view model
 * posts results to inviteLiveData, which stops the spinner and hands the records to the helper,
 * and the helper's load-more callback asks for later pages through loadPage. A row's action button
 * branches on its btnCtrl value to confirm the invitation, pick a time or open a text and image
 * page. Both confirm results return through their own LiveData and replace the matching row in
 * place.
 */
package com.rendazo.android.saas.workbench.ui.invite

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.LoadMoreHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.picker.DataTimePickerUtils
import com.rendazo.android.saas.common.data.BusinessType
import com.rendazo.android.saas.workbench.R
import com.rendazo.android.saas.workbench.data.InvitationsStatus
import com.rendazo.android.saas.workbench.data.InviteItemData
import com.rendazo.android.saas.workbench.databinding.WorkActivityInviteListLayoutBinding
import com.rendazo.android.saas.workbench.ui.adapter.InviteListAdapter
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar

@RouterAnno(path = "INVITE_MANAGER_PAGE")
class InviteListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    OnAntiShakeClickListener {
    private val viewModel by viewModels<InviteViewModel>()
    private val listAdapter by lazy { InviteListAdapter() }
    /**
     * The helper wraps the same adapter instance that setupRecyclerView attaches, so paging and
     * row updates work on one shared list.
     */
    private val loadMoreHelper by lazy { LoadMoreHelper(listAdapter) }
    /**
     * Time of the last refresh triggered by onResume, used as a throttle; 0 means no resume has
     * happened yet.
     */
    private var lastResumeTime = 0L

    override fun getViewBinding(): ViewBinding {
        // Fills the lateinit viewBinding as a side effect; onCallCreateView and onCallCreateData
        // read it, so this must run before them or the access throws.
        return WorkActivityInviteListLayoutBinding.inflate(layoutInflater).apply {
            viewBinding = this
        }
    }

    private lateinit var viewBinding: WorkActivityInviteListLayoutBinding

    override fun onCallCreateView(bundle: Bundle?) {
        val titleView = viewBinding.titleView
        // The title comes from the "title" intent extra and is null when the extra is absent.
        titleView.setTitle(intent?.getStringExtra("title"))
        titleView.back(this)
        setupRecyclerView()
    }

    override fun onCallCreateData(bundle: Bundle?) {
        viewModel.inviteLiveData.observe(this) {
            onSuccess { data ->
                viewBinding.swipeRefreshLayout.isRefreshing = false
                // A null response or null records becomes an empty list, so the helper still gets
                // a page for this request.
                val list = data?.records ?: arrayListOf()
                loadMoreHelper.loadMore(list)
            }
            onFailed { _, _, msg, _ ->
                viewBinding.swipeRefreshLayout.isRefreshing = false
                CommonToast.toastError(msg)
                // A failed request also passes an empty page to the helper, so its paging state
                // gets a result for every request.
                loadMoreHelper.loadMore(arrayListOf())
            }
        }
        // Both confirm flows close the loading dialog opened in confirmInvitation or confirmTime,
        // then swap in the returned row.
        viewModel.confirmLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                updateItem(it)
            }
            onFailed { _, _, message, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(message)
            }
        }
        viewModel.confirmTimeLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                updateItem(it)
            }
            onFailed { _, _, message, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(message)
            }
        }
    }

    override fun onRefresh() {
        // Resetting first makes the helper's page counter start again, so loadPage(1) is treated
        // as a fresh first page.
        loadMoreHelper.resetStatus()
        loadPage(1)
    }

    override fun onViewClick(v: View) {
    }

    override fun onResume() {
        super.onResume()
        // Debounces resumes 500 ms apart: a resume at 1000 refreshes and stores 1000, one at 1300
        // is skipped, and one at 1600 refreshes. The first resume always refreshes because
        // lastResumeTime starts at 0.
        if (System.currentTimeMillis() - lastResumeTime > 500) {
            lastResumeTime = System.currentTimeMillis()
            onRefresh()
        }
    }

    private fun confirmInvitation(id: Int) {
        showLoadingDialog("")
        val jsonObject = JSONObject()
        // The request body is {"appointId": id}, serialized to a string for the view model.
        jsonObject.put("appointId", id)
        viewModel.doBrandConfirm(jsonObject.toString())
    }

    private fun confirmTime(id: Int, time: String) {
        showLoadingDialog("")
        val jsonObject = JSONObject()
        jsonObject.put("appointId", id)
        // appointTime is the "yyyy-MM-dd HH:mm:ss" string built in showTimePicker.
        jsonObject.put("appointTime", time)
        viewModel.doConfirmTime(jsonObject.toString())
    }

    private fun updateItem(data: InviteItemData?) {
        if (data != null) {
            // Every row whose id matches is replaced and redrawn individually. A null response
            // leaves the list untouched.
            listAdapter.data.forEachIndexed { index, itemData ->
                if (itemData.id == data.id) {
                    listAdapter.data[index] = data
                    listAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    private fun loadPage(page: Int) {
        // The pull spinner is shown only while the helper is on the first page; later pages load
        // without it.
        if (loadMoreHelper.page <= 1) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
        }
        val jsonObject = JSONObject()
        jsonObject.put("current", page)
        // Page size is fixed at 10 records per request.
        jsonObject.put("size", 10)
        viewModel.getInviteBunkList(jsonObject.toString())
    }

    private fun setupRecyclerView() {
        viewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.recycleView.addItemDecoration(InviteItemDecoration())
        viewBinding.recycleView.adapter = listAdapter
        viewBinding.swipeRefreshLayout.setColorSchemeColors(
            DrawableHelper.getColor(
                this,
                com.rendazo.android.saas.base.R.color.lib_base_colorPrimary
            )
        )
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this)
        loadMoreHelper.setLoadMoreListener { page ->
            loadPage(page)
        }
        listAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        listAdapter.setOnItemClickListener(InviteItemClickListener())
        // Only views registered here reach the child click listener below.
        listAdapter.addChildClickViewIds(R.id.need_tv, R.id.phone_tv)
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.need_tv -> {
                    val typeControl: Int = listAdapter.data[position].btnCtrl
                    // A btnCtrl value that matches none of the three statuses makes the tap do
                    // nothing.
                    when {
                        (typeControl == InvitationsStatus.INVITATION_CONFIRM.status) -> {
                            confirmInvitation(listAdapter.data[position].id)
                        }
                        (typeControl == InvitationsStatus.TIME_CONFIRM.status) -> {
                            showTimePicker(listAdapter.data[position].id)
                        }
                        (typeControl == InvitationsStatus.INVITATION_RECORD.status) -> {
                            // Configuration handed to the text and image page as the "ext" string:
                            // text of 1 to 200 characters and at most 9 files.
                            val jsonObject = JSONObject()
                            jsonObject.put("type", BusinessType.TYPE_INVITE_RECORD.value)
                            jsonObject.put("textMinLength", 1)
                            jsonObject.put("textMaxLength", 200)
                            jsonObject.put("fileMaxCount", 9)
                            jsonObject.put("needPic", 2)
                            jsonObject.put("buttonText", "提交")
                            jsonObject.put("hintText", "请输入跟进内容")
                            Router.with(this).host(ModuleConfig.Common.Host.value)
                                .path(ModuleConfig.Common.ApproveTextImagePage.value)
                                .putString("id", listAdapter.data[position].id.toString())
                                .putString("params", "提交带看")
                                .putString("ext", jsonObject.toString())
                                .forward()
                        }
                    }
                }
                R.id.phone_tv -> {
                    // When the phone is null, the dialog shows the fallback text and the listener
                    // receives null.
                    val receivePhone: String? = listAdapter.data[position].receivePhone
                    DialogHelper.getTwoBtColumnDialog(
                        this,
                        receivePhone ?: "暂无联系方式！",
                        PhoneDialogListener(receivePhone)
                    ).show()
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun showTimePicker(id: Int) {
        // Calendar months are zero-based, and set() below uses the same convention, so no offset
        // is needed.
        var year: Int = Calendar.getInstance().get(Calendar.YEAR)
        var month: Int = Calendar.getInstance().get(Calendar.MONTH)//注意月份下标从0开始
        var day: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) //获取日
        var hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) //小时
        var minute: Int = Calendar.getInstance().get(Calendar.MINUTE) //分钟

        val selectedDate = Calendar.getInstance()
        // set() leaves the current seconds and milliseconds in place; only year through minute are
        // overwritten.
        selectedDate.set(year, month, day, hour, minute)
        val startDate = Calendar.getInstance()
        // The picker range runs from 100 years before now to 100 years after, with now as the
        // initial selection.
        startDate.set(year - 100, month, day, hour, minute)
        val endDate = Calendar.getInstance()
        endDate.set(year + 100, month, day, hour, minute)
        val pvTime = DataTimePickerUtils.getDataTimePicker(
            this,
            selectedDate,
            startDate,
            endDate
        ) { date, _ ->
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // The pattern uses a 24-hour clock and months numbered 01 to 12, so Calendar's
            // zero-based month never reaches the request.
            val formattedDate = formatter.format(date)
            confirmTime(id, formattedDate)
        }
        // The picker helper may return null, in which case nothing is shown and no request is
        // sent.
        pvTime?.show()
    }

}
