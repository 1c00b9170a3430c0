package com.rendazo.android.saas.watermark;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int controlDrawable = 2130969095;
        public static final int controlLocation = 2130969096;
        public static final int degree = 2130969135;
        public static final int deleteDrawable = 2130969137;
        public static final int deleteLocation = 2130969138;
        public static final int editDrawable = 2130969176;
        public static final int editLocation = 2130969177;
        public static final int editable = 2130969181;
        public static final int frameColor = 2130969262;
        public static final int framePadding = 2130969263;
        public static final int frameWidth = 2130969265;
        public static final int scale = 2130970051;
        public static final int srcBitmap = 2130970153;
        public static final int text = 2130970226;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099705;
        public static final int colorPrimary = 2131099706;
        public static final int colorPrimaryDark = 2131099707;
        public static final int colorSpeedPanel = 2131099708;
        public static final int frameSelectorBody = 2131099771;
        public static final int frameSelectorBorder = 2131099772;
        public static final int lsq_color_gray_bg = 2131099800;
        public static final int paint1 = 2131099882;
        public static final int paint10 = 2131099883;
        public static final int paint2 = 2131099884;
        public static final int paint3 = 2131099885;
        public static final int paint4 = 2131099886;
        public static final int paint5 = 2131099887;
        public static final int paint6 = 2131099888;
        public static final int paint7 = 2131099889;
        public static final int paint8 = 2131099890;
        public static final int paint9 = 2131099891;
        public static final int sectionDrawColor = 2131100080;
        public static final int speedTextNormal = 2131100092;
        public static final int text1 = 2131100105;
        public static final int text10 = 2131100106;
        public static final int text11 = 2131100107;
        public static final int text12 = 2131100108;
        public static final int text2 = 2131100109;
        public static final int text3 = 2131100110;
        public static final int text4 = 2131100111;
        public static final int text5 = 2131100112;
        public static final int text6 = 2131100113;
        public static final int text7 = 2131100114;
        public static final int text8 = 2131100115;
        public static final int text9 = 2131100116;
        public static final int textSelectorBG = 2131100117;
        public static final int transitionSelectorBG = 2131100120;
        public static final int transparent = 2131100121;
        public static final int videoFrameActivityBottomBG = 2131100122;
        public static final int videoFrameActivityMiddleBG = 2131100123;
        public static final int white = 2131100124;

        private color() {
        }
    }

    public static final class drawable {
        public static final int btn_capture_frame = 2131230820;
        public static final int btn_concat = 2131230825;
        public static final int btn_continue_recorder_a = 2131230826;
        public static final int btn_continue_recorder_b = 2131230827;
        public static final int btn_del_back_a = 2131230828;
        public static final int btn_del_back_b = 2131230829;
        public static final int btn_delete = 2131230830;
        public static final int btn_flash_off = 2131230831;
        public static final int btn_flash_on = 2131230832;
        public static final int btn_flash_selector = 2131230833;
        public static final int btn_mix_audio = 2131230834;
        public static final int btn_next_step_a = 2131230835;
        public static final int btn_next_step_c = 2131230836;
        public static final int btn_record = 2131230841;
        public static final int btn_screen_rotation = 2131230842;
        public static final int btn_switch_camera = 2131230848;
        public static final int ic_draft = 2131230900;
        public static final int ic_focus_failed = 2131230904;
        public static final int ic_focus_focused = 2131230905;
        public static final int ic_focus_focusing = 2131230906;
        public static final int pink_line = 2131231183;
        public static final int watermark_back_icon = 2131231361;
        public static final int watermark_picture_back = 2131231362;
        public static final int watermark_splash_select_icon = 2131231363;
        public static final int watermark_splash_unselect_icon = 2131231364;
        public static final int watermark_start_photo_icon = 2131231365;
        public static final int watermark_vedio_start_icon = 2131231366;
        public static final int watermark_vedio_stop_icon = 2131231367;
        public static final int watermark_vedio_switch_icon = 2131231368;

        private drawable() {
        }
    }

    public static final class id {
        public static final int address_title_tv = 2131296340;
        public static final int address_value_tv = 2131296343;
        public static final int back_img = 2131296386;
        public static final int countdown_tv = 2131296588;
        public static final int focus_indicator = 2131296750;
        public static final int image_view = 2131296811;
        public static final int latitude_title_tv = 2131296909;
        public static final int latitude_value_tv = 2131296910;
        public static final int layout = 2131296911;
        public static final int leftBottom = 2131296941;
        public static final int leftTop = 2131296942;
        public static final int linearLayout = 2131296957;
        public static final int longitude_title_tv = 2131296983;
        public static final int longitude_value_tv = 2131296984;
        public static final int name_title_tv = 2131297058;
        public static final int name_value_tv = 2131297060;
        public static final int preview = 2131297164;
        public static final int record = 2131297274;
        public static final int rect_view = 2131297277;
        public static final int rightBottom = 2131297322;
        public static final int rightTop = 2131297323;
        public static final int selector_view = 2131297426;
        public static final int switch_camera = 2131297515;
        public static final int switch_flash = 2131297516;
        public static final int time_title_tv = 2131297581;
        public static final int time_value_tv = 2131297583;
        public static final int top_layout = 2131297609;
        public static final int tv_sure = 2131297771;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_preview_picture = 2131492895;
        public static final int activity_record = 2131492896;
        public static final int watermark_style_1 = 2131493383;

        private layout() {
        }
    }

    public static final class string {
        public static final int cancel_upload = 2131820599;
        public static final int desc_compose_display_fit = 2131820615;
        public static final int desc_compose_display_full = 2131820616;
        public static final int desc_compose_display_tip = 2131820617;
        public static final int desc_duration = 2131820618;
        public static final int desc_image_tip = 2131820619;
        public static final int desc_ms = 2131820620;
        public static final int desc_paint_clear = 2131820621;
        public static final int desc_paint_color = 2131820622;
        public static final int desc_paint_size = 2131820623;
        public static final int desc_paint_undo = 2131820624;
        public static final int desc_transition_time = 2131820625;
        public static final int divide_add_tip = 2131820626;
        public static final int divide_add_transition = 2131820627;
        public static final int divide_add_video = 2131820628;
        public static final int divide_compose = 2131820629;
        public static final int divide_delete_tip = 2131820630;
        public static final int divide_long_press_tip = 2131820631;
        public static final int dlg_delete_draft = 2131820632;
        public static final int dlg_no = 2131820633;
        public static final int dlg_save_draft_title = 2131820634;
        public static final int dlg_save_draft_yes = 2131820635;
        public static final int dlg_yes = 2131820636;
        public static final int if_edit_video = 2131820662;
        public static final int speed_fast = 2131820887;
        public static final int speed_normal = 2131820888;
        public static final int speed_range = 2131820889;
        public static final int speed_slow = 2131820890;
        public static final int speed_super_fast = 2131820891;
        public static final int speed_super_slow = 2131820892;
        public static final int title_add_image = 2131820899;
        public static final int title_add_music = 2131820900;
        public static final int title_audio_file_name = 2131820901;
        public static final int title_audio_record = 2131820902;
        public static final int title_compose = 2131820903;
        public static final int title_from_draft_box = 2131820904;
        public static final int title_gif = 2131820905;
        public static final int title_image_compose = 2131820906;
        public static final int title_import_and_edit = 2131820907;
        public static final int title_mix_record = 2131820908;
        public static final int title_multiple_compose = 2131820909;
        public static final int title_record = 2131820910;
        public static final int title_screen_record = 2131820912;
        public static final int title_show_gif = 2131820913;
        public static final int title_start_compose = 2131820914;
        public static final int title_transcode = 2131820915;
        public static final int title_transition_make = 2131820916;
        public static final int title_trim = 2131820917;
        public static final int title_video_bitrate = 2131820918;
        public static final int title_video_divide = 2131820919;
        public static final int title_video_size = 2131820920;
        public static final int toast_draft_recover_fail = 2131820921;
        public static final int toast_draft_recover_success = 2131820922;
        public static final int toast_draft_save_fail = 2131820923;
        public static final int toast_draft_save_success = 2131820924;
        public static final int transition_maker_confirm = 2131820926;
        public static final int transition_maker_edit = 2131820927;
        public static final int upload = 2131820950;
        public static final int watermark_latitude = 2131820951;
        public static final int watermark_location = 2131820952;
        public static final int watermark_longitude = 2131820953;
        public static final int watermark_person = 2131820954;
        public static final int watermark_time = 2131820955;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131886092;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ItemView_text = 0x00000000;
        public static final int StickerView_controlDrawable = 0x00000000;
        public static final int StickerView_controlLocation = 0x00000001;
        public static final int StickerView_degree = 0x00000002;
        public static final int StickerView_deleteDrawable = 0x00000003;
        public static final int StickerView_deleteLocation = 0x00000004;
        public static final int StickerView_editDrawable = 0x00000005;
        public static final int StickerView_editLocation = 0x00000006;
        public static final int StickerView_editable = 0x00000007;
        public static final int StickerView_frameColor = 0x00000008;
        public static final int StickerView_framePadding = 0x00000009;
        public static final int StickerView_frameWidth = 0x0000000a;
        public static final int StickerView_scale = 0x0000000b;
        public static final int StickerView_srcBitmap = 0x0000000c;
        public static final int[] ItemView = {2130970226};
        public static final int[] StickerView = {
            2130969095, 2130969096, 2130969135, 2130969137, 2130969138,
            2130969176, 2130969177, 2130969181, 2130969262, 2130969263,
            2130969265, 2130970051, 2130970153
        };

        private styleable() {
        }
    }
}
