package com.seldeno.app.data;

import java.util.List;

public class DefaultChannelList {

    public List<Object> list;
}
