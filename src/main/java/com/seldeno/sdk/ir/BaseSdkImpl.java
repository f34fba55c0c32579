package com.seldeno.sdk.ir;

import android.content.Context;

import com.hzy.tvmao.SeldenoSDK;
import com.hzy.tvmao.control.BrandListControl2;
import com.hzy.tvmao.control.CountryListControl;
import com.hzy.tvmao.control.RemoteDataControl;
import com.hzy.tvmao.control.RequestUtils;
import com.hzy.tvmao.control.SingleKeyMatchControl;
import com.hzy.tvmao.control.StbControl;
import com.hzy.tvmao.control.ControlListener;
import com.hzy.tvmao.control.param.IrDataParam;
import com.hzy.tvmao.interf.IRequestResult;
import com.hzy.tvmao.offline.BaseSDK;
import com.seldeno.app.data.BrandList;
import com.seldeno.app.data.CountryList;
import com.seldeno.app.data.IrDataList;
import com.seldeno.app.data.RemoteList;
import com.seldeno.app.data.SpList;
import com.seldeno.app.data.StbList;

/**
 * Each call creates a fresh control object and adapts the callback through
 * RequestUtils.toControlCallback. The single-key tester is the exception.
 */
public class BaseSdkImpl implements BaseSDK {

	/**
	 * Note the argument order: area comes before brandId here, but after it in getAllRemoteIds.
	 */
	private static void fetchRemoteIds(final int page, final int typeId, final int area, final int brandId, String keyword, final IRequestResult<RemoteList> callback) {
		RemoteDataControl control = new RemoteDataControl();
		control.fetchRemoteIds(page, typeId, area, brandId, keyword, RequestUtils.toControlCallback(callback));
	}

	@Override
	public void getAllRemoteIds(int page, int typeId, int brandId, int area, String keyword, IRequestResult<RemoteList> callback) {
		fetchRemoteIds(page, typeId, area, brandId, keyword, callback);
	}

	@Override
	public void getAreaId(String countryId, String stateId, String cityId, IRequestResult<Integer> callback) {
		StbControl control = new StbControl();
		control.getAreaId(countryId, stateId, cityId, RequestUtils.toControlCallback(callback));
	}

	@Override
	public void getBrandList(int typeId, String countryEName, IRequestResult<BrandList> callback) {
		BrandListControl2 control = new BrandListControl2();
		control.getBrandList(typeId, countryEName, RequestUtils.toControlCallback(callback));
	}

	@Override
	public Context getContext() {
		return SeldenoSDK.getContext();
	}

	@Override
	public void getCountryList(IRequestResult<CountryList> callback) {
		CountryListControl control = new CountryListControl();
		control.getCountryList(RequestUtils.toControlCallback(callback));
	}

	@Override
	public void getDvbsStb(IRequestResult<RemoteList> callback) {
		StbControl control = new StbControl();
		control.getDvbsStb(RequestUtils.toControlCallback(callback));
	}

	@Override
	public void getIptvBrandList(int deviceTypeId, IRequestResult<StbList> callback) {
		StbControl control = new StbControl();
		control.getIptvBrandList(deviceTypeId, RequestUtils.toControlCallback(callback));
	}

	@Override
    public void getOperater(int areaId, IRequestResult<SpList> callback) {
        StbControl control = new StbControl();
        control.getOperater(areaId, RequestUtils.toControlCallback(callback));
    }

	@Override
	public void getRemoteDataById(IrDataParam param, IRequestResult<IrDataList> callback) {
		fetchRemoteData(param, callback);
	}

	/**
	 * Created lazily and reused across calls. The check-then-create is not synchronized.
	 */
	private SingleKeyMatchControl singleKeyTester;
	@Override
	public void getSingleKeyTestIrData(String codeBrandId, String codeId, String deviceId, boolean isWithFreq, boolean needDown, ControlListener listener) {
		if(null == singleKeyTester) {
			singleKeyTester = new SingleKeyMatchControl();
		}
		this.singleKeyTester.matchSingleKey(codeBrandId, codeId, deviceId, isWithFreq, listener);
	}

	private static void fetchRemoteData(IrDataParam param, final IRequestResult<IrDataList> callback) {
		RemoteDataControl control = new RemoteDataControl();
		control.fetchRemoteData(param, RequestUtils.toControlCallback(callback));
	}
}
