package com.hzy.tvmao;

import android.content.Context;
import android.text.TextUtils;

import com.hzy.tvmao.model.legacy.api.Constants;
import com.hzy.tvmao.utils.JSONUtil;
import com.hzy.tvmao.utils.SystemUtil;
import com.hzy.tvmao.utils.json.JacksonProxy;
import com.hzy.tvmao.utils.json.KKJsonProxy;
import com.hzy.tvmao.utils.json.TypeReference;
import com.seldeno.config.SDKConfig;
import com.seldeno.sdk.ir.OfflineSDK;
import com.seldeno.sdk.ir.SdkLog;

import java.lang.annotation.Annotation;

/**
 * Entry of the IR SDK: keeps the application context, the server host, the JSON backend and the
 * offline data source.
 */
public class SeldenoSDK {

    private static Context sContext;
    private static KKJsonProxy sJsonProxy;
    private static final Config sConfig = new Config();
    private static final SdkSwitcher sSdkSwitcher = new SdkSwitcher();

    public static void init(Context context, String appKey) {
        sContext = context.getApplicationContext();
        // The host comes from the asset seldeno_hosts and is set before any URL constant is read.
        String host = TmAppInfo.getHost(sContext);
        if (!TextUtils.isEmpty(host)) {
            SDKConfig.setHost(host);
        }
        sSdkSwitcher.offlineSDK = new OfflineSDK();
    }

    public static void init(Context context, String appKey, String secret, int type) {
        init(context, appKey);
        SDKConfig.init(type);
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setJsonProxy(KKJsonProxy.Framework framework) {
        sJsonProxy = framework == KKJsonProxy.Framework.Jackson ? new JacksonProxy() : new GsonProxy();
    }

    public static KKJsonProxy getJsonProxy() {
        return sJsonProxy;
    }

    public static void setUseHttps(boolean useHttps) {
        Constants.sUseHttps = useHttps;
    }

    public static void setDebugMode(boolean debug) {
        SdkLog.setEnabled(debug);
    }

    public static Config getConfig() {
        return sConfig;
    }

    public static SdkSwitcher getSdkSwitcher() {
        return sSdkSwitcher;
    }

    public static class Config {
        /**
         * The phone's language code such as "zh_CN"; "en" when it cannot be read, never null.
         */
        public String getLanguageCode() {
            String code = SystemUtil.getLanCode();
            return TextUtils.isEmpty(code) ? "en" : code;
        }
    }

    public static class SdkSwitcher {
        private OfflineSDK offlineSDK;

        public Object getOfflineSDK() {
            return offlineSDK;
        }
    }

    private static class GsonProxy implements KKJsonProxy {
        @Override
        public <T> T fromJsonByClass(String json, Class<T> clazz) {
            return JSONUtil.sGson.fromJson(json, clazz);
        }

        @Override
        public <T> T fromJsonByType(String json, TypeReference<T> typeToken) {
            return JSONUtil.sGson.fromJson(json, typeToken.getType());
        }

        @Override
        public void handleIgnoreAnnotation(Class<? extends Annotation> clazz) {
        }

        @Override
        public String toJson(Object obj) {
            return JSONUtil.sGson.toJson(obj);
        }
    }
}
