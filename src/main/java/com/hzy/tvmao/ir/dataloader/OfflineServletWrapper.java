/*
 * Wraps a local value as a ServletResult with OK_CODE, so offline answers look like successful
 * responses.
 */
package com.hzy.tvmao.ir.dataloader;

import com.hzy.tvmao.model.legacy.api.ServletResult;

public class OfflineServletWrapper {

    public static <T> ServletResult<T> wrapper(T object){
        ServletResult<T> result = new ServletResult<T>();
        result.data = object;
        result.respCode = ServletResult.OK_CODE;
        return result;
    }
}
