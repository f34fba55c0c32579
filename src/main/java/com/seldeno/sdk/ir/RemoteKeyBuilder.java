/*
 * Loads infrared remote data for comma-separated remote ids. For type-2 data, when base-mode lines
 * are supported, it replaces the stored keys with generated ones. loadRemoteData gets each IrData
 * from IrDataRepository and records the allowed temperature and speed values per mode with
 * buildAcStates. It then rebuilds the keys with ZipCodeHelper (codeType 1, uppercase hex pulses)
 * or NormalCodeHelper (other code types, comma-joined wave codes). Both paths emit power_on, then
 * keys for each mode and allowed setting, then power_off. Mode rules come from exts entries 1501
 * to 1505, where "NA" drops a mode and "T" or "S" items remove temperatures or speeds.
 */
package com.seldeno.sdk.ir;

import com.hzy.tvmao.ir.encode.NormalCodeHelper;
import com.hzy.tvmao.ir.encode.ZipCodeHelper;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrDataList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteKeyBuilder {

    private void addZipKeys(IrData irData) {
        Map<Integer, Map<Integer, String>> kexts = new HashMap<>();
        // Per-key exts are captured by fid before the key list is replaced, because the helper
        // needs them and the old keys are gone afterwards; a later key with the same fid
        // overwrites an earlier one's map.
        for (IrData.IrKey irKey : irData.keys) {
            if (irKey.exts != null && !irKey.exts.isEmpty()) {
                kexts.put(irKey.fid, irKey.exts);
            }
        }
        irData.keys = new ArrayList<>();
        // The helper is built from the remote id, frequency, the whole-remote exts and the per-key
        // exts gathered above.
        ZipCodeHelper codeHelper = new ZipCodeHelper(irData.rid, irData.fre, irData.exts, kexts);
        try {
            //power on
            byte[] powerOnKeyIrCode = codeHelper.getKeyIr(
                    0,
                    0,
                    26,
                    0,
                    -1,
                    1,
                    1,
                    null,
                    null,
                    0d,
                    0);
            // Each zip key's pulse is the uppercase hex form of the generated bytes.
            String hexStr = TextCodec.toHex(powerOnKeyIrCode).toUpperCase();
            irData.keys.add(newIrKey("power_on", hexStr));

            // Mode keys are placed between the two power keys, so the final order is power_on, the
            // mode keys, then power_off; the power_off call differs from power_on only in its
            // first argument, 1 instead of 0.
            addZipModeKeys(irData, codeHelper);

            //power off
            byte[] powerOffKeyIrCode = codeHelper.getKeyIr(
                    1,
                    0,
                    26,
                    0,
                    -1,
                    1,
                    1,
                    null,
                    null,
                    0d,
                    0);
            hexStr = TextCodec.toHex(powerOffKeyIrCode).toUpperCase();
            irData.keys.add(newIrKey("power_off", hexStr));
        } finally {
            // Release runs in finally so the helper is released even when key generation throws.
            codeHelper.release();
        }
    }

    /**
     * Produces a JSON array with exactly five entries, one per mode 0 to 4 in order, so an array
     * index equals the mode number. A mode marked "NA" gets an empty object. Every other mode gets
     * "temperature" and "speed" strings listing the allowed values. Example: the rule "T&16,17|S"
     * gives temperature "18,19,...,30" and speed "", provided splitToInts yields 16 and 17.
     */
    private JSONArray buildAcStates(IrData irData) throws JSONException {
        //将disableTS转换为JSONARRY
        JSONArray root = new JSONArray();
        for (int mode = 0; mode <= 4; mode++) {
            // Mode m reads exts key 1501 + m, so modes 0 to 4 use keys 1501 to 1505; a missing
            // entry keeps all default values.
            String tsStr = irData.exts.get(mode + 0 + 1501);
            if ("NA".equals(tsStr)) {
                root.put(new JSONObject());
                continue;
            }

            List<Integer> temps = new ArrayList<>();
            // Defaults are temperatures 16 to 30 and speeds 0 to 3, because rangeInts leaves out
            // its stop value.
            rangeInts(temps, 16, 31, 1);
            List<Integer> speeds = new ArrayList<>();
            rangeInts(speeds, 0, 4, 1);
            if (tsStr != null) {
                // Items are split on '|' and trimmed; blank items and items starting with anything
                // but T or S change nothing.
                String[] tsArr = tsStr.split("\\|");
                for (String ts : tsArr) {
                    ts = ts.trim();
                    if (ts.length() > 0) {
                        if (ts.startsWith("T")) {
                            //温度
                            if (ts.length() == 1) {
                                // A bare "T" removes every temperature, leaving the mode with
                                // speed settings only.
                                temps.clear();
                            } else {
                                //如T&16,17.将去掉16,17
                                int idx = ts.indexOf('&');
                                // Everything after the first '&' is the list of values to remove;
                                // for "T&16,17" that is "16,17".
                                ts = ts.substring(idx + 1);
                                int[] nss = TextCodec.splitToInts(ts, ",");
                                // removeAll compares boxed Integers by value, so values outside
                                // the defaults are ignored.
                                temps.removeAll(addAllInts(null, nss));
                            }
                        } else if (ts.startsWith("S")) {
                            //风量
                            if (ts.length() == 1) {
                                speeds.clear();
                            } else {
                                int idx = ts.indexOf('&');
                                ts = ts.substring(idx + 1);
                                int[] nss = TextCodec.splitToInts(ts, ",");
                                speeds.removeAll(addAllInts(null, nss));
                            }
                        }
                    }
                }
            }
            JSONObject m = new JSONObject();
            m.put("temperature", joinWithSeparator(IntUtils.toArray(temps), ","));
            m.put("speed", joinWithSeparator(IntUtils.toArray(speeds), ","));
            root.put(m);
        }
        return root;
    }

    /**
     * Items in rids must be plain integers separated only by commas; a non-numeric item, including
     * one with a space, makes Integer.parseInt throw and aborts the whole call. Ids for which
     * buildIrData returns null are left out, and the rest keep their input order.
     */
    public IrDataList loadRemoteData(IrDatabase db, String rids, int codeType, boolean supportBaseModeLine, String appCountry) throws Exception {
        String[] ridArr = rids.split(",");
        IrDataList irDataList = new IrDataList();
        List<IrData> irData4Response = new ArrayList<>();
        for (String srid : ridArr) {
            int rid = Integer.parseInt(srid);
            IrData irData = IrDataRepository.getInstance().buildIrData(db, rid, codeType, appCountry);
            if (irData != null) {
                // Data that is not type 2, or any data when supportBaseModeLine is false, is
                // returned exactly as buildIrData made it.
                if (irData.type == 2 && supportBaseModeLine) {
                    // This must run before the key rebuild and the exts reset below, because it
                    // reads entries 1501 to 1505, which the reset discards.
                    JSONArray acStates = buildAcStates(irData);

                    if (codeType == 1) {
                        addZipKeys(irData);
                        // Read before exts is replaced: for zip codes, entry 99999 is the only one
                        // carried over, and only if present.
                        String rawPattern = irData.exts.get(99999);
                        //exts内容 全清空
                        HashMap<Integer, String> exts = new HashMap<>();
                        irData.exts = exts;
                        if (rawPattern != null) {
                            exts.put(99999, rawPattern);
                        }
                    } else {
                        // For non-zip codes, exts is reset with no entry carried over.
                        addNormalKeys(irData);
                        //exts内容 全清空
                        HashMap<Integer, String> exts = new HashMap<>();
                        irData.exts = exts;
                    }
                    // The per-mode rule JSON is stored as text under exts key 0, alongside any
                    // kept 99999 entry.
                    irData.exts.put(0, acStates.toString());
                }
                irData4Response.add(irData);
            }
        }
        irDataList.setIrDataList(irData4Response);

        return irDataList;
    }

    /**
     * Parses the mode rules the same way buildAcStates does, then adds one key per allowed
     * combination to irData.keys; "NA" modes get no keys. Example: a mode 1 with no rule gives 15
     * × 4 = 60 keys, from M1_T16_S0 to M1_T30_S3.
     */
    private void addZipModeKeys(IrData irData, ZipCodeHelper codeHelper) {
        for (int mode = 0; mode <= 4; mode++) {
            final String tsStr = irData.exts.get(mode + 0 + 1501);
            if ("NA".equals(tsStr)) {
                continue;
            }

            List<Integer> temps = new ArrayList<>();
            rangeInts(temps, 16, 31, 1);
            List<Integer> speeds = new ArrayList<>();
            rangeInts(speeds, 0, 4, 1);
            if (tsStr != null) {
                String[] tsArr = tsStr.split("\\|");
                for (String ts : tsArr) {
                    ts = ts.trim();
                    if (ts.length() > 0) {
                        if (ts.startsWith("T")) {
                            //温度
                            if (ts.length() == 1) {
                                temps.clear();
                            } else {
                                //如T&16,17.将去掉16,17
                                int idx = ts.indexOf('&');
                                ts = ts.substring(idx + 1);
                                int[] nss = TextCodec.splitToInts(ts, ",");
                                temps.removeAll(addAllInts(null, nss));
                            }
                        } else if (ts.startsWith("S")) {
                            //风量
                            if (ts.length() == 1) {
                                speeds.clear();
                            } else {
                                int idx = ts.indexOf('&');
                                ts = ts.substring(idx + 1);
                                int[] nss = TextCodec.splitToInts(ts, ",");
                                speeds.removeAll(addAllInts(null, nss));
                            }
                        }
                    }
                }
            }

            // Four cases: with both lists non-empty, names are "M<mode>_T<temp>_S<speed>". With
            // one list empty, its part is dropped from the name and -1 is passed in its place.
            // With both lists empty, a single "M<mode>" key is made.
            if (temps.size() > 0) {
                for (int temp : temps) {
                    if (speeds.size() > 0) {
                        for (int speed : speeds) {
                            // Mode keys pass 3 as the seventh argument, where the power keys pass
                            // 1.
                            byte[] keyCode = codeHelper.getKeyIr(
                                    0,
                                    mode,
                                    temp,
                                    speed,
                                    -1,
                                    1,
                                    3,
                                    null,
                                    null,
                                    0d,
                                    0);
                            String hexCode = TextCodec.toHex(keyCode).toUpperCase();
                            irData.keys.add(newIrKey("M" + mode + "_T" + temp + "_S" + speed, hexCode));
                        }
                    } else {
                        byte[] keyCode = codeHelper.getKeyIr(
                                0,
                                mode,
                                temp,
                                -1,
                                -1,
                                1,
                                3,
                                null,
                                null,
                                0d,
                                0);
                        String hexCode = TextCodec.toHex(keyCode).toUpperCase();
                        irData.keys.add(newIrKey("M" + mode + "_T" + temp, hexCode));
                    }
                }
            } else {
                if (speeds.size() > 0) {
                    for (int speed : speeds) {
                        byte[] keyCode = codeHelper.getKeyIr(
                                0,
                                mode,
                                -1,
                                speed,
                                -1,
                                1,
                                3,
                                null,
                                null,
                                0d,
                                0);
                        String hexCode = TextCodec.toHex(keyCode).toUpperCase();
                        irData.keys.add(newIrKey("M" + mode + "_S" + speed, hexCode));
                    }
                } else {
                    byte[] keyCode = codeHelper.getKeyIr(
                            0,
                            mode,
                            -1,
                            -1,
                            -1,
                            1,
                            3,
                            null,
                            null,
                            0d,
                            0);
                    String hexCode = TextCodec.toHex(keyCode).toUpperCase();
                    irData.keys.add(newIrKey("M" + mode, hexCode));
                }
            }

        }
    }

    /**
     * Uses the same parsing and key names as addZipModeKeys, so names match across both code
     * types. The only difference is that each pulse is the first row from getWaveCodes joined with
     * commas, instead of hex bytes.
     */
    private void addNormalModeKeys(IrData irData, NormalCodeHelper codeHelper) {
        for (int mode = 0; mode <= 4; mode++) {
            String tsStr = irData.exts.get(mode + 0 + 1501);
            if ("NA".equals(tsStr)) {
                continue;
            }

            List<Integer> temps = new ArrayList<>();
            rangeInts(temps, 16, 31, 1);
            List<Integer> speeds = new ArrayList<>();
            rangeInts(speeds, 0, 4, 1);
            if (tsStr != null) {
                String[] tsArr = tsStr.split("\\|");
                for (String ts : tsArr) {
                    ts = ts.trim();
                    if (ts.length() > 0) {
                        if (ts.startsWith("T")) {
                            //温度
                            if (ts.length() == 1) {
                                temps.clear();
                            } else {
                                //如T&16,17.将去掉16,17
                                int idx = ts.indexOf('&');
                                ts = ts.substring(idx + 1);
                                int[] nss = TextCodec.splitToInts(ts, ",");
                                temps.removeAll(addAllInts(null, nss));
                            }
                        } else if (ts.startsWith("S")) {
                            //风量
                            if (ts.length() == 1) {
                                speeds.clear();
                            } else {
                                int idx = ts.indexOf('&');
                                ts = ts.substring(idx + 1);
                                int[] nss = TextCodec.splitToInts(ts, ",");
                                speeds.removeAll(addAllInts(null, nss));
                            }
                        }
                    }
                }
            }

            if (temps.size() > 0) {
                for (int temp : temps) {
                    if (speeds.size() > 0) {
                        for (int speed : speeds) {
                            // Only row 0 of the returned arrays is used for the pulse.
                            int[] wcs = codeHelper.getWaveCodes(
                                    0,
                                    mode,
                                    temp,
                                    speed,
                                    -1,
                                    1,
                                    3,
                                    null,
                                    null,
                                    0d,
                                    0)[0];
                            String wcStr = joinWithSeparator(wcs, ",").toString();
                            irData.keys.add(newIrKey("M" + mode + "_T" + temp + "_S" + speed, wcStr));
                        }
                    } else {
                        int[] wcs = codeHelper.getWaveCodes(
                                0,
                                mode,
                                temp,
                                -1,
                                -1,
                                1,
                                3,
                                null,
                                null,
                                0d,
                                0)[0];
                        String wcStr = joinWithSeparator(wcs, ",").toString();
                        irData.keys.add(newIrKey("M" + mode + "_T" + temp, wcStr));
                    }
                }
            } else {
                if (speeds.size() > 0) {
                    for (int speed : speeds) {
                        int[] wcs = codeHelper.getWaveCodes(
                                0,
                                mode,
                                -1,
                                speed,
                                -1,
                                1,
                                3,
                                null,
                                null,
                                0d,
                                0)[0];
                        String wcStr = joinWithSeparator(wcs, ",").toString();
                        irData.keys.add(newIrKey("M" + mode + "_S" + speed, wcStr));
                    }
                } else {
                    int[] wcs = codeHelper.getWaveCodes(
                            0,
                            mode,
                            -1,
                            -1,
                            -1,
                            1,
                            3,
                            null,
                            null,
                            0d,
                            0)[0];
                    String wcStr = joinWithSeparator(wcs, ",").toString();
                    irData.keys.add(newIrKey("M" + mode, wcStr));
                }
            }
        }
    }

    /**
     * Mirrors addZipKeys for non-zip codes. It captures per-key exts by fid, clears the keys, then
     * adds power_on, the mode keys and power_off as comma-joined wave codes.
     */
    private void addNormalKeys(IrData irData) {
        Map<Integer, Map<Integer, String>> kexts = new HashMap<>();
        for (IrData.IrKey irKey : irData.keys) {
            if (irKey.exts != null && !irKey.exts.isEmpty()) {
                kexts.put(irKey.fid, irKey.exts);
            }
        }

        //清空按键
        irData.keys = new ArrayList<>();

        // Unlike the zip helper, this one is built without irData.fre.
        NormalCodeHelper codeHelper = new NormalCodeHelper(irData.rid, irData.exts, kexts);
        try {
            //power on
            int[] waveCodes = codeHelper.getWaveCodes(
                    0,
                    0,
                    26,
                    0,
                    -1,
                    1,
                    1,
                    null,
                    null,
                    0d,
                    0)[0];
            String wcStr = joinWithSeparator(waveCodes, ",").toString();
            irData.keys.add(newIrKey("power_on", wcStr));

            // Mode keys sit between the power keys, giving the same key order as the zip path.
            addNormalModeKeys(irData, codeHelper);

            //power off
            waveCodes = codeHelper.getWaveCodes(
                    1,
                    0,
                    26,
                    0,
                    -1,
                    1,
                    1,
                    null,
                    null,
                    0d,
                    0)[0];
            wcStr = joinWithSeparator(waveCodes, ",").toString();
            irData.keys.add(newIrKey("power_off", wcStr));
        } finally {
            // Released in finally so a failure while generating codes still frees the helper.
            codeHelper.release();
        }

    }

    /**
     * Adds start, start + step, and so on while still short of stop, so stop itself is excluded:
     * (16, 31, 1) adds 16 to 30. A non-positive step counts downward while start is above stop. A
     * null list is replaced by a new one, which is returned.
     */
    private List<Integer> rangeInts(List<Integer> os, int start, int stop, int step) {
        if (os == null) {
            os = new ArrayList<>();
        }

        if (step > 0) {
            while (start < stop) {
                os.add(start);
                start += step;
            }
        } else {
            while (start > stop) {
                os.add(start);
                start += step;
            }
        }
        return os;
    }

    /**
     * Boxes each int into the list, creating the list when null, so parsed values can be passed to
     * removeAll on Integer lists.
     */
    private List<Integer> addAllInts(List<Integer> dist, int[] data) {
        if (dist == null) {
            dist = new ArrayList<>();
        }
        for (int n : data) {
            dist.add(n);
        }
        return dist;
    }

    /**
     * Sets only fkey and pulse; other IrKey fields keep their defaults.
     */
    private IrData.IrKey newIrKey(String fkey, String pulse) {
        IrData.IrKey key = new IrData.IrKey();
        key.fkey = fkey;
        key.pulse = pulse;
        return key;
    }

    /**
     * 数组钟,元素转换成字符串，中间用分隔符分隔,如{1,2,3}-->>"1,2,3"
     */
    private CharSequence joinWithSeparator(int[] arr, String sep) {
        StringBuilder sb = new StringBuilder();
        for (int n : arr) {
            sb.append(n).append(sep);
        }
        // Cuts the separator left after the last element; an empty array skips this and yields an
        // empty builder. The builder itself is returned, so callers call toString where a String
        // is needed.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - sep.length());
        }
        return sb;
    }
}
