package com.huawei.uikit.hwdotspageindicator;

/**
 * Plural IDs use type byte 0x12: 2131820545 is 0x7f120001. Each ID names a set of quantity strings
 * that the Resources quantity lookup selects from by count.
 */
public final class R$plurals {
    public static final int page_progress = 2131820545;
    public static final int total_page = 2131820546;
}
