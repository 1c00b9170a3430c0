/*
 * Supplies the clock dialog layout to BaseDialogFragment; its bind and click hooks are empty, so
 * the dialog wires up no views or clicks of its own.
 */
package com.rendazo.android.saas.base.ui.dialog

import android.view.View
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener

class ClockDialog : BaseDialogFragment(), OnAntiShakeClickListener {
    override fun getLayoutRes(): Int {
        return R.layout.lib_base_clock_dialog
    }

    override fun bindView(view: View) {

    }

    override fun onViewClick(v: View) {

    }
}
