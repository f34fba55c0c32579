/*
 * Keeps the page layouts of each help topic. Four static arrays of layout resources are registered
 * by saveLayout in a shared map keyed 1 to 4. saveLayout must run before getSubLayout, which
 * otherwise returns an empty array for every key.
 */
package com.huawei.android.remotecontroller.helpcenter;

import com.huawei.android.remotecontroller.R;

import java.util.HashMap;
import java.util.Map;

public class Constant {
    /**
     * Shared static map, filled by saveLayout, which clears it first so that repeated calls leave
     * the same four entries.
     */
    public static final Map<Integer, int[]> SUB_LAYOUTS = new HashMap<>(5);

    public static int[] controllerAddLayouts = {
            R.layout.help_add_controller_1,
            R.layout.help_add_controller_2,
            R.layout.help_add_controller_3
    };

    public static int[] panelSwitchLayouts = {
            R.layout.help_switch_panel,
            R.layout.help_switch_panel_2
    };

    public static int[] customizedControllerLayouts = {
            R.layout.help_customize_controller_1,
            R.layout.help_customize_controller_2
    };

    public static int[] controllerManagementLayouts = {
            R.layout.help_controller_management
    };

    /**
     * 用于保存每页介绍的使用说明布局内容
     */
    public static void saveLayout() {
        SUB_LAYOUTS.clear();
        SUB_LAYOUTS.put(1, controllerAddLayouts);
        SUB_LAYOUTS.put(2, panelSwitchLayouts);
        SUB_LAYOUTS.put(3, customizedControllerLayouts);
        SUB_LAYOUTS.put(4, controllerManagementLayouts);
    }

    /**
     * 获取指定帮助项的布局信息
     *
     * @param actionId 帮助项编号
     * @return 布局信息列表，未找到时为空数组
     */
    public static int[] getSubLayout(int actionId) {
        // An id outside the registered keys, such as the -1 default, yields a zero-length array
        // rather than null.
        if (SUB_LAYOUTS.containsKey(actionId)) {
            return SUB_LAYOUTS.get(actionId);
        } else {
            return new int[0];
        }
    }
}
