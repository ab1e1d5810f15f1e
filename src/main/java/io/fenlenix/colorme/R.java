package io.fenlenix.colorme;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131034145;
    public static int ic_launcher_background = 2131034226;
    public static int primary = 2131034750;
    public static int white = 2131034800;

    private color() {
    }
  }

  public static final class drawable {
    public static int app_logo = 2131165320;
    public static int baseline_cancel_24 = 2131165323;
    public static int baseline_clear_24 = 2131165324;
    public static int baseline_file_copy_24 = 2131165325;
    public static int ic_copy = 2131165488;
    public static int ic_faceid = 2131165489;
    public static int ic_history = 2131165490;
    public static int ic_launcher_background = 2131165375;
    public static int ic_launcher_foreground = 2131165376;
    public static int ic_refresh = 2131165491;
    public static int icon_camera = 2131165391;
    public static int icon_gallary = 2131165392;
    public static int icon_industry_color = 2131165393;
    public static int icon_referral = 2131165394;
    public static int image_bad_1 = 2131165395;
    public static int image_bad_2 = 2131165396;
    public static int image_bad_3 = 2131165397;
    public static int image_good_1 = 2131165398;
    public static int image_good_2 = 2131165399;
    public static int image_good_3 = 2131165400;
    public static int image_instagra_design = 2131165401;
    public static int image_review = 2131165402;
    public static int itmonkey = 2131165492;
    public static int outline_arrow_back_24 = 2131165476;
    public static int outline_bug_report_24 = 2131165477;
    public static int outline_camera_alt_24 = 2131165478;
    public static int outline_dark_mode_24 = 2131165479;
    public static int outline_delete_24 = 2131165480;
    public static int outline_email_24 = 2131165481;
    public static int outline_manage_history_24 = 2131165482;
    public static int outline_people_24 = 2131165483;
    public static int outline_safety_check_24 = 2131165484;
    public static int profile_placeholder = 2131165487;
    public static int selfie_icon = 2131165493;

    private drawable() {
    }
  }

  public static final class font {
    public static int clash_display_bold = 2131230720;
    public static int clash_display_light = 2131230721;
    public static int clash_display_medium = 2131230722;
    public static int clash_display_regular = 2131230723;
    public static int clash_display_semibold = 2131230724;

    private font() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;
    public static int ic_launcher_foreground = 2131689473;
    public static int ic_launcher_round = 2131689474;

    private mipmap() {
    }
  }

  public static final class raw {
    public static int scanning = 2131820548;
    public static int scanning1 = 2131820549;
    public static int stars = 2131820550;

    private raw() {
    }
  }

  public static final class string {
    public static int app_name = 2131886111;
    public static int avatar_desc = 2131886343;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886132;
    public static int default_web_client_id = 2131886154;
    public static int gcm_defaultSenderId = 2131886170;
    public static int google_api_key = 2131886171;
    public static int google_app_id = 2131886172;
    public static int google_crash_reporting_api_key = 2131886173;
    public static int google_storage_bucket = 2131886174;
    public static int project_id = 2131886342;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_ColorMe = 2131952158;
    public static int Theme_Splash = 2131952240;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2132082689;
    public static int data_extraction_rules = 2132082691;
    public static int file_paths = 2132082692;

    private xml() {
    }
  }
}
