package com.hzy.tvmao.ir.ac;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One air-conditioner mode with the extra keys usable in it.
 */
public class ACModelV2 implements Serializable {
    private static final long serialVersionUID = 1L;

    private Map<Integer, ACExpandKey> expandKeyMap = new HashMap<Integer, ACExpandKey>();

    public Map<Integer, ACExpandKey> getExpandKeyMap() {
        return expandKeyMap;
    }
}
