// Stand-in for OkGo's callback base (com.lzy.okgo.callback): turns the OkHttp response into T;
// the request reports the result and the progress through these methods on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void uploadProgress(Progress progress) {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Called on OkHttp's thread with a successful response. */
    public abstract T convertResponse(okhttp3.Response response) throws Exception;
}
