package com.hzy.tvmao.interf;

/**
 * Des:统一细节接口
 */
public interface IUITemplete {
    /**
     *  初始化View的
     */
    void initView();

    /**
     *  初始化各种监听器
     */
    void setListener();
    /**
     *  初始化数据的,包含网络请求
     */
    void initData();
    /**
     * 获取数据的,网络请求
     */
    void fetchData();
}
