package com.seldeno.app.data;

public class TvcolumnDetailData {

    public String desc;
}
