package com.seldeno.app.data;

public class TvcsectionData {

    public String secDesc;
}
