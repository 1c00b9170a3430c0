/*
 * Holds the string identifiers shared by the app's modules, with one nested enum per module. Each
 * enum lists a Host constant first, then page identifiers, which are mostly uppercase, and extra
 * key names, which are mostly camelCase, mixed together in the same enum. Every constant passes a
 * string literal to its enum's constructor, which stores it in a final field. Video exposes that
 * field directly, while every other enum reads it through getValue. The outer class holds no state
 * of its own.
 */
package com.rendazo.android.saas.base.module;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ModuleConfig {
    @NotNull
    public static final ModuleConfig INSTANCE=new ModuleConfig();

    private ModuleConfig() {
    }

    /**
     * Constant names and stored strings need not match: Main stores MAIN_PAGE and Host stores app.
     * Code that compares or looks up by the identifier must therefore use getValue, not name().
     */
    public enum App {
        Host("app"),
        Main("MAIN_PAGE"),
        Splash("splash"),
        Agreement("agreement"),
        ;
        /**
         * Every constant in this enum passes a non-null literal, so the NotNull contract holds for
         * all of them.
         */
        @NotNull
        private final String value;

        /**
         * Enum constructors are implicitly private, so the constant list above is the only place
         * where a value is set.
         */
        App(String s) {
            value=s;
        }
        @NotNull
        public final String getValue() {
            return value;
        }
    }

    public enum Login {
        Host("login"),
        Main("LOGIN_MAIN_PAGE"),
        LoginPwdPage("LOGIN_PWD_PAGE"),
        SecurityCode("SecurityCode"),
        ;
        @NotNull
        private final String value;

        Login(String s) {
            value=s;
        }

        @NotNull
        public final String getValue() {
            return value;
        }
    }

    public enum Home {
        Host("home"),
        /**
         * HomeFragment stores its own name unchanged, unlike the page constant below it, whose
         * value is uppercase with a PAGE suffix.
         */
        HomeFragment("HomeFragment"),
        //测距测面地图页面
        DisMeasureMapPage("DISTANCE_MEASURE_MAP_PAGE"),
        ;
        @NotNull
        private final String value;

        Home(String s) {
            value=s;
        }
        @NotNull
        public final String getValue() {
            return value;
        }
    }

    /**
     * Several constants here store a string that does not follow their name. For example,
     * ContractExaminePage holds SING_DETAIL_PAGE, PreparationExaminePage holds BUILD_DETAIL_PAGE,
     * RemandManagerPage holds DEMAND_MANAGER_PAGE and CustomerBunkListPage holds
     * LEAGUE_SHOP_MANAGER_PAGE. When tracing a page, search by its value as well as by its
     * constant.
     */
    public enum Business {
        Host("business"),
        BusinessFragment("BusinessFragment"),
        ProjectListPage("PROJECT_LIST_PAGE"),
        ProjectDetailPage("PROJECT_DETAIL_PAGE"),
        AddProjectPage("ADD_PROJECT_PAGE"),
        /**
         * ApproveListPage stores APPROVAL_LIST_PAGE, so the name and the value are spelled
         * differently.
         */
        ApproveListPage("APPROVAL_LIST_PAGE"),
        ApproveFragment("ApproveFragment"),
        //合同审批
        ContractExaminePage("SING_DETAIL_PAGE"),
        //合同编辑
        ContractCompilePage("CONTRACT_COMPILE_PAGE"),
        //筹开拓展
        PreparationExaminePage("BUILD_DETAIL_PAGE"),
        //筹开编辑
        PreparationCompilePage("PREPARATION_COMPILE_PAGE"),
        //更多报告
        ReportListPage("REPORT_LIST_PAGE"),
        //已签约
        ShopSignedPage("SHOP_SIGNED_PAGE"),
        //待办事宜
        TaskManagerPage("TASK_MANAGER_PAGE"),
        //楼宇管理
        BunkManagerPage("BUNK_MANAGER_PAGE"),
        //顾客预测
        CustomerFlowPage("CUSTOMER_FLOW_MANAGER"),
        //联盟管理
        AllianceManagerPage("ALLIANCE_MANAGER_PAGE"),
        // 联盟意向选择
        LeagueIntentionPage("LEAGUE_INTENTION_PAGE"),
        //新建顾客
        SelectClientPage("SELECT_CLIENT_PAGE"),
        //联盟商铺
        CustomerBunkListPage("LEAGUE_SHOP_MANAGER_PAGE"),
        //公海商铺
        ShopManagerPage("SHOP_MANAGER_PAGE"),
        //快速采集管理
        GatherManagerPage("COLLECT_GATHER_MANAGER_PAGE"),
        //基础数据管理页面
        BasicsManagerPage("BASICS_MANAGER_PAGE"),
        //碰撞协同管理页面
        RivalSynergyPage("RIVAL_SYNERGY_PAGE"),
        //业务管理中心公海页搜索界面
        BusinessSearchPage("BUSINESS_SEARCH_PAGE"),
        //附件上传界面
        AccessoryUpLoadPage("COMMON_UPLOADATTACHMENT_PAGE"),
        //线索管理
        ClueManagerPage("CLUE_MANAGER_PAGE"),
        //选择客户
        SelectCustomerPage("SELECT_CUSTOMER_PAGE"),
        //垃圾楼宇库
        DeleteBunkManagerPage("DELETE_BUNK_MANAGER_PAGE"),
        //合同管理页面
        ContractManagerPage("CONTRACT_MANAGER_PAGE"),
        //废弃商铺
        DeleteShopManagerPage("DELETE_SHOP_MANAGER_PAGE"),
        //我的楼宇
        OwnBunkManagerPage("OWN_BUNK_MANAGER_PAGE"),
        //我的商铺
        OwnShopManagerPage("OWN_SHOP_MANAGER_PAGE"),
        //客户需求管理
        RemandManagerPage("DEMAND_MANAGER_PAGE"),
        /**
         * Renaming a constant leaves its stored string unchanged, whereas editing a string changes
         * the identifier that getValue returns to every caller.
         */
        ;
        @NotNull
        private final String value;

        Business(String s) {
            value=s;
        }
        @NotNull
        public final String getValue() {
            return value;
        }
    }

    public enum Assess {
        Host("assess"),
        /**
         * AssessmentPage stores BUNK_ASSESSMENT_PAGE, a prefix that the constant name lacks.
         */
        AssessmentPage("BUNK_ASSESSMENT_PAGE"),
        AssessmentSuccessPage("ASSESSMENT_SUCCESS_PAGE"),
        //city详情
        RimInquirePage("RIM_INQUIRE_PAGE"),
        ReportStatusPage("REPORT_STATUS_PAGE"),
        //5a品牌报告
        FiveAReportPage("FIVE_A_REPORT_PAGE"),
        //品牌客流分析
        BrandAnalysisPage("BRAND_ANALYSIS_PAGE"),
        ;
        @NotNull
        private final String value;

        Assess(String s) {
            value=s;
        }
        @NotNull
        public final String getValue() {
            return value;
        }
    }

    public enum Me {
        Host("me"),
        MeFragment("MeFragment"),
        MeMessagePage("ME_MESSAGE_PAGE"),
        //品牌名片编辑
        BrandCardEditPage("BRAND_CARD_EDIT_PAGE"),
        //品牌名片分享
        IntentionSharePage("INTENTION_SHARE_PAGE"),
        SmsOtpPage("SMS_OTP_PAGE"),
        ;
        @NotNull
        private final String value;

        Me(String s) {
            value=s;
        }
        @NotNull
        public final String getValue() {
            return value;
        }
    }

    public enum Collect {
        Host("collect"),
        CollectPage("COLLECT_PAGE"),
        CollectApprovePage("COLLECT_APPROVE_PAGE"),
        CollectVideoPage("VIDEO_COLLECT_PAGE"),
        CollectRecordVideoPage("RECORD_VIDEO_COLLECT_PAGE"),
        CollectSuccessPage("COLLECT_SUCCESS_PAGE"),
        EditSuccessPage("EDIT_SUCCESS_PAGE"),
        CollectMapPage("COLLECT_MAP_PAGE"),
        CollectCustomerFlowMapPage("COLLECT_CUSTOMER_FLOW_MAP_PAGE"),
        /**
         * From here the list alternates between key names and page identifiers, and the keys vary
         * in case, for example CollectCustomerFlowStatus, poi, taskID and
         * COLLECT_INSPECT_BUSINESS_ID. Check the exact stored string rather than assuming a naming
         * pattern.
         */
        CollectCustomerFlowStatus("CollectCustomerFlowStatus"),
        CollectCustomerFlowIsH5("CollectCustomerFlowIsH5"),
        CollectBusinessId("CollectBusinessId"),
        CollectBusinessType("CollectBusinessType"),
        //是否通过上传页面采集
        CollectMapPageKeyPassCollectPage("passCollectPage"),
        CollectMapPageKeyPoiItem("poi"),
        CollectInspectionTransData("CollectInspectionTransData"),
        CollectMapPageTaskId("taskID"),
        /**
         * CollectMapPageBunkId stores bunkBindContractId, whose wording does not follow the
         * constant name.
         */
        CollectMapPageBunkId("bunkBindContractId"),
        //关联楼宇id
        CollectAssociatedBunkId("associatedBunkId"),
        //关联客户绑定需求id
        CollectBindDemandId("customerBindDemandId"),
        CollectDataStatusValues("collectDataStatusValues"),
        CollectLeagueClientId("CollectLeagueClientId"),
        CollectLeagueStatusKey("CollectLeagueStatusKey"),
        CollectTypeStatusValues("collectTypeStatusValues"),
        CollectDraftPathValues("collectDraftPathValues"),
        //采集列表
        CollectListPage("COLLECT_LIST_PAGE"),
        //采集详情
        CollectDetailPage("COLLECT_DETAIL_PAGE"),
        //采集列表模板入口
        CollectTemplateListPage("COLLECT_TEMPLATE_LIST_PAGE"),
        //巡检列表
        CollectInspectionListPage("INSPECTION_LIST_PAGE"),
        //巡检页面
        CollectInspectionPage("INSPECTION_PAGE"),
        //巡检点位
        CollectInspectionPointPage("INSPECTION_POINT_PAGE"),
        //采集草稿
        CollectDraftListPage("COLLECT_DRAFT_LIST_PAGE"),
        //采集巡检地图页面业务类型
        CollectInspectBusinessType("COLLECT_INSPECT_BUSINESS_TYPE"),
        //采集巡检地图页面业务id
        CollectInspectBusinessId("COLLECT_INSPECT_BUSINESS_ID"),
        //采集地图点位类型
        CollectMapPoiStatus("COLLECT_MAP_POI_STATUS"),
        //选择巡检调查页面
        SelectInspectionStagePage("SELECT_INSPECTION_STAGE_PAGE"),
        ;
        @NotNull
        private final String value;

        Collect(String s) {
            value=s;
        }
        @NotNull
        public final String getValue() {
            return value;
        }
    }

    public enum Common {
        Host("common"),
        //多行业三级联动界面
        PickMultiIndustryThreeLevelsPage("PICK_MULTI_INDUSTRY_THREE_LEVELS_PAGE"),
        //单行业三级联动界面
        PickIndustryThreeLevelsPage("PICK_INDUSTRY_THREE_LEVELS_PAGE"),
        //行政区域三级联动界面
        MultipleThreeLevelsPage("MULTIPLE_THREE_LEVELS_PAGE"),
        //在行政区域三级联动的基础上增加城市的多维度选择
        MultipleAreaThreeLevelsPage("MULTIPLE_AREA_THREE_LEVELS_PAGE"),
        AreaCityThreeLevelsPage("AREA_CITY_THREE_LEVELS_PAGE"),
        //单地点二级联动界面
        SingleCitySecondPage("SINGLE_CITY_SECOND_LEVELS_PAGE"),
        //选择开放城市
        SelectOpenCityPage("SELECT_OPEN_CITY_PAGE"),
        //Poi搜索页面
        PoiSearchPage("POI_SEARCH_PAGE"),
        //搜索选择人员/选择主体选择客户
        SelectPersonnelPage("SELECT_PERSONNEL_PAGE"),
        //搜索选择人员/单选
        OrganizationPage("ORGANIZATION_PAGE"),
        /**
         * SourceType through PoiName hold key names rather than page identifiers. PoiName keeps
         * its capital P, unlike the lower-camel keys beside it.
         */
        SourceType("sourceType"),
        SelectMaxNumber("selectMaxNumber"),
        DataType("dataType"),
        CityName("cityName"),
        CityCode("cityCode"),
        Lng("lng"),
        Lat("lat"),
        PoiName("PoiName"),
        //品牌选择页面
        BrandSelectorPage("BRAND_SELECTOR_PAGE"),
        //左右输入框页面
        ApproveTextImagePage("APPROVE_TEXT_IMAGE_PAGE"),
        //模板选择页面
        TemPlatePage("TEMPLATE_PAGE"),
//    关联楼宇
        RelevancyBunkPage("RELEVANCY_BUNK_PAGE"),

        AssessBunkPage("ASSESS_BUNK_PAGE"),
//      公司选择页面
        CompanySelectPage("COMPANY_PAGE"),

        /**
         * CompanyUserPhone and CompanyUserPwd store uppercase strings like the pages around them,
         * although their names do not end in Page.
         */
        CompanyUserPhone("COMPANY_USER_PHONE"),

        CompanyUserPwd("COMPANY_USER_PWD"),
        //跟进记录 关联业务id选择页面 楼宇 需求 客户
        RelevanceBusinessPage("RELEVANCE_BUSINESS_PAGE"),
//关联楼宇 巡检时关联楼宇页面
        RelevanceBunkPage("RELEVANCE_BUNK_PAGE"),
//        巡检时关联调查楼宇页
        RelevanceServiceBunkPage("RELEVANCE_SERVICE_BUNK_PAGE"),

        CustomerRelevanceServiceBunkPage("CUSTOMER_RELEVANCE_SERVICE_BUNK_PAGE"),

        CustomerRelevanceInspectPage("CUSTOMER_RELEVANCE_INSPECT_PAGE"),

        DemandRelevanceCustomerPage("DEMAND_RELEVANCE_CUSTOMER_PAGE"),

//        下拉筛选页面
        ScreenConfigPage("SCREEN_CONFIG_PAGE"),
//        自定义筛选楼宇
        CustomScreenBunkPage("CUSTOM_SCREEN_BUNK_PAGE"),
//        自定义筛选商铺
        CustomScreenShopPage("CUSTOM_SCREEN_SHOP_PAGE"),
//        视频图片预览
        VideoPicturePreViewPage("VIDEO_PICTURE_PAGE"),
        ;
        @NotNull
        private final String value;
        Common(String s) {
            value=s;
        }
        @NotNull
        public final String getValue() {
            return value;
        }
    }

    /*
        图片预览模块
     */
    public enum ImagePreview {
        Host("imagepreview"),
        ImagePreviewPage("IMAGE_PREVIEW"),
        /**
         * The two keys are stored as index and pic_urls, the second using an underscore rather
         * than camelCase.
         */
        ImagePreviewPageKeyIndex("index"),
        ImagePreviewPageKeyUrls("pic_urls"),
        ;
        @NotNull
        private final String value;

        ImagePreview(String s) {
            value=s;
        }

        @NotNull
        public final  String getValue() {
           return  value;
        }
    }

    public enum Video {
        @JvmField HOST("video"),
        @JvmField VIDEO_PLAYER("VIDEO_PLAYER"),
        @JvmField EXTRA_URL("url"),
        @JvmField VIDEO_TYPE("videoType"),

        ;
        /**
         * Here the field is public and final and there is no getValue, so callers read the string
         * as Video.HOST.value. This differs from every other enum in the class.
         */
        @JvmField
        @NotNull
        public final  String value;

        Video(String s) {
            value=s;
        }
    }

    /*
      水印工具
     */
    public enum Watermark {
        @JvmField Host("watermark"),
        VideoRecordPage("VIDEO_RECORD_PAGE"),
        @JvmField PreviewPicturePage("PREVIEW_PICTURE_PAGE"),
        @JvmField IMAGE_URL("imageUrl"),
        ;
        /**
         * The field stays private, so the string is read through getValue whichever constants
         * carry JvmField.
         */
        @NotNull
        private final String value;

        Watermark(String s) {
            value=s;
        }
        @NotNull
        public final String getValue() {
            return value;
        }
    }

    /**
     * WebActivityPage and SurveyMapWebPage store camel-case strings, while BrandCardWebPage stores
     * an uppercase one.
     */
    public enum WebView {
        Host("webView"),
        WebActivityPage("webActivityPage"),
        BrandCardWebPage("BRAND_CARD_WEB_PAGE"),
        SurveyMapWebPage("SurveyMapWebPage"),
        ;
        @NotNull
        private final String value;

        WebView(String s) {
            value=s;
        }

        @NotNull
        public final String getValue() {
            return value;
        }
    }
    public enum WorkBench {
        Host("work"),
        WorkBenchPage("WORK_BENCH_PAGE"),
        /**
         * MyInspectionPage stores MY_INSPECTION_LIST_PAGE, which adds a LIST segment that the name
         * lacks.
         */
        MyInspectionPage("MY_INSPECTION_LIST_PAGE"),
        RecommendManagerPage("RECOMMEND_MANAGER_PAGE"),
        //邀约管理页面
        InviteManagerPage("INVITE_MANAGER_PAGE"),
        ;
        @NotNull
        private final String value;

        WorkBench(String s) {
            value=s;
        }
        @NotNull
        public final  String getValue() {
            return value;
        }
    }

    /*
      扫码工具
     */
    public enum ScanQrCode {
        Host("scan"),
        ScanQrCodePage("SCAN_QR_CODE_PAGE"),
        //扫描结果界面
        ScanResultPage("SCAN_RESULT_PAGE"),
        //扫描结果
        ScanResultValue("SCAN_RESULT_VALUE"),
        /**
         * ScanResultStatus stores SCAN_RESULT_DATA, so its name and its value differ in the last
         * word.
         */
        ScanResultStatus("SCAN_RESULT_DATA"),
        ;
        @NotNull
        private final String value;

        ScanQrCode(String s) {
            value=s;
        }
        @NotNull
        public final String getValue() {
            return value;
        }
    }
}
