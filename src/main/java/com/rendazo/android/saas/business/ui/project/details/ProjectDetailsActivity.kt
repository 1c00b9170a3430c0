/*
 * Shows one project's details and lets the user submit an apply (ARRAIGNMENT) or an audit (AUDIT)
 * for the project's shop. The intent extras supply a project id, a title and a linkType.
 * loadProjectDetail sends these to the view model, and the detail observer fills the header,
 * status badge, column grid and audit record list through bindPageData. bindPageData also stores
 * shopId and sets up the title bar's right button, which opens BringDialog or ApproveDialog
 * depending on buttonType. Either dialog leads to a confirmation dialog, then to submitApply or
 * submitAudit, whose observers toast the result and reload the detail.
 */
package com.rendazo.android.saas.business.ui.project.details

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.ui.views.GridSpacingItemDecoration
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ProjectDetailData
import com.rendazo.android.saas.business.databinding.BusinessActivityProjectDetailsBinding
import com.rendazo.android.saas.business.ui.adapter.ApproveListAdapter
import com.rendazo.android.saas.business.ui.adapter.ProjectAdapter
import com.rendazo.android.saas.business.ui.dialog.ApproveDialog
import com.rendazo.android.saas.business.ui.dialog.BringDialog
import com.rendazo.android.saas.business.utils.ProjectButtonStatus
import com.rendazo.android.saas.business.utils.ProjectStatusUtils
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

@RouterAnno(path = "PROJECT_DETAIL_PAGE")
class ProjectDetailsActivity : BaseActivity() {
    /**
     * Assigned only inside getViewBinding; because it is lateinit, any read before that call
     * throws.
     */
    private lateinit var viewBinding: BusinessActivityProjectDetailsBinding
    private val viewModel by viewModels<ProjectDetailsModel>()
    private val columnAdapter by lazy { ProjectAdapter() }
    private val approveListAdapter by lazy { ApproveListAdapter() }
    /**
     * Read from the "id" extra and converted to Int only when the detail request is built.
     */
    private var projectId: String? = null
    /**
     * Stays null when the "ext" extra is absent or is not valid JSON; optInt gives 0 when the JSON
     * has no linkType key.
     */
    private var linkType: Int? = null
    private var pageTitle: String? = null
    /**
     * Copied from each bound detail and null until the first successful load; org.json's put
     * removes a key whose value is null, so until then apply and audit requests carry no "shopId".
     */
    private var shopId: Int? = null

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        projectId = intent?.getStringExtra("id")
        pageTitle = intent?.getStringExtra("params")
        // A JSON parse error is reported to Bugly and leaves linkType null instead of stopping the
        // screen.
        try {
            intent?.getStringExtra("ext")?.let {
                linkType = JSONObject(it).optInt("linkType")
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(e)
        }
        viewBinding.tvTitle.apply {
            setTitle(pageTitle)
            back(this@ProjectDetailsActivity)
        }
        // loadProjectDetail is handed to initLoadingPage as the action it runs.
        initLoadingPage {
            loadProjectDetail()
        }
        viewModel.detailLiveData.observe(this) {
            onSuccess {
                showLoadingPage(false)
                bindPageData(it)
            }
            onFailed { _, code, message, _ ->
                showLoadingPage(false)
                CommonToast.toastError(message)
                // Code -9999 selects the NO_NET failed page; every other failure code gets
                // LOAD_FAILED.
                if (code == -9999) {
                    showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                } else {
                    showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                }
            }
        }
        viewModel.applyLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                // A null body counts as a failure, so the error toast shows whatever msg exists;
                // the detail reloads either way so the button and record list match the server.
                val result = it?.result ?: false
                if (result) {
                    CommonToast.toastSuccess(it?.msg)
                } else {
                    CommonToast.toastError(it?.msg)
                }
                loadProjectDetail()
            }
            onFailed { _, _, message, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(message)
            }
        }
        // Handled the same way as applyLiveData, but for audit submissions.
        viewModel.auditLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                val result = it?.result ?: false
                if (result) {
                    CommonToast.toastSuccess(it?.msg)
                } else {
                    CommonToast.toastError(it?.msg)
                }
                loadProjectDetail()
            }
            onFailed { _, _, message, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(message)
            }
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // 21dp converted to pixels and used as the gap between cells of the 4-column grid.
        val space = QMUIDisplayHelper.dp2px(applicationContext, 21)
        viewBinding.columnRecycleView.layoutManager = GridLayoutManager(this, 4)
        viewBinding.columnRecycleView.addItemDecoration(GridSpacingItemDecoration(4, space))
        viewBinding.columnRecycleView.adapter = columnAdapter
        columnAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        columnAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = columnAdapter.getItem(position)
                // Only items whose iconStatus is true navigate through LinkUtils; taps on other
                // items do nothing.
                if (item?.iconStatus == true) {
                    LinkUtils.go(this@ProjectDetailsActivity, columnAdapter.getItem(position)?.link)
                }
            }
        })
        viewBinding.approveRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.approveRecycleView.adapter = approveListAdapter
        approveListAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)

    }

    /**
     * Reloads on each resume, so returning from a page opened by a column link shows fresh data.
     */
    override fun onResume() {
        super.onResume()
        loadProjectDetail()
    }

    override fun getViewBinding(): BusinessActivityProjectDetailsBinding {
        viewBinding = BusinessActivityProjectDetailsBinding.inflate(layoutInflater)
        return viewBinding
    }

    private fun loadProjectDetail() {
        showLoadingPage(true)
        // Whenever linkType or projectId is null, put drops that key from the request JSON.
        viewModel.getProjectDetail(JSONObject().apply {
            put("linkType", linkType)
            put("projectId", projectId?.toInt())
        }.toString())
    }

    private fun bindPageData(data: ProjectDetailData?) {
        // A null detail leaves every view as it was.
        data?.apply {
            // rightAlign is true unless buttonType is ARRAIGNED or AUDITED. For example,
            // ARRAIGNMENT or any unlisted type gives true, and AUDITED gives false.
            val rightAlign = buttonType == ProjectButtonStatus.ARRAIGNMENT.type || buttonType == ProjectButtonStatus.AUDIT.type ||
                    !(buttonType == ProjectButtonStatus.ARRAIGNED.type || buttonType == ProjectButtonStatus.AUDITED.type)
            // The button is visible only for ARRAIGNMENT, ARRAIGNED, AUDIT and AUDITED. Clicks act
            // only for ARRAIGNMENT and AUDIT, so the ARRAIGNED and AUDITED buttons show text but
            // open nothing.
            val visibility =
                if (buttonType == ProjectButtonStatus.ARRAIGNMENT.type || buttonType == ProjectButtonStatus.ARRAIGNED.type || buttonType == ProjectButtonStatus.AUDIT.type || buttonType == ProjectButtonStatus.AUDITED.type) View.VISIBLE else View.GONE
            viewBinding.tvTitle.showRightRoundButton(visibility, buttonText ?: "", rightAlign, object : OnAntiShakeClickListener {
                override fun onViewClick(v: View) {
                    if (buttonType == ProjectButtonStatus.ARRAIGNMENT.type) {
                        showBringDialog()
                    } else if (buttonType == ProjectButtonStatus.AUDIT.type) {
                        showAuditDialog()
                    }
                }
            })
            viewBinding.imageView.apply {
                ImageLoadUtils.loadImage(context, shopLogo, R.drawable.business_project_placeholder_image, this)
            }
            viewBinding.iconImg.apply {
                ImageLoadUtils.loadImage(context, projectLogo, this)
            }
            viewBinding.tvProjectName.text = projectName
            viewBinding.tvPersonalTitle.text = projectCreateByPre
            viewBinding.tvPersonalValue.text = projectCreateBy

            viewBinding.tvCreateTimeTitle.text = projectCreateTimePre
            viewBinding.tvCreateTimeValue.text = projectCreateTime

            viewBinding.tvNameTitle.text = shopNamePre
            viewBinding.tvNameValue.text = shopName

            viewBinding.tvAddressTitle.text = shopAddressPre
            viewBinding.tvAddressValue.text = shopAddress

            viewBinding.projectStatusTv.text = shopStatusText
            // Text and background colours come from the status map; a shopStatus with no entry
            // falls back to fixed colours. The cast on the next line assumes the layout background
            // is a GradientDrawable.
            val color = ProjectStatusUtils.INSTANCE.projectStatusMap[shopStatus]?.argbTv ?: -0x9f9d9a
            viewBinding.projectStatusTv.setTextColor(color)
            (viewBinding.projectStatusLayout.background as GradientDrawable).setColor(ProjectStatusUtils.INSTANCE.projectStatusMap[shopStatus]?.argbBt ?: -0xb0b0c)

            // A list is replaced only when its field is non-null; a null list keeps the rows from
            // the previous load.
            columnList?.let {
                columnAdapter.data.clear()
                columnAdapter.addData(it)
                columnAdapter.notifyDataSetChanged()
            }
            shopAuditRecordResp?.let {
                approveListAdapter.data.clear()
                // Null audit records are removed before the list is shown.
                approveListAdapter.addData(it.filterNotNull())
                approveListAdapter.notifyDataSetChanged()
            }
            // The qualifier is needed because inside apply the bare name shopId means the data's
            // field, so this line copies it into the activity.
            this@ProjectDetailsActivity.shopId = shopId
        }
    }

    private fun submitApply(remark: String) {
        showLoadingDialog("数据提交中...")
        // Sends the remark with the stored shopId; the result arrives through applyLiveData.
        viewModel.postApply(JSONObject().apply {
            put("remark", remark)
            put("shopId", shopId)
        }.toString())
    }

    /**
     * auditStatus arrives from showConfirmDialog as 2 for onPass or 3 for onTurnDown.
     */
    private fun submitAudit(remark: String, auditStatus: Int?) {
        showLoadingDialog("数据提交中...")
        viewModel.postAudit(JSONObject().apply {
            put("auditStatus", auditStatus)
            put("remark", remark)
            put("shopId", shopId)
        }.toString())
    }

    private fun showAuditDialog() {
        // Uses a shared dialog instance whose listener is replaced each time it opens; both
        // choices go through the confirmation step with the same AUDIT type.
        ApproveDialog.instance.setApproveDialogInter(object : ApproveDialog.ApproveDialogInter {
            override fun onPass(remark: String) {
                showConfirmDialog(ProjectButtonStatus.AUDIT.type, remark, 2)
            }

            override fun onTurnDown(remark: String) {
                showConfirmDialog(ProjectButtonStatus.AUDIT.type, remark, 3)
            }

        }).show(supportFragmentManager, "")
    }

    private fun showBringDialog() {
        // Apply has no status choice, so showConfirmDialog uses its default auditStatus.
        BringDialog.instance.setBringDialogInter(object : BringDialog.BringDialogInter {
            override fun doApply(remark: String) {
                showConfirmDialog(ProjectButtonStatus.ARRAIGNMENT.type, remark)
            }

        }).show(supportFragmentManager, "")
    }

    /**
     * auditStatus defaults to 0 and is read only on the AUDIT path; an apply request never
     * includes it.
     */
    private fun showConfirmDialog(type: Int?, remark: String, auditStatus: Int? = 0) {
        val contentView = LayoutInflater.from(this).inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_base_hint, null)
        // The non-null assertion throws if the hint layout has no tv_title view.
        val contentTitle = contentView.findViewById<TextView>(R.id.tv_title)!!
        contentTitle.text = "是否确认提交？"
        val dialog: Dialog? = DialogHelper.getDoubleBtDialog(this, contentView, "取消", "确定", object : DialogHelper.DoubleClickListener {
            override fun onLeftClicked(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onRightClicked(dialog: Dialog) {
                dialog.dismiss()
                // type selects the request: ARRAIGNMENT calls submitApply, AUDIT calls
                // submitAudit, and any other value only closes the dialog.
                if (type == ProjectButtonStatus.ARRAIGNMENT.type) {
                    submitApply(remark)
                } else if (type == ProjectButtonStatus.AUDIT.type) {
                    submitAudit(remark, auditStatus)
                }
            }
        })?.apply {
            // Taps outside the dialog do not close it, so the user must pick Cancel or Confirm.
            setCanceledOnTouchOutside(false)
        }
        // getDoubleBtDialog can return null; in that case nothing is shown and nothing is
        // submitted.
        dialog?.show()
    }
}
