/*
 * Callback contract for a request, whose implementers receive either a result object on success or
 * a reason object on failure.
 */
package com.talbetia.city.forbiddencity365.okhttp.listener;

public interface DisposeDataListener {
    /**
     * 请求成功回调事件处理
     */
    public void onSuccess(Object responseObj);

    /**
     * 请求失败回调事件处理
     */
    public void onFailure(Object reasonObj);
}
