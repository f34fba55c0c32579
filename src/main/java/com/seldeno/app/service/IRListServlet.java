/*
 * Fetches IR data for each remote id in a comma-separated string, in the requested language.
 * Remotes with no available data are left out of the result.
 */
package com.seldeno.app.service;

import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrDataList;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;
import java.util.List;

import peace.org.tm.ctrl.RcW2;

public class IRListServlet {
    
    public IrDataList serviceImpl(DbUtils db, String rids, String langCode) throws Exception {
        // For example, "101,205" gives two lookups. A piece with spaces or no digits makes
        // parseInt throw, so the whole call fails.
        String[] remoteIds = rids.split(",");
        IrDataList data = new IrDataList();
        List<IrData> irList = new ArrayList<IrData>();
        for(String ridStr:remoteIds) {
            int rid =Integer.parseInt(ridStr);
            IrData r = RcW2.i().getAvailableIrData(db, rid, langCode);
            // Null results are skipped, so the list can be shorter than the id string.
            if(r != null)
                irList.add(r);
        }
        data.setIrDataList(irList);
        return data;
    }
    
    public IrDataList serviceImpl(DbUtils db, String rids) throws Exception {
        // Uses "zh_CN" when no language is given.
        return serviceImpl(db, rids, "zh_CN");
    }
}
