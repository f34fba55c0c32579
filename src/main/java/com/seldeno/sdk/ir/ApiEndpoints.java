package com.seldeno.sdk.ir;

import com.hzy.tvmao.model.legacy.api.Constants;

/**
 * Server base addresses. The fields are not final: SDKConfig.setHost rewrites them by reflection.
 */
public class ApiEndpoints {

    public static String DEFAULT_BASE = Constants.URL_WEB_SITE_WITH_SCHEMA;
    public static String serverRoot = Constants.URL_WEB_SITE_WITH_SCHEMA;
}
