package com.fenrozo.mytest;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int mw_TextColorWhite = 0x7f010000;
        public static final int mw_bg = 0x7f010001;
        public static final int mw_edit_hint = 0x7f010002;
        public static final int mw_line_bg = 0x7f010003;
        public static final int mw_main_text_color = 0x7f010004;
        public static final int mw_progressdialog_background = 0x7f010005;
        public static final int mw_text_normal = 0x7f010006;
        public static final int mw_text_white = 0x7f010007;
        public static final int mw_yellow_bg = 0x7f010008;
    }

    public static final class dimen {
        private dimen() {}

        public static final int item_height = 0x7f020000;
        public static final int item_padding = 0x7f020001;
        public static final int line_hight = 0x7f020002;
        public static final int line_hight2 = 0x7f020003;
        public static final int mw_text_normal = 0x7f020004;
        public static final int text_small = 0x7f020005;
        public static final int title_height = 0x7f020006;
        public static final int window_width = 0x7f020007;
    }

    public static final class drawable {
        private drawable() {}

        public static final int btn_com = 0x7f030000;
        public static final int btn_com_sel = 0x7f030001;
        public static final int button_com = 0x7f030002;
        public static final int dialogbg = 0x7f030003;
        public static final int ic_launcher = 0x7f030004;
        public static final int icon = 0x7f030005;
        public static final int logo = 0x7f030006;
        public static final int mw_alipay = 0x7f030007;
        public static final int mw_back = 0x7f030008;
        public static final int mw_bee_icon = 0x7f030009;
        public static final int mw_buttonstyle_main = 0x7f03000a;
        public static final int mw_cancel = 0x7f03000b;
        public static final int mw_chang_pwd = 0x7f03000c;
        public static final int mw_change_bind = 0x7f03000d;
        public static final int mw_check = 0x7f03000e;
        public static final int mw_checkbox_selector = 0x7f03000f;
        public static final int mw_close_pay = 0x7f030010;
        public static final int mw_closeeye = 0x7f030011;
        public static final int mw_code = 0x7f030012;
        public static final int mw_coupon_bg = 0x7f030013;
        public static final int mw_coupon_chek = 0x7f030014;
        public static final int mw_coupon_uncheck = 0x7f030015;
        public static final int mw_coupon_unclick = 0x7f030016;
        public static final int mw_coupon_up = 0x7f030017;
        public static final int mw_couponlistview_bg = 0x7f030018;
        public static final int mw_del_selector = 0x7f030019;
        public static final int mw_edit_hui_shape = 0x7f03001a;
        public static final int mw_edti_bg = 0x7f03001b;
        public static final int mw_edti_code_bg = 0x7f03001c;
        public static final int mw_eye = 0x7f03001d;
        public static final int mw_ico_float_normal = 0x7f03001e;
        public static final int mw_ico_float_press = 0x7f03001f;
        public static final int mw_listview_bg = 0x7f030020;
        public static final int mw_login_phone = 0x7f030021;
        public static final int mw_logo = 0x7f030022;
        public static final int mw_logout1 = 0x7f030023;
        public static final int mw_name = 0x7f030024;
        public static final int mw_open_pay = 0x7f030025;
        public static final int mw_password = 0x7f030026;
        public static final int mw_pay_but_bg = 0x7f030027;
        public static final int mw_pay_icon1 = 0x7f030028;
        public static final int mw_pay_icon2 = 0x7f030029;
        public static final int mw_phone_gray = 0x7f03002a;
        public static final int mw_pull_arrow = 0x7f03002b;
        public static final int mw_sevice = 0x7f03002c;
        public static final int mw_uncheck = 0x7f03002d;
        public static final int mw_wechat = 0x7f03002e;
        public static final int mw_window_bg = 0x7f03002f;
        public static final int mw_yellow_bg = 0x7f030030;
        public static final int qk_game_load01 = 0x7f030031;
        public static final int qk_game_load02 = 0x7f030032;
        public static final int qk_game_load03 = 0x7f030033;
        public static final int qk_game_load04 = 0x7f030034;
        public static final int qk_game_load05 = 0x7f030035;
        public static final int qk_game_load06 = 0x7f030036;
        public static final int qk_game_load07 = 0x7f030037;
        public static final int qk_game_load08 = 0x7f030038;
        public static final int qk_game_loadbg = 0x7f030039;
        public static final int qk_game_loading = 0x7f03003a;
        public static final int splash = 0x7f03003b;
        public static final int splash1 = 0x7f03003c;
        public static final int xml_seat_shape = 0x7f03003d;
    }

    public static final class id {
        private id() {}

        public static final int activationCode = 0x7f040000;
        public static final int anfan_float_menu = 0x7f040001;
        public static final int anfan_menu_center = 0x7f040002;
        public static final int anfan_menu_gift = 0x7f040003;
        public static final int bt_bindid = 0x7f040004;
        public static final int bt_name = 0x7f040005;
        public static final int btn_finish = 0x7f040006;
        public static final int btn_login = 0x7f040007;
        public static final int btn_logout = 0x7f040008;
        public static final int btn_ok = 0x7f040009;
        public static final int btn_pay = 0x7f04000a;
        public static final int btn_uploadUserInfo = 0x7f04000b;
        public static final int button_login = 0x7f04000c;
        public static final int button_pay = 0x7f04000d;
        public static final int button_swich = 0x7f04000e;
        public static final int cb_xieyi = 0x7f04000f;
        public static final int clickHolder = 0x7f040010;
        public static final int et_bind_phone = 0x7f040011;
        public static final int et_code = 0x7f040012;
        public static final int et_find_code = 0x7f040013;
        public static final int et_find_phone = 0x7f040014;
        public static final int et_find_setpwd = 0x7f040015;
        public static final int et_idcard_name = 0x7f040016;
        public static final int et_idcard_num = 0x7f040017;
        public static final int et_money = 0x7f040018;
        public static final int et_name = 0x7f040019;
        public static final int et_new1 = 0x7f04001a;
        public static final int et_new2 = 0x7f04001b;
        public static final int et_oldpwd = 0x7f04001c;
        public static final int et_phone = 0x7f04001d;
        public static final int et_pwd = 0x7f04001e;
        public static final int et_roleid = 0x7f04001f;
        public static final int et_rolelv = 0x7f040020;
        public static final int et_rolename = 0x7f040021;
        public static final int et_serverid = 0x7f040022;
        public static final int et_servername = 0x7f040023;
        public static final int et_setpwd = 0x7f040024;
        public static final int et_uid = 0x7f040025;
        public static final int et_username = 0x7f040026;
        public static final int ivBack = 0x7f040027;
        public static final int ivHeader = 0x7f040028;
        public static final int iv_back = 0x7f040029;
        public static final int iv_bee = 0x7f04002a;
        public static final int iv_check = 0x7f04002b;
        public static final int iv_close = 0x7f04002c;
        public static final int iv_open = 0x7f04002d;
        public static final int iv_select_user = 0x7f04002e;
        public static final int ll_code = 0x7f04002f;
        public static final int ll_login = 0x7f040030;
        public static final int ll_main_login = 0x7f040031;
        public static final int ll_phone = 0x7f040032;
        public static final int ll_setpwd = 0x7f040033;
        public static final int ll_username = 0x7f040034;
        public static final int llt_alipay = 0x7f040035;
        public static final int llt_alipay0 = 0x7f040036;
        public static final int llt_bind = 0x7f040037;
        public static final int llt_bind_idcard = 0x7f040038;
        public static final int llt_bind_phone = 0x7f040039;
        public static final int llt_findpwd = 0x7f04003a;
        public static final int llt_lg = 0x7f04003b;
        public static final int llt_name = 0x7f04003c;
        public static final int llt_out = 0x7f04003d;
        public static final int llt_pay1 = 0x7f04003e;
        public static final int llt_pay2 = 0x7f04003f;
        public static final int llt_pwd = 0x7f040040;
        public static final int llt_qm_sevice = 0x7f040041;
        public static final int llt_wxpay = 0x7f040042;
        public static final int llt_wxpay0 = 0x7f040043;
        public static final int llt_xieyi = 0x7f040044;
        public static final int llt_zc = 0x7f040045;
        public static final int llt_zhuce = 0x7f040046;
        public static final int mydialog_btn1 = 0x7f040047;
        public static final int mydialog_btn2 = 0x7f040048;
        public static final int mydialog_message = 0x7f040049;
        public static final int mydialog_title = 0x7f04004a;
        public static final int negtive = 0x7f04004b;
        public static final int positive = 0x7f04004c;
        public static final int pr = 0x7f04004d;
        public static final int progressBar1 = 0x7f04004e;
        public static final int qk_img_loading = 0x7f04004f;
        public static final int rlt_bind_ok = 0x7f040050;
        public static final int rlt_coupon = 0x7f040051;
        public static final int rlt_idcard_ok = 0x7f040052;
        public static final int rlt_login = 0x7f040053;
        public static final int rlt_ok = 0x7f040054;
        public static final int role = 0x7f040055;
        public static final int splash = 0x7f040056;
        public static final int textView1 = 0x7f040057;
        public static final int tool_bar = 0x7f040058;
        public static final int tvIdentify = 0x7f040059;
        public static final int tvName = 0x7f04005a;
        public static final int tvQQ = 0x7f04005b;
        public static final int tv_account = 0x7f04005c;
        public static final int tv_bee = 0x7f04005d;
        public static final int tv_bind_getcode = 0x7f04005e;
        public static final int tv_code1 = 0x7f04005f;
        public static final int tv_code2 = 0x7f040060;
        public static final int tv_code3 = 0x7f040061;
        public static final int tv_code4 = 0x7f040062;
        public static final int tv_code5 = 0x7f040063;
        public static final int tv_code6 = 0x7f040064;
        public static final int tv_content = 0x7f040065;
        public static final int tv_coupon = 0x7f040066;
        public static final int tv_find_getcode = 0x7f040067;
        public static final int tv_forget = 0x7f040068;
        public static final int tv_get = 0x7f040069;
        public static final int tv_getcode = 0x7f04006a;
        public static final int tv_name = 0x7f04006b;
        public static final int tv_order_money = 0x7f04006c;
        public static final int tv_phone = 0x7f04006d;
        public static final int tv_tip = 0x7f04006e;
        public static final int tv_title = 0x7f04006f;
        public static final int tv_true_money = 0x7f040070;
        public static final int tv_userInfo = 0x7f040071;
        public static final int tv_wvcontent = 0x7f040072;
        public static final int tv_xieyi = 0x7f040073;
        public static final int uprole = 0x7f040074;
        public static final int webview = 0x7f040075;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 0x7f050000;
        public static final int game = 0x7f050001;
        public static final int logo_splash = 0x7f050002;
        public static final int mw_account_item = 0x7f050003;
        public static final int mw_bindidcenter = 0x7f050004;
        public static final int mw_changepwd = 0x7f050005;
        public static final int mw_checknewphone = 0x7f050006;
        public static final int mw_checkoldphone = 0x7f050007;
        public static final int mw_code_box = 0x7f050008;
        public static final int mw_coupon_item = 0x7f050009;
        public static final int mw_dialog_exit = 0x7f05000a;
        public static final int mw_dialog_update = 0x7f05000b;
        public static final int mw_dl_auth_info = 0x7f05000c;
        public static final int mw_dl_bindid = 0x7f05000d;
        public static final int mw_dl_pay = 0x7f05000e;
        public static final int mw_dl_registerbyphone = 0x7f05000f;
        public static final int mw_dl_server = 0x7f050010;
        public static final int mw_float_menu = 0x7f050011;
        public static final int mw_forgetpwd = 0x7f050012;
        public static final int mw_loginbyname = 0x7f050013;
        public static final int mw_mypay = 0x7f050014;
        public static final int mw_notice = 0x7f050015;
        public static final int mw_user_center = 0x7f050016;
        public static final int mw_xieyi = 0x7f050017;
        public static final int mydialog = 0x7f050018;
        public static final int qk_game_view_loading = 0x7f050019;
    }

    public static final class string {
        private string() {}

        public static final int anfan_input_digits = 0x7f060000;
        public static final int app_name = 0x7f060001;
        public static final int app_sku = 0x7f060002;
        public static final int bind_idcard = 0x7f060003;
        public static final int game_version = 0x7f060004;
        public static final int game_version_code = 0x7f060005;
        public static final int hunfu = 0x7f060006;
        public static final int input_num = 0x7f060007;
        public static final int is_init = 0x7f060008;
        public static final int list_acc = 0x7f060009;
        public static final int platform_id = 0x7f06000a;
        public static final int platform_name = 0x7f06000b;
        public static final int platform_tag = 0x7f06000c;
        public static final int pre_name = 0x7f06000d;
        public static final int server_client_id = 0x7f06000e;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070001;
        public static final int AppTranslateTheme = 0x7f070002;
        public static final int CustomProgressStyle = 0x7f070003;
        public static final int NoAnimationDialog = 0x7f070004;
        public static final int anfan_Transparent = 0x7f070005;
        public static final int anfan_float_menu = 0x7f070006;
        public static final int anfan_update = 0x7f070007;
        public static final int dialogNoBg = 0x7f070008;
        public static final int qk_game_style_loading = 0x7f070009;
    }

    public static final class xml {
        private xml() {}

        public static final int file_paths = 0x7f080000;
        public static final int network_security_config = 0x7f080001;
    }
}
