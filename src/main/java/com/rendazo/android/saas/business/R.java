package com.rendazo.android.saas.business;

public final class R {
  private R() {}

  public static final class attr {
    /**
     * 圆形指示器进度的背景色
     */
    public static final int circleBackground = 0x7f0401c2;
    /**
     * 当前所在进度的边框颜色
     */
    public static final int circleBorderColor = 0x7f0401c3;
    /**
     * 圆形有多大
     */
    public static final int circleRadiusWidth = 0x7f0401c5;
    /**
     * 线条颜色
     */
    public static final int lineColor = 0x7f04036f;
    /**
     * 线条类型(实线/虚线)
     */
    public static final int lineType = 0x7f040378;
    /**
     * 线条宽度
     */
    public static final int lineWidth = 0x7f040379;

    private attr() {}
  }

  public static final class color {
    public static final int fileNameColorTv = 0x7f060077;
    public static final int fileTimeColorTv = 0x7f060078;

    private color() {}
  }

  public static final class drawable {
    public static final int business_dotted_line = 0x7f080081;
    public static final int business_dotted_line_vertical = 0x7f080082;
    public static final int business_icon_shop_scd = 0x7f080083;
    public static final int business_list_icon_pdf = 0x7f080084;
    public static final int business_oval_bg = 0x7f080085;
    public static final int business_pdf_fail_icon = 0x7f080086;
    public static final int business_pdf_load_icon = 0x7f080087;
    public static final int business_pdf_no_load_icon = 0x7f080088;
    public static final int business_pdf_success_icon = 0x7f080089;
    public static final int business_project_placeholder_image = 0x7f08008a;
    public static final int business_project_status_bg = 0x7f08008b;
    public static final int business_report_fail_icon = 0x7f08008c;
    public static final int business_report_load_icon = 0x7f08008d;
    public static final int business_report_success_icon = 0x7f08008e;
    public static final int ic_launcher_background = 0x7f0800be;
    public static final int icon_add_project = 0x7f0800cb;
    public static final int icon_add_project_gray_icon = 0x7f0800cc;

    private drawable() {}
  }

  public static final class id {
    public static final int address_title_tv = 0x7f090054;
    public static final int address_value_tv = 0x7f090057;
    public static final int agreement_tv = 0x7f090059;
    public static final int approve_img = 0x7f090069;
    public static final int approve_mark_edit = 0x7f09006a;
    public static final int approve_recycle_view = 0x7f09006b;
    public static final int approve_title_tv = 0x7f09006d;
    public static final int approve_value_tv = 0x7f09006e;
    public static final int approve_view = 0x7f09006f;
    public static final int asterisk_layout = 0x7f090076;
    public static final int basal_disc_tv = 0x7f09008d;
    public static final int basal_title_tv = 0x7f09008e;
    public static final int block_time_tv = 0x7f090098;
    public static final int body_tv = 0x7f09009a;
    public static final int bottom_layout = 0x7f09009c;
    public static final int brand_layout = 0x7f0900a9;
    public static final int brand_name_tv = 0x7f0900aa;
    public static final int bt_confirm = 0x7f0900b0;
    public static final int change_audit_tv = 0x7f0900e8;
    public static final int cl_confirm = 0x7f0900fe;
    public static final int cl_sscd = 0x7f090111;
    public static final int cl_title = 0x7f090114;
    public static final int clear_all_tv = 0x7f090118;
    public static final int clear_img = 0x7f090119;
    public static final int client_img_icon = 0x7f09011c;
    public static final int client_layout = 0x7f09011d;
    public static final int client_tv = 0x7f09011e;
    public static final int clue_type_tv = 0x7f090127;
    public static final int column_recycle_view = 0x7f09012d;
    public static final int con_layout = 0x7f090137;
    public static final int contract_recycle_view = 0x7f090146;
    public static final int contract_time_tv = 0x7f090147;
    public static final int contract_tv = 0x7f090148;
    public static final int cover_img = 0x7f09014d;
    public static final int cover_layout = 0x7f09014e;
    public static final int create_time_tv = 0x7f09014f;
    public static final int custom_screen_tv = 0x7f090154;
    public static final int del_file_img = 0x7f090161;
    public static final int del_layout = 0x7f090163;
    public static final int delete_time_tv = 0x7f090165;
    public static final int demand_title_tv = 0x7f090170;
    public static final int demand_value_tv = 0x7f090171;
    public static final int distance_tv = 0x7f090185;
    public static final int distance_value_tv = 0x7f090186;
    public static final int done_tv = 0x7f090187;
    public static final int drawer_layout = 0x7f090194;
    public static final int edit_layout = 0x7f09019d;
    public static final int end_date_tv = 0x7f0901a5;
    public static final int end_title_tv = 0x7f0901a9;
    public static final int et_input = 0x7f0901ac;
    public static final int file_name_tv = 0x7f0901c1;
    public static final int file_size_tv = 0x7f0901c4;
    public static final int file_time_tv = 0x7f0901c5;
    public static final int flow_title_tv = 0x7f0901eb;
    public static final int flow_value_tv = 0x7f0901ed;
    public static final int frame_layout = 0x7f0901f4;
    public static final int fullLine = 0x7f0901f7;
    public static final int gather_type_tv = 0x7f0901fd;
    public static final int home_layout = 0x7f09021e;
    public static final int icon_img = 0x7f090225;
    public static final int image_view = 0x7f09022b;
    public static final int imaginaryLine = 0x7f09022c;
    public static final int img_icon = 0x7f090239;
    public static final int img_right = 0x7f09023e;
    public static final int img_right_arrow = 0x7f09023f;
    public static final int iv_sscd = 0x7f09027d;
    public static final int iv_sscd_back = 0x7f09027e;
    public static final int layout_bottom = 0x7f090294;
    public static final int league_stage_tv = 0x7f0902aa;
    public static final int league_type_tv = 0x7f0902ab;
    public static final int line_tv = 0x7f0902ba;
    public static final int linear = 0x7f0902bc;
    public static final int ll_content = 0x7f0902c2;
    public static final int ll_module_content = 0x7f0902c4;
    public static final int mark_edit = 0x7f0902e4;
    public static final int money_date_tv = 0x7f0902fc;
    public static final int money_title_tv = 0x7f0902fd;
    public static final int name_title_tv = 0x7f090322;
    public static final int name_tv = 0x7f090323;
    public static final int name_value_tv = 0x7f090324;
    public static final int no_data_tv = 0x7f090330;
    public static final int nopass_round_bt = 0x7f090332;
    public static final int number_count_tv = 0x7f09033b;
    public static final int opinion_tv = 0x7f090345;
    public static final int oval_img = 0x7f09034e;
    public static final int overdue_img = 0x7f09034f;
    public static final int pass_round_bt = 0x7f090359;
    public static final int person_name_tv = 0x7f090367;
    public static final int person_value_tv = 0x7f090368;
    public static final int personal_name_tv = 0x7f090369;
    public static final int personal_title_tv = 0x7f09036b;
    public static final int personal_value_tv = 0x7f09036c;
    public static final int phone_tv = 0x7f090373;
    public static final int presonal_name_tv = 0x7f09038a;
    public static final int presonal_value_tv = 0x7f09038b;
    public static final int progress_bar = 0x7f090393;
    public static final int progress_layout = 0x7f090396;
    public static final int project_name_edit = 0x7f090398;
    public static final int project_name_tv = 0x7f090399;
    public static final int project_status_layout = 0x7f09039a;
    public static final int project_status_tv = 0x7f09039b;
    public static final int project_title_tv = 0x7f09039c;
    public static final int reception_title_tv = 0x7f0903f8;
    public static final int reception_value_tv = 0x7f0903f9;
    public static final int recycle_view = 0x7f090401;
    public static final int recyclerView = 0x7f090403;
    public static final int recycler_view = 0x7f090405;
    public static final int relevance_tv = 0x7f090414;
    public static final int remark_title_tv = 0x7f090417;
    public static final int remove_img = 0x7f090419;
    public static final int report_name_tv = 0x7f090420;
    public static final int report_status_img = 0x7f090421;
    public static final int reset_tv = 0x7f090425;
    public static final int screen_layout = 0x7f090467;
    public static final int screen_recycle_view = 0x7f090468;
    public static final int screen_tv = 0x7f090469;
    public static final int scroll_view = 0x7f09046e;
    public static final int search_clear_img = 0x7f090474;
    public static final int search_edit = 0x7f090476;
    public static final int search_history_rv = 0x7f090479;
    public static final int search_history_tv = 0x7f09047a;
    public static final int search_img = 0x7f09047b;
    public static final int search_layout = 0x7f09047c;
    public static final int search_recycleView = 0x7f090481;
    public static final int select_img = 0x7f09048e;
    public static final int side_bottom_layout = 0x7f09049d;
    public static final int side_layout = 0x7f09049e;
    public static final int singe_date_tv = 0x7f0904a2;
    public static final int singe_title_tv = 0x7f0904a3;
    public static final int sort_layout = 0x7f0904af;
    public static final int sort_list_layout = 0x7f0904b0;
    public static final int sort_recycle_view = 0x7f0904b1;
    public static final int sort_tv = 0x7f0904b2;
    public static final int standard_title_tv = 0x7f0904c4;
    public static final int standard_tv = 0x7f0904c5;
    public static final int start_date_tv = 0x7f0904ca;
    public static final int start_title_tv = 0x7f0904cf;
    public static final int status_img_icon = 0x7f0904d4;
    public static final int status_layout = 0x7f0904d6;
    public static final int status_title_tv = 0x7f0904d7;
    public static final int status_tv = 0x7f0904d8;
    public static final int store_type_tv = 0x7f0904da;
    public static final int submit_title_tv = 0x7f0904df;
    public static final int submit_tv = 0x7f0904e0;
    public static final int submit_value_tv = 0x7f0904e1;
    public static final int sure_tv = 0x7f0904e6;
    public static final int swipe_refresh_layout = 0x7f0904ea;
    public static final int tab_layout = 0x7f0904f4;
    public static final int time_count_tv = 0x7f090527;
    public static final int time_name_tv = 0x7f09052c;
    public static final int time_title_tv = 0x7f09052d;
    public static final int time_tv = 0x7f09052e;
    public static final int time_value_tv = 0x7f09052f;
    public static final int title_recycle_view = 0x7f09053a;
    public static final int title_sort_layout = 0x7f09053d;
    public static final int title_tv = 0x7f09053f;
    public static final int title_view = 0x7f090540;
    public static final int tl_title = 0x7f090541;
    public static final int top_layout = 0x7f090549;
    public static final int tv_address_title = 0x7f090567;
    public static final int tv_address_value = 0x7f090568;
    public static final int tv_approve = 0x7f09056a;
    public static final int tv_cancel = 0x7f090574;
    public static final int tv_choose_bt = 0x7f090575;
    public static final int tv_choose_title = 0x7f090576;
    public static final int tv_choose_value = 0x7f090577;
    public static final int tv_create_time_title = 0x7f09057e;
    public static final int tv_create_time_value = 0x7f09057f;
    public static final int tv_desc = 0x7f090588;
    public static final int tv_hint = 0x7f090598;
    public static final int tv_name = 0x7f0905b8;
    public static final int tv_name_title = 0x7f0905b9;
    public static final int tv_name_value = 0x7f0905ba;
    public static final int tv_personal_title = 0x7f0905c4;
    public static final int tv_personal_value = 0x7f0905c5;
    public static final int tv_project_name = 0x7f0905cc;
    public static final int tv_sscd = 0x7f0905dd;
    public static final int tv_status = 0x7f0905e3;
    public static final int tv_status_hint = 0x7f0905e4;
    public static final int tv_status_tv_title = 0x7f0905e5;
    public static final int tv_status_value = 0x7f0905e6;
    public static final int tv_title = 0x7f0905f1;
    public static final int type_name_tv = 0x7f090608;
    public static final int type_value_tv = 0x7f09060d;
    public static final int upload_again_tv = 0x7f09061a;
    public static final int upload_fail_layout = 0x7f09061b;
    public static final int value_tv = 0x7f090625;
    public static final int view_gap = 0x7f090631;
    public static final int view_line = 0x7f090633;
    public static final int view_pager = 0x7f090636;

    private id() {}
  }

  public static final class layout {
    public static final int business_activity_accessory_layout = 0x7f0c0037;
    public static final int business_activity_add_project = 0x7f0c0038;
    public static final int business_activity_alliance_layout = 0x7f0c0039;
    public static final int business_activity_approve = 0x7f0c003a;
    public static final int business_activity_bunk_list = 0x7f0c003b;
    public static final int business_activity_client_layout = 0x7f0c003c;
    public static final int business_activity_clue_layout = 0x7f0c003d;
    public static final int business_activity_contract_compile = 0x7f0c003e;
    public static final int business_activity_contract_examine = 0x7f0c003f;
    public static final int business_activity_contract_list_layout = 0x7f0c0040;
    public static final int business_activity_customer_bunk_layout = 0x7f0c0041;
    public static final int business_activity_customer_flow_layout = 0x7f0c0042;
    public static final int business_activity_customer_layout = 0x7f0c0043;
    public static final int business_activity_demand_list_layout = 0x7f0c0044;
    public static final int business_activity_gather_list = 0x7f0c0045;
    public static final int business_activity_preparation_compile = 0x7f0c0046;
    public static final int business_activity_preparation_examine = 0x7f0c0047;
    public static final int business_activity_project_details = 0x7f0c0048;
    public static final int business_activity_project_list = 0x7f0c0049;
    public static final int business_activity_report = 0x7f0c004a;
    public static final int business_activity_rival_list = 0x7f0c004b;
    public static final int business_activity_search_layout = 0x7f0c004c;
    public static final int business_activity_select_customer_layout = 0x7f0c004d;
    public static final int business_activity_shop_list = 0x7f0c004e;
    public static final int business_activity_task_list = 0x7f0c004f;
    public static final int business_dialog_league_layout = 0x7f0c0050;
    public static final int business_fragment_approve = 0x7f0c0051;
    public static final int business_fragment_main = 0x7f0c0052;
    public static final int business_fragment_search_front_layout = 0x7f0c0053;
    public static final int business_fragment_search_result_layout = 0x7f0c0054;
    public static final int business_item_alliance_layout = 0x7f0c0055;
    public static final int business_item_basics_layout = 0x7f0c0056;
    public static final int business_item_bunk_layout = 0x7f0c0057;
    public static final int business_item_clue_layout = 0x7f0c0058;
    public static final int business_item_contract_layout = 0x7f0c0059;
    public static final int business_item_customer_bunk_layout = 0x7f0c005a;
    public static final int business_item_customer_flow_layout = 0x7f0c005b;
    public static final int business_item_customer_layout = 0x7f0c005c;
    public static final int business_item_delete_bunk_layout = 0x7f0c005d;
    public static final int business_item_delete_shop_layout = 0x7f0c005e;
    public static final int business_item_demand_layout = 0x7f0c005f;
    public static final int business_item_flow_layout = 0x7f0c0060;
    public static final int business_item_gather_layout = 0x7f0c0061;
    public static final int business_item_rival_layout = 0x7f0c0062;
    public static final int business_item_search_history_layout = 0x7f0c0063;
    public static final int business_item_select_customer_layout = 0x7f0c0064;
    public static final int business_item_shop_layout = 0x7f0c0065;
    public static final int business_item_side_custom_screen_layout = 0x7f0c0066;
    public static final int business_item_side_home_layout = 0x7f0c0067;
    public static final int business_item_side_screen_layout = 0x7f0c0068;
    public static final int business_item_task_layout = 0x7f0c0069;
    public static final int business_layout_approve_dialog = 0x7f0c006a;
    public static final int business_layout_approve_item = 0x7f0c006b;
    public static final int business_layout_approve_list_item = 0x7f0c006c;
    public static final int business_layout_bring_dialog = 0x7f0c006d;
    public static final int business_layout_contract_add_item = 0x7f0c006e;
    public static final int business_layout_contract_file_item = 0x7f0c006f;
    public static final int business_layout_contract_item = 0x7f0c0070;
    public static final int business_layout_module_list = 0x7f0c0071;
    public static final int business_layout_preparation_item = 0x7f0c0072;
    public static final int business_layout_project_item = 0x7f0c0073;
    public static final int business_layout_project_list_item = 0x7f0c0074;
    public static final int business_layout_report_item = 0x7f0c0075;
    public static final int business_rv_module = 0x7f0c0076;
    public static final int business_rv_top = 0x7f0c0077;

    private layout() {}
  }

  public static final class style {
    public static final int business_distancePreStyle = 0x7f12031c;
    public static final int business_distanceStyle = 0x7f12031d;

    private style() {}
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a approveProgressView.
     * <p>
     * Includes the following attributes:
     * <p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Format</th><th>Description</th></tr>
     * <tr><td><code>{@link #approveProgressView_circleBackground com.rendazo.android.saas.business:circleBackground}</code></td><td></td><td>圆形指示器进度的背景色</td></tr>
     * <tr><td><code>{@link #approveProgressView_circleBorderColor com.rendazo.android.saas.business:circleBorderColor}</code></td><td></td><td>当前所在进度的边框颜色</td></tr>
     * <tr><td><code>{@link #approveProgressView_circleRadiusWidth com.rendazo.android.saas.business:circleRadiusWidth}</code></td><td></td><td>圆形有多大</td></tr>
     * <tr><td><code>{@link #approveProgressView_lineColor com.rendazo.android.saas.business:lineColor}</code></td><td></td><td>线条颜色</td></tr>
     * <tr><td><code>{@link #approveProgressView_lineType com.rendazo.android.saas.business:lineType}</code></td><td></td><td>线条类型(实线/虚线)</td></tr>
     * <tr><td><code>{@link #approveProgressView_lineWidth com.rendazo.android.saas.business:lineWidth}</code></td><td></td><td>线条宽度</td></tr>
     * </table>
     *
     * @see #approveProgressView_circleBackground
     * @see #approveProgressView_circleBorderColor
     * @see #approveProgressView_circleRadiusWidth
     * @see #approveProgressView_lineColor
     * @see #approveProgressView_lineType
     * @see #approveProgressView_lineWidth
     */
    public static final int[] approveProgressView = { 0x7f0401c2, 0x7f0401c3, 0x7f0401c5, 0x7f04036f, 0x7f040378, 0x7f040379 };
    /**
     * <p>This symbol is the offset where the {@link com.rendazo.android.saas.business.R.attr#circleBackground}
     * attribute's value can be found in the {@link #approveProgressView} array.
     *
     * @attr name com.rendazo.android.saas.business:circleBackground
     */
    public static final int approveProgressView_circleBackground = 0;
    /**
     * <p>This symbol is the offset where the {@link com.rendazo.android.saas.business.R.attr#circleBorderColor}
     * attribute's value can be found in the {@link #approveProgressView} array.
     *
     * @attr name com.rendazo.android.saas.business:circleBorderColor
     */
    public static final int approveProgressView_circleBorderColor = 1;
    /**
     * <p>This symbol is the offset where the {@link com.rendazo.android.saas.business.R.attr#circleRadiusWidth}
     * attribute's value can be found in the {@link #approveProgressView} array.
     *
     * @attr name com.rendazo.android.saas.business:circleRadiusWidth
     */
    public static final int approveProgressView_circleRadiusWidth = 2;
    /**
     * <p>This symbol is the offset where the {@link com.rendazo.android.saas.business.R.attr#lineColor}
     * attribute's value can be found in the {@link #approveProgressView} array.
     *
     * @attr name com.rendazo.android.saas.business:lineColor
     */
    public static final int approveProgressView_lineColor = 3;
    /**
     * <p>This symbol is the offset where the {@link com.rendazo.android.saas.business.R.attr#lineType}
     * attribute's value can be found in the {@link #approveProgressView} array.
     *
     * @attr name com.rendazo.android.saas.business:lineType
     */
    public static final int approveProgressView_lineType = 4;
    /**
     * <p>This symbol is the offset where the {@link com.rendazo.android.saas.business.R.attr#lineWidth}
     * attribute's value can be found in the {@link #approveProgressView} array.
     *
     * @attr name com.rendazo.android.saas.business:lineWidth
     */
    public static final int approveProgressView_lineWidth = 5;

    private styleable() {}
  }
}
