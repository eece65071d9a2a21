package com.github.jalvitra.klinechart;

public final class R {
    private R() {
    }
    public static final class attr {
        private attr() {
        }
        public static final int alpha = 2130968629;
        public static final int font = 2130969360;
        public static final int fontProviderAuthority = 2130969362;
        public static final int fontProviderCerts = 2130969363;
        public static final int fontProviderFetchStrategy = 2130969365;
        public static final int fontProviderFetchTimeout = 2130969366;
        public static final int fontProviderPackage = 2130969367;
        public static final int fontProviderQuery = 2130969368;
        public static final int fontProviderSystemFontFamily = 2130969369;
        public static final int fontStyle = 2130969370;
        public static final int fontVariationSettings = 2130969371;
        public static final int fontWeight = 2130969372;
        public static final int kc_background_color = 2130969571;
        public static final int kc_candle_line_width = 2130969572;
        public static final int kc_candle_solid = 2130969573;
        public static final int kc_candle_width = 2130969574;
        public static final int kc_d_color = 2130969575;
        public static final int kc_dea_color = 2130969576;
        public static final int kc_dif_color = 2130969577;
        public static final int kc_dn_color = 2130969578;
        public static final int kc_grid_line_color = 2130969579;
        public static final int kc_grid_line_width = 2130969580;
        public static final int kc_j_color = 2130969581;
        public static final int kc_k_color = 2130969582;
        public static final int kc_line_width = 2130969583;
        public static final int kc_ma10_color = 2130969584;
        public static final int kc_ma20_color = 2130969585;
        public static final int kc_ma5_color = 2130969586;
        public static final int kc_macd_color = 2130969587;
        public static final int kc_macd_width = 2130969588;
        public static final int kc_mb_color = 2130969589;
        public static final int kc_point_width = 2130969590;
        public static final int kc_ris3_color = 2130969591;
        public static final int kc_rsi1_color = 2130969592;
        public static final int kc_rsi2_color = 2130969593;
        public static final int kc_selected_line_color = 2130969594;
        public static final int kc_selected_line_width = 2130969595;
        public static final int kc_selector_background_color = 2130969596;
        public static final int kc_selector_border_color = 2130969597;
        public static final int kc_selector_text_size = 2130969598;
        public static final int kc_tab_background_color = 2130969599;
        public static final int kc_tab_indicator_color = 2130969600;
        public static final int kc_tab_text_color = 2130969601;
        public static final int kc_text_color = 2130969602;
        public static final int kc_text_size = 2130969603;
        public static final int kc_up_color = 2130969604;
        public static final int lStar = 2130969609;
        public static final int nestedScrollViewStyle = 2130969974;
        public static final int queryPatterns = 2130970109;
        public static final int shortcutMatchRequired = 2130970301;
        public static final int ttcIndex = 2130970873;
    }
    public static final class color {
        private color() {
        }
        public static final int androidx_core_ripple_material_light = 2131099684;
        public static final int androidx_core_secondary_text_default_material_light = 2131099685;
        public static final int call_notification_answer_color = 2131099749;
        public static final int call_notification_decline_color = 2131099750;
        public static final int chart_bac = 2131099785;
        public static final int chart_background = 2131099786;
        public static final int chart_close_dot = 2131099787;

        public static final int chart_close_line = 2131099788;

        public static final int chart_green = 2131099789;
        public static final int chart_green_translate = 2131099790;

        public static final int chart_grey = 2131099791;
        public static final int chart_grid_line = 2131099792;

        public static final int chart_line = 2131099793;

        public static final int chart_line_background = 2131099794;
        public static final int chart_line_color = 2131099795;
        public static final int chart_line_color_background = 2131099796;

        public static final int chart_line_white = 2131099797;
        public static final int chart_ma10 = 2131099798;
        public static final int chart_ma30 = 2131099799;
        public static final int chart_ma5 = 2131099800;

        public static final int chart_mountain = 2131099801;
        public static final int chart_mountain_end = 2131099802;
        public static final int chart_mountain_line = 2131099803;
        public static final int chart_mountain_start = 2131099804;
        public static final int chart_point_bac = 2131099805;

        public static final int chart_red = 2131099806;
        public static final int chart_red_translate = 2131099807;

        public static final int chart_selector_border = 2131099808;
        public static final int chart_selector_new = 2131099809;
        public static final int chart_tab_background = 2131099810;
        public static final int chart_tab_indicator = 2131099811;

        public static final int chart_text = 2131099812;

        public static final int chart_white = 2131099813;
        public static final int colorAccent = 2131099814;
        public static final int colorPrimary = 2131099823;
        public static final int colorPrimaryDark = 2131099824;
        public static final int color_13B36E = 2131099830;
        public static final int color_13B36E_10 = 2131099831;
        public static final int color_111622 = 2131099829;
        public static final int color_2982D1 = 2131099833;
        public static final int color_2EBD85 = 2131099834;
        public static final int color_2EBD85_06 = 2131099835;
        public static final int color_53B4A9 = 2131099836;
        public static final int color_57BEB1 = 2131099837;
        public static final int color_6384FF = 2131099838;
        public static final int color_D04B63 = 2131099841;
        public static final int color_DC5955 = 2131099842;
        public static final int color_DC5955_10 = 2131099843;
        public static final int color_E8D28E = 2131099844;
        public static final int color_F4475B = 2131099846;
        public static final int color_F4475B_06 = 2131099847;
        public static final int green = 2131100051;

        public static final int ma1 = 2131100692;

        public static final int ma2 = 2131100693;

        public static final int ma3 = 2131100694;

        public static final int ma4 = 2131100695;

        public static final int ma5 = 2131100696;

        public static final int ma6 = 2131100697;

        public static final int ma7 = 2131100698;

        public static final int ma8 = 2131100699;
        public static final int notification_action_color_filter = 2131100949;
        public static final int notification_icon_bg_color = 2131100950;

        public static final int updown_green_color = 2131101164;

        public static final int updown_green_color10 = 2131101165;

        public static final int updown_red_color = 2131101166;

        public static final int updown_red_color10 = 2131101167;
    }
    public static final class dimen {
        private dimen() {
        }

        public static final int chart_0_5dp = 2131165749;

        public static final int chart_bottom_padding = 2131165750;

        public static final int chart_candle_line_width = 2131165751;

        public static final int chart_candle_width = 2131165752;

        public static final int chart_grid_line_width = 2131165753;

        public static final int chart_line_width = 2131165754;

        public static final int chart_point_width = 2131165755;

        public static final int chart_selector_text_size = 2131165756;

        public static final int chart_text_size = 2131165757;

        public static final int chart_top_padding = 2131165758;
        public static final int child_top_padding = 2131165759;
        public static final int compat_button_inset_horizontal_material = 2131165816;
        public static final int compat_button_inset_vertical_material = 2131165817;
        public static final int compat_button_padding_horizontal_material = 2131165818;
        public static final int compat_button_padding_vertical_material = 2131165819;
        public static final int compat_control_corner_material = 2131165820;
        public static final int compat_notification_large_icon_max_height = 2131165821;
        public static final int compat_notification_large_icon_max_width = 2131165822;
        public static final int notification_action_icon_size = 2131167193;
        public static final int notification_action_text_size = 2131167194;
        public static final int notification_big_circle_margin = 2131167195;
        public static final int notification_content_margin_start = 2131167196;
        public static final int notification_large_icon_height = 2131167197;
        public static final int notification_large_icon_width = 2131167198;
        public static final int notification_main_column_padding_top = 2131167199;
        public static final int notification_media_narrow_margin = 2131167200;
        public static final int notification_right_icon_size = 2131167201;
        public static final int notification_right_side_padding_top = 2131167202;
        public static final int notification_small_icon_background_padding = 2131167203;
        public static final int notification_small_icon_size_as_large = 2131167204;
        public static final int notification_subtext_size = 2131167205;
        public static final int notification_top_pad = 2131167206;
        public static final int notification_top_pad_large_text = 2131167207;

        public static final int y_axis_width = 2131167324;
    }
    public static final class drawable {
        private drawable() {
        }

        public static final int ic_call_answer = 2131231373;
        public static final int ic_call_answer_low = 2131231374;
        public static final int ic_call_answer_video = 2131231375;
        public static final int ic_call_answer_video_low = 2131231376;
        public static final int ic_call_decline = 2131231377;
        public static final int ic_call_decline_low = 2131231378;

        public static final int ic_down_order = 2131231387;

        public static final int ic_start_time = 2131231599;

        public static final int ic_stop_time = 2131231600;
        public static final int ic_target_normal = 2131231601;
        public static final int ic_target_pressed = 2131231602;

        public static final int ic_up = 2131231607;

        public static final int ic_point_kline = 2131231592;
        public static final int notification_action_background = 2131231876;
        public static final int notification_bg = 2131231877;
        public static final int notification_bg_low = 2131231878;
        public static final int notification_bg_low_normal = 2131231879;
        public static final int notification_bg_low_pressed = 2131231880;
        public static final int notification_bg_normal = 2131231881;
        public static final int notification_bg_normal_pressed = 2131231882;
        public static final int notification_icon_background = 2131231883;
        public static final int notification_oversize_large_icon_bg = 2131231884;
        public static final int notification_template_icon_bg = 2131231885;
        public static final int notification_template_icon_low_bg = 2131231886;
        public static final int notification_tile_bg = 2131231887;
        public static final int notify_panel_notification_icon_bg = 2131231888;
    }
    public static final class id {
        private id() {
        }

        public static final int accessibility_action_clickable_span = 2131361823;
        public static final int accessibility_custom_action_0 = 2131361824;
        public static final int accessibility_custom_action_1 = 2131361825;
        public static final int accessibility_custom_action_10 = 2131361826;
        public static final int accessibility_custom_action_11 = 2131361827;
        public static final int accessibility_custom_action_12 = 2131361828;
        public static final int accessibility_custom_action_13 = 2131361829;
        public static final int accessibility_custom_action_14 = 2131361830;
        public static final int accessibility_custom_action_15 = 2131361831;
        public static final int accessibility_custom_action_16 = 2131361832;
        public static final int accessibility_custom_action_17 = 2131361833;
        public static final int accessibility_custom_action_18 = 2131361834;
        public static final int accessibility_custom_action_19 = 2131361835;
        public static final int accessibility_custom_action_2 = 2131361836;
        public static final int accessibility_custom_action_20 = 2131361837;
        public static final int accessibility_custom_action_21 = 2131361838;
        public static final int accessibility_custom_action_22 = 2131361839;
        public static final int accessibility_custom_action_23 = 2131361840;
        public static final int accessibility_custom_action_24 = 2131361841;
        public static final int accessibility_custom_action_25 = 2131361842;
        public static final int accessibility_custom_action_26 = 2131361843;
        public static final int accessibility_custom_action_27 = 2131361844;
        public static final int accessibility_custom_action_28 = 2131361845;
        public static final int accessibility_custom_action_29 = 2131361846;
        public static final int accessibility_custom_action_3 = 2131361847;
        public static final int accessibility_custom_action_30 = 2131361848;
        public static final int accessibility_custom_action_31 = 2131361849;
        public static final int accessibility_custom_action_4 = 2131361850;
        public static final int accessibility_custom_action_5 = 2131361851;
        public static final int accessibility_custom_action_6 = 2131361852;
        public static final int accessibility_custom_action_7 = 2131361853;
        public static final int accessibility_custom_action_8 = 2131361854;
        public static final int accessibility_custom_action_9 = 2131361855;
        public static final int action_container = 2131361898;
        public static final int action_divider = 2131361900;
        public static final int action_image = 2131361901;
        public static final int action_text = 2131361907;
        public static final int actions = 2131361908;
        public static final int async = 2131362008;
        public static final int blocking = 2131362142;
        public static final int chronometer = 2131362610;
        public static final int edit_text_id = 2131363076;
        public static final int forever = 2131363378;
        public static final int hide_ime_id = 2131363469;
        public static final int icon = 2131363532;
        public static final int icon_group = 2131363533;
        public static final int info = 2131363568;
        public static final int italic = 2131363595;
        public static final int line1 = 2131364443;
        public static final int line3 = 2131364445;
        public static final int normal = 2131365074;
        public static final int notification_background = 2131365078;
        public static final int notification_main_column = 2131365079;
        public static final int notification_main_column_container = 2131365080;
        public static final int right_icon = 2131365520;
        public static final int right_side = 2131365521;
        public static final int tag_accessibility_actions = 2131366436;
        public static final int tag_accessibility_clickable_spans = 2131366437;
        public static final int tag_accessibility_heading = 2131366438;
        public static final int tag_accessibility_pane_title = 2131366439;
        public static final int tag_on_apply_window_listener = 2131366441;
        public static final int tag_on_receive_content_listener = 2131366442;
        public static final int tag_on_receive_content_mime_types = 2131366443;
        public static final int tag_screen_reader_focusable = 2131366444;
        public static final int tag_state_description = 2131366445;
        public static final int tag_transition_group = 2131366447;
        public static final int tag_unhandled_key_event_manager = 2131366448;
        public static final int tag_unhandled_key_listeners = 2131366449;
        public static final int tag_window_insets_animation_callback = 2131366450;
        public static final int text = 2131366467;
        public static final int text2 = 2131366469;
        public static final int time = 2131366495;
        public static final int title = 2131366512;
        public static final int view_tree_lifecycle_owner = 2131368049;
    }
    public static final class integer {
        private integer() {
        }
        public static final int status_bar_notification_info_maxnum = 2131427412;
    }
    public static final class layout {
        private layout() {
        }
        public static final int custom_dialog = 2131559223;
        public static final int ime_base_split_test_activity = 2131559295;
        public static final int ime_secondary_split_test_activity = 2131559296;
        public static final int notification_action = 2131559406;
        public static final int notification_action_tombstone = 2131559407;
        public static final int notification_template_custom_big = 2131559414;
        public static final int notification_template_icon_group = 2131559415;
        public static final int notification_template_part_chronometer = 2131559419;
        public static final int notification_template_part_time = 2131559420;
    }
    public static final class string {
        private string() {
        }
        public static final int app_name = 2132017291;
        public static final int call_notification_answer_action = 2132017406;
        public static final int call_notification_answer_video_action = 2132017407;
        public static final int call_notification_decline_action = 2132017408;
        public static final int call_notification_hang_up_action = 2132017409;
        public static final int call_notification_incoming_text = 2132017410;
        public static final int call_notification_ongoing_text = 2132017411;
        public static final int call_notification_screening_text = 2132017412;

        public static final int close_collon = 2132017514;

        public static final int high_collon = 2132018925;

        public static final int low_collon = 2132019368;

        public static final int open_collon = 2132019973;

        public static final int rose_collon = 2132020906;

        public static final int rose_pct_collon = 2132020907;

        public static final int time_collon = 2132021464;
        public static final int status_bar_notification_info_overflow = 2132021375;
    }
    public static final class style {
        private style() {
        }
        public static final int TextAppearance_Compat_Notification = 2132083487;
        public static final int TextAppearance_Compat_Notification_Info = 2132083488;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083490;
        public static final int TextAppearance_Compat_Notification_Time = 2132083493;
        public static final int TextAppearance_Compat_Notification_Title = 2132083495;
        public static final int Widget_Compat_NotificationActionContainer = 2132083959;
        public static final int Widget_Compat_NotificationActionText = 2132083960;
    }
    public static final class styleable {
        private styleable() {
        }
        public static final int[] Capability = {
            2130970109, 2130970301
        };
        public static final int Capability_queryPatterns = 0;
        public static final int Capability_shortcutMatchRequired = 1;
        public static final int[] ColorStateListItem = {
            16843173, 16843551, 16844359, 2130968629, 2130969609
        };
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int[] FontFamily = {
            2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369
        };
        public static final int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969360, 2130969370, 2130969371, 2130969372, 2130970873
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int[] GradientColor = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        public static final int[] GradientColorItem = {
            16843173, 16844052
        };
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] KLineChartView = {
            2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578,
            2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586,
            2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594,
            2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602,
            2130969603, 2130969604
        };
        public static final int KLineChartView_kc_background_color = 0;
        public static final int KLineChartView_kc_candle_line_width = 1;
        public static final int KLineChartView_kc_candle_solid = 2;
        public static final int KLineChartView_kc_candle_width = 3;
        public static final int KLineChartView_kc_d_color = 4;
        public static final int KLineChartView_kc_dea_color = 5;
        public static final int KLineChartView_kc_dif_color = 6;
        public static final int KLineChartView_kc_dn_color = 7;
        public static final int KLineChartView_kc_grid_line_color = 8;
        public static final int KLineChartView_kc_grid_line_width = 9;
        public static final int KLineChartView_kc_j_color = 10;
        public static final int KLineChartView_kc_k_color = 11;
        public static final int KLineChartView_kc_line_width = 12;
        public static final int KLineChartView_kc_ma10_color = 13;
        public static final int KLineChartView_kc_ma20_color = 14;
        public static final int KLineChartView_kc_ma5_color = 15;
        public static final int KLineChartView_kc_macd_color = 16;
        public static final int KLineChartView_kc_macd_width = 17;
        public static final int KLineChartView_kc_mb_color = 18;
        public static final int KLineChartView_kc_point_width = 19;
        public static final int KLineChartView_kc_ris3_color = 20;
        public static final int KLineChartView_kc_rsi1_color = 21;
        public static final int KLineChartView_kc_rsi2_color = 22;
        public static final int KLineChartView_kc_selected_line_color = 23;
        public static final int KLineChartView_kc_selected_line_width = 24;
        public static final int KLineChartView_kc_selector_background_color = 25;
        public static final int KLineChartView_kc_selector_border_color = 26;
        public static final int KLineChartView_kc_selector_text_size = 27;
        public static final int KLineChartView_kc_tab_background_color = 28;
        public static final int KLineChartView_kc_tab_indicator_color = 29;
        public static final int KLineChartView_kc_tab_text_color = 30;
        public static final int KLineChartView_kc_text_color = 31;
        public static final int KLineChartView_kc_text_size = 32;
        public static final int KLineChartView_kc_up_color = 33;
    }
}
