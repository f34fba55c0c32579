package com.seldeno.app.data;

import java.util.Date;
import java.util.List;

/**
 * Programmes on air; dates are epoch milliseconds in JSON.
 */
public class ProgramData {

    public Date nowTime;
    public List<PairProgram> pgs;

    public static class PairProgram {
        public String cate;
        public Date cdate;
        public Date cedate;
        public int cid;
        public String ctry;
        public int epi;
        public String flcate;
        public int ishd;
        public String nn;
        public String resId;
        public String sn;
        public String thumb;
        public short typeId;
        public int ilike;
        public int weight;
    }
}
