package android.support.a;

public final class R {
    public static final class drawable {
        public static final int notification_template_icon_low_bg = 2131231228;
        public static final int notification_action_background = 2131231219;
        public static final int notification_icon_background = 2131231226;
        public static final int notification_bg_low = 2131231221;
        public static final int notification_template_icon_bg = 2131231227;
        public static final int notification_bg = 2131231220;
        public static final int notification_bg_low_normal = 2131231222;
        public static final int notification_bg_low_pressed = 2131231223;
        public static final int notification_bg_normal = 2131231224;
        public static final int notification_bg_normal_pressed = 2131231225;
        public static final int notification_tile_bg = 2131231229;
        public static final int notify_panel_notification_icon_bg = 2131231231;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131624403;
    }

    public static final class dimen {
        public static final int notification_subtext_size = 2131165331;
        public static final int compat_button_padding_horizontal_material = 2131165263;
        public static final int compat_button_padding_vertical_material = 2131165264;
        public static final int notification_large_icon_width = 2131165324;
        public static final int notification_top_pad_large_text = 2131165333;
        public static final int notification_small_icon_size_as_large = 2131165330;
        public static final int notification_top_pad = 2131165332;
        public static final int compat_control_corner_material = 2131165265;
        public static final int notification_right_icon_size = 2131165327;
        public static final int compat_button_inset_horizontal_material = 2131165261;
        public static final int compat_button_inset_vertical_material = 2131165262;
        public static final int notification_small_icon_background_padding = 2131165329;
        public static final int notification_action_icon_size = 2131165319;
        public static final int notification_action_text_size = 2131165320;
        public static final int notification_big_circle_margin = 2131165321;
        public static final int notification_content_margin_start = 2131165322;
        public static final int notification_large_icon_height = 2131165323;
        public static final int notification_main_column_padding_top = 2131165325;
        public static final int notification_media_narrow_margin = 2131165326;
        public static final int notification_right_side_padding_top = 2131165328;
    }

    public static final class color {
        public static final int secondary_text_default_material_light = 2131099768;
        public static final int notification_action_color_filter = 2131099741;
        public static final int ripple_material_light = 2131099760;
        public static final int notification_icon_bg_color = 2131099742;
    }

    public static final class id {
        public static final int notification_background = 2131296802;
        public static final int action_text = 2131296349;
        public static final int notification_main_column_container = 2131296804;
        public static final int chronometer = 2131296466;
        public static final int right_icon = 2131296888;
        public static final int action_divider = 2131296342;
        public static final int time = 2131297053;
        public static final int actions = 2131296350;
        public static final int notification_main_column = 2131296803;
        public static final int action_container = 2131296340;
        public static final int icon_group = 2131296660;
        public static final int action_image = 2131296343;
        public static final int title = 2131297058;
        public static final int tag_transition_group = 2131296995;
        public static final int right_side = 2131296890;
        public static final int icon = 2131296659;
        public static final int async = 2131296371;
        public static final int blocking = 2131296385;
        public static final int forever = 2131296605;
        public static final int info = 2131296687;
        public static final int italic = 2131296699;
        public static final int line1 = 2131296721;
        public static final int line3 = 2131296722;
        public static final int normal = 2131296797;
        public static final int text = 2131296997;
        public static final int text2 = 2131297007;
    }

    public static final class layout {
        public static final int notification_action = 2131427415;
        public static final int notification_template_part_chronometer = 2131427420;
        public static final int notification_template_custom_big = 2131427418;
        public static final int notification_action_tombstone = 2131427416;
        public static final int notification_template_part_time = 2131427421;
        public static final int notification_template_icon_group = 2131427419;
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968731, 2130968739, 2130968740};
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361801;
    }
}
