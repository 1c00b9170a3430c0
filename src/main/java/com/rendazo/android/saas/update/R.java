package com.rendazo.android.saas.update;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int bg_upgrade_dialog = 2131230817;
        public static final int icon_dialog_version_upgrade = 2131230925;
        public static final int icon_dialog_version_upgrade_top = 2131230926;
        public static final int upgrade_progress = 2131231330;

        private drawable() {
        }
    }

    public static final class id {
        public static final int button1 = 2131296468;
        public static final int button2 = 2131296469;
        public static final int button3 = 2131296470;
        public static final int layout = 2131296911;
        public static final int layout_button = 2131296917;
        public static final int message = 2131297007;
        public static final int pb_download = 2131297117;
        public static final int progress = 2131297169;
        public static final int text1 = 2131297555;
        public static final int title = 2131297588;
        public static final int tv_cancel = 2131297652;
        public static final int tv_update = 2131297785;
        public static final int tv_update_content = 2131297786;
        public static final int tv_upgrade_title = 2131297787;
        public static final int tv_upgrade_version = 2131297788;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_version_upgrade = 2131493069;
        public static final int update_prompt_view = 2131493369;

        private layout() {
        }
    }

    public static final class string {
        public static final int update_cancelled = 2131820930;
        public static final int update_check_http_status = 2131820931;
        public static final int update_check_network_io = 2131820932;
        public static final int update_check_no_network = 2131820933;
        public static final int update_check_no_wifi = 2131820934;
        public static final int update_download_disk_io = 2131820935;
        public static final int update_download_disk_no_space = 2131820936;
        public static final int update_download_http_status = 2131820937;
        public static final int update_download_incomplete = 2131820938;
        public static final int update_download_network_io = 2131820939;
        public static final int update_download_network_timeout = 2131820940;
        public static final int update_ignored = 2131820941;
        public static final int update_install_verify = 2131820942;
        public static final int update_latest_app_version_tips = 2131820943;
        public static final int update_no_newer = 2131820944;
        public static final int update_prompt_cancel = 2131820945;
        public static final int update_prompt_ignore = 2131820946;
        public static final int update_prompt_title = 2131820947;
        public static final int update_prompt_update_now = 2131820948;
        public static final int update_version_with_str_arg = 2131820949;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomDialog = 2131886318;
        public static final int upgrade_progressBar = 2131886894;

        private style() {
        }
    }

    public static final class xml {
        public static final int update_cache_path = 2132017160;

        private xml() {
        }
    }
}
