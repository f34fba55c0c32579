/*
 * Builds a fixed list of nineteen supported device categories, each with a numeric id and a
 * display name. The list goes to the optional callback and is also returned, so callers can use
 * either one.
 */
package com.seldeno.sdk.ir;

import com.hzy.tvmao.interf.IRequestResult;
import com.seldeno.sdk.bean.SupportDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建支持的设备品类列表
 */
public class SupportDeviceFactory {
    /**
     * A new list is built on each call, so callers may change the result without affecting later
     * calls.
     */
    public static List<SupportDevice> getSupportDevices(IRequestResult<List<SupportDevice>> cb) {
        List<SupportDevice> dl = new ArrayList<SupportDevice>();
        dl.add(new SupportDevice(5, "空调"));
        dl.add(new SupportDevice(1, "机顶盒"));
        dl.add(new SupportDevice(2, "电视"));
        dl.add(new SupportDevice(3, "盒子"));
        dl.add(new SupportDevice(6, "投影仪"));
        dl.add(new SupportDevice(8, "风扇"));
        dl.add(new SupportDevice(10, "灯泡"));
        dl.add(new SupportDevice(4, "DVD"));
        dl.add(new SupportDevice(7, "功放"));
        dl.add(new SupportDevice(9, "相机"));
        dl.add(new SupportDevice(12, "热水器"));
        dl.add(new SupportDevice(11, "空气净化器"));
        dl.add(new SupportDevice(14, "扫地机器人"));
        dl.add(new SupportDevice(13, "电暖器"));
        dl.add(new SupportDevice(15, "电动窗帘"));
        dl.add(new SupportDevice(16, "加湿器"));
        dl.add(new SupportDevice(17, "晾衣架"));
        dl.add(new SupportDevice(18, "足浴盆"));
        dl.add(new SupportDevice(100, "其他品类"));


        // The callback runs synchronously with an empty message before the method returns; passing
        // null skips it.
        if (cb != null)
            cb.onSuccess("", dl);

        return dl;
    }
}
