package com.rendazo.android.saas.login;

public final class R {

    public static final class attr {
        public static final int vAutoShowInputBoard = 2130970336;
        public static final int vBackgroundColor = 2130970337;
        public static final int vBackgroundResource = 2130970338;
        public static final int vCursorDrawable = 2130970339;
        public static final int vLineColor = 2130970340;
        public static final int vLineHeight = 2130970341;
        public static final int vTextColor = 2130970342;
        public static final int vTextCount = 2130970343;
        public static final int vTextSize = 2130970344;
        public static final int vWidth = 2130970345;
        public static final int vWidthPercent = 2130970346;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int login_check_box_bg = 2131231122;
        public static final int login_icon_logo = 2131231123;
        public static final int login_select_icon = 2131231124;
        public static final int login_un_select_icon = 2131231125;

        private drawable() {
        }
    }

    public static final class id {
        public static final int agreement_layout;
        public static final int agreement_tv;
        public static final int bt_next;
        public static final int check_box;
        public static final int check_layout;
        public static final int cl_code;
        public static final int cl_login;
        public static final int cl_pwd;
        public static final int et_login;
        public static final int et_merchant_code;
        public static final int et_pwd;
        public static final int img_pwd_switch;
        public static final int iv_bg_login;
        public static final int pwd_security;
        public static final int tl_title;
        public static final int tv_code;
        public static final int tv_get_security_code;
        public static final int tv_label_login;
        public static final int tv_label_security;
        public static final int tv_merchant_code;
        public static final int tv_password;
        public static final int tv_security_hint;

        // Assigned in a static block so the ids are not inlined as compile-time constants
        static {
            agreement_layout = 2131296344;
            agreement_tv = 2131296345;
            bt_next = 2131296433;
            check_box = 2131296489;
            check_layout = 2131296491;
            cl_code = 2131296509;
            cl_login = 2131296517;
            cl_pwd = 2131296524;
            et_login = 2131296687;
            et_merchant_code = 2131296689;
            et_pwd = 2131296694;
            img_pwd_switch = 2131296829;
            iv_bg_login = 2131296864;
            pwd_security = 2131297200;
            tl_title = 2131297601;
            tv_code = 2131297658;
            tv_get_security_code = 2131297684;
            tv_label_login = 2131297699;
            tv_label_security = 2131297700;
            tv_merchant_code = 2131297716;
            tv_password = 2131297728;
            tv_security_hint = 2131297752;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int login_activity_login;
        public static final int login_activity_security_code;
        public static final int login_pwd_activity_login;

        static {
            login_activity_login = 2131493159;
            login_activity_security_code = 2131493160;
            login_pwd_activity_login = 2131493161;
        }

        private layout() {
        }
    }

    public static final class styleable {
        public static final int VerificationView_vAutoShowInputBoard;
        public static final int VerificationView_vBackgroundColor;
        public static final int VerificationView_vBackgroundResource;
        public static final int VerificationView_vCursorDrawable;
        public static final int VerificationView_vLineColor;
        public static final int VerificationView_vLineHeight;
        public static final int VerificationView_vTextColor;
        public static final int VerificationView_vTextCount;
        public static final int VerificationView_vTextSize;
        public static final int VerificationView_vWidth;
        public static final int VerificationView_vWidthPercent;
        public static final int[] VerificationView;

        static {
            VerificationView_vAutoShowInputBoard = 0;
            VerificationView_vBackgroundColor = 1;
            VerificationView_vBackgroundResource = 2;
            VerificationView_vCursorDrawable = 3;
            VerificationView_vLineColor = 4;
            VerificationView_vLineHeight = 5;
            VerificationView_vTextColor = 6;
            VerificationView_vTextCount = 7;
            VerificationView_vTextSize = 8;
            VerificationView_vWidth = 9;
            VerificationView_vWidthPercent = 10;
            VerificationView = new int[]{2130970336, 2130970337, 2130970338, 2130970339, 2130970340, 2130970341, 2130970342, 2130970343, 2130970344, 2130970345, 2130970346};
        }

        private styleable() {
        }
    }

    private R() {
    }
}
