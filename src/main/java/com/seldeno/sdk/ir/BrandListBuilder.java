/*
 * Merges database rows into Brand objects, where each row holds one language variant of a brand
 * and consecutive rows with the same brand id become one Brand. A row fills the simplified,
 * English or traditional name according to its language code. The display name comes from the row
 * that matches the requested language. When a brand is complete, its empty fields are copied from
 * the names it does have, so a brand with only an English row uses that name for name, simName and
 * traName.
 */
package com.seldeno.sdk.ir;

import com.seldeno.app.data.BrandHuaWeiList.Brand;

import java.util.List;

public class BrandListBuilder {


    /**
     * Rows must keep all rows of one brand next to each other, because a new Brand is opened
     * whenever the id differs from the previous row's. Column 0 holds the id, 1 the language, 2
     * the initial, 3 the name and 5 the pinyin. A limit of 0 or less means no cap.
     */
    public static void buildBrandList(String lang, List<Object[]> rows,
                                      List<Brand> brands, int start, int limit) {

        Brand curBrand = null;
        // Starts at 0 so that the first row, given a nonzero id, opens a new Brand.
        int lastBrandId = 0;
        for (Object[] cols : rows) {
            int brandId = (Integer) cols[0];

            String brandLang = (String) cols[1];
            String initial = (String) cols[2];
            String brandName = (String) cols[3];
            String pinyin = (String) cols[5];

            // A change of id first fills the empty fields of the brand just finished and then
            // opens the next brand.
            if (brandId != lastBrandId) {
                if (curBrand != null) {
                    if (StringUtils.isNullOrEmpty(curBrand.engName)) {
                        curBrand.engName = curBrand.simName;
                    }
                    if (StringUtils.isNullOrEmpty(curBrand.name)) {
                        curBrand.name = curBrand.engName;
                    }
                    if (StringUtils.isNullOrEmpty(curBrand.simName)) {
                        curBrand.simName = curBrand.engName;
                    }
                    if (StringUtils.isNullOrEmpty(curBrand.traName)) {
                        curBrand.traName = curBrand.simName;
                    }
                    if (StringUtils.isNullOrEmpty(curBrand.pinyin)) {
                        curBrand.pinyin = curBrand.engName;
                    }
                    if (StringUtils.isNullOrEmpty(curBrand.initial)) {
                        curBrand.initial = "";
                    }
                }

                // The cap is checked before a brand is added. With limit 3, the fourth distinct id
                // stops the loop and 3 brands remain. brands.size() also counts any entries the
                // caller already put in the list.
                if (limit > 0 && brands.size() == limit) {
                    break;
                }

                curBrand = new Brand();
                brands.add(curBrand);
            }

            // Language codes are compared ignoring case. An English row sets initial and pinyin
            // only where they are still empty, while a Chinese row always overwrites pinyin.
            if (brandLang.equalsIgnoreCase("zh")) {
                curBrand.simName = brandName;
                curBrand.pinyin = pinyin;
            } else if (brandLang.equalsIgnoreCase("en")) {
                curBrand.engName = brandName;
                if (StringUtils.isNullOrEmpty(curBrand.initial)) {
                    curBrand.initial = initial;
                }
                if (StringUtils.isNullOrEmpty(curBrand.pinyin)) {
                    curBrand.pinyin = pinyin;
                }

            } else if (brandLang.equalsIgnoreCase("zh_TW")) {
                curBrand.traName = brandName;
            }

            // An exact, case-sensitive match with lang always sets name and initial. Otherwise, a
            // code contained in lang (for example "zh" inside "zh_TW") sets them only if no name
            // is set yet.
            if (lang.equals(brandLang)) {
                curBrand.name = brandName;
                curBrand.initial = initial;
            } else if (lang.indexOf(brandLang) > -1) {

                if (StringUtils.isNullOrEmpty(curBrand.name)) {
                    curBrand.name = brandName;
                    curBrand.initial = initial;
                }
            }

            // Only the first row of a group sets the id, and every row in that group carries the
            // same id.
            if (curBrand.brandId == 0) {
                curBrand.brandId = brandId;
            }

            lastBrandId = brandId;
        }
        // The last brand has no following id to trigger its fill, so it is filled here. curBrand
        // stays null when rows is empty.
        if (curBrand != null) {
            if (StringUtils.isNullOrEmpty(curBrand.engName)) {
                curBrand.engName = curBrand.simName;
            }
            if (StringUtils.isNullOrEmpty(curBrand.name)) {
                curBrand.name = curBrand.engName;
            }
            if (StringUtils.isNullOrEmpty(curBrand.simName)) {
                curBrand.simName = curBrand.engName;
            }
            if (StringUtils.isNullOrEmpty(curBrand.traName)) {
                curBrand.traName = curBrand.simName;
            }
            if (StringUtils.isNullOrEmpty(curBrand.pinyin)) {
                curBrand.pinyin = curBrand.engName;
            }
            if (StringUtils.isNullOrEmpty(curBrand.initial)) {
                curBrand.initial = "";
            }
        }
    }
}
