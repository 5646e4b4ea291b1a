package com.lanrelix.vip;

public final class R {
  private R() {}

  public static final class anim {
    public static int bottom_view_anim_enter = 2130771980;

    public static int bottom_view_anim_exit = 2130771981;

    public static int in_activity = 2130772005;

    public static int out_activity = 2130772019;

    private anim() {}
  }

  public static final class array {
    public static int live_type_arrays = 2130903041;

    private array() {}
  }

  public static final class attr {
    public static int title = 2130969935;

    public static int iconColor = 2130969151;

    public static int titleColor = 2130969938;

    public static int label = 2130969252;

    public static int display = 2130968967;

    public static int needArrow = 2130969500;

    public static int default_text = 2130968960;

    public static int needDisplay = 2130969501;

    public static int menu_icon = 2130969428;

    public static int menu_name = 2130969429;

    public static int crv_emptyEnable = 2130968931;

    public static int crv_itemCount = 2130968932;

    public static int crv_layout = 2130968933;

    public static int crv_loadMoreEnable = 2130968934;

    public static int crv_refreshEnable = 2130968935;

    private attr() {}
  }

  public static final class color {
    public static int black = 2131099681;

    public static int c_191919 = 2131099692;

    public static int c_232530 = 2131099693;

    public static int c_29323e = 2131099694;

    public static int c_333333 = 2131099695;

    public static int c_696F77 = 2131099696;

    public static int c_9FA3B7 = 2131099697;

    public static int c_BEC1C5 = 2131099698;

    public static int c_D8D8D8 = 2131099699;

    public static int c_EC6956 = 2131099700;

    public static int c_a9adb2 = 2131099701;

    public static int c_f5f5f5 = 2131099702;

    public static int d = 2131099758;

    public static int ic_launcher_background = 2131099809;

    public static int nav_home = 2131100330;

    public static int transparent = 2131100403;

    public static int white = 2131100483;

    private color() {}
  }

  public static final class drawable {
    public static int anim_loading = 2131230840;

    public static int animated_waiting = 2131230842;

    public static int bg_dialog = 2131230849;

    public static int bg_dialog_bottom = 2131230850;

    public static int bg_dialog_input = 2131230851;

    public static int bg_dialog_negative_btn = 2131230852;

    public static int bg_dialog_primary_btn = 2131230853;

    public static int bg_dialog_primary_btn_normal = 2131230854;

    public static int bg_dialog_primary_btn_pressed = 2131230855;

    public static int bg_fans = 2131230856;

    public static int bg_fans_divider = 2131230857;

    public static int bg_live = 2131230859;

    public static int bg_live_anchor_avatar = 2131230860;

    public static int bg_live_type = 2131230861;

    public static int bg_loading_dialog = 2131230862;

    public static int bg_negative_btn = 2131230863;

    public static int bg_one_key_login_other = 2131230864;

    public static int bg_phone_code = 2131230865;

    public static int bg_primary_btn = 2131230866;

    public static int bg_primary_btn_disable = 2131230867;

    public static int bg_primary_btn_normal = 2131230868;

    public static int bg_primary_btn_pressed = 2131230869;

    public static int bg_profile_edit_btn = 2131230870;

    public static int bg_profile_v_btn = 2131230871;

    public static int bg_text_input = 2131230872;

    public static int bg_text_input_area = 2131230873;

    public static int bg_text_search = 2131230874;

    public static int bg_time_normal = 2131230875;

    public static int bg_time_selected = 2131230876;

    public static int bg_toast = 2131230877;

    public static int bg_user = 2131230878;

    public static int dialog_round_corner = 2131230924;

    public static int gradient_3a314e_2_331b24 = 2131230931;

    public static int ic_check = 2131230936;

    public static int ic_home = 2131230939;

    public static int ic_launcher_background = 2131230941;

    public static int ic_launcher_foreground = 2131230942;

    public static int ic_profile = 2131230950;

    public static int ic_vertical_line_red = 2131230952;

    public static int icon_a_d = 2131230953;

    public static int icon_a_u = 2131230954;

    public static int icon_add_cover = 2131230955;

    public static int icon_arrow_right = 2131230957;

    public static int icon_full_play = 2131230976;

    public static int icon_idcard_1 = 2131230978;

    public static int icon_idcard_2 = 2131230979;

    public static int icon_link_mic_close = 2131230981;

    public static int icon_link_mic_ing = 2131230984;

    public static int icon_link_mic_none = 2131230985;

    public static int icon_live_metting = 2131230986;

    public static int icon_lock = 2131230988;

    public static int icon_message_logo = 2131230990;

    public static int icon_refresh = 2131230996;

    public static int icon_search = 2131231000;

    public static int icon_selected = 2131231001;

    public static int icon_shz = 2131231009;

    public static int icon_spec = 2131231011;

    public static int icon_stock = 2131231013;

    public static int icon_unselect = 2131231018;

    public static int icon_user_info = 2131231019;

    public static int icon_waiting = 2131231021;

    public static int icon_ybh = 2131231022;

    public static int icon_ysh = 2131231023;

    public static int message_time_bg = 2131231048;

    public static int player_setting_bright_progressbar = 2131231106;

    public static int red_point_bg = 2131231169;

    public static int setting_bright_seekbar_background = 2131231173;

    public static int setting_bright_seekbar_progress = 2131231174;

    public static int shape_solid_black_r_12 = 2131231182;

    public static int shape_solid_ff3478f6_r_22 = 2131231186;

    public static int shape_solid_ffd4d6d8_r_15 = 2131231188;

    public static int shape_solid_ffff6b10_r_8 = 2131231191;

    public static int shape_solid_ffffffff_ltr_r_16 = 2131231192;

    public static int shape_stroke_ff919191_solid_b3000000_r_4 = 2131231195;

    public static int shape_stroke_ffd4d6d8_r_12 = 2131231196;

    public static int shape_stroke_white = 2131231199;

    private drawable() {}
  }

  public static final class id {
    public static int action_apple = 2131296333;

    public static int action_area = 2131296334;

    public static int action_avatar = 2131296335;

    public static int action_birthday = 2131296343;

    public static int action_nickname = 2131296353;

    public static int action_phone = 2131296354;

    public static int action_sex = 2131296355;

    public static int action_sign = 2131296356;

    public static int action_weichat = 2131296358;

    public static int avatar = 2131296383;

    public static int base_video_view = 2131296385;

    public static int bg_center = 2131296392;

    public static int bg_profile = 2131296395;

    public static int bg_space = 2131296396;

    public static int bottom_wrapper = 2131296404;

    public static int btn_auth = 2131296417;

    public static int btn_back = 2131296418;

    public static int btn_cancel = 2131296419;

    public static int btn_confirm = 2131296422;

    public static int btn_demo = 2131296423;

    public static int btn_edit = 2131296424;

    public static int btn_exit_fullscreen = 2131296425;

    public static int btn_follow = 2131296426;

    public static int btn_forget_pwd = 2131296427;

    public static int btn_get_code = 2131296428;

    public static int btn_live = 2131296431;

    public static int btn_login = 2131296432;

    public static int btn_logout = 2131296433;

    public static int btn_play = 2131296436;

    public static int btn_reload = 2131296437;

    public static int btn_secure = 2131296438;

    public static int btn_send_msg = 2131296439;

    public static int btn_share = 2131296440;

    public static int btn_skip = 2131296441;

    public static int btn_statics = 2131296442;

    public static int btn_submit = 2131296443;

    public static int cb_agree = 2131296451;

    public static int cl_item = 2131296467;

    public static int cl_limit = 2131296468;

    public static int cl_parent = 2131296470;

    public static int cl_price = 2131296471;

    public static int cl_right = 2131296472;

    public static int cl_stock = 2131296473;

    public static int cmcc_ouath_other_way = 2131296485;

    public static int cmcc_ouath_state_text = 2131296486;

    public static int common_refresh_view = 2131296488;

    public static int container = 2131296493;

    public static int container_default = 2131296494;

    public static int container_feedback = 2131296495;

    public static int content = 2131296496;

    public static int course_empty_tip = 2131296505;

    public static int cover = 2131296506;

    public static int create_room_view = 2131297888;

    public static int ctv_check = 2131296534;

    public static int ctv_man = 2131296535;

    public static int ctv_women = 2131296536;

    public static int cur_time = 2131296538;

    public static int datePicker = 2131296546;

    public static int display_attentions = 2131296570;

    public static int display_fans = 2131296571;

    public static int display_follow = 2131296572;

    public static int display_video_record = 2131296573;

    public static int divider_apple = 2131296574;

    public static int divider_phone = 2131296575;

    public static int divider_weichat = 2131296576;

    public static int duration = 2131296587;

    public static int et_code = 2131296599;

    public static int et_feedback = 2131296601;

    public static int et_id = 2131296602;

    public static int et_input = 2131296603;

    public static int et_keyword = 2131296604;

    public static int et_limit = 2131296605;

    public static int et_name = 2131296606;

    public static int et_other_reason = 2131296607;

    public static int et_phone = 2131296608;

    public static int et_price = 2131296609;

    public static int et_pwd = 2131296610;

    public static int et_stock = 2131296612;

    public static int et_video_name = 2131296613;

    public static int et_video_password = 2131296614;

    public static int fl_container = 2131296633;

    public static int fl_sale_over = 2131296634;

    public static int follow_empty_tip = 2131296639;

    public static int footer = 2131296640;

    public static int fragment_container = 2131296642;

    public static int group_1 = 2131296657;

    public static int group_album = 2131296658;

    public static int group_alert_pop = 2131296659;

    public static int group_camera = 2131296661;

    public static int group_code = 2131296662;

    public static int group_course = 2131296663;

    public static int group_device = 2131296664;

    public static int group_follow = 2131296666;

    public static int group_location = 2131296668;

    public static int group_logout = 2131296669;

    public static int group_micphone = 2131296670;

    public static int group_other_reason = 2131296671;

    public static int group_permission = 2131296672;

    public static int group_person = 2131296673;

    public static int group_phone = 2131296674;

    public static int group_pics = 2131296675;

    public static int group_play_mini = 2131296676;

    public static int group_protocol_privacy = 2131296677;

    public static int group_protocol_user = 2131296678;

    public static int group_pwd = 2131296679;

    public static int group_recommend = 2131296680;

    public static int group_v = 2131296681;

    public static int header = 2131296684;

    public static int id_val = 2131296697;

    public static int item_layout = 2131296719;

    public static int item_video = 2131296721;

    public static int item_video_cover = 2131296722;

    public static int item_video_name = 2131296723;

    public static int item_video_password = 2131296724;

    public static int item_video_state = 2131296725;

    public static int item_video_submit = 2131296726;

    public static int item_video_type = 2131296727;

    public static int iv_app_back = 2131296733;

    public static int iv_arrow = 2131296734;

    public static int iv_arrow_right = 2131296735;

    public static int iv_avatar = 2131296736;

    public static int iv_avatar_v = 2131296737;

    public static int iv_back = 2131296739;

    public static int iv_behind = 2131296740;

    public static int iv_bg_user = 2131296741;

    public static int iv_checking = 2131296744;

    public static int iv_clear = 2131296745;

    public static int iv_close = 2131296746;

    public static int iv_close_link_mic = 2131296747;

    public static int iv_default = 2131296748;

    public static int iv_delete = 2131296749;

    public static int iv_face = 2131296751;

    public static int iv_full_play = 2131296752;

    public static int iv_hand = 2131296754;

    public static int iv_icon = 2131296755;

    public static int iv_lock = 2131296756;

    public static int iv_login_wechat = 2131296758;

    public static int iv_logo = 2131296759;

    public static int iv_menu_more = 2131296760;

    public static int iv_message = 2131296761;

    public static int iv_more = 2131296763;

    public static int iv_pic = 2131296766;

    public static int iv_play = 2131296767;

    public static int iv_shopping = 2131296774;

    public static int iv_status = 2131296775;

    public static int iv_unread_point = 2131296779;

    public static int iv_user_avatar = 2131296780;

    public static int iv_video_add = 2131296782;

    public static int iv_video_cover_add = 2131296783;

    public static int label_1 = 2131296786;

    public static int label_2 = 2131296787;

    public static int label_3 = 2131296788;

    public static int label_choose_time = 2131296789;

    public static int label_code = 2131296790;

    public static int label_extra_desc = 2131296791;

    public static int label_id = 2131296792;

    public static int label_name = 2131296793;

    public static int label_phone = 2131296794;

    public static int label_pics = 2131296795;

    public static int label_pwd = 2131296796;

    public static int label_reason = 2131296797;

    public static int label_signature = 2131296798;

    public static int label_title = 2131296799;

    public static int label_user = 2131296800;

    public static int label_user_info = 2131296801;

    public static int line = 2131296812;

    public static int line_pwd = 2131296815;

    public static int live_audio = 2131296819;

    public static int live_left_view = 2131296820;

    public static int live_right_view = 2131296821;

    public static int live_view_full = 2131296822;

    public static int live_view_mini = 2131296823;

    public static int live_room = 2131297637;

    public static int ll_action = 2131296824;

    public static int ll_menu = 2131296828;

    public static int ll_menu_remote = 2131296829;

    public static int load_failure = 2131296832;

    public static int loading = 2131296837;

    public static int menu_about_us = 2131296870;

    public static int menu_account_security = 2131296871;

    public static int menu_administrators = 2131296872;

    public static int menu_block = 2131296873;

    public static int menu_copy = 2131296874;

    public static int menu_course_manage = 2131296875;

    public static int menu_logout = 2131296878;

    public static int menu_meeting_manage = 2131296879;

    public static int menu_meeting_setting = 2131296880;

    public static int menu_privacy_security = 2131296881;

    public static int menu_prohibition = 2131296882;

    public static int menu_report = 2131296883;

    public static int menu_wechat = 2131296884;

    public static int mode_code = 2131296888;

    public static int mode_pwd = 2131296889;

    public static int name = 2131296923;

    public static int nav_home = 2131296924;

    public static int nav_profile = 2131296925;

    public static int no_data_container = 2131296942;

    public static int num = 2131296950;

    public static int num_code_view = 2131296951;

    public static int pager_audience = 2131296977;

    public static int pager_anchor = 2131297889;

    public static int phone_tip = 2131296989;

    public static int progress_bar = 2131296997;

    public static int rcv_link_mic_list = 2131297028;

    public static int rcv_online_user = 2131297030;

    public static int recommend_empty_tip = 2131297031;

    public static int recyclerView = 2131297034;

    public static int recyclerView_times = 2131297035;

    public static int recycler_pics = 2131297037;

    public static int recycler_reason = 2131297038;

    public static int recycler_view = 2131297039;

    public static int recycler_view_course = 2131297040;

    public static int recycler_view_recommend = 2131297041;

    public static int refreshLayout = 2131297042;

    public static int returnId = 2131297043;

    public static int sbv = 2131297063;

    public static int seek_bar = 2131297096;

    public static int smart_refresh_layout = 2131297113;

    public static int space = 2131297119;

    public static int space_bottom = 2131297120;

    public static int space_top = 2131297121;

    public static int swipe_layout = 2131297155;

    public static int swipe_menu = 2131297156;

    public static int text = 2131297171;

    public static int third_login = 2131297192;

    public static int tip = 2131297194;

    public static int title = 2131297195;

    public static int title_bar = 2131297197;

    public static int title_view = 2131297201;

    public static int top_group = 2131297207;

    public static int tv_accept = 2131297224;

    public static int tv_accept_ing = 2131297225;

    public static int tv_action = 2131297226;

    public static int tv_action_status = 2131297227;

    public static int tv_add = 2131297228;

    public static int tv_address = 2131297229;

    public static int tv_agree = 2131297230;

    public static int tv_album = 2131297231;

    public static int tv_alert_pop = 2131297232;

    public static int tv_app_name = 2131297233;

    public static int tv_app_title = 2131297234;

    public static int tv_back = 2131297237;

    public static int tv_behind = 2131297241;

    public static int tv_birthday = 2131297242;

    public static int tv_camera = 2131297243;

    public static int tv_cancel = 2131297244;

    public static int tv_cancel_link_mic = 2131297245;

    public static int tv_check_update = 2131297246;

    public static int tv_close_link_mic = 2131297247;

    public static int tv_company = 2131297248;

    public static int tv_company_desc = 2131297249;

    public static int tv_content = 2131297251;

    public static int tv_count = 2131297252;

    public static int tv_course_class = 2131297253;

    public static int tv_course_more = 2131297254;

    public static int tv_current_version = 2131297257;

    public static int tv_data = 2131297258;

    public static int tv_date = 2131297260;

    public static int tv_delete = 2131297261;

    public static int tv_detail = 2131297262;

    public static int tv_display = 2131297263;

    public static int tv_enterprise = 2131297265;

    public static int tv_error = 2131297266;

    public static int tv_face = 2131297267;

    public static int tv_feedback = 2131297270;

    public static int tv_follow = 2131297273;

    public static int tv_follow_more = 2131297275;

    public static int tv_follow_num = 2131297276;

    public static int tv_item = 2131297280;

    public static int tv_label = 2131297281;

    public static int tv_limit_tag = 2131297282;

    public static int tv_limit_tips = 2131297283;

    public static int tv_limit_unit = 2131297284;

    public static int tv_link_mic_disable = 2131297287;

    public static int tv_link_mic_enable = 2131297288;

    public static int tv_link_mic_type = 2131297289;

    public static int tv_live_audience = 2131297291;

    public static int tv_live_audience_tag = 2131297292;

    public static int tv_live_time = 2131297293;

    public static int tv_live_time_tag = 2131297294;

    public static int tv_location = 2131297295;

    public static int tv_manager = 2131297296;

    public static int tv_meeting_live = 2131297298;

    public static int tv_menu = 2131297299;

    public static int tv_micphone = 2131297300;

    public static int tv_name = 2131297302;

    public static int tv_nickname = 2131297303;

    public static int tv_phone = 2131297306;

    public static int tv_price = 2131297307;

    public static int tv_price_tag = 2131297308;

    public static int tv_price_unit = 2131297309;

    public static int tv_quota = 2131297311;

    public static int tv_reason = 2131297312;

    public static int tv_recommend_more = 2131297313;

    public static int tv_refresh = 2131297314;

    public static int tv_remove = 2131297315;

    public static int tv_request_link_mic = 2131297317;

    public static int tv_set = 2131297328;

    public static int tv_show = 2131297330;

    public static int tv_sign = 2131297336;

    public static int tv_signature = 2131297337;

    public static int tv_spec = 2131297338;

    public static int tv_stock = 2131297340;

    public static int tv_stock_tag = 2131297341;

    public static int tv_stock_unit = 2131297342;

    public static int tv_sub_title = 2131297343;

    public static int tv_sure = 2131297344;

    public static int tv_time = 2131297349;

    public static int tv_title = 2131297350;

    public static int tv_upload = 2131297352;

    public static int tv_user_info = 2131297355;

    public static int tv_user_name = 2131297357;

    public static int tv_v_status = 2131297358;

    public static int tv_version_history = 2131297359;

    public static int tv_video_cover_tag = 2131297360;

    public static int tv_video_disable = 2131297361;

    public static int tv_video_duration = 2131297362;

    public static int tv_video_enable = 2131297363;

    public static int tv_video_name_star = 2131297364;

    public static int tv_video_name_tag = 2131297365;

    public static int tv_video_password_hint = 2131297366;

    public static int tv_video_password_tag = 2131297367;

    public static int tv_video_star = 2131297368;

    public static int tv_video_state_hint = 2131297369;

    public static int tv_video_state_star = 2131297370;

    public static int tv_video_state_tag = 2131297371;

    public static int tv_video_tag = 2131297372;

    public static int tv_video_type = 2131297373;

    public static int tv_video_type_star = 2131297374;

    public static int tv_video_type_tag = 2131297375;

    public static int tv_watch = 2131297376;

    public static int type = 2131297378;

    public static int video_view = 2131297391;

    public static int view_pager = 2131297398;

    public static int webView = 2131297465;

    private id() {}
  }

  public static final class integer {
    public static int max_feedback_length = 2131361829;

    public static int max_logout_length = 2131361830;

    public static int max_top_off_length = 2131361831;

    private integer() {}
  }

  public static final class layout {
    public static int activity_about_us = 2131492892;

    public static int activity_anchor_live = 2131493568;

    public static int activity_account_security = 2131492893;

    public static int activity_anchor_room = 2131492894;

    public static int activity_audience_room = 2131492895;

    public static int activity_audience_live = 2131493569;

    public static int activity_auth = 2131492896;

    public static int activity_auth_demo = 2131492897;

    public static int activity_course_class = 2131492898;

    public static int activity_course_edit = 2131492899;

    public static int activity_course_home = 2131492900;

    public static int activity_course_list = 2131492901;

    public static int activity_course_play = 2131492902;

    public static int activity_course_upload = 2131492903;

    public static int activity_entry = 2131492905;

    public static int activity_fans = 2131492906;

    public static int activity_feedback = 2131492907;

    public static int activity_forget_pwd = 2131492908;

    public static int activity_live_record_play = 2131492909;

    public static int activity_live_room_close = 2131492910;

    public static int activity_login = 2131492911;

    public static int activity_logout = 2131492912;

    public static int activity_main = 2131492913;

    public static int activity_meeting_manage = 2131492914;

    public static int activity_meeting_setting = 2131492915;

    public static int activity_nickname_setting = 2131492916;

    public static int activity_permission_setting = 2131492919;

    public static int activity_person_info = 2131492920;

    public static int activity_phone_setting = 2131492921;

    public static int activity_privacy_security = 2131492922;

    public static int activity_pwd_setting = 2131492923;

    public static int activity_recommend_live = 2131492924;

    public static int activity_refresh_layout = 2131492925;

    public static int activity_shop_manager = 2131492926;

    public static int activity_sign_setting = 2131492927;

    public static int activity_splash = 2131492928;

    public static int activity_tip_off = 2131492929;

    public static int activity_user_info = 2131492930;

    public static int common_empty_view = 2131492935;

    public static int course_empty_view = 2131492937;

    public static int dialog_auth_type = 2131492959;

    public static int dialog_common_tips = 2131492960;

    public static int dialog_date = 2131492962;

    public static int dialog_date_picker = 2131492963;

    public static int dialog_good_sale = 2131492969;

    public static int dialog_good_set = 2131492970;

    public static int dialog_input = 2131492976;

    public static int dialog_link_mic_list = 2131492979;

    public static int dialog_link_mic_result = 2131492981;

    public static int dialog_link_mic_user = 2131492983;

    public static int dialog_live_good_card = 2131492984;

    public static int dialog_loading = 2131492985;

    public static int dialog_login_loading = 2131492989;

    public static int dialog_login_tip_shelf = 2131492990;

    public static int dialog_logout_confirm = 2131492991;

    public static int dialog_main_start = 2131492992;

    public static int dialog_meeting_type = 2131492993;

    public static int dialog_permission_info = 2131492994;

    public static int dialog_room_user = 2131493002;

    public static int dialog_sex = 2131493005;

    public static int dialog_simple = 2131493006;

    public static int dialog_simple_tip = 2131493007;

    public static int dialog_string_array = 2131493008;

    public static int dialog_system_message = 2131493009;

    public static int dialog_tips = 2131493010;

    public static int dialog_user_info_menu = 2131493011;

    public static int dialog_waiting = 2131493012;

    public static int empty_follow_view = 2131493013;

    public static int floating_live_view = 2131493015;

    public static int floating_screen_share = 2131493016;

    public static int fragment_auth = 2131493017;

    public static int fragment_auth_checking = 2131493018;

    public static int fragment_auth_wbcloud_face = 2131493019;

    public static int fragment_auth_welcome = 2131493020;

    public static int fragment_current_phone = 2131493021;

    public static int fragment_home = 2131493022;

    public static int fragment_profile = 2131493023;

    public static int fragment_setting_phone = 2131493024;

    public static int fragment_setting_phone_step2 = 2131493025;

    public static int fragment_weichat_bind_phone = 2131493026;

    public static int item_administrator = 2131493027;

    public static int item_block = 2131493028;

    public static int item_course = 2131493031;

    public static int item_course_class = 2131493032;

    public static int item_fans = 2131493033;

    public static int item_feedback = 2131493034;

    public static int item_feedback_default = 2131493035;

    public static int item_good = 2131493039;

    public static int item_home_course = 2131493040;

    public static int item_link_mic_user = 2131493041;

    public static int item_live = 2131493042;

    public static int item_logout_reason = 2131493044;

    public static int item_main_home_live_head = 2131493045;

    public static int item_meeting_manage = 2131493046;

    public static int item_message = 2131493047;

    public static int item_prohibition = 2131493048;

    public static int item_sale_good = 2131493051;

    public static int item_sys_message = 2131493053;

    public static int item_time = 2131493054;

    public static int link_mic_list_empty_view = 2131493055;

    public static int title_layout = 2131493146;

    public static int view_icon_menu = 2131493159;

    public static int view_label_display_action = 2131493160;

    public static int view_label_display_text = 2131493161;

    public static int view_refresh_default = 2131493166;

    public static int view_title = 2131493170;

    public static int view_toast = 2131493171;

    private layout() {}
  }

  public static final class mipmap {
    public static int bg_load_failure = 2131689472;

    public static int ic_arrow_down = 2131689499;

    public static int ic_arrow_right = 2131689500;

    public static int ic_arrow_up = 2131689501;

    public static int ic_auth_behind = 2131689502;

    public static int ic_auth_checking = 2131689503;

    public static int ic_auth_demo1 = 2131689504;

    public static int ic_auth_demo2 = 2131689505;

    public static int ic_auth_demo3 = 2131689506;

    public static int ic_auth_face = 2131689507;

    public static int ic_auth_hand = 2131689508;

    public static int ic_auth_login_bg = 2131689509;

    public static int ic_auth_welcome = 2131689510;

    public static int ic_avatar_placeholder = 2131689511;

    public static int ic_bg_user = 2131689512;

    public static int ic_check_checked = 2131689513;

    public static int ic_check_normal = 2131689514;

    public static int ic_dialog_block = 2131689515;

    public static int ic_dialog_link = 2131689516;

    public static int ic_dialog_report = 2131689517;

    public static int ic_dialog_wechat = 2131689518;

    public static int ic_edittext_clear = 2131689519;

    public static int ic_empty_follow = 2131689520;

    public static int ic_empty_recommend = 2131689521;

    public static int ic_feedback_upload = 2131689522;

    public static int ic_home_checked = 2131689523;

    public static int ic_home_normal = 2131689524;

    public static int ic_input_search = 2131689525;

    public static int ic_launcher = 2131689526;

    public static int ic_launcher_foreground = 2131689527;

    public static int ic_launcher_round = 2131689528;

    public static int ic_live_record_close_close = 2131689529;

    public static int ic_live_record_current_play = 2131689530;

    public static int ic_live_record_full_screen = 2131689531;

    public static int ic_live_record_play = 2131689532;

    public static int ic_live_record_share = 2131689533;

    public static int ic_live_record_stop = 2131689534;

    public static int ic_live_shopping = 2131689535;

    public static int ic_live_start = 2131689536;

    public static int ic_live_watch = 2131689537;

    public static int ic_login_icon = 2131689538;

    public static int ic_main_start_live = 2131689539;

    public static int ic_menu_home_normal = 2131689540;

    public static int ic_menu_more = 2131689541;

    public static int ic_menu_profile_checked = 2131689542;

    public static int ic_menu_start = 2131689543;

    public static int ic_message = 2131689544;

    public static int ic_profile_about_us = 2131689545;

    public static int ic_profile_account_security = 2131689546;

    public static int ic_profile_checked = 2131689547;

    public static int ic_profile_logout = 2131689548;

    public static int ic_profile_meeting_manage = 2131689549;

    public static int ic_profile_meeting_setting = 2131689550;

    public static int ic_profile_normal = 2131689551;

    public static int ic_profile_pravicy_security = 2131689552;

    public static int ic_profile_top_bg = 2131689553;

    public static int ic_profile_v = 2131689554;

    public static int ic_profile_v_bg = 2131689555;

    public static int ic_profile_v_label = 2131689556;

    public static int ic_weichat = 2131689557;

    public static int icon_jcgl = 2131689558;

    public static int loading = 2131689561;

    private mipmap() {}
  }

  public static final class string {
    public static int about_us = 2131886107;

    public static int account_logout = 2131886108;

    public static int account_security = 2131886109;

    public static int app_cancel = 2131886114;

    public static int app_confirm = 2131886115;

    public static int app_copy = 2131886116;

    public static int app_delete = 2131886117;

    public static int app_edit = 2131886118;

    public static int app_name = 2131886119;

    public static int app_submit = 2131886120;

    public static int apple = 2131886122;

    public static int area = 2131886123;

    public static int auth_fail = 2131886124;

    public static int auth_fail_reason = 2131886125;

    public static int auth_hint = 2131886126;

    public static int auth_id = 2131886127;

    public static int auth_id_hint = 2131886128;

    public static int auth_name = 2131886129;

    public static int auth_name_hint = 2131886130;

    public static int auth_now = 2131886131;

    public static int auth_phone = 2131886132;

    public static int auth_phone_hint = 2131886133;

    public static int auth_waiting = 2131886134;

    public static int auth_welcome = 2131886135;

    public static int authing = 2131886136;

    public static int avatar = 2131886137;

    public static int birthday = 2131886138;

    public static int block = 2131886139;

    public static int cancel_block = 2131886185;

    public static int cancel_prohibition = 2131886186;

    public static int check_agree_tip = 2131886192;

    public static int check_update = 2131886193;

    public static int choose_area = 2131886194;

    public static int choose_birthday = 2131886195;

    public static int choose_logout_reason = 2131886196;

    public static int choose_sex = 2131886197;

    public static int choose_tip_off_reason = 2131886198;

    public static int company_desc = 2131886202;

    public static int copy_link = 2131886203;

    public static int country_cn = 2131886205;

    public static int current_app_version_is_lastest = 2131886219;

    public static int demo = 2131886222;

    public static int device_manage = 2131886223;

    public static int dialog_tip = 2131886224;

    public static int edit_base_info = 2131886227;

    public static int empty_course = 2131886228;

    public static int empty_follow = 2131886229;

    public static int empty_recommend = 2131886230;

    public static int extra_tip_off_desc = 2131886236;

    public static int fans = 2131886239;

    public static int feedback = 2131886240;

    public static int feedback_hint = 2131886241;

    public static int feedback_submit = 2131886242;

    public static int follow = 2131886245;

    public static int follow_together = 2131886246;

    public static int followed = 2131886247;

    public static int forget_et_pwd = 2131886248;

    public static int forget_et_pwd_hint = 2131886249;

    public static int format_address = 2131886250;

    public static int format_birthday = 2131886251;

    public static int gender = 2131886252;

    public static int get_code_retry = 2131886253;

    public static int home_live_hot = 2131886258;

    public static int home_menu_more = 2131886259;

    public static int home_my_attention = 2131886260;

    public static int home_my_attention_num = 2131886261;

    public static int label_pics = 2131886266;

    public static int label_require = 2131886267;

    public static int label_time = 2131886268;

    public static int label_user_info = 2131886269;

    public static int live_delete_dialog_content = 2131886271;

    public static int live_delete_patch_tip = 2131886272;

    public static int live_play_error = 2131886273;

    public static int live_search_hint = 2131886274;

    public static int load_failure = 2131886275;

    public static int load_failure_2 = 2131886276;

    public static int loading = 2131886278;

    public static int login = 2131886279;

    public static int login_auth_ing = 2131886280;

    public static int login_code = 2131886281;

    public static int login_code_countdown_s = 2131886282;

    public static int login_code_tip = 2131886283;

    public static int login_et_code = 2131886284;

    public static int login_et_code_hint = 2131886285;

    public static int login_et_pwd = 2131886286;

    public static int login_et_pwd_hint = 2131886287;

    public static int login_forget_pwd_part1 = 2131886288;

    public static int login_forget_pwd_part2 = 2131886289;

    public static int login_get_code = 2131886290;

    public static int login_phone = 2131886291;

    public static int login_phone_format_error = 2131886292;

    public static int login_phone_hint = 2131886293;

    public static int login_pwd = 2131886294;

    public static int login_tip_001 = 2131886295;

    public static int login_tip_002 = 2131886296;

    public static int login_tip_003 = 2131886297;

    public static int login_tip_004 = 2131886298;

    public static int login_tip_005 = 2131886299;

    public static int logout = 2131886300;

    public static int logout_reason_hint = 2131886301;

    public static int main_live_type_meeting = 2131886313;

    public static int meeting_keyword_hint = 2131886341;

    public static int meeting_manage = 2131886342;

    public static int meeting_setting = 2131886343;

    public static int more_operate = 2131886347;

    public static int new_phone_hint = 2131886410;

    public static int new_phone_number_label = 2131886411;

    public static int next = 2131886412;

    public static int nickname = 2131886413;

    public static int nickname_hint = 2131886414;

    public static int nickname_tip = 2131886415;

    public static int no_data = 2131886416;

    public static int no_more_data = 2131886417;

    public static int not_use = 2131886418;

    public static int person_signature = 2131886431;

    public static int phone_code_has_send = 2131886432;

    public static int phone_number = 2131886433;

    public static int phone_setting = 2131886434;

    public static int phone_setting_current_phone = 2131886435;

    public static int privacy_security = 2131886440;

    public static int refresh_footer_failed = 2131886519;

    public static int refresh_footer_finish = 2131886520;

    public static int refresh_footer_loading = 2131886521;

    public static int refresh_footer_nothing = 2131886522;

    public static int refresh_footer_pulling = 2131886523;

    public static int refresh_footer_refreshing = 2131886524;

    public static int refresh_footer_release = 2131886525;

    public static int refresh_header_failed = 2131886526;

    public static int refresh_header_finish = 2131886527;

    public static int refresh_header_loading = 2131886528;

    public static int refresh_header_pulling = 2131886529;

    public static int refresh_header_refreshing = 2131886530;

    public static int refresh_header_release = 2131886531;

    public static int refresh_header_update = 2131886532;

    public static int reload = 2131886534;

    public static int save = 2131886537;

    public static int send_msg = 2131886542;

    public static int sex_man = 2131886551;

    public static int sex_women = 2131886552;

    public static int sign_hint = 2131886556;

    public static int sign_tip = 2131886557;

    public static int signature = 2131886558;

    public static int skip = 2131886559;

    public static int statics_detail = 2131886571;

    public static int third_login = 2131886573;

    public static int tip_off = 2131886574;

    public static int title_account_security = 2131886575;

    public static int title_activity_login = 2131886576;

    public static int title_admin = 2131886577;

    public static int title_auth = 2131886578;

    public static int title_block = 2131886579;

    public static int title_fans = 2131886580;

    public static int title_follows = 2131886581;

    public static int title_message = 2131886582;

    public static int title_nickname_update = 2131886583;

    public static int title_password_setting = 2131886584;

    public static int title_permission = 2131886585;

    public static int title_person_info = 2131886586;

    public static int title_phone_binding = 2131886587;

    public static int title_phone_update = 2131886588;

    public static int title_privacy_protocol = 2131886589;

    public static int title_prohibition = 2131886590;

    public static int title_signature_update = 2131886591;

    public static int title_user_protocol = 2131886592;

    public static int txt_meeting_live = 2131886619;

    public static int txt_meeting_type = 2131886620;

    public static int unbind = 2131886709;

    public static int use = 2131886710;

    public static int version_download_url_error = 2131886712;

    public static int version_history = 2131886713;

    public static int version_immediate_use = 2131886714;

    public static int version_latest = 2131886715;

    public static int version_not_update = 2131886716;

    public static int version_update_log = 2131886717;

    public static int video_record = 2131886718;

    public static int wechat = 2131886725;

    public static int wechat_with_nickname = 2131886726;

    public static int weichat_bind_phone_label = 2131886727;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_NewLanreLix_Android = 2131951732;

    public static int Base_Theme_NewLanreLix_Android_FullScreen = 2131951733;

    public static int Button = 2131951902;

    public static int Button_Dialog = 2131951903;

    public static int Button_Negative = 2131951904;

    public static int Button_Negative_Dialog = 2131951905;

    public static int Line = 2131951918;

    public static int Line_ConstraintLayout = 2131951919;

    public static int Line_LinearLayout = 2131951920;

    public static int Theme_NewLanreLix_Android = 2131952256;

    public static int bottomToTopAnim = 2131952741;

    public static int dim_dialog = 2131952743;

    public static int no_dim_dialog = 2131952745;

    private style() {}
  }

  public static final class styleable {
    public static int[] CommonRefreshView = new int[] {
      2130968931, 2130968932, 2130968933, 2130968934, 2130968935
    };

    public static int CommonRefreshView_crv_emptyEnable = 0;

    public static int CommonRefreshView_crv_itemCount = 1;

    public static int CommonRefreshView_crv_layout = 2;

    public static int CommonRefreshView_crv_loadMoreEnable = 3;

    public static int CommonRefreshView_crv_refreshEnable = 4;

    public static int[] IconMenuView = new int[] { 2130969428, 2130969429 };

    public static int IconMenuView_menu_icon = 0;

    public static int IconMenuView_menu_name = 1;

    public static int[] LabelDisplayActionView = new int[] {
      2130968960, 2130968967, 2130969252, 2130969500, 2130969501
    };

    public static int LabelDisplayActionView_default_text = 0;

    public static int LabelDisplayActionView_display = 1;

    public static int LabelDisplayActionView_label = 2;

    public static int LabelDisplayActionView_needArrow = 3;

    public static int LabelDisplayActionView_needDisplay = 4;

    public static int[] LabelDisplayTextView = new int[] { 2130968967, 2130969252 };

    public static int LabelDisplayTextView_display = 0;

    public static int LabelDisplayTextView_label = 1;

    public static int[] TitleView = new int[] { 2130969151, 2130969935, 2130969938 };

    public static int TitleView_iconColor = 0;

    public static int TitleView_title = 1;

    public static int TitleView_titleColor = 2;

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int network_security_config = 2132082690;

    private xml() {}
  }
}
