/*
 * Declares the same six methods as ITestIRInterface with explicit public modifiers: view, listener
 * and data setup, a reload from IrData, View clicks and sending a key's code.
 */
package com.hzy.tvmao.interf;

import android.view.View;

import com.seldeno.app.data.IrData;

public interface ITestIRWrapper {
    /**
     * 初始化View
     */
    public void intiView();

    /**
     * 初始化各种监听器
     */
    public void setListener();

    /**
     * 初始化数据
     */
    public void initData();

    /**
     * 重新加载数据
     */
    public void refreshData(IrData irData);

    /**
     * view的点击事件
     */
    public void onClick(View view);

    /**
     * 发送红外码
     *
     * @param key
     */
    public void sendIR(final String key);
}
