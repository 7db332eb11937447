// Stand-in for Firebase Storage's reference: no Firebase; a reference is an HTTP URL and
// getFile downloads it on a background thread into a file, through a real Task.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class StorageReference {
    private static final int TIMEOUT_MS = 15000;

    private final String url;

    StorageReference(String url) {
        this.url = url;
    }

    public StorageReference child(String name) {
        String base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        String path = name.startsWith("/") ? name.substring(1) : name;
        return new StorageReference(base + "/" + path);
    }

    /** Downloads this reference into the file; the task fails on a non-2xx answer or an I/O error. */
    public Task<File> getFile(final File destination) {
        final TaskCompletionSource<File> source = new TaskCompletionSource<>();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(destination);
                    source.setResult(destination);
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        }, "storage-download");
        worker.setDaemon(true);
        worker.start();
        return source.getTask();
    }

    private void download(File destination) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            File parent = destination.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // Written beside the destination first, so a failed download leaves an older file intact.
            File partial = new File(destination.getPath() + ".part");
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                partial.delete();
                throw e;
            }
            if (!partial.renameTo(destination)) {
                partial.delete();
                throw new IOException("Could not move the download to " + destination);
            }
        } finally {
            connection.disconnect();
        }
    }
}
