// Stand-in for OkGo's Progress (com.lzy.okgo.model): bytes moved so far in an upload or download.
package com.lzy.okgo.model;

public class Progress {
    public final long currentSize;

    public Progress(long currentSize) {
        this.currentSize = currentSize;
    }
}
