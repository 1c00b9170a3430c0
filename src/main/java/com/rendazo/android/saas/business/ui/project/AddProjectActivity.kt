/*
 * Creates a project from a name plus one choice from each of two option lists fetched through
 * AddProjectViewModel. onCallCreateData attaches observers and then starts both list fetches; the
 * results are stored in baseConditionList and conditionList. The two picker views open a
 * DataYearDialog over those lists, and the chosen item's key is stored in newShopId or
 * mchShopTemplateId. The title button checks the inputs and calls saveProject, and the save result
 * is a link that the activity then opens.
 */
package com.rendazo.android.saas.business.ui.project

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.dialog.DataYearDialog
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.BaseConditionData
import com.rendazo.android.saas.business.data.ConditionData
import com.rendazo.android.saas.business.databinding.BusinessActivityAddProjectBinding
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

/**
 * Registers the screen with the router under this path string, so callers navigate by path rather
 * than by class.
 */
@RouterAnno(
    path = "ADD_PROJECT_PAGE"
)
class AddProjectActivity : BaseActivity(), OnAntiShakeClickListener {

    private lateinit var binding: BusinessActivityAddProjectBinding
    /**
     * Key of the picked ConditionData; it stays null until the standard picker reports a
     * selection.
     */
    private var mchShopTemplateId: String? = null
    /**
     * Key of the picked BaseConditionData; it is set only in the base picker callback.
     */
    private var newShopId: String? = null
    /**
     * Filled only by the observer on a non-null success; while it is null or empty, the matching
     * picker shows a toast instead of a dialog.
     */
    var conditionList: List<ConditionData>? = null
    var baseConditionList: List<BaseConditionData>? = null
    private val getViewModel by viewModels<AddProjectViewModel>()
    override fun getViewBinding(): BusinessActivityAddProjectBinding? {
        // The binding is assigned here, and the lateinit field throws if any view code reads it
        // before this runs.
        binding = BusinessActivityAddProjectBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        getViewModel.getListConditionLiveData().observe(this) {
            onSuccess {
                // A null success payload leaves any earlier list in place.
                if (it != null) {
                    conditionList = it
                }
            }
            onFailed { _, _, message, exception ->
                ToastUtils.showShort(message)
            }
        }

        getViewModel.getBaseConditionLivaData().observe(this) {
            onSuccess {
                if (it != null) {
                    baseConditionList = it
                }
            }
            onFailed { _, _, message, exception ->
                ToastUtils.showShort(message)
            }
        }

        // The save response is passed to LinkUtils.go, and both branches dismiss the loading
        // dialog that saveProject opened.
        getViewModel.getSaveOrUpdateLivaData().observe(this) {
            onSuccess {
                dismissLoadingDialog()
                if (it != null) {
                    LinkUtils.go(this@AddProjectActivity, it, true)
                }

            }
            onFailed { _, _, message, exception ->
                dismissLoadingDialog()
                CommonToast.toastError(message)
            }
        }

        // Both fetches are started after the observers are attached; they are independent, so
        // either list may arrive first or fail on its own.
        getViewModel.getBaseConditionList()
        getViewModel.getListCondition()

    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        binding.titleView.apply {
            setTitle("新增项目")
            back(this@AddProjectActivity)
            showRightRoundButton(0, "确定", true, object : OnAntiShakeClickListener {
                override fun onViewClick(v: View) {
                    // Checks run in order (name, base text, standard text), and the first empty
                    // one shows its toast and stops the save.
                    val projectName = binding.projectNameEdit.text.toString().trim()
                    if (projectName.isEmpty()) {
                        ToastUtils.showShort("请输入项目名称")
                        return
                    }

                    val base = binding.basalDiscTv.text
                    if (base.isNullOrEmpty()) {
                        ToastUtils.showShort("请选择基盘")
                        return
                    }

                    val standard = binding.standardTv.text
                    if (standard.isNullOrEmpty()) {
                        ToastUtils.showShort("请选择开店标准")
                        return
                    }

                    saveProject()
                }
            })
        }
        // Both pickers share this activity's onViewClick, which tells them apart by view id.
        binding.basalDiscTv.setOnClickListener(this)
        binding.standardTv.setOnClickListener(this)

    }


    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.basal_disc_tv -> {
                if (baseConditionList.isNullOrEmpty()) {
                    ToastUtils.showShort("暂无基盘数据")
                    return
                }
                baseConditionList?.let {
                    DataYearDialog.getInstance(
                        title = "请选择基盘",
                        dataLists = it
                    ).setOnItemSelectInter(object :
                        DataYearDialog.OnItemSelectListener<BaseConditionData> {
                        override fun onItemSelect(data: BaseConditionData?) {
                            // A null selection changes nothing; otherwise the text, the stored key
                            // and every item's isCheckedOption are updated, so picking key B from
                            // A, B, C marks only B.
                            data?.let { item ->
                                binding.basalDiscTv.text = item.displayText
                                this@AddProjectActivity.newShopId = item.key
                                baseConditionList?.forEach {
                                    it.isCheckedOption = item.key == it.key
                                }
                            }
                        }
                    }).show(supportFragmentManager, "")
                }
            }

            R.id.standard_tv -> {
                if (conditionList.isNullOrEmpty()) {
                    ToastUtils.showShort("暂无开店标准数据")
                    return
                }
                conditionList?.let {
                    DataYearDialog.getInstance(
                        title = "请选择开店标准",
                        dataLists = it
                    ).setOnItemSelectInter(object :
                        DataYearDialog.OnItemSelectListener<ConditionData> {
                        override fun onItemSelect(data: ConditionData?) {
                            // Same update as the base picker, applied to the standard text,
                            // mchShopTemplateId and conditionList.
                            data?.let { item ->
                                binding.standardTv.text = item.displayText
                                this@AddProjectActivity.mchShopTemplateId = item.key
                                conditionList?.forEach {
                                    it.isCheckedOption = item.key == it.key
                                }
                            }
                        }
                    }).show(supportFragmentManager, "")
                }
            }
        }
    }

    private fun saveProject() {
        // newShopId 新店项目ID
        // mchShopTemplateId 开店标准模板ID

        showLoadingDialog("正在提交数据...")
        val json = JSONObject()
        // The payload is sent as a JSON string with a fixed type of 2; org.json drops a key whose
        // put value is null, so an unset id is left out.
        json.put("type", 2)
        json.put("newShopId", newShopId)
        json.put("mchShopTemplateId", mchShopTemplateId)
        // The name is trimmed again, as it was in validation, so surrounding spaces are never
        // sent.
        json.put("name", binding.projectNameEdit.text.trim())
        getViewModel.saveOrUpdate(json.toString())
    }
}
