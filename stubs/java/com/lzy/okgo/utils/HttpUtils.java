package com.lzy.okgo.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Stand-in for OkGo's HttpUtils (the library is not on a registry).
 */
public class HttpUtils {

    private HttpUtils() {
    }

    /**
     * The file name of a download: the filename of the Content-Disposition header, else the last path segment of
     * the URL (without its query), else "unknownfile_" and the current time.
     */
    public static String getNetFileName(okhttp3.Response response, String url) {
        String fileName = getHeaderFileName(response);
        if (TextUtils.isEmpty(fileName)) {
            fileName = getUrlFileName(url);
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = "unknownfile_" + System.currentTimeMillis();
        }
        try {
            fileName = URLDecoder.decode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return fileName;
    }

    private static String getHeaderFileName(okhttp3.Response response) {
        if (response == null) {
            return null;
        }
        String disposition = response.header("Content-Disposition");
        if (disposition == null) {
            return null;
        }
        for (String part : disposition.split(";")) {
            String item = part.trim();
            String lower = item.toLowerCase();
            if (lower.startsWith("filename*=")) {
                String value = item.substring("filename*=".length());
                int quote = value.indexOf("''");
                return stripQuotes(quote >= 0 ? value.substring(quote + 2) : value);
            }
            if (lower.startsWith("filename=")) {
                return stripQuotes(item.substring("filename=".length()));
            }
        }
        return null;
    }

    private static String stripQuotes(String value) {
        value = value.trim();
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    private static String getUrlFileName(String url) {
        if (url == null) {
            return null;
        }
        String path = url;
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        path = path.substring(0, end);
        int slash = path.lastIndexOf('/');
        if (slash < 0 || slash == path.length() - 1 || path.substring(0, slash).endsWith("/")) {
            return null;
        }
        return path.substring(slash + 1);
    }
}
