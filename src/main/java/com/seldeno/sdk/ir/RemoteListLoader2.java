/*
 * Builds a remote id list for a brand id. When appCountry is "CN" and codeType is 1, the millions
 * part of the brand id picks the source: brand remotes, default ids from RemoteIdFilter, IPTV rows
 * by brand, or operator rows. Other code types in CN use the country's brand remotes. Outside CN,
 * the list joins CN, appCountry and all brand remotes in that order, without repeats.
 */
package com.seldeno.sdk.ir;

import android.database.Cursor;
import android.util.Log;

import com.seldeno.app.data.RemoteList;

import java.util.Arrays;
import java.util.Comparator;

public class RemoteListLoader2 {
    public RemoteList loadRemoteList(IrDatabase db, int codeType, int bid, String appCountry) throws Exception {

        RemoteList remoteList = new RemoteList();
        // appCountry is compared as given, without mapping it to a country code first.
        if ("CN".equals(appCountry)) {
            if (codeType == 1) {
                // Integer division picks the source: e.g. bid 2000015 gives partition 2 and IPTV
                // brand 15, and bid 3000007 gives operator 7. Partitions outside 0 to 3 are only
                // logged, which leaves the list empty.
                int partition = bid / 1000000;
                switch (partition) {
                    case 0:
                        addRemoteIds(IrDataRepository.getInstance().getBrandRemotesByCountry(db, 1, bid, appCountry), remoteList);
                        break;
                    case 1:
                        RemoteIdFilter.addDefaultRids(remoteList);
                        break;
                    case 2:
                        // IPTV
                        addRemotesByBrand(db, bid - 2000000, remoteList);
                        break;
                    case 3:
                        addRemotesFromSp(db, bid - 3000000, remoteList);
                        break;
                    default:
                        Log.e("servlet error", "RemoteListServlet bid error," + bid);
                }


            } else {
                addRemoteIds(IrDataRepository.getInstance().getBrandRemotesByCountry(db, codeType, bid, appCountry), remoteList);
            }

        } else {
            RemoteKeyInfo[] remoteListT = IrDataRepository.getInstance().getBrandRemotesByCountry(db, codeType, bid, "CN");
            addRemoteIds(remoteListT, remoteList);
            remoteListT = IrDataRepository.getInstance().getBrandRemotesByCountry(db, codeType, bid, appCountry);
            addRemoteIds(remoteListT, remoteList);
            remoteListT = IrDataRepository.getInstance().getBrandRemotes(db, codeType, bid);
            addRemoteIds(remoteListT, remoteList);
        }


        return remoteList;
    }

    public void addRemotesFromSp(IrDatabase db, int spid, RemoteList rl) throws Exception {
        // A zero or negative operator id adds nothing.
        if (spid <= 0) return;

        SpRemoteMapRecord[] spRemotes = querySpRows(db, spid);
        // Rows are ordered by ascending value first. If a getter throws, the error is logged and
        // the pair counts as equal.
        Arrays.sort(spRemotes, new Comparator<SpRemoteMapRecord>() {
            @Override
            public int compare(SpRemoteMapRecord a, SpRemoteMapRecord b) {
                int r = 0;
                try {
                    r = a.getValue() - b.getValue();
                    //如果相同,比较rank
                    if (r == 0) {
                        r = a.getRank() - b.getRank();
                    }
                    //如果还是相同,比较rid
                    if (r == 0) {
                        r = a.getRemoteId() - b.getRemoteId();
                    }
                } catch (Exception e) {
                    Log.e("getRemoteListBySP", "getRemoteListBySP compare error", e);
                }
                return r;

            }
        });
        // Ids are appended in sorted order, skipping any already listed.
        for (SpRemoteMapRecord sp : spRemotes) {
            if (!rl.rids.contains(sp.getRemoteId())) {
                rl.rids.add(sp.getRemoteId());
            }
        }
    }


    /**
     * Each IPTVRemoteMap row for the brand holds an encrypted, comma-separated list of remote ids.
     * Those ids are appended first, then CN brand remotes for the same brand id are added with
     * duplicate checking.
     */
    private void addRemotesByBrand(IrDatabase ds, int brand_id, final RemoteList rl) throws Exception {
        QueryUtil.CursorReader cr = new QueryUtil.CursorReader() {
            @Override
            public void readRow(Cursor cursor) throws Exception {

                String remoteIds = CryptoUtil.decryptString(cursor.getString(0));
                String[] rids = remoteIds.split(",");
                for (int i = 0; i < rids.length; i++) {
                    // Ids here are appended without a contains check, unlike in addRemoteIds.
                    rl.rids.add(Integer.parseInt(rids[i]));
                }
            }
        };
        cr.forEachRow(ds, "SELECT remote_id FROM IPTVRemoteMap where brand_id = ?", CryptoUtil.encryptInt(brand_id));
        RemoteKeyInfo[] remoteListT = IrDataRepository.getInstance().getBrandRemotesByCountry(ds, 1, brand_id, "CN");
        addRemoteIds(remoteListT, rl);
    }


    private static void addRemoteIds(RemoteKeyInfo[] brms, RemoteList rl) throws Exception {
        for (RemoteKeyInfo brm : brms) {
            int rid = brm.decodeRemoteId();
            if (!rl.rids.contains(rid)) {
                rl.rids.add(rid);
            }
        }
    }

    /**
     * Matches sp_id against the encrypted operator id; a null ordering and page size 0 mean no
     * ORDER BY and no LIMIT.
     */
    public SpRemoteMapRecord[] querySpRows(IrDatabase db, int spid) throws Exception {
        return SpRemoteMapDaoProvider.getSpRemoteMapDao().query(db, "sp_id= ? ", CryptoUtil.encryptInt(spid), null, 0, 0);
    }
}
