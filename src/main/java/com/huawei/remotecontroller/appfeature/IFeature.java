package com.huawei.remotecontroller.appfeature;

/**
 * 功能。
 */
public interface IFeature {}
