package butterknife.runtime;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int alpha = 2130968625;
        public static final int font = 2130969152;
        public static final int fontProviderAuthority = 2130969154;
        public static final int fontProviderCerts = 2130969155;
        public static final int fontProviderFetchStrategy = 2130969157;
        public static final int fontProviderFetchTimeout = 2130969158;
        public static final int fontProviderPackage = 2130969159;
        public static final int fontProviderQuery = 2130969160;
        public static final int fontStyle = 2130969162;
        public static final int fontVariationSettings = 2130969164;
        public static final int fontWeight = 2130969165;
        public static final int ttcIndex = 2130970014;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131100625;
        public static final int notification_icon_bg_color = 2131100626;
        public static final int ripple_material_light = 2131100644;
        public static final int secondary_text_default_material_light = 2131100646;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165936;
        public static final int compat_button_inset_vertical_material = 2131165937;
        public static final int compat_button_padding_horizontal_material = 2131165938;
        public static final int compat_button_padding_vertical_material = 2131165939;
        public static final int compat_control_corner_material = 2131165940;
        public static final int compat_notification_large_icon_max_height = 2131165941;
        public static final int compat_notification_large_icon_max_width = 2131165942;
        public static final int notification_action_icon_size = 2131166895;
        public static final int notification_action_text_size = 2131166896;
        public static final int notification_big_circle_margin = 2131166897;
        public static final int notification_content_margin_start = 2131166898;
        public static final int notification_large_icon_height = 2131166899;
        public static final int notification_large_icon_width = 2131166900;
        public static final int notification_main_column_padding_top = 2131166901;
        public static final int notification_media_narrow_margin = 2131166902;
        public static final int notification_right_icon_size = 2131166903;
        public static final int notification_right_side_padding_top = 2131166904;
        public static final int notification_small_icon_background_padding = 2131166905;
        public static final int notification_small_icon_size_as_large = 2131166906;
        public static final int notification_subtext_size = 2131166907;
        public static final int notification_top_pad = 2131166908;
        public static final int notification_top_pad_large_text = 2131166909;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131231079;
        public static final int notification_bg = 2131231080;
        public static final int notification_bg_low = 2131231081;
        public static final int notification_bg_low_normal = 2131231082;
        public static final int notification_bg_low_pressed = 2131231083;
        public static final int notification_bg_normal = 2131231084;
        public static final int notification_bg_normal_pressed = 2131231085;
        public static final int notification_icon_background = 2131231086;
        public static final int notification_template_icon_bg = 2131231088;
        public static final int notification_template_icon_low_bg = 2131231089;
        public static final int notification_tile_bg = 2131231090;
        public static final int notify_panel_notification_icon_bg = 2131231091;
    }

    public static final class id {
        private id() {}

        public static final int action_container = 2131296317;
        public static final int action_divider = 2131296319;
        public static final int action_image = 2131296320;
        public static final int action_text = 2131296326;
        public static final int actions = 2131296327;
        public static final int async = 2131296359;
        public static final int blocking = 2131296375;
        public static final int chronometer = 2131296438;
        public static final int forever = 2131296566;
        public static final int icon = 2131296599;
        public static final int icon_group = 2131296600;
        public static final int info = 2131296641;
        public static final int italic = 2131296645;
        public static final int line1 = 2131296663;
        public static final int line3 = 2131296664;
        public static final int normal = 2131296817;
        public static final int notification_background = 2131296819;
        public static final int notification_main_column = 2131296820;
        public static final int notification_main_column_container = 2131296821;
        public static final int right_icon = 2131296886;
        public static final int right_side = 2131296887;
        public static final int tag_transition_group = 2131296988;
        public static final int tag_unhandled_key_event_manager = 2131296989;
        public static final int tag_unhandled_key_listeners = 2131296990;
        public static final int text = 2131296992;
        public static final int text2 = 2131296993;
        public static final int time = 2131297013;
        public static final int title = 2131297014;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131361864;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131493020;
        public static final int notification_action_tombstone = 2131493021;
        public static final int notification_template_custom_big = 2131493028;
        public static final int notification_template_icon_group = 2131493029;
        public static final int notification_template_part_chronometer = 2131493033;
        public static final int notification_template_part_time = 2131493034;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 2131886429;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131952124;
        public static final int TextAppearance_Compat_Notification_Info = 2131952125;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952127;
        public static final int TextAppearance_Compat_Notification_Time = 2131952130;
        public static final int TextAppearance_Compat_Notification_Title = 2131952132;
        public static final int Widget_Compat_NotificationActionContainer = 2131952533;
        public static final int Widget_Compat_NotificationActionText = 2131952534;
    }

    public static final class styleable {
        private styleable() {}

        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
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
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968625, 2130969285};
        public static final int[] FontFamily = {2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
                2130969159, 2130969160, 2130969161};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969152,
                2130969162, 2130969164, 2130969165, 2130970014};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};
    }
}
