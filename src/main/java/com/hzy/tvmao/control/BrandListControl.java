/*
 * Brand lookups for remotes, each started as a CtrlTask bound to the caller's listener and a task
 * key so the listener can tell results apart. Each task's doInBackground builds a
 * ControlResponseBean from a loader call. It returns null when there is no data or when an
 * exception was caught, and the plain brand list method returns null every time.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.dataloader.IRDataBaseLoader;
import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.seldeno.app.data.BrandHuaWeiList;
import com.seldeno.app.data.ModelList;

public class BrandListControl extends BaseControl {
    /**
     * 请求任务的key，通过它可以获取指定类型的数据
     */
    public static String TASKKEY_BRANDLIST = "BrandListControl";
    /**
     * Search tasks use their own key, while both brand list methods share TASKKEY_BRANDLIST, so a
     * listener cannot tell those two apart by key alone.
     */
    public static String TASKKEY_SEARCHLIST = "SearchListControl";

    /**
     * 品牌列表，当前不加载数据，结果总为null
     */
    public void getGetBrandListFromNet(final int typeId, final String countryCode, final int areaId, final IControlListener listener) {
        new CtrlTask(listener, TASKKEY_BRANDLIST) {

            @Override
            public ControlResponseBean doInBackground() {
                return null;
            }
        }.exec();
    }


    /**
     * 华为品牌列表
     */
    public void getHuaWeiBrandListFromNet(final int typeId, final String countryCode, final int areaId, final IControlListener listener) {
        new CtrlTask(listener, TASKKEY_BRANDLIST) {

            @Override
            public ControlResponseBean doInBackground() {
                try {
                    // Any exception from the loader is swallowed and becomes a null response; on
                    // success the whole ServletResult is wrapped, not just its data.
                    ServletResult<BrandHuaWeiList> result = IRDataBaseLoader.getLoader().getHuwWeiBrandList(typeId, countryCode, areaId);
                    return new ControlResponseBean(result);
                } catch (Exception e) {
                    return null;
                }
            }
        }.exec();
    }


    public void searchBrand(final int type, final String name, final IControlListener listener) {

        new CtrlTask(listener, TASKKEY_SEARCHLIST) {

            @Override
            public ControlResponseBean doInBackground() {
                try {
                    ServletResult result = ObjectDataHelper.getSearchData(type, name);
                    // result.data is cast to ModelList and only its modelList is sent, with
                    // OK_CODE and an empty message; data of another type throws
                    // ClassCastException, which the catch turns into null.
                    if (result != null) {
                        //搜索结果
                        return new ControlResponseBean(ServletResult.OK_CODE, "", ((ModelList) result.data).modelList);
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        }.exec();
    }
}
