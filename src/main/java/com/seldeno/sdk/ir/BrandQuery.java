/*
 * Builds the brand list for a device type, country and language from encrypted IR database rows,
 * decrypting most fields on the way. loadBrands takes one of three paths. For country CN and
 * device type 1, it lists remotes of type 0 as brands, adds one fixed entry, then adds local
 * brands. For other CN device types, it returns the country's ranked brands. Elsewhere, it adds
 * the ranked country brands and then further brands mapped to the device type, skipping ids
 * already added. Both query methods collect six-slot row arrays, sort them and pass them to
 * BrandListBuilder.
 */
package com.seldeno.sdk.ir;

import android.database.Cursor;

import com.seldeno.app.data.BrandHuaWeiList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BrandQuery {

    /**
     * hotCount is set only on the two non-type-1 paths; for CN device type 1 it is left as the new
     * list has it.
     */
    public BrandHuaWeiList loadBrands(IrDatabase db, int deviceTypeId, final String countryCode, final String langCode) throws Exception {

        //遥控器品牌
        BrandHuaWeiList ret = new BrandHuaWeiList();
        if ("CN".equals(countryCode)) {
            if (deviceTypeId == 1) {
                {
                    RemoteInfo[] dbRemotes = queryTypes(db);
                    for (RemoteInfo remote : dbRemotes) {
                        BrandHuaWeiList.Brand brand = new BrandHuaWeiList.Brand();
                        // Remote-derived entries get their decrypted id offset by 3000000, so
                        // remote id 42 becomes brand id 3000042; the fixed entry below uses
                        // 1000000.
                        brand.brandId = 3000000 + CryptoUtil.decryptInt(remote.getId());
                        brand.name = CryptoUtil.decryptString(remote.getName());
                        brand.simName = brand.name;
                        brand.engName = "";
                        brand.traName = "";
                        // For operators the pinyin column is stored encrypted, while the letter
                        // column carries the initial as plain text.
                        brand.pinyin = CryptoUtil.decryptString(remote.getPinyin());
                        // The letter column is used as is, unlike every other field here, which
                        // goes through CryptoUtil.
                        brand.initial = remote.getLetter();

                        ret.brandList.add(brand);
                    }
                    BrandHuaWeiList.Brand brand = new BrandHuaWeiList.Brand();
                    brand.brandId = 1000000;
                    brand.name = "户户通卫星机顶盒";
                    brand.simName = "户户通卫星机顶盒";
                    brand.engName = "";
                    brand.traName = "";
                    brand.pinyin = "hu hu tong wei xing ji ding he";
                    brand.initial = "H";
                    ret.brandList.add(brand);
                }

                // size marks the end of the remote entries plus the fixed entry; brand 157 is
                // inserted at that point, ahead of the other local brands, which are appended in
                // query order.
                int size = ret.brandList.size();
                //添加本地品牌
                List<BrandHuaWeiList.Brand> brands = queryBrands(db, 1, countryCode, langCode, 0, 0);
                for (BrandHuaWeiList.Brand x : brands) {
                    if (x.brandId == 157) {
                        ret.brandList.add(size, x);
                    } else {
                        ret.brandList.add(x);
                    }
                }
            } else {
                List<BrandHuaWeiList.Brand> brands = queryBrands(db, deviceTypeId, countryCode, langCode, 0, 0);
                for (BrandHuaWeiList.Brand x : brands) {
                    ret.brandList.add(x);
                }
                // The first min(10, n) entries count as hot: 7 brands gives 7, and 25 gives 10.
                ret.hotCount = Math.min(10, ret.brandList.size());
            }
        } else {
            // Set.add returns false for an id already present, so the second loop appends only
            // device brands missing from the country list, while hotCount stays based on the
            // country list alone.
            Set<Integer> seenBrandIds = new HashSet<Integer>();
            List<BrandHuaWeiList.Brand> brands = queryBrands(db, deviceTypeId, countryCode, langCode, 0, 0);
            for (BrandHuaWeiList.Brand x : brands) {
                ret.brandList.add(x);
                seenBrandIds.add(x.brandId);
            }
            ret.hotCount = Math.min(10, ret.brandList.size());
            brands = queryBrandsByDevice(db, deviceTypeId, langCode);
            for (BrandHuaWeiList.Brand x : brands) {
                if (seenBrandIds.add(x.brandId)) {
                    ret.brandList.add(x);
                }
            }
        }
        return ret;
    }

    /**
     * offset and limit go straight to BrandListBuilder; each call in loadBrands passes 0, 0.
     */
    private List<BrandHuaWeiList.Brand> queryBrands(IrDatabase db, int deviceTypeId, final String countryCode, final String langCode, int offset, int limit) throws Exception {
        List<BrandHuaWeiList.Brand> ret = new ArrayList<BrandHuaWeiList.Brand>();

        final List<Object[]> out = new ArrayList<Object[]>();
        // A langCode with a region suffix adds its base language as a fifth IN value: "pt_BR"
        // queries zh, en, zh_TW, pt_BR and pt, while "fr" queries only the first four plus fr.
        final int idx = langCode.indexOf("_");

        // The IN list is left open here and closed only after the optional fifth placeholder, so
        // the args array must match the placeholder count.
        String sql = " select r.brand_id , r.lang_code , r.initial , r.name , m.rank , r.pinyin from RcCountryBrand r , RcDeviceTypeBrandMap m " +
                "where r.brand_id=m.brand_id and  m.device_type_id= ?  and  m.country= ?  and  r.lang_code in  (  ?  ,  ?  ,  ?  ,  ? ";

        Object[] args;
        if (idx > 0) {
            sql += " ,  ? ";
            args = new Object[]{deviceTypeId, countryCode, "zh", "en", "zh_TW", langCode, langCode.substring(0, idx)};
        } else {
            args = new Object[]{deviceTypeId, countryCode, "zh", "en", "zh_TW", langCode};
        }

        sql += " )  order by m.rank";

        new QueryUtil.CursorReader() {
            @Override
            public void readRow(Cursor cursor) throws Exception {
                // Row slots are decrypted brand id, raw lang code, initial, name, rank and pinyin,
                // in that order; the comparator reads slots 0 and 4.
                Object[] data = new Object[]{
                        CryptoUtil.decryptInt(cursor.getString(0)),
                        cursor.getString(1),
                        CryptoUtil.decryptString(cursor.getString(2)),
                        CryptoUtil.decryptString(cursor.getString(3)),
                        cursor.getInt(4),
                        CryptoUtil.decryptString(cursor.getString(5))
                };
                out.add(data);
            }
        }.forEachRow(db, sql, args);

        if (out.size() > 0) {
            // Orders by rank and then by brand id, so rows of one brand in several languages end
            // up next to each other.
            Collections.sort(out, new Comparator<Object[]>() {
                @Override
                public int compare(Object[] o1, Object[] o2) {
                    int rank1 = ((Integer) o1[4]);
                    int rank2 = ((Integer) o2[4]);
                    if (rank1 == rank2) {
                        return ((Integer) o1[0]) - ((Integer) o2[0]);
                    }
                    return rank1 - rank2;
                }
            });

            BrandListBuilder.buildBrandList(langCode, out, ret, offset, limit);
        }

        return ret;
    }

    /**
     * Works like queryBrands without the country filter; the distinct subquery yields each brand
     * id mapped to the device type once, so the join does not repeat a brand for every country
     * mapping.
     */
    public List<BrandHuaWeiList.Brand> queryBrandsByDevice(IrDatabase db, int deviceTypeId, final String langCode) throws Exception {
        final List<Object[]> out = new ArrayList<Object[]>();
        int idx = langCode.indexOf("_");

        String sql = " select r.brand_id , r.lang_code , r.initial , r.name , r.pinyin from RcCountryBrand r , " +
                " (  select  distinct a.brand_id from RcDeviceTypeBrandMap a where  a.device_type_id= ?  )  m " +
                "where r.brand_id=m.brand_id and  r.lang_code in  (  ?  ,  ?  ,  ?  ,  ? ";
        Object[] args;
        if (idx > 0) {
            sql += " ,  ? ";
            args = new Object[]{deviceTypeId, "zh", "en", "zh_TW", langCode, langCode.substring(0, idx)};
        } else {
            args = new Object[]{deviceTypeId, "zh", "en", "zh_TW", langCode};
        }
        sql += " ) ";

        new QueryUtil.CursorReader() {
            @Override
            public void readRow(Cursor cursor) throws Exception {
                Object[] data = new Object[]{
                        CryptoUtil.decryptInt(cursor.getString(0)),
                        cursor.getString(1),
                        CryptoUtil.decryptString(cursor.getString(2)),
                        CryptoUtil.decryptString(cursor.getString(3)),
                        0,
                        CryptoUtil.decryptString(cursor.getString(4))
                };
                out.add(data);
            }
        }.forEachRow(db, sql, args);

        List<BrandHuaWeiList.Brand> ret = new ArrayList<BrandHuaWeiList.Brand>();
        if (out.size() > 0) {
            // Sorts by brand id alone, which groups each brand's language rows together.
            Collections.sort(out, new Comparator<Object[]>() {
                @Override
                public int compare(Object[] o1, Object[] o2) {
                    return ((Integer) o1[0]) - ((Integer) o2[0]);
                }
            });

            BrandListBuilder.buildBrandList(langCode, out, ret, 0, 0);
        }

        return ret;
    }

    /**
     * Fetches remotes whose type column is 0 through the shared remote DAO, with no args or sort
     * and 0, 0 as the index range.
     */
    public RemoteInfo[] queryTypes(IrDatabase db) throws Exception {
        return DaoProvider.getRemoteDao().findRemotes(db, "type=0", null, null, 0, 0);
    }


}
