// Stand-in for OkGo's FileCallback (com.lzy.okgo.callback): saves the body as destFileDir/destFileName,
// reporting downloadProgress, and delivers the File.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new java.io.IOException("cannot create " + dir);
        File file = new File(dir, destFileName);
        byte[] buffer = new byte[8192];
        long current = 0;
        long lastReport = 0;
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 100) {
                    lastReport = now;
                    final Progress progress = new Progress(current);
                    OkGo.runOnMain(() -> downloadProgress(progress));
                }
            }
        }
        final Progress done = new Progress(current);
        OkGo.runOnMain(() -> downloadProgress(done));
        return file;
    }
}
