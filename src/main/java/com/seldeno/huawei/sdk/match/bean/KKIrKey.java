package com.seldeno.huawei.sdk.match.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 按键实体类: 一个功能的红外码, 测试按键时还带着它所代表的遥控器id
 */
public class KKIrKey implements Serializable {

    /** 按键显示名称 */
    private String name;

    /** 功能id */
    private int fid;

    /** 功能名称 */
    private String fkey;

    /** 逗号分隔的遥控器id */
    private String remoteIds;

    /** 红外码, 从不为 null */
    private List<KKInfrared> KKInfrareds = new ArrayList<>();

    public KKIrKey(String name, int fid, String fkey) {
        this.name = name;
        this.fid = fid;
        this.fkey = fkey;
    }

    public String getName() {
        return name;
    }

    public int getFid() {
        return fid;
    }

    public String getRemoteIds() {
        return remoteIds;
    }

    public void setRemoteIds(String remoteIds) {
        this.remoteIds = remoteIds;
    }

    public List<KKInfrared> getKKInfrareds() {
        return KKInfrareds;
    }

    public void addInfrared(KKInfrared infrared) {
        KKInfrareds.add(infrared);
    }
}
