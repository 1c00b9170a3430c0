/*
 * Maps screen classes to a pair of tracking codes and decides whether an Activity counts as an
 * uploadable page. getPageDataByPageName takes a class-name string and compares it with the
 * runtime Class.name of each known Activity or Fragment. On a match it returns a PageData holding
 * a menu code and a page code; otherwise it returns null. isActivityUploadable works on an
 * Activity instance instead, rejecting null and four Activity types. The two functions keep no
 * state and never call each other, so callers may use them in any order.
 */
package com.rendazo.android.saas.utils.initializer

import android.app.Activity
import com.rendazo.android.saas.assess.ui.analyse.ReportStatusActivity
import com.rendazo.android.saas.assess.ui.analyse.RimInquireActivity
import com.rendazo.android.saas.assess.ui.ment.AssessmentActivity
import com.rendazo.android.saas.assess.ui.ment.AssessmentSuccessActivity
import com.rendazo.android.saas.business.ui.BusinessFragment
import com.rendazo.android.saas.business.ui.alliance.AllianceListActivity
import com.rendazo.android.saas.business.ui.approve.ApproveActivity
import com.rendazo.android.saas.business.ui.basal.BasicsListActivity
import com.rendazo.android.saas.business.ui.bunk.BunkListActivity
import com.rendazo.android.saas.business.ui.bunk.DeleteBunkActivity
import com.rendazo.android.saas.business.ui.bunk.OwnBunkActivity
import com.rendazo.android.saas.business.ui.clue.ClueListActivity
import com.rendazo.android.saas.business.ui.contract.ContractListActivity
import com.rendazo.android.saas.business.ui.customer.CustomerBunkListActivity
import com.rendazo.android.saas.business.ui.customer.CustomerListActivity
import com.rendazo.android.saas.business.ui.customer.SelectCustomerActivity
import com.rendazo.android.saas.business.ui.flow.CustomerFlowActivity
import com.rendazo.android.saas.business.ui.gather.GatherListActivity
import com.rendazo.android.saas.business.ui.report.ReportListActivity
import com.rendazo.android.saas.business.ui.shop.DeleteShopActivity
import com.rendazo.android.saas.business.ui.shop.OwnShopActivity
import com.rendazo.android.saas.business.ui.shop.RivalSynergyListActivity
import com.rendazo.android.saas.business.ui.shop.ShopListActivity
import com.rendazo.android.saas.business.ui.task.BusinessTaskActivity
import com.rendazo.android.saas.collect.ui.collect.CollectActivity
import com.rendazo.android.saas.collect.ui.draft.CollectDraftListActivity
import com.rendazo.android.saas.collect.ui.inspection.InspectionListActivity
import com.rendazo.android.saas.common.main.MainActivity
import com.rendazo.android.saas.common.splash.SplashActivity
import com.rendazo.android.saas.common.ui.business.company.CompanySelectActivity
import com.rendazo.android.saas.common.ui.business.relevance.RelevanceBusinessActivity
import com.rendazo.android.saas.common.ui.business.template.TemPlateActivity
import com.rendazo.android.saas.common.ui.module.approve.ApproveTextImageActivity
import com.rendazo.android.saas.common.ui.module.city.SelectOpenCityActivity
import com.rendazo.android.saas.common.ui.module.poi.PoiSearchActivity
import com.rendazo.android.saas.home.ui.main.HomeMapFragment
import com.rendazo.android.saas.home.ui.main.distance.DisMeasureMapActivity
import com.rendazo.android.saas.login.ui.LoginActivity
import com.rendazo.android.saas.me.ui.HomeFragment
import com.rendazo.android.saas.me.ui.card.BrandCardEditActivity
import com.rendazo.android.saas.me.ui.message.MyMessageActivity
import com.rendazo.android.saas.scan.ui.ScanQrCodeActivity
import com.rendazo.android.saas.scan.ui.ScanResultActivity
import com.rendazo.android.saas.webView.ui.brand.BrandCardWebActivity
import com.rendazo.android.saas.webView.ui.web.WebActivity
import com.rendazo.android.saas.workbench.ui.WorkBenchFragment
import com.rendazo.android.saas.workbench.ui.inspection.MyInspectionListActivity

/**
 * Stateless singleton; nothing is cached between calls, so every lookup recomputes its answer from
 * scratch.
 */
object PageTracker {

    /**
     * Matching is exact string equality against Class.name, so the caller must pass the fully
     * qualified name, such as the value of activity.javaClass.name or fragment.javaClass.name, not
     * a simple name. Both sides come from Class.name at run time, so the match follows the class
     * itself wherever it lives.
     */
    fun getPageDataByPageName(pageName: String?): PageData? {
        // A null or empty name returns null before any branch is tested, so the when below only
        // ever sees a non-empty string.
        if (pageName.isNullOrEmpty()) return null
        // Kotlin's when tests the branches top to bottom and returns the first match. Each branch
        // names a different class, so at most one branch can match and reordering them does not
        // change any result.
        return when (pageName) {
            // The first argument is menuId and the second is pageId. Several pages share a menuId,
            // so the menu code alone does not identify a page.
            SplashActivity::class.java.name -> PageData("D_QD", "S_QD")                     // 启动
            LoginActivity::class.java.name -> PageData("D_DL", "S_DL")                      // 登录
            // Fragments appear in this table as well as Activities, so callers can pass Fragment
            // class names here, unlike isActivityUploadable, which only accepts an Activity.
            WorkBenchFragment::class.java.name -> PageData("D_SY", "S_SY")                  // 工作台
            // Example: passing ApproveActivity's class name skips every earlier branch and returns
            // PageData("D_SY", "S_LCSPLB"), which shares its menuId with WorkBenchFragment.
            ApproveActivity::class.java.name -> PageData("D_SY", "S_LCSPLB")                // 流程审批列表
            InspectionListActivity::class.java.name -> PageData("D_SY", "S_WDRWLB")         // 我的任务列表
            MyInspectionListActivity::class.java.name -> PageData("D_SY", "S_WDKCDXLB")     // 我的考察对象列表
            HomeMapFragment::class.java.name -> PageData("D_KD", "S_KD")                    // 看店
            AssessmentActivity::class.java.name -> PageData("D_KD", "S_PWPG")               // 评位评估
            AssessmentSuccessActivity::class.java.name -> PageData("D_KD", "S_PWPGBGTJCG")  // 评位评估报告提交成功
            RimInquireActivity::class.java.name -> PageData("D_KD", "S_ZBCX")               // 周边查询
            ReportStatusActivity::class.java.name -> PageData("D_KD", "S_ZBCXBGTJCG")       // 周边查询报告提交成功
            DisMeasureMapActivity::class.java.name -> PageData("D_KD", "S_LXCS")            // 距离测算
            BusinessFragment::class.java.name -> PageData("D_YW", "S_YW")                   // 业务
            BusinessTaskActivity::class.java.name -> PageData("D_YW", "S_KCDXLB")           // 考察对象列表
            BasicsListActivity::class.java.name -> PageData("D_YW", "S_JPLB")               // 建品列表
            BunkListActivity::class.java.name -> PageData("D_YW", "S_MBPWLB")               // 目标铺位列表
            RivalSynergyListActivity::class.java.name -> PageData("D_YW", "S_JDXTMDLB")     // 竞对协同店铺列表
            GatherListActivity::class.java.name -> PageData("D_YW", "S_JKDLB")              // 聚客点列表
            AllianceListActivity::class.java.name -> PageData("D_YW", "S_JMSLB")            // 结盟商列表
            // The strings are returned exactly as written here, with no prefix handling, so
            // whatever prefix a pageId carries reaches the caller unchanged.
            DeleteBunkActivity::class.java.name -> PageData("D_YW", "P_ZFPWLB")             // 作废铺位列表
            CustomerBunkListActivity::class.java.name -> PageData("D_YW", "S_KHCJPWLB")     // 客户长街铺位列表
            SelectCustomerActivity::class.java.name -> PageData("D_YW", "S_ZKHYM")          // 转客户页面
            ClueListActivity::class.java.name -> PageData("D_YW", "S_XSLB")                 // 线索列表
            CustomerListActivity::class.java.name -> PageData("D_YW", "S_KHLB")             // 客户列表
            ShopListActivity::class.java.name -> PageData("D_YW", "S_MDLB")                 // 门店列表
            ReportListActivity::class.java.name -> PageData("D_YW", "S_BGLB")               // 报告列表
            DeleteShopActivity::class.java.name -> PageData("D_YW", "P_ZFMDLB")             // 作废门店列表
            ContractListActivity::class.java.name -> PageData("D_YW", "P_HTLB")             // 合同列表
            OwnBunkActivity::class.java.name -> PageData("D_YW", "S_QBPWLB")                // 全部铺位列表
            OwnShopActivity::class.java.name -> PageData("D_YW", "S_QBMDLB")                // 全部门店列表
            HomeFragment::class.java.name -> PageData("D_WD", "S_WD")                       // 我的
            ScanResultActivity::class.java.name -> PageData("D_WD", "S_SYSDJGY")            // 扫一扫结果页
            ScanQrCodeActivity::class.java.name -> PageData("D_WD", "S_SYS")                // 扫一扫
            MyMessageActivity::class.java.name -> PageData("D_WD", "S_WDXX")                // 我的消息
            CollectDraftListActivity::class.java.name -> PageData("D_WD", "S_CGXLB")        // 草稿箱列表
            CompanySelectActivity::class.java.name -> PageData("D_WD", "S_QHQY")            // 切换企业
            BrandCardWebActivity::class.java.name -> PageData("D_WD", "S_PPMPXQ")           // 品牌名片详情
            BrandCardEditActivity::class.java.name -> PageData("D_WD", "S_PPMPBJ")          // 品牌名片编辑
            SelectOpenCityActivity::class.java.name -> PageData("D_GG", "S_CSXZ")           // 城市选择
            PoiSearchActivity::class.java.name -> PageData("D_GG", "S_DZSS")                // 地址搜索
            RelevanceBusinessActivity::class.java.name -> PageData("D_GG", "S_GLKH")        // 关联客户
            TemPlateActivity::class.java.name -> PageData("D_GG", "S_CJMBLB")               // 采集模板列表
            // This branch sits apart from the other "D_YW" entries, but its position has no effect
            // because matching is exact.
            CustomerFlowActivity::class.java.name -> PageData("D_YW", "S_KLCJLB")           // 客流采集列表

            else -> return null
        }
    }


    /**
     * 判断当前页面是否能被上传
     */
    fun isActivityUploadable(activity: Activity?): Boolean {
        // This check is needed: a null reference fails every later is-test, so without it null
        // would fall through and return true.
        if (null == activity) return false
        // An is-check also matches subclasses, so any Activity extending one of these four
        // excluded types is rejected too.
        if (activity is MainActivity) return false
        if (activity is CollectActivity) return false
        if (activity is WebActivity) return false
        if (activity is ApproveTextImageActivity) return false
        // Every other Activity returns true, including ones missing from getPageDataByPageName's
        // table. An uploadable Activity can therefore still get null PageData, and callers should
        // handle both results separately.
        return true
    }


    /**
     * 页面关联参数
     * @property menuId String?     菜单Id
     * @property pageId String?     页面Id
     */
    data class PageData(
        val menuId: String?,
        val pageId: String?
    )
}
