package com.talbetia.city.forbiddencity365.okhttp.listener;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Hands the outcome of a call to a DisposeDataListener on the main thread, where the screens touch
 * their views: the body text on a 2xx answer, otherwise an IOException that names the failure.
 */
public class DisposeDataHandle implements Callback {
    private static Handler mainHandler;
    private final DisposeDataListener listener;

    public DisposeDataHandle(DisposeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        runOnMain(() -> listener.onFailure(e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            String text = body == null ? "" : body.string();
            if (response.isSuccessful()) {
                runOnMain(() -> listener.onSuccess(text));
            } else {
                IOException failure = new IOException("HTTP " + response.code() + " " + text);
                runOnMain(() -> listener.onFailure(failure));
            }
        } catch (IOException e) {
            onFailure(call, e);
        }
    }

    private static void runOnMain(Runnable action) {
        synchronized (DisposeDataHandle.class) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(action);
    }
}
