/*
 * Runs remote lookups as background control tasks, each tagged with a task key so the shared
 * listener can tell the results apart. getACRemotes chains two loader calls: it fetches remote ids
 * for a device type, brand, area and country code, joins them into a comma-separated string, and
 * passes that string to the same by-id data query that getACIRDataList issues directly.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.dataloader.IRDataBaseLoader;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.seldeno.app.data.IrDataList;
import com.seldeno.app.data.RemoteList;

public class ACMatchCodesControl extends BaseControl{

	public final String TASKKEY_GETACMATCHCODE = "ACMatchCodeControl";
	/** 获取指定范围内的遥控器id  */
	public final String TASKKEY_GETACREMOTES = "TASKKEY_GETACREMOTES";
	/** 获取遥控器数据  */
	public final String TASKKEY_GETACIRDATALIST = "TASKKEY_GETACIRDATALIST";
	
	
	/**
	 * 根据设备类型、品牌id、地区id获取遥控器id，再读取这些遥控器的数据
	 * @param deviceType
	 * @param brandId
	 * @param variant
	 * @param areaId
	 * @param countryCode
	 * @param listener
	 */
	public void getACRemotes(final int deviceType,final int brandId,final int variant,final int areaId,final String countryCode,IControlListener listener) {
		new CtrlTask(listener, TASKKEY_GETACREMOTES) {
			@Override
			public ControlResponseBean doInBackground() throws InterruptedException, Exception {
				ServletResult servletResult = IRDataBaseLoader.getLoader().getHuaweiRemoteIds(deviceType, brandId, areaId, countryCode);
				// Starts as the failure result, so a failed id lookup and an empty id list both
				// reach the listener as the error code. Only a non-empty id list replaces it with
				// the outcome of the second query.
				ControlResponseBean responseBean = new ControlResponseBean(ServletResult.ERR_CODE, "数据获取失败", null);
				if(servletResult.isOk()) {
					RemoteList remoteIds = (RemoteList) servletResult.data;
					if(remoteIds.rids.size() > 0) {
						StringBuffer ridsStrbuffer = new StringBuffer();
						for (int i = 0; i < remoteIds.rids.size(); i++) {
							ridsStrbuffer.append(remoteIds.rids.get(i).intValue());
							ridsStrbuffer.append(",");
						}
						// Drops the trailing comma: ids 12 and 34 build "12,34," and become
						// "12,34". The size check above guarantees at least one comma exists, so
						// lastIndexOf never returns -1 here.
						String remoteIdStr = ridsStrbuffer.substring(0, ridsStrbuffer.lastIndexOf(","));
						ServletResult remoteDataResult = IRDataBaseLoader.getLoader().getRemoteDataById(remoteIdStr);
						responseBean.setRespCode(remoteDataResult.respCode);
						responseBean.setRespMsg(remoteDataResult.respMsg);
						responseBean.setData(remoteDataResult.data);
					}
				}
				return responseBean;
			}
		}.exec();
	}
	
	/**
	 * 获取遥控器数据
	 * @param remoteIds
	 * @param listener
	 */
	public void getACIRDataList(final String remoteIds,IControlListener listener) {
		new CtrlTask(listener, TASKKEY_GETACIRDATALIST) {
			@Override
			public ControlResponseBean doInBackground() throws InterruptedException, Exception {
				// The comma-separated id string is passed through unchanged, so callers must build
				// it in the same form that getACRemotes produces.
				ServletResult<IrDataList> servletResult = IRDataBaseLoader.getLoader().getRemoteDataById(remoteIds);
				return new ControlResponseBean(servletResult);
			}
		}.exec();
	}
}
