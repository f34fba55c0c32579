package com.seldeno.app.data;

import java.util.List;

public class LineupList {

    public List<Lineup> lineupList;

    public static class Lineup {
        public int lid;
        public String lname;
    }
}
