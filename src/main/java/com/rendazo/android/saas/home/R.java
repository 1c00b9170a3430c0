package com.rendazo.android.saas.home;

public final class R {
    private R() {
    }

    public static final class drawable{
        private drawable(){}
        public static final int home_bg_main_top = 2131230893;//背景
        public static final int home_map_submission_icon = 2131230894;//提交图标
        public static final int home_test1_ic = 2131230895;
    }

    public static final class id{
        private id(){}
        public static final int map_parent_layout = 2131296993;
        public static final int title_view = 2131297600;

        //侧边栏
        public static final int drawer_layout = 2131296660;
        public static final int side_layout = 2131297438;
        public static final int side_bottom_layout = 2131297437;
        public static final int side_tab_layout = 2131297439;
        public static final int side_view_pager = 2131297440;
        public static final int con_layout = 2131296567;
        public static final int fold_img = 2131296751;
        public static final int title_tv = 2131297599;
        public static final int content_layout = 2131296577;
        public static final int header_choose_img = 2131296788;
        public static final int expand_layout = 2131296699;
        public static final int reset_tv = 2131297317;
        public static final int submit_tv = 2131297504;
        // 图片点选
        public static final int image_view = 2131296811;
        public static final int icon_img = 2131296805;
        public static final int content_choose_img = 2131296575;
        //双输入框
        public static final int maximum_tv = 2131297005;
        public static final int minimum_tv = 2131297019;
        public static final int unit_tv = 2131297808;

        public static final int back_layout = 2131296388;
        public static final int cascade_layout = 2131296477;
        public static final int cascade_tv = 2131296478;
        public static final int triangle_img = 2131297632;
        public static final int city_layout = 2131296504;
        public static final int tv_city = 2131297656;
        public static final int pop_layout = 2131297155;
        public static final int pop_recycle_view = 2131297156;

        //品牌点选
        public static final int gat_labels_view = 2131296764;
        public static final int collect_recycle_view = 2131296554;
        public static final int search_name_tv = 2131297406;
        public static final int screen_recycle_view = 2131297384;

        // 门店巡店
        public static final int rv_survey = 2131297355;
        public static final int layout_survey = 2131296935;
        public static final int tv_survey = 2131297772;
        public static final int iv_survey = 2131296897;
        // 采集
        public static final int rv_gather = 2131297348;
        public static final int layout_gather = 2131296920;
        public static final int iv_gather = 2131296871;
        public static final int tv_gather = 2131297683;
        //门店管理
        public static final int rv_shop = 2131297354;
        public static final int layout_shop = 2131296931;
        public static final int tv_shop = 2131297755;
        public static final int iv_shop = 2131296892;
        // 资产管理
        public static final int rv_bf = 2131297346;
        public static final int layout_assess = 2131296912;
        public static final int tv_bf_title = 2131297648;
        public static final int line_view = 2131296955;
        public static final int view_line = 2131297843;
        // 产权盘点
        public static final int tv_property = 2131297742;
        public static final int layout_property = 2131296929;

        // 菜单
        public static final int layout_menu = 2131296926;
        public static final int rv_menu = 2131297350;
        public static final int tv_menu = 2131297715;
        public static final int iv_menu = 2131296878;
        // 地图
        public static final int mv_map = 2131297056;
        public static final int cl_map = 2131296518;
        public static final int tv_desc = 2131297672;
        public static final int iv_location = 2131296877;

        public static final int poi_layout = 2131297150;
        public static final int poi_name_tv = 2131297152;
        public static final int poi_address_tv = 2131297146;
        public static final int poi_inquire_tv = 2131297149;
        public static final int poi_dis_measure_tv = 2131297148;
        public static final int poi_planning_tv = 2131297154;
        public static final int poi_collect_tv = 2131297147;
        public static final int poi_navigation_tv = 2131297153;
        //我的任务
        public static final int cl_center_content = 2131296508;
        public static final int cl_task = 2131296530;
        public static final int cl_bottom = 2131296506;
        public static final int task_name_tv = 2131297546;
        public static final int iv_distance_measure = 2131296868;
        public static final int iv_image = 2131296875;
        public static final int iv_pointer = 2131296885;
        public static final int iv_refresh = 2131296886;
        public static final int task_status_tv = 2131297549;
        public static final int task_address_tv = 2131297541;
        public static final int task_close_img = 2131297542;
        public static final int task_inquire_tv = 2131297545;
        public static final int task_dis_measure_tv = 2131297544;
        public static final int task_planning_tv = 2131297548;
        public static final int task_details_tv = 2131297543;
        public static final int task_navigation_tv = 2131297547;

        //我的巡店
        public static final int swipe_refresh_layout = 2131297514;

        //我的采集
        public static final int top_view = 2131297617;
        public static final int home_layout = 2131296798;
        public static final int layout_base_func = 2131296915;
        public static final int layout_store_manage = 2131296934;
        public static final int layout_map_navigation = 2131296925;
        //业务
        public static final int tl_title = 2131297601;
        public static final int tv_title = 2131297777;
        public static final int tv_number = 2131297726;
        public static final int rv_top = 2131297356;
        public static final int v_line = 2131297827;
        public static final int v_center_line = 2131297826;
        public static final int background_view = 2131296395;
        public static final int iv_top = 2131296900;
        public static final int iv_state = 2131296895;
        public static final int iv_status = 2131296896;

        //实勘隐患项工单提交
        public static final int brand_tv = 2131296430;
        public static final int base_line_view = 2131296399;
        public static final int dis_del_tv = 2131296639;
        public static final int distance_tv = 2131296645;

        // 历史实勘
        public static final int map_number_tv = 2131296992;
        public static final int img_icon = 2131296825;
        public static final int img_location = 2131296827;
        public static final int tv_name = 2131297720;
        public static final int tv_line = 2131297703;
        public static final int cl_layout = 2131296514;

        public static final int address_layout = 2131296338;
        public static final int tv_rule = 2131297750;
        public static final int tv_second = 2131297751;
    }

    //布局
    public static final class layout{
        private layout(){}
        public static final int home_fragment_main = 2131493073;
        public static final int home_fragment_map = 2131493074;

        public static final int home_fragment_map_home_layout = 2131493075;
        public static final int home_activity_dis_measure_map_layout = 2131493071;
        public static final int home_distance_item_layout  = 2131493072;

        public static final int home_rv_item_map_poi = 2131493088;
        public static final int home_rv_item_map_menu = 2131493087;
        public static final int home_rv_home_map_bottom_item = 2131493083;

        public static final int home_fragment_map_side_layout = 2131493076;
        public static final int home_fragment_side_item_layout = 2131493077;


        //侧边
        public static final int home_side_item_header_layout = 2131493095;
        public static final int home_side_item_double_input_layout = 2131493094;
        public static final int home_side_item_brand_select_layout = 2131493091;
        public static final int home_item_pop_layout = 2131493078;
        public static final int home_side_item_casscaded_two_layout = 2131493092;
        public static final int home_side_item_content_layout = 2131493093;

        //二级菜单首页
        public static final int home_layout_main_store_manage_module = 2131493080;
        public static final int home_layout_main_base_func_module= 2131493079;

        public static final int home_rv_home_top = 2131493085;
        public static final int home_rv_header_survay_shop = 2131493081;
        public static final int home_rv_home_base_func = 2131493082;
        public static final int home_rv_home_shop_manage = 2131493084;

        public static final int home_rv_item_survay_shop = 2131493090;
        public static final int home_rv_item_survay_menu = 2131493089;

        public static final int home_rv_item_gather_menu = 2131493086;
    }
    }
