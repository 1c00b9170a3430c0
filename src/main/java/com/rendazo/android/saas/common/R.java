package com.rendazo.android.saas.common;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int ui_SideBarLetters = 2130903044;

        private array() {
        }
    }

    public static final class attr {
        public static final int ui_sidebarBackgroundColor = 2130970327;
        public static final int ui_sidebarItemHeight = 2130970328;
        public static final int ui_sidebarTextColor = 2130970329;
        public static final int ui_sidebarTextColorChoose = 2130970330;
        public static final int ui_sidebarTextSize = 2130970331;
        public static final int ui_sidebarTextSizeChoose = 2130970332;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int ui_bg_brand_list_search = 2131231312;
        public static final int ui_bg_f8f8f9_round_50dp = 2131231313;
        public static final int ui_bg_ffffece2_round_4dp = 2131231314;
        public static final int ui_bg_shadow = 2131231315;
        public static final int ui_bg_user_info_item = 2131231316;
        public static final int ui_brand_intro_icon_input_close = 2131231317;
        public static final int ui_cursor = 2131231318;
        public static final int ui_ic_selected_yes = 2131231319;
        public static final int ui_icon_search = 2131231320;
        public static final int ui_icon_update = 2131231321;
        public static final int ui_nsv_scrollbar_thumb = 2131231322;
        public static final int ui_pref_icon_brand_selected = 2131231323;
        public static final int ui_pref_icon_brand_unselected = 2131231324;
        public static final int ui_selector_text = 2131231325;
        public static final int ui_state_img_07 = 2131231326;
        public static final int ui_subordinate_icon = 2131231327;
        public static final int ui_subordinate_un_select_icon = 2131231328;

        private drawable() {
        }
    }

    public static final class id {
        public static final int address_tv = 2131296341;
        public static final int approve_mark_edit = 2131296362;
        public static final int approve_right_ic = 2131296364;
        public static final int area_tv = 2131296368;
        public static final int arrow_img = 2131296369;
        public static final int arrow_right_img = 2131296370;
        public static final int back_layout = 2131296388;
        public static final int between_layout = 2131296404;
        public static final int between_max_clear_img = 2131296405;
        public static final int between_min_clear_img = 2131296406;
        public static final int bottom_layout = 2131296412;
        public static final int btn_confirm = 2131296443;
        public static final int btn_reset = 2131296453;
        public static final int cancel_tv = 2131296475;
        public static final int check_img = 2131296490;
        public static final int check_layout = 2131296491;
        public static final int choose_layout = 2131296500;
        public static final int choose_personal_tv = 2131296501;
        public static final int city_layout = 2131296504;
        public static final int cl_belong_shop = 2131296505;
        public static final int cl_bottom_layout = 2131296507;
        public static final int cl_confirm = 2131296510;
        public static final int cl_content = 2131296511;
        public static final int cl_location = 2131296516;
        public static final int cl_pickers = 2131296523;
        public static final int cl_root = 2131296526;
        public static final int cl_title = 2131296532;
        public static final int cl_upload_fail = 2131296533;
        public static final int cl_uploading = 2131296534;
        public static final int clear_img = 2131296537;
        public static final int clear_tv = 2131296539;
        public static final int close_img = 2131296547;
        public static final int close_recycle_view = 2131296548;
        public static final int close_title_tv = 2131296549;
        public static final int con_layout = 2131296567;
        public static final int confirm_tv = 2131296570;
        public static final int container = 2131296572;
        public static final int content_recycle_view = 2131296578;
        public static final int del_file_img = 2131296609;
        public static final int del_img = 2131296610;
        public static final int demand_bunk_layout = 2131296615;
        public static final int demand_bunk_right_img = 2131296616;
        public static final int demand_bunk_title_tv = 2131296617;
        public static final int demand_bunk_value_tv = 2131296618;
        public static final int demand_customer_layout = 2131296619;
        public static final int demand_customer_right_img = 2131296620;
        public static final int demand_customer_title_tv = 2131296621;
        public static final int demand_customer_value_tv = 2131296622;
        public static final int distance_tv = 2131296645;
        public static final int distance_value_tv = 2131296646;
        public static final int drag_img = 2131296659;
        public static final int edit_layout = 2131296669;
        public static final int end_time_close_img = 2131296678;
        public static final int end_time_layout = 2131296679;
        public static final int end_time_tv = 2131296680;
        public static final int et_input = 2131296684;
        public static final int et_layout = 2131296686;
        public static final int et_max_input = 2131296688;
        public static final int et_min_input = 2131296690;
        public static final int file_name_tv = 2131296705;
        public static final int file_recycle_view = 2131296706;
        public static final int file_required = 2131296707;
        public static final int file_size_tv = 2131296708;
        public static final int file_time_tv = 2131296709;
        public static final int file_title = 2131296710;
        public static final int file_title_layout = 2131296711;
        public static final int first_level_rv = 2131296722;
        public static final int first_recycle_view = 2131296723;
        public static final int frame_layout = 2131296756;
        public static final int gt_layout = 2131296787;
        public static final int header_recycle_view = 2131296790;
        public static final int icon_img = 2131296805;
        public static final int img_clear = 2131296819;
        public static final int img_icon = 2131296825;
        public static final int img_location = 2131296827;
        public static final int item_layout = 2131296853;
        public static final int iv_delete = 2131296867;
        public static final int iv_error = 2131296870;
        public static final int iv_image = 2131296875;
        public static final int iv_location = 2131296877;
        public static final int iv_relocate = 2131296887;
        public static final int iv_search_selected = 2131296890;
        public static final int iv_selected = 2131296891;
        public static final int iv_state = 2131296895;
        public static final int layout = 2131296911;
        public static final int layout_bottom = 2131296916;
        public static final int layout_search = 2131296930;
        public static final int line_tv = 2131296954;
        public static final int line_view = 2131296955;
        public static final int ll_action = 2131296960;
        public static final int ll_relocate = 2131296966;
        public static final int ly_filter = 2131296986;
        public static final int ly_filter_screen = 2131296987;
        public static final int mark_layout = 2131296997;
        public static final int mark_required = 2131296998;
        public static final int mark_title = 2131296999;
        public static final int max_size_tv = 2131297003;
        public static final int msg_tv = 2131297031;
        public static final int name_tv = 2131297059;
        public static final int next_step_tv = 2131297069;
        public static final int num_tv = 2131297082;
        public static final int open_recycle_view = 2131297091;
        public static final int open_title_tv = 2131297092;
        public static final int organ_layout = 2131297098;
        public static final int pager_view = 2131297106;
        public static final int parent_layout = 2131297111;
        public static final int personal_recycle_view = 2131297130;
        public static final int personnel_layout = 2131297133;
        public static final int personnel_required = 2131297134;
        public static final int personnel_title = 2131297135;
        public static final int personnel_title_layout = 2131297136;
        public static final int personnel_value_tv = 2131297137;
        public static final int picture_recycle_view = 2131297140;
        public static final int picture_required = 2131297141;
        public static final int picture_title = 2131297142;
        public static final int picture_title_layout = 2131297143;
        public static final int poi_layout = 2131297150;
        public static final int progress_bar = 2131297171;
        public static final int progress_layout = 2131297174;
        public static final int recycle_view = 2131297281;
        public static final int recycler_view = 2131297285;
        public static final int recycler_view_1st_row = 2131297286;
        public static final int recycler_view_2nd_row = 2131297287;
        public static final int recycler_view_3rd_row = 2131297288;
        public static final int recycler_view_search = 2131297289;
        public static final int relevance_layout = 2131297296;
        public static final int relevance_required = 2131297298;
        public static final int relevance_title_tv = 2131297299;
        public static final int relevance_value_tv = 2131297301;
        public static final int right_img = 2131297325;
        public static final int rule_layout = 2131297344;
        public static final int rule_value_tv = 2131297345;
        public static final int rv_selected_tags = 2131297353;
        public static final int screen_layout = 2131297383;
        public static final int screen_tv = 2131297385;
        public static final int search_clear_img = 2131297396;
        public static final int search_edit = 2131297398;
        public static final int search_img = 2131297403;
        public static final int search_layout = 2131297404;
        public static final int search_recycle_view = 2131297410;
        public static final int search_result_layout = 2131297411;
        public static final int second_level_rv = 2131297417;
        public static final int second_recycle_view = 2131297418;
        public static final int select_img = 2131297422;
        public static final int select_layout = 2131297423;
        public static final int selected_list_rv = 2131297425;
        public static final int side_bar = 2131297436;
        public static final int sort_layout = 2131297455;
        public static final int sort_recycle_view = 2131297457;
        public static final int sort_tv = 2131297458;
        public static final int start_time_close_img = 2131297484;
        public static final int start_time_layout = 2131297485;
        public static final int start_time_tv = 2131297486;
        public static final int status_iv = 2131297493;
        public static final int status_tv = 2131297496;
        public static final int submit_tv = 2131297504;
        public static final int subordinate_img = 2131297506;
        public static final int subordinate_layout = 2131297507;
        public static final int sure_tv = 2131297510;
        public static final int swipe_refresh_layout = 2131297514;
        public static final int switch_img = 2131297517;
        public static final int tab_layout = 2131297524;
        public static final int third_level_rv = 2131297570;
        public static final int three_recycle_view = 2131297571;
        public static final int tip_tv = 2131297587;
        public static final int title_tv = 2131297599;
        public static final int title_view = 2131297600;
        public static final int tl_title = 2131297601;
        public static final int top_layout = 2131297609;
        public static final int tv_address = 2131297637;
        public static final int tv_belong_shop = 2131297647;
        public static final int tv_cancel = 2131297652;
        public static final int tv_choose_bt = 2131297653;
        public static final int tv_choose_title = 2131297654;
        public static final int tv_choose_value = 2131297655;
        public static final int tv_city = 2131297656;
        public static final int tv_city_name = 2131297657;
        public static final int tv_dep = 2131297671;
        public static final int tv_group_title = 2131297685;
        public static final int tv_header = 2131297687;
        public static final int tv_label_1 = 2131297697;
        public static final int tv_label_2 = 2131297698;
        public static final int tv_location = 2131297711;
        public static final int tv_name = 2131297720;
        public static final int tv_nationwide = 2131297723;
        public static final int tv_personnel_name = 2131297734;
        public static final int tv_title = 2131297777;
        public static final int upload_again_tv = 2131297818;
        public static final int upload_fail_layout = 2131297819;
        public static final int upload_img = 2131297820;
        public static final int value_tv = 2131297829;
        public static final int view_bottom_line = 2131297840;
        public static final int view_image = 2131297842;
        public static final int view_line = 2131297843;
        public static final int view_pager = 2131297846;
        public static final int view_title = 2131297849;
        public static final int view_video = 2131297854;

        private id() {
        }
    }

    public static final class layout {
        public static final int ui_activity_2_levels_area_city = 2131493280;
        public static final int ui_activity_3_levels_area_city = 2131493281;
        public static final int ui_activity_3_levels_industry_pick = 2131493282;
        public static final int ui_activity_3_levels_industry_picker_multi = 2131493283;
        public static final int ui_activity_approve_text_image = 2131493284;
        public static final int ui_activity_assess_bunk_layout = 2131493285;
        public static final int ui_activity_company_select__layout = 2131493286;
        public static final int ui_activity_multiple_three_levels_layout = 2131493287;
        public static final int ui_activity_organ_layout = 2131493288;
        public static final int ui_activity_poi_search_layout = 2131493289;
        public static final int ui_activity_relecancy_bunk_layout = 2131493290;
        public static final int ui_activity_relevance_bunk_layout = 2131493291;
        public static final int ui_activity_relevance_business_layout = 2131493292;
        public static final int ui_activity_relevance_service_bunk_layout = 2131493293;
        public static final int ui_activity_screen_config = 2131493294;
        public static final int ui_activity_select_open_city = 2131493295;
        public static final int ui_activity_select_personnel = 2131493296;
        public static final int ui_activity_template_layout = 2131493297;
        public static final int ui_activity_video_picture_view_layout = 2131493298;
        public static final int ui_brand_intro_rv_item_condition_input_multi_tag = 2131493299;
        public static final int ui_brand_picker_activity = 2131493300;
        public static final int ui_dialog_item_cascade_first_layout = 2131493301;
        public static final int ui_dialog_item_cascade_sceond_layout = 2131493302;
        public static final int ui_dialog_two_cascade_layout = 2131493303;
        public static final int ui_fragment_template_layout = 2131493304;
        public static final int ui_item_assess_bunk_layout = 2131493305;
        public static final int ui_item_bunk_layout = 2131493306;
        public static final int ui_item_company_layout = 2131493307;
        public static final int ui_item_contract_file_layout = 2131493308;
        public static final int ui_item_customer_relevance_inspect = 2131493309;
        public static final int ui_item_customer_relevance_service_bunk_layout = 2131493310;
        public static final int ui_item_default_approve_layout = 2131493311;
        public static final int ui_item_image_approve_layout = 2131493312;
        public static final int ui_item_multi_bunk_layout = 2131493313;
        public static final int ui_item_multi_city_area_layout = 2131493314;
        public static final int ui_item_organ_content_layout = 2131493315;
        public static final int ui_item_organ_header_layout = 2131493316;
        public static final int ui_item_picture_preview_layout = 2131493317;
        public static final int ui_item_poi_search_layout = 2131493318;
        public static final int ui_item_relevance_bunk_layout = 2131493319;
        public static final int ui_item_relevance_layout = 2131493320;
        public static final int ui_item_relevance_service_bunk_layout = 2131493321;
        public static final int ui_item_screen_config_layout = 2131493322;
        public static final int ui_item_screen_list_layout = 2131493323;
        public static final int ui_item_screen_mudule_brand_layout = 2131493324;
        public static final int ui_item_screen_mudule_city_area_layout = 2131493325;
        public static final int ui_item_screen_mudule_empty_layout = 2131493326;
        public static final int ui_item_screen_mudule_input_number_layout = 2131493327;
        public static final int ui_item_screen_mudule_input_text_layout = 2131493328;
        public static final int ui_item_screen_mudule_multi_bunk_layout = 2131493329;
        public static final int ui_item_screen_mudule_multi_city_area_layout = 2131493330;
        public static final int ui_item_screen_mudule_mutil_pull_down_layout = 2131493331;
        public static final int ui_item_screen_mudule_personnel_item_layout = 2131493332;
        public static final int ui_item_screen_mudule_personnel_layout = 2131493333;
        public static final int ui_item_screen_mudule_time_interval_layout = 2131493334;
        public static final int ui_item_screen_mudule_year_interval_layout = 2131493335;
        public static final int ui_item_sort_layout = 2131493336;
        public static final int ui_item_template_layout = 2131493337;
        public static final int ui_item_three_levels_first_layout = 2131493338;
        public static final int ui_item_three_levels_second_layout = 2131493339;
        public static final int ui_item_three_levels_third_layout = 2131493340;
        public static final int ui_item_video_preview_layout = 2131493341;
        public static final int ui_layout_hot_open_city = 2131493342;
        public static final int ui_layout_industry_search = 2131493343;
        public static final int ui_layout_module_content_list = 2131493344;
        public static final int ui_layout_module_content_page = 2131493345;
        public static final int ui_layout_module_content_time = 2131493346;
        public static final int ui_layout_open_city_search = 2131493347;
        public static final int ui_layout_personnel_search = 2131493348;
        public static final int ui_layout_relecancy_bunk_search = 2131493349;
        public static final int ui_layout_screed_group = 2131493350;
        public static final int ui_pref_layout_recyclerview = 2131493351;
        public static final int ui_pref_rv_item_brand_content = 2131493352;
        public static final int ui_rv_item_brand_header = 2131493353;
        public static final int ui_rv_item_condition_input_multi_tag = 2131493354;
        public static final int ui_rv_item_hot_open_city = 2131493355;
        public static final int ui_rv_item_industry_search = 2131493356;
        public static final int ui_rv_item_multi_industry_search = 2131493357;
        public static final int ui_rv_item_open_city = 2131493358;
        public static final int ui_rv_item_open_city_search = 2131493359;
        public static final int ui_rv_item_personnel = 2131493360;
        public static final int ui_rv_item_personnel_search = 2131493361;
        public static final int ui_rv_item_picker_option1 = 2131493362;
        public static final int ui_rv_item_picker_option2 = 2131493363;
        public static final int ui_rv_item_picker_option3 = 2131493364;
        public static final int ui_rv_item_select_open_city_locate = 2131493365;
        public static final int ui_view_brand_no_search_result = 2131493366;
        public static final int ui_view_filter_layout = 2131493367;
        public static final int ui_view_filter_screen_layout = 2131493368;

        private layout() {
        }
    }

    public static final class string {
        public static final int ui_string_progress = 2131820928;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] ui_SideBarView = {2130970327, 2130970328, 2130970329, 2130970330, 2130970331, 2130970332};
        public static final int ui_SideBarView_ui_sidebarBackgroundColor = 0;
        public static final int ui_SideBarView_ui_sidebarItemHeight = 1;
        public static final int ui_SideBarView_ui_sidebarTextColor = 2;
        public static final int ui_SideBarView_ui_sidebarTextColorChoose = 3;
        public static final int ui_SideBarView_ui_sidebarTextSize = 4;
        public static final int ui_SideBarView_ui_sidebarTextSizeChoose = 5;

        private styleable() {
        }
    }
}
