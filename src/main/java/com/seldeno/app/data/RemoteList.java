package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

public class RemoteList {

    /**
     * Loaders add to this list directly, so it starts empty rather than null.
     */
    public List<Integer> rids = new ArrayList<>();
}
