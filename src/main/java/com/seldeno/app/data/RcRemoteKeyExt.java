package com.seldeno.app.data;

/**
 * The extension row of a remote key, under the name the test-key lists use.
 */
public class RcRemoteKeyExt extends com.hzy.tvmao.control.bean.RcRemoteKeyExt {
}
