package com.rendazo.android.saas.me;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable(){
        }

        public static final int me_brand_card_ic = 0x7f08019f;

        public static final int me_icon_agreement = 0x7f0801a0;

        public static final int me_icon_company = 0x7f0801a1;

        public static final int me_icon_default_head_photo = 0x7f0801a2;

        public static final int me_icon_draft = 0x7f0801a3;

        public static final int me_icon_privacy = 0x7f0801a4;

        public static final int me_icon_scan = 0x7f0801a5;

        public static final int me_icon_seeting = 0x7f0801a6;

        public static final int me_icon_version = 0x7f0801a7;

        public static final int me_intention_card_icon = 0x7f0801a8;

        public static final int me_message_alliance_approve_ic = 0x7f0801a9;

        public static final int me_message_bunk_zoology_approve_ic = 0x7f0801aa;

        public static final int me_message_ic = 0x7f0801ab;

        public static final int me_message_information_approve_ic = 0x7f0801ac;

        public static final int me_message_inspect_approve_ic = 0x7f0801ad;

        public static final int me_message_notice_approve_ic = 0x7f0801ae;

        public static final int me_message_report_approve_ic = 0x7f0801af;

        public static final int me_message_system_approve_ic = 0x7f0801b0;

        public static final int me_role_rectangle_bg = 0x7f0801b1;

    }
    public static final class id {
        private id(){
        }

        public static final int agreement_layout = 0x7f090058;

        public static final int arrow_img = 0x7f090071;

        public static final int bg_img = 0x7f090097;

        public static final int bottom_layout = 0x7f09009c;

        public static final int brand_arrow_img = 0x7f0900a8;

        public static final int brand_layout = 0x7f0900a9;

        public static final int brand_number_tv = 0x7f0900ab;

        public static final int brand_status_tv = 0x7f0900ac;

        public static final int brand_title_tv = 0x7f0900ad;

        public static final int bt_next = 0x7f0900b1;

        public static final int btn_exit = 0x7f0900bf;

        public static final int cl_code = 0x7f0900fd;

        public static final int cl_login = 0x7f090105;

        public static final int cl_new_pwd = 0x7f090108;

        public static final int cl_role = 0x7f09010d;

        public static final int cl_sec_pwd = 0x7f090110;

        public static final int cl_user_info = 0x7f090117;

        public static final int company_tv = 0x7f090130;

        public static final int content_value_tv = 0x7f090144;

        public static final int draft_arrow_img = 0x7f090189;

        public static final int draft_layout = 0x7f09018a;

        public static final int drawer_layout = 0x7f090194;

        public static final int et_job_input = 0x7f0901ad;

        public static final int et_login = 0x7f0901af;

        public static final int et_merchant_code = 0x7f0901b1;

        public static final int et_name_input = 0x7f0901b3;

        public static final int et_new_pwd = 0x7f0901b4;

        public static final int et_phone_input = 0x7f0901b5;

        public static final int et_sec_pwd = 0x7f0901b8;

        public static final int first_video_ing = 0x7f0901d5;

        public static final int home_layout = 0x7f09021e;

        public static final int image_view = 0x7f09022b;

        public static final int img_new_pwd_switch = 0x7f09023c;

        public static final int img_scan = 0x7f090240;

        public static final int img_sec_pwd_switch = 0x7f090241;

        public static final int intention_arrow_img = 0x7f09024a;

        public static final int intention_layout = 0x7f09024b;

        public static final int intention_number_tv = 0x7f09024c;

        public static final int intention_status_tv = 0x7f09024d;

        public static final int intention_title_tv = 0x7f09024e;

        public static final int iv_head_photo = 0x7f090268;

        public static final int iv_top = 0x7f090284;

        public static final int layout_bottom = 0x7f090294;

        public static final int line_view = 0x7f0902bb;

        public static final int ll_content = 0x7f0902c2;

        public static final int message_arrow_img = 0x7f0902f1;

        public static final int message_layout = 0x7f0902f2;

        public static final int message_number_tv = 0x7f0902f3;

        public static final int message_title_tv = 0x7f0902f4;

        public static final int name_required_tv = 0x7f090321;

        public static final int name_tv = 0x7f090323;

        public static final int nested_scroll_view = 0x7f090329;

        public static final int picture_recycle_view = 0x7f090374;

        public static final int picture_required = 0x7f090375;

        public static final int picture_title = 0x7f090376;

        public static final int picture_title_layout = 0x7f090377;

        public static final int previewView = 0x7f09038d;

        public static final int privacy_layout = 0x7f090390;

        public static final int pwd_arrow_img = 0x7f0903ae;

        public static final int pwd_layout = 0x7f0903af;

        public static final int recycle_view = 0x7f090401;

        public static final int recyclerView = 0x7f090403;

        public static final int reset_tv = 0x7f090425;

        public static final int role_tv = 0x7f090435;

        public static final int screen_layout = 0x7f090467;

        public static final int screen_recycle_view = 0x7f090468;

        public static final int screen_tv = 0x7f090469;

        public static final int share_tv = 0x7f090494;

        public static final int side_bottom_layout = 0x7f09049d;

        public static final int side_layout = 0x7f09049e;

        public static final int sort_layout = 0x7f0904af;

        public static final int start_video_ing = 0x7f0904d1;

        public static final int submit_tv = 0x7f0904e0;

        public static final int sure_tv = 0x7f0904e6;

        public static final int swipe_refresh_layout = 0x7f0904ea;

        public static final int tab_layout = 0x7f0904f4;

        public static final int time_tv = 0x7f09052e;

        public static final int title_view = 0x7f090540;

        public static final int tl_title = 0x7f090541;

        public static final int top_layout = 0x7f090549;

        public static final int tv_desc = 0x7f090588;

        public static final int tv_draft_name = 0x7f09058a;

        public static final int tv_job_required = 0x7f09059f;

        public static final int tv_job_title = 0x7f0905a0;

        public static final int tv_merchant_code = 0x7f0905b4;

        public static final int tv_name = 0x7f0905b8;

        public static final int tv_name_title = 0x7f0905b9;

        public static final int tv_number = 0x7f0905be;

        public static final int tv_phone = 0x7f0905c7;

        public static final int tv_phone_required = 0x7f0905c8;

        public static final int tv_phone_title = 0x7f0905c9;

        public static final int tv_pwd_name = 0x7f0905d0;

        public static final int tv_title = 0x7f0905f1;

        public static final int tv_user_name = 0x7f0905ff;

        public static final int tv_version_name = 0x7f090603;

        public static final int unread_status_tv = 0x7f090612;

        public static final int unread_tv = 0x7f090613;

        public static final int version_layout = 0x7f090626;

        public static final int view_gap = 0x7f090631;

        public static final int view_line = 0x7f090633;

        public static final int view_pager = 0x7f090636;

    }
    public static final class layout {
        private layout(){
        }

        public static final int me_activity_brand_card_edit_layout = 0x7f0c012b;

        public static final int me_activity_intention_share_layout = 0x7f0c012c;

        public static final int me_activity_message_layout = 0x7f0c012d;

        public static final int me_activity_sms_otp_layout = 0x7f0c012e;

        public static final int me_activity_video_layout = 0x7f0c012f;

        public static final int me_fragment_main = 0x7f0c0130;

        public static final int me_fragment_message_layout = 0x7f0c0131;

        public static final int me_item_message_layout = 0x7f0c0132;

        public static final int me_item_side_home_layout = 0x7f0c0133;

        public static final int me_item_side_screen_layout = 0x7f0c0134;

        public static final int me_layout_module_list = 0x7f0c0135;

        public static final int me_rv_module = 0x7f0c0136;

        public static final int me_rv_top = 0x7f0c0137;

    }
    public static final class style {
        private style(){
        }

        public static final int me_CommentContentStyle = 0x7f120321;

        public static final int me_CommentPersonnelStyle = 0x7f120322;

        public static final int me_CommentTypeStyle = 0x7f120323;

        public static final int me_TabLayoutTextStyle = 0x7f120324;

    }
}
