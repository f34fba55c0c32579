/*
 * Converts the app's lineup, playing-info, program-detail and channel-EPG models into the KK bean
 * types, and builds and splits the "typeId,resId" ids that those beans carry. fromProgramTypeMap
 * and fromChannelTypeMap walk a map keyed by type id and turn each non-empty group into one
 * category holding converted entries; fromProgramTypeMap also marks entries that match a booking
 * list through checkProgramIsSpeak. buildCInfo and the getChannelInfoByVChannelID lookups read the
 * local lineup through LineupDao. Every method is static, and the only shared state is the date
 * format used by from().
 */
package com.seldeno.huawei.sdk.epg.util;

import android.text.TextUtils;

import com.hzy.tvmao.model.db.bean.ChannelInfo;
import com.hzy.tvmao.model.db.dao.LineupDao;
import com.hzy.tvmao.model.legacy.api.data.PlayingInfo;
import com.hzy.tvmao.utils.LogUtil;
import com.hzy.tvmao.utils.StringUtil;
import com.seldeno.app.data.ChannelEpg;
import com.seldeno.app.data.LineupList;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.data.ProgramDetailData;
import com.seldeno.huawei.sdk.epg.bean.KKChannel;
import com.seldeno.huawei.sdk.epg.bean.KKChannelType;
import com.seldeno.huawei.sdk.epg.bean.KKEPGItem;
import com.seldeno.huawei.sdk.epg.bean.KKEPGProvider;
import com.seldeno.huawei.sdk.epg.bean.KKProgram;
import com.seldeno.huawei.sdk.epg.bean.KKProgramType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DataFormatFactory {

	/**
	 * The pattern has no separator between date and time, so from() concatenates the date string
	 * and the "HH:mm" string directly before parsing.
	 */
	public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.CHINA);

	/**
	 * Copies only the lineup id and name. A null lineup gives null.
	 */
	public static KKEPGProvider fromLineup(LineupList.Lineup provider) {

		if (provider == null) {
			return null;
        }

		KKEPGProvider kkProvider = new KKEPGProvider();
		kkProvider.setId(provider.lid);
		kkProvider.setName(provider.lname);
		return kkProvider;
	}

	public static KKChannel fromChannelPlayingInfo(PlayingInfo channelPlayingInfo) {

		if (channelPlayingInfo == null || channelPlayingInfo.getChannelInfo() == null) {
			return null;
        }
		return fromChannelInfo(channelPlayingInfo.getChannelInfo());
	}

	public static KKChannel fromChannelInfo(ChannelInfo channel) {

		if (channel == null) {
			return null;
        }

		// The KKChannel id is the virtual channel id, and checkProgramIsSpeak compares this id
		// when matching bookings.
		KKChannel kkchannel = new KKChannel();

		kkchannel.setId(channel.vChannelId);
		kkchannel.setName(channel.name);
		kkchannel.setLogoUrl(channel.logo);
		kkchannel.setNum(channel.num);
		return kkchannel;
	}

	/**
	 * Fills the entry's KKProgram from detail data, creating it if absent, then returns the same
	 * entry it was given. Either argument being null gives null and changes nothing.
	 */
	public static KKEPGItem fromProgramDetailData(ProgramDetailData data, KKEPGItem program) {

		if (program == null || data == null) {
			return null;
        }

		KKProgram kkProgram = program.getKKProgram();

		if (kkProgram == null) {
			kkProgram = new KKProgram();
			program.setKKProgram(kkProgram);
		}

		// The program reuses the entry's id, which is the "typeId,resId" form when the entry came
		// from fromProgramPlayingInfo.
		kkProgram.setId(program.getId());
		kkProgram.setName(data.name);
		kkProgram.setContent(data.desc);
		kkProgram.setSnapShot(data.vpic);

		// 导演
		List<String> director = data.director;
		List<String> host = data.host;
		// Directors and then hosts are joined with a comma only between names. For example,
		// director [A, B] and host [C] give "A,B,C"; if both lists are absent, the result is "".
		StringBuilder directorsAndHosts = new StringBuilder();
		if (director != null && !director.isEmpty())
			for (String string : director) {
				if (directorsAndHosts.length() != 0) {
					directorsAndHosts.append(",");
				}
				directorsAndHosts.append(string);
			}
		if (host != null && !host.isEmpty())
			for (String string : host) {
				if (directorsAndHosts.length() != 0) {
					directorsAndHosts.append(",");
				}
				directorsAndHosts.append(string);
			}

		kkProgram.setDirector(directorsAndHosts.toString());

		List<String> actor = data.actor;
		List<String> guest = data.guest;
		// Actors and then guests are joined the same way, and the result is stored as the
		// presenter.
		StringBuilder actorsAndGuests = new StringBuilder();
		if (actor != null && !actor.isEmpty())
			for (String string : actor) {
				if (actorsAndGuests.length() != 0) {
					actorsAndGuests.append(",");
				}
				actorsAndGuests.append(string);
			}
		if (guest != null && !guest.isEmpty())
			for (String string : guest) {
				if (actorsAndGuests.length() != 0) {
					actorsAndGuests.append(",");
				}
				actorsAndGuests.append(string);
			}
		kkProgram.setPresenter(actorsAndGuests.toString());

		return program;
	}

	public static KKEPGItem fromProgramPlayingInfo(PlayingInfo programPlayingInfo, KKProgramType type) {
		if (programPlayingInfo == null || programPlayingInfo.getProgramInfo() == null) {
			return null;
        }

		KKEPGItem program = new KKEPGItem();

		ProgramData.PairProgram pairProgram = programPlayingInfo.getProgramInfo();

		// The name starts from sn. For an HD channel, "（高清）" is appended, and the same string
		// becomes both the entry's and the program's name.
		StringBuffer sn = new StringBuffer(pairProgram.sn);

		if (programPlayingInfo.getChannelInfo() != null) {

			// 设置KKChannel
			KKChannel channel = fromChannelPlayingInfo(programPlayingInfo);
			program.setKKChannel(channel);
			// 高清
			if (programPlayingInfo.getChannelInfo().isHd == 1) {
				sn.append("（高清）");
			}
		}

		// 设置名称
		program.setName(sn.toString());

		program.setId(generatorVEPGId(pairProgram.typeId, pairProgram.resId));

		program.setNextProgramName(pairProgram.nn);
		// KKProgramType
		program.setKKProgramType(type);

		// 开始时间
		program.setStart(pairProgram.cdate.getTime());
		// 结束时间
		program.setEnd(pairProgram.cedate.getTime());

		// 设置KKProgram
		KKProgram kkProgram = new KKProgram();
		kkProgram.setName(sn.toString());
		kkProgram.setId(generatorVEPGId(pairProgram.typeId, pairProgram.resId));
		kkProgram.setSnapShot(pairProgram.thumb);
		program.setKKProgram(kkProgram);
		return program;
	}

	/**
	 * For example, typeId 3 and resId "abc" give "3,abc". The two split methods below read back
	 * only the first two comma-separated parts.
	 */
	public static String generatorVEPGId(short typeId, String resId) {
		return String.valueOf(typeId) + "," + resId;
	}

	/**
	 * "3,abc" gives 3, while an id with no comma, such as "5", gives 0. Short.valueOf throws
	 * NumberFormatException if the first part is not a short.
	 */
	public static short getTypeIdByVEPGId(String id) {
		String[] ids = id.split(",");
		if (ids.length <= 1)
			return 0;
		return Short.valueOf(ids[0]);
	}

	/**
	 * Returns "" when the id has no comma; otherwise it returns the second comma-separated part.
	 */
	public static String geResIDByVEPGId(String id) {
		String[] ids = id.split(",");
		if (ids.length <= 1)
			return "";
		return ids[1];
	}

	/**
	 * A null or empty map gives null. Groups with empty lists are skipped, the order follows the
	 * map's key iteration, and a group's list may contain null where a playing info has no
	 * channel.
	 */
	public static List<KKChannelType> fromChannelTypeMap(Map<Short, List<PlayingInfo>> data) {
		if (data == null || data.isEmpty()) {
			return null;
        }

		List<KKChannelType> channels = new ArrayList<KKChannelType>(data.size());
		for (Short typeId : data.keySet()) {
			if (data.get(typeId).size() > 0) {

				KKChannelType channelType = new KKChannelType();
				channelType.setName(getChannelTypeNameByType(typeId));

				List<KKChannel> kkChannels = new ArrayList<KKChannel>(data.get(typeId).size());

				for (PlayingInfo info : data.get(typeId)) {
					kkChannels.add(fromChannelPlayingInfo(info));
				}

				channelType.setKKChannels(kkChannels);
				channels.add(channelType);
			}
		}
		return channels;
	}

	public static List<KKProgramType> fromProgramTypeMap(Map<Short, List<PlayingInfo>> data, List<KKEPGItem> bespeak) {
		if (data == null || data.isEmpty()) {
			return null;
        }

		// Computed once so that checkProgramIsSpeak returns at once for every entry when there are
		// no bookings.
		boolean isBespeak = (bespeak != null && bespeak.size() > 0);

		List<KKProgramType> programAllType = new ArrayList<KKProgramType>(data.size());
		for (Short typeId : data.keySet()) {
			if (data.get(typeId).size() > 0) {

				// Each entry in this group refers back to this same type object, and the type's
				// list holds those entries.
				KKProgramType type = new KKProgramType();
				type.setProgramTypeId(typeId);
				type.setName(getProgramTypeNameByType(typeId));

				List<KKEPGItem> items = new ArrayList<KKEPGItem>(data.get(typeId).size());
				for (PlayingInfo programPlayingInfo : data.get(typeId)) {
					KKEPGItem program = fromProgramPlayingInfo(programPlayingInfo, type);
					checkProgramIsSpeak(program, bespeak, isBespeak);
					items.add(program);
				}
				type.setKKEPGItems(items);
				programAllType.add(type);
			}
		}
		return programAllType;
	}

	/**
	 * Builds an entry from one EPG row. If either time fails to parse, the stack trace is printed
	 * and that time keeps its default 0. Unlike fromProgramPlayingInfo, the KKProgram id here is
	 * the raw resId, not the combined id.
	 */
	public static KKEPGItem from(ChannelEpg.PG pg, ChannelInfo channelInfo) {

		if (pg == null)
			return null;

		KKEPGItem program = new KKEPGItem();

		program.setName(pg.name);
		try {
			program.setStart(simpleDateFormat.parse(pg.edate + pg.time).getTime());
			program.setEnd(simpleDateFormat.parse(pg.edate + pg.etime).getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		program.setId(generatorVEPGId(pg.typeId, pg.resId));
		program.setKKProgramType(createProgramType(pg.flcate));

		program.setKKChannel(fromChannelInfo(channelInfo));

		KKProgram kkProgram = new KKProgram();
		kkProgram.setName(pg.name);
		kkProgram.setId(pg.resId);

		program.setKKProgram(kkProgram);

		return program;
	}

	/**
	 * The first number in the comma list selects the type. When no ids come back, the result is a
	 * type with id 0 and no name.
	 */
	private static KKProgramType createProgramType(String typeIDString) {
		KKProgramType type = new KKProgramType();

		int[] ids = StringUtil.parseIntArray(typeIDString,",");
		if (ids == null || ids.length <= 0)
			return type;

		int typeId = ids[0];
		type.setProgramTypeId(typeId);
		type.setName(getProgramTypeNameByType((short) typeId));
		return type;
	}

	/** 生成cinfo */
	public static String buildCInfo(int[] ids) {
		// Produces comma-separated "channelId|isHd" items, followed by "|countryId" when a country
		// is set, for each virtual id found in lineup 0. Unknown ids are skipped, and empty input
		// or a missing lineup gives null.
		if (ids == null || ids.length == 0) {
			LogUtil.e("频道id列表为空 ！");
			return null;
		}

		List<ChannelInfo> lineupData = LineupDao.getInstance().getLineupData(0);

		if (lineupData == null || lineupData.isEmpty()) {
			LogUtil.e("未获取本地频道表 ！");
			return null;
		}

		StringBuilder sb = new StringBuilder();
		HashSet<String> set = new HashSet<>();

		for (int vid : ids) {
			ChannelInfo info = getChannelInfoByVChannelID(vid, lineupData);
			if (info == null)
				continue;

			// isHd is not part of the key, so when two ids share a channel and a country, only the
			// first one's isHd is written.
			if (set.add(info.channelId + "|" + info.countryId)) {

				sb.append(info.channelId);
				sb.append("|");
				sb.append(info.isHd);

				if (!TextUtils.isEmpty(info.countryId)) {
					sb.append("|");
					sb.append(info.countryId);
				}
				sb.append(",");
			}
		}
		// Drops the trailing comma, so "7|1,9|0|x," becomes "7|1,9|0|x". If nothing was appended,
		// i is -1 and the result is "".
		int i = sb.lastIndexOf(",");
		return sb.substring(0, i == -1 ? 0 : i);
	}

	/**
	 * Linear search that returns the first match, or null. channelList must be non-null.
	 */
	public static ChannelInfo getChannelInfoByVChannelID(int vChannelId, List<ChannelInfo> channelList) {
		for (ChannelInfo info : channelList) {
			if (info.vChannelId == vChannelId)
				return info;
		}
		return null;
	}

	public static ChannelInfo getChannelInfoByVChannelID(int lineupId, int vChannelId) {
		// Loads the given lineup from LineupDao on each call, then searches it the same way as the
		// overload above.
		List<ChannelInfo> list = LineupDao.getInstance().getLineupData(lineupId);
		if (list == null || list.isEmpty()) {
			LogUtil.e("获取节目列表失败！did=" + lineupId);
			return null;
		}

		for (ChannelInfo info : list) {
			if (info.vChannelId == vChannelId)
				return info;
		}
		return null;
	}

	/**
	 * Sets BESPEAKED when any booking has the same start time and the same channel id; it never
	 * resets the state to BESPEAKED_NOT. Exceptions are caught and printed, so the caller's loop
	 * keeps going.
	 */
	public static void checkProgramIsSpeak(KKEPGItem program, List<KKEPGItem> bespeak, boolean isBespeak) {
		if (!isBespeak)
			return;

		try {
			KKChannel pChannel = program.getKKChannel();

			KKChannel bChannel;
			for (KKEPGItem bespeakProgram : bespeak) {
				if ((bChannel = bespeakProgram.getKKChannel()) == null)
					continue;
				if (pChannel == null)
					continue;
				if (bespeakProgram.getStart() == program.getStart() && bChannel.getId() == pChannel.getId()) {
					program.setBespeakState(KKEPGItem.BESPEAKED);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 通过did和channelId创建vChannelId
	 * */
	public static int generateVirtualChannelId(int did, int channelId) {
		// For example, did 2 and channelId 35 give 55.
		return did * 10 + channelId;
	}

	/**
	 * 获取频道类型名称
	 */
	private static String getChannelTypeNameByType(short channelTypeId) {
		// Ids 1 to 8 have names; any other id gives "其他".
		String name = "";
		switch (channelTypeId) {
			case 1:
				name = "央视";
				break;
			case 2:
				name = "卫视";
				break;
			case 3:
				name = "本地";
				break;
			case 4:
				name = "数字";
				break;
			case 5:
				name = "中国香港";
				break;
			case 6:
				name = "中国澳门";
				break;
			case 7:
				name = "中国台湾";
				break;
			case 8:
				name = "国外";
				break;
			default:
				name = "其他";
				break;
		}

		return name;
	}

	/**
	 * 获取节目类型名称
	 */
	private static String getProgramTypeNameByType(short pType) {
		String name = "";
		switch (pType) {
		// Although default comes first, it applies only to values no case matches, such as
		// PROGRAM_OTHER (10).
		default:
			name = "其他";
			break;
		case KKProgramType.PROGRAM_DRAMA:
			name = "电视剧";
			break;
		case KKProgramType.PROGRAM_TVCOLUMN:
			name = "综艺";
			break;
		case KKProgramType.PROGRAM_SPORTS:
			name = "体育";
			break;
		case KKProgramType.PROGRAM_MOVIE:
			name = "电影";
			break;
		case KKProgramType.PROGRAM_KIDS:
			name = "少儿";
			break;
		case KKProgramType.PROGRAM_LIFE:
			name = "生活";
			break;
		case KKProgramType.PROGRAM_FINANCE:
			name = "财经";
			break;
		case KKProgramType.PROGRAM_SCIEDU:
			name = "科教";
			break;
		case KKProgramType.PROGRAM_NEWS:
			name = "新闻";
			break;
		}
		return name;
	}
}
