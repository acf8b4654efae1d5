package com.privilor.theeventapp;

public final class R {

  private R() {
  }

  public static final class color {

    public static int black = 0x7f050021;
    public static int custom_background_color = 0x7f050035;
    public static int ic_launcher_background = 0x7f050040;
    public static int purple_200 = 0x7f050058;
    public static int purple_500 = 0x7f050059;
    public static int purple_700 = 0x7f05005a;
    public static int teal_200 = 0x7f050067;
    public static int teal_700 = 0x7f050068;
    public static int white = 0x7f05006d;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_launcher_background = 0x7f07006d;
    public static int ic_launcher_foreground = 0x7f07006e;
    public static int pw_notification = 0x7f07007c;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_settings = 0x7f080040;
    public static int opensettings = 0x7f0800dd;
    public static int textView2 = 0x7f080133;
    public static int tryagain = 0x7f08013e;
    public static int webView = 0x7f08014b;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_main = 0x7f0b001c;
    public static int activity_no_internet = 0x7f0b001d;

    private layout() {
    }
  }

  public static final class menu {
    public static int main = 0x7f0c0000;

    private menu() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0d0000;
    public static int ic_launcher_foreground = 0x7f0d0001;
    public static int ic_launcher_round = 0x7f0d0002;

    private mipmap() {
    }
  }

  public static final class string {
    public static int action_settings = 0x7f0f001b;
    public static int app_name = 0x7f0f001d;
    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f0f0021;
    public static int default_web_client_id = 0x7f0f0036;
    public static int fcm_sender_id = 0x7f0f003b;
    public static int flavor_url_start = 0x7f0f003c;
    public static int flavored_app_id = 0x7f0f003d;
    public static int flavored_app_name = 0x7f0f003e;
    public static int gcm_defaultSenderId = 0x7f0f003f;
    public static int general_status = 0x7f0f0040;
    public static int google_api_key = 0x7f0f0041;
    public static int google_app_id = 0x7f0f0042;
    public static int google_crash_reporting_api_key = 0x7f0f0043;
    public static int google_storage_bucket = 0x7f0f0044;
    public static int hello_world = 0x7f0f0045;
    public static int on_message = 0x7f0f004c;
    public static int project_id = 0x7f0f004d;
    public static int pushwoosh_id = 0x7f0f004e;
    public static int registered = 0x7f0f0051;
    public static int registered_error = 0x7f0f0052;
    public static int second_activity = 0x7f0f0054;
    public static int start_geo_pushes = 0x7f0f0056;
    public static int stop_geo_pushes = 0x7f0f0058;
    public static int submit_tags = 0x7f0f0059;
    public static int tag_int = 0x7f0f005b;
    public static int tag_int_hint = 0x7f0f005c;
    public static int tag_string = 0x7f0f005d;
    public static int tag_string_hint = 0x7f0f005e;
    public static int tags_status = 0x7f0f005f;
    public static int unregistered = 0x7f0f0061;
    public static int unregistered_error = 0x7f0f0062;
    public static int url_start = 0x7f0f0063;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_TheEventApp = 0x7f100112;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 0x7f120000;
    public static int data_extraction_rules = 0x7f120001;

    private xml() {
    }
  }
}
