/*
 * Holds the key strings used to read and write stored settings, as public static fields that are
 * not final. Any code can reassign one, and every later read sees the new string. Storage is
 * addressed by each field's value rather than its name, and some values differ from their field
 * names (KEY_DOMAIN holds "DOMAINS"). A lookup must therefore go through the field, not a retyped
 * name. Because the fields are not final, they are not constant expressions and cannot be used as
 * switch case labels.
 */
package com.hzy.tvmao.common;

/**
 * 统一Key管理，所有的SP存储都要求使用本类进行KEY管理
 */
public class SpKeys {
	/**
	 * The trailing underscore is part of the stored string; dropping it or changing it changes
	 * which entry a read or write reaches.
	 */
	public static String KEY_WIFIINFO = "KEY_WIFIINFO_"; // WiFi信息
	public static String KEY_IMEI = "KEY_IMEI"; // 读取IMEI信息
	/**
	 * The trailing comments describe what each key stores; the stored value's type is decided by
	 * whoever reads or writes it, not by this class.
	 */
	public static String KEY_SHOW_TVWALL_COUNT = "KEY_SHOW_TVWALL_COUNT"; // 存储显示频道数目方式
	public static String KEY_SELECT_COUNTRY = "KEY_SELECT_COUNTRY"; // 存储国家配置
	/**
	 * Each value here is spelled exactly like its field; keeping them distinct keeps their stored
	 * entries apart.
	 */
	public static String KEY_DEVICE_ID = "KEY_DEVICE_ID"; // 设备ID
	public static String KEY_USER_CREATETIME = "KEY_USER_CREATETIME"; // 用户创建时间
	public static String KEY_VIBRATOR_LEVEL = "KEY_VIBRATOR_LEVEL"; // 用户震动调节
	/**
	 * Unlike its neighbours, the value DOMAINS has no KEY_ prefix; reads and writes must use this
	 * exact string, including case.
	 */
	public static String KEY_DOMAIN = "DOMAINS";
	/*** 频道编辑页面保存key */
	public static String KEY_LINEUP_EDITED = "KEY_LINEUP_EDITED_";
	/*** 是否自动增加频道后面的序号 */
	public static String KEY_AUTO_ADD_NUMBER = "KEY_AUTO_ADD_NUMBER";
	/*** 是否优先选择高清频道 */
	public static String KEY_LINEUPSETTING_PREFER_HD = "KEY_LINEUPSETTING_PREFER_HD";

	/*** 用户选择地区 */
	public static String OP_AREAID = "OP_AREAID";
	/*** 用户选择运营商 */
	public static String OP_SPID = "OP_SPID";
	/*** 用户选择地域 */
	public static String OP_AEREAID_STAT = "OP_AEREAID_STAT";

	/*** 空调遥控器模式状态缓存key */
	public static String KEY_AC_MODEL_STATE = "KEY_AC_MODEL_STATE_";
	/*** V3空调遥控器模式状态缓存key */
	public static String KEY_AC_V3_MODEL_STATE = "KEY_AC_V3_MODEL_STATE_";
	/*** 家电遥控器selecttab */
	public static String KEY_DEVICE_SELECTEDTAB = "KEY_DEVICE_SELECTEDTAB_";
	/*** 测试码提示数量 */
	public static String KEY_TESTCODE_TIP_NUM = "KEY_TESTCODE_TIP_NUM";
	/*** 机顶盒选中的分类 */
	public static String KEY_STB_SELECTED_CAT = "KEY_STB_SELECTEDTAB_";
	/*** 电视墙tab */
	public static String KEY_TVWALL_SELECTED_TAB = "KEY_TVWALL_Selected_TAB";
	/*** 当前设备 */
	public static String KEY_CURRENTDEVICE = "KEY_CURRENTDEVICE";
	/*** 第一次添加电视页面 */
	public static String KEY_TV_FIRST_ADD = "KEY_TV_FIRST_ADD";
	/*** 是否显示引导页面 */
	public static String KEY_SHOW_LEAD_PAGE = "KEY_SHOW_LEAD_PAGE";
	/*改变遥控器tab提示*/
	public static String KEY_REMOTE_CHANGE_ABLE = "KEY_REMOTE_CHANGE_ABLE_";
	
	/** 电视墙遥控器按钮是否已显示 */
	public static String KEY_SHOW_TVWALL_REMOTE_BTN = "KEY_SHOW_TVWALL_REMOTE_BTN";
	/** 电视墙遥控器tab是否已经演示过tunein功能 */
	public static String KEY_SHOW_TVWALL_TUNEIN = "KEY_SHOW_TVWALL_TUNEIN";
	/** 提示切换遥控器的key  */
	public static String KEY_TVWALL_TIPS_TURN_EPG = "KEY_TVWALL_TIPS_TURN_EPG";
	/** 命中次数  */
	public static String KEY_TVWALL_TIPS_TURNEPG_COUNT="KEY_TVWALL_TIPS_TURNEPG_COUNT";
	/** 命中次数到达后需要显示提示  */
	public static String KEY_TVWALL_TIPS_SHOW_CHANGEEPG = "KEY_TVWALL_TIPS_SHOW_CHANGEEPG";
	/** 调试开关 */
	public static String KEY_DEBUGG_SWTICH = "KEY_DEBUGG_SWTICH";
	/*** 打印日志等级 */
	public static String KEY_LOG_LEVEL = "KEY_LOG_LEVEL";

	/**
	 * Changing this string leaves anything already stored under the old string unreachable through
	 * this field.
	 */
	public static String KEY_DATA_VERSION = "KEY_DATA_VERSION";
	/*** 是否已经升级过标记 */
	public static String KEY_HAS_ENC_UPGRADE = "KEY_HAS_UPGRADE";
	/*** 是否是第一次到电视墙 使用指定的频道直接跳出提示 */
	public static String KEY_TVWALL_AIMED_NOTICE = "KEY_TVWALL_AIMED_NOTICE";
	/*** 是否是第一次到电视墙 频道封面提示 */
	public static String KEY_TVWALL_PIC_AIMED_NOTICE = "KEY_TVWALL_PIC_AIMED_NOTICE";
	/*** 城市名称 */
	public static String KEY_LOCATION_CITY = "KEY_LOCATION_CITY";
	/*** 省份 */
	public static String KEY_LOCATION_PROVINCE = "KEY_LOCATION_PROVINCE";
	/*** 直辖市 */
	public static String KEY_LOCATION_DIRECT = "KEY_LOCATION_DIRECT";
	/*** 经度 */
	public static String KEY_LOCATION_LNG = "KEY_LOCATION_LNG";
	/*** 纬度 */
	public static String KEY_LOCATION_LAT = "KEY_LOCATION_LAT";
	/** 预约列表 */
	public static String KEY_BESPEAK_LIST = "KEY_BESPEAK_LIST";
	/** 设备是否使用过电视墙 */
	public static String KEY_DEVICE_USED_TVWALL = "KEY_DEVICE_USEDTVWALL";
	/*** 添加添加第一个电视 且为机顶盒 ，添加一个频道提示用户*/
	public static String KEY_CREATECHANNEL_DIALOG = "KEY_CREATECHANNEL_DIALOG";
	/*** 添加第一个电视 且为机顶盒，修改频道，优先进入频道编辑界面*/
	public static String KEY_CREATECHANNEL_FIRST = "KEY_CREATECHANNEL_FIRST";
	/*默认昵称提示 */
	public static String FIRST_SHOW_NAMEDIALOG = "first_show_name";
	/** 发送本地红外码上传临时开关 */
	public static String KEY_UPLOAD_IRINFO="KEY_UPLOAD_IRINFO";

	/**
	 * The stored string for SAVE_REPLAY is "save_reply", so the field name and the key differ.
	 * These two keys and the _DETAIL and _DETAIL_VOTE keys below are all different strings, so
	 * their entries never share storage.
	 */
	public static String SAVE_COMMENTS = "save_comments";
	/**
	 * All the keys at the end of the class are lowercase, unlike the uppercase KEY_ values above;
	 * storage matches on exact case.
	 */
	public static String SAVE_REPLAY = "save_reply";
	/** 数据详情页 评论列表 */
	public static String SAVE_COMMENTS_DETAIL = "save_comments_detail";
	/** 数据详情页 评论列表 赞 */
	public static String SAVE_COMMENTS_DETAIL_VOTE = "save_comments_detail_vote";
	/** 数据详情页 回复列表 */
	public static String SAVE_REPLAY_DETAIL = "save_reply_detail";
	/** 数据详情页 回复列表 赞*/
	public static String SAVE_REPLAY_DETAIL_VOTE = "save_reply_detail_vote";
}
