package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.dataloader.IRDataBaseLoader;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.seldeno.app.data.StbList;

/**
 * Background loads for operator matching: area id of a place, operators of an area and the IPTV
 * brands of an operator.
 */
public class OperaterControl extends BaseControl {

    public final String TASKKEY_GETAREAID = "TASKKEY_GETAREAID";
    public final String TASKKEY_GETOPERATER = "TASKKEY_GETOPERATER";
    public final String TASKKEY_GETIPTV = "TASKKEY_GETIPTV";

    /**
     * data is the area id (Integer)
     */
    public void getAreaId(final String province, final String city, final String area, IControlListener listener) {
        new CtrlTask(listener, TASKKEY_GETAREAID) {
            @Override
            public ControlResponseBean doInBackground() throws Exception {
                return new ControlResponseBean(IRDataBaseLoader.getLoader().getAreaId(province, city, area));
            }
        }.exec();
    }

    /**
     * data is an SpList
     */
    public void getOperater(final int areaId, IControlListener listener) {
        new CtrlTask(listener, TASKKEY_GETOPERATER) {
            @Override
            public ControlResponseBean doInBackground() throws Exception {
                return new ControlResponseBean(IRDataBaseLoader.getLoader().getOperater(areaId));
            }
        }.exec();
    }

    /**
     * data is the List of StbList.Stb of the operator
     */
    public void getIPTV(final int spId, IControlListener listener) {
        new CtrlTask(listener, TASKKEY_GETIPTV) {
            @Override
            public ControlResponseBean doInBackground() throws Exception {
                ServletResult<StbList> result = IRDataBaseLoader.getLoader().getIptvBrandList(spId);
                ControlResponseBean response = new ControlResponseBean(result);
                if (result.data != null) {
                    response.setData(result.data.stbList);
                }
                return response;
            }
        }.exec();
    }
}
