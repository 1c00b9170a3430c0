/*
 * Renders each backlog menu entry as a tile whose title, count, count color, background and icon
 * follow the entry's code. The counts come from one BackLogEntity held by the adapter, so
 * setBackLogEntity must run and the rows must be bound again before real numbers appear. Four
 * codes are handled. Any other code gets no background, no count text and no count color from this
 * adapter.
 */
package com.rendazo.android.saas.workbench.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.MenuPermissionsConfig
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.workbench.R
import com.rendazo.android.saas.workbench.data.BackLogEntity
import me.rosuh.filepicker.utils.getDp

class BackLogAdapter : BaseQuickAdapter<AppMenuPermissionsDataItem, BaseViewHolder>(R.layout.work_item_back_log_layout) {
    /**
     * Shared by all rows. While it is null, every handled row shows "-" as its count.
     */
    private var backLogEntity: BackLogEntity? = null

    /**
     * Only stores the entity and does not notify the adapter. Rows already on screen keep their
     * old count until they are bound again, for example after notifyDataSetChanged.
     */
    fun setBackLogEntity(entity: BackLogEntity) {
        backLogEntity = entity
    }

    override fun convert(holder: BaseViewHolder, item: AppMenuPermissionsDataItem) {
        var textColor: Int? = null
        // The approval and invite codes share one color pair, and the survey and recommend codes
        // share the other. Each of these branches also sets textColor, so a non-null drawable
        // always comes with a count color.
        val drawable = when (item.code) {
            MenuPermissionsConfig.TodoChildModule.APPROVAL_BTN.code -> {
                textColor = Color.parseColor("#FF347FFF")
                DrawableCreator.Builder().setCornersRadius(4.getDp())
                    .setSolidColor(Color.parseColor("#FFEBF3FF")).setStrokeWidth(0.getDp()).build()
            }
            MenuPermissionsConfig.TodoChildModule.SURVEY_TASK_BTN.code -> {
                textColor = Color.parseColor("#FFFC4A3F")
                DrawableCreator.Builder().setCornersRadius(4.getDp())
                    .setSolidColor(Color.parseColor("#FFFFF1F0")).setStrokeWidth(0.getDp()).build()
            }
            MenuPermissionsConfig.TodoChildModule.INVITE_TAKE_LOOK_BTN.code -> {
                textColor = Color.parseColor("#FF347FFF")
                DrawableCreator.Builder().setCornersRadius(4.getDp())
                    .setSolidColor(Color.parseColor("#FFEBF3FF")).setStrokeWidth(0.getDp()).build()
            }
            MenuPermissionsConfig.TodoChildModule.RECOMMEND_BUNK_BTN.code -> {
                textColor = Color.parseColor("#FFFC4A3F")
                DrawableCreator.Builder().setCornersRadius(4.getDp())
                    .setSolidColor(Color.parseColor("#FFFFF1F0")).setStrokeWidth(0.getDp()).build()
            }
            else -> {
                null
            }
        }
        val numberTv = holder.getView<TextView>(R.id.number_tv)
        // Other codes skip this, so the count view keeps whatever color it already had.
        textColor?.let {
            numberTv.setTextColor(it)
        }
        val textValue = item.menuName
        holder.setText(R.id.title_tv, if (textValue.isNullOrEmpty()) "-" else textValue)
        // Maps each handled code to its count field on the entity. The result is null for any
        // other code, or when no entity has been set.
        val currentBack = when (item.code) {
            MenuPermissionsConfig.TodoChildModule.SURVEY_TASK_BTN.code -> {
                //实地考察待办
                backLogEntity?.surveyNumberValue
            }
            MenuPermissionsConfig.TodoChildModule.APPROVAL_BTN.code -> {
                //审批待办
                backLogEntity?.approvaNumberValue
            }
            MenuPermissionsConfig.TodoChildModule.RECOMMEND_BUNK_BTN.code -> {
                //推需求待办
                backLogEntity?.demandShopValue
            }
            MenuPermissionsConfig.TodoChildModule.INVITE_TAKE_LOOK_BTN.code -> {
                //邀约待办
                backLogEntity?.appointValue
            }
            else -> {
                null
            }
        }
        // only the known backlog items show a count
        if (drawable != null) {
            // A null count becomes an empty string and then "-". A survey count of 3 shows "3",
            // while a missing entity shows "-".
            val textChangeValue = currentBack?.toString().orEmpty()
            holder.setText(R.id.number_tv, if (textChangeValue.isEmpty()) "-" else textChangeValue)
        }
                    val titleTvValue = item.menuName
                    holder.setText(R.id.title_tv, if (titleTvValue.isNullOrEmpty()) "-" else titleTvValue)
        // Assigned even when null, which clears a background left on a recycled row by a handled
        // code.
        holder.getView<ConstraintLayout>(R.id.con_layout).background = drawable
        val imageView = holder.getView<ImageView>(R.id.image_view)
        // The icon URL is looked up by the same code, so an entry with no mapping passes a null
        // URL to the loader.
        val iconUrl = AppLocalConfig.AppIconUrl.iconMaps.get(item.code)
        ImageLoadUtils.loadImage(imageView.context, iconUrl, imageView)
    }
}
