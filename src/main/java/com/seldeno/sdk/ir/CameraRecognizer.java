/*
 * Runs photo-based remote matching and fetches a remote's SpList against the SDK's HTTP endpoints,
 * doing each network call in a NetCheckedTask so it runs off the caller's thread. identify
 * optionally checks the local picture, then gets a token from getCachedToken. It then uploads the
 * image with that token and parses the reply into MatchResult. The token and its download time are
 * kept in a private SharedPreferences file and reused for up to 20 hours before fetchToken asks
 * the server again.
 */
package com.seldeno.sdk.ir;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.hzy.tvmao.SeldenoSDK;
import com.hzy.tvmao.control.HttpBaseControl;
import com.hzy.tvmao.control.RequestUtils;
import com.hzy.tvmao.control.param.CameraMatchParam;
import com.hzy.tvmao.recognize.MatchResult;
import com.hzy.tvmao.recognize.TokenBean;
import com.hzy.tvmao.utils.callback.ProgressCallback;
import com.hzy.tvmao.utils.json.TypeReference;
import com.seldeno.app.data.SpList;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p><b>拍照匹配控制器</b>
 */
public class CameraRecognizer extends HttpBaseControl {

    /**
     * 异步上传图片拍照匹配
     *
     * @param pictPath 图片路径，可以是http开头的网络图片
     * @param cb       回调
     * @param filter   是否过滤
     * @param checkPic 是否先做图片检测（图片大小，分辨率）
     * @param l        图片拍照匹配结果回调 {@link MatchResult}
     */
    public void matchPicture(String pictPath, ProgressCallback cb, boolean filter, boolean checkPic, ControlListener l) {
        // The builder calls chain on the same CameraMatchParam, so all three options reach
        // matchAsync together.
        CameraMatchParam pt = new CameraMatchParam(pictPath) //
                .setCallback(cb) //
                .setFilter(filter) //
                .setCheckPic(checkPic);
        this.matchAsync(pt, l);
    }

    /**
     * 上传图片拍照匹配，可以设置所有参数
     *
     * @param pt 匹配参数
     * @param l  响应回调 {@link MatchResult}
     */
    public void matchAsync(final CameraMatchParam pt, ControlListener l) {
        // identify runs inside doInBackground, so the upload and its network checks stay off the
        // calling thread, and the result goes to l.
        new NetCheckedTask(l) {

            @Override
            public ControlResponse doInBackground() {
                return identify(pt);
            }

        }.exec();
    }

    /**
     * 异步获取指定遥控器的SpList
     */
    public void fetchSpAsync(final String countryId, final String provinceId, final String remoteId, ControlListener l) {
        new NetCheckedTask(l) {
            @Override
            public ControlResponse doInBackground() {
                ApiResult cb = fetchControllerSp(countryId, provinceId, remoteId);
                return toResult(cb);
            }
        }.exec();
    }


    /**
     * Copies status, data and message from the ApiResult so listeners get the same ControlResponse
     * type as the match path.
     */
    private ControlResponse toResult(ApiResult cb) {
        ControlResponse r = new ControlResponse(cb.status);
        r.setData(cb.data);
        r.setStatus(cb.status);
        r.setMessage(cb.message);
        return r;
    }

    private SharedPreferences getPrefs() {
        return SeldenoSDK.getContext().getSharedPreferences("kksdk_ca_au_sp", Context.MODE_PRIVATE);
    }

    /**
     * Returns a token from preferences without a network call when one is stored and less than 20
     * hours old; otherwise it falls through to fetchToken.
     */
    private ApiResult<TokenBean> getCachedToken() {
        final SharedPreferences sharedPreferences = getPrefs();

        String tn = sharedPreferences.getString("kksdk_ca_k_tn", null);
        long lastdownload_markTime = sharedPreferences.getLong("kksdk_ca_k_odt", 0);

        if (TextUtils.isEmpty(tn)) {
            return fetchToken();
        }
        long elapsed = System.currentTimeMillis() - lastdownload_markTime;
        SdkLog.logDebug(" time from down:" + (elapsed / 1000) + "s");
        // 20 hours is 72,000,000 ms, so a token saved 21 hours ago is refetched, while one saved
        // 19 hours ago is reused.
        if (elapsed > 20 * 60 * 60 * 1000L) {
            SdkLog.logDebug("from net");
            return fetchToken();
        }
        SdkLog.logDebug("from local");

        // A cached token is wrapped with status 1 and message "success", the same shape a server
        // result has for identify.
        ApiResult cb = new ApiResult<TokenBean>();
        cb.status = 1;
        TokenBean t = new TokenBean();
        t.setToken(tn);
        cb.data = t;
        cb.message = "success";
        return cb;
    }

    /**
     * Requests a new token and stores it together with the current time, which resets the 20-hour
     * window used by getCachedToken.
     */
    private ApiResult<TokenBean> fetchToken() {
        ApiResult cb = null;
        try {
            cb = HttpClient.request(ApiEndpoints.baseUrl + "/m/token", null, TokenBean.class);

            long lastdownload_markTime = System.currentTimeMillis();
            final SharedPreferences sharedPreferences = getPrefs();
            SharedPreferences.Editor edit = sharedPreferences.edit();

            edit.putLong("kksdk_ca_k_odt", lastdownload_markTime);
            edit.putString("kksdk_ca_k_tn", ((TokenBean) cb.data).getToken());

            // apply writes the preferences asynchronously, so the token returned here does not
            // wait for the disk write.
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
            android.util.Log.e("initcustomer", "failed", e);
        }
        // Any failure, including a request error or a missing token, yields ApiResult.empty()
        // instead of null, so callers can read cb.data without a null check on cb.
        return (cb == null) ? ApiResult.empty() : cb;
    }

    /**
     * Requests a list of Sp entries and replaces response.data with an SpList that wraps that
     * list, so the caller gets one SpList object instead of a raw list.
     */
    private ApiResult<SpList> fetchControllerSp(String cid, String pid, String rid) {
        String url = ApiEndpoints.baseUrl + "/m/controllersp";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("areaId", cid + "");
        params.put("remoteId", pid + "");
        params.put("itype", rid + "");
        ApiResult response;
        try {
            SpList inner = new SpList();
            response = HttpClient.request(url, params, new TypeReference<List<SpList.Sp>>() {
            });

            inner.spList = (List) response.data;
            response.data = inner;
        } catch (Exception e) {
            e.printStackTrace();
            // Returns an empty result on failure, as fetchToken does, so toResult can report it.
            response = ApiResult.empty();
        }
        return response;
    }

    /**
     * Checks the picture first when asked, then the token, and only then builds and sends the
     * multipart upload; each failure returns status 0 with a message.
     */
    private ControlResponse identify(CameraMatchParam pt) {
        String pathStr = pt.getPicPath();
        String url = ApiEndpoints.baseUrl + "/m/identify";
        MultipartRequest mre = new MultipartRequest();

        try {
            if (pt.isCheckPic()) {
                String chm = checkPicture(pt.getPicPath());
                if (chm != null)
                    return new ControlResponse(0, chm, null);
            }

            ApiResult cb = getCachedToken();
            // A missing or empty token stops the upload, and the token result's message is
            // appended to the reported reason.
            if (cb.data == null || TextUtils.isEmpty(((TokenBean) cb.data).getToken()))
                return new ControlResponse(0, "认证失败：" + cb.message, null);
            if (pt.isFilter())
                mre.addParam("filter", "1");
            if (pt.isMatchBle())
                mre.addParam("all", "1");

            if (pt.isPrecise())
                mre.addParam("stip", "1");

            // The device id and the current time in milliseconds go with every upload, alongside
            // the token.
            mre.addParam("sdhiad", DeviceInfo.deviceId);
            mre.addParam("timestamp", System.currentTimeMillis() + "");

            mre.addParam("token", ((TokenBean) cb.data).getToken());

            // The image stream is sent as the single part "imageup", and pt.getCallback() receives
            // upload progress.
            ApiResponse response = mre.execute(url, null, new String[]{"imageup"}, //
                    new InputStream[]{RequestUtils.openInputStream(pathStr)}, pt.getCallback());
            return response.parse(MatchResult.class);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return new ControlResponse(0, "无效路径：" + pt.getPicPath(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return new ControlResponse(0, "上传失败，请检查网络", null);
        }
    }

    /**
     * Returns null when the picture passes, or a message saying why it fails.
     */
    private String checkPicture(String picPath) {
        // 判断远程网络路径
        if (picPath != null && picPath.startsWith("http")) {
            return null;
        }

        File f = new File(picPath);
        long flen = f.length();
        // The limit is 4 * 1024 * 1024 = 4,194,304 bytes; for example, a 5,000,000-byte file is
        // rejected with "4882KB".
        if (flen > 4 * 1024 * 1024) {
            return "图片大小不能超过4096KB(" + (flen / 1024) + "KB)";
        }

        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
        if (bitmap == null) {
            return "decode失败，无效的图片格式";
        }
        int ww = bitmap.getWidth();
        int hh = bitmap.getHeight();
        // The bitmap is decoded only to read its size, so it is recycled right after.
        bitmap.recycle();
        // Either side above 1024 fails: for example, 1280x720 is rejected even though its height
        // fits.
        if (ww > 0 && hh > 0 && (ww > 1024 || hh > 1024)) {
            return "图片分辨率必须小于1024*1024，当前:" + ww + ":" + hh;
        }

        return null;
    }
}
