package com.android.databinding.library;

public final class R {

  private R() {
  }

  public static final class attr {

    public static final int font = 2130968864;

    public static final int fontProviderAuthority = 2130968866;

    public static final int fontProviderCerts = 2130968867;

    public static final int fontProviderFetchStrategy = 2130968868;

    public static final int fontProviderFetchTimeout = 2130968869;

    public static final int fontProviderPackage = 2130968870;

    public static final int fontProviderQuery = 2130968871;

    public static final int fontStyle = 2130968872;

    public static final int fontWeight = 2130968874;

    private attr() {
    }
  }

  public static final class bool {

    public static final int abc_action_bar_embed_tabs = 2131034112;

    private bool() {
    }
  }

  public static final class color {

    public static final int notification_action_color_filter = 2131099800;

    public static final int notification_icon_bg_color = 2131099801;

    public static final int ripple_material_light = 2131099813;

    public static final int secondary_text_default_material_light = 2131099815;

    private color() {
    }
  }

  public static final class dimen {

    public static final int compat_button_inset_horizontal_material = 2131165280;

    public static final int compat_button_inset_vertical_material = 2131165281;

    public static final int compat_button_padding_horizontal_material = 2131165282;

    public static final int compat_button_padding_vertical_material = 2131165283;

    public static final int compat_control_corner_material = 2131165284;

    public static final int notification_action_icon_size = 2131165445;

    public static final int notification_action_text_size = 2131165446;

    public static final int notification_big_circle_margin = 2131165447;

    public static final int notification_content_margin_start = 2131165448;

    public static final int notification_large_icon_height = 2131165449;

    public static final int notification_large_icon_width = 2131165450;

    public static final int notification_main_column_padding_top = 2131165451;

    public static final int notification_media_narrow_margin = 2131165452;

    public static final int notification_right_icon_size = 2131165453;

    public static final int notification_right_side_padding_top = 2131165454;

    public static final int notification_small_icon_background_padding = 2131165455;

    public static final int notification_small_icon_size_as_large = 2131165456;

    public static final int notification_subtext_size = 2131165457;

    public static final int notification_top_pad = 2131165458;

    public static final int notification_top_pad_large_text = 2131165459;

    private dimen() {
    }
  }

  public static final class drawable {

    public static final int notification_action_background = 2131231188;

    public static final int notification_bg = 2131231189;

    public static final int notification_bg_low = 2131231190;

    public static final int notification_bg_low_normal = 2131231191;

    public static final int notification_bg_low_pressed = 2131231192;

    public static final int notification_bg_normal = 2131231193;

    public static final int notification_bg_normal_pressed = 2131231194;

    public static final int notification_icon_background = 2131231195;

    public static final int notification_template_icon_bg = 2131231196;

    public static final int notification_template_icon_low_bg = 2131231197;

    public static final int notification_tile_bg = 2131231198;

    public static final int notify_panel_notification_icon_bg = 2131231199;

    private drawable() {
    }
  }

  public static final class id {

    public static final int action_container = 2131361861;

    public static final int action_divider = 2131361863;

    public static final int action_image = 2131361864;

    public static final int action_text = 2131361870;

    public static final int actions = 2131361871;

    public static final int async = 2131361885;

    public static final int blocking = 2131361893;

    public static final int chronometer = 2131361911;

    public static final int dataBinding = 2131361938;

    public static final int forever = 2131362001;

    public static final int icon = 2131362023;

    public static final int icon_group = 2131362024;

    public static final int info = 2131362032;

    public static final int italic = 2131362037;

    public static final int line1 = 2131362054;

    public static final int line3 = 2131362055;

    public static final int normal = 2131362103;

    public static final int notification_background = 2131362104;

    public static final int notification_main_column = 2131362105;

    public static final int notification_main_column_container = 2131362106;

    public static final int right_icon = 2131362156;

    public static final int right_side = 2131362157;

    public static final int text = 2131362220;

    public static final int text2 = 2131362221;

    public static final int time = 2131362242;

    public static final int title = 2131362243;

    private id() {
    }
  }

  public static final class integer {

    public static final int status_bar_notification_info_maxnum = 2131427348;

    private integer() {
    }
  }

  public static final class layout {

    public static final int notification_action = 2131558497;

    public static final int notification_action_tombstone = 2131558498;

    public static final int notification_template_custom_big = 2131558505;

    public static final int notification_template_icon_group = 2131558506;

    public static final int notification_template_part_chronometer = 2131558510;

    public static final int notification_template_part_time = 2131558511;

    private layout() {
    }
  }

  public static final class string {

    public static final int status_bar_notification_info_overflow = 2131820790;

    private string() {
    }
  }

  public static final class style {

    public static final int TextAppearance_Compat_Notification = 2131886381;

    public static final int TextAppearance_Compat_Notification_Info = 2131886382;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131886384;

    public static final int TextAppearance_Compat_Notification_Time = 2131886387;

    public static final int TextAppearance_Compat_Notification_Title = 2131886389;

    public static final int Widget_Compat_NotificationActionContainer = 2131886557;

    public static final int Widget_Compat_NotificationActionText = 2131886558;

    private style() {
    }
  }

  public static final class styleable {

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
      android.R.attr.ttcIndex, 
      android.R.attr.fontVariationSettings, 
      R.attr.font, 
      R.attr.fontStyle, 
      2130968873, 
      R.attr.fontWeight, 
      2130969206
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

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    private styleable() {
    }
  }
}
