/*
 * Generic result callback: success delivers a T, and failure delivers one of the five int codes
 * below plus a description.
 */
package com.seldeno.sdk.interf;

public interface ISDKCallback<T> {
    int COMMON_ERROR=0;
    int SERVER_ERROR=1;
    int BRAND_NO_REMOTE=2;
    int MATCH_FAILURE=3;
    int MATCH_ALREADY_FINISHED=4;

    void onSuccess(T obj);

    /**
     *
     * @param type
     * @param error 错误描述
     */
    void onFailure(int type,String error);
}
