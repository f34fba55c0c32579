package com.hzy.tvmao.ir.ac;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An extra air-conditioner key (e.g. horizontal wind) with its state and the modes it works in.
 */
public class ACExpandKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private int fid;
    private int state;
    private boolean singleState;
    private List<Integer> supportModelList = new ArrayList<Integer>();

    public List<Integer> getSupportModelList() {
        return supportModelList;
    }

    public boolean keyIsSingleState() {
        return singleState;
    }

    public int getFid() {
        return fid;
    }

    /**
     * The key's state, or -1 when it cannot be used at this power (0 on) and mode.
     */
    public int getExpandKeyState(int power, int modelType) {
        if (power != 0 || !supportModelList.contains(modelType)) {
            return -1;
        }
        return state;
    }
}
