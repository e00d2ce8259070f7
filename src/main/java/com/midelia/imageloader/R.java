package com.midelia.imageloader;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int coordinatorLayoutStyle = 2130968750;
        public static final int font = 2130968808;
        public static final int fontProviderAuthority = 2130968810;
        public static final int fontProviderCerts = 2130968811;
        public static final int fontProviderFetchStrategy = 2130968812;
        public static final int fontProviderFetchTimeout = 2130968813;
        public static final int fontProviderPackage = 2130968814;
        public static final int fontProviderQuery = 2130968815;
        public static final int fontStyle = 2130968816;
        public static final int fontWeight = 2130968817;
        public static final int keylines = 2130968854;
        public static final int layout_anchor = 2130968859;
        public static final int layout_anchorGravity = 2130968860;
        public static final int layout_behavior = 2130968861;
        public static final int layout_dodgeInsetEdges = 2130968898;
        public static final int layout_insetEdge = 2130968907;
        public static final int layout_keyline = 2130968908;
        public static final int statusBarBackground = 2130969097;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class drawable {
        public static final int module_imageloader_icon_failure = 2131231927;
        public static final int module_imageloader_icon_placeholder = 2131231928;
        public static final int notification_action_background = 2131231966;
        public static final int notification_bg = 2131231967;
        public static final int notification_bg_low = 2131231969;
        public static final int notification_bg_low_normal = 2131231970;
        public static final int notification_bg_low_pressed = 2131231971;
        public static final int notification_bg_normal = 2131231972;
        public static final int notification_bg_normal_pressed = 2131231973;
        public static final int notification_icon_background = 2131231974;
        public static final int notification_template_icon_bg = 2131231975;
        public static final int notification_template_icon_low_bg = 2131231976;
        public static final int notification_tile_bg = 2131231977;
        public static final int notify_panel_notification_icon_bg = 2131231978;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165564;
        public static final int compat_button_inset_vertical_material = 2131165565;
        public static final int compat_button_padding_horizontal_material = 2131165566;
        public static final int compat_button_padding_vertical_material = 2131165567;
        public static final int compat_control_corner_material = 2131165568;
        public static final int notification_action_icon_size = 2131167697;
        public static final int notification_action_text_size = 2131167698;
        public static final int notification_big_circle_margin = 2131167699;
        public static final int notification_content_margin_start = 2131167700;
        public static final int notification_large_icon_height = 2131167701;
        public static final int notification_large_icon_width = 2131167702;
        public static final int notification_main_column_padding_top = 2131167703;
        public static final int notification_media_narrow_margin = 2131167704;
        public static final int notification_right_icon_size = 2131167705;
        public static final int notification_right_side_padding_top = 2131167706;
        public static final int notification_small_icon_background_padding = 2131167707;
        public static final int notification_small_icon_size_as_large = 2131167708;
        public static final int notification_subtext_size = 2131167709;
        public static final int notification_top_pad = 2131167710;
        public static final int notification_top_pad_large_text = 2131167711;

        private dimen() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099908;
        public static final int colorPrimary = 2131099920;
        public static final int colorPrimaryDark = 2131099921;
        public static final int notification_action_color_filter = 2131100147;
        public static final int notification_icon_bg_color = 2131100148;
        public static final int ripple_material_light = 2131100188;
        public static final int secondary_text_default_material_light = 2131100197;

        private color() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296347;
        public static final int action_divider = 2131296349;
        public static final int action_image = 2131296350;
        public static final int action_text = 2131296356;
        public static final int actions = 2131296357;
        public static final int async = 2131296463;
        public static final int blocking = 2131296511;
        public static final int bottom = 2131296514;
        public static final int btn = 2131296529;
        public static final int btn2 = 2131296531;
        public static final int chronometer = 2131296704;
        public static final int end = 2131296923;
        public static final int forever = 2131297024;
        public static final int glide_custom_view_target_tag = 2131297093;
        public static final int icon = 2131297137;
        public static final int icon_group = 2131297141;
        public static final int info = 2131297209;
        public static final int italic = 2131297223;
        public static final int iv = 2131297231;
        public static final int iv2 = 2131297232;
        public static final int left = 2131297331;
        public static final int line1 = 2131297368;
        public static final int line3 = 2131297369;
        public static final int none = 2131297547;
        public static final int normal = 2131297548;
        public static final int notification_background = 2131297550;
        public static final int notification_main_column = 2131297551;
        public static final int notification_main_column_container = 2131297552;
        public static final int right = 2131297728;
        public static final int right_icon = 2131297742;
        public static final int right_side = 2131297751;
        public static final int start = 2131297967;
        public static final int tag_transition_group = 2131297999;
        public static final int text = 2131298013;
        public static final int text2 = 2131298015;
        public static final int time = 2131298053;
        public static final int title = 2131298062;
        public static final int top = 2131298103;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361810;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427396;
        public static final int notification_action = 2131427790;
        public static final int notification_action_tombstone = 2131427791;
        public static final int notification_template_custom_big = 2131427799;
        public static final int notification_template_icon_group = 2131427800;
        public static final int notification_template_part_chronometer = 2131427804;
        public static final int notification_template_part_time = 2131427805;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131625182;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689754;
        public static final int TextAppearance_Compat_Notification_Info = 2131689755;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689757;
        public static final int TextAppearance_Compat_Notification_Time = 2131689760;
        public static final int TextAppearance_Compat_Notification_Title = 2131689762;
        public static final int Widget_Compat_NotificationActionContainer = 2131689904;
        public static final int Widget_Compat_NotificationActionText = 2131689905;
        public static final int Widget_Support_CoordinatorLayout = 2131689920;

        private style() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492894;

        private mipmap() {
        }
    }

    public static final class styleable {
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] CoordinatorLayout = {
                R.attr.keylines, R.attr.statusBarBackground
        };
        public static final int[] CoordinatorLayout_Layout = {
                android.R.attr.layout_gravity,
                R.attr.layout_anchor,
                R.attr.layout_anchorGravity,
                R.attr.layout_behavior,
                R.attr.layout_dodgeInsetEdges,
                R.attr.layout_insetEdge,
                R.attr.layout_keyline
        };
        public static final int[] FontFamily = {
                R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage,
                R.attr.fontProviderQuery
        };
        public static final int[] FontFamilyFont = {
                android.R.attr.font,
                android.R.attr.fontWeight,
                android.R.attr.fontStyle,
                R.attr.font,
                R.attr.fontStyle,
                R.attr.fontWeight
        };

        private styleable() {
        }
    }
}
