/*
 * Supplies a fixed, hard-coded list of DVB-S remote ids, writing them into a caller-supplied
 * RemoteList and returning that same object.
 */
package com.seldeno.app.service;

import com.seldeno.app.data.RemoteList;

import java.util.ArrayList;

public class RcAction {
    // Fills the list with the fixed set of supported DVB-S remote ids
    public static RemoteList getDVBSRemotes(RemoteList data)
    {
        {
            // A fresh list replaces any previous rids, so repeated calls give exactly these 13 ids
            // in this order rather than adding to the old ones. The braces only group statements.
            data.rids = new ArrayList<Integer>();
            data.rids.add(10797);
        }
        {
            data.rids.add(10692);
        }
        {
            data.rids.add(11242);
        }
        {
            data.rids.add(11037);
        }
        {
            data.rids.add(11912);
        }
        {
            data.rids.add(11252);
        }
        {
            data.rids.add(11722);
        }
        {
            data.rids.add(11087);
        }
        {
            data.rids.add(9292);
        }
        {
            data.rids.add(10792);
        }
        {
            data.rids.add(11657);
        }
        {
            data.rids.add(12240);
        }
        {
            data.rids.add(10617);
        }
        
        
        return data;
    }
}
