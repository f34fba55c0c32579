package com.huawei.remotecontroller.appfeature;

import android.content.Context;

/**
 * 功能入口接口。
 */
public abstract class IFeatureEntry {
    /**
     * Set once in the constructor and never reassigned, so one entry always serves the same
     * context.
     */
    private final Context mContext;

    /**
     * 功能入口接口。
     *
     * @param context 上下文
     */
    public IFeatureEntry(Context context) {
        mContext = context;
    }

    /**
     * 加载功能。
     *
     * @param clzName 类名称
     * @return 功能接口
     */
    public abstract IFeature loadFeature(String clzName);
}
