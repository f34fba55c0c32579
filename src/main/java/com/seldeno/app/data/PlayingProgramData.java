package com.seldeno.app.data;

import java.util.List;

public class PlayingProgramData {

    public List<PairPlayingProgram> pgs;

    public static class PairPlayingProgram {
        public int cid;
        public String ctry;
        public int ishd;
    }
}
