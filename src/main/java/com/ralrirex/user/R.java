package com.ralrirex.user;

/** Application resources identifiers. */
public final class R {

  private R() {}

  public static final class color {
    public static int primary_dark = 0x7f050248;
    public static int status_bar_color = 0x7f050258;

    private color() {}
  }

  public static final class drawable {
    public static int node_modules_bang88_reactnativeultimatelistview_src_downarrow = 0x7f0700ba;
    public static int node_modules_reactnativecalendars_src_calendar_img_next = 0x7f0700bb;
    public static int node_modules_reactnativecalendars_src_calendar_img_previous = 0x7f0700bc;
    public static int node_modules_reactnativecalendars_src_img_down = 0x7f0700bd;
    public static int node_modules_reactnativecalendars_src_img_up = 0x7f0700be;
    public static int node_modules_reactnavigation_elements_src_assets_backicon = 0x7f0700bf;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f0700c0;
    public static int src_assets_images_50931708932632 = 0x7f0700d6;
    public static int src_assets_images_50941708932632 = 0x7f0700d7;
    public static int src_assets_images_50951708932633 = 0x7f0700d8;
    public static int src_assets_images_50961708932633 = 0x7f0700d9;
    public static int src_assets_images_50961708932634 = 0x7f0700da;
    public static int src_assets_images_agreement_sign = 0x7f0700db;
    public static int src_assets_images_agreement_unsign = 0x7f0700dc;
    public static int src_assets_images_agreement_validate = 0x7f0700dd;
    public static int src_assets_images_assetdetailsbg = 0x7f0700de;
    public static int src_assets_images_certificationimg1 = 0x7f0700df;
    public static int src_assets_images_certificationimg2 = 0x7f0700e0;
    public static int src_assets_images_default_pdf = 0x7f0700e1;
    public static int src_assets_images_defaultuser = 0x7f0700e2;
    public static int src_assets_images_dundunyouicon1 = 0x7f0700e3;
    public static int src_assets_images_dundunyouicon2 = 0x7f0700e4;
    public static int src_assets_images_dundunyouicon3 = 0x7f0700e5;
    public static int src_assets_images_dundunyouicon4 = 0x7f0700e6;
    public static int src_assets_images_dundunyouimg1 = 0x7f0700e7;
    public static int src_assets_images_goodsinviteposter = 0x7f0700e8;
    public static int src_assets_images_goodstopbadge = 0x7f0700e9;
    public static int src_assets_images_homebanner = 0x7f0700ea;
    public static int src_assets_images_homenav1 = 0x7f0700eb;
    public static int src_assets_images_iconattestationship = 0x7f0700ec;
    public static int src_assets_images_iconback = 0x7f0700ed;
    public static int src_assets_images_iconcancel = 0x7f0700ee;
    public static int src_assets_images_iconchuanbo = 0x7f0700ef;
    public static int src_assets_images_iconchuanboicon = 0x7f0700f0;
    public static int src_assets_images_iconcollect = 0x7f0700f1;
    public static int src_assets_images_iconcooperate = 0x7f0700f2;
    public static int src_assets_images_icondate = 0x7f0700f3;
    public static int src_assets_images_iconfavorite = 0x7f0700f4;
    public static int src_assets_images_iconflashlight = 0x7f0700f5;
    public static int src_assets_images_icongotohome = 0x7f0700f6;
    public static int src_assets_images_icongou = 0x7f0700f7;
    public static int src_assets_images_iconhandle = 0x7f0700f8;
    public static int src_assets_images_iconhome = 0x7f0700f9;
    public static int src_assets_images_iconhomeun = 0x7f0700fa;
    public static int src_assets_images_iconhomewhite = 0x7f0700fb;
    public static int src_assets_images_iconhotline = 0x7f0700fc;
    public static int src_assets_images_iconlayer = 0x7f0700fd;
    public static int src_assets_images_iconlocationgas = 0x7f0700fe;
    public static int src_assets_images_icononline = 0x7f0700ff;
    public static int src_assets_images_iconphonebg = 0x7f070100;
    public static int src_assets_images_iconqidian = 0x7f070101;
    public static int src_assets_images_iconradiobroadcast = 0x7f070102;
    public static int src_assets_images_iconrecom = 0x7f070103;
    public static int src_assets_images_iconrefuel = 0x7f070104;
    public static int src_assets_images_iconreset = 0x7f070105;
    public static int src_assets_images_iconright = 0x7f070106;
    public static int src_assets_images_iconrightarrow = 0x7f070107;
    public static int src_assets_images_iconrightarrow2 = 0x7f070108;
    public static int src_assets_images_iconsearch = 0x7f070109;
    public static int src_assets_images_iconsuccess = 0x7f07010a;
    public static int src_assets_images_icontakephotos = 0x7f07010b;
    public static int src_assets_images_icontixianbank = 0x7f07010c;
    public static int src_assets_images_iconwait = 0x7f07010d;
    public static int src_assets_images_iconx = 0x7f07010e;
    public static int src_assets_images_iconyundundunhui = 0x7f07010f;
    public static int src_assets_images_iconzhongdian = 0x7f070110;
    public static int src_assets_images_idcard_corner = 0x7f070111;
    public static int src_assets_images_imgappointmentgas = 0x7f070112;
    public static int src_assets_images_imggasstation = 0x7f070113;
    public static int src_assets_images_imgrefuelingorder = 0x7f070114;
    public static int src_assets_images_launch_screen = 0x7f070115;
    public static int src_assets_images_logineyeoff = 0x7f070116;
    public static int src_assets_images_logineyeon = 0x7f070117;
    public static int src_assets_images_logingouoff = 0x7f070118;
    public static int src_assets_images_logingouon = 0x7f070119;
    public static int src_assets_images_logo = 0x7f07011a;
    public static int src_assets_images_myshipnobg = 0x7f07011b;
    public static int src_assets_images_navoftenrun = 0x7f07011c;
    public static int src_assets_images_navrate = 0x7f07011d;
    public static int src_assets_images_navrefuel = 0x7f07011e;
    public static int src_assets_images_navshipem = 0x7f07011f;
    public static int src_assets_images_navwaterlevel = 0x7f070120;
    public static int src_assets_images_norecord = 0x7f070121;
    public static int src_assets_images_notibg = 0x7f070122;
    public static int src_assets_images_notificationbell = 0x7f070123;
    public static int src_assets_images_notificationclose = 0x7f070124;
    public static int src_assets_images_ordercodebg = 0x7f070125;
    public static int src_assets_images_ordercodeimg = 0x7f070126;
    public static int src_assets_images_ordericoncode = 0x7f070127;
    public static int src_assets_images_ordericonnfc = 0x7f070128;
    public static int src_assets_images_ordernfcbg = 0x7f070129;
    public static int src_assets_images_ordernfcimg = 0x7f07012a;
    public static int src_assets_images_qrcode_bg = 0x7f07012b;
    public static int src_assets_images_shipoffered = 0x7f07012c;
    public static int src_assets_images_switch = 0x7f07012d;
    public static int src_assets_images_takingdetailsicon1 = 0x7f07012e;
    public static int src_assets_images_takingdetailsicon2 = 0x7f07012f;
    public static int src_assets_images_takingdetailsicon3 = 0x7f070130;
    public static int src_assets_images_takingdetailsicon4 = 0x7f070131;
    public static int src_assets_images_tipinfo = 0x7f070132;
    public static int src_assets_images_tips = 0x7f070133;
    public static int src_assets_images_usermyicon1 = 0x7f070134;
    public static int src_assets_images_usermyicon2 = 0x7f070135;
    public static int src_assets_images_usermyicon3 = 0x7f070136;
    public static int src_assets_images_userordericon1 = 0x7f070137;
    public static int src_assets_images_userordericon2 = 0x7f070138;
    public static int src_assets_images_userordericon3 = 0x7f070139;
    public static int src_assets_images_userordericon4 = 0x7f07013a;
    public static int src_assets_images_userordericon5 = 0x7f07013b;
    public static int src_assets_images_walletbg = 0x7f07013c;
    public static int src_pages_goods_myvessel_checked = 0x7f07013d;
    public static int src_pages_goods_myvessel_disunchecked = 0x7f07013e;
    public static int src_pages_goods_myvessel_unchecked = 0x7f07013f;
    public static int src_pages_homepage_images_yunjia_bg = 0x7f070140;
    public static int src_pages_homepage_images_yunjia_item_bg = 0x7f070141;
    public static int src_pages_homepage_images_yunjia_num_bg = 0x7f070142;
    public static int src_pages_homepage_images_yunjia_num_bg_cur = 0x7f070143;

    private drawable() {}
  }

  public static final class integer {
    public static int react_native_dev_server_port = 0x7f090034;

    private integer() {}
  }

  public static final class layout {
    public static int launch_screen = 0x7f0b0037;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0c0000;
    public static int ic_launcher_round = 0x7f0c0001;
    public static int launch_screen = 0x7f0c0002;

    private mipmap() {}
  }

  public static final class string {
    public static int CODE_PUSH_APK_BUILD_TIME = 0x7f0f0000;
    public static int CodePushDeploymentKey = 0x7f0f0001;
    public static int CodePushServerUrl = 0x7f0f0002;
    public static int app_name = 0x7f0f0021;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 0x7f10000a;
    public static int SplashScreenTheme = 0x7f100186;

    private style() {}
  }

  public static final class xml {
    public static int network_security_config = 0x7f120002;

    private xml() {}
  }
}
