package com.huawei.uikit.hwcolumnlayout;

public final class R {
    /**
     * Class of R styleable file.
     */
    public static final class styleable {
        /**
         * define {@link HwColumnFrameLayout_hwColumnType}.
         */
        public static final int HwColumnFrameLayout_hwColumnType = 0x0;

        /**
         * define {@link HwColumnLinearLayout_hwColumnType}.
         */
        public static final int HwColumnLinearLayout_hwColumnType = 0x0;

        /**
         * define {@link HwColumnRelativeLayout_hwColumnType}.
         */
        public static final int HwColumnRelativeLayout_hwColumnType = 0x0;

        /**
         * define HwColumnFrameLayout.
         */
        public static final int[] HwColumnFrameLayout = {2130969181};
        /**
         * define HwColumnLinearLayout.
         */
        public static final int[] HwColumnLinearLayout = {2130969181};
        /**
         * define HwColumnRelativeLayout.
         */
        public static final int[] HwColumnRelativeLayout = {2130969181};
    }
}
