/*
 * Builds the ordered list of remote ids offered for a brand, or for an operator when the code type
 * is 1 and the request is not for AC. When the mapped country code is "CN", that operator case
 * sorts ids from operator map rows by area rank; otherwise it uses that country's brand remotes.
 * For other countries it joins the CN brand remotes, the country's brand remotes and all brand
 * remotes, keeping each id only at its first position.
 */
package com.seldeno.sdk.ir;

import com.seldeno.app.data.RemoteList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteListBuilder {

    /**
     * Gathers every operator row for one remote: the decrypted remote id and a rank for each
     * encrypted area id. A repeated area for the same remote keeps the rank from the last row
     * read.
     */
    public class RemoteGroup {
        public int remoteId;
        public Map<String, Integer> rankByArea = new HashMap<>();
    }

    public RemoteList buildRemoteList(IrDatabase db, int codeType, int bid, int cityId, int spid, String appCountry, boolean forAC) throws Exception {
        cityId = IntUtils.normalize(cityId);
        // The country is mapped before the "CN" test, so the branch depends on the mapped code
        // rather than on appCountry as passed.
        String countryCode = CountryCodeUtil.mapCountryCode(appCountry);

        RemoteList remoteList = new RemoteList();
        if ("CN".equals(countryCode)) {
            if (codeType == 1 && !forAC) {
                addSortedRemotes(db, spid, cityId, remoteList);
            } else {
                RemoteKeyInfo[] remoteListT = IrDataRepository.getInstance().getBrandRemotesByCountry(db, codeType, bid, countryCode);
                addRemoteIds(remoteListT, remoteList);
            }

        } else {
            // The order of these three calls sets the list order: CN entries first, then the
            // country's own, then any remaining brand remotes.
            RemoteKeyInfo[] remoteListT = IrDataRepository.getInstance().getBrandRemotesByCountry(db, codeType, bid, "CN");
            addRemoteIds(remoteListT, remoteList);
            remoteListT = IrDataRepository.getInstance().getBrandRemotesByCountry(db, codeType, bid, countryCode);
            addRemoteIds(remoteListT, remoteList);
            remoteListT = IrDataRepository.getInstance().getBrandRemotes(db, codeType, bid);
            addRemoteIds(remoteListT, remoteList);
        }


        return remoteList;
    }

    /**
     * Groups the operator rows by encrypted remote id, mapping each encrypted area id to its rank,
     * then sorts by the rank for the area equal to cityId, then the rank for area 0, then remote id.
     */
    private void addSortedRemotes(IrDatabase db, int spid, final int cityId, RemoteList remoteList) throws Exception {
        // The sort keys are built from cityId as given, while the row query below uses the
        // normalized city id.
        final String encryptedCityId = CryptoUtil.encryptInt(cityId);
        int normalizedCityId = RegionCodeHelper.normalizeCityCode(cityId);

        //获取各个地区信息
        String encryptedSpId = CryptoUtil.encryptInt(spid);
        String encryptedNormalizedCityId = CryptoUtil.encryptInt(normalizedCityId);
        SpRemoteMapRecord[] spRemotes = IrDataRepository.getInstance().getSpRemotes(db, encryptedSpId, encryptedNormalizedCityId);
        Map<String, RemoteGroup> remoteGroupMap = new HashMap<>();
        for (SpRemoteMapRecord sp : spRemotes) {
            // Rows are grouped by encrypted remote id; the put runs on every pass so that newly
            // created groups get stored.
            RemoteGroup remoteGroup = remoteGroupMap.get(sp.getEncryptedRemoteId());
            if (remoteGroup == null) {
                remoteGroup = new RemoteGroup();
                remoteGroup.remoteId = CryptoUtil.decryptInt(sp.getEncryptedRemoteId());
            }
            remoteGroup.rankByArea.put(sp.getEncryptedAreaId(), sp.getRank());
            remoteGroupMap.put(sp.getEncryptedRemoteId(), remoteGroup);
        }

        final String encryptedDefault = CryptoUtil.encryptInt(0);
        List<RemoteGroup> remoteGroups = new ArrayList<>(remoteGroupMap.values());
        Collections.sort(remoteGroups, new Comparator<RemoteGroup>() {
            @Override
            public int compare(RemoteGroup a, RemoteGroup b) {
                // The lookup keys are encrypted ids, so they match area ids only if the area ids are
                // stored encrypted the same way. Groups with a rank come before groups without
                // one.
                int cmp = compareNullableInts(a.rankByArea.get(encryptedCityId), b.rankByArea.get(encryptedCityId));
                if (cmp == 0) {
                    cmp = compareNullableInts(a.rankByArea.get(encryptedDefault), b.rankByArea.get(encryptedDefault));
                }
                if (cmp == 0) {
                    cmp = a.remoteId - b.remoteId;
                }
                return cmp;
            }
        });
        for (RemoteGroup remoteGroup : remoteGroups) {
            remoteList.rids.add(remoteGroup.remoteId);
        }
    }

    /**
     * A present value sorts before a missing one, and two missing values tie; e.g. (3, null) gives
     * -1 and (2, 5) gives -3, so lower ranks come first.
     */
    private int compareNullableInts(Integer a, Integer b) {
        int cmp = 0;
        if (a != null) {
            if (b != null) {
                cmp = a - b;
            } else {
                cmp = -1;
            }
        } else if (b != null) {
            cmp = 1;
        }
        return cmp;
    }

    /**
     * Decodes each remote id and appends it unless already listed, so an id shared by several
     * sources keeps the position from the first source.
     */
    private static void addRemoteIds(RemoteKeyInfo[] brms, RemoteList rl) throws Exception {
        for (RemoteKeyInfo brm : brms) {
            int rid = brm.decodeRemoteId();
            if (!rl.rids.contains(rid)) {
                rl.rids.add(rid);
            }
        }
    }
}
