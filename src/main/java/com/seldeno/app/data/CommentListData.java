package com.seldeno.app.data;

import java.util.List;

public class CommentListData {

    public List<CommentItemData> list;

    public static class CommentItemData {
        public String desc;
    }
}
