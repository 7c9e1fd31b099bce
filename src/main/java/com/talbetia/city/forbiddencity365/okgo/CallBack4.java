/*
 * Handles the same envelope as CallBack, for APIs that report errors in desc. The body is parsed
 * as BaseData, code 0 delivers data converted to T through success, and any other code calls fail
 * with desc rather than msg. There is no credential-expiry logout here, and parsing exceptions go
 * to fail with the request URL.
 */
package com.talbetia.city.forbiddencity365.okgo;

import com.talbetia.city.forbiddencity365.base.BaseData;
import com.talbetia.city.forbiddencity365.okgo.interfaces.ICallBack;
import com.talbetia.city.forbiddencity365.util.UtilKt;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * description  数据回调封装  错误信息取 desc
 */
public abstract class CallBack4<T> extends StringCallback implements ICallBack<T> {
    @Override
    public void onSuccess(Response response) {
        try {
            UtilKt.p(response.getRawCall().request().url() + "\n接口返回数据->" + response.body());
            BaseData data = null;
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            type = new ParameterizedTypeImpl(BaseData.class, new Type[]{type}).getActualTypeArguments()[0];
            data = UtilKt.getGson().fromJson(((String) response.body()), BaseData.class);
            if (data.getCode() != 0) {
                fail(data.getDesc());
            } else {
                // The data is round-tripped through JSON so Gson can rebuild it as T, since
                // BaseData was parsed without knowing T.
                String dataStr = UtilKt.getGson().toJson(data.getData());
                success(UtilKt.getGson().fromJson(dataStr, type));
            }
        } catch (Exception e) {
            fail("请求成功,但是出现其他错误 " + response.getRawCall().request().url() + "\n" + e);
            UtilKt.p("BaseData Exception " + e + "\n" + response.getRawCall().request().url());

        }
    }


    @Override
    public void onError(Response<String> response) {
        fail("接口请求报错 " + response.getRawCall().request().url() + "\n" + response.body());
    }
}
