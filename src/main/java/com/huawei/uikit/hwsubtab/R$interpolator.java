package com.huawei.uikit.hwsubtab;

/**
 * Interpolator IDs, type byte 0x0C. For example, 2131492870 is 0x7F0C0006, entry 6.
 */
public final class R$interpolator {
    public static final int cubic_bezier_interpolator_type_20_80 = 2131492870;

    public static final int cubic_bezier_interpolator_type_20_90 = 2131492871;

    public static final int cubic_bezier_interpolator_type_33_33 = 2131492872;

    public static final int cubic_bezier_interpolator_type_80_05 = 2131492873;

    public static final int cubic_bezier_interpolator_type_onshot_bounce = 2131492874;
}
