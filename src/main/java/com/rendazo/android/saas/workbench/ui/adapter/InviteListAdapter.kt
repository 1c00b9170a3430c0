/*
 * Binds invitation records into list rows, with paged loading through LoadMoreModule. Text fields
 * fall back to "-" when empty, and three of them get a fixed label prefix. The btnCtrl value sets
 * the action button's label, text color and background. These are built in one when expression and
 * applied after it.
 */
package com.rendazo.android.saas.workbench.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.workbench.R
import com.rendazo.android.saas.workbench.data.InvitationsStatus
import com.rendazo.android.saas.workbench.data.InviteItemData

class InviteListAdapter : BaseQuickAdapter<InviteItemData, BaseViewHolder>(R.layout.work_item_invite_list_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: InviteItemData) {
        val nameValue = item.inviterName
        holder.setText(R.id.name_tv, if (nameValue.isNullOrEmpty()) "-" else nameValue)
        val bunkNameValue = item.businessName
        holder.setText(
            R.id.bunk_name_tv,
            "邀约铺位：" + (if (bunkNameValue.isNullOrEmpty()) "-" else bunkNameValue)
        )
        val takeLookTimeValue = item.appointTime
        holder.setText(
            R.id.time_tv,
            "带看时间：" + (if (takeLookTimeValue.isNullOrEmpty()) "-" else takeLookTimeValue)
        )
        val relevanceValue = item.demandName
        holder.setText(
            R.id.relevance_tv,
            "关联需求：" + (if (relevanceValue.isNullOrEmpty()) "-" else relevanceValue)
        )
        // Hidden when there is no receive phone. No text is set on this view here.
        holder.setGone(R.id.phone_tv, item.receivePhone.isNullOrEmpty())


      // Each branch yields the background for need_tv. The confirm and time-confirm states share a
      // filled style, and the record state uses a white fill with a 1dp stroke. The awaiting state
      // returns null, so only its label and color change.
      val btnBgDrawable =  when(item.btnCtrl){
            InvitationsStatus.INVITATION_CONFIRM.status ->{
                holder.getView<TextView>(R.id.need_tv).let {
                    it.text="确认邀约"
                    it.setTextColor(Color.parseColor("#FFFFFF"))
                    // return@let makes the built drawable the value of let, and so the value of
                    // this when branch.
                    return@let DrawableCreator.Builder().setCornersRadius(ConvertUtils.dp2px(4f).toFloat())
                        .setStrokeWidth(ConvertUtils.dp2px(0f).toFloat())
                        .setSolidColor(Color.parseColor("#FF347FFF")).build()
                }
            }
            InvitationsStatus.INVITATION_AWAIT.status ->{
                //等待确认
                holder.getView<TextView>(R.id.need_tv).let {
                    it.text="等待确认"
                    it.setTextColor(Color.parseColor("#347FFF"))
                }
                 // An explicit null is needed because the let above ends with a setter and yields
                 // Unit, not a drawable.
                 null
            }
            InvitationsStatus.TIME_CONFIRM.status ->{
                //确认时间
                holder.getView<TextView>(R.id.need_tv).let {
                    it.text="确认时间"
                    it.setTextColor(Color.parseColor("#FFFFFF"))
                    return@let DrawableCreator.Builder().setCornersRadius(ConvertUtils.dp2px(4f).toFloat())
                        .setStrokeWidth(ConvertUtils.dp2px(0f).toFloat())
                        .setSolidColor(Color.parseColor("#FF347FFF")).build()
                }
            }
            InvitationsStatus.INVITATION_RECORD.status->{
                //提交记录
                holder.getView<TextView>(R.id.need_tv).let {
                    it.text="提交记录"
                    it.setTextColor(Color.parseColor("#347FFF"))
                    return@let DrawableCreator.Builder().setCornersRadius(ConvertUtils.dp2px(4f).toFloat())
                        .setStrokeWidth(ConvertUtils.dp2px(1f).toFloat()).setSolidColor(Color.parseColor("#FFFFFFFF"))
                        .setStrokeColor(Color.parseColor("#FF347FFF"))
                        .build()
                }
            }
            else -> null
        }
        // Assigned for every state, so a recycled row never keeps the background of an earlier
        // state.
        holder.getView<TextView>(R.id.need_tv).background=btnBgDrawable

    }
}
