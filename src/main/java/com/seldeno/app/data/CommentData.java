package com.seldeno.app.data;

public class CommentData {

    public String desc;
}
