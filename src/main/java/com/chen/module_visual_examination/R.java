package com.chen.module_visual_examination;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int rotate = 2130772052;

        private anim() {
        }
    }

    public static final class drawable {
        public static int answer_bg = 2131165306;
        public static int answer_sel_bg = 2131165307;
        public static int bg_home = 2131165320;
        public static int result_bg = 2131165629;
        public static int resume_progress = 2131165630;

        private drawable() {
        }
    }

    public static final class layout {
        public static int activity_astigmatism = 2131427356;
        public static int activity_astigmatism_choice = 2131427357;
        public static int activity_blindness = 2131427359;
        public static int activity_result = 2131427379;
        public static int activity_result_a = 2131427380;
        public static int activity_table = 2131427381;
        public static int activity_vision = 2131427384;
        public static int activity_vision_choice = 2131427385;
        public static int activity_vision_eyes = 2131427386;
        public static int activity_vision_result = 2131427387;
        public static int fragment_ve = 2131427448;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int banner_home = 2131623985;
        public static int btn_sgcs = 2131623987;
        public static int btn_slb = 2131623988;
        public static int btn_sljc = 2131623989;
        public static int btn_smcs = 2131623990;
        public static int btn_youbiyan = 2131623991;
        public static int btn_youzhengyan = 2131623992;
        public static int btn_zuobiyan = 2131623993;
        public static int btn_zuozhengyan = 2131623994;
        public static int icon_cw = 2131624014;
        public static int icon_s = 2131624016;
        public static int icon_shapewhite_01 = 2131624017;
        public static int icon_x = 2131624020;
        public static int icon_y = 2131624021;
        public static int icon_z = 2131624022;
        public static int icon_zq = 2131624023;
        public static int img_01 = 2131624024;
        public static int img_02 = 2131624025;
        public static int img_03 = 2131624026;
        public static int img_40_01 = 2131624027;
        public static int img_40_02 = 2131624028;
        public static int img_40_03 = 2131624029;
        public static int img_40_04 = 2131624030;
        public static int img_41_01 = 2131624031;
        public static int img_41_02 = 2131624032;
        public static int img_41_03 = 2131624033;
        public static int img_41_04 = 2131624034;
        public static int img_42_01 = 2131624035;
        public static int img_42_02 = 2131624036;
        public static int img_42_03 = 2131624037;
        public static int img_42_04 = 2131624038;
        public static int img_43_01 = 2131624039;
        public static int img_43_02 = 2131624040;
        public static int img_43_03 = 2131624041;
        public static int img_43_04 = 2131624042;
        public static int img_44_01 = 2131624043;
        public static int img_44_02 = 2131624044;
        public static int img_44_03 = 2131624045;
        public static int img_44_04 = 2131624046;
        public static int img_45_01 = 2131624047;
        public static int img_45_02 = 2131624048;
        public static int img_45_03 = 2131624049;
        public static int img_45_04 = 2131624050;
        public static int img_46_01 = 2131624051;
        public static int img_46_02 = 2131624052;
        public static int img_46_03 = 2131624053;
        public static int img_46_04 = 2131624054;
        public static int img_47_01 = 2131624055;
        public static int img_47_02 = 2131624056;
        public static int img_47_03 = 2131624057;
        public static int img_47_04 = 2131624058;
        public static int img_48_01 = 2131624059;
        public static int img_48_02 = 2131624060;
        public static int img_48_03 = 2131624061;
        public static int img_48_04 = 2131624062;
        public static int img_49_01 = 2131624063;
        public static int img_49_02 = 2131624064;
        public static int img_49_03 = 2131624065;
        public static int img_49_04 = 2131624066;
        public static int img_50_01 = 2131624067;
        public static int img_50_02 = 2131624068;
        public static int img_50_03 = 2131624069;
        public static int img_50_04 = 2131624070;
        public static int img_51_01 = 2131624071;
        public static int img_51_02 = 2131624072;
        public static int img_51_03 = 2131624073;
        public static int img_51_04 = 2131624074;
        public static int img_52_01 = 2131624075;
        public static int img_52_02 = 2131624076;
        public static int img_52_03 = 2131624077;
        public static int img_52_04 = 2131624078;
        public static int img_53_01 = 2131624079;
        public static int img_53_02 = 2131624080;
        public static int img_53_03 = 2131624081;
        public static int img_53_04 = 2131624082;
        public static int img_slb = 2131624088;
        public static int img_sm_01 = 2131624089;
        public static int img_sm_02 = 2131624090;
        public static int img_sm_03 = 2131624091;
        public static int next_bg = 2131624163;
        public static int no_see = 2131624164;
        public static int sg_img = 2131624165;

        private mipmap() {
        }
    }

    public static final class id {
        public static int adFrameLayout = 2131230802;
        public static int btn_sgcs = 2131230883;
        public static int btn_slb = 2131230884;
        public static int btn_sljc = 2131230885;
        public static int btn_smcs = 2131230886;
        public static int btnnext = 2131230888;
        public static int buzhou = 2131230906;
        public static int center = 2131230925;
        public static int image = 2131231129;
        public static int image_down = 2131231133;
        public static int image_left = 2131231134;
        public static int image_right = 2131231136;
        public static int imgQues = 2131231138;
        public static int img_left = 2131231143;
        public static int img_up = 2131231145;
        public static int imgchoice = 2131231147;
        public static int ivBack = 2131231167;
        public static int jinshi = 2131231197;
        public static int linear = 2131231221;
        public static int linear1 = 2131231222;
        public static int llContent = 2131231231;
        public static int progress = 2131231451;
        public static int rela = 2131231481;
        public static int relaA = 2131231482;
        public static int relaB = 2131231483;
        public static int relaC = 2131231484;
        public static int relaD = 2131231485;
        public static int relas_bg = 2131231486;
        public static int text = 2131231651;
        public static int textA = 2131231653;
        public static int textB = 2131231657;
        public static int textC = 2131231658;
        public static int textD = 2131231659;
        public static int text_size = 2131231673;
        public static int textchoice = 2131231676;
        public static int title = 2131231687;
        public static int tt = 2131231718;
        public static int tvDetail = 2131231727;
        public static int tvDetails = 2131231728;
        public static int tvTips = 2131231740;
        public static int tvcw = 2131231786;
        public static int tveyss = 2131231787;
        public static int tvleft = 2131231788;
        public static int tvresult = 2131231789;
        public static int tvright = 2131231790;
        public static int tvzq = 2131231791;
        public static int view = 2131231853;
        public static int views = 2131231866;
        public static int yugu = 2131231889;

        private id() {
        }
    }
}
