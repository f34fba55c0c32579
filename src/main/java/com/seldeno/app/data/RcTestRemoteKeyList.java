package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One round of single-key testing: the keys to try, or the default remote once the search ends.
 */
public class RcTestRemoteKeyList {

    private String allRemoteIds;
    private int defaultRemoteId;
    private List<RcTestRemoteKey> remoteKeyList = new ArrayList<>();

    public String getAllRemoteIds() {
        return allRemoteIds;
    }

    public void setAllRemoteIds(String allRemoteIds) {
        this.allRemoteIds = allRemoteIds;
    }

    public int getDefaultRemoteId() {
        return defaultRemoteId;
    }

    public void setDefaultRemoteId(int defaultRemoteId) {
        this.defaultRemoteId = defaultRemoteId;
    }

    public List<RcTestRemoteKey> getRemoteKeyList() {
        return remoteKeyList;
    }

    public void setRemoteKeyList(List<RcTestRemoteKey> remoteKeyList) {
        this.remoteKeyList = remoteKeyList;
    }
}
