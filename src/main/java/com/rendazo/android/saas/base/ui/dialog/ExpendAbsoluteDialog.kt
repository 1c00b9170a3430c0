/*
 * Shows an undimmed 74 by 55 dialog placed at a screen point handed to getInstance. The factory
 * writes x and y into private fields before the fragment is shown, and the base class reads them
 * back through getDialogX and getDialogY. Those methods convert the raw values into the base
 * class's units. The bind and click hooks add nothing beyond the base behaviour.
 */
package com.rendazo.android.saas.base.ui.dialog

import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.base.utils.DeviceUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import me.rosuh.filepicker.utils.getDp

class ExpendAbsoluteDialog : BaseDialogFragment(), OnAntiShakeClickListener {

    override fun getLayoutRes(): Int {
        return R.layout.lib_base_expend_absolute_dialog
    }

    override fun getDialogWidth(): Int {
        return getDp(74)
    }

    override fun getDialogHeight(): Int {
        return getDp(55)
    }

    override fun getDimAmount(): Float {
        return 0F
    }

    override fun bindView(view: View) {

    }

    override fun onViewClick(v: View) {

    }
    override fun onClick(view: View?) {
        super.onClick(view)
    }


    private var positionX = 0
    private var positionY = 0
    override fun getDialogX(): Int {
        val px2dp = ConvertUtils.px2dp(positionX.toFloat())
        return px2dp

    }

    override fun getDialogY(): Int {

        val height = DeviceUtils.getScreenHeight(requireContext())
        // Rescales y against a reference height of 812: positionY 406 on a 1624 px screen gives
        // 812*406/1624 = 203, and toInt truncates any fraction toward zero.
        val realyHeight= 812f*positionY/height
        Log.v("屏幕位置 height --- ",height.toString() +"   realyHeight = "+ realyHeight)

        return realyHeight.toInt()
    }

    companion object{
        /**
         * @param intArray IntArray（）：第一个元素是x，第二个元素是y
         */
        fun getInstance(intArray: IntArray): ExpendAbsoluteDialog {
            val dialog = ExpendAbsoluteDialog()
            // intArray needs at least two elements, because a shorter array throws here when
            // indexed.
            dialog.positionX=intArray[0]
            dialog.positionY=intArray[1]

            return dialog
        }
    }


}
