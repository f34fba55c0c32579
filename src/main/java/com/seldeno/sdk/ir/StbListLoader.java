/*
 * Reads every IPTVRemoteMap row and builds one Stb per row. The brand id, the brand name and the
 * remote id list are each decrypted with CryptoUtil, and the id list is split into Remote entries.
 */
package com.seldeno.sdk.ir;

import android.database.Cursor;

import com.seldeno.app.data.StbList;

import java.util.ArrayList;

public class StbListLoader {

    public StbList loadStbList(IrDatabase db) throws Exception{

        final StbList result = new StbList();
        result.stbList = new ArrayList<StbList.Stb>();


        QueryUtil.CursorReader reader = new QueryUtil.CursorReader() {
            @Override
            public void readRow(android.database.Cursor cursor)
                    throws Exception {
                // Indexes follow the SELECT order: brand_id, brand_name, remote_id.
                int i = 0;
                StbList.Stb stb = new StbList.Stb();
                stb.bid = CryptoUtil.decryptInt(cursor.getString(i++));
                stb.bname = CryptoUtil.decryptString(cursor.getString(i++));
                stb.remotes = new ArrayList<StbList.Remote>();

                String remoteData = CryptoUtil.decryptString(cursor.getString(i++));

                // The decrypted remote data is a comma-separated id list, so "12,40" yields two
                // Remote entries with rid 12 and 40. A non-numeric piece makes parseInt throw
                // NumberFormatException from readRow.
                String[] ss = remoteData.split(",");
                for(int j = 0; j < ss.length; j++) {
                    StbList.Remote remote = new StbList.Remote();
                    remote.rid = Integer.parseInt(ss[j]);
                    stb.remotes.add(remote);
                }
                result.stbList.add(stb);
            }
        };

        // The query has no ORDER BY, so entries follow the order in which the database returns
        // rows.
        String sql = "SELECT brand_id,brand_name,remote_id FROM IPTVRemoteMap";
        reader.forEachRow(db, sql, null);

        return result;
    }
}
