package com.seldeno.app.data;

public class MovieDetailData {

    public String desc;
}
