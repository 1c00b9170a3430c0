/*
 * Binds one report search result into a row of a multi-type list: the list picks this provider by
 * its item view type and inflates its layout. The page type and permission list passed in are
 * stored once and read on every bind. The convert method casts the item to RecordData, fills the
 * text views with "-" for missing values and sets the status image. On the manager page type it
 * also shows a coloured PDF status label. Last, it shows, relabels or hides the PDF action button,
 * based on the produce-PDF permission and the report and PDF statuses.
 */
package com.rendazo.android.saas.business.data

import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.utils.ProjectStatusUtils
import com.rendazo.android.saas.business.utils.ReportPDFStatusType
import com.rendazo.android.saas.business.utils.ReportPageType
import com.rendazo.android.saas.business.utils.ReportStatusType

class CustomerReportSearchAdapter(
    mPageType: Int,
    listData: List<AppMenuPermissionsDataItem>,
) : BaseItemProvider<BusinessSearchMultiEntity<BaseBusinessSearchData>>() {


    /**
     * Compared against ReportPageType values in convert to pick the page-specific styling.
     */
    private var mPageType = 0

    /**
     * Scanned on each bind, and only an entry whose code matches the produce-PDF button code has
     * any effect.
     */
    private val mMenuButtonPermissionListData: List<AppMenuPermissionsDataItem>

    init {
        mPageType.also { this.mPageType = it }
        listData.also { mMenuButtonPermissionListData = it }
    }

    override val itemViewType: Int get() {
        return BusinessSourceType.REPORT.type
    }

    override val layoutId: Int get() {
        return R.layout.business_layout_report_item
    }

    override fun convert(
        helper: BaseViewHolder,
        item: BusinessSearchMultiEntity<BaseBusinessSearchData>
    ) {
        // The cast throws ClassCastException if itemData is not RecordData, so this provider must
        // only receive items of the REPORT view type.
        val data = item.itemData as RecordData
        helper.setText(R.id.report_name_tv, if (data.reportName.isNullOrEmpty()) "-" else data.reportName)
        helper.setText(R.id.type_name_tv, data.reportTypeTextPre)
        helper.setText(
            R.id.type_value_tv,
            if (data.reportTypeText.isNullOrEmpty()) "-" else data.reportTypeText
        )
        helper.setText(R.id.presonal_name_tv, data.gmtCreateByPre)
        helper.setText(
            R.id.presonal_value_tv,
            if (data.gmtCreateBy.isNullOrEmpty()) "-" else data.gmtCreateBy
        )
        helper.setText(R.id.time_name_tv, data.gmtCreatePre)
        helper.setText(R.id.time_value_tv, if (data.gmtCreate.isNullOrEmpty()) "-" else data.gmtCreate)
        // If the instance status is null or has no entry in reportStatusMap, no background is set
        // on the status image.
        data.reportInstanceStatus?.let { ProjectStatusUtils.INSTANCE.reportStatusMap[it] }?.let {
            helper.setBackgroundResource(R.id.report_status_img, it)
        }
        Log.v("mPageType= ", "$mPageType")
        if (mPageType == ReportPageType.REPORT_NET_GAUGE.value) {

        } else if (mPageType == ReportPageType.REPORT_TO_MANAGER.value) {
            helper.getView<TextView>(R.id.status_tv).apply {
                visibility = View.VISIBLE
                text = data.reportStatusText
                // A PDF status that is null or not in reportPDFStatusMap leaves the text colour as
                // it was.
                ProjectStatusUtils.INSTANCE.reportPDFStatusMap[data.reportStatus]?.argbTv?.let { color ->
                    setTextColor(color)
                }
                // setCompoundDrawables draws nothing unless the drawable has bounds, hence the
                // setBounds to the drawable's minimum size.
                setCompoundDrawables(
                    ProjectStatusUtils.INSTANCE.reportPDFStatusMap[data.reportStatus]?.drawable?.let {
                        ContextCompat.getDrawable(context, it)?.apply {
                            setBounds(0, 0, minimumWidth, minimumHeight)
                        }
                    },
                    null,
                    null,
                    null
                )
                // The 5 dp gap is converted to pixels for the current screen density.
                compoundDrawablePadding = QMUIDisplayHelper.dp2px(context, 5)
            }
        }

        //目前只控制PDF生成
        var isHasChange = false
        // Stops at the first match, so duplicate entries change nothing, and an empty list keeps
        // the button hidden.
        for (listPermissions in mMenuButtonPermissionListData) {
            if (listPermissions.code == AppLocalConfig.BusinessButtonData.producePDFBtn.code) {
                isHasChange = true
                break
            }
        }

        if (!isHasChange) {
            helper.setGone(R.id.agreement_tv, true)
        } else {
            // For example, a generated report whose PDF failed shows the button with the
            // regenerate label, and one never generated shows it with the generate label. Status
            // pairs that match no branch leave the button as it was.
            if (data.reportInstanceStatus == ReportStatusType.TYPE_THE_GENERATED.value) {
                //生成报告进度已完成
                if (data.reportStatus == ReportPDFStatusType.TYPE_FAIL_GENERATE.value) {
                    //生成PDF失败
                    helper.setVisible(R.id.agreement_tv, true)
                    helper.setText(R.id.agreement_tv, "重新生成PDF")
                } else if (data.reportStatus == ReportPDFStatusType.TYPE_NO_GENERATE.value) {
                    //未生成
                    helper.setText(R.id.agreement_tv, "生成PDF")
                    helper.setVisible(R.id.agreement_tv, true)
                } else if (data.reportStatus == ReportPDFStatusType.TYPE_THE_GENERATING.value||data.reportStatus == ReportPDFStatusType.TYPE_THE_GENERATED.value) {
                    //生成中或已生成
                    helper.setGone(R.id.agreement_tv, true)
                }
            } else if (data.reportInstanceStatus == ReportStatusType.TYPE_THE_GENERATING.value) {
                //生成中
                helper.setGone(R.id.agreement_tv, true)
            } else if (data.reportInstanceStatus == ReportStatusType.TYPE_THE_GENERATE_FAIL.value) {
                //生成失败  不显示
                helper.setGone(R.id.agreement_tv, true)
            }
        }

    }

}
