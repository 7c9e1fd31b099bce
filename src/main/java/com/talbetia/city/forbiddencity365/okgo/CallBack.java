/*
 * Adapts OkGo string responses to an ICallBack. The body is parsed as a BaseData envelope. Code 0
 * hands its data to success as T, and any other code goes to fail with msg. Exceptions and
 * transport errors also end in fail.
 */
package com.talbetia.city.forbiddencity365.okgo;

import android.text.TextUtils;

import com.talbetia.city.forbiddencity365.base.BaseData;
import com.talbetia.city.forbiddencity365.manager.CommonManagerKt;
import com.talbetia.city.forbiddencity365.okgo.interfaces.ICallBack;
import com.talbetia.city.forbiddencity365.util.UtilKt;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * description  数据回调封装
 */
public abstract class CallBack<T> extends StringCallback implements ICallBack<T> {
    @Override
    public void onSuccess(Response response) {
        try {
            UtilKt.p(response.getRawCall().request().url() + "\n接口返回数据->" + response.body());
            BaseData data = null;
            // T is read from the subclass's generic superclass, so only a direct subclass with a
            // concrete argument works, such as new CallBack<Foo>(){}. Any other subclass makes
            // this cast throw, and the catch then calls fail.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            type = new ParameterizedTypeImpl(BaseData.class, new Type[]{type}).getActualTypeArguments()[0];
            data = UtilKt.getGson().fromJson(((String) response.body()), BaseData.class);
            if (data.getCode() != 0) {
                fail(data.getMsg());
                // 凭证过期时，已登录用户提示并清除登录信息
                if (data.getCode() == 1&&data.getMsg().equals("用户凭证已过期")) {
                    String token = (String) UtilKt.findPreference("LOGINTYPE", "");
                    if (!TextUtils.isEmpty(token)) {
                        UtilKt.t(data.getMsg());
                        CommonManagerKt.clear();
                    }
                }
            } else {
                // The data is serialized and parsed again with the resolved type because the
                // envelope was read with the raw BaseData class, which carries no T.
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
