// Stand-in for Firebase Storage's reference: no Firebase; a reference is an HTTP URL and
// getFile downloads it on a background thread into a file, through a real Task.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class StorageReference {
    private static final int TIMEOUT_MS = 15000;

    private final String url;

    StorageReference(String url) {
        this.url = url;
    }

    public StorageReference child(String name) {
        return new StorageReference(url + "/" + name);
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
            try (InputStream in = connection.getInputStream()) {
                Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } finally {
            connection.disconnect();
        }
    }
}
