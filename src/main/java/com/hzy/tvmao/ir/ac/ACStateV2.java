package com.hzy.tvmao.ir.ac;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State of a key-named air conditioner: power, mode and, per mode, the temperature and fan speed
 * with their allowed values. Built from exts[0], a JSON array of 5 modes (0 cool, 1 heat, 2 auto,
 * 3 fan, 4 dry) where {} marks a missing mode and {"temperature":"24,25","speed":"0,1"} lists the
 * allowed values (an empty string: not settable).
 */
public class ACStateV2 implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final int MODE_COUNT = 5;
    private static final int DEFAULT_TEMP = 26;

    public enum UDWindDirectType {
        UDDIRECT_ONLY_SWING, UDDIRECT_ONLY_FIX, UDDIRECT_FULL
    }

    public enum UDWindDirectKey {
        UDDIRECT_KEY_SWING, UDDIRECT_KEY_FIX
    }

    /**
     * Id of the owning remote; 0 for a state made for matching.
     */
    private int asid;
    /**
     * 0 on, 1 off.
     */
    private int power = 1;
    private int mode;
    private List<Integer> modes = new ArrayList<Integer>();
    private DiscreteValue[] temps = new DiscreteValue[MODE_COUNT];
    private DiscreteValue[] speeds = new DiscreteValue[MODE_COUNT];
    private UDWindDirectType udType = UDWindDirectType.UDDIRECT_ONLY_SWING;
    private int udDirect = 0;
    private Map<Integer, ACExpandKey> expandKeys = new HashMap<Integer, ACExpandKey>();
    private ACTimeKey timeKey;

    /**
     * A missing or invalid exts[0] gives one mode 0 without temperature or speed.
     */
    public ACStateV2(int asid, HashMap<Integer, String> exts, int flag) {
        this.asid = asid;
        try {
            JSONArray root = new JSONArray(exts.get(0));
            for (int m = 0; m < MODE_COUNT && m < root.length(); m++) {
                JSONObject modeObj = root.optJSONObject(m);
                if (modeObj == null || modeObj.length() == 0) {
                    continue;
                }
                List<Integer> tempList = parseValues(modeObj.optString("temperature"));
                List<Integer> speedList = parseValues(modeObj.optString("speed"));
                int temp = tempList.contains(DEFAULT_TEMP) ? DEFAULT_TEMP
                        : tempList.isEmpty() ? -1 : tempList.get(tempList.size() / 2);
                int speed = speedList.isEmpty() ? -1 : speedList.get(0);
                modes.add(m);
                temps[m] = new DiscreteValue(temp, tempList);
                speeds[m] = new DiscreteValue(speed, speedList);
            }
        } catch (Exception e) {
            modes.clear();
        }
        if (modes.isEmpty()) {
            modes.add(0);
            temps[0] = new DiscreteValue(-1, new ArrayList<Integer>());
            speeds[0] = new DiscreteValue(-1, new ArrayList<Integer>());
        }
        mode = modes.get(0);
    }

    private static List<Integer> parseValues(String csv) {
        List<Integer> list = new ArrayList<Integer>();
        for (String s : csv.split(",")) {
            s = s.trim();
            if (s.length() > 0) {
                list.add(Integer.parseInt(s));
            }
        }
        return list;
    }

    public int getAsid() {
        return asid;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getCurModelType() {
        return mode;
    }

    public boolean hasModel(int model) {
        return modes.contains(model);
    }

    /**
     * Sets the mode if the remote has it.
     */
    public boolean setCurModelType(int model) {
        if (!hasModel(model)) {
            return false;
        }
        mode = model;
        return true;
    }

    /**
     * Steps to the next mode the remote has, after the last back to the first.
     */
    public void nextModel() {
        int index = modes.indexOf(mode);
        mode = modes.get((index + 1) % modes.size());
    }

    /**
     * Temperature of the current mode: cur (-1 none) and the allowed values.
     */
    public DiscreteValue getCurTemp() {
        return temps[mode];
    }

    /**
     * Fan speed of the current mode: cur (-1 none) and the allowed values.
     */
    public DiscreteValue getCurSpeed() {
        return speeds[mode];
    }

    public UDWindDirectType getUDType() {
        return udType;
    }

    public int getUDDirect() {
        return udDirect;
    }

    public Map<Integer, ACExpandKey> getExpandKeysMap() {
        return expandKeys;
    }

    public boolean timeingIsCanUse() {
        return false;
    }

    public ACTimeKey getCurTimeKey() {
        return timeKey;
    }

    public int cutTimeing() {
        return 0;
    }
}
