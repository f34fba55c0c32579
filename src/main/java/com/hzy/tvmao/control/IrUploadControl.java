/*
 * Validates and sends user-built IR remote uploads, downloads a stored remote's IR data, and
 * queries remote brands and remote lists by device type. All of these are HTTP calls run as
 * NetCheckedTask background jobs. Each public method first checks its arguments on the calling
 * thread. On bad input it reports a code-0 ControlResponse straight to the listener and returns
 * without making a request. Otherwise it builds a parameter map or form, calls an endpoint from
 * RequestUtils.buildApiUrl, and turns the reply or any thrown exception into a ControlResponse for
 * the listener.
 */
package com.hzy.tvmao.control;

import android.text.TextUtils;
import android.util.Pair;

import com.hzy.tvmao.SeldenoSDK;
import com.hzy.tvmao.control.param.UirUploadParam;
import com.hzy.tvmao.utils.callback.ProgressCallback;
import com.seldeno.app.data.UirBrandListResult;
import com.seldeno.app.data.UirIRDataResult;
import com.seldeno.app.data.UirListResult;
import com.seldeno.app.data.UirUploadResult;
import com.seldeno.sdk.ir.ApiResponse;
import com.seldeno.sdk.ir.ApiResult;
import com.seldeno.sdk.ir.ControlResponse;
import com.seldeno.sdk.ir.FormParams;
import com.seldeno.sdk.ir.HttpRequester;
import com.seldeno.sdk.ir.ImageFileValidator;
import com.seldeno.sdk.ir.ResourcePaths;
import com.seldeno.sdk.ir.TextCodec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IrUploadControl extends HttpBaseControl{


    public void uploadUir(final UirUploadParam param, final ProgressCallback progressCallback,
                          ControlListener callback) {
        // param 参数校验

        final String error = validateUploadParam(param);
        // validateUploadParam returns null when everything passes, so any non-empty string here is
        // an error message; it goes back with code 0 and no data before any task is created.
        if(!TextUtils.isEmpty(error)){
            callback.onControlResponse(new ControlResponse<UirUploadResult>(0, error, null));
            return;
        }

        new NetCheckedTask(callback) {
            @Override
            public ControlResponse doInBackground() {

                // Optional fields are added only when set: ids only when greater than 0 and names
                // only when non-empty, so a zero or empty value is left out of the form rather
                // than sent.
                FormParams formParams = new FormParams();
                if (param.getUirId() > 0)
                    formParams.add("uirId", String.valueOf(param.getUirId()));
                if (!TextUtils.isEmpty(param.getUserName()))
                    formParams.add("userName", param.getUserName());
                if (param.getDeviceType() > 0)
                    formParams.add("did", String.valueOf(param.getDeviceType()));
                if (!TextUtils.isEmpty(param.getDeviceTypeName()))
                    formParams.add("deviceTypeName", param.getDeviceTypeName());
                if (param.getBrandId() > 0)
                    formParams.add("brandId", String.valueOf(param.getBrandId()));
                if (!TextUtils.isEmpty(param.getBrandName()))
                    formParams.add("brandName", param.getBrandName());
                if (!TextUtils.isEmpty(param.getRcModel()))
                    formParams.add("rcModel", param.getRcModel());
                // irdata is always sent, as the JSON form of a key list that validateUploadParam
                // has already required to be non-empty.
                formParams.add("irdata", SeldenoSDK.getJsonProxy().toJson(param.getUirData()));


                // The three field names pair by position with the three image paths; a path may be
                // empty when that image was not given.
                ResourcePaths resourcePaths = new ResourcePaths(
                        new String[]{"rcFrontImg", "rcBackImg", "nameplateImg"},
                        new String[]{param.getRcFrontImg(), param.getRcBackImg(), param.getNameplateImg()});
                ApiResponse resp;
                // Opening the image streams and uploading share one try, so a failure in either
                // becomes a failed response carrying the exception message; progressCallback is
                // handed to the upload itself.
                try {
                    resp = formParams.upload(RequestUtils.buildApiUrl("/m/uirupload"),
                            null, resourcePaths.getNames(), resourcePaths.openStreams(), progressCallback);
                } catch (Exception e) {
                    return ControlResponse.fail(e.getMessage());
                }
                // The server reply is parsed into a UirUploadResult for the listener.
                return resp.parse(UirUploadResult.class);
            }
        }.exec();
    }




    public void downloadUirData(final int uirId,  ControlListener callback) {

        // A uirId of 0 or below is refused locally with code 0, so no request reaches /m/dluir.
        if (uirId <=0) {
            callback.onControlResponse(new ControlResponse<Object>(0, "uirId must > 0", null));
            return;
        }

        final Map<String, String> params = new HashMap<String, String>();
        params.put("uirId", String.valueOf(uirId));
        new NetCheckedTask(callback) {
            @Override
            public ControlResponse doInBackground() {
                try {
                    ApiResult<UirIRDataResult> res = HttpRequester.request(
                            RequestUtils.buildApiUrl("/m/dluir"),
                            params, UirIRDataResult.class);
                    return res.toControlResponse();
                } catch (Exception e) {
                    return ControlResponse.fail(e.getMessage());
                }
            }
        }.exec();
    }

    /**
     * Returns the first problem found as a short message, or null when the upload may proceed.
     * Checks run in order: device and brand (only for a new remote, uirId <= 0), then the IR key
     * list, then each given image. For example, uirId 0, did 3, brandId 0 and an empty brandName
     * gives "must fill in brandId or brandName"; with uirId 7 the device and brand checks are
     * skipped entirely.
     */
    private String validateUploadParam(UirUploadParam param) {
        if (param.getUirId() <= 0) {
            if (param.getDeviceType() <= 0) {
                return "did error";
            }
            if (param.getBrandId() <= 0 && TextUtils.isEmpty(param.getBrandName())) {
                return "must fill in brandId or brandName";
            }
        }

        if (param.getUirData() == null || param.getUirData().getIrkeys() == null ||
                param.getUirData().getIrkeys().isEmpty()) {
            return "ir data error";
        }

        // A key is identified by fid when fid > 0, otherwise by fname, and the two are tracked in
        // separate sets. Two keys with fid 5 fail, while a key with fid 5 and a key with only the
        // fname "power" can coexist. The fname of a key that has a fid is not checked for
        // duplicates.
        Set<Integer> fidSet = new HashSet<Integer>();
        Set<String> fnameSet = new HashSet<String>();
        for (UirUploadParam.Uirkey key : param.getUirData().getIrkeys()) {
            if (key.getFid() <= 0) {
                if (TextUtils.isEmpty(key.getFname())) {
                    return "must fill in fid or fname";
                }
                if (!fnameSet.add(key.getFname())) {
                    return "fname duplications";
                }
            } else if (!fidSet.add(key.getFid())) {
                return "fid duplications";
            }
            // Every key must carry a pulse string, however it is identified.
            if (TextUtils.isEmpty(key.getPulse())) {
                return "pulse empty";
            }
        }

        // 校验图片
        Pair<Boolean, String> res;
        // Images are optional. Each given path goes to ImageFileValidator.validateImageFile with
        // the same limits (1024 * 1024, 1920, 1920). A false first element stops validation, and
        // the error names the field and appends the validator's second element as the reason.
        if (!TextUtils.isEmpty(param.getRcFrontImg())) {
            res = ImageFileValidator.validateImageFile(param.getRcFrontImg(), 1024 * 1024, 1920, 1920);
            if (!res.first) {
                return "rcFrontImg error," + res.second;
            }
        }

        if (!TextUtils.isEmpty(param.getRcBackImg())) {
            res = ImageFileValidator.validateImageFile(param.getRcBackImg(), 1024 * 1024, 1920, 1920);
            if (!res.first) {
                return "rcBackImg error," + res.second;
            }
        }

        if (!TextUtils.isEmpty(param.getNameplateImg())) {
            res = ImageFileValidator.validateImageFile(param.getNameplateImg(), 1024 * 1024, 1920, 1920);
            if (!res.first) {
                return "nameplateImg error," + res.second;
            }
        }

        // Reached only when every check above passed.
        return null;
    }


    // 根据deviceType 查询遥控器品牌列表
    public void loadUirBrands(int deviceType, ControlListener callback) {

        // A deviceType of 0 or below is answered locally with code 0 and no brand request is made;
        // otherwise the value is sent as did.
        if (deviceType <= 0) {
            callback.onControlResponse(new ControlResponse<Object>(0, "deviceType must > 0", null));
            return;
        }

        final Map<String, String> params = new HashMap<String, String>();

        params.put("did", String.valueOf(deviceType));

        new NetCheckedTask(callback) {
            @Override
            public ControlResponse doInBackground() {
                try {
                    ApiResult<UirBrandListResult> res = HttpRequester.request(
                            RequestUtils.buildApiUrl("/m/uirbrands"),
                            params, UirBrandListResult.class);
                    return res.toControlResponse();
                } catch (Exception e) {
                    return ControlResponse.fail(e.getMessage());
                }
            }

        }.exec();

    }

    // 根据条件查询
    public void loadUirList(int deviceType, int brandId, String brandName, String model,
                               ControlListener callback) {
        if (deviceType <= 0) {
            callback.onControlResponse(new ControlResponse<Object>(0, "deviceType must > 0", null));
            return;
        }

        // The brandId/brandName check below runs on the value returned by TextCodec.trimOrNull,
        // not on the raw argument.
        String bName = TextCodec.trimOrNull(brandName);
        if (brandId <= 0 && TextUtils.isEmpty(bName)) {
            callback.onControlResponse(new ControlResponse<Object>(0, "brandId / brandName,must fill one", null));
            return;
        }
        String rcModel = TextCodec.trimOrNull(model);

        final Map<String, String> params = new HashMap<String, String>();
        // Unlike the upload form, every field is put even when unset: brandId is sent as "0" when
        // absent, and bName or rcModel may be null entries, which HashMap accepts.
        params.put("did", String.valueOf(deviceType));
        params.put("brandId", String.valueOf(brandId));
        params.put("brandName", bName);
        params.put("rcModel", rcModel);
        new NetCheckedTask(callback) {
            @Override
            public ControlResponse doInBackground() {
                try {
                    ApiResult<UirListResult> res = HttpRequester.request(
                            RequestUtils.buildApiUrl("/m/uirlist"),
                            params, UirListResult.class);
                    return res.toControlResponse();
                } catch (Exception e) {
                    return ControlResponse.fail(e.getMessage());
                }
            }
        }.exec();
    }
}
