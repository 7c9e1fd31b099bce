// Stand-in for OkGo's request base (com.lzy.okgo.request.base): builds an OkHttp request, runs it
// asynchronously and reports to the callback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders httpHeaders) {
        headers.headersMap.putAll(httpHeaders.headersMap);
        return (R) this;
    }

    /** The body to send, or null for a request without one. */
    protected abstract RequestBody createRequestBody();

    protected abstract String method();

    public <C> void execute(final AbsCallback<C> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        RequestBody body = createRequestBody();
        builder.method(method(), body == null ? null : new ProgressRequestBody(body, callback));
        final Call call = OkGo.getOkHttpClient().newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call rawCall, IOException e) {
                final Response<C> error = new Response<>(null, rawCall, e);
                OkGo.runOnMain(() -> callback.onError(error));
            }

            @Override
            public void onResponse(Call rawCall, okhttp3.Response response) {
                try (okhttp3.Response closing = response) {
                    if (!response.isSuccessful()) {
                        final Response<C> error = new Response<>(null, rawCall,
                                new IOException("HTTP " + response.code() + " " + response.message()));
                        OkGo.runOnMain(() -> callback.onError(error));
                        return;
                    }
                    final Response<C> success = new Response<>(callback.convertResponse(response), rawCall, null);
                    OkGo.runOnMain(() -> callback.onSuccess(success));
                } catch (Exception e) {
                    final Response<C> error = new Response<>(null, rawCall, e);
                    OkGo.runOnMain(() -> callback.onError(error));
                }
            }
        });
    }

    /** Counts the bytes written out and reports them as uploadProgress. */
    private static final class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final AbsCallback<?> callback;

        ProgressRequestBody(RequestBody delegate, AbsCallback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final Progress progress = new Progress(written);
                    OkGo.runOnMain(() -> callback.uploadProgress(progress));
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
