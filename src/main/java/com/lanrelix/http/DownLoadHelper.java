/*
 * Downloads a URL to a local file in one of two ways: blocking the caller and returning the saved
 * path, or asynchronously through OkGo with progress, success and error passed to a Callback. The
 * blocking form falls back to a default directory. When no name is given, it uses the name OkGo
 * derives from the response and refuses that name if it resolves outside the directory. The
 * asynchronous form saves under a temporary name and, when a callback is given, renames the file
 * on success.
 */
package com.lanrelix.http;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 文件下载工具类
 */

public class DownLoadHelper {
    /**
     * Events of the asynchronous download; the progress values are copied unchanged from OkGo's
     * Progress, and onError gets the response's code and message.
     */
    public interface Callback {
        void onProgress(long currentSize, long totalSize, float fraction);

        void onSuccess(File file);

        void onError(int code, String msg);
    }

    /**
     * Blocks until the body is written and returns the file's absolute path, or null if the body
     * is missing, a derived name leaves the directory, or an IOException occurs.
     */
    public static String download(String url, String destFileDir, String destFileName) {
        try {
            okhttp3.Response response = ((GetRequest) OkGo.get(url).tag(url)).execute();
            if (TextUtils.isEmpty(destFileDir)) {
                // TextUtils.isEmpty is true for null as well as for an empty string, so both
                // select this default.
                destFileDir = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
            }

            boolean netFileName = false;
            if (TextUtils.isEmpty(destFileName)) {
                destFileName = HttpUtils.getNetFileName(response, url);
                netFileName = true;
            }

            File file = new File(destFileDir);
            IOUtils.createFolder(file);
            File dir = file;
            file = new File(file, destFileName);
            // With dir /data/dl, a derived name ../x resolves to /data/x and fails the check, so
            // the body is closed before null is returned.
            if (netFileName && !isInsideDir(dir, file)) {
                IOUtils.closeQuietly(response.body());
                return null;
            }
            IOUtils.delFileOrFolder(file);
            byte[] buffer = new byte[8192];
            InputStream inputStream = null;
            FileOutputStream outputStream = null;

            String result;
            try {
                ResponseBody body = response.body();
                if (body != null) {
                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(file);

                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }

                    outputStream.flush();
                    String absolutePath = file.getAbsolutePath();
                    return absolutePath;
                }

                result = null;
            } finally {
                IOUtils.closeQuietly(inputStream);
                IOUtils.closeQuietly(outputStream);
            }

            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Canonical paths resolve .. and symbolic links; the added separator keeps /data/dl from
     * matching files under /data/dl2.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) {
            dirPath += File.separator;
        }
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * Returns at once. The body is saved in destFileDir as destFileName plus temp, so a.apk is
     * written as a.apktemp; with a non-null callback it is then renamed to a.apk and that File is
     * passed to onSuccess.
     */
    public static void download(String url, final String destFileDir, final String destFileName, final Callback callback) {
        String tmpSuffix = "temp";
        final String tempFileName = destFileName + tmpSuffix;
        ((GetRequest) OkGo.get(url).tag(url)).execute(new FileCallback(destFileDir, tempFileName) {
            @Override
            public void onSuccess(Response<File> response) {
                if (callback != null) {
                    File sourceFile = response.body();
                    File destFile = new File(destFileDir, destFileName);
                    sourceFile.renameTo(destFile);
                    callback.onSuccess(destFile);
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                if (callback != null) {
                    callback.onProgress(progress.currentSize, progress.totalSize, progress.fraction);
                }
            }

            @Override
            public void onError(Response<File> response) {
                if (callback != null) {
                    callback.onError(response.code(), response.message());
                }
            }
        });
    }
}
