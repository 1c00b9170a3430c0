/*
 * Binds the slider row of the assessment list. The row's JSON data gives the slider's minimum,
 * maximum and default, which set the end labels, the value label and the starting progress. Each
 * progress change maps back to a value that is shown and passed to the callback. The bounds live
 * in provider fields rather than per row, so every row this provider binds shares them, and the
 * listener reads whatever the latest convert stored.
 */
package com.rendazo.android.saas.assess.ui.provider

import android.widget.SeekBar
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.AssessModuleViewType
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.assess.ui.inter.OnAssessAdapterDataInter
import com.tencent.bugly.crashreport.CrashReport
import java.math.RoundingMode
import java.text.DecimalFormat
import org.json.JSONObject

class SliderItemProvider(inter: OnAssessAdapterDataInter) :
    BaseItemProvider<ProviderMultiEntity>() {
    override val itemViewType: Int get() {
        return AssessModuleViewType.SLIDER_TYPE.value
    }

    override val layoutId: Int get() {
        return R.layout.assess_item_slider_provider_layout
    }

    /**
     * Receives each slider value as a Double, parsed back from its one-decimal text.
     */
    private var dataInter: OnAssessAdapterDataInter? = inter

    /**
     * 滑动条初始值
     */
    var minValue: Float = 0f//周蓬范围最小值
    var maxValue: Float = 0f//周蓬范围最大值
    var defaultValue: Float = 0f//周蓬范围默认值
    var moveInterval: Float = 0f//周蓬范围最小步进值

    override fun convert(helper: BaseViewHolder, item: ProviderMultiEntity) {
        item.itemData?.require?.let {
            helper.setVisible(R.id.required_tv, it)
        }
        helper.setText(R.id.tv_title, item.itemData?.title)

        try {
            // If parsing fails the error is reported and the fields keep their earlier values,
            // which are 0 before any successful parse.
            val obj = JSONObject(item.itemData?.data)
            minValue = obj.optDouble("minKm").toFloat()
            maxValue = obj.optDouble("maxKm").toFloat()
            defaultValue = obj.optDouble("defaultKm").toFloat()
            moveInterval = obj.optDouble("moveInterval").toFloat()
            helper.setText(R.id.min_tv, "${minValue}${item.itemData?.unit}")
            helper.setText(R.id.max_tv, "${maxValue}${item.itemData?.unit}")
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("SliderItemProvider error", e))
        }


        // Progress runs 0 to 100 across the min-to-max range.
        val seekBar = helper.getView<SeekBar>(R.id.seek_bar)
        //进度分 100 份，按默认值在最小值与最大值之间的位置换算
        val progress =
            ((defaultValue - minValue) / ((maxValue - minValue) / 100)).toInt()
        // Example: min 1, max 5, default 3 gives (3 - 1) / (4 / 100) = 50.
        seekBar.progress = progress


        helper.setText(R.id.value_tv, "${defaultValue}${item.itemData?.unit}")
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // With either bound at 0, as before any successful parse, moves update nothing and
                // report nothing.
                if (minValue == 0f || maxValue == 0f) return

                val df =  DecimalFormat("#.#")
                // FLOOR with one decimal truncates rather than rounds: progress 37 on 1 to 5 gives
                // 4 * 37 / 100 + 1 = 2.48, shown as 2.4.
                df.roundingMode = RoundingMode.FLOOR

                val radiusValue = df.format((maxValue - minValue) * progress / 100 + minValue)
                LogUtils.d("radiusValue --- ", radiusValue)
                helper.setText(R.id.value_tv, "${radiusValue}${item.itemData?.unit}")
                // The reported number is the truncated text parsed back, so it matches what the
                // label shows.
                dataInter?.upDtaRadiusValue(df.parse(radiusValue).toDouble())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }
}
