package com.rendazo.android.saas.webView;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int progress_bar_states = 2131231184;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom_layout = 2131296412;
        public static final int fl_custom_view = 2131296734;
        public static final int name_tv = 2131297059;
        public static final int phone_click_tv = 2131297138;
        public static final int phone_tv = 2131297139;
        public static final int post_tv = 2131297161;
        public static final int progress_bar = 2131297171;
        public static final int share_tv = 2131297428;
        public static final int tl_title = 2131297601;
        public static final int view_title = 2131297849;
        public static final int web_view = 2131297862;
        public static final int wechat_click_tv = 2131297863;

        private id() {
        }
    }

    public static final class layout {
        public static final int web_brand_card_layout = 2131493384;
        public static final int web_view_activity_web = 2131493385;
        public static final int web_view_fragment_web = 2131493386;
        public static final int web_view_pdf_layout = 2131493387;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820581;
        public static final int download_failed = 2131820637;

        private string() {
        }
    }
}
