package com.hzy.tvmao.model.legacy.api;

import com.hzy.tvmao.statutil.StatHttpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Form POST to the legacy API. Every URL is re-based on the current host setting when it is sent.
 * doPostRequest answers a map: "errno" ("0" ok, "1" error), "content" (body or error text) and,
 * when asked for, "encrypt_data" (the body bytes).
 */
public class HttpUtil {
    private final Map<String, String> mParams = new LinkedHashMap<String, String>();
    private boolean mEncryptData;

    public HttpUtil(boolean addCommon) {
    }

    /**
     * No login cookie is kept, so there is none to send.
     */
    public void setLoginCookie(boolean loginCookie) {
    }

    public void needEncryptData(boolean encryptData) {
        mEncryptData = encryptData;
    }

    public void addParams(Map<String, String> params) {
        mParams.putAll(params);
    }

    public void addParams(String key, String value) {
        mParams.put(key, value);
    }

    /**
     * Params with a null value are left out.
     */
    private Map<String, String> params() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                params.put(e.getKey(), e.getValue());
            }
        }
        return params;
    }

    private static String rebase(String url) {
        String base = Constants.URL_WEB_SITE_WITH_SCHEMA;
        if (url != null && url.startsWith(base)) {
            return Constants.currentHost() + url.substring(base.length());
        }
        return url;
    }

    public Map<String, Object> doPostRequest(String url, boolean unused) throws Exception {
        Map<String, Object> ret = new HashMap<String, Object>();
        try {
            String body = StatHttpUtil.postForm(rebase(url), params());
            ret.put("errno", "0");
            ret.put("content", body);
            if (mEncryptData) {
                ret.put("encrypt_data", body.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            ret.put("errno", "1");
            ret.put("content", String.valueOf(e));
        }
        return ret;
    }

    /**
     * Multipart POST of the file at filePath (part "file") with the params; returns the body.
     */
    public String postFile(String url, String filePath) throws Exception {
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(rebase(url)).openConnection();
        connection.setConnectTimeout(10 * 1000);
        connection.setReadTimeout(10 * 1000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = connection.getOutputStream();
        try {
            for (Map.Entry<String, String> e : params().entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
            File file = new File(filePath);
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            InputStream in = new FileInputStream(file);
            try {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
            }
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
        InputStream input = connection.getInputStream();
        try {
            return StatHttpUtil.streamToString(input);
        } finally {
            input.close();
        }
    }
}
