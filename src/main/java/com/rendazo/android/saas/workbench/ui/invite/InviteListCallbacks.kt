/*
 * Three small callbacks for the invitation list: an item decoration that spaces the rows, a click
 * listener that turns a row into an H5 business-detail link, and a dialog listener that places a
 * phone call. They share no state; each works only from its arguments and, for the phone call,
 * from the number given at construction.
 */
package com.rendazo.android.saas.workbench.ui.invite

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.AppSystemUtils
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.workbench.data.InviteItemData

/**
 * 12dp at the sides and above each invitation row.
 */
internal class InviteItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only top, left and right are set, and the bottom stays 0, so the gap between two rows is
        // the lower row's 12dp top.
        outRect.top = SizeUtils.dp2px(12f)
        outRect.right = SizeUtils.dp2px(12f)
        outRect.left = SizeUtils.dp2px(12f)
    }
}

/**
 * 点击邀约：打开邀约铺位的详情（H5）
 */
internal class InviteItemClickListener : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes the adapter holds InviteItemData; businessId goes through toLong before
        // it reaches the URL builder.
        val item = adapter.data[position] as InviteItemData
        LinkUtils.go(
            ActivityUtils.getTopActivity(),
            AppLocalConfig.BusinessLinkData.getH5LinkData(
                pageUrl = AppLocalConfig.AppH5Url.getBusinessH5url(
                    item.businessId.toLong(),
                    item.businessType,
                    item.demandId
                )
            )
        )
    }
}

/**
 * 拨打电话：先关闭弹窗再拨号；没有号码时只关闭弹窗
 */
internal class PhoneDialogListener(private val phone: String?) : DialogHelper.TwoColumnClickListener {
    override fun onClicked(dialog: Dialog) {
        dialog.dismiss()
        // A null phone skips the call; an empty string is still passed on to callPhone.
        phone?.let { AppSystemUtils.callPhone(it) }
    }
}
