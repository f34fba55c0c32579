package com.seldeno.app.data;

public class CompetitionDetailData {

    public String desc;
}
