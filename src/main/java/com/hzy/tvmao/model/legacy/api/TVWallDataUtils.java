/*
 * Sorts a ProgramData listing into category groups held in a UIProgramData. getUiProgramDatas
 * drops programs whose channel LineupControl reports with id 0 or as hidden, and routes each
 * remaining program by the codes in its flcate. It then orders the groups by the category
 * preference saved through DataStoreUtil, and mergeSameProgram sorts each group by the HD setting,
 * groups entries by resId plus epi and ranks the groups by weight. Smaller helpers parse
 * space-separated category codes, bucket a ProgramItem's entries by episode and set a ProgressBar
 * from a program's start, end and current time.
 */
package com.hzy.tvmao.model.legacy.api;

import android.text.TextUtils;
import android.widget.ProgressBar;

import com.hzy.tvmao.common.SpKeys;
import com.hzy.tvmao.control.LineupControl;
import com.hzy.tvmao.model.db.bean.ChannelInfo;
import com.hzy.tvmao.model.legacy.api.data.UIProgramData;
import com.hzy.tvmao.model.legacy.api.data.UIProgramData.CatItemData;
import com.hzy.tvmao.model.legacy.api.data.UIProgramData.ProgramItem;
import com.hzy.tvmao.utils.DataStoreUtil;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.data.ProgramData.PairProgram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class TVWallDataUtils {

	/**
	 * Key under which DataStoreUtil keeps the user's ordered category names; read by
	 * getCategoryPreference and written by saveCategoryPreference.
	 */
	private static String CATEGORY_PREFERENCE = "CATAGORYPREFERENCE";
	
	// 电视频道分类
	public static final String PROGRAM_ENTERTAINMENT = "娱乐";
	public static final String PROGRAM_DRAMA = "电视剧";
	public static final String PROGRAM_SPORTS = "体育";
	public static final String PROGRAM_MOVIE = "电影";
	public static final String PROGRAM_KIDS = "少儿";
	public static final String PROGRAM_NEWS = "新闻";
	public static final String PROGRAM_SCIEDU = "科教";
	public static final String PROGRAM_FINANCE = "财经";
	public static final String PROGRAM_LIFE = "生活";
	public static final String PROGRAM_OTHER = "其他";

	
	/**
	 * Used when no preference is stored; it lists seven of the ten categories, because drama,
	 * movie and sports are appended after the preferred ones in getUiProgramDatas.
	 */
	public static String[] DEFAULT_CATEGORY_PREFERENCE = new String[] { PROGRAM_ENTERTAINMENT, PROGRAM_NEWS, PROGRAM_FINANCE,
		PROGRAM_LIFE, PROGRAM_SCIEDU, PROGRAM_KIDS, PROGRAM_OTHER };

	public static short[] tv_drama_kids_cates = new short[] { 15, 24 };
	public static short[] tv_drama_doc_cates = new short[] { 22 };
	public static short[] tv_movie_kids_cates = new short[] { 15, 27 };
	public static short[] tv_movie_sport_cates = new short[] { 18 };

	public static short[] tv_movie_doc_cates = new short[] { 8 };
	public static short[] tv_tvc_kids_cates = new short[] { 9 };
	public static short[] tv_tvc_sport_cates = new short[] { 2 };
	public static short[] tv_tvc_movie_cates = new short[] { 17 };
	public static short[] tv_tvc_finance_cates = new short[] { 4 };
	public static short[] tv_tvc_life_cates = new short[] { 5, 13 };
	public static short[] tv_tvc_sciedu_cates = new short[] { 6, 7, 8, 15 };
	public static short[] tv_tvc_news_cates = new short[] { 1 };
	public static short[] tv_tvc_variety = new short[] { 3, 16, 19 }; // 综艺系列

	/**
	 * Parses pro.cate, trimmed and split on single spaces, into shorts; a token that fails to
	 * parse stays 0, so "3 16 x" gives {3, 16, 0}, and a doubled space also yields a 0 entry.
	 */
	public static short[] getTVCates(PairProgram pro) {
		String[] cas = pro.cate.trim().split(" ");
		short[] cates = new short[cas.length];
		for (int i = 0; i < cas.length; i++) {
			String ca = cas[i];
			short cate = 0;
			try {
				cate = Short.parseShort(ca);
			} catch (Exception e) {
			}
			cates[i] = cate;
		}
		return cates;
	}

	/**
	 * True when the two arrays share at least one value; every pair is compared, and the result is
	 * false if either array is empty.
	 */
	public static boolean isTVCate(short[] cates, short[] ass) {
		for (short cate : cates) {
			for (short as : ass) {
				if (cate == as)
					return true;
			}
		}
		return false;
	}

	/**
	 * True when ass appears anywhere in cates; false for an empty array.
	 */
	public static boolean isTVCate(short[] cates, short ass) {
		for (short as : cates) {
			if (as == ass)
				return true;
		}
		return false;
	}

	/**
	 * 数据装载的核心
	 */
	public static UIProgramData getUiProgramDatas(ProgramData proData) {
		// Returns null, not an empty result, when there is no data or no program list.
		if (proData == null || proData.pgs == null) {
			return null;
		}
		UIProgramData info = new UIProgramData(proData.nowTime);
		
		// 各分类
		CatItemData ent = new CatItemData(PROGRAM_ENTERTAINMENT);
		CatItemData drama = new CatItemData(PROGRAM_DRAMA);
		CatItemData sports = new CatItemData(PROGRAM_SPORTS);
		CatItemData movie = new CatItemData(PROGRAM_MOVIE);
		CatItemData kids = new CatItemData(PROGRAM_KIDS);
		CatItemData news = new CatItemData(PROGRAM_NEWS);
		CatItemData sciedu = new CatItemData(PROGRAM_SCIEDU);
		CatItemData finance = new CatItemData(PROGRAM_FINANCE);
		CatItemData life = new CatItemData(PROGRAM_LIFE);
		CatItemData other = new CatItemData(PROGRAM_OTHER);

		List<PairProgram> pgs = proData.pgs;

		// 对节目进行整理（筛选）
		for (int i = 0; i < pgs.size(); i++) {
			PairProgram pro = pgs.get(i);

			// 检测频道是否为空以及隐藏了，两者只要有一个为true则过滤此节目
			ChannelInfo ci = LineupControl.i().getChannelInfoByPairProgram(pro);
			// Programs whose channel has id 0 or is flagged hidden in the lineup are skipped
			// before any grouping.
			if (ci.channelId == 0 || ci.ishidden == 1)
				continue;

			// 频道分类为空的，一律归在其他分类中
			if (pro.flcate == null || pro.flcate.equals("") || pro.flcate.equals("null")) {
				other.getSingleDataList().add(pro);
				continue;
			}

			// flcate holds comma-separated codes and each is tested on its own, so "5,3" puts the
			// same program in both kids and sports; tokens are compared exactly without trimming,
			// codes matched below nowhere are dropped, and "10" also lands in other.
			String[] cas = pro.flcate.split(",");

			for(int j = 0; j < cas.length; j++) {
				
				if (cas[j].equals(String.valueOf(5))) {
					kids.getSingleDataList().add(pro);
				}
				
				if (cas[j].equals(String.valueOf(3))) {
					sports.getSingleDataList().add(pro);
				}
				
				if (cas[j].equals(String.valueOf(7))) {
					finance.getSingleDataList().add(pro);
				}
				
				if (cas[j].equals(String.valueOf(8))) {
					sciedu.getSingleDataList().add(pro);
				}
				
				if (cas[j].equals(String.valueOf(6))) {
					life.getSingleDataList().add(pro);
				}
				
				if (cas[j].equals(String.valueOf(9))) {
					news.getSingleDataList().add(pro);
				}
				
				if (cas[j].equals(String.valueOf(4))) {
					movie.getSingleDataList().add(pro);
				}
				
				if (cas[j].equals(String.valueOf(1))) {
					drama.getSingleDataList().add(pro);
				}
				
				if (cas[j].equals(String.valueOf(2))) {
					ent.getSingleDataList().add(pro);
				}
				
				if (cas[j].equals(String.valueOf(10))) {
					other.getSingleDataList().add(pro);
				}
			}

		} // for

		
		// Adds groups in the saved order; names absent from this chain, such as drama, are ignored
		// here, and categories missing from the saved array get no group apart from the three
		// fixed ones appended below.
		String[] ss = getCategoryPreference();
		for (int i = 0; i < ss.length; i++) {
			if (PROGRAM_ENTERTAINMENT.equals(ss[i])) {
				info.getCatItemDatas().add(ent);
			} else if (PROGRAM_NEWS.equals(ss[i])) {
				info.getCatItemDatas().add(news);
			} else if (PROGRAM_FINANCE.equals(ss[i])) {
				info.getCatItemDatas().add(finance);
			} else if (PROGRAM_LIFE.equals(ss[i])) {
				info.getCatItemDatas().add(life);
			} else if (PROGRAM_SCIEDU.equals(ss[i])) {
				info.getCatItemDatas().add(sciedu);
			} else if (PROGRAM_KIDS.equals(ss[i])) {
				info.getCatItemDatas().add(kids);
			} else if (PROGRAM_OTHER.equals(ss[i])) {
				info.getCatItemDatas().add(other);
			}
		}

		// Drama, movie and sports always come last, in this fixed order, whatever the preference
		// says.
		info.getCatItemDatas().add(drama);
		info.getCatItemDatas().add(movie);
		info.getCatItemDatas().add(sports);

		// Runs only after every group has been added, since it walks info's group list.
		mergeSameProgram(info);

		return info;
	}

	/**
	 * Returns the stored array unless its first entry is null or empty, in which case the default
	 * order is used.
	 */
	public static String[] getCategoryPreference() {
		String[] ss = DataStoreUtil.i().getStringArray(CATEGORY_PREFERENCE);
		if (TextUtils.isEmpty(ss[0])) {
			return DEFAULT_CATEGORY_PREFERENCE;
		} else {
			return ss;
		}
	}

	public static void saveCategoryPreference(String[] ss) {
		DataStoreUtil.i().putStringArray(CATEGORY_PREFERENCE, ss);
	}

	/**
	 * For each group, sorts the flat list by HD preference, feeds it to addProgramItem, then ranks
	 * the resulting ProgramItems by weight.
	 */
	private static void mergeSameProgram(UIProgramData info) {

		List<CatItemData> list = info.getCatItemDatas();

		if (list != null) {
			for (CatItemData item : list) {
				List<PairProgram> dataList = item.getSingleDataList();

				// Sorting first fixes the order in which entries reach addProgramItem, so within
				// each key the preferred HD or SD program is added before the others.
				sortProgramByHd(dataList);

				// 把这个列表中重复的节目进行合并
				if (dataList != null) {
					for (PairProgram singleProgram : dataList) {
						if (singleProgram != null && singleProgram.resId != null) {
							// The key is resId followed by epi, so resId "abc" with epi 3 gives
							// "abc3" and different episodes of one resource stay apart; entries
							// with a null resId are skipped entirely.
							String key = singleProgram.resId + singleProgram.epi;
							if (!TextUtils.isEmpty(key))
								item.addProgramItem(key, singleProgram);
							else
								item.addProgramItem(singleProgram.sn, singleProgram);
						}
					}
					// Groups are ranked by the weight of their first entry, highest first.
					sortProgram(item.getProgramItemLists());
				}
			}
		}
	}

	// 根据用户高清、标清开关，进行排序
	private static void sortProgramByHd(List<PairProgram> list) {
		// Defaults to preferring HD when the setting has never been stored.
		boolean boo = DataStoreUtil.i().getBoolean(SpKeys.KEY_LINEUPSETTING_PREFER_HD, true);

		if (boo) {
			if (list != null && list.size() > 0) {
				// Higher ishd first; Collections.sort is stable, so entries with equal ishd keep
				// their incoming order.
				Collections.sort(list, new Comparator<ProgramData.PairProgram>() {

					@Override
					public int compare(ProgramData.PairProgram object1, ProgramData.PairProgram object2) {
						if (object1.ishd > object2.ishd)
							return -1;
						else if (object1.ishd == object2.ishd)
							return 0;
						return 1;
					}
				});
			}
		} else {
			if (list != null && list.size() > 0) {
				// Mirror of the branch above: lower ishd first, with ties keeping their order.
				Collections.sort(list, new Comparator<ProgramData.PairProgram>() {

					@Override
					public int compare(ProgramData.PairProgram object1, ProgramData.PairProgram object2) {
						if (object1.ishd > object2.ishd)
							return 1;
						else if (object1.ishd == object2.ishd)
							return 0;
						return -1;
					}
				});
			}
		}
	}

	private static void sortProgram(List<ProgramItem> list) {
		if (list != null && list.size() > 0) {
			Collections.sort(list, new Comparator<ProgramItem>() {
				@Override
				public int compare(ProgramItem object1, ProgramItem object2) {
					if (object1.getFirstItem().weight > object2.getFirstItem().weight)
						return -1;
					else if (object1.getFirstItem().weight == object2.getFirstItem().weight)
						return 0;
					return 1;
				}
			});
		}
	}

	/**
	 * Buckets the entries of item by episode: epi 12 goes under key "12", while epi 0 or negative
	 * goes under the empty key; each list keeps the order of getSingleDataList.
	 */
	public static HashMap<String, List<ProgramData.PairProgram>> sortProgrambySections(ProgramItem item) {
		List<ProgramData.PairProgram> programList = item.getSingleDataList();

		HashMap<String, List<ProgramData.PairProgram>> map = new HashMap<String, List<PairProgram>>();

		for(ProgramData.PairProgram program:programList) {
			if(program.epi > 0) {
				if(!map.containsKey(""+program.epi)) {
					List<ProgramData.PairProgram> list = new ArrayList<ProgramData.PairProgram> ();
					list.add(program);
					map.put(""+program.epi, list);
				} else {
					map.get(""+program.epi).add(program);
				}
			} else {
				if(!map.containsKey("")) {
					List<ProgramData.PairProgram> list = new ArrayList<ProgramData.PairProgram> ();
					list.add(program);
					map.put("", list);
				} else {
					map.get("").add(program);
				}
			}
		}
		
		return map;
		
	}

	/**
	 * Uses the program's own start time cdate and end time cedate.
	 */
	public static void setProgramProgress(ProgressBar progress, PairProgram it, Date now) {
		setProgramProgress(progress, it.cdate, it.cedate, now);
	}

	public static void setProgramProgress(ProgressBar progress, Date cdate, Date cedate, Date now) {
		// The max is the minutes between the start and the end, and the progress the minutes between
		// the start and now.
		int totalMinutes = DateUtil.diffTime(cedate, cdate, 60000L);
		int elapsedMinutes = DateUtil.diffTime(now, cdate, 60000L);

		progress.setMax(totalMinutes);
		progress.setProgress(elapsedMinutes);
	}

}
