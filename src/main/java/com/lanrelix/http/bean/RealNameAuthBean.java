/*
 * Carries name, phone, id_card_number, three ImageUploadResult objects, a status int and fail_msg,
 * and moves them between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The public no-arg constructor builds an empty instance to be filled by setters.
 */
package com.lanrelix.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RealNameAuthBean implements Parcelable {

    private String name;
    private String phone;
    private String id_card_number;

    private ImageUploadResult id_card_copy;
    private ImageUploadResult id_card_national;
    private ImageUploadResult id_card_handle;

    private int status;
    private String fail_msg;

    /**
     * Reads must match writeToParcel field for field: swapping two lines, or adding a field to
     * only one side, shifts every later value.
     */
    protected RealNameAuthBean(Parcel in) {
        name = in.readString();
        phone = in.readString();
        id_card_number = in.readString();
        // The ImageUploadResult class loader lets the Parcel rebuild those objects; a null written
        // by writeParcelable reads back as null.
        id_card_copy = in.readParcelable(ImageUploadResult.class.getClassLoader());
        id_card_national = in.readParcelable(ImageUploadResult.class.getClassLoader());
        id_card_handle = in.readParcelable(ImageUploadResult.class.getClassLoader());
        status = in.readInt();
        fail_msg = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no special contents, such as file descriptors, in the flattened
        // form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(id_card_number);
        // The flags are passed on, so nested objects see the same write flags as this one.
        dest.writeParcelable(id_card_copy, flags);
        dest.writeParcelable(id_card_national, flags);
        dest.writeParcelable(id_card_handle, flags);
        dest.writeInt(status);
        dest.writeString(fail_msg);
    }

    public RealNameAuthBean() {

    }

    /**
     * Parcelable requires this public static field named CREATOR; the framework calls
     * createFromParcel to rebuild an instance and newArray to build typed arrays.
     */
    public static final Creator<RealNameAuthBean> CREATOR = new Creator<RealNameAuthBean>() {
        @Override
        public RealNameAuthBean createFromParcel(Parcel in) {
            return new RealNameAuthBean(in);
        }

        @Override
        public RealNameAuthBean[] newArray(int size) {
            return new RealNameAuthBean[size];
        }
    };

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    public ImageUploadResult getId_card_copy() {
        return id_card_copy;
    }

    public void setId_card_copy(ImageUploadResult id_card_copy) {
        this.id_card_copy = id_card_copy;
    }

    public ImageUploadResult getId_card_national() {
        return id_card_national;
    }

    public void setId_card_national(ImageUploadResult id_card_national) {
        this.id_card_national = id_card_national;
    }

    public ImageUploadResult getId_card_handle() {
        return id_card_handle;
    }

    public void setId_card_handle(ImageUploadResult id_card_handle) {
        this.id_card_handle = id_card_handle;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getFail_msg() {
        return fail_msg;
    }

    public void setFail_msg(String fail_msg) {
        this.fail_msg = fail_msg;
    }
}
