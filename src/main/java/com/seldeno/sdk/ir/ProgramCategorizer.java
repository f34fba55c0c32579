/*
 * Sorts a program listing into category buckets and returns them in display order. buildCategories
 * reads each program's comma-separated category ids into ten buckets. It orders the seven
 * reorderable buckets by the saved preference from PrefStore, or by the default list, and always
 * appends TV drama, movies and sports last. populateProgramItems then sorts each bucket by ishd,
 * passes its programs to addProgramItem keyed by resId plus epi, and orders the resulting items by
 * ilike. A program with several ids lands in several buckets.
 */
package com.seldeno.sdk.ir;

import android.text.TextUtils;

import com.hzy.tvmao.model.legacy.api.data.UIProgramData;
import com.hzy.tvmao.model.legacy.api.data.UIProgramData.CatItemData;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.data.ProgramData.PairProgram;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ProgramCategorizer {

    /**
     * The PrefStore key under which loadCategoryNames looks for the saved category order.
     */
    private static String categoryKey = "CATAGORYPREFERENCE";

    /**
     * The order used when no order has been saved. Each name must equal one of the literals that
     * buildCategories compares against, or its bucket is left out.
     */
    public static String[] defaultCategories = {"综艺", "新闻", "财经", "生活", "科教", "少儿", "其他"};

    public static short[] codeGroup1 = {15, 24};
    public static short[] codeGroup2 = {22};
    public static short[] codeGroup3 = {15, 27};
    public static short[] codeGroup4 = {18};
    public static short[] codeGroup5 = {8};
    public static short[] codeGroup6 = {9};
    public static short[] codeGroup7 = {2};
    public static short[] codeGroup8 = {17};
    public static short[] codeGroup9 = {4};
    public static short[] codeGroup10 = {5, 13};
    public static short[] codeGroup11 = {6, 7, 8, 15};
    public static short[] codeGroup12 = {1};
    public static short[] codeGroup13 = {3, 16, 19};

    
    
    /**
     * Returns null when data or data.pgs is null. Otherwise all ten buckets are filled, but a
     * reorderable bucket appears only if its name is in the loaded order.
     */
    public static UIProgramData buildCategories(ProgramData data) {
        if(data != null){
            List<PairProgram> pgs = data.pgs;
            if(pgs != null){
                UIProgramData uiProgramData = new UIProgramData(data.nowTime);
                
                CatItemData finance = new CatItemData("财经");
                CatItemData varia1 = new CatItemData("综艺");
                CatItemData sports = new CatItemData("体育");
                
                CatItemData movies = new CatItemData("电影");
                CatItemData kids = new CatItemData("少儿");
                CatItemData news = new CatItemData("新闻");
                CatItemData science = new CatItemData("科教");
                CatItemData live = new CatItemData("生活");
                CatItemData tvplay = new CatItemData("电视剧");
                CatItemData other = new CatItemData("其他");
                
                for(int i = 0; i < pgs.size(); i++){
                    PairProgram p = pgs.get(i);
                    
                    // A null category field, an empty string or the literal text "null" sends the
                    // program only to the other bucket.
                    if(p.flcate == null || p.flcate.equals("") || p.flcate.equals("null")){
                        other.getSingleDataList().add(p);
                        continue;
                    }
                    
                    // Ids are compared as exact strings, so "05" or " 5" match nothing. "5,3" puts
                    // the program in kids and sports, while "11" alone puts it in no bucket.
                    String[] cIds = p.flcate.split(",");
                    
                    // Each id is tested against every bucket, so a repeated id such as "5,5" adds
                    // the program to kids twice.
                    for(int j = 0; j < cIds.length; j++){
                        if(cIds[j].equals(String.valueOf(5))){
                            kids.getSingleDataList().add(p);
                        }
                        
                        if(cIds[j].equals(String.valueOf(3))){
                            sports.getSingleDataList().add(p);
                        }
                        
                        if(cIds[j].equals(String.valueOf(7))){
                            finance.getSingleDataList().add(p);
                        }
                        
                        if(cIds[j].equals(String.valueOf(8))){
                            science.getSingleDataList().add(p);
                        }
                        
                        if(cIds[j].equals(String.valueOf(6))){
                            live.getSingleDataList().add(p);
                        }
                        
                        if(cIds[j].equals(String.valueOf(9))){
                            news.getSingleDataList().add(p);
                        }
                        
                        if(cIds[j].equals(String.valueOf(4))){
                            movies.getSingleDataList().add(p);
                        }
                        
                        if(cIds[j].equals(String.valueOf(1))){
                            tvplay.getSingleDataList().add(p);
                        }
                        
                        if(cIds[j].equals(String.valueOf(2))){
                            varia1.getSingleDataList().add(p);
                        }
                        
                       // Id 10 also goes to other, together with programs that have no category
                       // data.
                       if( cIds[j].equals(String.valueOf(10))){
                           other.getSingleDataList().add(p);
                        }
                        
                    }
                }
                
                // Unknown names in the loaded order are skipped, and a name listed twice adds its
                // bucket twice.
                String[] ca = loadCategoryNames();
                
                for(int j = 0; j < ca.length; j++){
                    if("综艺".equals(ca[j])){
                        uiProgramData.getCatItemDatas().add(varia1);
                    }else if("新闻".equals(ca[j])){
                        uiProgramData.getCatItemDatas().add(news);
                    }else if("财经".equals(ca[j])){
                        uiProgramData.getCatItemDatas().add(finance);
                    }else if("生活".equals(ca[j])){
                        uiProgramData.getCatItemDatas().add(live);
                    }else if("科教".equals(ca[j])){
                        uiProgramData.getCatItemDatas().add(science);
                    }else if("少儿".equals(ca[j])){
                        uiProgramData.getCatItemDatas().add(kids);
                    }else if("其他".equals(ca[j])){
                        uiProgramData.getCatItemDatas().add(other);
                    }
                }
                
                // These three buckets cannot be reordered and always follow the preference-ordered
                // ones, in this order.
                uiProgramData.getCatItemDatas().add(tvplay);
                uiProgramData.getCatItemDatas().add(movies);
                uiProgramData.getCatItemDatas().add(sports);
                
                // Must run after all buckets are added, because it walks the category list held by
                // uiProgramData.
                populateProgramItems(uiProgramData);
                
                return uiProgramData;
            }
        }
        
        return null;
    }

    /**
     * Returns the saved list unless its first entry is empty, in which case the seven defaults are
     * returned. Only the first entry is checked.
     */
    public static String[] loadCategoryNames() {
        String[] ca = PrefStore.getDefault().getStringList(categoryKey);
        if (TextUtils.isEmpty(ca[0])) {
            ca = defaultCategories;
        }
        return ca;
    }

    /**
     * Handles each bucket in list order, so a bucket added twice is processed twice.
     */
    private static void populateProgramItems(UIProgramData uiProgramData) {
        List<CatItemData> catItemDatas = uiProgramData.getCatItemDatas();
        if (catItemDatas == null) return;

        for (UIProgramData.CatItemData cat : catItemDatas) {
            List<PairProgram> list = cat.getSingleDataList();
            // sortByHd returns on a null or empty list itself, so calling it before the null check
            // below does not throw.
            sortByHd(list, true);
            if (list == null) continue;

            for (PairProgram p : list) {
                // Programs without a resId are skipped and never become part of an item.
                if (p == null || p.resId == null) continue;

                // The two values are joined as text, so resId "A1" with epi 3 gives the key "A13".
                final String key = p.resId + p.epi;
                if (!TextUtils.isEmpty(key)) {
                    cat.addProgramItem(key, p);
                } else {
                    cat.addProgramItem(p.sn, p);
                }
            }
            // Runs after every program of the bucket has been added, so the ordering covers all of
            // the bucket's items.
            sortItemsByIlike(cat.getProgramItemLists());
        }
    }

    /**
     * With highIter true the sort puts higher ishd values first; with false, lower ones first.
     * Collections.sort is stable, so programs with equal ishd keep the order in which they were
     * added to the bucket.
     */
    private static void sortByHd(List<PairProgram> list, boolean highIter) {
        if (highIter) {
            if (list == null || list.size() <= 0) {
                return;
            }
            Collections.sort(list, new Comparator<PairProgram>() {
                @Override
                public int compare(PairProgram p1, PairProgram p2) {
                    if (p1.ishd > p2.ishd) return -1;
                    if (p1.ishd == p2.ishd) return 0;
                    return 1;
                }
            });
        } else {
            if (list == null || list.size() <= 0) {
                return;
            }
            Collections.sort(list, new Comparator<PairProgram>() {
                @Override
                public int compare(PairProgram p1, PairProgram p2) {
                    if (p1.ishd > p2.ishd) return 1;
                    if (p1.ishd == p2.ishd) return 0;
                    return -1;
                }
            });
        }
    }

    /**
     * Orders items by the ilike of each item's getFirstItem(), highest first. Because the sort is
     * stable, ties keep their existing order.
     */
    private static void sortItemsByIlike(List<UIProgramData.ProgramItem> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        Collections.sort(list, new Comparator<UIProgramData.ProgramItem>() {
            @Override
            public int compare(UIProgramData.ProgramItem p1, UIProgramData.ProgramItem p2) {
                if (p1.getFirstItem().ilike > p2.getFirstItem().ilike) return -1;
                if (p1.getFirstItem().ilike == p2.getFirstItem().ilike) return 0;
                return 1;
            }
        });
    }

}
