package com.huawei.uikit.hwadvancedcardview;

/**
 * Boolean resource IDs use type byte 0x05. For example, 2131034114 is 0x7F050002, entry 2.
 */
public final class R$bool {

    public static final int emui_stroke_enable = 2131034114;
    /**
     * This value must stay in step with the bool resource of the same name, because it is read
     * through its ID, not its name.
     */
    public static final int hwadvancedcardview_click_enable = 2131034115;
}
