package com.example.module_hzd_host;

public final class R {
    private R() {}

    public static final class drawable {
        public static int shape_round_style1 = 2131165639;

        private drawable() {}
    }

    public static final class mipmap {
        public static int a_shouye_ban_1 = 2131623945;
        public static int a_shouye_ban_10 = 2131623946;
        public static int a_shouye_ban_11 = 2131623947;
        public static int a_shouye_ban_12 = 2131623948;
        public static int a_shouye_ban_13 = 2131623949;
        public static int a_shouye_ban_2 = 2131623950;
        public static int a_shouye_ban_3 = 2131623951;
        public static int a_shouye_ban_4 = 2131623952;
        public static int a_shouye_ban_5 = 2131623953;
        public static int a_shouye_ban_6 = 2131623954;
        public static int a_shouye_ban_7 = 2131623955;
        public static int a_shouye_ban_8 = 2131623956;
        public static int a_shouye_ban_9 = 2131623957;
        public static int a_ssctj_ban_2 = 2131623962;
        public static int a_ssctj_ban_3 = 2131623963;
        public static int a_ssctj_ban_6 = 2131623964;
        public static int a_ssctj_ban_7 = 2131623965;
        public static int a_tjkp_ban_1 = 2131623966;
        public static int a_tjkp_ban_2 = 2131623967;
        public static int a_tjkp_ban_3 = 2131623968;
        public static int a_tjkp_ban_4 = 2131623969;
        public static int a_tjkp_ban_5 = 2131623970;
        public static int module_zqc_resume_img13 = 2131624159;
        public static int module_zqc_resume_img14 = 2131624160;
        public static int module_zqc_resume_img15 = 2131624161;
        public static int module_zqc_resume_img16 = 2131624162;

        private mipmap() {}
    }

    public static final class id {
        public static int bannerContainer = 2131230835;
        public static int flowTag = 2131231073;
        public static int ivBack = 2131231167;
        public static int ivBanner = 2131231168;
        public static int ivBg = 2131231169;
        public static int ivImg1 = 2131231176;
        public static int ivImg2 = 2131231177;
        public static int ivImg3 = 2131231178;
        public static int ivPic = 2131231179;
        public static int ivStartCe = 2131231182;
        public static int previewView = 2131231448;
        public static int resultTextView = 2131231489;
        public static int retryButton = 2131231490;
        public static int rvList = 2131231513;
        public static int testMainActivity_compose_view = 2131231650;
        public static int tvNum = 2131231731;
        public static int tvResult = 2131231733;
        public static int tvResultNum = 2131231734;
        public static int tvTab1 = 2131231735;
        public static int tvTab2 = 2131231736;
        public static int tvTab3 = 2131231737;
        public static int tvTab4 = 2131231738;
        public static int tvTab5 = 2131231739;
        public static int tvTitle = 2131231743;
        public static int tvTitle2 = 2131231744;
        public static int tvTitle3 = 2131231745;
        public static int tvTitle4 = 2131231746;
        public static int tvTitle5 = 2131231747;
        public static int tvTxt1 = 2131231749;
        public static int tvTxt2 = 2131231750;
        public static int tvTxt3 = 2131231751;
        public static int tvValues = 2131231753;

        private id() {}
    }

    public static final class layout {
        public static int activity_main_test = 2131427377;
        public static int activity_tongju_result = 2131427382;
        public static int activity_tongju_test = 2131427383;
        public static int fragment_pupillary_homepage = 2131427445;
        public static int fragment_pupillary_kepu = 2131427446;
        public static int item_pupillary_style1 = 2131427457;

        private layout() {}
    }

    public static final class string {
        public static int test_main_content = 2131820933;

        private string() {}
    }
}
