/*
 * Small blocking HTTP helper built on HttpURLConnection. The get, post, put and delete overloads
 * fill missing arguments with null and all end in fetch, which opens the connection, applies
 * headers, writes an optional body and returns the whole response as a String. postForm first
 * turns a map into a url-encoded body before posting. The query helpers work on plain strings
 * without any network access: appendQueryParams adds encoded pairs, getQueryParams splits them
 * back out and removeQueryParams cuts everything from the first '?'. No state is kept between
 * calls.
 */
package com.hzy.tvmao.statutil;

import com.hzy.tvmao.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class StatHttpUtil {

    public static String get(String url) throws IOException {
        return get(url, null);
    }


    public static String get(String url, Map<String, String> headers) throws IOException {
        return fetch("GET", url, null, headers);
    }

    public static String post(String url, String body, Map<String, String> headers) throws IOException {
        return fetch("POST", url, body, headers);
    }

    public static String post(String url, String body) throws IOException {
        return post(url, body, null);
    }

    public static String postForm(String url, Map<String, String> params) throws IOException {
        return postForm(url, params, null);
    }

    public static String postForm(String url, Map<String, String> params, Map<String, String> headers) throws IOException {
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        // When headers is passed in, Content-Type is put into that same map, so the caller sees it
        // afterwards; a null map was replaced by a new one above.
        headers.put("Content-Type", "application/x-www-form-urlencoded");

        // Pairs are joined as key=value with '&' in the map's iteration order, e.g. {q: "a b"}
        // gives q=a+b; null params leave the body empty, and it is still sent.
        String body = "";
        if (params != null) {
            boolean firstParam = true;
            for (String key : params.keySet()) {
                if (firstParam) {
                    firstParam = false;
                } else {
                    body += "&";
                }

                String value = params.get(key);
                body += URLEncoder.encode(key, "UTF-8") + "=";
                body += URLEncoder.encode(value, "UTF-8");
            }
        }
        return post(url, body, headers);
    }

    public static String put(String url, String body, Map<String, String> headers) throws IOException {
        return fetch("PUT", url, body, headers);
    }

    public static String put(String url, String body) throws IOException {
        return put(url, body, null);
    }

    public static String delete(String url, Map<String, String> headers) throws IOException {
        return fetch("DELETE", url, null, headers);
    }

    public static String delete(String url) throws IOException {
        return delete(url, null);
    }


    /**
     * Starts with '?' only when the url has none yet, so "x?y=1" plus {a: "b c"} becomes
     * "x?y=1&a=b+c"; the input string is left unchanged and null params return an equal string.
     */
    public static String appendQueryParams(String url, Map<String, String> params) throws IOException {
        String newUrl = new String(url);
        if (params != null) {
            boolean firstParam = newUrl.indexOf('?') == -1;
            for (String key : params.keySet()) {
                if (firstParam) {
                    newUrl += "?";
                    firstParam = false;
                } else {
                    newUrl += "&";
                }
                String value = params.get(key);
                newUrl += URLEncoder.encode(key, "UTF-8") + "=";
                newUrl += URLEncoder.encode(value, "UTF-8");
            }
        }
        return newUrl;
    }

    /**
     * Walks pairs from the first '?': for "p?a=1&b=2" the first pass reads key a up to '=' and
     * value 1 up to '&', then restarts at that '&' and reads b and 2 until no '&' remains. Both
     * parts are url-decoded, a repeated key keeps its last value, and a url without '?' gives an
     * empty map.
     */
    public static Map<String, String> getQueryParams(String url) throws IOException {
        Map<String, String> queryParams = new HashMap<String, String>();
        int fromIndex = url.indexOf('?');
        while (fromIndex != -1) {
            String key = null;
            String value = "";
            int equalsIndex = url.indexOf('=', fromIndex);
            key = equalsIndex != -1 ? url.substring(fromIndex + 1, equalsIndex) : url.substring(fromIndex + 1);

            if (equalsIndex != -1) {
                fromIndex = url.indexOf('&', equalsIndex);
                if (fromIndex != -1) {
                    value = url.substring(equalsIndex + 1, fromIndex);
                } else {
                    value = url.substring(equalsIndex + 1);
                }
            } else {
                // a key without '=' takes the rest of the url, nothing is left to parse
                fromIndex = -1;
            }

            queryParams.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }

        return queryParams;
    }

    /**
     * Everything from the first '?' on is dropped, so "p?a=1" becomes "p"; a url with no '?' comes
     * back unchanged.
     */
    public static String removeQueryParams(String url) throws IOException {
        int firstQuestionMarkIndex = url.indexOf('?');
        if (firstQuestionMarkIndex != -1) {
            return url.substring(0, firstQuestionMarkIndex);
        }
        return url;
    }

    public static String fetch(String method, String url, String body, Map<String, String> headers) throws IOException {
        LogUtil.d("HttpUtil url: " + url);
        LogUtil.d("HttpUtil body: " + body);
        URL urlObject = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) urlObject.openConnection();
        // Connect and read each time out after 10 seconds (10 * 1000 ms); a null method leaves the
        // connection's default.
        connection.setConnectTimeout(10 * 1000);
        connection.setReadTimeout(10 * 1000);
        if (method != null) {
            connection.setRequestMethod(method);
        }
        if (headers != null) {
            for (String key : headers.keySet()) {
                connection.addRequestProperty(key, headers.get(key));
            }
        }

        OutputStream output = null;
        // setDoOutput must come before getOutputStream; the body bytes use the platform default
        // charset.
        if (body != null) {
            connection.setDoOutput(true);
            output = connection.getOutputStream();
            output.write(body.getBytes());
            output.flush();
            output.close();
        }

        // For error statuses getInputStream throws an IOException, so callers get an exception
        // instead of an error body.
        InputStream input = connection.getInputStream();
        String json = streamToString(input);
        input.close();

        // A 301 the connection did not follow itself is retried against its Location header with
        // the same method, body and headers, recursing once per hop.
        if (connection.getResponseCode() == 301) {
            return fetch(method, connection.getHeaderField("Location"), body, headers);
        }
        LogUtil.d( "HttpUtil response: " + json);
        return json;
    }

    /**
     * Reads 4096-byte chunks until read returns -1 and decodes each chunk with the platform
     * default charset; the stream is not closed here, which is why fetch closes it.
     */
    public static String streamToString(InputStream inputStream) throws IOException {
        StringBuffer stringBuffer = new StringBuffer();
        byte[] b = new byte[4096];
        for (int n; ((n = inputStream.read(b)) != -1); ) {
            stringBuffer.append(new String(b, 0, n));
        }
        return stringBuffer.toString();
    }
}
