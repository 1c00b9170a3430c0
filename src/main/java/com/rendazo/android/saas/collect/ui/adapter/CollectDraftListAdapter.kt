/*
 * Binds saved drafts into list rows, each with a save time, a title, an address and a status badge
 * coloured by template type. The title and address are pulled out of the draft's nested form
 * contents. mMapNameDataKeyValue and mMapAddressDataKeyValue give, per template type, which
 * content dataKey holds each of them.
 */
package com.rendazo.android.saas.collect.ui.adapter

import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectPageData
import com.rendazo.android.saas.collect.data.mMapAddressDataKeyValue
import com.rendazo.android.saas.collect.data.mMapDraftStatusColors
import com.rendazo.android.saas.collect.data.mMapNameDataKeyValue
import com.tencent.bugly.crashreport.CrashReport
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class CollectDraftListAdapter :
    BaseQuickAdapter<CollectPageData, BaseViewHolder>(R.layout.collect_rv_item_draft_list) {
    override fun convert(holder: BaseViewHolder, item: CollectPageData) {
        // A new formatter is made on every bind, and createTime is read as a millisecond
        // timestamp.
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
        val storeTitle = simpleDateFormat.format(Date(item.createTime.toLong()))
        var title: CharSequence? = null
        var address: CharSequence? = null
        // Walks every config item, head and content; if several contents match a key, the last
        // match wins.
        item.itemConfigRespList?.forEach { listData ->
            listData.headAndContents?.forEach { headAndContent ->
                headAndContent.contentRespList?.forEach { contentData ->
                    if (contentData.dataKey == mMapAddressDataKeyValue[item.templateType]) {
                        val valueJson = contentData.value
                        if (valueJson != null) {
                            try {
                                // The address value is JSON object text, and only its "address"
                                // field is used. optString returns an empty string when that field
                                // is absent, which then shows "-".
                                val tempAddress = JSONObject(valueJson).optString("address")
                                address = tempAddress
                            } catch (e: Throwable) {
                                // A value that is not valid JSON is reported to the crash reporter
                                // and leaves address unchanged.
                                CrashReport.postCatchedException(
                                    Throwable(
                                        "OnTabClick error",
                                        e
                                    )
                                )
                            }
                        }

                    } else if (contentData.dataKey == mMapNameDataKeyValue[item.templateType]) {
                        title = contentData.value
                    }
                }
            }
        }
        holder.setText(
            R.id.tv_title,
            if (title.isNullOrEmpty()) "-" else title
        )
        holder.setText(
            R.id.tv_address,
            if (address.isNullOrEmpty()) "-" else address
        )
        holder.setText(R.id.tv_time, "保存时间：${storeTitle ?: "-"}")
        val templateType: Int? = item.templateType?.toInt()
        if (templateType != null) {
            val statusTv = holder.getView<TextView>(R.id.status_tv)
            // A template type with no entry gets no status text, a fixed fallback text colour and
            // no background.
            val mapStatusTextColorData = mMapDraftStatusColors[templateType]
            statusTv.text = mapStatusTextColorData?.textValue
            // The hex literal is a Long because it exceeds the Int range; toInt keeps its 32 bits
            // as an ARGB colour int.
            statusTv.setTextColor(mapStatusTextColorData?.argbTv ?: 0xFF606266.toInt())
            val roundColor = mapStatusTextColorData?.argbRound
            // The badge background is a 2 dp rounded rectangle filled with argbRound; a missing
            // colour sets the background to null.
            val drawable = roundColor?.run {
                DrawableCreator.Builder()
                    .setCornersRadius(ConvertUtils.dp2px(2f).toFloat())
                    .setSolidColor(this.toInt())
                    .build()
            }
            statusTv.background = drawable
        }
    }
}
