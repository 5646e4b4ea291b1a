/*
 * Streams a file as an OkHttp request body and reports upload percentage to UploadCallbacks on the
 * main thread. writeTo reads the file in fixed-size chunks and posts a ProgressUpdater for each
 * chunk before writing it. Each updater turns its byte counts into an integer percentage.
 */
package com.lanrelix.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

/**
 * 支持进度条的RequestBody
 */

public class ProgressRequestBody extends RequestBody {
    public static final String TAG = "ProgressRequestBody";

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    private File mFile;
    private String mPath;

    private UploadCallbacks mListener;

    private String mMediaType;

    /**
     * Chunk size for reads, and so how often progress is posted; the second constructor overrides
     * it.
     */
    private int mEachBufferSize = 1024;


    public ProgressRequestBody(final File mFile, String mediaType, final UploadCallbacks listener) {
        this.mFile = mFile;
        this.mMediaType = mediaType;
        this.mListener = listener;
    }


    public ProgressRequestBody(File file, String mediaType, int eachBufferSize, UploadCallbacks listener) {
        this.mFile = file;
        this.mMediaType = mediaType;
        this.mEachBufferSize = eachBufferSize;
        this.mListener = listener;
    }

    @Override
    public MediaType contentType() {
        // OkHttp's MediaType.parse returns null for a malformed string, which leaves this body
        // with a null content type.
        return MediaType.parse(mMediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();

        byte[] buffer = new byte[mEachBufferSize];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;

        try {
            int read;
            // A main-looper Handler, so onProgressUpdate runs on the UI thread rather than on the
            // thread writing the body.
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = in.read(buffer)) != -1) {

                // update progress on UI thread
                if (!(sink instanceof Buffer)) {
                    // Skipped when the sink is an in-memory okio Buffer, so only writes to another
                    // sink report progress.
                    handler.post(new ProgressUpdater(uploaded, fileLength));
                }

                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }

    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            Log.d(TAG, " progress " + mUploaded + " / " + mTotal + ", progress:" + ((mUploaded / (mTotal * 1.0)) * 100d));
            // Uses the bytes counted before the current chunk: a 3000-byte file read in 1024-byte
            // chunks posts 0, 1024 and 2048, giving 0, 34 and 68.
            int progess = (int) ((mUploaded / (mTotal * 1.0)) * 100d);
            mListener.onProgressUpdate(progess);
        }
    }
}
