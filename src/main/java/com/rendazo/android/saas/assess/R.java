package com.rendazo.android.saas.assess;

/**
 * 评估模块资源
 */
public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int assess_seekbar_bg = 0x7f080058;

        public static final int assess_success_icon = 0x7f080059;

        public static final int assess_thumb_icon = 0x7f08005a;

        public static final int scan_ic_flash_light = 0x7f080235;

        public static final int scan_ic_line_qr = 0x7f080236;

        private drawable() {
        }
    }

    public static final class id {
        public static final int assess_layout = 0x7f090074;

        public static final int assess_recycle_View = 0x7f090075;

        public static final int back_tv = 0x7f09008a;

        public static final int bottom_layout = 0x7f09009c;

        public static final int btn_assess = 0x7f0900b8;

        public static final int bunk_input = 0x7f0900c9;

        public static final int bunk_input_layout = 0x7f0900ca;

        public static final int bunk_layout = 0x7f0900cb;

        public static final int bunk_title_layout = 0x7f0900cd;

        public static final int bunk_title_tv = 0x7f0900ce;

        public static final int bunk_unit_tv = 0x7f0900cf;

        public static final int business_input = 0x7f0900d0;

        public static final int business_layout = 0x7f0900d1;

        public static final int business_title_tv = 0x7f0900d2;

        public static final int business_unit_tv = 0x7f0900d3;

        public static final int city_layout = 0x7f0900f8;

        public static final int cl_bottom_layout = 0x7f0900fb;

        public static final int cl_map = 0x7f090106;

        public static final int cl_map_root = 0x7f090107;

        public static final int competitor_img_icon = 0x7f090132;

        public static final int competitor_layout = 0x7f090133;

        public static final int competitor_required_tv = 0x7f090134;

        public static final int competitor_title_tv = 0x7f090135;

        public static final int competitor_tv = 0x7f090136;

        public static final int con_layout = 0x7f090137;

        public static final int content_tv = 0x7f090143;

        public static final int et_input = 0x7f0901ac;

        public static final int fl_state_trigger = 0x7f0901e1;

        public static final int frame_layout = 0x7f0901f4;

        public static final int group_two_step = 0x7f090210;

        public static final int icon_title_tv = 0x7f090226;

        public static final int img_fail = 0x7f090238;

        public static final int img_icon = 0x7f090239;

        public static final int img_location = 0x7f09023b;

        public static final int inquire_layout = 0x7f090248;

        public static final int inquire_recycle_View = 0x7f090249;

        public static final int iv_back = 0x7f09025f;

        public static final int iv_location = 0x7f09026d;

        public static final int iv_pointer = 0x7f090275;

        public static final int layout = 0x7f09028f;

        public static final int layout_assess_one_step = 0x7f090291;

        public static final int layout_assess_two_step = 0x7f090292;

        public static final int layout_inquire_one_step = 0x7f090299;

        public static final int layout_inquire_two_step = 0x7f09029a;

        public static final int line_view = 0x7f0902bb;

        public static final int ll_action = 0x7f0902c0;

        public static final int map_number_tv = 0x7f0902e0;

        public static final int map_view = 0x7f0902e3;

        public static final int max_tv = 0x7f0902ec;

        public static final int min_tv = 0x7f0902f8;

        public static final int peak_price_input = 0x7f09035f;

        public static final int peak_price_layout = 0x7f090360;

        public static final int poi_layout = 0x7f09037e;

        public static final int poi_name_tv = 0x7f090380;

        public static final int recycle_view = 0x7f090401;

        public static final int report_manage_tv = 0x7f09041f;

        public static final int required_tv = 0x7f090422;

        public static final int reserve_price_input = 0x7f090423;

        public static final int reserve_price_layout = 0x7f090424;

        public static final int rv_brand = 0x7f090443;

        public static final int rv_view = 0x7f09044e;

        public static final int seek_bar = 0x7f09048b;

        public static final int sfl_root = 0x7f090493;

        public static final int synergy_layout = 0x7f0904ef;

        public static final int synergy_required_tv = 0x7f0904f0;

        public static final int synergy_title_tv = 0x7f0904f1;

        public static final int synergy_tv = 0x7f0904f2;

        public static final int title_tv = 0x7f09053f;

        public static final int tl_title = 0x7f090541;

        public static final int tl_view = 0x7f090542;

        public static final int tv = 0x7f090561;

        public static final int tv_assess = 0x7f09056b;

        public static final int tv_assess_none = 0x7f09056c;

        public static final int tv_assess_tip = 0x7f09056d;

        public static final int tv_city = 0x7f090578;

        public static final int tv_hint = 0x7f090598;

        public static final int tv_inquire = 0x7f09059b;

        public static final int tv_inquire_none = 0x7f09059c;

        public static final int tv_inquire_tip = 0x7f09059d;

        public static final int tv_last_step = 0x7f0905a5;

        public static final int tv_loading = 0x7f0905ae;

        public static final int tv_name = 0x7f0905b8;

        public static final int tv_next_step = 0x7f0905bc;

        public static final int tv_rim_last_step = 0x7f0905d4;

        public static final int tv_start = 0x7f0905e0;

        public static final int tv_success_desc = 0x7f0905e9;

        public static final int tv_success_title = 0x7f0905ea;

        public static final int tv_title = 0x7f0905f1;

        public static final int tv_unit = 0x7f0905f8;

        public static final int two_assess_recycle_view = 0x7f090604;

        public static final int two_inquire_recycle_view = 0x7f090605;

        public static final int v_center_line = 0x7f090622;

        public static final int v_state_trigger = 0x7f090624;

        public static final int value_tv = 0x7f090625;

        public static final int view_line = 0x7f090633;

        private id() {
        }
    }

    public static final class layout {
        public static final int assess_activity_analysis_brand_layout = 0x7f0c0022;

        public static final int assess_activity_five_report_layout = 0x7f0c0023;

        public static final int assess_activity_layout = 0x7f0c0024;

        public static final int assess_activity_report_status_layout = 0x7f0c0025;

        public static final int assess_activity_rim_inquire_layout = 0x7f0c0026;

        public static final int assess_item_brand_analysis_layout = 0x7f0c0027;

        public static final int assess_item_brand_provider_layout = 0x7f0c0028;

        public static final int assess_item_empty_provider_layout = 0x7f0c0029;

        public static final int assess_item_input_provider_layout = 0x7f0c002a;

        public static final int assess_item_location_provider_layout = 0x7f0c002b;

        public static final int assess_item_multiple_provider_layout = 0x7f0c002c;

        public static final int assess_item_one_layout = 0x7f0c002d;

        public static final int assess_item_page_provider_layout = 0x7f0c002e;

        public static final int assess_item_price_interval_provider_layout = 0x7f0c002f;

        public static final int assess_item_select_provider_layout = 0x7f0c0030;

        public static final int assess_item_single_tile_item_layout = 0x7f0c0031;

        public static final int assess_item_single_tile_layout = 0x7f0c0032;

        public static final int assess_item_slider_provider_layout = 0x7f0c0033;

        public static final int assess_item_weight_provider_layout = 0x7f0c0034;

        public static final int assess_success_activity_layout = 0x7f0c0035;

        private layout() {
        }
    }
}
