/*
 * Builds an ordered list of remote ids for a device type and brand. For China set-top boxes
 * (device type 1), it reads service-provider remote mappings for the city that contains the given
 * area and decrypts each remote id. It then orders those remotes by rank in the exact area,
 * falling back to rank under the area key made by encrypting 0. Otherwise it appends the brand
 * mappings for the country, and outside China also the results of the brand lookup that takes no
 * country. Duplicate ids are skipped, so the first occurrence fixes each remote's position.
 */
package com.seldeno.app.service;

import com.seldeno.app.data.RemoteList;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import peace.org.db.dto.RcBrandRemoteMap;
import peace.org.db.dto.SpRemoteMap;
import peace.org.tm.ctrl.AddressW2;
import peace.org.tm.ctrl.RcW2;
import peace.org.tools.EncryptionUtil;

public class RemoteListServlet{

    public RemoteList serviceImpl(DbUtils db, int deviceTypeId, int brandId, int areaId, int spIdInt, String country) throws Exception {
        RemoteList ret = new RemoteList();
        
        // Only China with device type 1 takes the area path, and brandId is not used there.
        if ("CN".equals(country)&&deviceTypeId==1) {
            getSTBAreaExactRemoteList(db, spIdInt, areaId, ret);
        } else {
            RcBrandRemoteMap[] maps = RcW2.i().getRcBrandRemoteMap(db, deviceTypeId, brandId, country);
            addRemoteId2List(maps, ret);
            
            if (!"CN".equals(country)) {
                maps = RcW2.i().getRcBrandRemoteMap(db, deviceTypeId, brandId);
                addRemoteId2List(maps, ret);
            }
        }
        
        return ret;
    }
    
    /**
     * Country defaults to "CN", so with deviceTypeId 1 this overload always ranks by service
     * provider and area.
     */
    public RemoteList serviceImpl(DbUtils db, int deviceTypeId, int brandId, int areaId, int spIdInt) throws Exception {
        return serviceImpl(db, deviceTypeId, brandId, areaId, spIdInt, "CN");
    }

    private void getSTBAreaExactRemoteList(DbUtils db, int spIdInt, int areaId, RemoteList ret) throws Exception {
        int cityId = AddressW2.getCityIdByAreaId(areaId);
        
        String spIdEnc = EncryptionUtil.enc2Str(spIdInt);
        String areaIdEnc = EncryptionUtil.enc2Str(areaId);
        String cityIdEnc = EncryptionUtil.enc2Str(cityId);
        String stbAreaIdEnc = EncryptionUtil.enc2Str(0);
        
        // Keyed by the encrypted remote id, so rows for one remote in several areas merge into one
        // RemoteSort; if an area repeats for a remote, the later row's rank replaces the earlier
        // one.
        Map<String, RemoteSort> sortMap = new HashMap<String, RemoteSort>();
        SpRemoteMap[] srms = RcW2.i().getSpRemoteMapBySpCity(db, spIdEnc, cityIdEnc);
        for(SpRemoteMap srm:srms) {
        	RemoteSort rs = sortMap.get(srm.getRemoteId());
        	if(rs==null) {
        		rs = new RemoteSort();
        		rs.rid = EncryptionUtil.dec2Int(srm.getRemoteId());
        	}
        	rs.locationCityAreaRankMap.put(srm.getAreaId(), srm.getRank());
        	sortMap.put(srm.getRemoteId(), rs);
        }
        
        List<RemoteSort> remoteSortList = new ArrayList<RemoteSort>(sortMap.values());
        // Remotes ranked in the exact area come first in ascending rank; ties and remotes missing
        // there are compared on the encrypted-0 entry. For example, A ranked 2 in the area beats B
        // missing there, since compareRank(2, null) is -1.
        Collections.sort(remoteSortList, new Comparator<RemoteSort>() {
            @Override
            public int compare(RemoteSort lhs, RemoteSort rhs) {
                int r = compareRank(lhs.locationCityAreaRankMap.get(areaIdEnc), rhs.locationCityAreaRankMap.get(areaIdEnc));
                if (r == 0)
                    r = compareRank(lhs.locationCityAreaRankMap.get(stbAreaIdEnc), rhs.locationCityAreaRankMap.get(stbAreaIdEnc));
                return r;
            }
            
            // A missing rank sorts after any present rank, and two missing ranks compare equal.
            private int compareRank(Integer r1, Integer r2) {
                if (r1 != null) {
                    if (r2 != null) {
                        return r1 - r2;
                    } else {
                        return -1;
                    }
                } else {
                    if (r2 != null) {
                        return 1;
                    }
                    return 0;
                }
            }
        });
        
        // No duplicate check is needed here because the map keys already made each remote unique.
        for(RemoteSort rs:remoteSortList) {
            ret.rids.add(rs.rid);
        }
    }
    
    /**
     * contains is a linear scan, and ids already present keep their earlier position.
     */
    private static void addRemoteId2List(RcBrandRemoteMap[] maps, RemoteList ret) throws Exception {
        for(RcBrandRemoteMap map:maps) {
            int rid = map.getRemoteIdInt();
            if (!ret.rids.contains(rid))
                ret.rids.add(rid);
        }
    }
    
    /**
     * 二次排序
     */
    public class RemoteSort {
    	public int rid;
    	/**
    	 * Maps an encrypted area id within the city to this remote's rank there.
    	 */
    	public Map<String, Integer> locationCityAreaRankMap = new HashMap<String, Integer>();
    }
}
