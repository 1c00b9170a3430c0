package com.rendazo.android.saas.workbench;

public final class R {
  private R() {}

	public static final class drawable {

		public static final int work_agent_user_icon=0x7f080289;

		public static final int work_basal_disc_icon=0x7f08028a;

		public static final int work_brand_employee_icon=0x7f08028b;

		public static final int work_clue_icon=0x7f08028c;

		public static final int work_com_join_store_icon=0x7f08028d;

		public static final int work_contract_icon=0x7f08028e;

		public static final int work_customer_bunk_icon=0x7f08028f;

		public static final int work_customer_icon=0x7f080290;

		public static final int work_demand_icon=0x7f080291;

		public static final int work_ff8cb7ff_right_icon=0x7f080292;

		public static final int work_font_ic=0x7f080293;

		public static final int work_gather_icon=0x7f080294;

		public static final int work_placeholder_icon=0x7f080295;

		public static final int work_recommend_icon=0x7f080296;

		public static final int work_shop_icon=0x7f080297;

		public static final int work_store_icon=0x7f080298;

		public static final int work_task_icon=0x7f080299;

		private drawable() {}
	}

	public static final class id {

		public static final int address_tv=0x7f090055;

		public static final int address_value_tv=0x7f090057;

		public static final int app_bar_layout=0x7f090064;

		public static final int area_tv=0x7f090070;

		public static final int attach_layout=0x7f090078;

		public static final int attach_recyclerView=0x7f090079;

		public static final int back_log_layout=0x7f090086;

		public static final int back_log_recycle_view=0x7f090087;

		public static final int back_log_tv=0x7f090088;

		public static final int block_time_tv=0x7f090098;

		public static final int build_ring_layout=0x7f0900c7;

		public static final int build_ring_title_tv=0x7f0900c8;

		public static final int bunk_name_tv=0x7f0900cc;

		public static final int change_audit_tv=0x7f0900e8;

		public static final int choose_personal_tv=0x7f0900f5;

		public static final int close_img=0x7f090123;

		public static final int comment_number_tv=0x7f09012f;

		public static final int con_layout=0x7f090137;

		public static final int cover_img=0x7f09014d;

		public static final int custom_screen_tv=0x7f090154;

		public static final int demand_layout=0x7f09016f;

		public static final int department_tv=0x7f090172;

		public static final int distance_value_tv=0x7f090186;

		public static final int drawer_layout=0x7f090194;

		public static final int end_time_close_img=0x7f0901a6;

		public static final int end_time_layout=0x7f0901a7;

		public static final int end_time_tv=0x7f0901a8;

		public static final int extend_img=0x7f0901be;

		public static final int frame_layout=0x7f0901f4;

		public static final int header_name_tv=0x7f090215;

		public static final int hide_frame_layout=0x7f090217;

		public static final int home_layout=0x7f09021e;

		public static final int image_view=0x7f09022b;

		public static final int labels=0x7f09028a;

		public static final int layout=0x7f09028f;

		public static final int left_layout=0x7f0902b0;

		public static final int lin_layout=0x7f0902b5;

		public static final int line_tv=0x7f0902ba;

		public static final int line_view=0x7f0902bb;

		public static final int location_tv=0x7f0902d5;

		public static final int media_layout=0x7f0902ee;

		public static final int name_tv=0x7f090323;

		public static final int need_tv=0x7f090326;

		public static final int number_tv=0x7f09033c;

		public static final int overdue_img=0x7f09034f;

		public static final int personal_recycle_view=0x7f09036a;

		public static final int phone_tv=0x7f090373;

		public static final int recycle_view=0x7f090401;

		public static final int recyclerView=0x7f090403;

		public static final int recycler_View=0x7f090404;

		public static final int relevance_business_view=0x7f09040f;

		public static final int relevance_recycle_view=0x7f090411;

		public static final int relevance_title_tv=0x7f090413;

		public static final int relevance_tv=0x7f090414;

		public static final int rent_month_tv=0x7f09041a;

		public static final int rent_title_tv=0x7f09041b;

		public static final int rent_unit_tv=0x7f09041d;

		public static final int rent_value_tv=0x7f09041e;

		public static final int reset_tv=0x7f090425;

		public static final int screen_recycle_view=0x7f090468;

		public static final int screen_tv=0x7f090469;

		public static final int shop_layout=0x7f090497;

		public static final int side_bottom_layout=0x7f09049d;

		public static final int side_layout=0x7f09049e;

		public static final int start_time_close_img=0x7f0904cc;

		public static final int start_time_layout=0x7f0904cd;

		public static final int start_time_tv=0x7f0904ce;

		public static final int status_tv=0x7f0904d8;

		public static final int submit_tv=0x7f0904e0;

		public static final int swipe_refresh_layout=0x7f0904ea;

		public static final int tag_tv=0x7f090501;

		public static final int time_tv=0x7f09052e;

		public static final int time_value_tv=0x7f09052f;

		public static final int titleView=0x7f090536;

		public static final int title_recycle_view=0x7f09053a;

		public static final int title_sort_layout=0x7f09053d;

		public static final int title_tv=0x7f09053f;

		public static final int title_view=0x7f090540;

		public static final int top_layout=0x7f090549;

		public static final int transfer_title_tv=0x7f090556;

		public static final int transfer_value_tv=0x7f090557;

		public static final int tv_content=0x7f09057c;

		public static final int type_recycle_view=0x7f09060a;

		public static final int type_value_tv=0x7f09060d;

		public static final int value_tv=0x7f090625;

		private id() {}
	}

	public static final class layout {

		public static final int work_activity_inspection_layout=0x7f0c020c;

		public static final int work_activity_invite_list_layout=0x7f0c020d;

		public static final int work_activity_recommend_list_layout=0x7f0c020e;

		public static final int work_fragment_bench_layout=0x7f0c020f;

		public static final int work_home_layout=0x7f0c0210;

		public static final int work_item_back_log_layout=0x7f0c0211;

		public static final int work_item_build_ring_layout=0x7f0c0212;

		public static final int work_item_business_relevance_layout=0x7f0c0213;

		public static final int work_item_dynamic_type_content_layout=0x7f0c0214;

		public static final int work_item_dynamic_type_header_layout=0x7f0c0215;

		public static final int work_item_inspection_layout=0x7f0c0216;

		public static final int work_item_invite_list_layout=0x7f0c0217;

		public static final int work_item_personal_layout=0x7f0c0218;

		public static final int work_item_recommend_bunk_list_layout=0x7f0c0219;

		public static final int work_item_recommend_list_layout=0x7f0c021a;

		public static final int work_item_relevance_layout=0x7f0c021b;

		public static final int work_item_side_home_layout=0x7f0c021c;

		public static final int work_item_side_screen_layout=0x7f0c021d;

		public static final int work_side_layout=0x7f0c021e;

		private layout() {}
	}
}
