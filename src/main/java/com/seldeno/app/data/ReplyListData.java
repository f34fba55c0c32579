package com.seldeno.app.data;

import java.util.List;

public class ReplyListData {

    public List<ReplyItemData> list;
}
