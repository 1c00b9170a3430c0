/*
 * Binds the current-location row at the top of the city picker, showing the bound string as the
 * located city. A tap on relocate spins the icon while a fresh AMap location request runs. When
 * the request returns, the animation stops. On success, the city name and city code are written
 * straight into the location view.
 */
package com.rendazo.android.saas.common.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.common.R

open class SelectOpenCityLocateItemBinder : QuickItemBinder<String>() {
    override fun getLayoutId() = R.layout.ui_rv_item_select_open_city_locate

    interface OnLocateTextViewClickListener {
        fun onClick(city: String?, cityCode: String?, latitude: Double?, longitude: Double?)
    }

    private var listener: OnLocateTextViewClickListener? = null

    fun setOnLocateTextViewClickListener(listener: OnLocateTextViewClickListener?) {
        this.listener = listener
    }


    // 是否显示全国
    private var includeNationwide = false

    /**
     * The flag is read in convert, so a change only appears on rows bound after it.
     */
    fun setIncludeNationwide(includeNationwide: Boolean) {
        this.includeNationwide = includeNationwide
    }


    override fun convert(holder: BaseViewHolder, data: String) {
        holder.setText(R.id.tv_location, data)
        holder.setGone(R.id.tv_nationwide, !includeNationwide)
        holder.getView<View>(R.id.ll_relocate).setOnClickListener {
            val tvLocation = holder.getView<TextView>(R.id.tv_location)

            // 重新定位按钮动画
            val ivRelocate = holder.getView<View>(R.id.iv_relocate)
            // Rotating from the current angle to that angle plus 360 keeps the spin continuous
            // even if a previous run stopped part-way.
            val animator = ObjectAnimator.ofFloat(ivRelocate, "rotation", ivRelocate.rotation, ivRelocate.rotation + 360)
            animator.duration = 1000
            // The animation repeats without end, so both callbacks below cancel it.
            animator.repeatCount = ValueAnimator.INFINITE
            animator.start()

            // 开始定位
            AmapLocationUtil.request(object : AmapLocationUtil.LocationListener {
                override fun onLocationFailed(errorInfo: String?) {
                    CommonToast.toastSuccess("定位失败")
                    animator.cancel()
                }

                override fun onLocationSuc(location: AMapLocation?) {
                    animator.cancel()
                    // An errorCode of 0 marks a successful fix; any other code, or a null
                    // location, is handled as a failure.
                    if (location != null && location.errorCode == 0) {
                        CommonToast.toastSuccess("定位成功")
                        tvLocation.text = location.city
                        // The city code is kept in the view's tag next to the displayed name, and
                        // the bound string itself is not updated.
                        tvLocation.tag = location.cityCode
                    } else {
                        CommonToast.toastSuccess("定位失败")
                    }
                }
            })
        }

    }

}
