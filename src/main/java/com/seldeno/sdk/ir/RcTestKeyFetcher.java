package com.seldeno.sdk.ir;

import com.seldeno.app.data.RcTestRemoteKeyList;
import com.seldeno.app.data.RcTestRemoteKeyListV3;

public class RcTestKeyFetcher {

    /**
     * reqType 0 loads by preset, 1 with country "CN" loads by region, and anything else loads by
     * brand.
     */
    public RcTestRemoteKeyList fetchTestKeys(IrDatabase db, int reqType,
            int brandId, int stateId, int cityId, int areaId, final String lang, final String nowTime,
            final String progs, final String country, final String tags)
            throws Exception {
    	
    	int area = AreaIdMapper.toAreaId(cityId);
        RcTestRemoteKeyList  remoteKeys = new RcTestRemoteKeyList();
    	 if (0 == reqType)
        {
    		IrDataRepository.getInstance().fillRemoteKeys(db, reqType, lang, nowTime, areaId, progs, tags, remoteKeys, 0);
        }
        else if(1 == reqType && "CN".equals(country))
        {
        	
        	IrDataRepository.getInstance().fillRemoteKeysByArea(db, stateId, area, lang, nowTime, areaId, progs, tags, remoteKeys, 0);
        }
        else
        {
        	IrDataRepository.getInstance().fillRemoteKeysByBrand(db,  brandId, reqType, lang, nowTime, areaId, progs, remoteKeys, country, tags, 0);
         }
    	    
    	
        return remoteKeys;
    }
    
    public RcTestRemoteKeyList fetchTestKeys(IrDatabase db, int reqType,
            int brandId, final String lang, final String nowTime,
            final String progs, final String country)
            throws Exception {
    	
        
        return fetchTestKeysRaw(db, reqType, brandId, lang, nowTime, progs, country, 0);
    }

    public RcTestRemoteKeyListV3 fetchTestKeysV3(IrDatabase db, int reqType, int brandId, String lang, String progs, boolean reset) throws Exception{
        return this.fetchTestKeysV3WithOffset(db, reqType, brandId, lang, progs, 0, reset);
    }

    private RcTestRemoteKeyListV3 fetchTestKeysV3WithOffset(IrDatabase db, int reqType, int brandId, String lang, String progs, int offset, boolean reset) throws Exception {
        
        
        RcTestRemoteKeyListV3 result = new RcTestRemoteKeyListV3();
        IrDataRepository.getInstance().fillRemoteKeysV3(db, reqType, brandId, lang, progs, result, offset, reset);

        // The run counts as finished (100) once a default remote is chosen or no keys are left;
        // otherwise progress is capped at 99 so it never reads as done too early.
        if(result.defaultRemoteId > 0 || result.remoteKeyList.size() == 0){
        	result.progressEnd = 100;
        }else{
        	if(result.progressEnd >= 100){
                     result.progressEnd = 99;
                }
        }
        return result;
    }

    private RcTestRemoteKeyList fetchTestKeysRaw(IrDatabase db, int reqType,
            int brandId, final String lang, final String nowTime,
            final String progs, final String country, int offset)
            throws Exception {
        RcTestRemoteKeyList testKeys = new RcTestRemoteKeyList();
        IrDataRepository.getInstance().fillRemoteKeys(db, reqType, lang, nowTime, brandId, progs, country, testKeys, offset);
        return testKeys;
    }

}
