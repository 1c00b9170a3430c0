/*
 * Holds app-wide constants and helpers that turn business type codes and menu permission trees
 * into H5 page URLs, icon addresses and in-app route links. Callers pass in integers, which are
 * compared against the enum codes. The maps translate one code family into another, such as a
 * business type into a refresh code or a tracking string. The URL builders read one mutable base
 * address at call time and append fixed paths and query strings. The permission walkers recurse
 * through nested AppMenuPermissionsDataItem children, and BusinessLinkData turns a matched
 * permission code into a Link whose params or ext are a JSON string.
 */
package com.rendazo.android.saas.base.module

import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.utils.AppEnvironment
import org.json.JSONArray
import org.json.JSONObject

/**
 * 定义AppLocalConfig用于存储app常量
 * */
object AppLocalConfig {

    /**
     * Tag for the Log.d calls in BusinessLinkData. The two permission walkers log under their own
     * literal tags instead.
     */
    private val logTag: String = "AppLocalConfig"    //日志tag


    /**
     * 老h5页面兼容逻辑：定义工作圈动态，显示动态类型
     * */
    enum class WorkDynamicType(val type: Int, val value: String) {
        /**
         * type holds the numeric code and value the display text. The codes skip 3, so a lookup by
         * code must match on type rather than on ordinal position.
         */
        FOLLOW_UP_DYNAMIC(1, "跟进动态"),
        SHOP_DYNAMIC(2, "铺位动态"),
        SYS_DYNAMIC(4, "系统动态"),
        SHOP_ECOLOGY_DEMAND_DYNAMIC(5, "服务商动态"),
        OUTWORK_DYNAMIC(6, "外勤打卡");
    }


    /**
     *  定义Collect数据模版ID数据类型枚举值
     * */
    enum class CollectTemplateType(val type: Int, val value: String) {
        /**
         * The type numbers are sparse, running from 1 to 23 with gaps, so they are not ordinals.
         * templateToBusinessMap and getLinkUrlForTemplateType compare against type directly.
         */
        SHOP(1, "铺位"),
        COMPETITION_STORE(2, "竞对门店"),
        JOIN_STORE(3, "协同门店"),
        STORE(4, "门店"),
        GATHER(5, "聚客点"),
        BASAL_DISC(6, "基盘"),
        ALLIANCE(8, "客户"),
        Clue(9, "线索"),
        CONTRACT(11, "合同"),
        INSPECTION(12, "考察对象"),
        DEMAND(17, "需求"),
        LEAGUE_INTENTION(23, "加盟意向");
    }


    /**
     * 采集模板对应商圈类型
     */
    val templateToBusinessMap: MutableMap<Int, Int> = mutableMapOf<Int, Int>().apply {
        // Only the SHOP and STORE templates have a business type here. Template 1 maps to business
        // type 3, template 4 maps to business type 4, and any other template id gives null from
        // get. The map is mutable and shared by the whole process, so a put from any caller is
        // seen everywhere.
        put(CollectTemplateType.SHOP.type, AppH5Url.BusinessType.SHOP.type)
        put(CollectTemplateType.STORE.type, AppH5Url.BusinessType.STORE.type)
    }


    /**
     * 是否需要刷新H5页面
     */
    val h5RefreshStatusMap: MutableMap<Int, Int> = mutableMapOf<Int, Int>().apply {
        // In every entry the refresh code equals 1000 plus the business type; for example, SHOP 3
        // gives 1003 and FLOW 15 gives 1015. Business types that are not listed, such as DEMAND,
        // RECOMMEND_BUNK or LEAGUE_INTENTION, give null from get.
        put(AppH5Url.BusinessType.INSPECT.type, H5RefreshType.H5_INSPECT.type)
        put(AppH5Url.BusinessType.SURVEY_TASK.type, H5RefreshType.H5_SURVEY_TASK.type)
        put(AppH5Url.BusinessType.SHOP.type, H5RefreshType.H5_SHOP.type)
        put(AppH5Url.BusinessType.STORE.type, H5RefreshType.H5_STORE.type)
        put(AppH5Url.BusinessType.GATHER.type, H5RefreshType.H5_GATHER.type)
        put(AppH5Url.BusinessType.BASAL_DISC.type, H5RefreshType.H5_BASAL_DISC.type)
        put(AppH5Url.BusinessType.ALLIANCE.type, H5RefreshType.H5_ALLIANCE.type)
        put(AppH5Url.BusinessType.Clue.type, H5RefreshType.H5_Clue.type)
        put(AppH5Url.BusinessType.CUSTOMER_BUNK.type, H5RefreshType.H5_CUSTOMER_BUNK.type)
        put(
            AppH5Url.BusinessType.CONTRACT.type,
            H5RefreshType.H5_CONTRACT.type
        )
        put(
            AppH5Url.BusinessType.COMPETITION_STORE.type,
            H5RefreshType.H5_COMPETITION_STORE.type
        )
        put(
            AppH5Url.BusinessType.JOIN_STORE.type,
            H5RefreshType.H5_JOIN_STORE.type
        )
        put(AppH5Url.BusinessType.FLOW.type, H5RefreshType.H5_FLOW.type)
    }


    /**
     * 定义H5页面： 刷新类型
     * */
    enum class H5RefreshType(val type: Int, val value: String) {
        /**
         * Each code is 1000 plus the matching BusinessType.type. Codes 1007 and 1014 are absent,
         * in step with the gaps at 7 and 14 in BusinessType.
         */
        H5_INSPECT(1001, "考察对象"),
        H5_SURVEY_TASK(1002, "勘店任务"),
        H5_SHOP(1003, "铺位"),
        H5_STORE(1004, "门店"),
        H5_GATHER(1005, "聚客点"),
        H5_BASAL_DISC(1006, "基盘"),
        H5_ALLIANCE(1008, "客户"),
        H5_Clue(1009, "线索"),
        H5_CUSTOMER_BUNK(1010, "客户自采铺位"),
        H5_CONTRACT(1011, "合同"),
        H5_COMPETITION_STORE(1012, "竞对门店"),
        H5_JOIN_STORE(1013, "协同门店"),
        H5_FLOW(1015, "客流采集"),
    }


    /**
     * 跟进业务与埋点示例的映射
     */
    val mBusinessTrackMap: MutableMap<Int, String> = mutableMapOf<Int, String>().apply {
        // Thirteen business types get a tracking string, each copied from its own enum trackValue.
        // COMPETITION_STORE, JOIN_STORE, BRAND_EMPLOYEE, AGENT_USER and LEAGUE_INTENTION are not
        // entered, so get returns null for them.
        put(AppH5Url.BusinessType.INSPECT.type, AppH5Url.BusinessType.INSPECT.trackValue)
        put(AppH5Url.BusinessType.SURVEY_TASK.type, AppH5Url.BusinessType.SURVEY_TASK.trackValue)
        put(AppH5Url.BusinessType.SHOP.type, AppH5Url.BusinessType.SHOP.trackValue)
        put(AppH5Url.BusinessType.STORE.type, AppH5Url.BusinessType.STORE.trackValue)
        put(AppH5Url.BusinessType.GATHER.type, AppH5Url.BusinessType.GATHER.trackValue)
        put(AppH5Url.BusinessType.BASAL_DISC.type, AppH5Url.BusinessType.BASAL_DISC.trackValue)
        put(AppH5Url.BusinessType.ALLIANCE.type, AppH5Url.BusinessType.ALLIANCE.trackValue)
        put(AppH5Url.BusinessType.Clue.type, AppH5Url.BusinessType.Clue.trackValue)
        put(AppH5Url.BusinessType.CUSTOMER_BUNK.type, AppH5Url.BusinessType.CUSTOMER_BUNK.trackValue)
        put(AppH5Url.BusinessType.CONTRACT.type, AppH5Url.BusinessType.CONTRACT.trackValue)
        put(AppH5Url.BusinessType.FLOW.type, AppH5Url.BusinessType.FLOW.trackValue)
        put(AppH5Url.BusinessType.DEMAND.type, AppH5Url.BusinessType.DEMAND.trackValue)
        put(AppH5Url.BusinessType.RECOMMEND_BUNK.type, AppH5Url.BusinessType.RECOMMEND_BUNK.trackValue)
    }


    /**
     * H5页面定义：业务找的用类型信息
     * */
    //业务用 的枚举类型信息
    class AppH5Url {
        /**
         * Each entry carries three things: the numeric type used in URL query strings and in the
         * when and if chains below, a display label, and the trackValue that mBusinessTrackMap
         * reads. The numbers 7, 14, 16, 19 and 22 are not assigned.
         */
        enum class BusinessType(val type: Int, val value: String, val trackValue: String) {
            INSPECT(1, "考察对象", "kaochaduixiang"),
            SURVEY_TASK(2, "勘店任务", "renwu"),
            SHOP(3, "铺位", "puwei"),
            STORE(4, "门店", "mendian"),
            GATHER(5, "聚客点", "jvkedian"),
            BASAL_DISC(6, "基盘", "jipan"),
            ALLIANCE(8, "客户", "kehu"),
            Clue(9, "线索", "xiansuo"),
            CUSTOMER_BUNK(10, "客户自采铺位", "kehucaijipuwei"),
            CONTRACT(11, "合同", "hetong"),
            COMPETITION_STORE(12, "竞对门店", "jingduimendian"),
            JOIN_STORE(13, "协同门店", "xietongmendian"),
            FLOW(15, "客流", "keliu"),
            DEMAND(17, "需求", "xuqiu"),
            RECOMMEND_BUNK(18, "推荐铺位", "tuijianpuwei"),
            BRAND_EMPLOYEE(20, "品牌方员工", "pingpaifangyuangong"),
            AGENT_USER(21, "服务商", "fuwushang"),
            LEAGUE_INTENTION(23, "加盟意向管理", "jiamengyixiangguanli");//加盟意向
        }

        //h5基础url
        companion object {
            //基础网址
            private var baseH5Url: String = AppEnvironment.getHtmlH5Urls()

            /**
             * Every builder below reads the base through this getter at call time. Assigning a new
             * value therefore changes URLs built afterwards but not strings already returned. The
             * initial value comes from AppEnvironment once, when the companion object is first
             * loaded.
             */
            var baseH5UrlDomainName: String
                get() {
                    return baseH5Url
                }
                set(value) {
                    baseH5Url = value
                }

            //数据报表url
            fun getDataReportH5url(): String {
                // Paths are joined to the base with no separator added, so the base has to end in
                // whatever the path needs before it. No part of any URL here is encoded.
                return baseH5UrlDomainName + "chart/dataIndex"
            }

            //cockpit url
            fun getDataCockpitH5Url(): String {
                return baseH5UrlDomainName + "chart/cockpitIndex"
            }

            //获取勘店任务详情
            fun getTaskH5Url(surveyTaskId: Long?): String {
                // Unlike most builders this one takes no fromType and writes no businessType
                // parameter. A null surveyTaskId is written as the text null, giving base +
                // shop/taskIndex?taskId=null.
                return baseH5UrlDomainName + "shop/taskIndex?taskId=" + surveyTaskId
            }

            //获取考察对象详情
            fun getInspectH5Url(inspectId: Long?, fromType: Int?): String {
                // Both arguments are nullable and are joined by string concatenation. Id 5 with
                // fromType 1 gives base + shop/inspectIndex?id=5&businessType=1, and a null
                // argument appears as null in the query.
                return baseH5UrlDomainName + "shop/inspectIndex?id=" + inspectId + "&businessType=" + fromType
            }

            //获取铺位详情
            fun getBunkH5url(bunkId: Long?, fromType: Int?): String {
                // Same shape as the inspect builder, but keyed by bunkId. For example, id 7 with
                // fromType 3 gives base + shop/bunkIndex?bunkId=7&businessType=3.
                return baseH5UrlDomainName + "shop/bunkIndex?bunkId=" + bunkId + "&businessType=" + fromType
            }

            //获取门店详情
            fun getStoreH5Url(shopId: Long?, fromType: Int?): String {
                return baseH5UrlDomainName + "shop/shopIndex?shopId=" + shopId + "&businessType=" + fromType
            }

            //获取聚客点详情
            fun getGatherH5url(pointId: Long?, fromType: Int?): String {
                // The gather page takes its id under the pointId parameter.
                return baseH5UrlDomainName + "shop/pointIndex?pointId=" + pointId + "&businessType=" + fromType
            }

            //获取基盘详情
            fun getBasalH5url(shopId: Long?, fromType: Int?): String {
                // The basal disc page takes its id under the shopId parameter, like the store
                // page, but the path is shop/baseplateIndex.
                return baseH5UrlDomainName + "shop/baseplateIndex?shopId=" + shopId + "&businessType=" + fromType
            }

            //获取加盟意向详情
            fun getLeagueIntentionH5Url(leagueId: Long?, fromType: Int?): String {
                // The league intention page uses the path shop/league rather than an
                // Index-suffixed path, with the id under leagueId.
                return baseH5UrlDomainName + "shop/league?leagueId=" + leagueId + "&businessType=" + fromType
            }

            //获取客户详情
            fun getClientH5Url(allianceId: Long?, fromType: Int?): String {
                return baseH5UrlDomainName + "shop/allianceIndex?allianceId=" + allianceId + "&businessType=" + fromType
            }

            //获取线索详情
            fun getClueH5Url(clueId: Long?, fromType: Int?): String {
                // The clue id is written into the shopId query parameter of shop/clueIndex.
                return baseH5UrlDomainName + "shop/clueIndex?shopId=" + clueId + "&businessType=" + fromType
            }

            //获取客户自采铺位详情
            fun getClientBunkH5Url(shopId: Long?, fromType: Int?): String {
                // CUSTOMER_BUNK details open shop/leagueIndex, keyed by shopId. This is a
                // different path from shop/league, which getLeagueIntentionH5Url uses.
                return baseH5UrlDomainName + "shop/leagueIndex?shopId=" + shopId + "&businessType=" + fromType
            }

            //获取合同详情
            fun getContractH5url(id: Long?, fromType: Int?): String {
                return baseH5UrlDomainName + "shop/contractIndex?id=" + id + "&businessType=" + fromType
            }

            //推荐铺位
            fun getRecommendBunkH5Url(id: Long?, fromType: Int?, demandId: Int?): String {
                // Here a null demandId becomes an empty string, while a null id or fromType still
                // prints as null. For example, id 3, fromType 18 and demandId null give base +
                // shop/literaIndex?id=3&businessType=18&demandId= with an empty value.
                return baseH5UrlDomainName + "shop/literaIndex?id=" + id + "&businessType=" + fromType + "&demandId=" + (demandId ?: "")
            }

            //竞对门店/协同门店
            fun getRivalSynergyH5url(shopId: Long?, fromType: String?): String {
                // fromType is a String here. getBusinessH5url passes the literal 12 or 13, which
                // match COMPETITION_STORE and JOIN_STORE, so both store kinds share the
                // shop/synergyIndex page.
                return baseH5UrlDomainName + "shop/synergyIndex?shopId=" + shopId + "&businessType=" + fromType
            }
            //需求详情
            fun getDemandH5Url(id: Long?, fromType: Int?): String {
                // The demand page uses a plain id parameter plus businessType, in the same shape
                // as the contract page.
                return baseH5UrlDomainName + "shop/demandIndex?id=" + id + "&businessType=" + fromType
            }
            //需求推荐地图
            const val DEMAND_RECOMMEND_MAP_SHOP: String = "shop/demand/recommendShopListInMap?id="

            //客流采集详情
            fun getCustomerFlowH5Url(id: Long?, fromType: Int?): String {
                // The customer flow page is shop/passengerIndex, keyed by id, with the fromType
                // written as businessType.
                return baseH5UrlDomainName + "shop/passengerIndex?id=" + id + "&businessType=" + fromType
            }

            //提交审核页面
            fun getCommitAudit(
                sourceStatus: Int?,
                targetStatus: Int?,
                busId: Long?,
                busType: Int?,
                operationType: Int?
            ): String {
                // All five values are interpolated as they are, with null ones written as null,
                // and fromApp=1 is always appended last. For example, 1, 2, 9, 3, 4 give base +
                // shop/commitAudit?sourceStatus=1&targetStatus=2&busId=9&busType=3&operationType=4&fromApp=1.
                return "${baseH5UrlDomainName}shop/commitAudit?sourceStatus=$sourceStatus&targetStatus=$targetStatus&busId=$busId&busType=$busType&operationType=$operationType&fromApp=1"
            }

            //审批详情跳转
            //isMyApply 为0时不拼接isMyApply参数
            fun getApproveH5url(
                busType: Int,
                businessId: Int,
                auditStatus: Int,
                isMyApply: Int,
                approvalId: Long?
            ): String {
                // The path starts as the inspect path, so a busType outside the ten listed below
                // keeps the inspect page. Only businessId is appended directly after the chosen
                // prefix, so every prefix has to end in its id parameter and an equals sign.
                var platformName: String = "shop/inspectIndex?id="
                //        businessType = 业务类型 1：考察对象  2:勘店任务:3:铺位:4:门店:5:聚客点:6:基盘:8:客户:9:线索:10:客户自采铺位:11:合同
                if (busType == BusinessType.INSPECT.type) {
                    //考察对象
                    platformName = "shop/inspectIndex?id="
                } else if (busType == BusinessType.SURVEY_TASK.type) {
                    platformName = "shop/taskIndex?taskId="
                } else if (busType == BusinessType.SHOP.type) {
                    platformName = "shop/bunkIndex?bunkId="
                } else if (busType == BusinessType.STORE.type) {
                    platformName = "shop/shopIndex?shopId="
                } else if (busType == BusinessType.GATHER.type) {
                    platformName = "shop/pointIndex?pointId="
                } else if (busType == BusinessType.BASAL_DISC.type) {
                    platformName = "shop/baseplateIndex?shopId="
                } else if (busType == BusinessType.ALLIANCE.type) {
                    platformName = "shop/allianceIndex?allianceId="
                } else if (busType == BusinessType.Clue.type) {
                    platformName = "shop/clueIndex?shopId="
                } else if (busType == BusinessType.CUSTOMER_BUNK.type) {
                    platformName = "shop/leagueIndex?shopId="
                } else if (busType == BusinessType.CONTRACT.type) {
                    platformName = "shop/contractIndex?id="
                }
                // For example, busType 3, businessId 42, auditStatus 1, isMyApply 0 and approvalId
                // null give base + shop/bunkIndex?bunkId=42&auditFlag=1&approvalId= with an empty
                // approvalId. With isMyApply 2, the pair isMyApply=2 is inserted before
                // approvalId. No businessType parameter is written on either path.
                return if (isMyApply == 0) {

                    "${baseH5UrlDomainName}$platformName$businessId&auditFlag=$auditStatus&approvalId=${approvalId ?: ""}"
                } else {

                    "${baseH5UrlDomainName}$platformName$businessId&auditFlag=$auditStatus" + "&isMyApply=" + isMyApply + "&approvalId=${approvalId ?: ""}"
                }
            }


            //目前使用的
            fun getBusinessH5url(
                id: Long?,
                businessType: Int?,
                demandId: Int? = null
            ): String {
                // A null or unlisted businessType falls through to the survey task URL. For
                // example, id 7 with type 3 gives base + "shop/bunkIndex?bunkId=7&businessType=3".
                // A null id is written into the URL as the text "null" by string concatenation.
                return when (businessType) {
                    // Most branches pass businessType back through as the page's businessType
                    // parameter. SURVEY_TASK and the fallback drop it, and the two store kinds
                    // pass fixed strings in its place.
                    BusinessType.INSPECT.type -> {
                        this.getInspectH5Url(id, businessType)
                    }

                    BusinessType.SURVEY_TASK.type -> {
                        this.getTaskH5Url(id)
                    }

                    BusinessType.SHOP.type -> {
                        this.getBunkH5url(id, businessType)
                    }

                    BusinessType.STORE.type -> {
                        this.getStoreH5Url(id, businessType)
                    }

                    BusinessType.GATHER.type -> {
                        this.getGatherH5url(id, businessType)
                    }

                    BusinessType.BASAL_DISC.type -> {
                        this.getBasalH5url(id, businessType)
                    }

                    BusinessType.ALLIANCE.type -> {
                        this.getClientH5Url(id, businessType)
                    }

                    BusinessType.Clue.type -> {
                        this.getClueH5Url(id, businessType)
                    }

                    BusinessType.CUSTOMER_BUNK.type -> {
                        this.getClientBunkH5Url(id, businessType)
                    }

                    BusinessType.CONTRACT.type -> {
                        this.getContractH5url(id, businessType)
                    }

                    BusinessType.FLOW.type -> {
                        this.getCustomerFlowH5Url(id, businessType)
                    }

                    BusinessType.DEMAND.type -> {
                        this.getDemandH5Url(id, businessType)
                    }

                    BusinessType.RECOMMEND_BUNK.type -> {
                        // This is the only branch that uses demandId. For every other type the
                        // default null is ignored.
                        this.getRecommendBunkH5Url(id, businessType, demandId)
                    }

                    BusinessType.COMPETITION_STORE.type -> {
                        // The fixed strings 12 and 13 go in place of businessType itself. They
                        // equal the COMPETITION_STORE and JOIN_STORE type numbers, so the query
                        // carries the same value either way.
                        this.getRivalSynergyH5url(id, "12")
                    }

                    BusinessType.JOIN_STORE.type -> {
                        this.getRivalSynergyH5url(id, "13")
                    }

                    BusinessType.LEAGUE_INTENTION.type -> {
                        // LEAGUE_INTENTION has its own branch here, but getApproveH5url has none,
                        // so approval links for it fall back to the inspect path there.
                        this.getLeagueIntentionH5Url(id, businessType)
                    }

                    else -> {
                        this.getTaskH5Url(id)
                    }
                }
            }

            //报告 h5url
            fun getReportH5Url(reportId: Long?): String {
                // Report pages live under report/ rather than shop/ and take only the report id. A
                // null id is written as null.
                return baseH5UrlDomainName + "report/reportIndex?reportId=" + reportId
            }

            //商圈5A评估报告
            fun getShopEvaluationReportH5Url(reportId: Long?): String {
                // Same single-parameter shape as getReportH5Url, pointing at the shop evaluation
                // report page.
                return baseH5UrlDomainName + "report/shopEvaluationReport?reportId=" + reportId
            }

            //聚客点评估报告H5
            fun getPointEvaluationReportH5Url(reportId: Long?): String {
                // Same shape again, pointing at the point evaluation report page.
                return baseH5UrlDomainName + "report/pointEvaluationReport?reportId=" + reportId
            }

            //审批 评论
            fun getReviewH5Url(id: Long?, businessType: Int?): String {
                // Same id-plus-businessType shape as the detail builders, pointing at
                // shop/commentIndex.
                return baseH5UrlDomainName + "shop/commentIndex?id=" + id + "&businessType=" + businessType
            }
        }

    }

    /**
     * 定义的按钮的点击事件code
     * */
    enum class BusinessButtonData(val code: String) {
        /**
         * code is the string that callers compare against. For bunkAddBtn and shopAddBtn the code
         * ends in an underscore and so differs from the constant name, which means name cannot
         * stand in for code.
         */
        synergyShopList("synergyShopList"), //协同门店列表页面
        synergyShopAddBtn("synergyShopAddBtn"),//协同门店添加按钮
        competitiveAndCoordinationShopList("competitiveAndCoordinationShopList"), //竞对门店列表页面
        competitiveAndCoordinationShopAddBtn("competitiveAndCoordinationShopAddBtn"),//竞对门店添加按钮
        largeFlowPeoplePointAddBtn("largeFlowPeoplePointAddBtn"),//大量客流点的添加按钮
        bunkAddBtn("bunkAddBtn_"),//铺位的添加按钮
        leadAddBtn("leadAddBtn"),//线索的添加按钮
        franchiseeAddBtn("franchiseeAddBtn"),//加盟商的添加按钮
        leagueIntentionAddBtn("leagueIntentionAddBtn"),//加盟意向的添加按钮
        shopAddBtn("shopAddBtn_"),//门店的添加按钮
        agreementAddBtn("agreementAddBtn"),//合同的添加按钮
        producePDFBtn("producePDFBtn"),//生产PDF
        sharePDFBtn("sharePDFBtn"),//分享PDF
        passengerFlowAddBtn("passengerFlowAddBtn"),//客流
        shopEcologyManagerSaveDemandBtn("shopEcologyManagerSaveDemandBtn")//添加需求
    }


    /**
     * 定义外界需要调用的方法逻辑
     * */

    //获取菜单权限的所有下级 逻辑
    fun getAllButtonPermissions(
        resultButtonList: MutableList<String>,
        list: List<AppMenuPermissionsDataItem>?
    ) {
        // Codes are appended depth-first in pre-order into the caller's list, which is changed in
        // place. A null list adds nothing, and a code that appears more than once in the tree is
        // added each time. For example, A with children B and C, where B has child D, yields A, B,
        // D, C.
        if (list != null) {
            for (item in list) {
                if (item.child.isNullOrEmpty()) {
                    resultButtonList.add(item.code)
                } else {
                    // Both branches add the item's own code; the only difference is that this
                    // branch then recurses into the children.
                    resultButtonList.add(item.code)
                    getAllButtonPermissions(resultButtonList, item.child)
                }
            }
        }
    }

    //遍历菜单权限，回调与code匹配的项
    fun getOrderPermissions(
        topMenuCode: String?,
        list: List<AppMenuPermissionsDataItem>?,
        callBack: (AppMenuPermissionsDataItem) -> Unit
    ) {
        // A null or empty code returns before any traversal, so the callback never fires.
        if (topMenuCode == null || topMenuCode.isEmpty()) return

        if (list != null) {
            for (itemData in list) {
                // A match fires the callback and does not descend into that item's children, so a
                // matching descendant under a matched parent is never reported. Matches in
                // separate branches each fire the callback, in traversal order. Every visited item
                // is logged with its code and menuName.
                if (itemData.code == topMenuCode) {
                    callBack(itemData)
                    Log.d(
                        "selectData ---",
                        "itemData.code=${itemData.code} --- itemData.name=${itemData.menuName}"
                    )
                } else {
                    Log.d(
                        "data ---",
                        "itemData.code=${itemData.code} --- itemData.name=${itemData.menuName}"
                    )
                    // Non-matching items are searched through their children. A null child list
                    // ends that branch at the null check above.
                    getOrderPermissions(topMenuCode, itemData.child, callBack)
                }
            }
        }
    }

    /**
     * 静态的icon数据
     * */
    class AppIconUrl {
        companion object {
            /**
             * The map is keyed by permission code, and a later put with the same key would replace
             * an earlier one. FRANCHISEE_BTN and LEAGUE_INTENTION_BTN point to the same image. The
             * map is mutable and shared, so changes made by any caller are seen everywhere, and a
             * code with no entry gives null from get.
             */
            val iconMaps: MutableMap<String, String> =
                mutableMapOf<String, String>().apply {
                    //评估店铺
                    put(
                        MenuPermissionsConfig.DataSelectAndAssess.LOCATION_EVALUATION_BTN.code,
                        "https://oss.example/saas/app/client/evaluation_shop.png"
                    )
                    //周边查询
                    put(
                        MenuPermissionsConfig.DataSelectAndAssess.LOCATION_NEAR_BY_QUERY_BTN.code,
                        "https://oss.example/saas/app/client/rim_inquiry.png"
                    )

                    //5A报告
                    put(
                        MenuPermissionsConfig.DataSelectAndAssess.LOCATION_FIVE_A_REPORT_BTN.code,
                        "http://oss.example/saas/app/client/5AReport_241010.png"
                    )
                    //大量客流点
                    put(
                        MenuPermissionsConfig.DataSelectAndAssessModule.LARGE_FLOW_PEOPLE_POINT_BTN.code,
                        "https://oss.example/saas/app/client/collect_gather_4-6-0.png"
                    )
                    put(
                        MenuPermissionsConfig.DataSelectAndAssessModule.COMPETITIVE_AND_COORDINATION_SHOP_BTN.code,
                        "https://oss.example/saas/app/client/collect_store_compete.png"
                    )

                    //数据分析
                    put(
                        MenuPermissionsConfig.DataAnalysisChildModule.DATA_WAREHOUSE_BTN.code,
                        "https://oss.example/saas/app/client/icon_data_cockpit.png"
                    )
                    put(
                        MenuPermissionsConfig.DataAnalysisChildModule.DATA_EXCEL_BTN.code,
                        "https://oss.example/saas/app/client/icon_data_report.png"
                    )
                    //勘店任务
                    put(
                        MenuPermissionsConfig.DevChildModule.SURVEY_TASK_BIZ_BTN.code,
                        "https://oss.example/saas/app/client/task_manage.png"
                    )
                    put(
                        MenuPermissionsConfig.DevChildModule.COMPETITIVE_AND_COORDINATION_SHOP_BIZ_BTN.code,
                        "https://oss.example/saas/icon/compete_20240614.png"
                    )
                    //协同门店
                    put(
                        MenuPermissionsConfig.DevChildModule.SYNERGY_SHOP_BIZ_BTN.code,
                        "https://oss.example/saas/app/client/compete_coordination.png"
                    )
                    //大流量聚客点
                    put(
                        MenuPermissionsConfig.DevChildModule.LARGE_FLOW_PEOPLE_POINT_BIZ_BTN.code,
                        "https://oss.example/saas/app/client/icon_collect_gather.png"
                    )
                    //商圈/铺位
                    put(
                        MenuPermissionsConfig.DevChildModule.DYNAMICS_BUNK_BTN.code,
                        "https://oss.example/saas/app/client/my_shop.png"
                    )

                    //线索
                    put(
                        MenuPermissionsConfig.OperationManagerChildModule.LEADS_BTN.code,
                        "https://oss.example/saas/app/client/clue_manage.png"
                    )
                    //加盟商
                    put(
                        MenuPermissionsConfig.OperationManagerChildModule.FRANCHISEE_BTN.code,
                        "https://oss.example/saas/app/client/league_one_manager.png"
                    )
                    //加盟意向
                    put(
                        MenuPermissionsConfig.OperationManagerChildModule.LEAGUE_INTENTION_BTN.code,
                        "https://oss.example/saas/app/client/league_one_manager.png"
                    )

                    //客户自采铺位
                    put(
                        MenuPermissionsConfig.OperationManagerChildModule.BUSINESS_CUSTOMER_BUNK_BTN.code,
                        "https://oss.example/saas/app/client/league_shop_manager.png"
                    )

                    //门店
                    put(
                        MenuPermissionsConfig.OperationManagerChildModule.DYNAMICS_SHOP_BTN.code,
                        "https://oss.example/saas/app/client/my_store.png"
                    )

                    put(
                        MenuPermissionsConfig.OperationManagerChildModule.AGREEMENT_BTN.code,
                        "https://oss.example/saas/app/client/contract_231102.png"
                    )

                    //分析
                    put(
                        MenuPermissionsConfig.ReportManagerChildModule.REPORT_BTN.code,
                        "https://oss.example/saas/app/client/report_manage.png"
                    )
                    //获取客户自采铺位
                    put(
                        MenuPermissionsConfig.DevChildModule.OWN_BUNK_BTN.code,
                        "https://oss.example/saas/app/client/bussinessHomeModule_allBunk_icon_231010.png"
                    )
                    //获取自采门店
                    put(
                        MenuPermissionsConfig.OperationManagerChildModule.OWN_SHOP_BTN.code,
                        "https://oss.example/saas/app/client/bussinessHomeModule_allShop_icon_231010.png"
                    )

                    //获取客流采集列表
                    put(
                        MenuPermissionsConfig.DevChildModule.CUSTOMER_FLOW_BTN.code,
                        "https://oss.example/saas/app/client/passenger_flow_manager_231012.png"
                    )

                    //审批
                    put(
                        MenuPermissionsConfig.TodoChildModule.APPROVAL_BTN.code,
                        "https://oss.example/saas/app/client/icon_todo_approval_count.png"
                    )

                    //勘店
                    put(
                        MenuPermissionsConfig.TodoChildModule.SURVEY_TASK_BTN.code,
                        "https://oss.example/saas/app/client/icon_todo_survey_count.png"
                    )

                    //推荐铺位
                    put(
                        MenuPermissionsConfig.TodoChildModule.RECOMMEND_BUNK_BTN.code,
                        "https://oss.example/saas/app/client/icon_recommend_bunk_count_20231213.png"
                    )

                    //邀约带看
                    put(
                        MenuPermissionsConfig.TodoChildModule.INVITE_TAKE_LOOK_BTN.code,
                        "https://oss.example/saas/app/client/icon_invite_bunk_count_20231213.png"
                    )

                    //商圈找需求
                    put(
                        MenuPermissionsConfig.DevChildModule.SHOP_ECOLOGY_BTN.code,
                        "https://oss.example/saas/app/client/Shop_finding_demand_20231211.png"
                    )
                }


            //获取铺位商圈的icon逻辑
            fun getBunkShopIcon(code: String, stageType: Int): String {
                // Only the two dynamics codes react to stageType. A stageType of 10 selects an
                // alternate image and any other value selects the normal one. For example,
                // DYNAMICS_SHOP_BTN with stageType 10 gets the alternate store image, and with 3
                // it gets the normal store image.
                if (code == MenuPermissionsConfig.DevChildModule.DYNAMICS_BUNK_BTN.code) {

                    return if (stageType == 10) {
                        "https://oss.example/saas/app/client/del_shop.png"
                    } else {
                        //商圈
                        "https://oss.example/saas/app/client/my_shop.png"
                    }
                } else if (code == MenuPermissionsConfig.OperationManagerChildModule.DYNAMICS_SHOP_BTN.code) {
                    return if (stageType == 10) {
                        "https://oss.example/saas/app/client/del_store.png"
                    } else {
                        //门店
                        "https://oss.example/saas/app/client/my_store.png"
                    }
                }

                // Any other code falls back to the normal bunk image whatever its stageType. This
                // is the same image that iconMaps holds for DYNAMICS_BUNK_BTN.
                return "https://oss.example/saas/app/client/my_shop.png"
            }


            /**
             * Takes no input and returns one fixed image address.
             */
            fun getMapBunkIcon(): String {
                return "https://oss.example/saas/app/client/shop_map.png"

            }
        }

    }


    /**
     * 业务用按钮详情点击逻辑
     * */
    class BusinessLinkData {
        companion object {
            //点击老h5按钮，跳转链接
            fun getH5LinkData(
                url: String? = null,
                pageUrl: String
            ): Link {
                // Builds a Link with type 6. A null url falls back to the WebActivityPage route,
                // and ext holds a JSON object whose only key is pageUrl; pageUrl x, for example,
                // gives ext {"pageUrl":"x"}.
                return Link().apply {
                    this.type = 6
                    this.url = url ?: ModuleConfig.WebView.WebActivityPage.value
                    val jsonObject = JSONObject()
                    jsonObject.put("pageUrl", pageUrl)
                    this.ext = jsonObject.toString()
                }.apply {
                    // The second apply only logs the finished Link and returns it unchanged.
                    Log.d(logTag, " --- getH5LinkData --- link=${this}")
                }
            }

            //获取link的data数据
            fun getLinkData(
                code: String,
                permissionsData: AppMenuPermissionsDataItem
            ): Link? {
                // Every Link this method returns has type 5 and the menu name as its title. Gson
                // serializes the whole permission item to a string, which is stored under
                // menuButtonPermissionData. Receivers therefore get nested JSON as a string value,
                // not as an object.
                val link: Link = Link().apply { this.type = 5 }
                link.title = permissionsData.menuName //标题
                val jsonObject = JSONObject()
                val menuButtonPermissionData = GsonUtils.toJson(permissionsData)
                jsonObject.put("menuButtonPermissionData", menuButtonPermissionData)

                // Branches are checked from top to bottom and the first match returns. The two
                // contains checks come before the exact matches, so a code that contains APP_shop_
                // or APP_store_ takes those branches even if it also equals a later constant.
                when {
                    code.contains("APP_shop_") -> {
                        // A stageType of 10 picks the delete-list route and any other value picks
                        // the normal bunk list. sourceType is the SHOP business type, 3.
                        link.url = if (permissionsData.stageType != 10) {
                            ModuleConfig.Business.BunkManagerPage.value
                        } else {
                            ModuleConfig.Business.DeleteBunkManagerPage.value
                        }
                        jsonObject.put("sourceType", AppH5Url.BusinessType.SHOP.type)
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }

                    code.contains("APP_store_") -> {
                        link.url = if (permissionsData.stageType != 10) {
                            ModuleConfig.Business.ShopManagerPage.value
                        } else {
                            ModuleConfig.Business.DeleteShopManagerPage.value
                        }
                        jsonObject.put("sourceType", AppH5Url.BusinessType.STORE.type)
                        // storeTypeList is a one-element JSON array. For example, a code
                        // containing APP_store_ with stageType 10 yields DeleteShopManagerPage and
                        // params holding menuButtonPermissionData, sourceType 4 and storeTypeList
                        // [1].
                        jsonObject.put("storeTypeList", JSONArray(mutableListOf(1)))
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }

                    // This branch adds no sourceType, so its params carry only the serialized
                    // permission.
                    code == MenuPermissionsConfig.DevChildModule.SHOP_ECOLOGY_BTN.code -> {
                        link.url = ModuleConfig.Business.RemandManagerPage.value
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }

                    code == MenuPermissionsConfig.DevChildModule.CUSTOMER_FLOW_BTN.code -> {//获取客流采集列表
                        link.url = ModuleConfig.Business.CustomerFlowPage.value
                        jsonObject.put("sourceType", AppH5Url.BusinessType.FLOW.type)
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }

                    code == MenuPermissionsConfig.DevChildModule.OWN_BUNK_BTN.code -> {
                        // Same sourceType as the APP_shop_ branch, but the route is fixed and does
                        // not depend on stageType.
                        link.url = ModuleConfig.Business.OwnBunkManagerPage.value
                        jsonObject.put("sourceType", AppH5Url.BusinessType.SHOP.type)
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }

                    code == MenuPermissionsConfig.OperationManagerChildModule.OWN_SHOP_BTN.code -> {
                        // Mirrors the APP_store_ branch's sourceType 4 and storeTypeList [1], but
                        // with a fixed route and no stageType check.
                        link.url = ModuleConfig.Business.OwnShopManagerPage.value
                        jsonObject.put("sourceType", AppH5Url.BusinessType.STORE.type)
                        jsonObject.put("storeTypeList", JSONArray(mutableListOf(1)))
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }
                    /**
                     * 勘店需要传指定的参数 ：勘店，展示的是自己的
                     * */
                    code == MenuPermissionsConfig.DevChildModule.SURVEY_TASK_BIZ_BTN.code -> {
                        link.url = ModuleConfig.Business.TaskManagerPage.value
                        // sourceType and personType are both the fixed number 1 here rather than
                        // values read from BusinessType.
                        jsonObject.put("sourceType", 1)
                        jsonObject.put("personType", 1)
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }

                    //竞对
                    code == MenuPermissionsConfig.DevChildModule.COMPETITIVE_AND_COORDINATION_SHOP_BIZ_BTN.code -> {
                        link.url = ModuleConfig.Business.RivalSynergyPage.value
                        // The competitive and synergy lists share RivalSynergyPage. They are told
                        // apart only by sourceType, 41 against 42, and by storeTypeList, [2]
                        // against [3].
                        jsonObject.put("sourceType", 41)
                        jsonObject.put("storeTypeList", JSONArray(mutableListOf(2)))
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }

                    //协同
                    code == MenuPermissionsConfig.DevChildModule.SYNERGY_SHOP_BIZ_BTN.code -> {
                        link.url = ModuleConfig.Business.RivalSynergyPage.value
                        jsonObject.put("sourceType", 42)
                        jsonObject.put("storeTypeList", JSONArray(mutableListOf(3)))
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }

                    code == MenuPermissionsConfig.DevChildModule.LARGE_FLOW_PEOPLE_POINT_BIZ_BTN.code -> {
                        link.url = ModuleConfig.Business.GatherManagerPage.value
                        // sourceType is the GATHER business type, 5.
                        jsonObject.put("sourceType", AppH5Url.BusinessType.GATHER.type)
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }

                    //线索管理
                    code == MenuPermissionsConfig.OperationManagerChildModule.LEADS_BTN.code -> {
                        link.url = ModuleConfig.Business.ClueManagerPage.value
                        jsonObject.put("sourceType", AppH5Url.BusinessType.Clue.type)
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }
                    //加盟商
                    code == MenuPermissionsConfig.OperationManagerChildModule.FRANCHISEE_BTN.code -> {
                        link.url = ModuleConfig.Business.AllianceManagerPage.value
                        jsonObject.put("sourceType", AppH5Url.BusinessType.ALLIANCE.type)
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }
                    //加盟意向
                    code == MenuPermissionsConfig.OperationManagerChildModule.LEAGUE_INTENTION_BTN.code -> {
                        link.url = ModuleConfig.Business.LeagueIntentionPage.value
                        jsonObject.put("sourceType", AppH5Url.BusinessType.LEAGUE_INTENTION.type)
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }
                    //自采铺位
                    code == MenuPermissionsConfig.OperationManagerChildModule.BUSINESS_CUSTOMER_BUNK_BTN.code -> {
                        link.url = ModuleConfig.Business.CustomerBunkListPage.value
                        // sourceType 44 is a fixed literal; it is not one of the BusinessType
                        // numbers.
                        jsonObject.put("sourceType", 44)
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }
                    //合同管理
                    code == MenuPermissionsConfig.OperationManagerChildModule.AGREEMENT_BTN.code -> {
                        link.url = ModuleConfig.Business.ContractManagerPage.value
                        jsonObject.put("sourceType", AppH5Url.BusinessType.CONTRACT.type)
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }
                    //报告管理
                    code == MenuPermissionsConfig.ReportManagerChildModule.REPORT_BTN.code -> {
                        link.url = ModuleConfig.Business.ReportListPage.value
                        // The report list is the only branch that also sets pageType, here 2,
                        // alongside a literal sourceType of 7.
                        jsonObject.put("pageType", 2)
                        jsonObject.put("sourceType", 7)
                        link.params = jsonObject.toString()
                        Log.d(logTag, " --- getLinkData --- link=${link}")
                        return link
                    }
                }
                // Reached when no branch matched. Callers then receive no Link and have to handle
                // null.
                return null
            }


            //根据模板类型获取采集页面路由
            fun getLinkUrlForTemplateType(
                templateId: Int?
            ): String {
                // Only two routes come out of this method. SHOP, COMPETITION_STORE, JOIN_STORE,
                // STORE and GATHER ids give CollectMapPage, and every other id, null included,
                // gives CollectPage; template 8 and template 99, for example, both yield
                // CollectPage.
                return if (templateId == AppLocalConfig.CollectTemplateType.SHOP.type || templateId == AppLocalConfig.CollectTemplateType.COMPETITION_STORE.type) {
                    //采集铺位/竞对门店
                    ModuleConfig.Collect.CollectMapPage.value
                } else if (templateId == AppLocalConfig.CollectTemplateType.JOIN_STORE.type) {
                    //采集协同门店
                    ModuleConfig.Collect.CollectMapPage.value
                } else if (templateId == AppLocalConfig.CollectTemplateType.STORE.type) {
                    //采集门店
                    ModuleConfig.Collect.CollectMapPage.value
                } else if (templateId == AppLocalConfig.CollectTemplateType.GATHER.type) {
                    //采集聚客点
                    ModuleConfig.Collect.CollectMapPage.value
                } else if (templateId == AppLocalConfig.CollectTemplateType.ALLIANCE.type) {
                    //采集客户
                    ModuleConfig.Collect.CollectPage.value
                } else if (templateId == AppLocalConfig.CollectTemplateType.Clue.type) {
                    //采集线索
                    ModuleConfig.Collect.CollectPage.value
                } else if (templateId == AppLocalConfig.CollectTemplateType.DEMAND.type) {
                    //采集需求
                    ModuleConfig.Collect.CollectPage.value
                } else if (templateId == AppLocalConfig.CollectTemplateType.LEAGUE_INTENTION.type) {
                    //采集加盟意向
                    ModuleConfig.Collect.CollectPage.value
                } else if (templateId == AppLocalConfig.CollectTemplateType.CONTRACT.type) {
                    //采集合同
                    ModuleConfig.Collect.CollectPage.value
                } else {
                    //其他
                    ModuleConfig.Collect.CollectPage.value
                }
            }

            //获取模版页面的链接
            fun getTemPlatePageLinkData(title: String?, ext: String): Link {
                // Uses the same type 5 as getLinkData, but passes the caller's ext through
                // unchanged instead of building params. The title may be null.
                val link: Link = Link().apply { this.type = 5 }
                link.title = title                                      //标题
                link.url = ModuleConfig.Common.TemPlatePage.value       //url
                link.ext = ext                                          //ext
                Log.d(logTag, " --- getTemPlatePageLinkData --- link=${link}")
                return link
            }
        }
    }
}
