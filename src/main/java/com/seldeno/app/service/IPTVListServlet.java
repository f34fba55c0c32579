/*
 * Reads every row of IPTVRemoteMap through a BatchDb query callback and turns each row into a
 * set-top-box brand with its list of remote ids. All three columns are stored encoded and are
 * decoded with EncryptionUtil.
 */
package com.seldeno.app.service;

import android.database.Cursor;

import com.seldeno.app.data.StbList;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;

import peace.org.tools.BatchDb;
import peace.org.tools.EncryptionUtil;

public class IPTVListServlet {
    
    public StbList serviceImpl(DbUtils db) throws Exception {
        StbList data = new StbList();
        data.stbList = new ArrayList<StbList.Stb>();
        // data is filled from inside the anonymous callback. The list is created here so op can
        // append to it, and the result reflects whatever rows exec delivers.
        new BatchDb.Query() {
            
            @Override
            public void op(Cursor cursor) throws Exception {
                StbList.Stb b = new StbList.Stb();
                // Column indexes 0, 1 and 2 depend on the SELECT order brand_id, brand_name,
                // remote_id.
                b.bid = EncryptionUtil.dec2Int(cursor.getString(0));
                b.bname = EncryptionUtil.dec2Str(cursor.getString(1));
                b.remotes = new ArrayList<StbList.Remote>();
                // The decoded remote_id holds comma-separated ids, so "12,34" yields two Remote
                // entries. A non-numeric piece makes parseInt throw, which ends the whole call.
                String[] ids = EncryptionUtil.dec2Str(cursor.getString(2)).split(",");
                for(int i = 0; i < ids.length; ++i) {
                    StbList.Remote r = new StbList.Remote();
                    r.rid = Integer.parseInt(ids[i]);
                    b.remotes.add(r);
                }
                data.stbList.add(b);
            };
            
        }.exec(db, "SELECT brand_id,brand_name,remote_id FROM IPTVRemoteMap", null);
        return data;
    }
}
