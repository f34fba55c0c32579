package com.seldeno.huawei.sdk.match;

import android.content.Context;

import com.seldeno.huawei.sdk.match.bean.KKDeviceBrand;
import com.seldeno.sdk.interf.ISDKCallback;

import java.util.ArrayList;

/**
 * 定义了kookong's IR SDK 规范，请勿修改此接口包括他继承的类的方法
 */
public interface Solution {

    /**
     * 初始化服务，一般是在Application中初始化
     * 
     * @param context
     * @param appKey 是您应用程序的KEY
     */
    void onCreate(Context context, String appKey, ISDKCallback<String> callBack);

    /**
     * 系统退出
     * 
     * @param context
     */
    void exit(Context context);

    /**
     * 根据家电类型获取对应品牌列表
     * 
     * @param deviceType
     */
    ArrayList<KKDeviceBrand> getBrands(int deviceType);

}
