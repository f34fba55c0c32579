/*
 * Provides a static facade that initialises the vendor IR SDK, stores the application context and
 * key, and converts IR data between an encrypted byte form and timing arrays. init must run first:
 * it sets up the vendor SDK, app info and thread helpers, then starts asynchronous IR
 * initialisation and reports the outcome to its callback. buildIrCode tries to re-encode a timing
 * array through a recognised protocol and falls back to the raw values, while getIrCode goes the
 * other way. query and rawexec run SQL directly on the SDK's database.
 */
package com.seldeno.sdk;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.hzy.tvmao.SeldenoSDK;
import com.hzy.tvmao.TmAppInfo;
import com.hzy.tvmao.TmAppThread;
import com.hzy.tvmao.control.BaseControl;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.IRControl;
import com.hzy.tvmao.ir.dataloader.IRDataBaseLoader;
import com.hzy.tvmao.ir.encode.IrDevice;
import com.hzy.tvmao.ir.encode.IrProtocol;
import com.hzy.tvmao.ir.encode.IrProtocolUtil;
import com.hzy.tvmao.ir.encode.RemoteParamGenerator;
import com.hzy.tvmao.model.db.DBWrapper;
import com.hzy.tvmao.model.db.util.DbException;
import com.hzy.tvmao.model.legacy.api.Constants;
import com.hzy.tvmao.model.legacy.api.EncryptDataUtil;
import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.utils.IrDataUtil;
import com.hzy.tvmao.utils.LogF;
import com.hzy.tvmao.utils.LogUtil;
import com.hzy.tvmao.utils.json.KKJsonProxy;
import com.seldeno.sdk.interf.ISDKCallback;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class KKSDK {

    /**
     * Passed straight to IRDataBaseLoader.setMode, which uses it to choose how data is loaded.
     */
    public enum Mode {
        Online, Offline, Auto
    }
    public static final String RELEASE_KEY = "YOUR_RELEASE_KEY";
    /**
     * Set by init to the key passed in, and null before init.
     */
    public static String APP_KEY = null;

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }
    public static void setContext(Context context){
        if(context == null){
            throw new IllegalArgumentException("context can not be null;");
        }
        // Stores the application context rather than the one given, so this static field does not
        // hold an Activity.
        sContext = context.getApplicationContext();
    }

    public static void setMode(Mode mode) {
        IRDataBaseLoader.setMode(mode);
    }

    public static void setDebugMode(boolean isDebugable) {
        SeldenoSDK.setDebugMode(isDebugable);
    }

    /**
     * Decodes the bytes to a string with EncryptDataUtil, then parses that string into a pattern
     * array. This reverses the last step of buildIrCode.
     */
    public static int[] getIrCode(byte[] bs) {
        String data = EncryptDataUtil.decToString(bs);
        return IrDataUtil.i().getIRPatterns(data);
    }

    public static IrProtocol getProtocol(int[] irCodes) {
        // Pads an odd-length array with a trailing 5000 so that IrDevice.parse gets an even count;
        // for example, {a,b,c} becomes {a,b,c,5000}. A new array is built, so the caller's array
        // is not changed.
        if (irCodes.length % 2 == 1) {
            int[] n_irCodes = new int[irCodes.length + 1];
            System.arraycopy(irCodes, 0, n_irCodes, 0, irCodes.length);
            n_irCodes[irCodes.length] = 5000;
            irCodes = n_irCodes;
        }


        // buildIrCode treats a null result by falling back to the raw values.
        return (IrProtocol) IrDevice.parse(irCodes);
    }





    public static byte[] buildIrCode(int[] ircodes) {
        IrProtocol proto = getProtocol(ircodes);
        StringBuilder sb = new StringBuilder();
        // Only these protocol formats are re-encoded. Any other format, or a null protocol, goes
        // straight to the raw fallback.
        if(proto != null && (proto.format > 0)
                &&(proto.format == 42
                    || proto.format == 820
                    || proto.format == 417
                    || proto.format == 47
                    || proto.format == 1005
                    || proto.format == 152
                    || proto.format == 172)) {
            // The full code comes from the protocol value and the toggle variant from the full
            // code. The new frames are then built from the toggle code.
            String fullCode = IrProtocolUtil
                    .getFullCode(proto.format, proto.value);
            String nextCode = IrProtocolUtil.getToggleFullCode(proto.format,
                    fullCode);
            byte[] remoteParams = RemoteParamGenerator.genRemoteParams(38000,
                    proto.format);
            if (remoteParams != null) {
                // Locks on IrDevice.class because a remote is created under one fixed id and then
                // used for the timing conversion, so concurrent callers would otherwise share that
                // id.
                synchronized (IrDevice.class) {
                    int newRemoteId = 6666;
                    IrDevice.createRemote(newRemoteId, remoteParams);
                    try {
                        List<byte[]> newFullCode = Arrays.asList(IrProtocolUtil
                                .getNewFullCode(proto.format, nextCode));

                        for (byte[] b : newFullCode) {
                            byte[] yu = b;
                            // Each frame is prefixed with one zero byte before getTimePattern. For
                            // example, a 3-byte frame becomes 4 bytes with nb[0] = 0.
                            byte[] nb = new byte[yu.length + 1];
                            nb[0] = 0;
                            System.arraycopy(yu, 0, nb, 1, yu.length);
                            int[] timeArray = IrDevice.getTimePattern(nb);
                            for (int i=0;i<timeArray.length;i++) {
                                sb.append(timeArray[i]);
                                sb.append(",");
                            }
                            // Drops the trailing comma of each frame, and frames are separated by
                            // "&". The "&" after the last frame is removed after the loop below.
                            sb.setLength(sb.length()-1);
                            sb.append("&");
                        }
                    } catch (Exception e) {
                        // Any failure discards the partial frames, so the raw fallback below takes
                        // over.
                        sb.setLength(0); // 清空
                    }
                }
            }
        }
        // Raw fallback: each input timing is appended followed by a comma.
        if (sb.length() <= 0) {
            for (int i = 0; i < ircodes.length; i++) {
                sb.append(ircodes[i]).append(",");
            }
        }

        // Empty only when the fallback ran on an empty input array. In that case an empty byte
        // array is returned instead of trimming the builder.
        if (sb.length() == 0) {
            return new byte[0];
        }

        // Removes the final separator, which is the trailing comma of the fallback or the last "&"
        // of the protocol path. For example, input {1,2} with no matched protocol gives "1,2"
        // before encryption.
        sb.setLength(sb.length() - 1);
        String patterrn = sb.toString();
        LogUtil.d("parrernStr " + patterrn);
        return EncryptDataUtil.encString(patterrn);
    }


    /**
     * SDK初始化
     */
    public static void init(Context context, String appKey, final ISDKCallback<String> callback) {
        init(context, appKey, false, callback);
    }

    public static void init(Context context, String appKey,boolean isFXM,final ISDKCallback<String> callback) {
        // isFXM selects the four-argument vendor init with an empty string and 2; otherwise the
        // two-argument form is used.
        if(isFXM){
            SeldenoSDK.init(context, appKey, "", 2);
        }else {
            SeldenoSDK.init(context, appKey);
        }
        SeldenoSDK.setJsonProxy(KKJsonProxy.Framework.Gson);
        APP_KEY = appKey;
        // context must not be null, because this call sits outside the try block, so a failure
        // here throws to the caller instead of reaching callback.
        sContext = context.getApplicationContext();
        try {
            TmAppInfo.init(sContext);
            TmAppThread.init();
            LogF.logd("host", Constants.URL_WEB_SITE_WITH_SCHEMA);
            // The async init callback reports success or failure by the response code. An exception
            // thrown during synchronous setup reports failure with the stack trace. callback must
            // not be null.
            IRControl.i().initAysnc(new BaseControl.IControlListener() {
                @Override
                public void onControlResponse(ControlResponseBean controlResponseBean) {
                    if (controlResponseBean.isOk()) {
                        callback.onSuccess("Init success");
                    } else {
                        callback.onFailure(ISDKCallback.COMMON_ERROR, "Init failed");
                    }
                }
            });
        } catch (Exception e) {
            callback.onFailure(ISDKCallback.COMMON_ERROR, Log.getStackTraceString(e));
        }
    }


    /**
     * Runs initcustomer on a new thread and prints any IOException.
     */
    private static void login() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    initcustomer();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private static boolean initcustomer() throws IOException {
        // Returns true only when the customer init response is ok.
        if (ObjectDataHelper.initcustomer().isOk()) {
            return true;
        }
        return false;
    }



    /**
     * Runs the SQL exactly as given and returns the Cursor, which the caller must close.
     */
    public static Cursor query(String sql) throws DbException {
        return DBWrapper.i().getDbUtils().execQuery(sql);
    }

    public static void rawexec(String sql) throws DbException {
        // Runs a statement that returns no rows. Failures surface as DbException.
        DBWrapper.i().getDbUtils().execNonQuery(sql);
    }
}
