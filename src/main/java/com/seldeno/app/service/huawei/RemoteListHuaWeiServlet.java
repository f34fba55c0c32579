/*
 * Returns remote ids for a brand id taken from the BrandListHuaWeiServlet list. For China set-top
 * boxes, the brand id divided by 1000000 picks the source: 0 is a plain brand lookup, 1 the DVB-S
 * remotes filled by RcAction, and 3 a service provider's SpRemoteMap rows sorted by rank, area id
 * and remote id; 2 and other values are only logged. Other Chinese device types use the country
 * lookup. Other countries merge the China, own-country and country-less lookups in that order.
 * Every path skips remote ids already in the result.
 */
package com.seldeno.app.service.huawei;

import android.util.Log;

import com.seldeno.app.data.RemoteList;
import com.seldeno.app.service.RcAction;
import com.lidroid.xutils.DbUtils;

import java.util.Arrays;
import java.util.Comparator;

import peace.org.db.dto.RcBrandRemoteMap;
import peace.org.db.dto.SpRemoteMap;
import peace.org.db.factory.SpRemoteMapDaoFactory;
import peace.org.tm.ctrl.RcW2;
import peace.org.tools.EncryptionUtil;

public class RemoteListHuaWeiServlet{
    
    public RemoteList serviceImpl(DbUtils db, int deviceTypeId, int brandId, String country) throws Exception {
        RemoteList ret = new RemoteList();
        
        if ("CN".equals(country)) {
            if (deviceTypeId == 1) {
                // Integer division: 3000012 / 1000000 is 3, and ordinary brand ids below 1000000
                // give 0.
                int realBrandId = brandId / 1000000;
                switch (realBrandId) {
                case 0:
                    RcBrandRemoteMap[] maps = null;
                    maps = RcW2.i().getRcBrandRemoteMap(db, 1, brandId, country);
                    addRemoteId2List(maps, ret);
                    break;
                case 1:
                    RcAction.getDVBSRemotes(ret);
                    break;
                case 2:
                    Log.e("servlet error", "RemoteListServlet bid error," + brandId);
                    break;
                case 3:
                    // Subtracting the offset restores the provider id, for example 3000012 becomes
                    // 12.
                    getRemoteListBySP(db, brandId - 3000000, ret);
                    break;
                default:
                    Log.e("servlet error", "RemoteListServlet bid error," + brandId);
                }
            } else {
                RcBrandRemoteMap[] maps = RcW2.i().getRcBrandRemoteMap(db, deviceTypeId, brandId, country);
                addRemoteId2List(maps, ret);
            }
        } else {
            // China mappings are added first, so their remotes lead the list.
            RcBrandRemoteMap[] maps = RcW2.i().getRcBrandRemoteMap(db, deviceTypeId, brandId, "CN");
            addRemoteId2List(maps, ret);
            
            maps = RcW2.i().getRcBrandRemoteMap(db, deviceTypeId, brandId, country);
            addRemoteId2List(maps, ret);
            
            maps = RcW2.i().getRcBrandRemoteMap(db, deviceTypeId, brandId);
            addRemoteId2List(maps, ret);
        }
        
        return ret;
    }

    public void getRemoteListBySP(DbUtils db, int spidInt, RemoteList ret) throws Exception {
        // A non-positive provider id leaves ret unchanged.
        if (spidInt <= 0)
            return;

        SpRemoteMap[] maps = getSpRemoteMapSP(db, spidInt);
        Arrays.sort(maps, new Comparator<SpRemoteMap>() {
            @Override
            public int compare(SpRemoteMap lhs, SpRemoteMap rhs) {
                // If a getter throws, the error is logged and 0 is returned, because each later
                // step runs only while m1 is still 0; the pair then compares equal.
                int m1 = 0;
                
                try {
                    m1 = lhs.getRank() - rhs.getRank();
                    if (m1 == 0) {
                        m1 = lhs.getAreaIdInt() - rhs.getAreaIdInt();
                    }
                    if (m1 == 0) {
                        m1 = lhs.getRemoteIdInt() - rhs.getRemoteIdInt();
                    }
                } catch (Exception e) {
                    Log.e("getRemoteListBySP", "getRemoteListBySP compare error", e);
                }
                
                return m1;
            }
        });
        
        // A remote listed for several areas keeps its first, best-ranked position.
        for(SpRemoteMap map:maps) {
            int rid = map.getRemoteIdInt();
            if (!ret.rids.contains(rid))
                ret.rids.add(rid);
        }
    }
    
    private static void addRemoteId2List(RcBrandRemoteMap[] maps, RemoteList ret) throws Exception {
        for(RcBrandRemoteMap map:maps) {
            int rid = map.getRemoteIdInt();
            if (!ret.rids.contains(rid))
                ret.rids.add(rid);
        }
    }
    
    public SpRemoteMap[] getSpRemoteMapSP(DbUtils db, int spid) throws Exception{
    	// The provider id is encrypted to match the stored sp_id value and bound as the single
    	// query parameter.
    	return SpRemoteMapDaoFactory.create().find(db, "sp_id= ? ", EncryptionUtil.enc2Str(spid), null, 0, 0);
    }
    
}
