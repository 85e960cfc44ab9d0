/*
 * Streams a file as an image request body in 2048-byte chunks and reports upload progress as a
 * whole-number percentage. writeTo copies each chunk to the sink and then posts a ProgressRunnable
 * to the main looper. That runnable's run calls the listener, so callbacks arrive on the UI thread
 * after the bytes have been handed to the sink.
 */
package com.welvovel.gameon.network;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    private File file;
    private ProgressListener listener;

    public ProgressRequestBody(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        int DEFAULT_BUFFER_SIZE = 2048;
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(file);
        long uploaded = 0;

        try {
            int read;
            Handler handler = new Handler(Looper.getMainLooper());
            // An empty file ends the loop at once, so no callback fires and the division in
            // ProgressRunnable never meets a zero total.
            while ((read = in.read(buffer)) != -1) {

                // update progress on UI thread
                uploaded += read;
                sink.write(buffer, 0, read);
                handler.post(new ProgressRunnable(uploaded, fileLength));
            }
        } finally {
            in.close();
        }
    }

    public interface ProgressListener {

        void onProgress(int progress);
    }

    private class ProgressRunnable implements Runnable {

        private long bytesWritten;
        private long totalBytes;

        public ProgressRunnable(long uploaded, long fileLength) {
            this.bytesWritten = uploaded;
            this.totalBytes = fileLength;
        }

        @Override
        public void run() {
            // Integer maths truncates. For example, a 5000-byte file reports 40, 81 and then 100
            // for cumulative writes of 2048, 4096 and 5000 bytes.
            listener.onProgress((int) (100 * bytesWritten / totalBytes));
        }
    }
}
