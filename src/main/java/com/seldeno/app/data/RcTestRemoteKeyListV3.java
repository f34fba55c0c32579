package com.seldeno.app.data;

import java.util.ArrayList;
import java.util.List;

public class RcTestRemoteKeyListV3 {

    public int progressBegin;
    public int progressEnd;
    public int defaultRemoteId;
    public List<RcTestRemoteKeyV3> remoteKeyList = new ArrayList<>();
}
