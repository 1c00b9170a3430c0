package com.rendazo.android.saas.scan;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int scan_line_color = 2130970054;
        public static final int scan_line_move_speed = 2130970055;
        public static final int scan_line_res = 2130970056;
        public static final int scan_rect_corner_color = 2130970057;
        public static final int scan_rect_corner_length = 2130970058;
        public static final int scan_rect_corner_width = 2130970059;
        public static final int scan_rect_padding_top = 2130970060;
        public static final int scan_text_above_rect = 2130970061;
        public static final int scan_text_padding_rect = 2130970062;
        public static final int scan_tip_text = 2130970063;
        public static final int scan_tip_text_size = 2130970064;
        public static final int scan_view_title_text = 2130970065;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int purple_200 = 2131099956;
        public static final int purple_500 = 2131099957;
        public static final int purple_700 = 2131099958;
        public static final int teal_200 = 2131100101;
        public static final int teal_700 = 2131100102;
        public static final int white = 2131100124;

        private color() {
        }
    }

    public static final class drawable {
        public static final int cloors = 2131230863;
        public static final int scan_ic_confirm_timeout = 2131231284;
        public static final int scan_ic_flash_light = 2131231285;
        public static final int scan_ic_line_qr = 2131231286;
        public static final int scan_ic_pc_computer = 2131231287;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back_img = 2131296386;
        public static final int cl_light = 2131296515;
        public static final int img_btn = 2131296818;
        public static final int img_close = 2131296820;
        public static final int img_computer = 2131296821;
        public static final int img_fail = 2131296824;
        public static final int img_light = 2131296826;
        public static final int layout_frame = 2131296919;
        public static final int rim = 2131297330;
        public static final int scan_area = 2131297364;
        public static final int tv_cancel = 2131297652;
        public static final int tv_expired_bottom = 2131297678;
        public static final int tv_light = 2131297702;
        public static final int tv_login_submit = 2131297712;
        public static final int tv_timeout_bottom = 2131297775;
        public static final int tv_title = 2131297777;

        private id() {
        }
    }

    public static final class layout {
        public static final int scan_activity_scan_qr_code_layout = 2131493251;
        public static final int scan_activity_scan_result_layout = 2131493252;
        public static final int scan_item_confirm_expired_layout = 2131493253;
        public static final int scan_item_confirm_timeout_layout = 2131493254;
        public static final int scan_item_scan_success_layout = 2131493255;

        private layout() {
        }
    }

    public static final class string {
        public static final int add_calendar = 2131820573;
        public static final int add_contact = 2131820574;
        public static final int barcode_backgroundcolor = 2131820585;
        public static final int barcode_color = 2131820586;
        public static final int barcode_content = 2131820587;
        public static final int barcode_height = 2131820588;
        public static final int barcode_margin = 2131820589;
        public static final int barcode_type = 2131820590;
        public static final int barcode_width = 2131820591;
        public static final int bitmap_api_decode = 2131820592;
        public static final int call = 2131820598;
        public static final int code_format = 2131820605;
        public static final int confirm = 2131820606;
        public static final int connect_network = 2131820607;
        public static final int content_detail = 2131820608;
        public static final int content_detailb = 2131820609;
        public static final int copy = 2131820610;
        public static final int copy_toast = 2131820611;
        public static final int customized_view_decode = 2131820613;
        public static final int default_view_decoe = 2131820614;
        public static final int generate_QR_code = 2131820650;
        public static final int generate_barcode = 2131820651;
        public static final int height_value = 2131820652;
        public static final int light = 2131820688;
        public static final int light_off = 2131820689;
        public static final int multiProcessor_api_asyn_decode = 2131820728;
        public static final int multiProcessor_api_syn_decode = 2131820729;
        public static final int mwc_detail = 2131820730;
        public static final int mwc_subject = 2131820731;
        public static final int mwc_title = 2131820732;
        public static final int nivigation = 2131820733;
        public static final int no_code_tip = 2131820734;
        public static final int open_browser = 2131820737;
        public static final int photo_decode = 2131820748;
        public static final int result_content = 2131820867;
        public static final int result_type = 2131820868;
        public static final int save_barcode = 2131820869;
        public static final int scan_showresult = 2131820870;
        public static final int scan_tip = 2131820871;
        public static final int send_email = 2131820885;
        public static final int send_sms = 2131820886;
        public static final int title = 2131820898;
        public static final int title_result = 2131820911;
        public static final int width_value = 2131820956;

        private string() {
        }
    }

    public static final class styleable {
        public static final int ViewfinderView_scan_line_color = 0;
        public static final int ViewfinderView_scan_line_move_speed = 1;
        public static final int ViewfinderView_scan_line_res = 2;
        public static final int ViewfinderView_scan_rect_corner_color = 3;
        public static final int ViewfinderView_scan_rect_corner_length = 4;
        public static final int ViewfinderView_scan_rect_corner_width = 5;
        public static final int ViewfinderView_scan_rect_padding_top = 6;
        public static final int ViewfinderView_scan_text_above_rect = 7;
        public static final int ViewfinderView_scan_text_padding_rect = 8;
        public static final int ViewfinderView_scan_tip_text = 9;
        public static final int ViewfinderView_scan_tip_text_size = 10;
        public static final int ViewfinderView_scan_view_title_text = 11;
        public static final int ViewfinderView_scankit_cornerColor = 12;
        public static final int ViewfinderView_scankit_frameColor = 13;
        public static final int ViewfinderView_scankit_frameHeight = 14;
        public static final int ViewfinderView_scankit_frameWidth = 15;
        public static final int ViewfinderView_scankit_gridColumn = 16;
        public static final int ViewfinderView_scankit_gridHeight = 17;
        public static final int ViewfinderView_scankit_labelText = 18;
        public static final int ViewfinderView_scankit_labelTextColor = 19;
        public static final int ViewfinderView_scankit_labelTextLocation = 20;
        public static final int ViewfinderView_scankit_labelTextPadding = 21;
        public static final int ViewfinderView_scankit_labelTextSize = 22;
        public static final int ViewfinderView_scankit_laserColor = 23;
        public static final int ViewfinderView_scankit_laserStyle = 24;
        public static final int ViewfinderView_scankit_line_anim = 25;
        public static final int ViewfinderView_scankit_maskColor = 26;
        public static final int ViewfinderView_scankit_resultPointColor = 27;
        public static final int ViewfinderView_scankit_showResultPoint = 28;
        public static final int ViewfinderView_scankit_titleColor = 29;
        public static final int ViewfinderView_scankit_titleSize = 30;
        public static final int[] ViewfinderView;

        static {
            ViewfinderView = new int[]{2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970064, 2130970065, 2130970066, 2130970067, 2130970068, 2130970069, 2130970070, 2130970071, 2130970072, 2130970073, 2130970074, 2130970075, 2130970076, 2130970077, 2130970078, 2130970079, 2130970080, 2130970081, 2130970082, 2130970083, 2130970084};
        }

        private styleable() {
        }
    }
}
