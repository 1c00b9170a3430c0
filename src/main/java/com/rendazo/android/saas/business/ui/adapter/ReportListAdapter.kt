/*
 * Binds RecordData report rows in a paged list and decides, row by row, whether to show a status
 * label and a PDF action button. The status label depends on the page type set through
 * setPageType. The button depends on the report type text, the permission list from
 * setPermissionListData, the instance status and the PDF status. Supply permissions before the
 * rows bind: setPermissionListData does not refresh the list, whereas setPageType calls
 * notifyDataSetChanged.
 */
package com.rendazo.android.saas.business.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.RecordData
import com.rendazo.android.saas.business.utils.ProjectStatusUtils
import com.rendazo.android.saas.business.utils.ReportPDFStatusType
import com.rendazo.android.saas.business.utils.ReportPageType
import com.rendazo.android.saas.business.utils.ReportStatusType

class ReportListAdapter : BaseQuickAdapter<RecordData, BaseViewHolder>(
    R.layout.business_layout_report_item
), LoadMoreModule {

    /**
     * setPermissionListData replaces this list's contents each time; with an empty list no row
     * passes the permission check, so every PDF button stays hidden.
     */
    private val permissionList = arrayListOf<AppMenuPermissionsDataItem>()
    /**
     * Starts at -1; setPageType never stores a negative value, so -1 is held only until a valid
     * type is set.
     */
    private var pageType: Int? = -1

    /**
     * A null reportTypeText counts as not being a brand comparison.
     */
    private fun isBrandComparison(data: RecordData) =
        (data.reportTypeText?.contains("品牌对比") ?: false)

    /**
     * A negative type is ignored and triggers no refresh; any other value is stored, and every
     * visible row rebinds with it.
     */
    fun setPageType(type: Int) {
        if (type < 0) return
        pageType = type
        notifyDataSetChanged()
    }

    fun setPermissionListData(listData: List<AppMenuPermissionsDataItem>) {
        permissionList.clear()
        permissionList.addAll(listData)
    }

    override fun convert(holder: BaseViewHolder, item: RecordData) {
        holder.setText(R.id.report_name_tv, if (item.reportName.isNullOrEmpty()) "-" else item.reportName)
        holder.setText(R.id.type_name_tv, item.reportTypeTextPre)
        holder.setText(R.id.type_value_tv, if (item.reportTypeText.isNullOrEmpty()) "-" else item.reportTypeText)
        holder.setText(R.id.presonal_name_tv, item.gmtCreateByPre)
        holder.setText(R.id.presonal_value_tv, if (item.gmtCreateBy.isNullOrEmpty()) "-" else item.gmtCreateBy)
        holder.setText(R.id.time_name_tv, item.gmtCreatePre)
        holder.setText(R.id.time_value_tv, if (item.gmtCreate.isNullOrEmpty()) "-" else item.gmtCreate)
        // The status image is set only when reportInstanceStatus is non-null and has an entry in
        // reportStatusMap; otherwise the background resource is left untouched.
        item.reportInstanceStatus?.let {
            ProjectStatusUtils.INSTANCE.reportStatusMap[it]?.let { status ->
                holder.setBackgroundResource(R.id.report_status_img, status)
            }
        }
        // The status label is made visible and filled only when pageType equals REPORT_TO_MANAGER.
        if (pageType != ReportPageType.REPORT_NET_GAUGE.value) {
            if (pageType == ReportPageType.REPORT_TO_MANAGER.value) {
                holder.getView<TextView>(R.id.status_tv).apply {
                    isVisible = true
                    text = item.reportStatusText
                    // The text colour and the leading icon both come from reportPDFStatusMap keyed
                    // by reportStatus; a missing entry skips setTextColor and produces a null
                    // icon.
                    ProjectStatusUtils.INSTANCE.reportPDFStatusMap[item.reportStatus]?.let { status ->
                        status.argbTv?.let { setTextColor(it.toInt()) }
                    }
                    val drawable = ProjectStatusUtils.INSTANCE.reportPDFStatusMap[item.reportStatus]?.drawable?.run {
                        ContextCompat.getDrawable(context, toInt())
                    }
                    // setCompoundDrawables draws nothing without bounds, so the bounds are set to
                    // the drawable's minimum size; a null drawable clears the left icon.
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    setCompoundDrawables(drawable, null, null, null)
                    compoundDrawablePadding = QMUIDisplayHelper.dp2px(context, 5)
                }
            }
        }

        //PDF按钮只用于品牌对比报告
        if (!isBrandComparison(item)) {
            holder.setGone(R.id.agreement_tv, true)
            return
        }
        //没有权限
        if (permissionList.none { it.code == AppLocalConfig.BusinessButtonData.producePDFBtn.code }) {
            //不显示
            holder.setGone(R.id.agreement_tv, true)
            return
        }
        //状态
        if (item.reportInstanceStatus != ReportStatusType.TYPE_THE_GENERATED.value) {
            // A PDF can be offered only for a report instance that has finished generating, and
            // each early return above also hides the button.
            holder.setGone(R.id.agreement_tv, true)
            return
        }
        // The button follows the PDF status: a failed PDF offers "重新生成PDF", a PDF not yet made
        // offers "生成PDF", and a PDF that is being made or is already done hides the button.
        when (item.reportStatus) {
            ReportPDFStatusType.TYPE_FAIL_GENERATE.value -> {
                //失败
                holder.setVisible(R.id.agreement_tv, true)
                holder.setText(R.id.agreement_tv, "重新生成PDF")
            }

            ReportPDFStatusType.TYPE_NO_GENERATE.value -> {
                holder.setText(R.id.agreement_tv, "生成PDF")
                holder.setVisible(R.id.agreement_tv, true)
            }

            ReportPDFStatusType.TYPE_THE_GENERATING.value,
            ReportPDFStatusType.TYPE_THE_GENERATED.value -> {
                //生成中或者已生成
                holder.setGone(R.id.agreement_tv, true)
            }
        }
    }

}
