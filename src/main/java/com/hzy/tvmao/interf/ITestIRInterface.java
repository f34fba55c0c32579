/*
 * Declares setup of views, listeners and data, a reload from new IrData, a View click handler, and
 * sendIR, which sends the infrared code for one key name.
 */
package com.hzy.tvmao.interf;

import android.view.View;

import com.seldeno.app.data.IrData;

public interface ITestIRInterface {
    /**
     * 初始化View
     */
    void intiView();

    /**
     * 初始化各种监听器
     */
    void setListener();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 重新加载数据
     */
    void refreshData(IrData irData);

    /**
     * view的点击事件
     */
    void onClick(View view);

    /**
     * 发送红外码
     *
     * @param key main中点击处理查看data数据，然后调用发码，红外码的每个键的key值
     */
    void sendIR(String key);
}
