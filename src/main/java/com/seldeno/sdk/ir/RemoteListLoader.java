/*
 * Returns a new remote list after RemoteIdFilter has added its default remote ids to it.
 */
package com.seldeno.sdk.ir;

import com.seldeno.app.data.RemoteList;

public class RemoteListLoader {

    public RemoteList loadRemoteList() throws Exception {
        RemoteList ret = new RemoteList();
        return RemoteIdFilter.addDefaultRids(ret);
    }
}
