package com.seldeno.app.data;

import java.util.List;

/**
 * Programme guide of one channel.
 */
public class ChannelEpg {

    public List<PG> epgList;

    public static class PG {
        public String name;
        public String edate;
        public String time;
        public String etime;
        public short typeId;
        public String resId;
        public String flcate;
    }
}
