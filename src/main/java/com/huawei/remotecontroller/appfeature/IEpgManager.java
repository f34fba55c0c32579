package com.huawei.remotecontroller.appfeature;

import android.content.Context;

import java.util.Date;
import java.util.List;

/**
 * EpgManager接口。
 */
public interface IEpgManager extends IFeature {
    /**
     * 入口。
     */
    String ENTRY = "com.huawei.featurelayer.feature.remotecontroller.FeatureEntry";

    /**
     * Epg条目预约广播Action。
     */
    String BESPEAK_ACTION = "com.huawei.android.remotecontroller.bespeak";

    /**
     * Epg条目预约验证常量。
     */
    String VERIFICATION = "A17E48907E272BA8A1586CE78F02D002";

    /**
     * 验证Epg条目预约广播Key。
     */
    String BESPEAK_VERIFICATION = "bespeak_verification";

    /**
     * Epg条目预约状态。
     */
    String KEY_EPGITEM_ALARM = "epgitem_alarm";

    /**
     * 初始化。
     *
     * @param context 上下文
     * @param isNeedInitKKSdk 是否初始化SDK
     */
    void init(Context context, boolean isNeedInitKKSdk);

    /**
     * 获取默认频道。
     *
     * @return 频道信息，其中包含频道所属省以及频道的基本信息
     */
    int[] getDefaultChannelIds();

    /**
     * 获取当前EpgFragment数量。
     *
     * @return EpgFragment数量
     */
    int getEpgFragmentCount();

    /**
     * 读取指定频道的Epg信息。
     *
     * @param day 请求哪天的数据
     * @param channelId 请求哪个频道的数据
     * @return 返回读取到的的Epg信息
     */
    List<EpgItem> getEpgItems(Date day, int channelId);

    /**
     * 更新频道Epg详细信息。
     *
     * @param item 频道标签
     * @return 更新后频道Epg详细信息
     */
    EpgItem fillEpgItemDetail(EpgItem item);

    /**
     * 查询指定内容的Epg信息。
     *
     * @param content 查询指定内容
     * @return 返回Epg列表
     */
    List<EpgItem> searchEpgItems(String content);

    /**
     * EpgItem预约。
     *
     * @param epgItem 预约的EpgItem
     * @param preTimeToNotify 开始前多久提醒
     */
    void bespeak(EpgItem epgItem, long preTimeToNotify);

    /**
     * 取消预约。
     *
     * @param epgItem 预约的EpgItem
     */
    void cancelBespeak(EpgItem epgItem);

    /**
     * 预约查询。
     *
     * @return 返回所有的EpgItem
     */
    List<EpgItem> getAllBespeakEpgItems();

    /**
     * 获取节目种类集合。
     *
     * @param ids 常规节目种类
     * @return 返回节目种类列表
     */
    List<ProgramType> getAllProgramTypes(int[] ids);

    /**
     * 获取全部省份。
     *
     * @return 返回省份列表
     */
    List<Province> getAllProvinces();

    /**
     * 根据省份识别码获取省份，默认是全国。
     *
     * @param id 省份识别码
     * @return 返回省份
     */
    Province getProvinceById(int id);

    /**
     * 获取默认省份。
     *
     * @return 返回默认省份
     */
    Province getDefaultProvince();

    /**
     * 获取全部城市。
     *
     * @param provinceId 所在省份
     * @return 返回城市列表
     */
    List<City> getAllCities(int provinceId);

    /**
     * 根据城市识别码查询城市、默认城市。
     *
     * @param id 城市识别码
     * @return 返回城市
     */
    City getCityById(int id);

    /**
     * 查询默认城市。
     *
     * @param provinceId 省份识别码
     * @return 城市 城市
     */
    City getDefaultCity(int provinceId);

    /**
     * 获取全部Epg机顶盒供应商。
     *
     * @param city 供应商主要服务地区
     * @return 返回Epg机顶盒供应商列表
     */
    List<EpgProvider> getAllProviders(int city);

    /**
     * 根据供应商识别码查询Epg供应商。
     *
     * @param providerId 供应商识别码
     * @return 供应商
     */
    EpgProvider getProviderById(int providerId);

    /**
     * 获取默认Epg提供商。
     *
     * @param city 城市
     * @return Epg提供商
     */
    EpgProvider getDefaultProvider(int city);

    /**
     * 获取市级供应商频道列表。
     *
     * @param favoriteName 收藏分类的名称
     * @return 频道列表
     */
    List<ChannelType> getChannelTypes(String favoriteName);

    /**
     * 获取相关的Epg节目。
     *
     * @param item 数据源EPG节目
     * @param maxCount 最大数量
     * @return 相关节目列表
     */
    List<EpgItem> getSimilarPrograms(EpgItem item, int maxCount);

    /**
     * 加载提供商设置。
     *
     * @param cityId 城市识别码
     * @param providerId 提供商识别码
     * @return 提供商信息
     */
    int[] loadProviderConfigrations(int cityId, int providerId);
}
