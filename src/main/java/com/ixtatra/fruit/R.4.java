package com.ixtatra.fruit;

public final class R {

	public static final class string {
		/**
		 * 登录信息
		 */
		public static final int logon = 2131169379;
		public static final int logon_User = 2131169373; //用户
		public static final int logon_User_hint = 2131169374;
		public static final int logon_password = 2131169375; //密码
		public static final int logon_password_hint = 2131169376;
		public static final int logon_check_num = 2131169377;// 验证码输入框
		public static final int logon_text_forget = 2131169378;
		public static final int logon_phonenum = 2131169370; // 手机号码
		public static final int logon_phoneverify = 2131169380; // 手机效验
		public static final int logon_phonehint = 2131169381;
		public static final int logon_enroll = 2131169382; // 登录按钮
		public static final int logon_exit = 2131169762;
		public static final int logon_sign = 2131169785;
		public static final int logon_signleft = 2131169786;

		public static final int logon_register = 2131169362; // 注册按钮
		public static final int logon_agree = 2131169371;// 我已阅读并
		public static final int logon_agreedeal = 2131169372;// 同意用
		public static final int logon_platform = 2131169361;// 平台服务条款

		public static final int logon_registertx = 2131169363; // 快速注册
		public static final int logon_register_user_hint = 2131169364;// 设定用户名
		public static final int logon_register_pwd_hint = 2131169365;// 设定用户密码
		public static final int logon_register_pwd_repetition_hint = 2131169366;// 重复用户密码
		public static final int logon_register_auth_hint = 2131169367;// 验证码
		public static final int logon_register_note_bt = 2131169368;
		public static final int logon_register_bt = 2131169369;// 即刻注册

		/**
		 * 商铺创建信息
		 */
		public static final int shop_create = 2131169746;
		public static final int shop_create_msg = 2131169747;
		public static final int shop_createtext = 2131169748;
		public static final int shop_createbt = 2131169749;
		public static final int shop_logo = 2131169750;
		public static final int shop_personname = 2131169751;
		public static final int shop_personnamehint = 2131169752;
		public static final int shop_personphone = 2131169753;
		public static final int shop_personphonehint = 2131169754;
		public static final int shop_name = 2131169755;
		public static final int shop_namehint = 2131169756;
		public static final int shop_address = 2131169757;
		public static final int shop_mainsort = 2131169758;
		public static final int shop_markmap = 2131169759;
		public static final int shop_markmaptag = 2131169760;
		public static final int shop_submit = 2131169761;// 提交

		/**
		 * 首页信息
		 */
		public static final int index_Name = 2131169401;
		public static final int index_id = 2131169402;// 使用者ID
		public static final int index_attention_num = 2131169403;// 关注人数
		public static final int index_attention_text = 2131169404;
		public static final int index_attention_person = 2131169405;
		public static final int index_client_num = 2131169406; // 客户量
		public static final int index_client_user = 2131169407;
		public static final int index_track_num = 2131169408; // 跟踪
		public static final int index_track_text = 2131169409;

		public static final int index_fast_fastgoods = 2131169410; // 快速上架
		public static final int index_fast_startgoods = 2131169411; // 开始上架信息按钮
		public static final int index_fast_goods_img = 2131169412; // 快速上架图片
		public static final int index_fast_goods_title = 2131169413; // 快速上架标题
		public static final int index_fast_goods_id = 2131169414; // 快速商品ID
		public static final int index_fast_goods_classify = 2131169415; // 快速商品分类
		public static final int index_fast_goods_minnum = 2131169416; // 快速上架最小数量
		public static final int index_fast_goods_unit = 2131169417; // 快速上架商品单位
		public static final int index_fast_goods_details = 2131169418; // 快速上架详情

		public static final int index_shop_hall = 2131169419; // 商铺大厅
		public static final int index_shop_hall_search = 2131169420; // 商铺大厅查询框

		public static final int index_shop_statistics = 2131169421; // 商铺统计
		public static final int index_shop_statistic_data = 2131169422; // 商铺统计日期
		public static final int index_shop_statistic_7 = 2131169423;
		public static final int index_shop_statistic_30 = 2131169424;
		public static final int index_shop_statistic_pv = 2131169425;
		public static final int index_shop_statistic_order = 2131169426;
		public static final int index_shop_statistic_money = 2131169427;
		public static final int index_shop_share = 2131169428;
		public static final int index_wait_order = 2131169429;
		public static final int index_wait_money = 2131169430;
		public static final int index_goodsing = 2131169431;
		public static final int index_tody_order = 2131169432;

		/**
		 * 客户管理
		 */
		public static final int shop_clien_gl = 2131169397;// 客户关系管理
		public static final int shop_clien_gl_add = 2131169398;

		/**
		 * 登录注册填写用户信息
		 */
		public static final int logon_fill_msg = 2131169383;
		public static final int logon_fill_msghint = 2131169384;
		public static final int logon_fill_msgnext = 2131169385;
		public static final int logon_fill_noterz = 2131169386; // 信息验证
		public static final int logon_fill_noterzsend = 2131169387; // 发送
		public static final int logon_fill_noterzsendnum = 2131169388;
		public static final int logon_fill_authcode = 2131169389;// 输入验证码
		public static final int logon_fill_authcodehint = 2131169390;
		public static final int logon_fill_authcodegain = 2131169391;// 3点重新重发
		public static final int logon_fill_next = 2131169392;// 下一步
		public static final int logon_fill_setreset = 2131169393;// 设置密码
		public static final int logon_fill_affirmpwd = 2131169394;// 确认密码
		public static final int logon_fill_affirmpwd_end = 2131169395;// 确认密码提示
		public static final int logon_fill_finish = 2131169396;// 完成

		/**
		 * 商铺管理员信息
		 */
		public static final int fruit_shop_share = 2131169594;
		public static final int fruit_shop_name = 2131169595;
		public static final int fruit_shop_state = 2131169596;
		public static final int fruit_shop_http = 2131169597;

		/**
		 * 买家设置
		 */
		public static final int fruit_shop_setcardmycard = 2131169631; // 我的名片
		public static final int fruit_shop_mycard_contact = 2131169632; // 名片联系人

		public static final int fruit_shop_setcard = 2131169634;

		public static final int fruit_shop_fund = 2131169635; // 我的资金
		public static final int fruit_shop_fund_bill = 2131169636; // 我的账单
		public static final int fruit_shop_fund_billall = 2131169637; // 收支总和
		public static final int fruit_shop_fund_billincome = 2131169638; // 收入总和
		public static final int fruit_shop_fund_billinexpend = 2131169639; // 支出总和

		public static final int fruit_shop_fund_balance = 2131169640; // 余额
		public static final int fruit_shop_fund_today = 2131169641; // 今日金额
		public static final int fruit_shop_fund_sum = 2131169642; // 总计
		public static final int fruit_shop_fund_balanceing = 2131169643; // 待入账金额

		public static final int fruit_shop_fund_bank = 2131169644;
		public static final int fruit_shop_fund_openbank = 2131169645; // 开户行信息
		public static final int fruit_shop_fund_openbanktx = 2131169646;
		public static final int fruit_shop_fund_payeepeople = 2131169647;
		public static final int fruit_shop_fund_people = 2131169648; // 开户人
		public static final int fruit_shop_fund_card = 2131169649; // 银行卡
		public static final int fruit_shop_fund_cardnum = 2131169650; // 银行卡

		public static final int fruit_shop_fund_addcardbt = 2131169651; // 添加银行卡按钮

		/**
		 * 买家信息
		 */
		public static final int fruit_trade = 2131169465;
		public static final int fruit_trade_hint = 2131169466;
		public static final int fruit_trade_hintsort = 2131169467;
		public static final int fruit_trade_send = 2131169468;
		public static final int fruit_trade_waitsend = 2131169469; // 待发货
		public static final int fruit_trade_changprice = 2131169470;
		public static final int fruit_trade_urgepay = 2131169471;
		public static final int fruit_trade_sendbt = 2131169472;
		public static final int fruit_trade_buyer_message = 2131169473;
		public static final int fruit_trade_buyer_order_id = 2131169474;
		public static final int fruit_trade_buyer_order_idnum = 2131169475;
		public static final int fruit_trade_buyer_sum_money = 2131169476;
		public static final int fruit_trade_buyer_sum_moneynum = 2131169477;
		public static final int fruit_trade_buyer_buysperson = 2131169478;
		public static final int fruit_trade_buyer_person_name = 2131169479;
		public static final int fruit_trade_buyer_address = 2131169480;
		public static final int fruit_trade_buyer_addresstx = 2131169481;
		public static final int fruit_trade_send_firm = 2131169482;
		public static final int fruit_trade_send_firmtx = 2131169483;
		public static final int fruit_trade_send_num = 2131169484;
		public static final int fruit_trade_send_numet = 2131169485;
		public static final int fruit_trade_send_erw = 2131169486;
		public static final int fruit_trade_affirm_send = 2131169487;
		public static final int fruit_trade_affirm_change_order_price = 2131169488;
		public static final int fruit_trade_affirm_order_msg = 2131169489;
		public static final int fruit_trade_affirm_lateorder = 2131169490;
		public static final int fruit_trade_affirm_lateordernum = 2131169491;
		public static final int fruit_trade_affirm_lateorderhint = 2131169492;
		public static final int fruit_trade_affirm_latefreight = 2131169493;
		public static final int fruit_trade_affirm_latefreightnum = 2131169494;
		public static final int fruit_trade_affirm_latefreighthint = 2131169495;
		public static final int fruit_trade_affirm_affirm_changebt = 2131169496;

		/**
		 * 查询信息
		 */
		public static final int fruit_trade_search_orderethint = 2131169497; // 查询信息
		public static final int fruit_trade_search_allorder = 2131169498; // 查询信息
		public static final int fruit_trade_search_waitmoney = 2131169499;
		public static final int fruit_trade_search_waitsend = 2131169500; // 待发货
		public static final int fruit_trade_search_waitevaluate = 2131169501;
		public static final int fruit_trade_search_exitmoney = 2131169502;
		public static final int fruit_trade_search_finish = 2131169503;
		public static final int fruit_trade_search_cancel = 2131169504;

		/**
		 * 管理模块信息
		 */
		public static final int fruit_trade_order_details = 2131169505; // 订单详情
		public static final int fruit_trade_order_details_msg = 2131169506; // 订单详情
		public static final int fruit_trade_order_details_num = 2131169507; // 订单详情
		public static final int fruit_trade_order_details_numtest = 2131169508; // 订单详情
		public static final int fruit_trade_order_detail_time = 2131169509; // 订单详情
		public static final int fruit_trade_order_detail_timetest = 2131169510; // 订单详情
		public static final int fruit_trade_order_detail_state = 2131169511; // 订单详情
		public static final int fruit_trade_order_detail_statetest = 2131169512; // 订单详情
		public static final int fruit_trade_order_detail_youhuiq = 2131169513; // 优惠券
		public static final int fruit_trade_order_detail_youhuiqtest = 2131169514; // 优惠券
		public static final int fruit_trade_order_yuanjia = 2131169515;
		public static final int fruit_trade_order_yuanjiatest = 2131169516;
		public static final int fruit_trade_order_youhui = 2131169517;
		public static final int fruit_trade_order_youhuitest = 2131169518;
		public static final int fruit_trade_order_make_bargain = 2131169519;
		public static final int fruit_trade_order_make_bargaintest = 2131169520;
		public static final int fruit_trade_order_sumpoint = 2131169521;
		public static final int fruit_trade_order_sumpointtest = 2131169522;
		public static final int fruit_trade_order_wuliumsg = 2131169523;
		public static final int fruit_trade_order_peisongtype = 2131169524;
		public static final int fruit_trade_order_peisongtypetest = 2131169525;
		public static final int fruit_trade_order_freight = 2131169526;
		public static final int fruit_trade_order_freighttest = 2131169527;
		public static final int fruit_trade_order_wuliunum = 2131169528;
		public static final int fruit_trade_order_wuliunumtest = 2131169529;
		public static final int fruit_trade_order_wuliufirm = 2131169530;
		public static final int fruit_trade_order_wuliufirmtest = 2131169531;
		public static final int fruit_trade_order_invoice_msg = 2131169532; // 发票信息
		public static final int fruit_trade_order_invoice_type = 2131169533; // 发票信息
		public static final int fruit_trade_order_invoice_typetest = 2131169534; // 发票信息
		public static final int fruit_trade_order_invoice_title = 2131169535; // 发票信息
		public static final int fruit_trade_order_invoice_titletest = 2131169536; // 发票信息
		public static final int fruit_trade_order_invoice_content = 2131169537; // 发票信息
		public static final int fruit_trade_order_invoice_contenttest = 2131169538; // 发票信息
		public static final int fruit_trade_order_paytype = 2131169539; // 支付方式
		public static final int fruit_trade_order_paytypetest = 2131169540;
		public static final int fruit_trade_order_harvest_msg = 2131169541; // 收获信息
		public static final int fruit_trade_order_harvest_address = 2131169542;
		public static final int fruit_trade_order_harvest_addresstest = 2131169543; // 信息
		public static final int fruit_trade_order_harvest_xxaddress = 2131169544;
		public static final int fruit_trade_order_harvest_xxaddresstest = 2131169545; // 详细地址
		public static final int fruit_trade_order_harvest_person = 2131169546; // 信息
		public static final int fruit_trade_order_harvest_persontest = 2131169547; // 信息
		public static final int fruit_trade_order_harvest_telphone = 2131169548; // 信息
		public static final int fruit_trade_order_harvest_telphonetest = 2131169549; // 信息
		public static final int fruit_trade_order_harvest_liuyan = 2131169550;
		public static final int fruit_trade_order_harvest_liuyantest = 2131169551;
		public static final int fruit_trade_order_commpdity_details = 2131169552;
		public static final int fruit_trade_order_commpdity_name = 2131169553; // 订单详情
		public static final int fruit_trade_order_commpdity_nametest = 2131169554; // 订单详情
		public static final int fruit_trade_order_commpdity_size = 2131169555; // 订单详情
		public static final int fruit_trade_order_commpdity_sizetest = 2131169556; // 订单详情
		public static final int fruit_trade_order_commpdity_sum = 2131169557; // 订单详情
		public static final int fruit_trade_order_commpdity_sumtest = 2131169558; // 订单详情
		public static final int fruit_trade_order_commpdity_yuanjia = 2131169559; // 订单详情
		public static final int fruit_trade_order_commpdity_yuanjiatest = 2131169560; // 订单详情
		public static final int fruit_trade_order_commpdity_jyjiage = 2131169561; // 订单详情
		public static final int fruit_trade_order_commpdity_jyjiagetest = 2131169562; // 订单详情
		public static final int fruit_trade_order_commpdity_sumprice = 2131169563; // 订单详情
		public static final int fruit_trade_order_commpdity_sumpricetest = 2131169564; // 订单详情

		public static final int fruit_trade_order_serach = 2131169565;
		public static final int fruit_trade_order_serach_or = 2131169566;
		public static final int fruit_trade_order_serach2 = 2131169567;

		public static final int fruit_trade_xiaoshou = 2131169568;
		public static final int fruit_trade_caigou = 2131169569;

		/**
		 * 店铺相关信息
		 */
		public static final int fruit_shop_firm_name = 2131169684;

		public static final int fruit_shop_firm_nameet = 2131169685;
		public static final int fruit_shop_firm_type = 2131169686;
		public static final int fruit_shop_firm_typehint = 2131169687;
		public static final int fruit_shop_firm_type1 = 2131169688;
		public static final int fruit_shop_firm_type2 = 2131169689;
		public static final int fruit_shop_firm_type3 = 2131169690;
		public static final int fruit_shop_firm_typecancel = 2131169691;
		public static final int fruit_shop_firm_scope = 2131169692;

		public static final int fruit_shop_firm_money = 2131169693;
		public static final int fruit_shop_firm_moneys = 2131169694;
		public static final int fruit_shop_firm_gsid = 2131169695;
		public static final int fruit_shop_firm_gsidhint = 2131169696;
		public static final int fruit_shop_firm_age_limit = 2131169697;
		public static final int fruit_shop_firm_age_limithint = 2131169698;
		public static final int fruit_shop_firm_age_limithintstart = 2131169699;
		public static final int fruit_shop_firm_age_limithintend = 2131169700;
		public static final int fruit_shop_firm_legal_person = 2131169701;
		public static final int fruit_shop_firm_legal_personhint = 2131169702;
		public static final int fruit_shop_firm_phone = 2131169703;
		public static final int fruit_shop_firm_phonehint = 2131169704;
		public static final int fruit_shop_firm_area = 2131169705;
		public static final int fruit_shop_firm_area_de = 2131169706;
		public static final int fruit_shop_firm_area_de_hint = 2131169707;
		public static final int fruit_shop_firm_person_id = 2131169708;
		public static final int fruit_shop_firm_person_id_hint = 2131169709;
		public static final int fruit_shop_firm_areahint = 2131169710;
		public static final int fruit_shop_firm_types = 2131169711;
		public static final int fruit_shop_firm_typess = 2131169712;
		public static final int fruit_shop_firm_card = 2131169713;
		public static final int fruit_shop_firm_shopcard = 2131169714;
		public static final int fruit_shop_firm_sendbt = 2131169715;
		public static final int fruit_shop_firmRZtext = 2131169716;

		/**
		 * 店铺信息
		 */
		public static final int fruit_shop_praise = 2131169717;
		public static final int fruit_shop_praisegls = 2131169718; // 管理按钮
		public static final int fruit_shop_praiseleftbts = 2131169719; // 左边按钮
		public static final int fruit_shop_praiserightbts = 2131169720; // 右边按钮
		public static final int fruit_shop_praise_exp = 2131169721; // 点评功能介绍
		public static final int fruit_shop_praise_one_wayexp = 2131169722; // 单项方式介绍
		public static final int fruit_shop_praise_spzl = 2131169723; // 商品质量
		public static final int fruit_shop_praise_spxjb = 2131169724; // 商品性价比
		public static final int fruit_shop_praise_spcxd = 2131169725; // 商品creditworthy
		public static final int fruit_shop_praise_name = 2131169726; // 用户名称
		public static final int fruit_shop_praise_state = 2131169727; // 查看状态按钮
		public static final int fruit_shop_praise_http = 2131169728;

		/**
		 * 系统设置
		 */
		public static final int fruit_shop_systemset = 2131169730; // 系统设置
		public static final int fruit_shop_systemset_service = 2131169731;
		public static final int fruit_shop_systemset_servicecall = 2131169732;
		public static final int fruit_shop_systemset_sendms = 2131169733;
		public static final int fruit_shop_systemset_cleancache = 2131169734;
		public static final int fruit_shop_systemset_versions = 2131169735;
		public static final int fruit_shop_systemset_versionsing = 2131169736;
		public static final int fruit_shop_systemset_about = 2131169737;
		public static final int fruit_shop_systemset_offbt = 2131169738;

		public static final int hello_world = 2131165191;
		public static final int pull_to_refresh_pull_label = 2131165184;
		public static final int pull_to_refresh_release_label = 2131165185;
		public static final int pull_to_refresh_refreshing_label = 2131165186;
		public static final int pull_to_refresh_from_bottom_pull_label = 2131165187;
		public static final int pull_to_refresh_from_bottom_release_label = 2131165188;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165189;
		public static final int pull_to_refresh_tap_label = 2131169801;

		public static final int sizeHeightPX1 = 2131165192;
		public static final int sizeHeightPX10 = 2131165201;
		public static final int sizeHeightPX100 = 2131165291;
		public static final int sizeHeightPX101 = 2131165292;
		public static final int sizeHeightPX102 = 2131165293;
		public static final int sizeHeightPX103 = 2131165294;
		public static final int sizeHeightPX104 = 2131165295;
		public static final int sizeHeightPX105 = 2131165296;
		public static final int sizeHeightPX106 = 2131165297;
		public static final int sizeHeightPX107 = 2131165298;
		public static final int sizeHeightPX108 = 2131165299;
		public static final int sizeHeightPX1000 = 2131166191;
		public static final int sizeHeightPX1001 = 2131166192;
		public static final int sizeHeightPX1002 = 2131166193;
		public static final int sizeHeightPX1003 = 2131166194;
		public static final int sizeHeightPX1004 = 2131166195;
		public static final int sizeHeightPX1005 = 2131166196;
		public static final int sizeHeightPX1006 = 2131166197;
		public static final int sizeHeightPX1007 = 2131166198;
		public static final int sizeHeightPX1008 = 2131166199;
		public static final int sizeHeightPX1009 = 2131166200;
		public static final int sizeHeightPX1010 = 2131166201;
		public static final int sizeHeightPX1011 = 2131166202;
		public static final int sizeHeightPX1012 = 2131166203;
		public static final int sizeHeightPX1013 = 2131166204;
		public static final int sizeHeightPX1014 = 2131166205;
		public static final int sizeHeightPX1015 = 2131166206;
		public static final int sizeHeightPX1016 = 2131166207;
		public static final int sizeHeightPX1017 = 2131166208;
		public static final int sizeHeightPX1018 = 2131166209;
		public static final int sizeHeightPX1019 = 2131166210;
		public static final int sizeHeightPX1020 = 2131166211;
		public static final int sizeHeightPX1021 = 2131166212;
		public static final int sizeHeightPX1022 = 2131166213;
		public static final int sizeHeightPX1023 = 2131166214;
		public static final int sizeHeightPX1024 = 2131166215;
		public static final int sizeHeightPX1025 = 2131166216;
		public static final int sizeHeightPX1026 = 2131166217;
		public static final int sizeHeightPX1027 = 2131166218;
		public static final int sizeHeightPX1028 = 2131166219;
		public static final int sizeHeightPX1029 = 2131166220;
		public static final int sizeHeightPX1030 = 2131166221;
		public static final int sizeHeightPX1031 = 2131166222;
		public static final int sizeHeightPX1032 = 2131166223;
		public static final int sizeHeightPX1033 = 2131166224;
		public static final int sizeHeightPX1034 = 2131166225;
		public static final int sizeHeightPX1035 = 2131166226;
		public static final int sizeHeightPX1036 = 2131166227;
		public static final int sizeHeightPX1037 = 2131166228;
		public static final int sizeHeightPX1038 = 2131166229;
		public static final int sizeHeightPX1039 = 2131166230;
		public static final int sizeHeightPX1040 = 2131166231;
		public static final int sizeHeightPX1041 = 2131166232;
		public static final int sizeHeightPX1042 = 2131166233;
		public static final int sizeHeightPX1043 = 2131166234;
		public static final int sizeHeightPX1044 = 2131166235;
		public static final int sizeHeightPX1045 = 2131166236;
		public static final int sizeHeightPX1046 = 2131166237;
		public static final int sizeHeightPX1047 = 2131166238;
		public static final int sizeHeightPX1048 = 2131166239;
		public static final int sizeHeightPX1049 = 2131166240;
		public static final int sizeHeightPX1050 = 2131166241;
		public static final int sizeHeightPX1051 = 2131166242;
		public static final int sizeHeightPX1052 = 2131166243;
		public static final int sizeHeightPX1053 = 2131166244;
		public static final int sizeHeightPX1054 = 2131166245;
		public static final int sizeHeightPX1055 = 2131166246;
		public static final int sizeHeightPX1056 = 2131166247;
		public static final int sizeHeightPX1057 = 2131166248;
		public static final int sizeHeightPX1058 = 2131166249;
		public static final int sizeHeightPX1059 = 2131166250;
		public static final int sizeHeightPX1060 = 2131166251;
		public static final int sizeHeightPX1061 = 2131166252;
		public static final int sizeHeightPX1062 = 2131166253;
		public static final int sizeHeightPX1063 = 2131166254;
		public static final int sizeHeightPX1064 = 2131166255;
		public static final int sizeHeightPX1065 = 2131166256;
		public static final int sizeHeightPX1066 = 2131166257;
		public static final int sizeHeightPX1067 = 2131166258;
		public static final int sizeHeightPX1068 = 2131166259;
		public static final int sizeHeightPX1069 = 2131166260;
		public static final int sizeHeightPX1070 = 2131166261;
		public static final int sizeHeightPX1071 = 2131166262;
		public static final int sizeHeightPX1072 = 2131166263;
		public static final int sizeHeightPX1073 = 2131166264;
		public static final int sizeHeightPX1074 = 2131166265;
		public static final int sizeHeightPX1075 = 2131166266;
		public static final int sizeHeightPX1076 = 2131166267;
		public static final int sizeHeightPX1077 = 2131166268;
		public static final int sizeHeightPX1078 = 2131166269;
		public static final int sizeHeightPX1079 = 2131166270;
		public static final int sizeHeightPX1080 = 2131166271;
		public static final int sizeHeightPX1081 = 2131166272;
	}
}
