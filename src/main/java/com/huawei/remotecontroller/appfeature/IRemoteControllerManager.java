package com.huawei.remotecontroller.appfeature;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * RemoteControllerManager接口。
 */
public interface IRemoteControllerManager extends IFeature {
    /**
     * RemoteControllerManager入口。
     */
    String ENTRY = "com.huawei.featurelayer.feature.remotecontroller.FeatureEntry";

    /**
     * 构建即时编码。
     *
     * @param frequency 频率
     * @param irData 红外数据
     * @return 返回编码
     */
    byte[] buildIrCode(int frequency, int[] irData);

    /**
     * 字长减修正。
     *
     * @param irData 红外数据
     * @return 补偿的红外数据
     */
    int[] clipIrData(int[] irData);

    /**
     * 创建。
     *
     * @param context 上下文
     */
    void create(Context context);

    /**
     * 释放资源。
     *
     * @param context 上下文
     */
    void exit(Context context);

    /**
     * 查询品牌码库。
     *
     * @param remoteId 设备ID
     * @param keyCode 键值
     * @return 设备识别码
     */
    List<DeviceInfrared> fetchInfrareds(String remoteId, int keyCode);

    /**
     * 获取空调远程状态。
     *
     * @param remoteId 设备识别码
     * @return 空调远程状态
     */
    Map<Integer, Integer> getAirRemoteStatus(String remoteId);

    /**
     * 获取品牌列表。
     *
     * @param deviceType 设备类型
     * @return 品牌列表
     */
    ArrayList<DeviceBrand> getDeviceBrands(int deviceType);

    /**
     * 获取码库参数和波形。
     *
     * @param frequency 频率
     * @param codes 编码
     * @return 码库参数和波形
     */
    int[] getIrCode(int frequency, byte[] codes);

    /**
     * 获取升/降温键。
     *
     * @return 升/降温码库
     */
    List<DeviceInfrared> getWindDirectKeyInfraredData();

    /**
     * 遥控器开关状态设置。
     *
     * @param open 开关状态
     */
    void setOnlineMode(boolean open);

    /**
     * 测试按键。
     *
     * @param deviceType 设备类型
     * @param brandId 品牌ID
     * @param deviceIrMark 上一个按键是否有效
     * @param reportResult 是否上报上一个按键的测试结果
     * @return 测试按键信息
     */
    TestKeyResult getTestKey(int deviceType, String brandId, DeviceIrMark deviceIrMark, boolean reportResult);

    /**
     * 查询透传码库。
     *
     * @param deviceType 设备类型
     * @param keyCode 键值
     * @return 设备识别码
     */
    List<DeviceInfrared> refreshInfrareds(int deviceType, int keyCode);

    /**
     * 清除空调远程状态。
     *
     * @param remoteId 设备识别码
     */
    void clearAirRemoteStatus(String remoteId);

    /**
     * 判断是否支持上下扫风。
     *
     * @return 是否支持
     */
    boolean isSupportUpdownWind();
}
