package com.ixnetra.mywordbook;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int in = 2130771997;
        public static int out = 2130772013;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int blue = 2131034146;
        public static int gray = 2131034205;
        public static int green = 2131034206;
        public static int light_blue = 2131034209;
        public static int light_gray = 2131034210;
        public static int orange = 2131034837;
        public static int red = 2131034889;
        public static int white = 2131034981;

        private color() {
        }
    }

    public static final class drawable {
        public static int back = 2131165307;
        public static int book = 2131165314;
        public static int border = 2131165315;
        public static int border_green = 2131165316;
        public static int border_red = 2131165317;
        public static int chengjiu = 2131165328;
        public static int edit = 2131165338;
        public static int edit_text_border = 2131165339;
        public static int gg = 2131165340;
        public static int gga = 2131165341;
        public static int ic_launcher_background = 2131165350;
        public static int ic_launcher_foreground = 2131165351;
        public static int icon = 2131165365;
        public static int info = 2131165369;
        public static int oval = 2131165442;
        public static int paihangbang = 2131165443;
        public static int refresh = 2131165507;
        public static int setting = 2131165510;
        public static int switch_to = 2131165511;
        public static int text_underline = 2131165530;
        public static int user = 2131165534;

        private drawable() {
        }
    }

    public static final class font {
        public static int alimama_daoliti = 2131230720;
        public static int alimama_dongfangdakai = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static int button = 2131296371;
        public static int button1 = 2131296372;
        public static int button2 = 2131296373;
        public static int button3 = 2131296374;
        public static int cardView = 2131296379;
        public static int center = 2131296382;
        public static int constraintLayout = 2131296405;
        public static int content = 2131296407;
        public static int count = 2131296413;
        public static int editTextText = 2131296455;
        public static int editTextText2 = 2131296456;
        public static int editTextText3 = 2131296457;
        public static int editor_add = 2131296459;
        public static int go_add_word = 2131296501;
        public static int horizontalScrollView = 2131296513;
        public static int horizontalScrollView2 = 2131296514;
        public static int imageButton_user = 2131296522;
        public static int imageView_list = 2131296523;
        public static int imageView_setting = 2131296524;
        public static int link_qq = 2131296573;
        public static int link_yszc = 2131296574;
        public static int list = 2131296575;
        public static int llq = 2131296586;
        public static int main = 2131296590;
        public static int model_sdms = 2131296619;
        public static int model_sjcc = 2131296620;
        public static int name = 2131296653;
        public static int no = 2131296664;
        public static int num = 2131296673;
        public static int open_edit = 2131296677;
        public static int open_info = 2131296678;
        public static int player_img = 2131296709;
        public static int progressBar = 2131296723;
        public static int question = 2131296742;
        public static int refresh = 2131296749;
        public static int select1 = 2131296784;
        public static int select2 = 2131296785;
        public static int select3 = 2131296786;
        public static int select4 = 2131296787;
        public static int select_book = 2131296788;
        public static int setting_info_url = 2131296794;
        public static int setting_yp = 2131296795;
        public static int textView = 2131296858;
        public static int textView10 = 2131296859;
        public static int textView11 = 2131296860;
        public static int textView12 = 2131296861;
        public static int textView13 = 2131296862;
        public static int textView14 = 2131296863;
        public static int textView15 = 2131296864;
        public static int textView16 = 2131296865;
        public static int textView17 = 2131296866;
        public static int textView18 = 2131296867;
        public static int textView19 = 2131296868;
        public static int textView2 = 2131296869;
        public static int textView20 = 2131296870;
        public static int textView21 = 2131296871;
        public static int textView22 = 2131296872;
        public static int textView3 = 2131296873;
        public static int textView4 = 2131296874;
        public static int textView5 = 2131296875;
        public static int textView6 = 2131296876;
        public static int textView7 = 2131296877;
        public static int textView8 = 2131296878;
        public static int textView9 = 2131296879;
        public static int time = 2131296889;
        public static int title = 2131296891;
        public static int word_info_mean = 2131296966;
        public static int word_info_state = 2131296967;
        public static int word_info_word = 2131296968;
        public static int word_item_progress = 2131296969;
        public static int word_list = 2131296970;
        public static int word_mean = 2131296971;
        public static int word_word = 2131296972;
        public static int wordbook_item_click = 2131296973;
        public static int wordbook_item_name = 2131296974;
        public static int wordbook_item_size = 2131296975;
        public static int wordbook_list = 2131296976;
        public static int wordbook_new = 2131296977;
        public static int wordbook_new_author_img = 2131296978;
        public static int wordbook_new_author_name = 2131296979;
        public static int wordbook_new_create = 2131296980;
        public static int wordbook_new_wordbook_class = 2131296981;
        public static int wordbook_new_wordbook_name = 2131296982;
        public static int yes = 2131296988;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_home = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_privacy_policy = 2131492894;
        public static int activity_ranking_list = 2131492895;
        public static int activity_sd_model = 2131492896;
        public static int activity_select_library = 2131492897;
        public static int activity_setting = 2131492898;
        public static int activity_sjcc_model = 2131492899;
        public static int activity_word_list = 2131492901;
        public static int activity_wordbook_editor = 2131492902;
        public static int item_editor_word = 2131492926;
        public static int item_word = 2131492940;
        public static int item_wordbook = 2131492941;
        public static int utw_dialog = 2131493035;
        public static int utw_editor_add = 2131493036;
        public static int utw_editor_update = 2131493037;
        public static int utw_info = 2131493038;
        public static int utw_loading = 2131493039;
        public static int utw_model_exercise = 2131493040;
        public static int utw_player_info = 2131493041;
        public static int utw_word_info = 2131493042;
        public static int utw_wordbook_new = 2131493043;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int click = 2131755008;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131820573;
        public static int progress = 2131820704;
        public static int word_library_size = 2131820789;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_我的单词本 = 2131886201;
        public static int MyGlobalButtonStyle = 2131886392;
        public static int NumberModel = 2131886393;
        public static int NumberModelButton = 2131886394;
        public static int Theme_我的单词本 = 2131886720;
        public static int edit = 2131887212;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int file_paths = 2132017154;

        private xml() {
        }
    }
}
