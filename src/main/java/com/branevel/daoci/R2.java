/*
 * Holds int constants in nested classes grouped by kind (anim, color, attr, dimen, drawable, id,
 * layout, menu, string, style), in the shape of an Android R class, so other code can write
 * R2.kind.name instead of a bare number. No code here runs: there are no methods and no instance
 * state, and each field is a public static final int set from a literal. The groups' value ranges
 * do not overlap, so a value from one group never equals a value from another. A name such as
 * title can appear in two groups without clashing because each reference is qualified by its
 * nested class.
 */
package com.branevel.daoci;

/**
 * Final, so it cannot be subclassed, and it serves only as a namespace. Every field is a
 * compile-time constant, so javac copies its value into each class that reads it, and those
 * constants also work as switch case labels and annotation arguments. Changing a value here
 * therefore reaches a caller only after that caller is recompiled.
 */
public final class R2 {

    /**
     * Sixteen constants, 2130968576 through 2130968591, each one above the line before it in the
     * alphabetical order of the names. An entry's value is therefore 2130968576 plus its
     * zero-based place in this list.
     */
    public static final class anim {
        /**
         * Each _in/_out pair sorts side by side, so the pair takes adjacent values, for example
         * classify_select_in 2130968576 and classify_select_out 2130968577.
         */
        public static final int classify_select_in = 2130968576;
        public static final int classify_select_out = 2130968577;
        public static final int fading_in = 2130968578;
        public static final int fading_out = 2130968579;
        public static final int pop_fading_in = 2130968580;
        public static final int pop_fading_out = 2130968581;
        public static final int tran_back_in = 2130968582;
        public static final int tran_back_out = 2130968583;
        public static final int tran_next_in = 2130968584;
        public static final int tran_next_out = 2130968585;
        /**
         * The six umeng_socialize_ entries sort after every other name in this group, so they take
         * the top of the range, 2130968586 to 2130968591.
         */
        public static final int umeng_socialize_fade_in = 2130968586;
        public static final int umeng_socialize_fade_out = 2130968587;
        public static final int umeng_socialize_shareboard_animation_in = 2130968588;
        public static final int umeng_socialize_shareboard_animation_out = 2130968589;
        public static final int umeng_socialize_slide_in_from_bottom = 2130968590;
        public static final int umeng_socialize_slide_out_from_bottom = 2130968591;
    }

    /**
     * Twenty constants that cover each int from 2131034112 to 2131034131 exactly once. The names
     * are alphabetical but the values are not in declaration order, so a neighbouring name tells
     * nothing about a neighbouring value.
     */
    public static final class color {
        /**
         * Sorted by value, the first entries are red 2131034112, white 2131034113, black
         * 2131034114 and daoci_bg 2131034115. The first-listed name, black, therefore holds only
         * the third value.
         */
        public static final int black = 2131034114;
        public static final int classify_select_bg = 2131034116;
        public static final int daoci_bg = 2131034115;
        public static final int record_classify_bg = 2131034117;
        public static final int red = 2131034112;
        public static final int uemg_fb_btn_text_normal = 2131034118;
        public static final int umeng_socialize_color_group = 2131034120;
        public static final int umeng_socialize_comments_bg = 2131034119;
        /**
         * The same name is declared in style with 2131296278. This field,
         * color.umeng_socialize_divider, holds 2131034123, so a reference picks its value by the
         * enclosing class.
         */
        public static final int umeng_socialize_divider = 2131034123;
        public static final int umeng_socialize_edit_bg = 2131034130;
        public static final int umeng_socialize_grid_divider_line = 2131034131;
        public static final int umeng_socialize_list_item_bgcolor = 2131034122;
        public static final int umeng_socialize_list_item_textcolor = 2131034121;
        public static final int umeng_socialize_text_friends_list = 2131034126;
        public static final int umeng_socialize_text_share_content = 2131034127;
        public static final int umeng_socialize_text_time = 2131034124;
        public static final int umeng_socialize_text_title = 2131034125;
        public static final int umeng_socialize_text_ucenter = 2131034129;
        public static final int umeng_socialize_ucenter_bg = 2131034128;
        /**
         * Last by name but second-lowest by value, 2131034113, one above red.
         */
        public static final int white = 2131034113;
    }

    /**
     * Declares no constants, so any reference of the form R2.attr.name fails to compile.
     */
    public static final class attr {
    }

    /**
     * Fifty-five constants that fill every int from 2131099648 to 2131099702. Names sort as
     * strings, so px_10 is followed by px_104 and px_112 before px_16. Values instead rise with
     * the number inside each px_ name, then continue through the text_ entries, then through the
     * four remaining names.
     */
    public static final class dimen {
        /**
         * First by name but 2131099699 by value, above every px_ and text_ entry. It shares the
         * last four values of the group, 2131099699 to 2131099702, with alphabet_size and the two
         * umeng_socialize_pad_window_ entries.
         */
        public static final int activity_horizontal_margin = 2131099699;
        public static final int alphabet_size = 2131099700;
        /**
         * px_1 has the smallest number in its name and so holds the lowest value in the group,
         * 2131099648.
         */
        public static final int px_1 = 2131099648;
        public static final int px_10 = 2131099650;
        /**
         * px_104 is declared right after px_10 (2131099650) but holds 2131099670, twenty higher.
         * The nineteen entries px_16 through px_96 take 2131099651 to 2131099669 between them.
         */
        public static final int px_104 = 2131099670;
        public static final int px_112 = 2131099671;
        public static final int px_120 = 2131099672;
        public static final int px_128 = 2131099673;
        public static final int px_140 = 2131099674;
        public static final int px_150 = 2131099675;
        public static final int px_152 = 2131099676;
        public static final int px_156 = 2131099677;
        public static final int px_16 = 2131099651;
        public static final int px_190 = 2131099678;
        public static final int px_20 = 2131099652;
        public static final int px_200 = 2131099679;
        public static final int px_210 = 2131099680;
        public static final int px_22 = 2131099653;
        public static final int px_220 = 2131099681;
        public static final int px_24 = 2131099654;
        public static final int px_240 = 2131099682;
        public static final int px_250 = 2131099683;
        public static final int px_26 = 2131099655;
        public static final int px_260 = 2131099684;
        public static final int px_264 = 2131099685;
        public static final int px_28 = 2131099656;
        public static final int px_30 = 2131099657;
        public static final int px_32 = 2131099658;
        public static final int px_340 = 2131099686;
        public static final int px_36 = 2131099659;
        public static final int px_38 = 2131099660;
        public static final int px_40 = 2131099661;
        public static final int px_400 = 2131099687;
        public static final int px_406 = 2131099688;
        public static final int px_440 = 2131099689;
        public static final int px_46 = 2131099662;
        public static final int px_50 = 2131099663;
        public static final int px_500 = 2131099690;
        public static final int px_580 = 2131099691;
        /**
         * Declared near the end of the px_ block but valued 2131099649, second only to px_1,
         * because 6 is the second-smallest number among the px_ names.
         */
        public static final int px_6 = 2131099649;
        public static final int px_60 = 2131099664;
        public static final int px_70 = 2131099665;
        public static final int px_78 = 2131099666;
        public static final int px_80 = 2131099667;
        public static final int px_90 = 2131099668;
        /**
         * px_96 holds 2131099669, the last value before px_104's 2131099670, although the two sit
         * at opposite ends of the px_ block by name.
         */
        public static final int px_96 = 2131099669;
        /**
         * The seven text_ entries take 2131099692 through 2131099698 in step with the numbers in
         * their names. text_24 directly follows px_580 at 2131099691.
         */
        public static final int text_24 = 2131099692;
        public static final int text_26 = 2131099693;
        public static final int text_28 = 2131099694;
        public static final int text_30 = 2131099695;
        public static final int text_32 = 2131099696;
        public static final int text_34 = 2131099697;
        public static final int text_36 = 2131099698;
        /**
         * This and the next entry hold the two highest dimen values, 2131099701 and 2131099702, in
         * the same order as their names.
         */
        public static final int umeng_socialize_pad_window_height = 2131099701;
        public static final int umeng_socialize_pad_window_width = 2131099702;
    }

    /**
     * One hundred thirty-six constants, each one above the line before it, from 2130837504
     * (check_icon_delete) to 2130837639 (user_head_photo). A value's offset from 2130837504 equals
     * the entry's zero-based place in this alphabetical list. For example logo, the forty-first
     * entry, is 2130837504 + 40 = 2130837544.
     */
    public static final class drawable {
        public static final int check_icon_delete = 2130837504;
        public static final int classify = 2130837505;
        public static final int classify_item_bg = 2130837506;
        public static final int classify_item_bg_selector = 2130837507;
        public static final int classify_selector = 2130837508;
        public static final int dev_head_pic = 2130837509;
        public static final int dot_bg_selector = 2130837510;
        public static final int dot_focus = 2130837511;
        public static final int dot_normal = 2130837512;
        public static final int edit_button_bg_selector = 2130837513;
        public static final int edit_text_bg = 2130837514;
        public static final int fengshan = 2130837515;
        public static final int help_item_bg = 2130837516;
        public static final int icon_about = 2130837517;
        /**
         * icon_add_to (2130837518) and icon_addto (2130837519) differ only by an underscore but
         * are separate fields with separate values, so the exact spelling decides which one a
         * caller gets.
         */
        public static final int icon_add_to = 2130837518;
        public static final int icon_addto = 2130837519;
        public static final int icon_back = 2130837520;
        public static final int icon_classify = 2130837521;
        public static final int icon_daoci = 2130837522;
        public static final int icon_delete = 2130837523;
        public static final int icon_edit = 2130837524;
        public static final int icon_help = 2130837525;
        public static final int icon_leisure = 2130837526;
        public static final int icon_locate = 2130837527;
        public static final int icon_map_locate = 2130837528;
        public static final int icon_mark = 2130837529;
        public static final int icon_more = 2130837530;
        public static final int icon_more_black = 2130837531;
        public static final int icon_move = 2130837532;
        public static final int icon_position = 2130837533;
        public static final int icon_qq = 2130837534;
        public static final int icon_share = 2130837535;
        public static final int icon_sort = 2130837536;
        public static final int icon_view = 2130837537;
        public static final int item_click_selector = 2130837538;
        public static final int leaf = 2130837539;
        public static final int leaf_kuang = 2130837540;
        public static final int leaf_kuang_1 = 2130837541;
        public static final int loading = 2130837542;
        public static final int loading_drawable_progress = 2130837543;
        public static final int logo = 2130837544;
        public static final int map_controller_bg_selector = 2130837545;
        public static final int nav_logo = 2130837546;
        public static final int placeholder = 2130837547;
        public static final int qq_login_shape = 2130837548;
        public static final int send_photo_icon = 2130837549;
        public static final int setting_logo = 2130837550;
        public static final int uemg_fb_btn_bg_selector = 2130837551;
        public static final int uemg_fb_btn_text_selector = 2130837552;
        public static final int um_fb_edittext_bg = 2130837553;
        public static final int umeng_dev_msgbox = 2130837554;
        public static final int umeng_fb_inputbox = 2130837555;
        public static final int umeng_fb_msg_error_icon = 2130837556;
        public static final int umeng_socialize_action_back = 2130837557;
        public static final int umeng_socialize_action_back_normal = 2130837558;
        public static final int umeng_socialize_action_back_selected = 2130837559;
        public static final int umeng_socialize_at_button = 2130837560;
        public static final int umeng_socialize_at_normal = 2130837561;
        public static final int umeng_socialize_at_selected = 2130837562;
        public static final int umeng_socialize_bind_bg = 2130837563;
        public static final int umeng_socialize_button_blue = 2130837564;
        public static final int umeng_socialize_button_grey = 2130837565;
        public static final int umeng_socialize_button_grey_blue = 2130837566;
        public static final int umeng_socialize_button_login = 2130837567;
        public static final int umeng_socialize_button_login_normal = 2130837568;
        public static final int umeng_socialize_button_login_pressed = 2130837569;
        public static final int umeng_socialize_button_red = 2130837570;
        public static final int umeng_socialize_button_red_blue = 2130837571;
        public static final int umeng_socialize_button_white = 2130837572;
        public static final int umeng_socialize_button_white_blue = 2130837573;
        public static final int umeng_socialize_default_avatar = 2130837574;
        public static final int umeng_socialize_douban_off = 2130837575;
        public static final int umeng_socialize_douban_on = 2130837576;
        public static final int umeng_socialize_facebook = 2130837577;
        public static final int umeng_socialize_fetch_image = 2130837578;
        /**
         * The same name is declared in id with 2131165311. This drawable holds 2130837579, and
         * only the group qualifier tells the two apart.
         */
        public static final int umeng_socialize_follow_check = 2130837579;
        public static final int umeng_socialize_follow_off = 2130837580;
        public static final int umeng_socialize_follow_on = 2130837581;
        public static final int umeng_socialize_google = 2130837582;
        public static final int umeng_socialize_light_bar_bg = 2130837583;
        public static final int umeng_socialize_light_bar_bg_pad = 2130837584;
        /**
         * id.umeng_socialize_location_ic is also declared, with 2131165319. This drawable field
         * holds 2130837585.
         */
        public static final int umeng_socialize_location_ic = 2130837585;
        public static final int umeng_socialize_location_off = 2130837586;
        public static final int umeng_socialize_location_on = 2130837587;
        public static final int umeng_socialize_nav_bar_bg = 2130837588;
        public static final int umeng_socialize_nav_bar_bg_pad = 2130837589;
        public static final int umeng_socialize_oauth_check = 2130837590;
        public static final int umeng_socialize_oauth_check_off = 2130837591;
        public static final int umeng_socialize_oauth_check_on = 2130837592;
        public static final int umeng_socialize_qq_off = 2130837593;
        public static final int umeng_socialize_qq_on = 2130837594;
        public static final int umeng_socialize_qzone_off = 2130837595;
        public static final int umeng_socialize_qzone_on = 2130837596;
        public static final int umeng_socialize_refersh = 2130837597;
        public static final int umeng_socialize_renren_off = 2130837598;
        public static final int umeng_socialize_renren_on = 2130837599;
        public static final int umeng_socialize_search_icon = 2130837600;
        public static final int umeng_socialize_shape_solid_black = 2130837601;
        public static final int umeng_socialize_shape_solid_grey = 2130837602;
        public static final int umeng_socialize_share_music = 2130837603;
        public static final int umeng_socialize_share_pic = 2130837604;
        public static final int umeng_socialize_share_to_button = 2130837605;
        public static final int umeng_socialize_share_transparent_corner = 2130837606;
        public static final int umeng_socialize_share_video = 2130837607;
        public static final int umeng_socialize_shareboard_item_background = 2130837608;
        public static final int umeng_socialize_sidebar_normal = 2130837609;
        public static final int umeng_socialize_sidebar_selected = 2130837610;
        public static final int umeng_socialize_sidebar_selector = 2130837611;
        public static final int umeng_socialize_sina_off = 2130837612;
        public static final int umeng_socialize_sina_on = 2130837613;
        public static final int umeng_socialize_title_back_bt = 2130837614;
        public static final int umeng_socialize_title_back_bt_normal = 2130837615;
        public static final int umeng_socialize_title_back_bt_selected = 2130837616;
        public static final int umeng_socialize_title_right_bt = 2130837617;
        public static final int umeng_socialize_title_right_bt_normal = 2130837618;
        public static final int umeng_socialize_title_right_bt_selected = 2130837619;
        public static final int umeng_socialize_title_tab_button_left = 2130837620;
        public static final int umeng_socialize_title_tab_button_right = 2130837621;
        public static final int umeng_socialize_title_tab_left_normal = 2130837622;
        public static final int umeng_socialize_title_tab_left_pressed = 2130837623;
        public static final int umeng_socialize_title_tab_right_normal = 2130837624;
        public static final int umeng_socialize_title_tab_right_pressed = 2130837625;
        public static final int umeng_socialize_twitter = 2130837626;
        public static final int umeng_socialize_tx_off = 2130837627;
        public static final int umeng_socialize_tx_on = 2130837628;
        public static final int umeng_socialize_wechat = 2130837629;
        public static final int umeng_socialize_wechat_gray = 2130837630;
        public static final int umeng_socialize_window_shadow_pad = 2130837631;
        public static final int umeng_socialize_wxcircle = 2130837632;
        public static final int umeng_socialize_wxcircle_gray = 2130837633;
        public static final int umeng_socialize_x_button = 2130837634;
        public static final int umeng_user_msgbox = 2130837635;
        public static final int update_cancle_selector = 2130837636;
        public static final int update_dialog_bg = 2130837637;
        public static final int update_dialog_selector = 2130837638;
        /**
         * Highest drawable value, 2130837504 + 135 = 2130837639, matching its place as the 136th
         * and last entry.
         */
        public static final int user_head_photo = 2130837639;
    }

    /**
     * One hundred fifty-six constants whose values lie between 2131165184 (ll_process) and
     * 2131165339 (action_settings). The names are alphabetical but the values are not, so names
     * next to each other can be far apart in value.
     */
    public static final class id {
        /**
         * string.action_settings is also declared, with 2131230722. This one holds 2131165339, the
         * highest id value, and the two fields are never interchangeable.
         */
        public static final int action_settings = 2131165339;
        public static final int actionbar_layout = 2131165272;
        public static final int bt_delete = 2131165219;
        public static final int bt_log_out = 2131165225;
        public static final int dev_head_imageView = 2131165268;
        public static final int dev_textMsg_textView = 2131165269;
        public static final int drag_listview = 2131165212;
        public static final int et_detail = 2131165217;
        public static final int et_name = 2131165214;
        public static final int fan_pic = 2131165238;
        public static final int fb_conversation_listView = 2131165274;
        public static final int gv_images = 2131165218;
        public static final int header = 2131165302;
        public static final int include = 2131165187;
        public static final int inputBox_editText = 2131165276;
        public static final int iv_cancle = 2131165233;
        public static final int iv_delete = 2131165245;
        public static final int iv_edit = 2131165253;
        public static final int iv_image = 2131165244;
        public static final int iv_login_img = 2131165204;
        public static final int iv_logo = 2131165188;
        public static final int iv_mark = 2131165208;
        public static final int iv_move = 2131165240;
        public static final int iv_name = 2131165251;
        public static final int leaf_content = 2131165236;
        public static final int leaf_loading = 2131165237;
        public static final int listView = 2131165288;
        public static final int ll = 2131165195;
        public static final int ll_content = 2131165213;
        public static final int ll_dot = 2131165194;
        public static final int ll_email = 2131165202;
        public static final int ll_operate = 2131165241;
        public static final int ll_phone = 2131165200;
        /**
         * ll_process, ll_process_bar and ll_process_text hold the three lowest id values,
         * 2131165184 to 2131165186. include follows at 2131165187 and iv_logo at 2131165188.
         */
        public static final int ll_process = 2131165184;
        public static final int ll_process_bar = 2131165185;
        public static final int ll_process_text = 2131165186;
        public static final int ll_qq = 2131165196;
        public static final int ll_weixin = 2131165198;
        public static final int lv_classify = 2131165229;
        /**
         * Names sort by character code, and capital T comes before lower-case e, so
         * msg_Time_TextView is listed before msg_error_imageView. Java field names are
         * case-sensitive, so msg_Time_TextView (2131165278) and msg_time_viewStub (2131165270) are
         * unrelated fields.
         */
        public static final int msg_Time_TextView = 2131165278;
        public static final int msg_error_imageView = 2131165282;
        public static final int msg_progressBar = 2131165283;
        public static final int msg_time_viewStub = 2131165270;
        public static final int mv_bmapView = 2131165206;
        public static final int photoMsg_imageView = 2131165281;
        public static final int progress_bar_parent = 2131165313;
        public static final int rl_about = 2131165223;
        public static final int rl_add_new_classify = 2131165211;
        public static final int rl_classify = 2131165215;
        public static final int rl_delete = 2131165242;
        public static final int rl_edit = 2131165243;
        public static final int rl_feedback = 2131165222;
        public static final int rl_help = 2131165224;
        public static final int rl_images = 2131165192;
        public static final int rl_item = 2131165239;
        public static final int rl_locate = 2131165209;
        public static final int rl_login = 2131165205;
        public static final int rl_main_title = 2131165246;
        public static final int rl_manage_classify = 2131165220;
        public static final int rl_mark = 2131165210;
        public static final int rl_share = 2131165221;
        public static final int rl_title = 2131165250;
        public static final int search_text = 2131165287;
        public static final int section = 2131165284;
        public static final int sendMsg_button = 2131165277;
        public static final int sendPhoto_imageView = 2131165275;
        public static final int slideBar = 2131165289;
        public static final int swipe_container = 2131165273;
        public static final int textMsg_textView = 2131165280;
        /**
         * layout.title is also declared, with 2130903065. This field holds 2131165285, so each use
         * has to name its group.
         */
        public static final int title = 2131165285;
        public static final int tv_affirm = 2131165228;
        public static final int tv_back = 2131165248;
        public static final int tv_classify = 2131165190;
        public static final int tv_classify_name = 2131165216;
        public static final int tv_detial = 2131165191;
        public static final int tv_email = 2131165203;
        public static final int tv_for_camera = 2131165231;
        public static final int tv_for_media = 2131165230;
        public static final int tv_info = 2131165232;
        public static final int tv_name = 2131165249;
        public static final int tv_ok = 2131165252;
        public static final int tv_phone = 2131165201;
        public static final int tv_qq = 2131165197;
        public static final int tv_setting = 2131165247;
        public static final int tv_title = 2131165226;
        public static final int tv_update = 2131165235;
        public static final int tv_update_cancle = 2131165227;
        public static final int tv_update_content = 2131165234;
        public static final int tv_version_name = 2131165189;
        public static final int tv_weixin = 2131165199;
        public static final int umeng_fb_container = 2131165271;
        /**
         * The three umeng_socialize_alert_ ids are listed body, button, footer but valued body
         * 2131165292, footer 2131165293, button 2131165294. Value order inside a block need not
         * follow name order.
         */
        public static final int umeng_socialize_alert_body = 2131165292;
        public static final int umeng_socialize_alert_button = 2131165294;
        public static final int umeng_socialize_alert_footer = 2131165293;
        public static final int umeng_socialize_avatar_imv = 2131165259;
        /**
         * The seven umeng_socialize_bind_ ids occupy the consecutive values 2131165295 to
         * 2131165301, though their names run in a different order from their values.
         */
        public static final int umeng_socialize_bind_cancel = 2131165301;
        public static final int umeng_socialize_bind_douban = 2131165299;
        public static final int umeng_socialize_bind_no_tip = 2131165300;
        public static final int umeng_socialize_bind_qzone = 2131165295;
        public static final int umeng_socialize_bind_renren = 2131165298;
        public static final int umeng_socialize_bind_sina = 2131165297;
        public static final int umeng_socialize_bind_tel = 2131165296;
        public static final int umeng_socialize_first_area = 2131165305;
        public static final int umeng_socialize_first_area_title = 2131165304;
        public static final int umeng_socialize_follow = 2131165310;
        public static final int umeng_socialize_follow_check = 2131165311;
        public static final int umeng_socialize_follow_layout = 2131165317;
        public static final int umeng_socialize_full_alert_dialog_divider = 2131165308;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 2131165261;
        public static final int umeng_socialize_full_alert_dialog_item_status = 2131165263;
        public static final int umeng_socialize_full_alert_dialog_item_text = 2131165262;
        public static final int umeng_socialize_line_serach = 2131165286;
        public static final int umeng_socialize_list_fds = 2131165256;
        public static final int umeng_socialize_list_fds_root = 2131165258;
        public static final int umeng_socialize_list_progress = 2131165257;
        public static final int umeng_socialize_list_recently_fds_root = 2131165255;
        public static final int umeng_socialize_location_ic = 2131165319;
        public static final int umeng_socialize_location_progressbar = 2131165320;
        public static final int umeng_socialize_platforms_lv = 2131165266;
        public static final int umeng_socialize_platforms_lv_second = 2131165267;
        public static final int umeng_socialize_post_fetch_image = 2131165327;
        public static final int umeng_socialize_progress = 2131165290;
        public static final int umeng_socialize_second_area = 2131165307;
        public static final int umeng_socialize_second_area_title = 2131165306;
        public static final int umeng_socialize_share_at = 2131165321;
        public static final int umeng_socialize_share_bottom_area = 2131165316;
        public static final int umeng_socialize_share_edittext = 2131165325;
        public static final int umeng_socialize_share_info = 2131165265;
        public static final int umeng_socialize_share_location = 2131165318;
        public static final int umeng_socialize_share_previewImg = 2131165322;
        public static final int umeng_socialize_share_previewImg_progressbar = 2131165324;
        public static final int umeng_socialize_share_previewImg_remove = 2131165323;
        public static final int umeng_socialize_share_root = 2131165314;
        public static final int umeng_socialize_share_titlebar = 2131165315;
        public static final int umeng_socialize_share_word_num = 2131165326;
        public static final int umeng_socialize_shareboard_image = 2131165328;
        public static final int umeng_socialize_shareboard_pltform_name = 2131165329;
        public static final int umeng_socialize_spinner_img = 2131165330;
        public static final int umeng_socialize_spinner_txt = 2131165331;
        public static final int umeng_socialize_switcher = 2131165254;
        public static final int umeng_socialize_text_view = 2131165260;
        public static final int umeng_socialize_tipinfo = 2131165291;
        public static final int umeng_socialize_title = 2131165264;
        public static final int umeng_socialize_title_bar_leftBt = 2131165332;
        public static final int umeng_socialize_title_bar_middleTv = 2131165333;
        public static final int umeng_socialize_title_bar_middle_tab = 2131165334;
        public static final int umeng_socialize_title_bar_rightBt = 2131165337;
        public static final int umeng_socialize_title_bar_rightBt_progress = 2131165338;
        public static final int umeng_socialize_title_middle_left = 2131165335;
        public static final int umeng_socialize_title_middle_right = 2131165336;
        public static final int umeng_socialize_titlebar = 2131165309;
        public static final int umeng_xp_ScrollView = 2131165303;
        public static final int user_msg_layout = 2131165279;
        public static final int v_reference = 2131165207;
        public static final int vp_images = 2131165193;
        /**
         * Last by name but valued 2131165312, inside the span taken by the umeng_socialize_ ids
         * rather than at the top of the range.
         */
        public static final int webView = 2131165312;
    }

    /**
     * Fifty-two constants, each one above the line before it, from 2130903040 (activity_about) to
     * 2130903091 (view_line_margin). Each value is 2130903040 plus the entry's zero-based place in
     * this list.
     */
    public static final class layout {
        public static final int activity_about = 2130903040;
        public static final int activity_detial = 2130903041;
        public static final int activity_help = 2130903042;
        public static final int activity_login = 2130903043;
        public static final int activity_main = 2130903044;
        public static final int activity_manage_classify = 2130903045;
        public static final int activity_record = 2130903046;
        public static final int activity_setting = 2130903047;
        public static final int activity_splash = 2130903048;
        public static final int dialog_add_classify = 2130903049;
        public static final int dialog_affirm = 2130903050;
        public static final int dialog_classify = 2130903051;
        public static final int dialog_classify_item = 2130903052;
        public static final int dialog_get_photo = 2130903053;
        public static final int dialog_hint_info = 2130903054;
        public static final int dialog_record_classify = 2130903055;
        public static final int dialog_update = 2130903056;
        public static final int download_dialog = 2130903057;
        public static final int drag_listview_item = 2130903058;
        public static final int images_item = 2130903059;
        public static final int main_dialog_view_line = 2130903060;
        public static final int main_title = 2130903061;
        public static final int process_load_data_layout = 2130903062;
        public static final int record_classify_item = 2130903063;
        public static final int setting_title = 2130903064;
        /**
         * The twenty-sixth entry, so 2130903040 + 25 = 2130903065. id.title, with 2131165285,
         * shares the name but not the value.
         */
        public static final int title = 2130903065;
        public static final int umeng_bak_at_list = 2130903066;
        public static final int umeng_bak_at_list_item = 2130903067;
        public static final int umeng_bak_platform_item_simple = 2130903068;
        public static final int umeng_bak_platform_selector_dialog = 2130903069;
        public static final int umeng_feedback_dev_reply = 2130903070;
        public static final int umeng_feedback_main = 2130903071;
        public static final int umeng_feedback_msg_time = 2130903072;
        public static final int umeng_feedback_user_reply = 2130903073;
        public static final int umeng_socialize_at_item = 2130903074;
        public static final int umeng_socialize_at_overlay = 2130903075;
        public static final int umeng_socialize_at_view = 2130903076;
        public static final int umeng_socialize_base_alert_dialog = 2130903077;
        public static final int umeng_socialize_base_alert_dialog_button = 2130903078;
        public static final int umeng_socialize_bind_select_dialog = 2130903079;
        public static final int umeng_socialize_composer_header = 2130903080;
        public static final int umeng_socialize_failed_load_page = 2130903081;
        public static final int umeng_socialize_full_alert_dialog = 2130903082;
        public static final int umeng_socialize_full_alert_dialog_item = 2130903083;
        public static final int umeng_socialize_full_curtain = 2130903084;
        public static final int umeng_socialize_oauth_dialog = 2130903085;
        public static final int umeng_socialize_post_share = 2130903086;
        public static final int umeng_socialize_shareboard_item = 2130903087;
        public static final int umeng_socialize_simple_spinner_item = 2130903088;
        public static final int umeng_socialize_titile_bar = 2130903089;
        public static final int view_line = 2130903090;
        public static final int view_line_margin = 2130903091;
    }

    /**
     * The one entry, main, holds 2131361792, larger than every value in the other groups.
     */
    public static final class menu {
        public static final int main = 2131361792;
    }

    /**
     * Sixty-four constants spanning 2131230720 (app_name) to 2131230783 (umeng_socialize_share).
     * The value order differs from the alphabetical name order: app_name, hello_world and
     * action_settings take the first three values.
     */
    public static final class string {
        /**
         * about_company holds 2131230724, one above about_detial at 2131230723, although it is
         * listed first.
         */
        public static final int about_company = 2131230724;
        public static final int about_detial = 2131230723;
        public static final int action_settings = 2131230722;
        public static final int app_name = 2131230720;
        public static final int hello_world = 2131230721;
        /**
         * The four pull_to_refresh_ labels hold 2131230725 to 2131230728 but not in listed order.
         * release_label is 2131230726 and refreshing_label 2131230727, the reverse of how the two
         * are declared.
         */
        public static final int pull_to_refresh_pull_label = 2131230725;
        public static final int pull_to_refresh_refreshing_label = 2131230727;
        public static final int pull_to_refresh_release_label = 2131230726;
        public static final int pull_to_refresh_tap_label = 2131230728;
        public static final int umeng_example_home_btn_plus = 2131230777;
        public static final int umeng_socialize_back = 2131230732;
        public static final int umeng_socialize_cancel_btn_str = 2131230780;
        public static final int umeng_socialize_comment = 2131230730;
        public static final int umeng_socialize_comment_detail = 2131230731;
        public static final int umeng_socialize_content_hint = 2131230779;
        public static final int umeng_socialize_friends = 2131230734;
        public static final int umeng_socialize_img_des = 2131230782;
        public static final int umeng_socialize_login = 2131230745;
        public static final int umeng_socialize_login_qq = 2131230744;
        public static final int umeng_socialize_msg_hor = 2131230740;
        public static final int umeng_socialize_msg_min = 2131230739;
        public static final int umeng_socialize_msg_sec = 2131230738;
        public static final int umeng_socialize_near_At = 2131230733;
        public static final int umeng_socialize_network_break_alert = 2131230729;
        public static final int umeng_socialize_send = 2131230735;
        public static final int umeng_socialize_send_btn_str = 2131230781;
        public static final int umeng_socialize_share = 2131230783;
        public static final int umeng_socialize_share_content = 2131230743;
        public static final int umeng_socialize_text_add_custom_platform = 2131230776;
        public static final int umeng_socialize_text_authorize = 2131230747;
        public static final int umeng_socialize_text_choose_account = 2131230746;
        public static final int umeng_socialize_text_comment_hint = 2131230751;
        public static final int umeng_socialize_text_douban_key = 2131230773;
        public static final int umeng_socialize_text_friend_list = 2131230752;
        public static final int umeng_socialize_text_loading_message = 2131230767;
        public static final int umeng_socialize_text_login_fail = 2131230750;
        /**
         * The eight umeng_socialize_text_ entries ending in _key are spread through the
         * alphabetical list but take the consecutive values 2131230768 to 2131230775.
         */
        public static final int umeng_socialize_text_qq_key = 2131230770;
        public static final int umeng_socialize_text_qq_zone_key = 2131230771;
        public static final int umeng_socialize_text_renren_key = 2131230772;
        public static final int umeng_socialize_text_sina_key = 2131230769;
        public static final int umeng_socialize_text_tencent_key = 2131230768;
        public static final int umeng_socialize_text_tencent_no_connection = 2131230754;
        public static final int umeng_socialize_text_tencent_no_install = 2131230757;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131230755;
        public static final int umeng_socialize_text_tencent_version_no_match = 2131230756;
        public static final int umeng_socialize_text_ucenter = 2131230749;
        public static final int umeng_socialize_text_unauthorize = 2131230748;
        public static final int umeng_socialize_text_visitor = 2131230753;
        public static final int umeng_socialize_text_waitting = 2131230758;
        public static final int umeng_socialize_text_waitting_message = 2131230766;
        public static final int umeng_socialize_text_waitting_qq = 2131230763;
        public static final int umeng_socialize_text_waitting_qzone = 2131230764;
        public static final int umeng_socialize_text_waitting_redirect = 2131230765;
        public static final int umeng_socialize_text_waitting_share = 2131230778;
        public static final int umeng_socialize_text_waitting_weixin = 2131230759;
        public static final int umeng_socialize_text_waitting_weixin_circle = 2131230760;
        public static final int umeng_socialize_text_waitting_yixin = 2131230761;
        public static final int umeng_socialize_text_waitting_yixin_circle = 2131230762;
        public static final int umeng_socialize_text_weixin_circle_key = 2131230775;
        public static final int umeng_socialize_text_weixin_key = 2131230774;
        public static final int umeng_socialize_tip_blacklist = 2131230736;
        public static final int umeng_socialize_tip_loginfailed = 2131230737;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131230741;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131230742;
    }

    /**
     * Twenty-five constants from 2131296256 (AppBaseTheme) to 2131296280
     * (umeng_socialize_edit_padding). Names sort by character code, so every name starting with a
     * capital letter comes before the lower-case umeng_socialize_ names, and ThemeActivity
     * precedes Theme_UMDefault.
     */
    public static final class style {
        public static final int AnimationActivity = 2131296258;
        /**
         * Lowest style value, 2131296256. AppTheme follows at 2131296257, and AnimationActivity,
         * listed first by name, comes only third at 2131296258.
         */
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int BaseDialog = 2131296262;
        public static final int Classify_Pop_Anim = 2131296263;
        public static final int Classify_Pop_Dialog = 2131296259;
        public static final int Dialog = 2131296260;
        public static final int Dialog_Anim = 2131296265;
        public static final int Dialog_full = 2131296266;
        public static final int SelectClassifyAnim = 2131296264;
        public static final int SelectClassifyDialog = 2131296261;
        public static final int ThemeActivity = 2131296267;
        /**
         * Theme_UMDefault (2131296277) and Theme_UMDialog (2131296276) are valued in the reverse
         * of their listed order.
         */
        public static final int Theme_UMDefault = 2131296277;
        public static final int Theme_UMDialog = 2131296276;
        public static final int umeng_socialize_action_bar_item_im = 2131296269;
        public static final int umeng_socialize_action_bar_item_tv = 2131296270;
        public static final int umeng_socialize_action_bar_itemlayout = 2131296268;
        public static final int umeng_socialize_dialog_anim_fade = 2131296274;
        public static final int umeng_socialize_dialog_animations = 2131296273;
        /**
         * color.umeng_socialize_divider is also declared, with 2131034123. This style field holds
         * 2131296278, so the enclosing class decides which one a reference resolves to.
         */
        public static final int umeng_socialize_divider = 2131296278;
        public static final int umeng_socialize_edit_padding = 2131296280;
        public static final int umeng_socialize_list_item = 2131296279;
        public static final int umeng_socialize_popup_dialog = 2131296272;
        public static final int umeng_socialize_popup_dialog_anim = 2131296271;
        public static final int umeng_socialize_shareboard_animation = 2131296275;
    }
}
