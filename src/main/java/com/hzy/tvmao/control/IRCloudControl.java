/*
 * Fetches infrared remote data by remote id in a background CtrlTask and hands the wrapped result
 * to the listener. Both methods use the same task key.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.seldeno.app.data.IrData;

public class IRCloudControl extends BaseControl {
	/**
	 * Instance field, so each IRCloudControl carries its own copy of the key.
	 */
	public final String TASKKEY_IRCLOUDCONTROL = "IRCloudControl";

	public void getIRCloudByRid(final String remoteId, IControlListener listener) {

		CtrlTask ctrlTask = new CtrlTask(listener, TASKKEY_IRCLOUDCONTROL) {
			@Override
			public ControlResponseBean doInBackground() {
				ServletResult<IrData> ser = ObjectDataHelper
						.getIRDataById(remoteId);
				return new ControlResponseBean(ser);
			}
		};
		ctrlTask.exec();
	}

	public void getIRCloudByRid_test(final String remoteId,
			IControlListener listener) {
		CtrlTask ctrlTask = new CtrlTask(listener, TASKKEY_IRCLOUDCONTROL) {
			@Override
			public ControlResponseBean doInBackground() {
				// This differs from getIRCloudByRid only in the helper method it calls.
				ServletResult<IrData> ser = ObjectDataHelper
						.getIRDataById_test(remoteId);
				return new ControlResponseBean(ser);
			}
		};
		ctrlTask.exec();
	}
}
