package com.gartaria;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int rotation = 0x7f01002a;
  }

  public static final class array {
    private array() {}

    public static final int com_google_android_gms_fonts_certs = 0x7f030002;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030003;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030004;
  }

  public static final class attr {
    private attr() {}

    public static final int srb_clearRatingEnabled = 0x7f04040b;

    public static final int srb_clickable = 0x7f04040c;

    public static final int srb_drawableEmpty = 0x7f04040d;

    public static final int srb_drawableFilled = 0x7f04040e;

    public static final int srb_isIndicator = 0x7f04040f;

    public static final int srb_minimumStars = 0x7f040410;

    public static final int srb_numStars = 0x7f040411;

    public static final int srb_rating = 0x7f040412;

    public static final int srb_scrollable = 0x7f040413;

    public static final int srb_starHeight = 0x7f040414;

    public static final int srb_starPadding = 0x7f040415;

    public static final int srb_starWidth = 0x7f040416;

    public static final int srb_stepSize = 0x7f040417;
  }

  public static final class color {
    private color() {}

    public static final int ad_back_gray = 0x7f06001b;

    public static final int ad_color = 0x7f06001c;

    public static final int ad_desc_color = 0x7f06001d;

    public static final int app_color = 0x7f060020;

    public static final int app_icon_bg = 0x7f060021;

    public static final int bg_color = 0x7f060026;

    public static final int bg_secondary_color = 0x7f060027;

    public static final int black = 0x7f060028;

    public static final int cl1 = 0x7f060039;

    public static final int color_blue = 0x7f06003a;

    public static final int color_orange = 0x7f06003b;

    public static final int divider = 0x7f060071;

    public static final int gmts_blue = 0x7f060077;

    public static final int gray = 0x7f060078;

    public static final int gray_permission = 0x7f060079;

    public static final int grey = 0x7f06007a;

    public static final int hint = 0x7f06007d;

    public static final int ic_settings_background = 0x7f06007e;

    public static final int light_gray = 0x7f060080;

    public static final int purple_200 = 0x7f060299;

    public static final int purple_500 = 0x7f06029a;

    public static final int purple_700 = 0x7f06029b;

    public static final int secondary_text_color = 0x7f06029f;

    public static final int shimmer_color = 0x7f0602a4;

    public static final int stockeCard = 0x7f0602a5;

    public static final int switch_color = 0x7f0602a6;

    public static final int teal_200 = 0x7f0602ad;

    public static final int teal_700 = 0x7f0602ae;

    public static final int white = 0x7f0602b1;

    public static final int white_default = 0x7f0602b2;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ad_tag = 0x7f080077;

    public static final int ads_icon = 0x7f08007a;

    public static final int bg_button = 0x7f08007e;

    public static final int bg_card_ads = 0x7f08007f;

    public static final int bg_card_message = 0x7f080080;

    public static final int dash_bg = 0x7f08009c;

    public static final int dialog_bg = 0x7f0800a2;

    public static final int english = 0x7f0800a5;

    public static final int france = 0x7f0800a6;

    public static final int ic__arrow_up = 0x7f0800a9;

    public static final int ic_add_contact = 0x7f0800aa;

    public static final int ic_app_icon = 0x7f0800ab;

    public static final int ic_arrow_down = 0x7f0800ad;

    public static final int ic_call = 0x7f0800af;

    public static final int ic_close = 0x7f0800b2;

    public static final int ic_done = 0x7f0800b3;

    public static final int ic_layers = 0x7f0800b7;

    public static final int ic_message = 0x7f0800bc;

    public static final int ic_new_delete = 0x7f0800c1;

    public static final int ic_next = 0x7f0800c2;

    public static final int ic_person_new = 0x7f0800c4;

    public static final int ic_reminder = 0x7f0800c6;

    public static final int ic_settings = 0x7f0800c8;

    public static final int ic_time = 0x7f0800c9;

    public static final int icback = 0x7f0800cb;

    public static final int img = 0x7f0800cc;

    public static final int india = 0x7f0800cd;

    public static final int portugal = 0x7f080119;

    public static final int rounded_storke_bg = 0x7f08011b;

    public static final int selecter_reminder = 0x7f08011c;

    public static final int shape = 0x7f08011d;

    public static final int spanish = 0x7f08011f;

    public static final int square_rounded_bg = 0x7f080120;

    public static final int square_top_cornr_rounded = 0x7f080121;

    public static final int star_fill = 0x7f080122;

    public static final int star_unfill = 0x7f080123;

    public static final int task_date = 0x7f080124;

    public static final int usages_dash_color = 0x7f080128;

    public static final int usages_dash_color_primary = 0x7f080129;
  }

  public static final class font {
    private font() {}

    public static final int poppins_bold = 0x7f090000;

    public static final int poppins_medium = 0x7f090001;

    public static final int poppins_regular = 0x7f090002;
  }

  public static final class id {
    private id() {}

    public static final int adAdvertiser = 0x7f0a0046;

    public static final int adContainer = 0x7f0a0047;

    public static final int adDescription = 0x7f0a0048;

    public static final int adIcon = 0x7f0a0049;

    public static final int adLay = 0x7f0a004a;

    public static final int adTitle = 0x7f0a004b;

    public static final int ad_advertiser = 0x7f0a004c;

    public static final int ad_app_icon = 0x7f0a004d;

    public static final int ad_body = 0x7f0a004e;

    public static final int ad_call_to_action = 0x7f0a004f;

    public static final int ad_headline = 0x7f0a0050;

    public static final int ad_media = 0x7f0a0051;

    public static final int ad_options_view = 0x7f0a0052;

    public static final int ad_view = 0x7f0a0053;

    public static final int adsView = 0x7f0a0057;

    public static final int appIcon = 0x7f0a0062;

    public static final int appIconLayout = 0x7f0a0063;

    public static final int bottomLayout = 0x7f0a0072;

    public static final int btnAllowPermission = 0x7f0a007d;

    public static final int btnOk = 0x7f0a007e;

    public static final int btnRateUs = 0x7f0a007f;

    public static final int callTime = 0x7f0a0085;

    public static final int callToAction = 0x7f0a0086;

    public static final int cardAd = 0x7f0a0088;

    public static final int cbLockNotification = 0x7f0a008a;

    public static final int cbSpeed = 0x7f0a008b;

    public static final int chart = 0x7f0a0094;

    public static final int checkLayout = 0x7f0a0095;

    public static final int date_picker = 0x7f0a00b4;

    public static final int etReminder = 0x7f0a00df;

    public static final int hour_picker = 0x7f0a0108;

    public static final int imgArrowDown = 0x7f0a0111;

    public static final int imgArrowUp = 0x7f0a0112;

    public static final int imgLanguage = 0x7f0a0113;

    public static final int imgProfile = 0x7f0a0114;

    public static final int internet_sp = 0x7f0a0119;

    public static final int ivBack = 0x7f0a011e;

    public static final int ivCall = 0x7f0a011f;

    public static final int ivClose = 0x7f0a0120;

    public static final int ivDelete = 0x7f0a0121;

    public static final int ivDone = 0x7f0a0122;

    public static final int ivSaveContact = 0x7f0a0123;

    public static final int ivs = 0x7f0a0124;

    public static final int ivs1 = 0x7f0a0125;

    public static final int ivs3 = 0x7f0a0126;

    public static final int ivs4 = 0x7f0a0127;

    public static final int layAdTitle = 0x7f0a012b;

    public static final int layMobileUsage = 0x7f0a012c;

    public static final int layMonthlyUsage = 0x7f0a012d;

    public static final int layTodayUsage = 0x7f0a012e;

    public static final int layWifiUsage = 0x7f0a012f;

    public static final int linearLayout = 0x7f0a0139;

    public static final int linearLayout3 = 0x7f0a013a;

    public static final int llCdo = 0x7f0a013e;

    public static final int llInfo = 0x7f0a013f;

    public static final int llLanguage = 0x7f0a0140;

    public static final int llLockNotification = 0x7f0a0141;

    public static final int llMain = 0x7f0a0142;

    public static final int llPrivacy = 0x7f0a0143;

    public static final int llRate = 0x7f0a0144;

    public static final int llReminder = 0x7f0a0145;

    public static final int llSetReminder = 0x7f0a0146;

    public static final int llShare = 0x7f0a0147;

    public static final int llShowSpeed = 0x7f0a0148;

    public static final int llSpeedUnit = 0x7f0a0149;

    public static final int llStatistics = 0x7f0a014a;

    public static final int llTheme = 0x7f0a014b;

    public static final int llUpdateInterval = 0x7f0a014c;

    public static final int mediaView = 0x7f0a0169;

    public static final int minutes_picker = 0x7f0a016f;

    public static final int mobile_data = 0x7f0a0170;

    public static final int mobile_data_this_month = 0x7f0a0171;

    public static final int monthlyDataUsagesRv = 0x7f0a0178;

    public static final int nameTxt = 0x7f0a0192;

    public static final int nestedScrollView = 0x7f0a019a;

    public static final int noData = 0x7f0a019e;

    public static final int parent_layout = 0x7f0a01b3;

    public static final int policyCheck = 0x7f0a01bc;

    public static final int progress = 0x7f0a01c3;

    public static final int progressbar = 0x7f0a01c6;

    public static final int progressbarLayout = 0x7f0a01c7;

    public static final int radioGroup = 0x7f0a01ca;

    public static final int radioSelected = 0x7f0a01cb;

    public static final int rbBitsPerSec = 0x7f0a01cd;

    public static final int rbBytePerSec = 0x7f0a01ce;

    public static final int rbDark = 0x7f0a01cf;

    public static final int rbFiveSec = 0x7f0a01d0;

    public static final int rbFourSec = 0x7f0a01d1;

    public static final int rbHalfSec = 0x7f0a01d2;

    public static final int rbLight = 0x7f0a01d3;

    public static final int rbOneSec = 0x7f0a01d4;

    public static final int rbSystem = 0x7f0a01d5;

    public static final int rbThreeSec = 0x7f0a01d6;

    public static final int rbTwoSec = 0x7f0a01d7;

    public static final int recyclerViewForLanguages = 0x7f0a01d9;

    public static final int rl1 = 0x7f0a01e3;

    public static final int rlTop = 0x7f0a01e4;

    public static final int rotationratingbar_main = 0x7f0a01e5;

    public static final int settings = 0x7f0a0211;

    public static final int shimmerLay = 0x7f0a0214;

    public static final int startButton = 0x7f0a0230;

    public static final int switchButton = 0x7f0a023b;

    public static final int textView3 = 0x7f0a0255;

    public static final int time_picker = 0x7f0a0260;

    public static final int toolbar = 0x7f0a0265;

    public static final int topLayout = 0x7f0a0267;

    public static final int total_data = 0x7f0a026a;

    public static final int total_data_this_month = 0x7f0a026b;

    public static final int tvCancel = 0x7f0a0275;

    public static final int tvChooseTheme = 0x7f0a0276;

    public static final int tvCurrentSpeed = 0x7f0a0277;

    public static final int tvDate = 0x7f0a0278;

    public static final int tvDone = 0x7f0a0279;

    public static final int tvEdit = 0x7f0a027a;

    public static final int tvMaxSpeed = 0x7f0a027b;

    public static final int tvMessage1 = 0x7f0a027c;

    public static final int tvMessage2 = 0x7f0a027d;

    public static final int tvMessage3 = 0x7f0a027e;

    public static final int tvMessage4 = 0x7f0a027f;

    public static final int tvMobileUsage = 0x7f0a0280;

    public static final int tvMonthlyUsage = 0x7f0a0281;

    public static final int tvNetwork = 0x7f0a0282;

    public static final int tvNo = 0x7f0a0283;

    public static final int tvOK = 0x7f0a0284;

    public static final int tvRateMsg1 = 0x7f0a0285;

    public static final int tvReminderText = 0x7f0a0286;

    public static final int tvSpeedUnit = 0x7f0a0287;

    public static final int tvText = 0x7f0a0288;

    public static final int tvTime = 0x7f0a0289;

    public static final int tvTodayUsage = 0x7f0a028a;

    public static final int tvUpdateInterval = 0x7f0a028b;

    public static final int tvVersion = 0x7f0a028c;

    public static final int tvWifiUsage = 0x7f0a028d;

    public static final int tvYes = 0x7f0a028e;

    public static final int tv_date = 0x7f0a028f;

    public static final int txtLanguageName = 0x7f0a0290;

    public static final int txtPrivacy = 0x7f0a0291;

    public static final int webView = 0x7f0a02a3;

    public static final int wifi_data = 0x7f0a02ac;

    public static final int wifi_data_this_month = 0x7f0a02ad;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_call = 0x7f0d001c;

    public static final int activity_dashboard = 0x7f0d001d;

    public static final int activity_langugage = 0x7f0d001e;

    public static final int activity_permission = 0x7f0d001f;

    public static final int activity_preferences = 0x7f0d0020;

    public static final int activity_privacy_policy = 0x7f0d0021;

    public static final int activity_splash = 0x7f0d0022;

    public static final int custom_native_admob_free_size = 0x7f0d0027;

    public static final int custom_native_max_medium = 0x7f0d0028;

    public static final int dialog_exit = 0x7f0d0039;

    public static final int dialog_bravovia = 0x7f0d003a;

    public static final int dialog_permission = 0x7f0d003b;

    public static final int dialog_speed_units = 0x7f0d003c;

    public static final int dialog_theme = 0x7f0d003d;

    public static final int dialog_update_interval = 0x7f0d003e;

    public static final int item_language_select = 0x7f0d0042;

    public static final int layout_big_native_ad_mob = 0x7f0d0043;

    public static final int layout_rate_us = 0x7f0d0044;

    public static final int layout_small_native_ad_mob = 0x7f0d0045;

    public static final int layout_time_date_picker = 0x7f0d0046;

    public static final int main_activity_layout = 0x7f0d004c;

    public static final int network_data_item = 0x7f0d007e;

    public static final int reset_stats_dialog = 0x7f0d0096;

    public static final int shimmer_native_admob_free_size = 0x7f0d009b;

    public static final int shimmer_native_max_medium = 0x7f0d009c;

    public static final int shimmer_small_native_ad_mob = 0x7f0d009d;

    public static final int today_activity_layout = 0x7f0d00a1;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher_round = 0x7f0f0000;

    public static final int ic_launcher_round_background = 0x7f0f0001;

    public static final int ic_launcher_round_foreground = 0x7f0f0002;

    public static final int ic_launcher_round_monochrome = 0x7f0f0003;

    public static final int ic_launcher_square = 0x7f0f0004;

    public static final int ic_launcher_square_background = 0x7f0f0005;

    public static final int ic_launcher_square_foreground = 0x7f0f0006;

    public static final int ic_launcher_square_monochrome = 0x7f0f0007;
  }

  public static final class string {
    private string() {}

    public static final int Ad = 0x7f120000;

    public static final int _0_5_second = 0x7f120004;

    public static final int _0_mb = 0x7f120005;

    public static final int _15kb = 0x7f120006;

    public static final int _1_second = 0x7f120007;

    public static final int _2_second = 0x7f120008;

    public static final int _3_second = 0x7f120009;

    public static final int _4_second = 0x7f12000a;

    public static final int _5_second = 0x7f12000b;

    public static final int ads_loading = 0x7f120027;

    public static final int alert = 0x7f120028;

    public static final int allow_contact = 0x7f120029;

    public static final int allow_permission_desription = 0x7f12002a;

    public static final int app_id = 0x7f12002c;

    public static final int app_name = 0x7f12002d;

    public static final int app_open_id = 0x7f12002e;

    public static final int appmetrica_key = 0x7f120030;

    public static final int banner_id = 0x7f120031;

    public static final int bits_per_sec = 0x7f120033;

    public static final int bottom_text1 = 0x7f120035;

    public static final int bottom_text2 = 0x7f120036;

    public static final int bottom_text3 = 0x7f120037;

    public static final int bottom_text4 = 0x7f120038;

    public static final int bottom_text5 = 0x7f120039;

    public static final int btn_go_next = 0x7f12003f;

    public static final int byte_per_sec = 0x7f120040;

    public static final int call_settings = 0x7f120041;

    public static final int cancel = 0x7f120042;

    public static final int choose_language = 0x7f120046;

    public static final int choose_theme = 0x7f120047;

    public static final int click_checkbox_toast = 0x7f120049;

    public static final int current_speed = 0x7f12005e;

    public static final int daily_usage_statistics = 0x7f12005f;

    public static final int dark = 0x7f120060;

    public static final int data_0_kib = 0x7f120061;

    public static final int data_usage_channel_id = 0x7f120062;

    public static final int data_usage_channel_name = 0x7f120063;

    public static final int date = 0x7f120064;

    public static final int download_speed = 0x7f120066;

    public static final int download_upload_speed = 0x7f120067;

    public static final int error_of_rating = 0x7f12006a;

    public static final int exit = 0x7f12006b;

    public static final int exit_msg = 0x7f12006c;

    public static final int feedback_email = 0x7f120074;

    public static final int full_month_data_usages = 0x7f120075;

    public static final int general = 0x7f120077;

    public static final int hide_on_lock_screen = 0x7f120079;

    public static final int hide_on_lock_screen_desc = 0x7f12007a;

    public static final int if_you_met_this_app_important_nplease_rate_us_it_will_take_only_5_seconds = 0x7f12007c;

    public static final int install = 0x7f12007d;

    public static final int internet_sp = 0x7f12007e;

    public static final int interstitial_id = 0x7f12007f;

    public static final int key_intro = 0x7f120081;

    public static final int key_terms = 0x7f120082;

    public static final int language = 0x7f120083;

    public static final int last_30_days = 0x7f120084;

    public static final int last_7_days = 0x7f120085;

    public static final int light = 0x7f120086;

    public static final int max_speed = 0x7f1200a9;

    public static final int mobile = 0x7f1200aa;

    public static final int mobile_usage = 0x7f1200ab;

    public static final int bravovia = 0x7f1200ac;

    public static final int bravovia_privercy = 0x7f1200ad;

    public static final int monthly_usage = 0x7f1200ae;

    public static final int native_id = 0x7f1200ef;

    public static final int navigation = 0x7f1200f1;

    public static final int network = 0x7f1200f2;

    public static final int no_email_installed = 0x7f1200f3;

    public static final int no_network = 0x7f1200f4;

    public static final int no_thanks = 0x7f1200f5;

    public static final int notification = 0x7f1200f7;

    public static final int ok = 0x7f120100;

    public static final int overlay = 0x7f120102;

    public static final int overlay_dsc = 0x7f120103;

    public static final int permission_screen = 0x7f120109;

    public static final int please_allow_permissions = 0x7f12010b;

    public static final int preferences = 0x7f12010d;

    public static final int privacy_policy = 0x7f12010e;

    public static final int privacy_policy_desc = 0x7f12010f;

    public static final int privacy_policy_link = 0x7f120110;

    public static final int rate_us = 0x7f120111;

    public static final int rate_us_desc = 0x7f120112;

    public static final int select_language = 0x7f12011e;

    public static final int send_email_view = 0x7f12011f;

    public static final int setting = 0x7f120120;

    public static final int share = 0x7f120121;

    public static final int share_desc = 0x7f120122;

    public static final int show_speed_desc = 0x7f120123;

    public static final int show_up_down_speed = 0x7f120124;

    public static final int speed_txt = 0x7f120127;

    public static final int speed_units = 0x7f120128;

    public static final int speed_units_desc = 0x7f120129;

    public static final int system_default = 0x7f12012c;

    public static final int terms_and_condition = 0x7f12012d;

    public static final int test = 0x7f12012e;

    public static final int text_privacy_policy = 0x7f12012f;

    public static final int theme = 0x7f120130;

    public static final int this_action_can_contain_ads = 0x7f120131;

    public static final int this_month = 0x7f120132;

    public static final int title_call_log = 0x7f120133;

    public static final int title_call_log_description = 0x7f120134;

    public static final int title_contact_description = 0x7f120135;

    public static final int title_of_rate_us = 0x7f120136;

    public static final int title_phone = 0x7f120137;

    public static final int title_phone_description = 0x7f120138;

    public static final int today = 0x7f120139;

    public static final int today_s_usage = 0x7f12013a;

    public static final int total = 0x7f12013b;

    public static final int update_interval = 0x7f12013c;

    public static final int upload_speed = 0x7f12013d;

    public static final int we_take_the_security = 0x7f120140;

    public static final int wifi = 0x7f120141;

    public static final int wifi_0_kib = 0x7f120142;

    public static final int wifi_usage = 0x7f120143;
  }

  public static final class style {
    private style() {}

    public static final int AlertDialogCustom = 0x7f130002;

    public static final int AppTheme_Ads = 0x7f13000a;

    public static final int FullScreen = 0x7f130120;

    public static final int MyCardView = 0x7f130135;

    public static final int MyCustomTheme = 0x7f130136;

    public static final int ShapeAppearanceOverlay_MaterialCardView_Cut = 0x7f1301a2;

    public static final int Theme_InternetSpeedMeter = 0x7f130240;

    public static final int WideDialog90 = 0x7f1302fa;

    public static final int Widget_CalendarView_Custom = 0x7f130344;

    public static final int internet_sp = 0x7f130470;

    public static final int setting_sub_text = 0x7f130471;

    public static final int setting_text = 0x7f130472;

    public static final int style_for_settings_linear_lay = 0x7f130473;

    public static final int textTest = 0x7f130474;

    public static final int textTest2 = 0x7f130475;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] BaseRatingBar = { 0x7f04040b, 0x7f04040c,
        0x7f04040d, 0x7f04040e, 0x7f04040f, 0x7f040410, 0x7f040411,
        0x7f040412, 0x7f040413, 0x7f040414, 0x7f040415, 0x7f040416,
        0x7f040417 };

    public static final int BaseRatingBar_srb_clearRatingEnabled = 0;

    public static final int BaseRatingBar_srb_clickable = 1;

    public static final int BaseRatingBar_srb_drawableEmpty = 2;

    public static final int BaseRatingBar_srb_drawableFilled = 3;

    public static final int BaseRatingBar_srb_isIndicator = 4;

    public static final int BaseRatingBar_srb_minimumStars = 5;

    public static final int BaseRatingBar_srb_numStars = 6;

    public static final int BaseRatingBar_srb_rating = 7;

    public static final int BaseRatingBar_srb_scrollable = 8;

    public static final int BaseRatingBar_srb_starHeight = 9;

    public static final int BaseRatingBar_srb_starPadding = 10;

    public static final int BaseRatingBar_srb_starWidth = 11;

    public static final int BaseRatingBar_srb_stepSize = 12;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;

    public static final int network_security_config = 0x7f150003;
  }
}
