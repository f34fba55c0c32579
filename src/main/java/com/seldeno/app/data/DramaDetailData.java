package com.seldeno.app.data;

public class DramaDetailData {

    public String desc;
}
