/*
 * Holds one candidate air-conditioner code set used during matching: the downloaded IrData, its
 * remote id and code type copied from it, and, for combined-type sets, the starting ACStateV2. The
 * IrData constructor reads rid and type at once, so it needs a non-null argument; the empty
 * constructor leaves every field at its default.
 */
package com.seldeno.sdk.bean;

import com.hzy.tvmao.ir.ac.ACStateV2;
import com.seldeno.app.data.IrData;

public class ACFlowBean {
    private int irType;
    private int remoteId;
    private IrData irData;
    private ACStateV2 acStateV2;

    public ACFlowBean() {
    }

    public ACFlowBean(IrData irData) {
        this.irData = irData;
        remoteId = irData.rid;
        irType = irData.type;
    }

    public int getIrType() {
        return irType;
    }

    public void setIrType(int irType) {
        this.irType = irType;
    }

    public IrData getIrData() {
        return irData;
    }

    public void setIrData(IrData irData) {
        this.irData = irData;
    }

    public ACStateV2 getAcStateV2() {
        return acStateV2;
    }

    public void setAcStateV2(ACStateV2 acStateV2) {
        this.acStateV2 = acStateV2;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }
}
