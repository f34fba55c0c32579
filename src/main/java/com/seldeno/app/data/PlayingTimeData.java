package com.seldeno.app.data;

public class PlayingTimeData {

    public int now;
}
