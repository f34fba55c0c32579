/*
 * Holds event key strings as public static fields, grouped by a shared leading word for each
 * screen or control. Only sf_testCode_ is final. Every other field is not a compile-time constant:
 * it cannot be a switch case label, and it can be reassigned at runtime, with every later read
 * seeing the change. Some values begin or end with an underscore, such as _panel_key and
 * remote_device_; that underscore is part of the string.
 */
package com.hzy.tvmao.common;

/**
 * 描述：用于定义友盟打点的key
 */
public class UMengKeyDefine {

	/**
	 * Every tv_ key in this block holds a value spelled like its field, so searching for the
	 * string also finds the field.
	 */
	public static String tv_tm = "tv_tm";
	public static String tv_tb = "tv_tb";
	public static String tv_ir = "tv_ir";
	public static String tv_cat = "tv_cat";
	public static String tv_dt = "tv_dt";
	public static String tv_mr = "tv_mr";
	public static String tv_cm = "tv_cm";
	public static String tv_eth = "tv_eth";
	/**
	 * tv_eth_hid and tv_cat_hid are separate literals, not built from tv_eth and tv_cat at
	 * runtime.
	 */
	public static String tv_eth_hid = "tv_eth_hid";
	public static String tv_cat_hid = "tv_cat_hid";
	public static String tv_cat_sort = "tv_cat_sort";
	
	/**
	 * The tv_dt_ keys extend tv_dt and the tv_chl_ keys extend the channel naming. Each is its own
	 * literal, so adding one never affects another.
	 */
	public static String tv_dt_ir = "tv_dt_ir";
	public static String tv_dt_cmt = "tv_dt_cmt";// 内容详情页点击评论
	public static String tv_dt_vt = "tv_dt_vt";
	public static String tv_dt_like = "tv_dt_like";// 点击喜欢
	public static String tv_dt_rply = "tv_dt_rply";// 查看用户回复
	public static String tv_dt_fav = "tv_dt_fav";// 预约提醒
	public static String tv_dt_advt = "tv_dt_advt";
	public static String tv_chl_ir1 = "tv_chl_ir1";
	public static String tv_chl_ir2 = "tv_chl_ir2";
	public static String tv_chl_fav = "tv_chl_fav";// 频道预约提醒
	public static String tv_chl_othdy = "tv_chl_othdy";

	/**
	 * chtb keys come in groups led by different words (chtb_, edit_chtb_, reset_chtb_, ch_chtb_,
	 * new_chtb_). Each group is an independent set of strings.
	 */
	public static String chtb_ch_name = "chtb_ch_name";// 点击频道
	public static String chtb_edit_ch = "chtb_edit_ch";// 点击编辑
	public static String chtb_search = "chtb_search";// 点击搜索
	public static String chtb_send_ir = "chtb_send_ir";

	//跳转到频道编辑
	public static String edit_chtb_reset = "edit_chtb_reset";// 点击重置
	public static String edit_chtb_hide = "edit_chtb_hide";// 点击显示隐藏
	public static String edit_chtb_op = "edit_chtb_op";// 点击运营商
	public static String edit_chtb_search = "edit_chtb_search";
	public static String edit_chtb_new = "edit_chtb_new";// 新增
	//重置频道
	public static String reset_chtb_ok = "reset_chtb_ok";// 点击确定
	public static String reset_chtb_cancle = "reset_chtb_cancle";// 点击取消

	public static String ch_chtb_choose = "ch_chtb_choose";
	public static String ch_chtb_hd_pref = "ch_chtb_hd_pref";// 优先高清
	public static String ch_chtb_se_scope = "ch_chtb_se_scope";

	/**
	 * new_chtb_ keys are distinct from the chtb_ keys above even where the action word repeats,
	 * e.g. new_chtb_search and chtb_search.
	 */
	public static String new_chtb_clear = "new_chtb_clear";
	public static String new_chtb_choose = "new_chtb_choose";
	public static String new_chtb_search = "new_chtb_search";
	public static String new_chtb_save = "new_chtb_save";
	public static String new_chtb_has_add = "new_chtb_has_add";

	/**
	 * nch_ keys form their own group; nch_clck_batch_add and nch_shw_batch_add share the batch_add
	 * ending but are separate keys.
	 */
	public static String nch_sv = "nch_sv";// 保存
	public static String nch_dlg = "nch_dlg";// 对话框
	public static String nch_cnct = "nch_cnct";
	public static String nch_add_chl = "nch_add_chl";//添加频道
	public static String nch_chg_chl = "nch_chg_chl";//切换频道
	public static String nch_clck_batch_add = "nch_clck_batch_add ";
	public static String nch_shw_batch_add = "nch_shw_batch_add";

	// 添加频道页面
	public static String chadd_num_autoin = "chadd_num_autoin";//点击自动增加
	public static String chadd_name = "chadd_name";//编辑频道名
	public static String chadd_ishd = "chadd_ishd";
	public static String chadd_save = "chadd_save";
	// 编辑频道页面
	public static String ched_ok = "ched_ok";
	/**
	 * new_chadd_ishd and new_chadd_save mirror chadd_ishd and chadd_save with a new_ prefix, so
	 * the two sets never collide.
	 */
	public static String new_chadd_ishd = "new_chadd_ishd";
	public static String new_chadd_save = "new_chadd_save";
	public static String new_ched_save = "new_ched_save";
	// 删除频道页面
	public static String chdel_ok = "chdel_ok";//点击确定
	/**
	 * chdel_num_autode and chadd_num_autoin differ in both prefix and ending, so the delete and
	 * add pages report under different keys.
	 */
	public static String chdel_num_autode = "chdel_num_autode";//点击自动减少

	public static String tw_remote = "tw_remote";
	public static String remote_panel_key_repair = "remote_panel_key_repair";
	/**
	 * remote_device_ ends in an underscore that is part of the stored string.
	 */
	public static String remote_device_ = "remote_device_";// 点击打开某个遥控器
	// 空调 摇控器
	public static String ac_panel_time_choose = "ac_panel_time_choose";
	/**
	 * The ac_panel_ keys form one group, separate from the slr_panel_ keys below.
	 */
	public static String ac_panel_time_start = "ac_panel_time_start";
	public static String ac_panel_time_cancle = "ac_panel_time_cancle";
	public static String ac_panel_upgrade_ok = "ac_panel_upgrade_ok";
	public static String ac_panel_upgrade_faild = "ac_panel_upgrade_faild";
	// 单反相机 摇控器
	public static String slr_panel_delay = "slr_panel_delay";
	/**
	 * slr_panel_ keys all share one prefix; each value matches its field name.
	 */
	public static String slr_panel_fre = "slr_panel_fre";
	public static String slr_panel_hasbegun = "slr_panel_hasbegun";
	public static String slr_panel_interval = "slr_panel_interval";
	public static String slr_panel_start = "slr_panel_start";
	// 摇控器通用
	public static String tw_tip_know = "tw_tip_know";
	/**
	 * These values start with an underscore, unlike the prefixed keys above; the string is used
	 * exactly as written.
	 */
	public static String _rekey_nouse = "_rekey_nouse";
	public static String _panel_help = "_panel_help";
	public static String _rekey_need = "_rekey_need";
	public static String _panel_menu = "_panel_menu";

	public static String _panel_key = "_panel_key";

	// 摇控器设置
	public static String sf_az = "sf_az";
	/**
	 * sf_ keys share one prefix, and the new_sf_ keys after them add a new_ lead word.
	 */
	public static String sf_brd_slt = "sf_brd_slt";
	public static String sf_brd_scs = "sf_brd_scs";
	public static String sf_brd_search = "sf_brd_search";
	/**
	 * The only final field in this class, so it alone is a compile-time constant that the compiler
	 * inlines into callers and that can be a switch case label.
	 */
	public static final String sf_testCode_ = "sf_testCode_";
	public static String new_sf_test_remote = "new_sf_test_remote";
	/**
	 * new_sf_save_remote_ and new_sf_choose_ end in an underscore that belongs to the stored
	 * value.
	 */
	public static String new_sf_save_remote_ = "new_sf_save_remote_";
	public static String new_sf_cancel_save = "new_sf_cancel_save";

	public static String new_sf_stb_iptv_list = "new_sf_stb_iptv_list";
	public static String new_sf_stb_sch = "new_sf_stb_sch";
	public static String new_sf_choose_ = "new_sf_choose_";
	public static String tw_all_cate = "tw_all_cate";
	public static String tw_tip_send_suc = "tw_tip_send_suc";

	public static String tw_ch_name = "tw_ch_name";

	public static String tw_pro_name = "tw_pro_name";
	// 按键修复
	public static String key_repair_choose_key = "key_repair_choose_key";
	/**
	 * key_repair_test_ keys all extend the same lead words; key_repair_choose_key, declared above,
	 * uses only key_repair_.
	 */
	public static String key_repair_test_start = "key_repair_test_start";
	public static String key_repair_test_yes = "key_repair_test_yes";
	public static String key_repair_test_no = "key_repair_test_no";
	public static String key_repair_test_pre = "key_repair_test_pre";
	public static String key_repair_test_next = "key_repair_test_next";
	public static String key_repair_test_send_ir = "key_repair_test_send_ir";

	public static String search_pro_name = "search_pro_name";
	public static String sdt_learn_ir = "sdt_learn_ir";
	public static String sdt_select_device = "sdt_select_device";
	public static String vote_poll = "vote_poll";
	public static String vote_list_click = "vote_list_click";
	public static String device_type_page="device_type_page";
	/**
	 * kk_tst_cnt and kk_tst_calc share a prefix but sit apart, with tw_menu between them.
	 */
	public static String kk_tst_cnt = "kk_tst_cnt";
	// 电视墙
	public static String tw_menu = "tw_menu";
	public static String kk_tst_calc = "kk_tst_calc";
	// 下拉菜单
	public static String tw_menu_epg = "tw_menu_epg";
	/**
	 * The tw_menu_ keys extend the tw_menu key declared above and are separate literals from it.
	 */
	public static String tw_menu_edit_chtb = "tw_menu_edit_chtb";
	public static String tw_menu_change_chtb = "tw_menu_change_chtb";
	public static String tw_menu_search = "tw_menu_search";
	public static String tw_menu_choose_time = "tw_menu_choose_time";
	public static String tw_menu_help = "tw_menu_help";
	public static String tw_send_ir = "tw_send_ir";
	// 自定义时间
	public static String tw_time_choose = "tw_time_choose";
	/**
	 * tw_time_custom_ keys extend the tw_time_ lead words; all four values are distinct.
	 */
	public static String tw_time_cancle = "tw_time_cancle";
	public static String tw_time_custom_cancle = "tw_time_custom_cancle";
	public static String tw_time_custom_ok = "tw_time_custom_ok";
	// 点击切换品类
	public static String tw_switch_cate = "tw_switch_cate";

	public static String tw_tip_close = "tw_tip_close";

	/**
	 * ch_op_ keys cover add, edit and delete as three separate strings.
	 */
	public static String ch_op_add = "ch_op_add";
	public static String ch_op_edit = "ch_op_edit";
	public static String ch_op_del = "ch_op_del";

	/**
	 * The _f_ keys begin with an underscore; _f_back_ok and _f_back_cancel extend _f_back but are
	 * separate literals.
	 */
	public static String _f_back = "_f_back";

	public static String _f_back_ok = "_f_back_ok";
	public static String _f_back_cancel = "_f_back_cancel";
	public static String _f_save = "_f_save";
	public static String _f_help = "_f_help";
	public static String _f_pre = "_f_pre";
	public static String _f_next = "_f_next";
	public static String _f_test_key = "_f_test_key";
	public static String _f_good = "_f_good";
	public static String _f_bad = "_f_bad";
	public static String _f_ut = "_f_ut";
	public static String _f_tips_know = "_f_tips_know";

	/**
	 * The cto_ keys form one group of three.
	 */
	public static String cto_search = "cto_search";
	public static String cto_select_sarea = "cto_select_sarea";
	public static String cto_choose = "cto_shoose";

	/**
	 * Every _c_ key has an _f_ key with the same ending, such as _c_back and _f_back, but the _f_
	 * group also has extras such as _f_good and _f_bad.
	 */
	public static String _c_back = "_c_back";
	public static String _bp_search = "_bp_search";
	public static String _bp_choose = "_bp_choose";
	public static String _c_help = "_c_help";

	public static String _c_save = "_c_save";
	public static String _c_pre = "_c_pre";
	public static String _c_next = "_c_next";

	/**
	 * stb_remote_page and stb_tvwall_page differ only in the middle word.
	 */
	public static String stb_remote_page = "stb_remote_page";
	public static String stb_tvwall_page = "stb_tvwall_page";

	public static String _c_back_ok = "_c_back_ok";
	public static String _c_back_cancel = "_c_back_cancel";
	public static String _c_ut = "_c_ut";

	//数据详情页
	public static String detail_order = "detail_order";//预约
	/**
	 * The detail_ keys and the comment_ keys below each use their own prefix, and every value
	 * matches its field name.
	 */
	public static String detail_like = "detail_like";//喜欢
	public static String detail_plot = "detail_plot";//剧情简介
	public static String detail_unfold_intro = "detail_unfold_intro";//剧情展开
	public static String detail_change_ch = "detail_change_ch";//切换频道
	public static String detail_send_ir = "detail_send_ir";//发送摇控器按钮
	public static String detail_still = "detail_still";//剧照
	public static String detail_play_time = "detail_play_time";//节目播放时间
	public static String comment_send = "comment_send";//发表评价
	public static String comment_agree = "comment_agree";
	public static String comment_reply = "comment_reply";

	/**
	 * send_vote and send_comment are distinct from vote_poll and comment_send declared earlier.
	 */
	public static String send_vote = "send_vote";

	public static String send_comment = "send_comment";

	/**
	 * The rm_ keys form one group of four.
	 */
	public static String rm_key = "rm_key";
	public static String rm_bd = "rm_bd";
	public static String rm_dsrt = "rm_dsrt";
	public static String rm_dlpl = "rm_dlpl";

	public static String welcome_page = "welcome_page";
	/**
	 * welcome_page_click extends the welcome_page string but is its own literal.
	 */
	public static String welcome_page_click= "welcome_page_click";
}
