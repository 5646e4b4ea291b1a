/*
 * Keeps a category's id and name and rebuilds it from a Parcel when the category list travels
 * inside an Intent.
 */
package com.lanrelix.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course category. Parcelable, because the category list is handed to CourseClassActivity.
 */
public class CourseClass implements Parcelable {

    private int id;
    private String name;

    /**
     * Reads in the same order writeToParcel writes, id then name; changing one order without the
     * other would mix up the fields.
     */
    protected CourseClass(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    /**
     * Android looks up this static CREATOR to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<CourseClass> CREATOR = new Creator<CourseClass>() {
        @Override
        public CourseClass createFromParcel(Parcel in) {
            return new CourseClass(in);
        }

        @Override
        public CourseClass[] newArray(int size) {
            return new CourseClass[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
