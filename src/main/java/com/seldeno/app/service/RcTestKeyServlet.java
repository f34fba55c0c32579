/*
 * Wraps RcW2 test-key lookups, creating a fresh RcTestRemoteKeyList for each request and having
 * RcW2 fill it. The private overload takes the extra from argument, which the public
 * seven-argument form sets to 0. The eleven-argument form picks an RcW2 variant by device type and
 * country.
 */
package com.seldeno.app.service;

import com.seldeno.app.data.RcTestRemoteKeyList;
import com.lidroid.xutils.DbUtils;

import peace.org.tm.ctrl.RcW2;

public class RcTestKeyServlet {
    
    public RcTestRemoteKeyList serviceImpl(DbUtils db, int brandId, int deviceType, String fp, String hardware, String lang, String ipCountryCode) throws Exception {
        return serviceImpl(db, brandId, deviceType, fp, hardware, lang, ipCountryCode, 0);
    }
    
    public RcTestRemoteKeyList huaweiServiceImpl(DbUtils db, int brandId, int deviceType, String fp, String hardware, String lang, String ipCountryCode) throws Exception {
        // Same lookup as the plain overload, but passes 506 instead of 0 as the from argument.
        return serviceImpl(db, brandId, deviceType, fp, hardware, lang, ipCountryCode, 506);
    }
    
    private RcTestRemoteKeyList serviceImpl(DbUtils db, int brandId, int deviceType, String fp, String hardware, String lang, String ipCountryCode, int from) throws Exception {
        RcTestRemoteKeyList data = new RcTestRemoteKeyList();
        RcW2.i().getRcTestKey(db, brandId, fp, hardware, deviceType, lang, ipCountryCode, data, from);
        return data;
    }
    
    /**
     * deviceType 0 passes keyId and localTest but no brand, remote or country values. deviceType 1
     * splits on "CN" between the remote-type/remote-id set-top-box lookup and the brand/country
     * lookup. Every other type uses the brand/country lookup.
     */
    public RcTestRemoteKeyList serviceImpl(DbUtils db, int deviceType, int brandId, int remoteType, int remoteId, int keyId, String fp, String hardware, String lang, String ipCountryCode, String localTest) throws Exception {
        RcTestRemoteKeyList data;
        if(deviceType == 0) {
            data = new RcTestRemoteKeyList();
            RcW2.i().getRcTestKey(db, deviceType, fp, hardware, keyId, lang, localTest, data, 0);
        } else if(deviceType == 1) {
            if("CN".equals(ipCountryCode)) { //境内版
                data = new RcTestRemoteKeyList();
                // Only this branch uses remoteType and remoteId; the other branches ignore them.
                RcW2.i().getRcTestKeyForSTB(db, remoteType, remoteId, fp, hardware, keyId, lang, localTest, data, 0);
            } else {
                data = new RcTestRemoteKeyList();
                RcW2.i().getRcTestKey(db, brandId, deviceType, fp, hardware, keyId, lang, data, ipCountryCode, localTest, 0);
            }
        } else {
            data = new RcTestRemoteKeyList();
            RcW2.i().getRcTestKey(db, brandId, deviceType, fp, hardware, keyId, lang, data, ipCountryCode, localTest, 0);
        }
        return data;
    }
}
