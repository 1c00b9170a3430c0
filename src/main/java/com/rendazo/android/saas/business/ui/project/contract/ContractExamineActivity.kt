/*
 * Shows a shop's saved sign content read-only and offers a jump to editing it. onCallCreateData
 * reads the extras into title, shopId, type and projectId, wires the LiveData observer and the
 * reload page, then calls loadData. loadData sends the three ids as JSON to
 * getCollectionShopContent, and the result reaches bindData. The ids must be read before the first
 * loadData, because it takes them from the fields.
 */
package com.rendazo.android.saas.business.ui.project.contract

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ConvertUtils
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.business.data.ContractExamineData
import com.rendazo.android.saas.business.databinding.BusinessActivityContractExamineBinding
import com.rendazo.android.saas.business.ui.adapter.ContractAdapter
import com.rendazo.android.saas.business.utils.ContractButtonStatus
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject

/**
 * Read-only view of a shop's sign content: sign date, amount, rent period, remark and the signed
 * files. The title comes from the extra `params`, shopId/type/projectId from the JSON extra `ext`.
 * "编辑" opens the sign edit page; a save there reloads this page and reports RESULT_OK to the
 * page that opened it.
 */
@RouterAnno(path = "SING_DETAIL_PAGE")
class ContractExamineActivity : BaseActivity() {

    /**
     * Set as a side effect of getViewBinding; every other method reads it.
     */
    private lateinit var viewBinding: BusinessActivityContractExamineBinding

    /**
     * Created on first use, when onCallCreateView attaches it to the list.
     */
    private val adapter by lazy { ContractAdapter() }

    /**
     * Kept so the same title can be passed to the edit page.
     */
    private var title: String? = null
    /**
     * The ids stay null when ext is missing or not JSON. In valid JSON a missing key gives 0
     * through optInt.
     */
    private var shopId: Int? = null
    private var type: Int? = null
    private var projectId: Int? = null

    /**
     * Scoped to this activity, so the LiveData outlives configuration changes along with it.
     */
    private val viewModel by viewModels<ContractViewModel>()

    override fun getViewBinding(): ViewBinding {
        return BusinessActivityContractExamineBinding.inflate(layoutInflater).apply {
            viewBinding = this
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        viewBinding.contractRecycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.contractRecycleView.adapter = adapter
        adapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        // The remark box only displays text, so editing is turned off.
        viewBinding.markEdit.isEnabled = false
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        intent?.let {
            title = it.getStringExtra("params")
            viewBinding.titleView.setTitle(title)
            viewBinding.titleView.back(this)
            try {
                // A missing ext becomes "", which JSONObject rejects. The catch then reports it to
                // the crash reporter, the page keeps running, and the ids stay null.
                JSONObject(it.getStringExtra("ext") ?: "").apply {
                    shopId = optInt("shopId")
                    type = optInt("type")
                    projectId = optInt("projectId")
                }
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("ContractExamineActivity ext error", e))
            }
        }
        // The same observer handles the first load and every reload, and it only receives values
        // while this activity is started.
        viewModel.contractDetailsLiveData.observe(this) {
            onSuccess {
                showLoadingPage(false)
                bindData(it)
            }
            // On failure the fields keep what they showed before, and only the message appears.
            onFailed { data, code, message, throwable ->
                showLoadingPage(false)
                CommonToast.toastError(message)
            }
        }
        // The reload page calls loadData again with the same ids.
        initLoadingPage {
            loadData()
        }
        loadData()
    }

    private fun loadData() {
        showLoadingPage(true)
        // Putting a null value with org.json removes the key. Ids that stayed null are therefore
        // left out of the request rather than sent as null.
        JSONObject().apply {
            put("shopId", shopId)
            put("type", type)
            put("projectId", projectId)
        }.let {
            viewModel.getCollectionShopContent(it.toString())
        }
    }

    /**
     * rentDate holds {startDate, endDate} and resp the saved sign content {signDate, amount,
     * remark}, both as JSON text, the shapes the sign edit page sends.
     */
    private fun bindData(data: ContractExamineData?) {
        data?.run {
            try {
                // rentDate is parsed first. If it throws, resp is never reached, and the sign
                // fields keep their previous text.
                JSONObject(rentDate).let { rent ->
                    viewBinding.startDateTv.text = rent.optString("startDate")
                    viewBinding.endDateTv.text = rent.optString("endDate")
                }
                // optString gives "" for a missing key, so absent values show as blank fields.
                JSONObject(resp).let { sign ->
                    viewBinding.singeDateTv.text = sign.optString("signDate")
                    viewBinding.moneyDateTv.text = sign.optString("amount")
                    viewBinding.markEdit.setText(sign.optString("remark"))
                }
            } catch (e: Throwable) {
                CrashReport.postCatchedException(Throwable("ContractExamineActivity bindData error", e))
            }
            // The third argument is true only for IS_CLICKABLE. The button is GONE only for
            // IS_HIDDEN; any other buttonStatus shows it.
            viewBinding.titleView.showRightTextView(
                "编辑",
                null,
                buttonStatus == ContractButtonStatus.IS_CLICKABLE.type,
                if (buttonStatus == ContractButtonStatus.IS_HIDDEN.type) View.GONE else View.VISIBLE,
                ConvertUtils.dp2px(5F),
                object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        // The edit page gets the title, plus a params JSON that carries only
                        // shopId.
                        Router.with(this@ContractExamineActivity)
                            .host(ModuleConfig.Business.Host.value)
                            .path(ModuleConfig.Business.ShopSignedPage.value)
                            .putString("title", title)
                            .putString("params", JSONObject().put("shopId", shopId).toString())
                            .requestCode(System.currentTimeMillis().toInt())
                            .forwardForResult {
                                // Only a save on the edit page reloads this page with the same
                                // ids. RESULT_OK is set here so the page that opened this one
                                // reloads as well.
                                if (it.resultCode == Activity.RESULT_OK) {
                                    setResult(Activity.RESULT_OK)
                                    loadData()
                                }
                            }
                    }
                })
            // Null entries are dropped. An empty list shows the no-content view set in
            // onCallCreateView.
            adapter.setList(collectShopSignRespList.filterNotNull())
        }
    }
}
