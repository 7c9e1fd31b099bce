/*
 * Parses the whole response body directly as T, with no BaseData envelope and no code check, so
 * success receives the JSON shape as it stands. Parse or type errors go to fail.
 */
package com.talbetia.city.forbiddencity365.okgo;

import com.talbetia.city.forbiddencity365.base.BaseData;
import com.talbetia.city.forbiddencity365.util.UtilKt;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * description  数据回调封装  json数据直出
 * A CallBack with its own onSuccess and onError, so it goes wherever Post takes a CallBack.
 */
public abstract class CallBack2<T> extends CallBack<T> {
    @Override
    public void onSuccess(Response response) {
        UtilKt.p(response.getRawCall().request().url() + "\n" + response.body());
        try {
            // T is resolved from the immediate generic superclass, so a subclass must extend
            // CallBack2 directly with a concrete type argument.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            type = new ParameterizedTypeImpl(BaseData.class, new Type[]{type}).getActualTypeArguments()[0];
            T t = UtilKt.getGson().fromJson(response.body().toString(), type);
            success(t);
        } catch (Exception e) {
            fail("请求成功,但是出现其他错误 " + response.getRawCall().request().url() + "\n" + e);
            UtilKt.p("BaseData Exception " + e + "\n" + response.getRawCall().request().url());
        }
    }


    @Override
    public void onError(Response<String> response) {
        // The failure message joins the request URL and the raw body so the caller can see both.
        fail("接口请求报错 " + response.getRawCall().request().url() + "\n" + response.body());
    }
}
