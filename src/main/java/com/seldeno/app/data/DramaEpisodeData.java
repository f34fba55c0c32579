package com.seldeno.app.data;

public class DramaEpisodeData {

    public String content;
}
