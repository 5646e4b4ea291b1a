/*
 * Keeps the four strings of one uploaded image behind getters only and copies them through a
 * Parcel, so the image can travel inside a Parcelable holder.
 */
package com.lanrelix.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An uploaded image: url and thumb_url to show it, path and thumb_path (the server's own paths)
 * to send back. Parcelable, because RealNameAuthBean carries three of them.
 */
public class ImageUploadResult implements Parcelable {

    private String url;
    private String path;
    private String thumb_url;
    private String thumb_path;

    /**
     * Reads url, path, thumb_url and thumb_path in the same order writeToParcel writes them; both
     * orders must change together, or the strings end up in the wrong fields.
     */
    protected ImageUploadResult(Parcel in) {
        url = in.readString();
        path = in.readString();
        thumb_url = in.readString();
        thumb_path = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a missing thumbnail path is written as null and read back
        // as null.
        dest.writeString(url);
        dest.writeString(path);
        dest.writeString(thumb_url);
        dest.writeString(thumb_path);
    }

    /**
     * Android needs this static field to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ImageUploadResult> CREATOR = new Creator<ImageUploadResult>() {
        @Override
        public ImageUploadResult createFromParcel(Parcel in) {
            return new ImageUploadResult(in);
        }

        @Override
        public ImageUploadResult[] newArray(int size) {
            return new ImageUploadResult[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getThumb_path() {
        return thumb_path;
    }
}
