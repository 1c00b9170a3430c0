/*
 * Bottom-sheet dialog that collects a client and a status, then passes the client id and status
 * key to a callback supplied through getInstance. Tapping the client row opens a selection screen
 * through the router and stores the returned parcelable. Tapping the status row loads the status
 * list once over the network, caches it in statusList, and shows a picker that flags the chosen
 * entry. Submit checks both selections, invokes the callback and dismisses; without a callback,
 * submit only dismisses.
 */
package com.rendazo.android.saas.business.ui.customer

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.dialog.DataYearDialog
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.api.RetrofitUtils
import com.rendazo.android.saas.business.data.ClientPageItemData
import com.rendazo.android.saas.business.data.LeagueStatusData
import com.rendazo.android.saas.network.NetworkRepository
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeagueSelectDialog : BaseDialogFragment(), OnAntiShakeClickListener {

    /**
     * Status options cached after the first successful load and reused on later taps, so the
     * picker's flags persist between openings.
     */
    val statusList = mutableListOf<LeagueStatusData>()
    /**
     * Receives (client id, status key); assigned only in getInstance.
     */
    private var callBack: ((Long, Long) -> Unit)? = null
    private lateinit var statusText: TextView
    private lateinit var clientText: TextView
    /**
     * Stays null until the client screen returns RESULT_OK; becomes null again if that result has
     * no parcelable extra.
     */
    private var selectedClient: ClientPageItemData? = null

    /**
     * Only the three tappable views go to onViewClick; the two hint views are kept so their labels
     * can be updated later.
     */
    override fun bindView(view: View) {
        view.findViewById<ConstraintLayout>(R.id.client_layout)!!.setOnClickListener(this)
        view.findViewById<ConstraintLayout>(R.id.status_layout)!!.setOnClickListener(this)
        view.findViewById<TextView>(R.id.submit_tv)!!.setOnClickListener(this)
        clientText = view.findViewById(R.id.tv_hint)!!
        statusText = view.findViewById(R.id.tv_status_hint)!!

    }

    override fun getLayoutRes(): Int {
        return R.layout.business_dialog_league_layout
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.status_layout -> fetchLeagueStatus()
            R.id.client_layout -> {
                Router.with(ActivityUtils.getTopActivity()).host(ModuleConfig.Business.Host.value)
                    .path(ModuleConfig.Business.SelectClientPage.value)
                    .requestCode(System.currentTimeMillis().toInt()).forwardForResult(null) {
                        // Any other result code leaves the previous client and its label
                        // unchanged.
                        if (it.resultCode == Activity.RESULT_OK) {
                            val data = it.data
                            val client: ClientPageItemData? =
                                data?.getParcelableExtra(SelectClientActivity.RESULT_DATA)
                            selectedClient = client
                            clientText.text = client?.displayText
                        }
                    }
            }

            R.id.submit_tv -> {
                if (selectedClient != null && statusList.any { it.isChecked == true }) {
                    callBack?.let {
                        // Because let is inline, these elvis returns exit onViewClick itself, so a
                        // null id also skips dismiss below. lastOrNull takes the last flagged
                        // entry if several are checked.
                        it(selectedClient?.id ?: return, statusList.lastOrNull { c -> c.isChecked == true }?.key ?: return)
                    }
                    dismiss()
                } else
                    CommonToast.toastError("请选择数据")
            }
        }
    }

    /**
     * The selection handler writes back into the same statusList objects the picker was given.
     */
    private fun showStatusDialog() {
        DataYearDialog.getInstance(null, "意向阶段", statusList).setOnItemSelectInter(
            object : DataYearDialog.OnItemSelectListener<LeagueStatusData> {
                override fun onItemSelect(data: LeagueStatusData?) {
                    // A null selection clears the label and every option flag.
                    if (data == null) {
                        statusText.text = null
                        statusList.forEach { it.isCheckedOption = false }
                    }

                    if (data != null) {
                        statusText.text = data.displayText
                        // Flags only entries whose key matches, so choosing key 3 from keys 1, 2
                        // and 3 leaves only the third flagged.
                        statusList.forEach { it.isCheckedOption = it.key == data.key }
                    }
                }
            }).show(
            (ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager, ""
        )
    }

    /**
     * Fetches only while the cache is empty, so a failed load is retried on the next tap.
     */
    private fun fetchLeagueStatus() {
        if (statusList.isNotEmpty()) {
            showStatusDialog()
            return
        }

        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingDialog("")
            val response =
                NetworkRepository.request { RetrofitUtils.appService.getLeagueStatusList(23) }
            withContext(Dispatchers.Main) {
                dismissLoadingDialog()
                // A non-zero code shows the server message; code 0 with null data shows a generic
                // error, and neither case opens the picker.
                if (response.code != 0) {
                    CommonToast.toastError(response.msg)
                } else if (response.data != null) {
                    val bean = response.data ?: arrayListOf()
                    // Clearing first keeps the cache free of duplicate entries.
                    statusList.clear()
                    statusList.addAll(bean)
                    showStatusDialog()
                } else {
                    CommonToast.toastError("网络异常~")
                }
            }
        }
    }


    companion object {
        /**
         * Use this rather than the constructor so that submit has a callback to invoke.
         */
        fun getInstance(callBack: ((Long, Long) -> Unit)): LeagueSelectDialog {
            val dialog = LeagueSelectDialog()
            dialog.callBack = callBack
            return dialog
        }
    }
}
