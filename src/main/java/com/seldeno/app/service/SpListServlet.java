/*
 * Turns the given area id into its city id and returns one entry per service provider id found for
 * that city, with the provider's decrypted id, type and decrypted name. It returns null, not an
 * empty list, for a non-positive id or when the city has no providers.
 */
package com.seldeno.app.service;

import com.seldeno.app.data.SpList;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;

import peace.org.db.dto.SpServiceProvider;
import peace.org.tm.ctrl.AddressW2;
import peace.org.tm.ctrl.LineupW2;
import peace.org.tm.ctrl.RcW2;
import peace.org.tools.EncryptionUtil;

public class SpListServlet{
	
	public SpList serviceImpl(DbUtils db, int cityId) throws Exception{
		if(cityId<=0) {
			return null;
		}
		
		// The argument is treated as an area id and replaced by the city that contains it.
		cityId = AddressW2.i().getCityIdByAreaId(cityId);
		ArrayList<String> spIds = RcW2.i().getSpIdsByCityId(db, cityId);
		if(spIds.size()>0) {
			SpList list = new SpList();
			for(String spId:spIds) {
				SpServiceProvider sp = LineupW2.i().getServiceProvider(db, spId);
		        SpList.Sp bean = new SpList.Sp();
		        bean.spId = EncryptionUtil.dec2Int(spId);
		        bean.type = sp.getType();
		        bean.spName = EncryptionUtil.dec2Str(sp.getName());
		        list.spList.add(bean);
			}
			return list;
		}
		return null;
	}

}
