package com.seldeno.sdk.ir;

import com.seldeno.app.data.SpList;

public class SpListLoader {

    /**
     * Operators of the city that holds areaId, in SpCityMap rank order; null for no area or no
     * operator.
     */
    public SpList loadSpList(IrDatabase db, int areaId) throws Exception {
        if (areaId <= 0) {
            return null;
        }
        int cityId = RegionCodeHelper.normalizeCityCode(areaId);
        SpList spList = new SpList();
        for (String encSpId : IrDataRepository.getInstance().getSpIdsByCity(db, cityId)) {
            RemoteInfo info = DaoProvider.getRemoteDao().findRemote(db, encSpId);
            SpList.Sp sp = new SpList.Sp();
            sp.spId = CryptoUtil.decryptInt(encSpId);
            sp.type = info.getType();
            sp.spName = CryptoUtil.decryptString(info.getName());
            spList.spList.add(sp);
        }
        return spList.spList.isEmpty() ? null : spList;
    }
}
