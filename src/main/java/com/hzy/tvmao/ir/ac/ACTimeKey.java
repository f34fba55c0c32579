package com.hzy.tvmao.ir.ac;

import java.io.Serializable;

/**
 * The timer key of an air conditioner and the time set on it.
 */
public class ACTimeKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private int fid;
    private int curSetTime;

    public int getCurSetTime() {
        return curSetTime;
    }

    public int getFid() {
        return fid;
    }
}
