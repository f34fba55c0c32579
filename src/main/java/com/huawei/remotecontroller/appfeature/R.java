package com.huawei.remotecontroller.appfeature;

/**
 * R资源类。
 */
public final class R {
    /**
     * 字符串资源。
     */
    public static final class string {
        /**
         * APP名字。
         */
        public static final int app_name = 2131951668;

        private string() {}
    }

    private R() {}
}
