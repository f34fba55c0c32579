package com.seldeno.app.data;

public class ReplyItemData {

    public String desc;
}
