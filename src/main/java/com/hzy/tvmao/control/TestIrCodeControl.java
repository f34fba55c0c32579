package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.dataloader.IRDataBaseLoader;

/**
 * Background loads for the key-test matching: remote ids of a brand, IR data of remotes and the
 * next keys to test. getACRemotes comes from ACMatchCodesControl.
 */
public class TestIrCodeControl extends ACMatchCodesControl {

    public final String TASKKEY_GETHUAWEIREMOTEIDS = "TASKKEY_GETHUAWEIREMOTEIDS";
    public final String TASKKEY_GETREMOTEIDDATA = "TASKKEY_GETREMOTEIDDATA";
    public final String TASKKEY_GETSINGLEKEYTESTIRDATA = "TASKKEY_GETSINGLEKEYTESTIRDATA";

    /**
     * 获取品牌下的遥控器id, data is a RemoteList
     */
    public void getHuaweiRemoteIds(final int deviceType, final int brandId, final int areaId, final String countryCode,
                                   IControlListener listener) {
        new CtrlTask(listener, TASKKEY_GETHUAWEIREMOTEIDS) {
            @Override
            public ControlResponseBean doInBackground() throws Exception {
                return new ControlResponseBean(IRDataBaseLoader.getLoader().getHuaweiRemoteIds(deviceType, brandId, areaId, countryCode));
            }
        }.exec();
    }

    /**
     * 获取遥控器数据, data is an IrDataList
     */
    public void getRemoteIdData(final String remoteIds, IControlListener listener) {
        new CtrlTask(listener, TASKKEY_GETREMOTEIDDATA) {
            @Override
            public ControlResponseBean doInBackground() throws Exception {
                return new ControlResponseBean(IRDataBaseLoader.getLoader().getRemoteDataById(remoteIds));
            }
        }.exec();
    }

    /**
     * 获取下一轮测试按键, data is an RcTestRemoteKeyList
     */
    public void getSingleKeyTestIrDataV2(final String deviceTypeId, final String switchStr, final String remoteIds,
                                         final String functionIds, final String lastRemoteIds, final String countryCode,
                                         IControlListener listener) {
        new CtrlTask(listener, TASKKEY_GETSINGLEKEYTESTIRDATA) {
            @Override
            public ControlResponseBean doInBackground() throws Exception {
                return new ControlResponseBean(IRDataBaseLoader.getLoader().getSingleKeyTestIrDataV2(deviceTypeId, switchStr,
                        remoteIds, functionIds, lastRemoteIds, countryCode));
            }
        }.exec();
    }
}
