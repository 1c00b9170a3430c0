/*
 * Defines the permission codes for menus and buttons as string-backed enums grouped by module,
 * with top-level modules in AppModule and each nested enum listing the children of one module or
 * button group. A screen checks access by passing the user's permission list and an enum's code to
 * isExistencePermissionCode, which serializes the list to JSON and searches that text. Only the
 * code strings take part in matching; the constant names do not.
 */
package com.rendazo.android.saas.base.module

import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem

object MenuPermissionsConfig {

    /**
     * Returns true when menuCode appears anywhere in the JSON text of the list, whether in field
     * names or in values, so no exact field equality is needed. The search is case-sensitive, and
     * an empty menuCode gives true for any list because every string contains the empty string.
     */
    fun isExistencePermissionCode(list: MutableList<AppMenuPermissionsDataItem>?,menuCode:String):Boolean{
        val toJson = GsonUtils.toJson(list)
        return toJson.contains(menuCode)
    }

    enum class AppModule(val code:String){
        /**
         * 首页一级**/
        WORK_DYNAMICS_MODULE("workDynamicsModule"),// 工作动态
        /**
         * Codes are compared case for case, so the capitals in AMapHomeModule must match the
         * permission data exactly as written.
         */
        MAP_HOME_MODULE("AMapHomeModule"),//地图首页
        H5_MAP_HOME_MODULE("H5MapHomeModule"),// H5地图首页
        BUSINESS_HOME_MODULE("bussinessHomeModule"), // 商务管理
        MINE_MODULE("mineModule") //我的
    }

    /**工作动态子模块**/
    enum class WorkDynamicsModule(val code:String){
        TODO_CHILD_MODULE("toDoChildModule"),
        WORK_CIRCLE_CHILD_MODULE("workCircleChildModule")
    }

    /**工作动态-待办**/
    enum class TodoChildModule(val code: String){
        APPROVAL_BTN("approvalBtn"), // 审批按钮
        SURVEY_TASK_BTN("surveyTaskBtn"), // 踩点任务
        RECOMMEND_BUNK_BTN("recommendBunkBtn"), // 推荐点位
        INVITE_TAKE_LOOK_BTN("InviteTakeLookBtn") // 邀约
    }
    /**工作动态-工作圈**/
    enum class WorkCircleChildModule(val code: String){
        WORK_CIRCLE_LIST("workCircleList"), // 工作圈列表
        COMMENT_BTN("commentBtn"), // 评论
        DYNAMIC_DELETE_BTN("dynamicDeleteBtn") // 动态删除
    }

    /**地图首页子模块**/
    enum class MapHomeModule(val code: String){
        DATA_SELECT_AND_ASSESS("dataSelectAndAssess"), // 数据选点与评估
        COLLECT_SHOP_AND_STORE("collectShopAndStore") // 跟随高德打点采集
    }

    /**数据选点与评估**/
    enum class DataSelectAndAssess(val code: String){
        LOCATION_EVALUATION_BTN("locationEvaluationBtn"), //选址评估
        LOCATION_NEAR_BY_QUERY_BTN("locationNearbyQueryBtn"), //周边查询
        /**
         * The code differs from the constant name, so the permission data must carry
         * dataPointEvaluateBtn for this button.
         */
        LOCATION_FIVE_A_REPORT_BTN("dataPointEvaluateBtn") //5A报告
    }

    /**--选址评估--数据与评估--子模块**/
    enum class DataSelectAndAssessModule(val code: String){
        LARGE_FLOW_PEOPLE_POINT_BTN("largeFlowPeoplePointBtn"), // 大流量人群点位
        COMPETITIVE_AND_COORDINATION_SHOP_BTN("competitiveAndCoordinationShopBtn") // 竞对与协同门店
    }

    /**商务管理子模块**/
    enum class BusinessHomeModule(val code: String){
        DATA_ANALYSIS_CHILD_MODULE("dataAnalysis_childModule"),// 数据分析
        DEV_CHILD_MODULE("dev_childModule"),// 拓展工作台
        OPERATION_MANAGER_CHILD_MODULE("operationManager_childModule"),// 运营管理
        REPORT_MANAGER_CHILD_MODULE("reportManager_childModule")// 报告管理
    }

    /**--数据分析--子模块**/
    enum class DataAnalysisChildModule(val code: String){
        DATA_WAREHOUSE_BTN("dataWarehouseBtn"), // 数据仓
        DATA_EXCEL_BTN("dataExcelBtn") // 数据透视表
    }

    /**--拓展工作台-子模块**/
    enum class DevChildModule(val code: String){
        /**
         * Here too the code shopDemandBtn, not the constant name, is what is searched for.
         */
        SHOP_ECOLOGY_BTN("shopDemandBtn"), //店铺生态
        SURVEY_TASK_BIZ_BTN("surveyTaskBizBtn"), // 踩点任务
        COMPETITIVE_AND_COORDINATION_SHOP_BIZ_BTN("competitiveAndCoordinationShopBizBtn"), // 竞对与协同门店
        SYNERGY_SHOP_BIZ_BTN("synergyShopBizBtn"), // 协同类型
        LARGE_FLOW_PEOPLE_POINT_BIZ_BTN("largeFlowPeoplePointBizBtn"), // 大流量人群点位
        DYNAMICS_BUNK_BTN("dynamicsBunkBtn"), //点位动态
        OWN_BUNK_BTN("allShopBtn"), //店铺总览
        CUSTOMER_FLOW_BTN("passengerFlowManager") //客流经理
    }
    /**--运营管理--子模块**/
    enum class OperationManagerChildModule(val code: String){
        /**
         * The leading capitals in LeadsBtn and BussinessCustomerBunkBtn are part of each code and
         * must match the data case for case.
         */
        LEADS_BTN("LeadsBtn"), // 线索
        FRANCHISEE_BTN("franchiseeBtn"), // 加盟商
        /**
         * Because this code has no Btn suffix, it also matches any longer code in the list that
         * begins with leagueIntention.
         */
        LEAGUE_INTENTION_BTN("leagueIntention"), // 联盟意向
        BUSINESS_CUSTOMER_BUNK_BTN("BussinessCustomerBunkBtn"), // 商务客户点位
        DYNAMICS_SHOP_BTN("dynamicsShopBtn"), // 动销门店
        AGREEMENT_BTN("agreementBtn"),// 协议
        OWN_SHOP_BTN("allStoreBtn"),// 我开发的门店
    }

    /**--报告管理-子模块**/
    enum class ReportManagerChildModule(val code: String){
        REPORT_BTN("reportBtn"), // 报告
    }

    /**--报告操作按钮**/
    enum class ReportBtn(val code: String){
        PRODUCE_PDF_BTN("producePDFBtn"), // 报告生成PDF按钮
        SHARE_PDF_BTN("sharePDFBtn") // 分享PDF按钮
    }

    /**
     * 移动端能用到的新增过
     **/
    enum class BusinessNewAddBtn(val code: String){
        COMPETITIVE_AND_COORDINATION_SHOP_ADD_BTN("competitiveAndCoordinationShopAddBtn"), // 竞对与协同门店-新增按钮
        LARGE_FLOW_PEOPLE_POINT_ADD_BTN("largeFlowPeoplePointAddBtn"), // 大流量人群点位-新增按钮
        LEAD_ADD_BTN("leadAddBtn"), //新增-线索
        FRANCHISEE_ADD_BTN("franchiseeAddBtn"), //新增-加盟商
        AGREEMENT_ADD_BTN("agreementAddBtn"), //新增-协议
    }





}
