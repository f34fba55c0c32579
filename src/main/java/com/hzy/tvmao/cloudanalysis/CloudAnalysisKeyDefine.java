/*
 * Declares string keys as fields of an interface, so each one is implicitly public, static and
 * final. Every value is spelled exactly like its field name, and no two values are the same.
 * Because each is a compile-time constant, the Java compiler copies the string into any class that
 * uses it. A changed value therefore reaches a caller only after that caller is recompiled.
 */
package com.hzy.tvmao.cloudanalysis;

/**
* 描述：云机型分析需要提交的Key
*/
public interface CloudAnalysisKeyDefine {

	// 打开机顶盒
	String open_stb = "open_stb";
	// 设置空调
	String set_air_con = "set_air_con";
	/**
	 * The set_ keys continue the set_air_con key above. A key is identified by its string, so
	 * renaming a field keeps the key, while editing the quoted value makes it a different key.
	 */
	String set_fan = "set_fan";
	String set_box = "set_box";
	String set_projector = "set_projector";
	String set_stb = "set_stb";
	String set_tv = "set_tv";

	String set_slr_camera = "set_slr_camera";
	String set_dvd = "set_dvd";
	String set_light = "set_light";
	/**
	 * From here on the keys are no longer grouped by a set_ prefix; each constant is an
	 * independent literal with no relation computed between them.
	 */
	String goto_detail = "goto_detail";
	String tunein = "tunein";
	String set_lea_con = "set_lea_con";
	String set_power_amp = "set_power_amp";
	String subcate = "subcate";
	String remote_key = "remote_key";
	String new_lineup_ug = "new_lineup_ug";
	String new_lineup_save = "new_lineup_save";
	String stb_area_choose = "stb_area_choose";
	String srch_item = "srch_item";
	String ch_chg = "ch_chg";
	String tw_lead_ok = "tw_lead_ok";
	String tw_lead_yes = "tw_lead_yes";
	// 下一个
	String tv_con_next = "tv_con_next";
	// 上一个
	String tv_con_pre = "tv_con_pre";
	// 保存
	String tv_con_save = "tv_con_save";
	// 升级
	String tv_con_ug = "tv_con_ug";

	/**
	 * tv_ keys share the tv_ prefix with the tv_con_ keys above. The prefix is only part of the
	 * literal; nothing here splits or assembles keys from parts.
	 */
	String tv_ir_useless = "tv_ir_useless";
	String stb_tip_know = "stb_tip_know";
	String lead_exp_imm = "lead_exp_imm";
	String tv_ir_useful = "tv_ir_useful";
	String tv_key_ps = "tv_key_ps";

	/**
	 * stb_ keys here and further down use the same prefix-plus-action layout as the tv_ group,
	 * e.g. stb_con_save and stb_con_ug match tv_con_save and tv_con_ug.
	 */
	String stb_con_back = "stb_con_back";
	String rt_ch_change = "rt_ch_change";
	String rt_ch_list = "rt_ch_list";
	// 更多
	String more = "more";
	// 保存
	String stb_con_save = "stb_con_save";
	String newch_save = "newch_save";

	String stb_con_ug = "stb_con_ug";
	String tv_tip_know = "tv_tip_know";
	String rt_search = "rt_search";
	String stb_useless = "stb_useless";
	String stb_key_press = "stb_key_press";
	String tv_br_choose = "tv_br_choose";
	String stb_con_pre = "stb_con_pre";

	/**
	 * ac_ keys repeat the layout once more: ac_con_next, ac_con_pre, ac_con_save and ac_con_ug
	 * each have a tv_con_ and an stb_con_ counterpart with the same suffix.
	 */
	String ac_br_choose = "ac_br_choose";
	String ac_br_search = "ac_br_search";
	String ac_con_back = "ac_con_back";
	String ac_con_next = "ac_con_next";
	String ac_con_pre = "ac_con_pre";
	String ac_con_save = "ac_con_save";
	String ac_con_ug = "ac_con_ug";
	String ac_ir_useful = "ac_ir_useful";
	String ac_ir_useless = "ac_ir_useless";
	String ac_key_ps = "ac_key_ps";
	String ac_tip_know = "ac_tip_know";
	/**
	 * cate and subcate, declared above, are separate constants with distinct values; neither is
	 * built from the other.
	 */
	String cate = "cate";
	String ch_edt_del = "ch_edt_del";
	String ch_edt_ok = "ch_edt_ok";
	String ch_tunein = "ch_tunein";
	String newch_add = "newch_add";
	String refresh = "refresh";
	String rt_ch_edit = "rt_ch_edit";
	String stb_con_next = "stb_con_next";
	String stb_loc_fail = "stb_loc_fail";
	String stb_op_back = "stb_op_back";
	String stb_op_choose = "stb_op_choose";
	String stb_op_dvbs = "stb_op_dvbs";
	String stb_op_search = "stb_op_search";
	String stb_useful = "stb_useful";
	String tv_br_search = "tv_br_search";
	String tv_con_back = "tv_con_back";
	String tw_lead_cls = "tw_lead_cls";
}
