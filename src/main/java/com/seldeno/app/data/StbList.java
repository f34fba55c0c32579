package com.seldeno.app.data;

import java.util.List;

public class StbList {

    public List<Stb> stbList;

    public static class Stb {
        public int bid;
        public String bname;
        public List<Remote> remotes;
    }

    public static class Remote {
        public int rid;
    }
}
