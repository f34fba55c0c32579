package com.hzy.tvmao.control.bean;

import com.hzy.tvmao.model.legacy.api.ServletResult;

/**
 * Result a control task hands to its listener: code (1 = ok), message and data.
 */
public class ControlResponseBean {
    private int respCode;
    private String respMsg;
    private Object data;

    public ControlResponseBean(int code) {
        this.respCode = code;
    }

    public ControlResponseBean(int code, String msg, Object data) {
        this.respCode = code;
        this.respMsg = msg;
        this.data = data;
    }

    public ControlResponseBean(ServletResult<?> result) {
        this(result.respCode, result.respMsg, result.data);
    }

    public boolean isOk() {
        return respCode == ServletResult.OK_CODE;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }
}
