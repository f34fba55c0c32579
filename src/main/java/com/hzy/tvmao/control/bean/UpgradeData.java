/*
 * Serializable container for two update descriptions: an app version upgrade with a force flag and
 * release notes, and a script upgrade. Each gives a download URL, an md5 checksum and a system
 * version number. The fixed serialVersionUID of 1L on each class keeps stored objects readable
 * after compatible field changes.
 */
package com.hzy.tvmao.control.bean;

import java.io.Serializable;

public class UpgradeData implements Serializable {

    private static final long serialVersionUID = 1L;

    public VersionUpgrade versionUpgrade;
    public ScriptUpgrade scriptUpgrade;

    public static class VersionUpgrade implements Serializable {
        private static final long serialVersionUID = 1L;
        public int systemVersion; // 当前升级版本号
        public String curVersionName; // 当前升级版本名称
        public boolean forceUpgrade; // 是否需要强制升级
        public String url; // 下载地址
        public String releaseNote; // 更新日志
        public String md5; // md5
    }

    public static class ScriptUpgrade implements Serializable {
        private static final long serialVersionUID = 1L;
        public String url; // 下载地址
        public String md5; // MD5
        public int systemVersion; //系统版本号
    }
}
