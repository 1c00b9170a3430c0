package com.rendazo.android.saas;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int ic_launcher_background = 0x7f06007f;

        public static final int tab_tint = 0x7f0601c4;

        public static final int white = 0x7f0601dc;

        public static final int app_main_color = 0x7f0601dd;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_foreground = 0x7f0800bf;

        public static final int ic_splash = 0x7f0800c6;

        public static final int icon_tab_business_default = 0x7f0800cf;

        public static final int icon_tab_business_selected = 0x7f0800d0;

        public static final int icon_tab_home_selected = 0x7f0800d1;

        public static final int icon_tab_home_unselected = 0x7f0800d2;

        public static final int icon_tab_me_selected = 0x7f0800d3;

        public static final int icon_tab_me_unselected = 0x7f0800d4;

        public static final int icon_tab_work_default = 0x7f0800d5;

        public static final int icon_tab_work_selected = 0x7f0800d6;

        public static final int logo = 0x7f080196;

        public static final int upgrade_progress = 0x7f080262;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom_tab = 0x7f0900a1;

        public static final int fl_badge = 0x7f0901db;

        public static final int fl_contain = 0x7f0901dc;

        public static final int frame_layout = 0x7f0901f4;

        public static final int iv_tab = 0x7f090282;

        public static final int space = 0x7f0904b4;

        public static final int title_view = 0x7f090540;

        public static final int tv_title = 0x7f0905f1;

        public static final int content_text = 0x7f090648;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_layout_agreement = 0x7f0c001d;

        public static final int activity_main = 0x7f0c001e;

        public static final int activity_splash = 0x7f0c0021;

        public static final int view_tab = 0x7f0c0206;

        public static final int lib_alert_privacy_dialog_layout = 0x7f0c021f;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0001;

        public static final int ic_launcher_round = 0x7f0e0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_agreement_msg = 0x7f110024;

        public static final int app_name = 0x7f110025;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 0x7f12000c;

        public static final int CustomDialog = 0x7f1200ee;

        public static final int LauncherTheme = 0x7f120100;

        public static final int NoTitle_FullScreen = 0x7f12010f;

        public static final int upgrade_progressBar = 0x7f12032e;

        private style() {
        }
    }

    public static final class xml {
        public static final int app_provider_paths = 0x7f140000;

        public static final int network_security_config = 0x7f140001;

        private xml() {
        }
    }
}
