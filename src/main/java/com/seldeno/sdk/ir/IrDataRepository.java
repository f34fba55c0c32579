/*
 * Reads infrared remote data from an IrDatabase and builds the API data structures from it: brand
 * lists, remote lists, a complete remote with its keys, and lists of test keys used to narrow down
 * which remote matches a device. Remote and brand ids are stored in encrypted form, so inputs are
 * encrypted with CryptoUtil before they are bound or spliced into SQL, and results are decrypted
 * before they are returned. The test flows (fillRemoteKeys, reached directly or through the area
 * and brand variants, and fillRemoteKeysV3) follow one path. They build a ranked inline table of
 * candidate remotes, choose one function with a generated subquery, and fetch that function's key
 * on every candidate. They then group keys with identical codes, so that one test press covers
 * several remotes. Pulse data is expanded to time patterns through IrDevice while holding the
 * IrDevice class lock.
 */
package com.seldeno.sdk.ir;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.util.Log;

import com.hzy.tvmao.ir.encode.IrDevice;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.RcRemoteKeyExt;
import com.seldeno.app.data.RcTestRemoteKey;
import com.seldeno.app.data.RcTestRemoteKeyList;
import com.seldeno.app.data.RcTestRemoteKeyListV3;
import com.seldeno.app.data.RcTestRemoteKeyV3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 红外数据仓库（单例）。
 *
 * <p>负责查询数据库并组装 API 所需的数据结构（品牌、码库、遥控器等）。
 */
@SuppressLint("UseSparseArrays")
public class IrDataRepository {

    /**
     * Eagerly created shared instance; the class keeps no other state, and RemoteKeyRow is a
     * non-static inner class, so its rows belong to this instance.
     */
    private static final IrDataRepository instance = new IrDataRepository();

    public static IrDataRepository getInstance() {
        return instance;
    }

    /**
     * Inverse of encodeValue: a comma-separated list is decrypted item by item and rejoined with
     * commas, while a single value is decrypted directly; null or empty input comes back
     * unchanged, e.g. "a,b" gives decrypt(a) + "," + decrypt(b).
     */
    private String decodeValue(String s) throws Exception {
        if (StringUtils.isNullOrEmpty(s)) {
            return s;
        } else if (s.contains(",")) {
            String[] ss = s.split(",");
            StringBuilder sb = new StringBuilder();
            for (String k : ss) {
                sb.append(",");
                sb.append(CryptoUtil.decryptString(k));
            }
            // Each item was preceded by a comma, so substring(1) drops the one in front of the
            // first item.
            return sb.substring(1);
        } else {
            return CryptoUtil.decryptString(s);
        }
    }

    public FunctionRecord getFunction(IrDatabase database, int functionId) throws Exception {
        return FunctionDao.getInstance().getFunction(database, functionId);
    }

    /**
     * The brand id is encrypted as a string before binding, while deviceTypeId is bound as a plain
     * number; the trailing null, 0, 0 are passed straight through to the query helper.
     */
    public RemoteKeyInfo[] getBrandRemotes(IrDatabase database, int deviceTypeId, int brandId) throws Exception {
        RemoteKeyInfo[] codes = RemoteKeyQueryHolder.getRemoteKeyQuery().query(database, "brand_id= ?  and device_type_id= ? ", new Object[]{CryptoUtil.encryptString(String.valueOf(brandId)), deviceTypeId}, null, 0, 0);
        // Sorted by rank, then by decoded remote id. If decoding fails, the two entries compare
        // as equal within their rank.
        Arrays.sort(codes, new Comparator<RemoteKeyInfo>() {
            @Override
            public int compare(RemoteKeyInfo r1, RemoteKeyInfo r2) {
                // Rank decides first; for example ranks 2 and 5 give -3, so the rank-2 remote
                // sorts first.
                int type = r1.getRank() - r2.getRank();
                if (type == 0) {
                    try {
                        // Only reached on equal rank; if either id fails to decode, type stays 0
                        // and the pair keeps no defined order between them.
                        type = r1.decodeRemoteId() - r2.decodeRemoteId();
                    } catch (Exception e) {
                        Log.e("error", "getRcBrandRemoteMap compare error", e);
                    }
                }
                return type;
            }
        });
        return codes;
    }

    /**
     * Same ordering as getBrandRemotes, with the country bound as given, without encryption.
     */
    public RemoteKeyInfo[] getBrandRemotesByCountry(IrDatabase database, int deviceTypeId, int brandId, String country) throws Exception {
        RemoteKeyInfo[] codes = RemoteKeyQueryHolder.getRemoteKeyQuery().query(database, "brand_id= ?  and device_type_id= ?  and country= ? ", new Object[]{CryptoUtil.encryptString(String.valueOf(brandId)), deviceTypeId, country}, null, 0, 0);
        Arrays.sort(codes, new Comparator<RemoteKeyInfo>() {
            @Override
            public int compare(RemoteKeyInfo r1, RemoteKeyInfo r2) {
                int type = r1.getRank() - r2.getRank();
                if (type == 0) {
                    try {
                        type = r1.decodeRemoteId() - r2.decodeRemoteId();
                    } catch (Exception e) {
                        Log.e("error", "getRcBrandRemoteMap compare error", e);
                    }
                }
                return type;
            }
        });
        return codes;
    }

    /**
     * remoteId must already be encrypted; buildIrData passes its encrypted id here.
     */
    public IrCodeRecord[] getRemoteKeys(IrDatabase database, String remoteId) throws Exception {
        return IrDataDaoHolder.getIrDataDao().queryIrData(database, "remote_id= ? ", remoteId, null, 0, 0);
    }

    public RemoteRecord getRemoteRecord(IrDatabase database, String remoteId) throws Exception {
        return RemoteDaoProvider.getRemoteDao().findRemote(database, remoteId);
    }

    /**
     * The city id is encrypted with encryptInt; the distinct sp_id values come back in rank order
     * as stored, without decryption.
     */
    public ArrayList<String> getSpIdsByCity(IrDatabase database, int cityId) throws Exception {
        ArrayList<String> spidList = new ArrayList<String>();
        QueryUtil.queryStrings(database, " select  distinct sp_id from SpCityMap where city_id= ?  order by rank", CryptoUtil.encryptInt(cityId), spidList);
        return spidList;
    }

    /**
     * Both spId and cityId are bound exactly as given, so callers must supply them in stored form.
     */
    public SpRemoteMapRecord[] getSpRemotes(IrDatabase database, String spId, String cityId) throws Exception {
        return SpRemoteMapDaoProvider.getSpRemoteMapDao().query(database, "sp_id= ?  and city_id= ? ", new Object[]{spId, cityId}, null, 0, 0);
    }

    /**
     * The language must equal lang_code exactly; only the first matching row is used, and null is
     * returned when no row exists.
     */
    public RemoteMeta getFunctionName(IrDatabase database, int funId, String language) throws Exception {
        RemoteMeta[] codes = ItemDaoHolder.getItemDao().queryItems(database, "function_id= ?  and lang_code= ? ", new Object[]{funId, language}, null, 0, 0);
        if (codes.length > 0) {
            return codes[0];
        }
        return null;
    }

    /**
     * 使用 IrDevice 将以 "&amp;" 分隔的十六进制编码转换为时间序列脉冲字符串。
     * 无法转换时原样返回 code。
     */
    public String buildPulseString(byte[] patternBuf, String code) {
        // Codes that already contain a comma are returned untouched, as is any code when there is
        // no pattern buffer or the code is empty.
        if (patternBuf == null || StringUtils.isNullOrEmpty(code) || code.contains(",")) {
            return code;
        }
        // Each "&"-separated hex segment becomes one comma-separated list of times, and the lists
        // are joined with "&"; for example "A1&B2" gives "t1,t2,...&u1,u2,...".
        String[] hexs = code.split("&");
        StringBuilder finalCodeBuilder = new StringBuilder();
        synchronized (IrDevice.class) {
            // The remote is created from the pattern before any getTimePattern call; holding the
            // class lock keeps this setup and the conversions that follow from interleaving with
            // another thread's.
            IrDevice.createRemote(0, patternBuf);
            for (String h : hexs) {
                byte[] hex2Byte = TextCodec.hexToBytes(h);
                // If any segment gives no bytes, the whole conversion is abandoned and the
                // original code is returned, even when earlier segments converted.
                if (hex2Byte.length == 0) {
                    return code;
                }
                int[] finalCode = IrDevice.getTimePattern(hex2Byte);
                for (int i : finalCode) {
                    finalCodeBuilder.append(i);
                    finalCodeBuilder.append('\u002c');
                }
                // Replaces the trailing comma of this segment with the "&" separator.
                if (finalCodeBuilder.length() > 0) {
                    finalCodeBuilder.setLength(finalCodeBuilder.length() - 1);
                    finalCodeBuilder.append('\u0026');
                }
            }
        }
        // Drops the "&" left after the last segment.
        if (finalCodeBuilder.length() > 0) {
            finalCodeBuilder.setLength(finalCodeBuilder.length() - 1);
        }
        return finalCodeBuilder.toString();
    }

    /**
     * Name lookup falls back in four steps: the exact language, then the part before "_" (so
     * "zh_CN" tries "zh"), then "en", and finally the function record's own name.
     */
    public String getFunctionDisplayName(IrDatabase database, FunctionRecord function, String language) throws Exception {
        RemoteMeta fn = getFunctionName(database, function.getId(), language);
        if (fn == null) {
            // Uses the first "_"; requiring a position above 0 means a language starting with "_"
            // skips the prefix step.
            int lastIndex = language.indexOf("_");
            if (lastIndex > 0) {
                fn = getFunctionName(database, function.getId(), language.substring(0, lastIndex));
            }
        }
        if (fn == null) {
            fn = getFunctionName(database, function.getId(), "en");
        }
        return fn != null ? fn.getDisplayName() : function.getName();
    }

    /**
     * remoteId must be the encrypted id; each row carries a tag and a code used as remote-level
     * extensions.
     */
    public RemoteCode[] getRemoteDataMaps(IrDatabase database, String remoteId) throws Exception {
        return DaoRegistry.getCodeDao().findCodes(database, "remote_id= ? ", remoteId, null, 0, 0);
    }

    /**
     * 根据 remoteId 组装 API 遥控器数据结构 {@link IrData}。
     *
     * <p>apiType 为 1 时保留原始脉冲数据（扩展键 99999）。
     */
    public IrData buildIrData(IrDatabase database, int remoteId, int apiType, String lang) throws Exception {
        // Encrypted once and reused for the remote, data-map and key lookups, which all match the
        // stored encrypted form.
        String encRemoteId = CryptoUtil.encryptString(String.valueOf(remoteId));
        RemoteRecord remote = IrDataRepository.getInstance().getRemoteRecord(database, encRemoteId);
        // An unknown remote gives null instead of an empty IrData.
        if (remote == null) {
            return null;
        }
        IrData result = new IrData();
        result.rid = remoteId;
        result.fre = remote.getFrequency();
        result.type = remote.getType();
        // The same pattern buffer serves the apiType 1 hex export and the expansion of every key's
        // pulse below.
        byte[] pulsePattern = remote.getPulseData();

        // 解析 exts map
        HashMap<Integer, String> rootExts = new HashMap<Integer, String>();
        // Entries are keyed by tag, so a later row with the same tag replaces an earlier one.
        RemoteCode[] datamaps = IrDataRepository.getInstance().getRemoteDataMaps(database, encRemoteId);
        // Rows are copied in query order, so a repeated tag keeps the last row's code.
        for (RemoteCode d : datamaps) {
            rootExts.put(d.getTag(), d.getCode());
        }
        // Added after the database rows, so this entry replaces any stored row with tag 99999.
        if (apiType == 1) {
            // The pattern bytes are exported as uppercase hex text.
            String pulse = TextCodec.toHex(pulsePattern);
            pulse = pulse.toUpperCase();
            rootExts.put(99999, pulse);
        }
        result.exts = rootExts;

        // 构建 keys
        ArrayList<IrData.IrKey> keys = new ArrayList<IrData.IrKey>();
        IrCodeRecord[] remoteKeys = IrDataRepository.getInstance().getRemoteKeys(database, encRemoteId);
        for (IrCodeRecord r : remoteKeys) {
            IrData.IrKey key = new IrData.IrKey();
            // A key whose function id has no FunctionRecord is skipped, so the IrKey created just
            // above is discarded.
            FunctionRecord function = IrDataRepository.getInstance().getFunction(database, r.getFunctionId());
            if (function == null) {
                continue;
            }
            key.fid = r.getFunctionId();
            key.fkey = function.getName();
            key.fname = getFunctionDisplayName(database, function, lang);
            // format, scode and dcode are always fixed to 0 and empty strings here; only pulse
            // carries the code.
            key.format = 0;
            key.scode = "";
            key.dcode = "";
            String pulseData = r.getDecodedPulseData();
            // The raw pulse data is kept for apiType 1 and for remotes of type 2. All others are
            // expanded to time pulses.
            if (apiType == 1 || result.type == 2) {
                // Kept exactly as decoded; for other cases buildPulseString may still return it
                // unchanged when it cannot convert.
                key.pulse = pulseData;
            } else {
                key.pulse = buildPulseString(pulsePattern, pulseData);
            }
            HashMap<Integer, String> keyExts = new HashMap<Integer, String>();
            key.exts = keyExts;
            // Key-level extensions come from the RcRemoteKey row id, not the remote id; a repeated
            // tag keeps the last value.
            for (KeyCode2 irKeyExt : getRemoteKeyExts(database, r.getRemoteKeyId())) {
                keyExts.put(irKeyExt.getTag(), irKeyExt.decodeValue());
            }
            // As at the remote level, tag 99999 survives only for apiType 1.
            if (apiType != 1) {
                keyExts.remove(99999);
            }
            keys.add(key);
        }
        result.keys = keys;
        return result;
    }

    /**
     * The key row id is bound as a plain int, unlike remote ids.
     */
    public KeyCode2[] getRemoteKeyExts(IrDatabase database, int remoteKeyId) throws Exception {
        return RemoteKeyExtHolder.getExtDao().queryKeys(database, "remote_key_id= ? ", remoteKeyId, null, 0, 0);
    }

    // ═══════════════════════════════════════════════════════════════════
    //   V3 遥控器数据查询
    // ═══════════════════════════════════════════════════════════════════

    /**
     * 内部行数据结构，用于 V3 查询。
     */
    public class RemoteKeyRow {
        /**
         * formatId, systemCode and dataCode are kept as read and only joined into the grouping
         * key, remoteIds is already decrypted, pulseKey is still the encrypted blob, and
         * paramBytes is the pattern buffer for expansion.
         */
        public String formatId;
        public String systemCode;
        public String dataCode;
        public int remoteKeyId;
        public String remoteIds;
        public int functionId;
        public byte[] pulseKey;
        public int frequency;
        public int rank;
        public byte[] paramBytes;

        /**
         * The private constructor limits creation of rows to the enclosing class.
         */
        private RemoteKeyRow() {
        }
    }

    /**
     * 填充 V2 版本的遥控器列表（fillRemoteKeys）。
     *
     * <p>按 type 与 entity_id 筛选测试按键，输出 {@link RcTestRemoteKeyList}。
     * V3 版本（fillRemoteKeysV3）逻辑类似，但输出 {@link RcTestRemoteKeyListV3}。
     */
    public void fillRemoteKeys(IrDatabase database, int deviceTypeId, String remoteIds, String funIds, int type, String lastRemoteIds, String language, RcTestRemoteKeyList result, int entityId) throws Exception {
        // devStr carries the comma-separated function ids to exclude from the choice of the next
        // test function.
        String devStr;
        // Both lists are encrypted item by item, because the id columns hold encrypted values.
        String encRemoteIds = encodeValue(remoteIds);
        String encLastRemoteIds = encodeValue(lastRemoteIds);
        // On a first round there is nothing to resolve, so the caller's funIds are the exclusions.
        if (StringUtils.isNullOrEmpty(lastRemoteIds)) {
            devStr = funIds;
        } else {
            // Here the lastRemoteIds text is passed on in encrypted form. A null result means the
            // outcome, if any, is already written to result.
            Map<String, String> resolvedIds = resolveRemoteIds(database, deviceTypeId, encRemoteIds, funIds, type, encLastRemoteIds, result);
            // The returned map can replace both the candidate list and the exclusion list, for
            // example by adding 48 to 51.
            if (resolvedIds == null) {
                return;
            }
            encRemoteIds = resolvedIds.get("rcRemoteIds");
            devStr = resolvedIds.get("rcFunctionIds");
        }
        // joinList parses each id as an int, so only numbers reach the SQL; "3,7" gives " and
        // b.function_id not in ( 3,7 ) ".
        String excludedFunctionsClause = "";
        if (!StringUtils.isNullOrEmpty(devStr)) {
            excludedFunctionsClause = " and b.function_id not in  ( " + joinList(Arrays.asList(devStr.split(","))) + " ) ";
        }
        String[] remoteIdList = encRemoteIds.split(",");
        StringBuilder showKeyFullQuery = new StringBuilder();
        for (int i = 0; i < remoteIdList.length; i++) {
            // Builds an inline table giving each candidate remote its list position as rank; for
            // ids X and Y it yields " union all select 'X' remote_id , 0 rank union all select 'Y'
            // remote_id , 1 rank".
            showKeyFullQuery.append(" union all  select " + quoteList(remoteIdList[i]) + " remote_id , " + i + " rank");
        }
        // delete(0, 10) removes the leading " union all", which is exactly ten characters, and the
        // result is wrapped in parentheses for use as a derived table.
        showKeyFullQuery.delete(0, 10).insert(0, " ( ").append(" ) ");
        int remoteCount = remoteIdList.length;
        String remotePredicate = "";
        // With several candidates, code groups found on every candidate are filtered out by
        // buildFunctionClause; a single candidate needs no such filter.
        if (remoteCount > 1) {
            remotePredicate = " having  count(1)  < " + remoteCount;
        }
        String functionClause = "";
        // A generated subquery is used when a test type is set or functions are excluded;
        // otherwise findFunctionId returns a literal id, or "1" when it finds none.
        if (type != 0 || !StringUtils.isNullOrEmpty(devStr)) {
            functionClause = buildFunctionClause(deviceTypeId, type, encRemoteIds, excludedFunctionsClause, remotePredicate, remoteCount, entityId);
        } else {
            functionClause = findFunctionId(database, encRemoteIds, deviceTypeId, entityId, type);
        }
        // The placeholder is replaced with the function clause by queryRemoteKeys, so each clause
        // must yield a single value; the select order must match the column indices read there.
        String keyQuery = " select c.format_id , c.system_code , c.data_code , c.remote_key_id , c.remote_id , c.function_id , c.pulse_data , e.type , e.frequency , d.rank , e.param from RcRemoteKey c , " + showKeyFullQuery + " d , RcRemoteController e where c.remote_id=d.remote_id and c.remote_id=e.remote_id" + " and function_id=${findFunctionClause}" + " order by rank";
        List<RcTestRemoteKey> remoteKeys = new ArrayList<RcTestRemoteKey>();
        queryRemoteKeys(database, keyQuery, functionClause, remoteKeys);
        // Fallback chain: the subquery path is tried if findFunctionId matched nothing, then the
        // distinct-code count path; when the subquery path was already used, only the count path
        // is tried.
        if (remoteKeys.size() == 0) {
            if (type == 0 && StringUtils.isNullOrEmpty(devStr)) {
                functionClause = buildFunctionClause(deviceTypeId, type, encRemoteIds, excludedFunctionsClause, remotePredicate, remoteCount, entityId);
                queryRemoteKeys(database, keyQuery, functionClause, remoteKeys);
                if (remoteKeys.size() == 0) {
                    functionClause = buildFunctionClauseByCount(database, encRemoteIds, excludedFunctionsClause, entityId, deviceTypeId, type);
                    queryRemoteKeys(database, keyQuery, functionClause, remoteKeys);
                }
            } else {
                functionClause = buildFunctionClauseByCount(database, encRemoteIds, excludedFunctionsClause, entityId, deviceTypeId, type);
                queryRemoteKeys(database, keyQuery, functionClause, remoteKeys);
            }
        }
        // All candidate ids are reported in decrypted form, whether or not keys were found.
        result.setAllRemoteIds(decodeValue(encRemoteIds));
        if (remoteKeys.size() == 0) {
            // With no keys at all, the first candidate in rank order becomes the default remote.
            result.setDefaultRemoteId(Integer.valueOf(decodeValue(remoteIdList[0])));
        } else {
            // 机顶盒含遥控器 5695 且首个功能为 46~49 时，改用功能 45 查询
            if (deviceTypeId == 6 && result.getAllRemoteIds().contains("5695") && !("" + devStr).contains("45")) {
                int funId = remoteKeys.get(0).getFunctionId();
                if (funId == 47 || funId == 49 || funId == 46 || funId == 48) {
                    remoteKeys.clear();
                    // A plain "45" turns the placeholder into function_id=45.
                    queryRemoteKeys(database, keyQuery, "45", remoteKeys);
                }
            }
            // The raw rows are merged by code before they are stored in the result.
            result.setRemoteKeyList(dedupeRemoteKeys(database, language, remoteKeys));
        }
    }

    /**
     * 按运营商和城市区域筛选遥控，填充 {@link RcTestRemoteKeyList}。
     */
    public void fillRemoteKeysByArea(IrDatabase database, int spId, int cityId, String remoteIds, String funIds, int type, String lastRemoteIds, String language, RcTestRemoteKeyList result, int entityId) throws Exception {
        // Only a first round resolves remotes from the area; later rounds keep the caller's list,
        // and both paths use device type 1.
        if (StringUtils.isNullOrEmpty(lastRemoteIds)) {
            // The remotes are matched on the normalized city code, while the province lookup uses
            // the code rounded by RegionCodeHelper.
            String encCityId = CryptoUtil.encryptInt(RegionCodeHelper.normalizeCityCode(cityId));
            String encProvincesCityId = CryptoUtil.encryptInt(RegionCodeHelper.roundToTenThousand(cityId));
            String encSpid = CryptoUtil.encryptInt(spId);
            String quoteCityId = quoteList(CryptoUtil.encryptInt(cityId));
            // Each remote gets its best band-plus-rank: a matching area scores 100000 + rank, area
            // 0 scores 200000, another area in the city 300000, and any city in the province
            // 400000; a remote at area rank 3 and province rank 1 keeps min(100003, 400001) =
            // 100003.
            String remoteIdQuery = " (  select remote_id , min(rank) rank from  (  select remote_id , (case when area_id="
                    + quoteCityId + " then 100000 + rank" + " when area_id=" + quoteList(CryptoUtil.encryptInt(0)) + " then 200000 + rank" + " else 300000 + rank" + " end) rank from SpRemoteMap where sp_id=" + quoteList(encSpid) + " and city_id=" + quoteList(encCityId) + " union  select remote_id , 400000 + rank rank from SpRemoteMap where sp_id=" + quoteList(encSpid) + " and city_id in  (  select city_id from CityArea where province_id=" + quoteList(encProvincesCityId) + " )  )  a group by remote_id ) ";
            // Keeps only remotes that have an RcRemoteController row, so later queries can join
            // them.
            String defaultRemoteIdQuery = " select a.remote_id from " + remoteIdQuery + " a where  exists  (  select 1 from RcRemoteController b where b.remote_id=a.remote_id ) ";
            List<String> remoteIdRss = new ArrayList<String>();
            QueryUtil.queryStrings(database, defaultRemoteIdQuery, null, remoteIdRss);
            String remoteIdsByAreaCode = remoteIds;
            // When the area yields no remotes, the caller's remoteIds are used as given.
            if (remoteIdRss.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < remoteIdRss.size(); i++) {
                    sb.append(",");
                    sb.append(decodeValue(remoteIdRss.get(i)));
                }
                remoteIdsByAreaCode = sb.substring(1);
            }
            fillRemoteKeys(database, 1, remoteIdsByAreaCode, funIds, type, lastRemoteIds, language, result, entityId);
        } else {
            fillRemoteKeys(database, 1, remoteIds, funIds, type, lastRemoteIds, language, result, entityId);
        }
    }

    /**
     * 按品牌和设备类型筛选遥控，填充 {@link RcTestRemoteKeyList}。
     */
    public void fillRemoteKeysByBrand(IrDatabase database, int brandId, int deviceTypeId, String remoteIds, String funIds, int type, String lastRemoteIds, RcTestRemoteKeyList result, String country, String language, int entityId) throws Exception {
        // Like the area variant, only the first round derives the candidates, here from the brand
        // map.
        if (StringUtils.isNullOrEmpty(lastRemoteIds)) {
            String defaultRemoteIdQuery;
            // For "CN" only that country's rows are used. Elsewhere rows from any country count,
            // but those for other countries are pushed back by 10000; a remote ranked 5 locally
            // and 2 abroad keeps min(5, 10002) = 5.
            if ("CN".equals(country)) {
                defaultRemoteIdQuery = " select remote_id from RcBrandRemoteMap a where country= ? " + " and brand_id= ? " + " and device_type_id= ? " + " order by rank";
            } else {
                defaultRemoteIdQuery = " select remote_id , min(rank) rank from " +
                        " (  select a.remote_id , " +
                        " ( case when country= ? then rank else 10000 + rank end ) rank" + " from RcBrandRemoteMap a" + " where brand_id= ? " + " and device_type_id= ?  ) a " + " group by remote_id" + " order by rank";
            }
            List<String> remoteIdRss = new ArrayList<String>();
            // One argument array fits both query shapes: the country and device type are bound
            // plain, and the brand id is encrypted with encryptInt.
            QueryUtil.queryStrings(database, defaultRemoteIdQuery, new Object[]{country, CryptoUtil.encryptInt(brandId), deviceTypeId}, remoteIdRss);
            String remoteIdsByBrandId;
            if (remoteIdRss.size() > 0) {
                StringBuilder defaultRemoteIdBuilder = new StringBuilder();
                for (int i = 0; i < remoteIdRss.size(); i++) {
                    defaultRemoteIdBuilder.append(",");
                    defaultRemoteIdBuilder.append(decodeValue(remoteIdRss.get(i)));
                }
                remoteIdsByBrandId = defaultRemoteIdBuilder.substring(1);
            } else {
                // With no mapped remotes the caller's list is used unchanged.
                remoteIdsByBrandId = remoteIds;
            }
            fillRemoteKeys(database, deviceTypeId, remoteIdsByBrandId, funIds, type, lastRemoteIds, language, result, entityId);
        } else {
            fillRemoteKeys(database, deviceTypeId, remoteIds, funIds, type, lastRemoteIds, language, result, entityId);
        }
    }

    /**
     * 根据已测试的功能解析遥控器 ID 与需排除的功能 ID；无需继续查询时返回 null。
     */
    private Map<String, String> resolveRemoteIds(IrDatabase database, int deviceTypeId, String remoteIds, String funIds, int type, String lastRemoteIds, RcTestRemoteKeyList result) throws Exception {
        // On success the map holds the keys "rcFunctionIds" and "rcRemoteIds". null means the
        // round ends here, possibly after a default remote was written to result.
        String devStr = funIds;
        Map<String, String> resolvedIds = new HashMap<String, String>();
        if (!StringUtils.isNullOrEmpty(funIds)) {
            String[] functionIdList = funIds.split(",");
            // The last id in funIds is treated as the most recently tested function.
            String lastFunctionId = functionIdList[functionIdList.length - 1];
            if (StringUtils.isNullOrEmpty(remoteIds)) {
                // With no candidates left, the round stops without a default for device types
                // above 3 or when function "1" was last.
                if (deviceTypeId > 3 || "1".equals(lastFunctionId)) {
                    return null;
                }
                // If the last tested function is a primary test key (rank < 100) for this type,
                // nothing is set. Otherwise the first entry of the id list passed as lastRemoteIds
                // becomes the default remote.
                if (QueryUtil.queryInts(database, " select  count(1)  from RcTestKey where device_type_id= ? " + " and type= ? " + " and rank < 100" + " and function_id= ? ", new Object[]{deviceTypeId, type, lastFunctionId})[0] > 0) {
                    // When the last function is not such a primary key, the first id of
                    // lastRemoteIds becomes the default.
                    return null;
                } else {
                    result.setDefaultRemoteId(Integer.valueOf(decodeValue(lastRemoteIds.split(",")[0])));
                    return null;
                }
            } else if (functionIdList.length > 3) {
                // After more than three tested functions, for example "3,5,7,9", the first
                // remaining candidate becomes the default and testing stops.
                result.setDefaultRemoteId(Integer.valueOf(decodeValue(remoteIds.split(",")[0])));
                return null;
            } else {
                // 功能 48~51 在不同遥控器间存在相同编码时，一并排除
                int[] codes = QueryUtil.queryInts(database, " select 1 from RcRemoteKey a where remote_id in  ( " + quoteList(remoteIds) + " )  and function_id in  ( 48,49,50,51 )  and  exists  (  select 1 from RcRemoteKey b where remote_id in  ( " + quoteList(remoteIds) + " )  and function_id in  ( 48,49,50,51 )  and a.system_code=b.system_code and a.data_code=b.data_code and a.format_id=b.format_id and a.remote_id <> b.remote_id and a.function_id <> b.function_id ) ", null);
                if (codes.length > 0) {
                    // All four functions are then excluded together.
                    devStr = funIds + ",48,49,50,51";
                }
            }
        }
        // remoteIds is returned unchanged, still in the encrypted form it was passed in.
        resolvedIds.put("rcFunctionIds", devStr);
        resolvedIds.put("rcRemoteIds", remoteIds);
        return resolvedIds;
    }

    /**
     * Wraps each comma-separated item in single quotes for an SQL IN list or literal; "a,b" gives
     * "'a','b'" and "a" gives "'a'".
     */
    private String quoteList(String s) {
        if (s.contains(",")) {
            String[] ss = s.split(",");
            StringBuilder sb = new StringBuilder();
            for (String k : ss) {
                sb.append(",");
                sb.append("'");
                sb.append(k);
                sb.append("'");
            }
            return sb.substring(1);
        }
        return "'" + s + "'";
    }

    /**
     * 通过功能组过滤查询遥控器按键并执行查询。
     */
    private void queryRemoteKeys(IrDatabase database, String whereClause, String functionFilter, List<RcTestRemoteKey> data) throws Exception {
        // Column indices follow keyQuery's select order, 0 format_id through 10 param. The format
        // id and remote id are decrypted, system and data codes stay as stored, and the pulse blob
        // is decrypted and expanded with that row's param blob. The placeholder is replaced before
        // running, and no arguments are bound.
        new QueryUtil.CursorReader() {
            @Override
            public void readRow(Cursor cursor) throws Exception {
                RcTestRemoteKey item = new RcTestRemoteKey();
                item.setDataCode(cursor.getString(2));
                item.setFormatId(Integer.parseInt(decodeValue(cursor.getString(0))));
                item.setFunctionId(cursor.getInt(5));
                item.setRemoteIds(decodeValue(cursor.getString(4)));
                String pulseData = CryptoUtil.decryptBytes(cursor.getBlob(6));
                item.setSystemCode(cursor.getString(1));
                item.setRemoteKeyId(cursor.getInt(3));
                item.setType(cursor.getShort(7));
                item.setFrequency(cursor.getInt(8));
                item.setRank(cursor.getInt(9));
                byte[] blob = cursor.getBlob(10);
                item.setPulseData(buildPulseString(blob, pulseData));
                data.add(item);
            }
        }.forEachRow(database, whereClause.replace("${findFunctionClause}", functionFilter), null);
    }

    /**
     * 按编码去除重复的遥控器按键，并合并对应的遥控器 ID。
     */
    private List<RcTestRemoteKey> dedupeRemoteKeys(IrDatabase database, String language, List<RcTestRemoteKey> allRemoteKeyList) throws Exception {
        // Each remoteKeyId is taken once, and keys are grouped by the format id, system code and
        // data code text, so remotes sharing an identical code fall into one group.
        Map<String, List<RcTestRemoteKey>> groupedRemoteKeys = new HashMap<String, List<RcTestRemoteKey>>();
        HashSet<Integer> remoteKeyIds = new HashSet<Integer>();
        for (RcTestRemoteKey remoteKey : allRemoteKeyList) {
            if (remoteKeyIds.add(remoteKey.getRemoteKeyId())) {
                String key = remoteKey.getFormatId() + "," + remoteKey.getSystemCode() + "," + remoteKey.getDataCode();
                if (groupedRemoteKeys.containsKey(key)) {
                    groupedRemoteKeys.get(key).add(remoteKey);
                } else {
                    List<RcTestRemoteKey> al = new ArrayList<RcTestRemoteKey>();
                    al.add(remoteKey);
                    groupedRemoteKeys.put(key, al);
                }
            }
        }
        List<RcTestRemoteKey> sortedRemoteKeyList = new ArrayList<RcTestRemoteKey>();
        for (String groupKey : groupedRemoteKeys.keySet()) {
            List<RcTestRemoteKey> groupedRemoteKeyList = groupedRemoteKeys.get(groupKey);
            // The group's first row acts as its representative, so the fields other than
            // remoteIds, names and extensions come from that row.
            RcTestRemoteKey bestRcTestRemoteKey = groupedRemoteKeyList.get(0);
            Iterator<RcTestRemoteKey> grPos = groupedRemoteKeys.get(groupKey).iterator();
            String remoteIds = "";
            while (grPos.hasNext()) {
                RcTestRemoteKey rcTestRemoteKey = grPos.next();
                // Builds the group's remote id list; remotes 12 and 40 give ",12,40", trimmed to
                // "12,40" below.
                remoteIds = remoteIds + "," + rcTestRemoteKey.getRemoteIds();
            }
            FunctionRecord function = getFunction(database, bestRcTestRemoteKey.getFunctionId());
            bestRcTestRemoteKey.setFunctionName(function.getName());
            bestRcTestRemoteKey.setDisplayName(getFunctionDisplayName(database, function, language));
            bestRcTestRemoteKey.setRemoteIds(remoteIds.substring(1));
            KeyCode2[] exts = getRemoteKeyExts(database, bestRcTestRemoteKey.getRemoteKeyId());
            // The id is cleared only after the extension lookup, which needs it.
            bestRcTestRemoteKey.setRemoteKeyId(0);
            if (exts != null && exts.length > 0) {
                List<RcRemoteKeyExt> rcRemoteKeyExtList = new ArrayList<RcRemoteKeyExt>();
                for (KeyCode2 ext : exts) {
                    RcRemoteKeyExt rcRemoteKeyExt = new RcRemoteKeyExt();
                    rcRemoteKeyExt.setTag(ext.getTag());
                    rcRemoteKeyExt.setValue(ext.decodeValue());
                    rcRemoteKeyExtList.add(rcRemoteKeyExt);
                }
                bestRcTestRemoteKey.setRemoteKeyExtList(rcRemoteKeyExtList);
            }
            sortedRemoteKeyList.add(bestRcTestRemoteKey);
        }
        // HashMap iteration order is not defined, so this sort by RcTestRemoteKey's own ordering
        // sets the final order.
        Collections.sort(sortedRemoteKeyList);
        return sortedRemoteKeyList;
    }

    /**
     * 构建指定功能组的 SQL 查询。
     */
    private String buildFunctionClause(int deviceTypeId, int type, String remoteIds, String devStr, String having, int remoteCount, int entityId) {
        // The inner query keeps test-key functions for this type, entity and device type whose key
        // rows on the candidates number exactly remoteCount, such as one on each of three remotes.
        // The outer query groups those keys by code, with a null data_code replaced by
        // -remote_key_id so it forms its own group, applies the optional having filter, and picks
        // by rank, then by the largest group, then by the lowest function id.
        return " (  select b.function_id from RcRemoteKey b , RcTestKey a where a.type=" + type
                + " and entity_id=" + entityId
                + " and b.function_id in  (  select b.function_id from RcRemoteKey b , RcTestKey a where a.type=" + type
                + " and entity_id=" + entityId + " and remote_id in  ( " + quoteList(remoteIds)
                + " )  and b.function_id=a.function_id and device_type_id=" + deviceTypeId + devStr
                + " group by b.function_id having  count(1) =" + remoteCount + " )  and remote_id in  ( " + quoteList(remoteIds)
                + " )  and b.function_id=a.function_id and device_type_id=" + deviceTypeId + devStr
                + " group by b.function_id , format_id , ifnull(data_code , -remote_key_id )  , system_code" + having
                + " order by rank ,  count(1)  desc  , b.function_id limit  1  ) ";
    }

    /**
     * 构建按不同编码数量选择功能的 SQL。
     */
    private String buildFunctionClauseByCount(IrDatabase database, String remoteIds, String devStr, int entityId, int deviceTypeId, int type) throws Exception {
        // When RcTestKey lists functions for this device type, entity and type, only those are
        // considered and more than one distinct code is required. Without such a list, a function
        // also qualifies when every key on it has a different code.
        int[] functionIdList = QueryUtil.queryInts(database, " select function_id from RcTestKey where device_type_id= ?  and entity_id= ?  and type= ? ", new Object[]{deviceTypeId, entityId, type});
        String functionIdClause = "";
        String countCondition;
        if (functionIdList.length > 0) {
            StringBuilder functionIdSb = new StringBuilder();
            for (int functionId : functionIdList) {
                functionIdSb.append(",");
                functionIdSb.append(functionId);
            }
            functionIdClause = " and b.function_id in  ( " + functionIdSb.substring(1) + " ) ";
            countCondition = "";
        } else {
            countCondition = "count(remote_id)=count(distinct format_id||','||ifnull(data_code , -remote_key_id ) ||','||system_code )  or ";
        }
        // Picks the function with the most distinct codes across the candidates, then the fewest
        // rows, then the lowest id; limit 1 keeps the subquery to a single value for function_id=.
        return " (  select b.function_id from RcRemoteKey b where remote_id in  ( " + quoteList(remoteIds) + " ) " + devStr + functionIdClause
                + " group by b.function_id having " + countCondition
                + "count(distinct format_id||','||ifnull(data_code , -remote_key_id ) ||','||system_code )  > 1 order by count(distinct format_id||','||ifnull(data_code , -remote_key_id ) ||','||system_code )  desc  , count(remote_id) , function_id limit  1  ) ";
    }

    /**
     * 查找遥控器的功能 ID，查询失败或无结果时返回 "1"。
     */
    private String findFunctionId(IrDatabase database, String remoteIds, int deviceTypeId, int entityId, int type) {
        // Returns, as text, the lowest-ranked test-key function present on any candidate remote.
        // It returns "1" when there is none or the query throws, since the result is spliced
        // directly after "function_id=".
        int functionId = -1;
        try {
            int[] functionIds = QueryUtil.queryInts(database, " select function_id from RcTestKey where device_type_id= ?  and entity_id= ?  and type= ?  and function_id in  (  select function_id from RcRemoteKey where remote_id in  ( " + quoteList(remoteIds) + " )  )  order by rank limit 1", new Object[]{deviceTypeId, entityId, type});
            if (functionIds.length > 0) {
                functionId = functionIds[0];
                return String.valueOf(functionId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1";
    }

    /**
     * 将字符串进行编码加密，如果字符串包含逗号，则对每个部分进行编码加密。
     */
    private String encodeValue(String s) throws Exception {
        // Mirror of decodeValue: each comma-separated item is encrypted separately, so the result
        // can be split and quoted like the stored ids.
        if (StringUtils.isNullOrEmpty(s)) {
            return s;
        } else if (s.contains(",")) {
            String[] ss = s.split(",");
            StringBuilder sb = new StringBuilder();
            for (String k : ss) {
                sb.append(",");
                sb.append(CryptoUtil.encryptString(k));
            }
            return sb.substring(1);
        } else {
            return CryptoUtil.encryptString(s);
        }
    }

    /**
     * Encrypts and joins a list with commas; it expects at least one item, since substring(1) on
     * an empty builder throws.
     */
    private String encodeList(List<String> valueList) throws Exception {
        StringBuilder valueSb = new StringBuilder();
        for (String value : valueList) {
            valueSb.append(",");
            valueSb.append(CryptoUtil.encryptString(value));
        }
        return valueSb.substring(1);
    }

    /**
     * 查询 V3 按键行数据。
     */
    private void queryRemoteKeyRows(IrDatabase database, String whereClause, String functionFilter, List<RemoteKeyRow> rows) throws Exception {
        // The V3 query has no type column, so frequency, rank and param sit at 7, 8 and 9. Only
        // the remote id is decrypted here; the pulse stays encrypted until buildRemoteKeysV3.
        new QueryUtil.CursorReader() {
            @Override
            public void readRow(Cursor cursor) throws Exception {
                RemoteKeyRow row = new RemoteKeyRow();
                row.formatId = cursor.getString(0);
                row.systemCode = cursor.getString(1);
                row.dataCode = cursor.getString(2);
                row.remoteKeyId = cursor.getInt(3);
                row.remoteIds = decodeValue(cursor.getString(4));
                row.functionId = cursor.getInt(5);
                row.pulseKey = cursor.getBlob(6);
                row.frequency = cursor.getInt(7);
                row.rank = cursor.getInt(8);
                row.paramBytes = cursor.getBlob(9);
                rows.add(row);
            }
        }.forEachRow(database, whereClause.replace("${findFunctionClause}", functionFilter), null);
    }

    /**
     * 构建 V3 版本的遥控器列表数据。
     */
    private List<RcTestRemoteKeyV3> buildRemoteKeysV3(IrDatabase database, String language, List<RemoteKeyRow> allRemoteKeyList) throws Exception {
        // The grouping is the same as in dedupeRemoteKeys, but each group produces a new
        // RcTestRemoteKeyV3, so the rows themselves are not modified.
        Map<String, List<RemoteKeyRow>> groupedRemoteKeys = new HashMap<String, List<RemoteKeyRow>>();
        // 每个 remoteKeyId 只处理一次，并按 format/system/data code 分组
        Set<Integer> remoteKeyIds = new HashSet<Integer>();
        // A remoteKeyId seen before is skipped, so duplicate rows from repeated queries do not
        // duplicate groups.
        for (RemoteKeyRow remoteKey : allRemoteKeyList) {
            if (remoteKeyIds.add(remoteKey.remoteKeyId)) {
                String key = remoteKey.formatId + "," + remoteKey.systemCode + "," + remoteKey.dataCode;
                if (groupedRemoteKeys.containsKey(key)) {
                    groupedRemoteKeys.get(key).add(remoteKey);
                } else {
                    List<RemoteKeyRow> al = new ArrayList<RemoteKeyRow>();
                    al.add(remoteKey);
                    groupedRemoteKeys.put(key, al);
                }
            }
        }
        List<RcTestRemoteKeyV3> sortedRemoteKeyList = new ArrayList<RcTestRemoteKeyV3>();
        for (String groupKey : groupedRemoteKeys.keySet()) {
            List<RemoteKeyRow> groupedRemoteKeyList = groupedRemoteKeys.get(groupKey);
            RemoteKeyRow bestRcTestRemoteKey = groupedRemoteKeyList.get(0);
            Iterator<RemoteKeyRow> grPos = groupedRemoteKeys.get(groupKey).iterator();
            String remoteIds = "";
            while (grPos.hasNext()) {
                RemoteKeyRow rcTestRemoteKey = grPos.next();
                remoteIds = remoteIds + "," + rcTestRemoteKey.remoteIds;
            }
            // Names use the same language fallback as the V2 list.
            FunctionRecord function = getFunction(database, bestRcTestRemoteKey.functionId);
            RcTestRemoteKeyV3 rcTestRemoteKeyV3 = new RcTestRemoteKeyV3();
            rcTestRemoteKeyV3.functionId = bestRcTestRemoteKey.functionId;
            rcTestRemoteKeyV3.functionName = function.getName();
            rcTestRemoteKeyV3.displayName = getFunctionDisplayName(database, function, language);
            // Decryption and expansion happen here, so only group representatives are converted.
            String pulseData = CryptoUtil.decryptBytes(bestRcTestRemoteKey.pulseKey);
            rcTestRemoteKeyV3.pulseData = buildPulseString(bestRcTestRemoteKey.paramBytes, pulseData);
            rcTestRemoteKeyV3.remoteIds = remoteIds.substring(1);
            rcTestRemoteKeyV3.frequency = bestRcTestRemoteKey.frequency;
            rcTestRemoteKeyV3.rank = bestRcTestRemoteKey.rank;
            sortedRemoteKeyList.add(rcTestRemoteKeyV3);
        }
        // The final order comes from RcTestRemoteKeyV3's own ordering, because the map order is
        // not defined.
        Collections.sort(sortedRemoteKeyList);
        return sortedRemoteKeyList;
    }

    /**
     * 根据测试步骤填充 V3 版本的遥控器列表。
     *
     * <p>testSteps 以 "_" 分隔各步骤，每步为 "遥控器ID列表" 或 "遥控器ID列表|功能ID|结果"，结果为 "1" 表示该功能有效。
     */
    public void fillRemoteKeysV3(IrDatabase database, int deviceTypeId, int type, String testSteps, String language, RcTestRemoteKeyListV3 result, int entityId, boolean skipFallback) throws Exception {
        // In "1,2,3_1,2,3|5|0_2,3|7|1", the first step is a candidate group, the second rejects
        // 1,2,3 with failed function 5, and the third accepts 2,3 with working function 7.
        String[] steps = testSteps.split("_");
        List<String> candidateGroups = new ArrayList<String>();
        List<String> rejectedGroups = new ArrayList<String>();
        List<String> workingFunctionIds = new ArrayList<String>();
        List<String> failedFunctionIds = new ArrayList<String>();
        List<String> testedFunctionIds = new ArrayList<String>();
        for (String step : steps) {
            String[] parts = step.split("\\|");
            // A bare list is a candidate group; a step with any other part count than 1 or 3 ends
            // the call with result untouched.
            if (parts.length == 1) {
                candidateGroups.add(parts[0]);
            } else {
                if (parts.length != 3) {
                    return;
                }
                if ("1".equals(parts[2])) {
                    candidateGroups.add(parts[0]);
                    // A success clears earlier rejections, so only failures after the latest
                    // success remove ids from the candidates.
                    rejectedGroups.clear();
                    workingFunctionIds.add(parts[1]);
                } else {
                    rejectedGroups.add(parts[0]);
                    failedFunctionIds.add(parts[1]);
                }
                testedFunctionIds.add(parts[1]);
            }
        }
        // Progress depends only on the number of tested functions; in the example above two tests
        // give 80 to 90.
        switch (testedFunctionIds.size()) {
            case 0:
                result.progressEnd = 60;
                break;
            case 1:
                result.progressBegin = 60;
                result.progressEnd = 80;
                break;
            case 2:
                result.progressBegin = 80;
                result.progressEnd = 90;
                break;
            case 3:
                result.progressBegin = 90;
                result.progressEnd = 95;
                break;
            default:
                // From four tests on, the range is n + 91 to n + 92; four tests give 95 to 96, and
                // nine tests reach 100 and are capped at 100 to 100.
                int progress = testedFunctionIds.size() + 95 - 4;
                result.progressBegin = progress;
                result.progressEnd = progress + 1;
                if (progress >= 100) {
                    result.progressBegin = 100;
                    result.progressEnd = 100;
                }
                break;
        }
        String lastGroup = null;
        // A single step is a first round and has no previous group.
        if (steps.length > 1) {
            if (rejectedGroups.size() > 0) {
                lastGroup = rejectedGroups.get(rejectedGroups.size() - 1);
            } else {
                // With no rejections, the candidate group before the latest one serves as the
                // previous group; in the example above it is "1,2,3".
                lastGroup = candidateGroups.get(candidateGroups.size() - 2);
            }
        }
        // 最新候选组中去掉已被否定的遥控器
        List<String> remaining = new ArrayList<String>(Arrays.asList(candidateGroups.get(candidateGroups.size() - 1).split(",")));
        // Ids from rejected groups are removed from the latest candidates, so [2,3] stays [2,3] in
        // the example because its rejection was cleared.
        for (String group : rejectedGroups) {
            String[] ids = group.split(",");
            for (String id : ids) {
                remaining.remove(id);
            }
        }
        if (lastGroup != null) {
            // The search stops once no candidate remains or more than three functions have been
            // tested.
            if (remaining.size() == 0 || testedFunctionIds.size() > 3) {
                // Without any working function, no default remote is chosen.
                if (workingFunctionIds.size() == 0) {
                    return;
                }
                if (failedFunctionIds.size() > 0) {
                    // A failed function "1" gives no default.
                    if (failedFunctionIds.contains("1")) {
                        return;
                    }
                    // A failed primary test key, one with rank below 100, for this device type,
                    // type and entity also gives no default.
                    if (QueryUtil.queryInts(database, " select 1 from RcTestKey where device_type_id= ?  and type= ?  and entity_id= ?  and rank < 100 and function_id in  ( " + joinList(failedFunctionIds) + " ) ", new Object[]{deviceTypeId, type, entityId}).length > 0) {
                        return;
                    }
                }
                // V3 steps carry plain ids, so they are parsed directly: the previous group's
                // first id is used when nothing remains, otherwise the first remaining one.
                if (remaining.size() == 0) {
                    result.defaultRemoteId = Integer.parseInt(lastGroup.split(",")[0]);
                } else {
                    result.defaultRemoteId = Integer.parseInt(remaining.get(0));
                }
                return;
            }
            // This runs after progress is set, so the added ids change only the exclusion clause
            // and the later tested-count checks.
            appendSharedCodeFunctions(database, deviceTypeId, remaining, testedFunctionIds);
        }
        String excludedFunctionsClause;
        // Tested functions, including any added just above, are excluded from the choice of the
        // next one.
        if (testedFunctionIds.size() > 0) {
            excludedFunctionsClause = " and b.function_id not in  ( " + joinList(testedFunctionIds) + " ) ";
        } else {
            excludedFunctionsClause = "";
        }
        StringBuilder remoteRankQuery = new StringBuilder();
        int remoteCount = remaining.size();
        // Unlike V2, the ids are plain here and are encrypted one by one before quoting; delete(0,
        // 10) below strips the leading " union all".
        for (int i = 0; i < remoteCount; i++) {
            remoteRankQuery.append(" union all  select " + quoteList(CryptoUtil.encryptString(remaining.get(i))) + " remote_id , " + i + " rank");
        }
        remoteRankQuery.delete(0, 10).insert(0, " ( ").append(" ) ");
        String remotePredicate = "";
        if (remoteCount > 1) {
            remotePredicate = " having  count(1)  < " + remoteCount;
        }
        // The encrypted candidates feed the function-choice subqueries.
        String encRemoteIds = encodeList(remaining);
        String functionClause;
        // Same first choice as V2: findFunctionId only for type 0 with nothing tested yet.
        if (type == 0 && testedFunctionIds.size() == 0) {
            functionClause = findFunctionId(database, encRemoteIds, deviceTypeId, entityId, type);
        } else {
            functionClause = buildFunctionClause(deviceTypeId, type, encRemoteIds, excludedFunctionsClause, remotePredicate, remoteCount, entityId);
        }
        String keyQuery = " select c.format_id , c.system_code , c.data_code , c.remote_key_id , c.remote_id , c.function_id , c.pulse_data , e.frequency , d.rank , e.param from RcRemoteKey c , " + remoteRankQuery + " d , RcRemoteController e where c.remote_id=d.remote_id and c.remote_id=e.remote_id" + " and function_id=${findFunctionClause}" + " order by rank";
        List<RemoteKeyRow> rows = new ArrayList<RemoteKeyRow>();
        queryRemoteKeyRows(database, keyQuery, functionClause, rows);
        // skipFallback turns off only this two-step fallback, not the retry below.
        if (rows.size() == 0 && !skipFallback) {
            if (type == 0 && testedFunctionIds.size() == 0) {
                queryRemoteKeyRows(database, keyQuery, buildFunctionClause(deviceTypeId, type, encRemoteIds, excludedFunctionsClause, remotePredicate, remoteCount, entityId), rows);
                if (rows.size() == 0) {
                    queryRemoteKeyRows(database, keyQuery, buildFunctionClauseByCount(database, encRemoteIds, excludedFunctionsClause, entityId, deviceTypeId, type), rows);
                }
            } else {
                queryRemoteKeyRows(database, keyQuery, buildFunctionClauseByCount(database, encRemoteIds, excludedFunctionsClause, entityId, deviceTypeId, type), rows);
            }
        }
        // With nothing tested yet, findFunctionId is tried once more, which may mean function "1".
        if (rows.size() == 0 && testedFunctionIds.size() == 0) {
            queryRemoteKeyRows(database, keyQuery, findFunctionId(database, encRemoteIds, deviceTypeId, entityId, type), rows);
        }
        if (rows.size() == 0) {
            // No keys means the first remaining plain id becomes the default.
            result.defaultRemoteId = Integer.parseInt(remaining.get(0));
        } else {
            // 机顶盒含遥控器 5695 且首个功能为 46~49 时，改用功能 45 查询
            if (deviceTypeId == 6 && remaining.contains("5695") && !("" + testedFunctionIds).contains("45")) {
                int functionId = rows.get(0).functionId;
                if (functionId == 47 || functionId == 49 || functionId == 46 || functionId == 48) {
                    rows.clear();
                    queryRemoteKeyRows(database, keyQuery, "45", rows);
                }
            }
            // Rows are grouped by code and converted before they are stored.
            result.remoteKeyList = buildRemoteKeysV3(database, language, rows);
        }
    }

    /**
     * 功能 48~51 在不同遥控器间存在相同编码时，将它们加入已测试功能列表。
     */
    private void appendSharedCodeFunctions(IrDatabase database, int deviceTypeId, List<String> remoteIdList, List<String> functionIds) throws Exception {
        // The plain ids are encrypted and quoted for the same shared-code self-join used in
        // resolveRemoteIds.
        String remoteIds = encodeList(remoteIdList);
        if (QueryUtil.queryInts(database, " select 1 from RcRemoteKey a where remote_id in  ( " + quoteList(remoteIds) + " )  and function_id in  ( 48,49,50,51 )  and  exists  (  select 1 from RcRemoteKey b where remote_id in  ( " + quoteList(remoteIds) + " )  and function_id in  ( 48,49,50,51 )  and a.system_code=b.system_code and a.data_code=b.data_code and a.format_id=b.format_id and a.remote_id <> b.remote_id and a.function_id <> b.function_id ) ", null).length > 0) {
            String[] sharedFunctionIds = "48,49,50,51".split(",");
            // The four ids are appended as strings, even if some are already in the list.
            for (String functionId : sharedFunctionIds) {
                functionIds.add(functionId);
            }
        }
    }

    /**
     * Each item is trimmed and parsed as an int, so [" 5", "7"] gives "5,7" and a non-number
     * throws NumberFormatException; at least one item is required.
     */
    private String joinList(List<String> valueList) {
        StringBuilder valueSb = new StringBuilder();
        for (String value : valueList) {
            valueSb.append(",");
            valueSb.append(Integer.parseInt(value.trim()));
        }
        return valueSb.substring(1);
    }

    // ═══════════════════════════════════════════════════════════════════
    //   品牌查询
    // ═══════════════════════════════════════════════════════════════════

    /**
     * 查询指定国家和设备类型的品牌列表，按排名排序；limit 大于 0 时限制返回数量。
     */
    public List<BrandInfo> getBrandsByCountry(IrDatabase database, int deviceTypeId, String country, String language, int offset, int limit) throws Exception {
        // Rows are fetched for the requested language, "en" and, when the language has "_", its
        // prefix; "zh_CN" binds zh_CN, en and zh.
        int index = language.indexOf("_");
        String sql = " select r.brand_id , r.lang_code , r.initial , r.name , m.rank , r.pinyin from RcCountryBrand r , RcDeviceTypeBrandMap m where r.brand_id=m.brand_id and  m.device_type_id= ?  and  m.country= ?  and  (  r.lang_code= ?  or  r.lang_code= ? ";
        Object[] args;
        if (index > 0) {
            sql = sql + " or  r.lang_code= ? ";
            args = new Object[]{deviceTypeId, country, language, "en", language.substring(0, index)};
        } else {
            args = new Object[]{deviceTypeId, country, language, "en"};
        }
        String query = sql + " )  order by m.rank";
        ArrayList<BrandInfo> brands = new ArrayList<BrandInfo>();
        List<Object[]> rows = new ArrayList<Object[]>();
        new QueryUtil.CursorReader() {
            @Override
            public void readRow(Cursor cursor) throws Exception {
                // Row layout read by mergeBrandRows: 0 decrypted brand id, 1 lang code, 2 initial,
                // 3 name, 4 rank, 5 pinyin.
                Object[] row = {CryptoUtil.decryptInt(cursor.getString(0)), cursor.getString(1), CryptoUtil.decryptString(cursor.getString(2)),
                        CryptoUtil.decryptString(cursor.getString(3)), cursor.getInt(4), CryptoUtil.decryptString(cursor.getString(5))};
                rows.add(row);
            }
        }.forEachRow(database, query, args);
        if (rows.size() > 0) {
            // Sorting by rank, then brand id, puts the language rows of one brand and rank next to
            // each other, which mergeBrandRows needs because it starts a brand whenever the id
            // changes.
            Collections.sort(rows, new Comparator<Object[]>() {
                @Override
                public int compare(Object[] left, Object[] right) {
                    int leftRank = (Integer) left[4];
                    int rightRank = (Integer) right[4];
                    if (leftRank == rightRank) {
                        return ((Integer) left[0]).intValue() - ((Integer) right[0]).intValue();
                    }
                    return leftRank - rightRank;
                }
            });
            // Offset and limit count merged brands, not language rows.
            mergeBrandRows(language, rows, brands, offset, limit);
        }
        return brands;
    }

    /**
     * 查询指定设备类型的全部品牌，按品牌 ID 排序。
     */
    public List<BrandInfo> getBrands(IrDatabase database, int deviceTypeId, String language) throws Exception {
        // Brand ids are taken distinct across all countries for the device type, and no rank is
        // selected.
        int index = language.indexOf("_");
        String sql = " select r.brand_id , r.lang_code , r.initial , r.name , r.pinyin from RcCountryBrand r ,  (  select  distinct a.brand_id from RcDeviceTypeBrandMap a where  a.device_type_id= ?  )  m where r.brand_id=m.brand_id and  (  r.lang_code= ?  or  r.lang_code= ? ";
        Object[] args;
        if (index > 0) {
            sql = sql + " or  r.lang_code= ? ";
            args = new Object[]{deviceTypeId, language, "en", language.substring(0, index)};
        } else {
            args = new Object[]{deviceTypeId, language, "en"};
        }
        String query = sql + " ) ";
        List<Object[]> rows = new ArrayList<Object[]>();
        new QueryUtil.CursorReader() {
            @Override
            public void readRow(Cursor cursor) throws Exception {
                // Slot 4 (rank) stays null so the layout matches what mergeBrandRows reads.
                Object[] row = new Object[6];
                row[0] = CryptoUtil.decryptInt(cursor.getString(0));
                row[1] = cursor.getString(1);
                row[2] = CryptoUtil.decryptString(cursor.getString(2));
                row[3] = CryptoUtil.decryptString(cursor.getString(3));
                row[5] = CryptoUtil.decryptString(cursor.getString(4));
                rows.add(row);
            }
        }.forEachRow(database, query, args);
        ArrayList<BrandInfo> brands = new ArrayList<BrandInfo>();
        if (rows.size() > 0) {
            Collections.sort(rows, new Comparator<Object[]>() {
                @Override
                public int compare(Object[] left, Object[] right) {
                    return ((Integer) left[0]).intValue() - ((Integer) right[0]).intValue();
                }
            });
            // Offset 0 and limit 0 return every brand.
            mergeBrandRows(language, rows, brands, 0, 0);
        }
        return brands;
    }

    /**
     * 将同一品牌的多语言行合并为一个 {@link BrandInfo}。
     */
    private void mergeBrandRows(String language, List<Object[]> rows, List<BrandInfo> result, int offset, int limit) {
        // lastBrandId starts at 0, so the first row with a non-zero id always opens a brand.
        BrandInfo brand = null;
        int lastBrandId = 0;
        for (Object[] row : rows) {
            int brandId = (Integer) row[0];
            String langCode = (String) row[1];
            String initial = (String) row[2];
            String name = (String) row[3];
            String pinyin = (String) row[5];
            if (brandId != lastBrandId) {
                // Finishes the previous brand: a missing name or pinyin falls back to its English
                // name.
                if (brand != null) {
                    if (StringUtils.isNullOrEmpty(brand.name)) {
                        brand.name = brand.englishName;
                    }
                    if (StringUtils.isNullOrEmpty(brand.pinyin)) {
                        brand.pinyin = brand.englishName;
                    }
                }
                // Once offset plus limit brands are collected, processing stops before a new brand
                // is started. A limit of 0 means no limit.
                if (limit > 0 && result.size() == Math.max(offset, 0) + limit) {
                    break;
                }
                brand = new BrandInfo();
                result.add(brand);
            }
            // A zh_CN row always sets pinyin; a zh row only fills it when it is still empty.
            if (langCode.equalsIgnoreCase("zh_CN")) {
                brand.pinyin = pinyin;
            } else if (langCode.equalsIgnoreCase("zh") && StringUtils.isNullOrEmpty(brand.pinyin)) {
                brand.pinyin = pinyin;
            }
            // A row in the requested language always sets name and initial. An "en" row sets
            // englishName and fills a missing initial. Any other row fills the name only while it
            // is empty, so a later matching row can still replace it.
            if (langCode.equalsIgnoreCase(language)) {
                brand.name = name;
                brand.initial = initial;
                // When the request is "en", the English row is caught by the first branch, so
                // englishName is also set here.
                if (language.equals("en")) {
                    brand.englishName = name;
                }
            } else if (langCode.equalsIgnoreCase("en")) {
                brand.englishName = name;
                if (StringUtils.isNullOrEmpty(brand.initial)) {
                    brand.initial = initial;
                }
            } else {
                String currentName = brand.name;
                if (currentName == null || currentName.length() <= 0) {
                    brand.name = name;
                    brand.initial = initial;
                }
            }
            // The brand id is taken from the brand's first row.
            if (brand.brandId == 0) {
                brand.brandId = brandId;
            }
            lastBrandId = brandId;
        }
        // The loop only finishes a brand when the next one starts, so the last brand is finished
        // here.
        if (brand != null) {
            if (StringUtils.isNullOrEmpty(brand.name)) {
                brand.name = brand.englishName;
            }
            if (StringUtils.isNullOrEmpty(brand.pinyin)) {
                brand.pinyin = brand.englishName;
            }
        }
        // Math.min keeps a large offset from failing; offset 5 with 3 brands clears all of them.
        if (offset > 0) {
            result.subList(0, Math.min(offset, result.size())).clear();
        }
    }
}
