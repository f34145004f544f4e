/*
 * Stand-in for OkGo's FileCallback (com.lzy.okgo, not served): saves the body as destFileName in
 * destFileDir, reporting progress on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.exists()) {
            throw new java.io.IOException("cannot create " + destFileDir);
        }
        File file = new File(dir, destFileName);
        final Progress progress = new Progress();
        progress.totalSize = response.body().contentLength();
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                final Progress snapshot = new Progress();
                snapshot.currentSize = progress.currentSize;
                snapshot.totalSize = progress.totalSize;
                OkGo.getInstance().getDelivery().post(() -> downloadProgress(snapshot));
            }
        }
        return file;
    }
}
