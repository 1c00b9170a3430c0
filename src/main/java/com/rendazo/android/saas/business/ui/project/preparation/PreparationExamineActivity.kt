/*
 * Shows a project's shop sign records as a list, with a title-bar button for adding progress. The
 * intent supplies the title and a JSON "ext" string, which gives shopId, type and projectId.
 * loadData sends these three values to the view model. The LiveData observer then hides the
 * loading page and either binds the result or shows an error toast. The button's icon,
 * clickability and visibility follow the returned buttonStatus, and a RESULT_OK from the page it
 * opens triggers a reload.
 */
package com.rendazo.android.saas.business.ui.project.preparation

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
import com.rendazo.android.saas.base.utils.DrawableHelper
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.ContractExamineData
import com.rendazo.android.saas.business.databinding.BusinessActivityPreparationExamineBinding
import com.rendazo.android.saas.business.ui.adapter.PreparationAdapter
import com.rendazo.android.saas.business.utils.ContractButtonStatus
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject

@RouterAnno(path = "BUILD_DETAIL_PAGE")
class PreparationExamineActivity : BaseActivity() {

    /**
     * Assigned only inside getViewBinding, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: BusinessActivityPreparationExamineBinding

    private val adapter by lazy {
        PreparationAdapter()
    }

    /**
     * These stay null until ext is parsed, and they are sent as the request keys.
     */
    private var shopId: Int? = null
    private var type: Int? = null
    private var projectId: Int? = null

    private val viewModel by viewModels<PreparationViewModel>()

    override fun getViewBinding(): ViewBinding {
        return BusinessActivityPreparationExamineBinding.inflate(layoutInflater).apply {
            viewBinding = this
        }
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        intent?.let {
            val title = it.getStringExtra("params")
            viewBinding.titleView.run {
                setTitle(title)
                back(this@PreparationExamineActivity)
            }
            //解析数据
            val ext = it.getStringExtra("ext")
            // optInt returns 0 for a missing or non-numeric key, so after parsing these fields
            // hold 0 rather than null.
            JSONObject(ext).apply {
                shopId = optInt("shopId")
                type = optInt("type")
                projectId = optInt("projectId")
            }
        }

        // Observed with this activity as lifecycle owner, so results reach it only while it is
        // active, and the loading page is hidden on both paths.
        viewModel.preparationDetailsLiveData.observe(this) {
            onSuccess {
                //请求成功
                showLoadingPage(false)
                bindData(it)
            }
            onFailed { data, code, message, throwable ->
                showLoadingPage(false)
                CommonToast.toastError(message)
            }
        }
        // The loading page's retry action repeats the same request with the stored ids.
        initLoadingPage {
            loadData()
        }
        loadData()
    }


    override fun onCallCreateView(savedInstanceState: Bundle?) {
        viewBinding.recycleView.layoutManager = LinearLayoutManager(this@PreparationExamineActivity)
        viewBinding.recycleView.adapter = adapter
        // This layout is shown whenever bindData leaves the adapter with no rows.
        adapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
    }

    private fun loadData() {
        showLoadingPage(true)
        JSONObject().apply {
            // org.json drops a key whose value is null, so an id that was never parsed is left out
            // of the request instead of sent as null.
            put("shopId", shopId)
            put("type", type)
            put("projectId", projectId)
        }.let {
            viewModel.getCollectionShopContent(it.toString())
        }
    }

    /**
     * Shows the add-progress button in the title and fills the list.
     */
    private fun bindData(data: ContractExamineData?) {
        // A null payload changes nothing: the previous title button and list stay as they were.
        data?.run {
            //title的视图
            viewBinding.titleView.showRightTextView(
                "添加进度",
                if (buttonStatus == ContractButtonStatus.IS_CLICKABLE.type)
                    DrawableHelper.getDrawable(applicationContext, R.drawable.icon_add_project)
                else
                    DrawableHelper.getDrawable(
                        applicationContext,
                        R.drawable.icon_add_project_gray_icon
                    ),
                buttonStatus == ContractButtonStatus.IS_CLICKABLE.type,
                if (buttonStatus == ContractButtonStatus.IS_HIDDEN.type) View.GONE else View.VISIBLE,
                ConvertUtils.dp2px(5F),
                object : OnAntiShakeClickListener {
                    override fun onViewClick(v: View) {
                        // A null shopId is passed on as -1.
                        Router.with(this@PreparationExamineActivity)
                            .host(ModuleConfig.Business.Host.value)
                            .path(ModuleConfig.Business.PreparationCompilePage.value)
                            .putInt("shopId", this@PreparationExamineActivity.shopId ?: -1)
                            .requestCode(System.currentTimeMillis().toInt())
                            .forwardForResult {
                                // Only RESULT_OK reloads, so a cancelled edit keeps the current
                                // list.
                                if (it.resultCode == Activity.RESULT_OK) {
                                    loadData()
                                }
                            }
                    }

                })

            // Clearing first makes each load replace the rows rather than append to them.
            // filterNotNull drops null entries, so a list [a, null, b] yields two rows.
            adapter.data.clear()
            adapter.addData(collectShopSignRespList.filterNotNull())
            adapter.notifyDataSetChanged()
        }

    }

}
