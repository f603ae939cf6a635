package com.lanlazo.androidinput;

public final class R {
   private R() {
   }

   public static final class anim {
      public static int item_slide_in_bottom = 2130837533;
      public static int layout_animation_from_bottom = 2130837534;

      private anim() {
      }
   }

   public static final class attr {
      public static int backgroundColor = 2130772050;
      public static int circleColor = 2130772189;
      public static int highlightColor = 2130772556;
      public static int initialProgress = 2130772593;
      public static int progressColor = 2130772983;
      public static int strokeWidth = 2130773119;
      public static int trackColor = 2130773303;

      private attr() {
      }
   }

   public static final class color {
      public static int black = 2131099681;
      public static int white = 2131100429;

      private color() {
      }
   }

   public static final class drawable {
      public static int a12_bottom_icon = 2131230760;
      public static int add = 2131230840;
      public static int again = 2131230841;
      public static int again1 = 2131230842;
      public static int ai_app = 2131230843;
      public static int ai_reply_feedback = 2131230844;
      public static int ai_reply_feedback1 = 2131230845;
      public static int arrow_down = 2131230847;
      public static int back_space = 2131230850;
      public static int bg = 2131230851;
      public static int black_bg = 2131230852;
      public static int cancel = 2131230863;
      public static int cancel1 = 2131230864;
      public static int ce_switch = 2131230865;
      public static int ce_switch1 = 2131230866;
      public static int ce_switch_ = 2131230867;
      public static int check_icon = 2131230868;
      public static int check_icon_ = 2131230869;
      public static int checkbox = 2131230870;
      public static int checkbox_ = 2131230871;
      public static int checked1 = 2131230872;
      public static int checked2 = 2131230873;
      public static int cross = 2131230877;
      public static int feedback_selected_bg = 2131230883;
      public static int flame = 2131230884;
      public static int font_img1 = 2131230885;
      public static int gallery = 2131230886;
      public static int get_vip = 2131230887;
      public static int ic_splash_icon = 2131230908;
      public static int img_enter = 2131230911;
      public static int input_enable_guide = 2131230913;
      public static int jverify_dialog_radius = 2131230924;
      public static int jverifyloginbtn = 2131230925;
      public static int jverifylogo = 2131230926;
      public static int k_clipboard = 2131230927;
      public static int k_down = 2131230928;
      public static int k_emoji = 2131230929;
      public static int k_fanti = 2131230930;
      public static int k_fanti_ = 2131230931;
      public static int k_feedback = 2131230932;
      public static int k_ly = 2131230933;
      public static int k_menu = 2131230934;
      public static int k_setting = 2131230935;
      public static int k_switch = 2131230936;
      public static int k_switch1 = 2131230937;
      public static int key_bubble = 2131230938;
      public static int key_bubble_bg = 2131230939;
      public static int ks_activity = 2131230940;
      public static int ks_celebrate = 2131230941;
      public static int ks_face = 2131230942;
      public static int ks_flags = 2131230943;
      public static int ks_food = 2131230944;
      public static int ks_objects = 2131230945;
      public static int ks_symbols = 2131230946;
      public static int ks_travel = 2131230947;
      public static int ks_tree = 2131230948;
      public static int launch_background = 2131230949;
      public static int letter_lowercase = 2131230950;
      public static int letter_uppercase = 2131230951;
      public static int light_bg = 2131230952;
      public static int lock = 2131230953;
      public static int new_user_guide1 = 2131231013;
      public static int new_user_guide2 = 2131231014;
      public static int new_user_guide3 = 2131231015;
      public static int py26 = 2131231030;
      public static int py9 = 2131231031;
      public static int refresh_icon = 2131231032;
      public static int reply_bg = 2131231033;
      public static int reply_bg_analysis_mode = 2131231034;
      public static int select_all_10r = 2131231035;
      public static int select_all_4r = 2131231036;
      public static int select_all_8r = 2131231037;
      public static int select_key_gray = 2131231038;
      public static int select_key_gray1 = 2131231039;
      public static int select_letter_gray = 2131231040;
      public static int select_letter_gray1 = 2131231041;
      public static int select_letter_white = 2131231042;
      public static int select_letter_white1 = 2131231043;
      public static int shadow = 2131231044;
      public static int shadow1 = 2131231045;
      public static int shadow2 = 2131231046;
      public static int shape_orange_border_bg = 2131231047;
      public static int sound = 2131231048;
      public static int space_py = 2131231049;
      public static int space_py1 = 2131231050;
      public static int splash_fullscreen_bg = 2131231051;
      public static int title_shadow = 2131231053;
      public static int vibrate = 2131231077;
      public static int vip = 2131231078;
      public static int white_bg = 2131231079;
      public static int white_bg1 = 2131231080;
      public static int white_bg2 = 2131231081;
      public static int white_bg3 = 2131231082;
      public static int white_rounded_bg = 2131231083;
      public static int yellow_bg = 2131231084;
      public static int yh_key_list_item_bg = 2131231085;
      public static int yh_key_orange_bg = 2131231086;
      public static int yh_key_orange_bg1 = 2131231087;
      public static int yh_key_orange_bg2 = 2131231088;
      public static int yh_key_orange_border_bg = 2131231089;

      private drawable() {
      }
   }

   public static final class id {
      public static int again = 2131296334;
      public static int aiContent = 2131296335;
      public static int aiContentAnalysisMode = 2131296336;
      public static int aiFeedback = 2131296337;
      public static int aiHint = 2131296338;
      public static int ai_generating = 2131296339;
      public static int ai_laonv_hint = 2131296340;
      public static int appIcon = 2131296354;
      public static int appUpdate = 2131296355;
      public static int bg = 2131296373;
      public static int blockBg = 2131296375;
      public static int btn1 = 2131296388;
      public static int btn2 = 2131296389;
      public static int btn3 = 2131296390;
      public static int btn4 = 2131296391;
      public static int btn5 = 2131296392;
      public static int btn6 = 2131296393;
      public static int btn7 = 2131296394;
      public static int btn8 = 2131296395;
      public static int btn9 = 2131296396;
      public static int btnArrow = 2131296397;
      public static int btnCancel = 2131296398;
      public static int btnClipBord = 2131296399;
      public static int btnConfirm = 2131296400;
      public static int btnDelete = 2131296401;
      public static int btnDown = 2131296402;
      public static int btnEmoji = 2131296403;
      public static int btnKeyTypeSwitch = 2131296404;
      public static int btnKnow = 2131296405;
      public static int btnLogin = 2131296406;
      public static int btnLy = 2131296407;
      public static int btnMenu = 2131296408;
      public static int btnNext = 2131296409;
      public static int btnReturn = 2131296410;
      public static int btnSubmit = 2131296411;
      public static int bubbleText = 2131296416;
      public static int cancel = 2131296420;
      public static int cbNoRemind = 2131296423;
      public static int ce = 2131296424;
      public static int comma = 2131296445;
      public static int container = 2131296451;
      public static int contentList = 2131296453;
      public static int contentView = 2131296455;
      public static int currentHeader = 2131296464;
      public static int delete = 2131296476;
      public static int des = 2131296479;
      public static int drop = 2131296502;
      public static int enter = 2131296516;
      public static int enterContainer = 2131296519;
      public static int enterImg = 2131296520;
      public static int feedback = 2131296526;
      public static int frameLayout = 2131296544;
      public static int gLeft = 2131296547;
      public static int gTop = 2131296548;
      public static int helpReply = 2131296560;
      public static int icon = 2131296569;
      public static int iconSound = 2131296570;
      public static int iconVibrate = 2131296571;
      public static int image = 2131296577;
      public static int imageView = 2131296578;
      public static int imgAction = 2131296582;
      public static int imgHeader = 2131296583;
      public static int ivGallery = 2131296600;
      public static int ivTitleImage = 2131296601;
      public static int keyInformationView = 2131296604;
      public static int l1 = 2131296605;
      public static int l2 = 2131296606;
      public static int l3 = 2131296607;
      public static int leftDomain = 2131296611;
      public static int list = 2131296617;
      public static int listIn = 2131296618;
      public static int listRefresh = 2131296620;
      public static int listType = 2131296621;
      public static int listView = 2131296622;
      public static int ll1 = 2131296624;
      public static int ll2 = 2131296625;
      public static int ll3 = 2131296626;
      public static int llAnalysis = 2131296627;
      public static int llNoRemind = 2131296628;
      public static int llNormal = 2131296629;
      public static int llRight = 2131296630;
      public static int loading = 2131296635;
      public static int main = 2131296642;
      public static int newUserGuide = 2131296713;
      public static int numberSwitch = 2131296724;
      public static int pCandidate = 2131296747;
      public static int period = 2131296759;
      public static int reSet = 2131296774;
      public static int recycleView = 2131296776;
      public static int recyclerView = 2131296777;
      public static int soundProgress = 2131296833;
      public static int soundProgressBg = 2131296834;
      public static int space = 2131296836;
      public static int switchNumber = 2131296865;
      public static int switchReturn = 2131296866;
      public static int symbolList = 2131296868;
      public static int symbolListParent = 2131296869;
      public static int symbolSwitch = 2131296870;
      public static int talkBg = 2131296885;
      public static int text = 2131296886;
      public static int title = 2131296906;
      public static int toBeSelectList = 2131296909;
      public static int toast = 2131296910;
      public static int topDock = 2131296913;
      public static int topDockContainer = 2131296914;
      public static int tvAiMode = 2131296929;
      public static int tvAnalysis = 2131296930;
      public static int tvAnalysisIcon = 2131296931;
      public static int tvBreak = 2131296932;
      public static int tvCandidates = 2131296933;
      public static int tvClear = 2131296934;
      public static int tvDelete = 2131296935;
      public static int tvDes = 2131296936;
      public static int tvHelpReply = 2131296937;
      public static int tvHint = 2131296938;
      public static int tvKeyView = 2131296939;
      public static int tvLoading = 2131296940;
      public static int tvNormal = 2131296941;
      public static int tvNormalIcon = 2131296942;
      public static int tvPasteContent = 2131296943;
      public static int tvReturn = 2131296944;
      public static int tvSend = 2131296946;
      public static int tvSound = 2131296947;
      public static int tvTitle = 2131296948;
      public static int tvUpdateDescription = 2131296949;
      public static int tvUpdateDescriptionContainer = 2131296950;
      public static int tvValue = 2131296951;
      public static int tvVersion = 2131296952;
      public static int tvVibrate = 2131296953;
      public static int tvVip1 = 2131296954;
      public static int tvVip2 = 2131296955;
      public static int unLoginUi = 2131296957;
      public static int underLine = 2131296959;
      public static int vGenerateProgress = 2131296964;
      public static int vGenerateProgressParent = 2131296965;
      public static int vValue = 2131296966;
      public static int valueIcon = 2131296967;
      public static int vibrateProgress = 2131296970;
      public static int vibrateProgressBg = 2131296971;
      public static int zero = 2131296993;

      private id() {
      }
   }

   public static final class layout {
      public static int activity_input_enable_guide = 2131492892;
      public static int ai_feed_back_group = 2131492893;
      public static int ai_feed_back_item = 2131492894;
      public static int ai_feedback = 2131492895;
      public static int ai_generate_item = 2131492896;
      public static int ai_generate_item_analysis_mode = 2131492897;
      public static int ai_generating = 2131492898;
      public static int ai_keyboard_view = 2131492899;
      public static int ai_laonv_int = 2131492900;
      public static int ai_mode_pick = 2131492901;
      public static int ai_refresh_personal = 2131492902;
      public static int ai_reply_content = 2131492903;
      public static int ai_reply_content_analysis_mode = 2131492904;
      public static int ai_un_login = 2131492905;
      public static int app_update_view = 2131492906;
      public static int btn_bubble = 2131492910;
      public static int female_item = 2131492928;
      public static int hint_dialog_view = 2131492929;
      public static int key_board_switch_adapter_item = 2131492939;
      public static int key_bubble_view = 2131492940;
      public static int key_information_dialog_view = 2131492941;
      public static int new_user_guide = 2131492993;
      public static int talk_context_dialog_view = 2131493022;
      public static int yh_keyboard_clip_border = 2131493024;
      public static int yh_keyboard_clip_border_item = 2131493025;
      public static int yh_keyboard_container = 2131493026;
      public static int yh_keyboard_emoji_item = 2131493027;
      public static int yh_keyboard_emoji_type_in = 2131493028;
      public static int yh_keyboard_emoji_types = 2131493029;
      public static int yh_keyboard_menu = 2131493030;
      public static int yh_keyboard_menu_candidate_adjust = 2131493031;
      public static int yh_keyboard_menu_item1 = 2131493032;
      public static int yh_keyboard_menu_key_feedback = 2131493033;
      public static int yh_keyboard_number_view = 2131493034;
      public static int yh_keyboard_py_26_view = 2131493035;
      public static int yh_keyboard_py_view = 2131493036;
      public static int yh_keyboard_symbol_view = 2131493037;
      public static int yh_keyboard_top_dock = 2131493038;
      public static int yh_symbol = 2131493039;
      public static int yh_symbol_item = 2131493040;
      public static int yh_to_be_select_item = 2131493041;

      private layout() {
      }
   }

   public static final class mipmap {
      public static int ic_launcher = 2131623936;

      private mipmap() {
      }
   }

   public static final class string {
      public static int add = 2131755035;
      public static int ai_hint = 2131755036;
      public static int ai_mode_analysis = 2131755037;
      public static int ai_mode_normal = 2131755038;
      public static int analysis = 2131755039;
      public static int app_name = 2131755041;
      public static int become_vip = 2131755043;
      public static int break_ice_block = 2131755050;
      public static int buy_points = 2131755055;
      public static int cancel = 2131755063;
      public static int candidate = 2131755064;
      public static int clear = 2131755068;
      public static int click_button_will = 2131755070;
      public static int complete = 2131755074;
      public static int confirm = 2131755075;
      public static int countermeasure = 2131755078;
      public static int delete = 2131755081;
      public static int example = 2131755086;
      public static int fanti = 2131755104;
      public static int fanti_closed = 2131755105;
      public static int fanti_opened = 2131755106;
      public static int generating = 2131755107;
      public static int go = 2131755108;
      public static int help_your_replay = 2131755109;
      public static int hint = 2131755111;
      public static int indexStr = 2131755115;
      public static int key_bord = 2131755121;
      public static int key_feed_back = 2131755122;
      public static int know = 2131755123;
      public static int laoNvHintText = 2131755124;
      public static int login = 2131755128;
      public static int newLine = 2131755230;
      public static int next = 2131755231;
      public static int no_hint = 2131755232;
      public static int notSupportSpecialFonts = 2131755233;
      public static int ofReset = 2131755236;
      public static int open_topic_hint = 2131755239;
      public static int paste_her_worlds = 2131755241;
      public static int pleaseClickKnow = 2131755246;
      public static int please_click_upgrade_now = 2131755247;
      public static int please_create_female = 2131755248;
      public static int please_paste_str = 2131755249;
      public static int please_select_female = 2131755250;
      public static int points_not_enough = 2131755251;
      public static int re_input = 2131755255;
      public static int refreshing = 2131755256;
      public static int report = 2131755257;
      public static int request_fail = 2131755258;
      public static int search = 2131755259;
      public static int segmentation = 2131755264;
      public static int send = 2131755266;
      public static int sentence_feedback = 2131755267;
      public static int submit = 2131755272;
      public static int submitted_feedback = 2131755273;
      public static int symbol = 2131755276;
      public static int to_input = 2131755279;
      public static int un_login_des = 2131755280;
      public static int unlock_infinite = 2131755281;
      public static int upgradeImageAfter = 2131755282;
      public static int upgrade_now = 2131755283;
      public static int vip = 2131755286;
      public static int vip_time_out = 2131755287;
      public static int word_segmentation1 = 2131755288;

      private string() {
      }
   }

   public static final class style {
      public static int ActivityDialogStyle = 2131820544;
      public static int Theme_AndroidInput = 2131821113;
      public static int Theme_AndroidInput_Transparent = 2131821114;
      public static int Theme_App_Starting = 2131821115;

      private style() {
      }
   }

   public static final class styleable {
      public static int[] LoadingCircleView = new int[]{2130772189, 2130773119};
      public static int LoadingCircleView_circleColor = 0;
      public static int LoadingCircleView_strokeWidth = 1;
      public static int[] RoundedProgressBar = new int[]{2130772050, 2130772593, 2130772983};
      public static int RoundedProgressBar_backgroundColor = 0;
      public static int RoundedProgressBar_initialProgress = 1;
      public static int RoundedProgressBar_progressColor = 2;
      public static int[] SwitchView = new int[]{2130772556, 2130773303};
      public static int SwitchView_highlightColor = 0;
      public static int SwitchView_trackColor = 1;

      private styleable() {
      }
   }

   public static final class xml {
      public static int backup_rules = 2131951616;
      public static int data_extraction_rules = 2131951617;
      public static int method_config = 2131951622;

      private xml() {
      }
   }
}
