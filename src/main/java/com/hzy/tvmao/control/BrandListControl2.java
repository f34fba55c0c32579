/*
 * Fetches the brand list for one device type and country code on a network-checked background
 * task, and treats an empty list as a failed result.
 */
package com.hzy.tvmao.control;

import com.seldeno.app.data.BrandList;
import com.seldeno.sdk.ir.ApiClient;
import com.seldeno.sdk.ir.ApiResult;
import com.seldeno.sdk.ir.ControlResponse;

public class BrandListControl2 extends HttpBaseControl {
    /**
     * Task key given to the task; onPostExecute stamps it on the response before it reaches the
     * listener.
     */
    public static String TASKKEY_BRANDLIST = "BrandListControl";

    public void getBrandList(final int typeId, final String ctryCode, ControlListener controlListener) {
        new NetCheckedTask(controlListener, TASKKEY_BRANDLIST) {

            @Override
            public ControlResponse doInBackground() {
                try {
                    // The type id is sent as its decimal string, and the running task itself is
                    // passed to execute.
                    ApiResult apiResponse= ApiClient.brandListRequest(typeId + "", ctryCode).execute(this);
                    return new ControlResponse<BrandList>(apiResponse) {
                        @Override
                        public String checkData(BrandList data) {
                            // Returns null when at least one brand is present, and otherwise a
                            // message naming both typeId and ctryCode.
                            return (data.brandList.size() > 0 ? null : "null list typeId=" + typeId + ",ctryCode=" + ctryCode);
                        }
                    };
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any exception ends here with null, which the base task's onPostExecute turns
                // into a ControlResponse with code 0.
                return null;
            }
        }.exec();
    }
}
