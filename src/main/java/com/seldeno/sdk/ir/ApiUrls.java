/*
 * String constants for server endpoints. Each one is built once, when the class initializes, by
 * appending a path under /m/ to baseUrl.
 */
package com.seldeno.sdk.ir;

/**
 * API URL definitions, all relative to ApiEndpoints.serverRoot.
 */
public class ApiUrls {

    /**
     * Read from ApiEndpoints.serverRoot when this class initializes. Every URL below is
     * concatenated at that point, so a later change to serverRoot does not reach them.
     */
    public static final String baseUrl = ApiEndpoints.serverRoot;

    public static final String brandsUrl       = baseUrl + "/m/brands";
    public static final String modelsUrl       = baseUrl + "/m/models";
    public static final String remotesUrl      = baseUrl + "/m/remotes";
    public static final String sameKeyRemotesUrl = baseUrl + "/m/samekeyremotes";
    public static final String irsUrl          = baseUrl + "/m/irs";
    public static final String irSingleKeyUrl  = baseUrl + "/m/irsinglekey";
    public static final String filterRcUrl     = baseUrl + "/m/filterrc";
    public static final String rcTestKeyUrl    = baseUrl + "/m/rctestkey";
    public static final String tvBoxIrUrl      = baseUrl + "/m/tvboxir";

    public static final String addressUrl      = baseUrl + "/m/address";
    public static final String spsUrl          = baseUrl + "/m/sps";
    public static final String areasUrl        = baseUrl + "/m/areas";

    public static final String lineupsUrl      = baseUrl + "/m/lineups";
    public static final String lineupIdUrl     = baseUrl + "/m/lineupid";
    public static final String stbsUrl         = baseUrl + "/m/stbs";

    /**
     * Resolves to the same /m/tvboxir path as tvBoxIrUrl.
     */
    public static final String tvBoxIrAltUrl   = baseUrl + "/m/tvboxir";
    public static final String tvBoxUrl        = baseUrl + "/m/tvbox";
}
