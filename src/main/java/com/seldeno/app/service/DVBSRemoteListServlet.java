/*
 * Returns a new RemoteList filled with the fixed DVB-S remote ids from RcAction.getDVBSRemotes.
 */
package com.seldeno.app.service;

import com.seldeno.app.data.RemoteList;

public class DVBSRemoteListServlet {
    
    public RemoteList serviceImpl() throws Exception {
        return RcAction.getDVBSRemotes(new RemoteList());
    }
    
}
