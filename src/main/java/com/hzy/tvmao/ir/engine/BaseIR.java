package com.hzy.tvmao.ir.engine;

public interface BaseIR {
	
	/**
     * 启动IR服务
     */
	public void start();
	
	/**
     * 停止IR服务
     */
	public void stop();
	
	/**
     * 发射电频
     * 
     * @param freq 发射频率
     * @param pattern 发射参数，偶数下标表示On，奇数下标表示OFF的时间，单位为:微秒
     */
	public void sendIr(int freq, int[] pattern);
	
	/**
     * 获取红外名字
     */
    String getName();
}
