package com.seldeno.app.data;

import java.util.List;

/**
 * Channels of one lineup.
 */
public class LineupData {

    public List<Chnnum> list;

    public static class Chnnum {
        public int cid;
        public int hd;
        public String ctrid;
        public int num;
        public String name;
        public int hidden;
        public String llogo;
        public int type;
        public int fee;
    }
}
