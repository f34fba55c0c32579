package com.seldeno.app.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * IR data of one remote as the server sends it: type 1 keys carry waveform pulses, type 2 is an AC
 * whose keys are named states.
 */
public class IrData implements Serializable {

    public int rid;
    public int fre;
    public short type;
    public HashMap<Integer, String> exts;
    public ArrayList<IrKey> keys;

    public static class IrKey implements Serializable {
        public int fid;
        public String fkey;
        public String fname;
        public int format;
        public String scode;
        public String dcode;
        public String pulse;
        public HashMap<Integer, String> exts;
    }
}
