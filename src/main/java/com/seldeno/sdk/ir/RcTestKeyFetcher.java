/*
 * Fills remote test-key result objects by delegating to the IrDataRepository singleton. The long
 * fetchTestKeys picks a fill routine from deviceTypeId and country. The short overload goes
 * through fetchTestKeysRaw to fillRemoteKeys with entity id 0. fetchTestKeysV3 fills a V3 list and
 * then clamps its progressEnd. Each call creates a fresh result object and returns it after the
 * repository has written into it.
 */
package com.seldeno.sdk.ir;

import com.seldeno.app.data.RcTestRemoteKeyList;
import com.seldeno.app.data.RcTestRemoteKeyListV3;

public class RcTestKeyFetcher {

    /**
     * deviceTypeId 0 loads by preset, 1 with country "CN" loads by region, and anything else loads
     * by brand.
     */
    public RcTestRemoteKeyList fetchTestKeys(IrDatabase db, int deviceTypeId,
            int brandId, int spId, int cityId, int type, final String remoteIds, final String funIds,
            final String lastRemoteIds, final String country, final String language)
            throws Exception {
    	
    	// Converted before the branch, but only the region branch passes the area on.
    	int area = AreaIdMapper.toAreaId(cityId);
        RcTestRemoteKeyList  remoteKeys = new RcTestRemoteKeyList();
    	 if (0 == deviceTypeId)
        {
    		IrDataRepository.getInstance().fillRemoteKeys(db, deviceTypeId, remoteIds, funIds, type, lastRemoteIds, language, remoteKeys, 0);
        }
        else if(1 == deviceTypeId && "CN".equals(country))
        {
        	
        	// country must equal "CN" exactly and case-sensitively. Device type 1 with any other
        	// country, including null, falls through to the brand branch.
        	IrDataRepository.getInstance().fillRemoteKeysByArea(db, spId, area, remoteIds, funIds, type, lastRemoteIds, language, remoteKeys, 0);
        }
        else
        {
        	// The only branch that forwards brandId and country to the repository.
        	IrDataRepository.getInstance().fillRemoteKeysByBrand(db,  brandId, deviceTypeId, remoteIds, funIds, type, lastRemoteIds, remoteKeys, country, language, 0);
         }
    	    
    	
        return remoteKeys;
    }
    
    public RcTestRemoteKeyList fetchTestKeys(IrDatabase db, int deviceTypeId,
            int type, final String remoteIds, final String funIds,
            final String lastRemoteIds, final String language)
            throws Exception {
    	
        
        // Delegates with entity id 0, so this overload always uses fillRemoteKeys regardless of
        // device type.
        return fetchTestKeysRaw(db, deviceTypeId, type, remoteIds, funIds, lastRemoteIds, language, 0);
    }

    public RcTestRemoteKeyListV3 fetchTestKeysV3(IrDatabase db, int deviceTypeId, int type, String testSteps, String language, boolean skipFallback) throws Exception{
        // Passes testSteps and skipFallback through unchanged with entity id 0.
        return this.fetchTestKeysV3WithOffset(db, deviceTypeId, type, testSteps, language, 0, skipFallback);
    }

    private RcTestRemoteKeyListV3 fetchTestKeysV3WithOffset(IrDatabase db, int deviceTypeId, int type, String testSteps, String language, int entityId, boolean skipFallback) throws Exception {
        
        
        RcTestRemoteKeyListV3 result = new RcTestRemoteKeyListV3();
        IrDataRepository.getInstance().fillRemoteKeysV3(db, deviceTypeId, type, testSteps, language, result, entityId, skipFallback);

        // A default remote id above 0, or an empty key list, marks the result as finished at 100.
        // Otherwise progressEnd is held to at most 99, so 100 appears only in the finished case.
        // For example, a fill that reports 100 with 3 keys and no default becomes 99.
        if(result.defaultRemoteId > 0 || result.remoteKeyList.size() == 0){
        	result.progressEnd = 100;
        }else{
        	if(result.progressEnd >= 100){
                     result.progressEnd = 99;
                }
        }
        return result;
    }

    private RcTestRemoteKeyList fetchTestKeysRaw(IrDatabase db, int deviceTypeId,
            int type, final String remoteIds, final String funIds,
            final String lastRemoteIds, final String language, int entityId)
            throws Exception {
        RcTestRemoteKeyList testKeys = new RcTestRemoteKeyList();
        IrDataRepository.getInstance().fillRemoteKeys(db, deviceTypeId, remoteIds, funIds, type, lastRemoteIds, language, testKeys, entityId);
        return testKeys;
    }

}
