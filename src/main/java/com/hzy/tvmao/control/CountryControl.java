/*
 * Fetches the country list through IRDataBaseLoader inside a CtrlTask keyed by
 * TASKKEY_COUNTRYLIST.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.dataloader.IRDataBaseLoader;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.seldeno.app.data.CountryList;

public class CountryControl extends BaseControl {
    /**
     * 请求任务的key，通过它可以获取指定类型的数据
     */
    public static String TASKKEY_COUNTRYLIST = "countrylist";

    /**
     * 获取国家列表
     */
    public void getCountryList(final IControlListener listener) {
        new CtrlTask(listener, TASKKEY_COUNTRYLIST) {

            @Override
            public ControlResponseBean doInBackground() throws InterruptedException, Exception {
                // There is no catch here, so a loader exception leaves doInBackground; on success
                // the whole ServletResult is wrapped, not only its data.
                ServletResult<CountryList> result = IRDataBaseLoader.getLoader().getCountryList();
                return new ControlResponseBean(result);
            }
        }.exec();
    }
}
