/*
 * Shows the brands chosen on the selector page as wrapping chips, with a list of analysis
 * conditions loaded from the view model. On submit it checks the required conditions, serializes
 * them with the brands, city and user into one JSON request, and opens the returned report link.
 * Data comes in through the key_input extra and two LiveData observers, which feed showComponents
 * and showLink. viewBinding is assigned in getViewBinding, which has to run before
 * onCallCreateView reads it.
 */
package com.rendazo.android.saas.assess.ui.brand

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.rendazo.android.saas.assess.R
import com.rendazo.android.saas.assess.data.AppComponentBean
import com.rendazo.android.saas.assess.data.AssessModuleViewType
import com.rendazo.android.saas.assess.data.BrandAnalysisModuleData
import com.rendazo.android.saas.assess.data.ProviderMultiEntity
import com.rendazo.android.saas.assess.databinding.AssessActivityAnalysisBrandLayoutBinding
import com.rendazo.android.saas.assess.ui.adapter.BrandAnalysisModuleAdapter
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.common.data.SelectorParams
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

/**
 * 品牌分析：展示品牌选择页选中的品牌和分析条件（城市、半径、报告名称……），提交后打开生成的报告
 */
@RouterAnno(path = "BRAND_ANALYSIS_PAGE")
class BrandAnalysisActivity : BaseActivity(), OnAntiShakeClickListener {

    private lateinit var viewBinding: AssessActivityAnalysisBrandLayoutBinding
    private val viewModel by ViewModelLazy(
        BrandAnalysisViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )
    private val brandAdapter by lazy(BrandAnalysisAdapterProvider)

    //存放所有输入框，点击其外部时收起键盘
    private val inputViewList = ArrayList<View>()
    /**
     * The adapter receives this exact list and dispatchTouchEvent reads it, so both work on one
     * shared set of input views.
     */
    private val moduleAdapter by lazy { BrandAnalysisModuleAdapter(inputViewList) }

    //品牌选择页传入的参数
    private var selectorParams: SelectorParams? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The keyboard check runs first, but the event is always passed on to normal dispatch, so
        // taps outside inputs still reach their targets.
        KeyboardUtils.hideKeyboardWhenTouchViewsOutSide(currentFocus, ev, inputViewList)
        return super.dispatchTouchEvent(ev)
    }

    override fun getViewBinding(): ViewBinding {
        viewBinding = AssessActivityAnalysisBrandLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        viewBinding.tlView.setTitle("品牌分析")
        viewBinding.tlView.back(this)
        try {
            // A missing extra or malformed JSON (reported through CrashReport) leaves
            // selectorParams null, and the city fields are then filled only by a city condition
            // item.
            selectorParams = intent.getStringExtra("key_input")?.let {
                GsonUtils.fromJson(it, SelectorParams::class.java)
            }
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("BrandAnalysisActivity key_input error", e))
        }
        viewBinding.rvBrand.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        viewBinding.rvBrand.adapter = brandAdapter
        brandAdapter.addAllData(selectorParams?.brandSelectList)
        viewBinding.rvView.layoutManager = LinearLayoutManager(this)
        viewBinding.rvView.adapter = moduleAdapter
        viewBinding.tvLastStep.setOnClickListener(this)
        viewBinding.tvStart.setOnClickListener(this)
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // The loading page's retry action reloads the conditions the same way as the first load at
        // the end of this method.
        initLoadingPage { loadComponents() }
        viewModel.brandAnalysisLiveData.observe(this) {
            // toMutableList hands the callback a copy of the delivered list; a null list stays
            // null.
            onSuccess { list -> ComponentsLoadCallback(this@BrandAnalysisActivity)(list?.toMutableList()) }
            onFailed { list, code, msg, throwable ->
                ComponentsFailureCallback(this@BrandAnalysisActivity)(list?.toMutableList(), code, msg, throwable)
            }
        }
        viewModel.analysisLiveData.observe(this) {
            onSuccess(LinkLoadCallback(this@BrandAnalysisActivity))
            onFailed(LinkFailureCallback(this@BrandAnalysisActivity))
        }
        loadComponents()
    }

    private fun loadComponents() {
        showLoadingPage(true)
        viewModel.getBrandAnalysis()
    }

    /**
     * 分析条件
     */
    fun showComponents(list: MutableList<AppComponentBean>) {
        // Each bean is wrapped so the module adapter can pick a view by its type; setList replaces
        // any earlier conditions.
        moduleAdapter.setList(list.map { ProviderMultiEntity(it) })
    }

    /**
     * 打开生成的分析报告
     */
    fun showLink(link: Link?) {
        if (link == null) {
            CommonToast.toastError("分析报告生成失败，请稍后重试")
            return
        }
        LinkUtils.go(this, link)
        // Finishing after navigating means back from the report skips this form; on a null link
        // the page stays open so the user can submit again.
        finish()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_last_step -> onBackPressed()
            R.id.tv_start -> validateAndAnalyse()
        }
    }

    private fun validateAndAnalyse() {
        if (brandAdapter.data.isEmpty()) {
            CommonToast.toastError("请选择品牌")
            return
        }
        // 只校验必填项，第一个未填的提示并滚动到该项
        moduleAdapter.data.forEachIndexed { index, item ->
            val itemData = item.itemData ?: return@forEachIndexed
            if (!itemData.require) return@forEachIndexed
            val empty = when (item.itemType) {
                // An interval counts as unfilled if either bound is below zero: minValue 0 with
                // maxValue -1 blocks, while 0 and 0 passes.
                AssessModuleViewType.INTERVAL_TYPE.value -> itemData.minValue < 0 || itemData.maxValue < 0
                // EMPTY_TYPE items pass even when marked required.
                AssessModuleViewType.EMPTY_TYPE.value -> false
                else -> itemData.value.isNullOrEmpty()
            }
            if (empty) {
                CommonToast.toastError(if (itemData.hint.isNullOrEmpty()) "请填写${itemData.title}" else itemData.hint)
                viewBinding.rvView.scrollToPosition(index)
                // forEachIndexed is inline, so this return leaves validateAndAnalyse itself; the
                // first unfilled item stops the loop and no request is sent.
                return
            }
        }
        showLoadingDialog("正在生成分析报告...")
        viewModel.doAnalysis(GsonUtils.toJson(buildAnalysisData()))
    }

    private fun buildAnalysisData(): BrandAnalysisModuleData {
        // City and province start from the selector page and are overwritten below when a city
        // condition item holds a value.
        val analysisData = BrandAnalysisModuleData(
            brandCodeList = brandAdapter.data.mapNotNull { it.brandCode },
            cityCode = selectorParams?.cityCode,
            cityName = selectorParams?.cityName,
            provinceCode = selectorParams?.provinceCode,
            provinceName = selectorParams?.provinceName
        )
        SaasUserManager.getUser()?.let {
            analysisData.userId = it.id.toInt()
            analysisData.userName = it.name
        }
        moduleAdapter.data.forEach { item ->
            val value = item.itemData?.value
            // Null or empty values are skipped, so they never overwrite earlier fields; when two
            // items share a type, the later one wins.
            if (value.isNullOrEmpty()) return@forEach
            when (item.itemType) {
                AssessModuleViewType.INPUT_TYPE.value -> analysisData.reportName = value
                AssessModuleViewType.SELECT_TYPE.value -> analysisData.radius = value
                AssessModuleViewType.SINGLE_CITY_TYPE.value -> try {
                    // {"provinceCode","provinceName","cityCode","cityName"}，见 CitySinglePageItemProvider
                    val city = JSONObject(value)
                    // Malformed JSON throws in the constructor before any field changes, so all
                    // four selector values remain; a missing key becomes an empty string through
                    // optString and replaces its value.
                    analysisData.provinceCode = city.optString("provinceCode")
                    analysisData.provinceName = city.optString("provinceName")
                    analysisData.cityCode = city.optString("cityCode")
                    analysisData.cityName = city.optString("cityName")
                } catch (e: Throwable) {
                    CrashReport.postCatchedException(Throwable("BrandAnalysisActivity city value=$value", e))
                }
            }
        }
        LogUtils.d("BrandAnalysisActivity --- submitData ---- \n$analysisData")
        return analysisData
    }
}
