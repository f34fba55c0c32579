/*
 * Helper over IR data with two paths. Remote lookups that report through a listener are handed to
 * a held TestIrCodeControl. The brand list and remote-by-id calls query IRDataBaseLoader directly,
 * return just the data, and let exceptions reach the caller. setMode passes the loading mode
 * straight to IRDataBaseLoader.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.ir.dataloader.IRDataBaseLoader;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.seldeno.app.data.BrandHuaWeiList;
import com.seldeno.app.data.IrDataList;
import com.seldeno.sdk.KKSDK;

/**
 * 红外指令Control工具类
 */
public class ControlUtil {
    private TestIrCodeControl testIrCodeControl = new TestIrCodeControl();

    /**
     * The field is set at construction, so this null check only recreates the instance if the
     * field has been cleared.
     */
    private TestIrCodeControl getTestIrCodeControl (){
        if (testIrCodeControl == null){
            testIrCodeControl = new TestIrCodeControl();
        }
        return testIrCodeControl;
    }

    /**
     * 获取测试遥控器
     */
    public void getRemoteIdData(String dataId, BaseControl.IControlListener listener){
        getTestIrCodeControl().getRemoteIdData(dataId,listener);
    }

    public void getHuaweiRemoteIds(int cateId, int brandId, int matchId, String countryCode, BaseControl.IControlListener listener){
        getTestIrCodeControl().getHuaweiRemoteIds(cateId,brandId,matchId, countryCode, listener);
    }

    /**
     * 华为品牌列表
     */
    public BrandHuaWeiList getHuwWeiBrandList(int cateId, String countryCode, int areaId) throws Exception {
        //获取品牌列表
        ServletResult<BrandHuaWeiList> result = IRDataBaseLoader.getLoader().getHuwWeiBrandList(cateId, countryCode, areaId);
        // A null ServletResult gives null; otherwise its data is returned and the wrapper is
        // dropped.
        if (result != null) {
            return result.data;
        }
        return null;
    }

    /**
     * 根据id获取遥控器数据
     */
    public IrDataList getRemoteDataById(String searchCode) throws Exception {

        ServletResult<IrDataList> remoteDataById = IRDataBaseLoader.getLoader().getRemoteDataById(searchCode);
        // Same unwrapping as the brand list: a null result gives null, and loader exceptions
        // propagate through the throws clause.
        if (remoteDataById != null) {
            return remoteDataById.data;
        }
        return null;
    }

    /**
     * 设置数据加载模式
     */
    public static void setMode(KKSDK.Mode mode) {

        IRDataBaseLoader.setMode(mode);
    }
}
