/*
 * Extends the request callback with progress reports, given as an int.
 */
package com.talbetia.city.forbiddencity365.okhttp.listener;

public interface DisposeDownloadListener extends DisposeDataListener {
    public void onProgress(int progrss);
}
