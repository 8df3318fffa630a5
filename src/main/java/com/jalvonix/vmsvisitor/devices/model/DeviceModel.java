/*
 * Wraps a server reply that carries a status code, an hcode, a message and at most one
 * DeviceDetail under "data". Gson fills the fields by their SerializedName keys, and the Parcel
 * methods let the whole reply be passed between components. The presenters for adding and deleting
 * a device receive this type on success and pass it on to the activity unchanged.
 */
package com.jalvonix.vmsvisitor.devices.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeviceModel implements Parcelable {

    @SerializedName("code")
    private String code;

    @SerializedName("hcode")
    private String hcode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private DeviceDetail data;

    protected DeviceModel(Parcel in) {
        code = in.readString();
        hcode = in.readString();
        message = in.readString();
        // The nested device is read with DeviceDetail's class loader so the framework can find its
        // CREATOR; a null written by writeParcelable comes back as null.
        data = in.readParcelable(DeviceDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<DeviceModel> CREATOR = new Parcelable.Creator<DeviceModel>() {
        @Override
        public DeviceModel createFromParcel(Parcel in) {
            return new DeviceModel(in);
        }

        @Override
        public DeviceModel[] newArray(int size) {
            return new DeviceModel[size];
        }
    };

    @Override
    public String toString() {
        return "DeviceModel{" +
                "code='" + code + '\'' +
                ", hcode='" + hcode + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHcode() {
        return hcode;
    }

    public void setHcode(String hcode) {
        this.hcode = hcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DeviceDetail getData() {
        return data;
    }

    public void setData(DeviceDetail data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(hcode);
        parcel.writeString(message);
        // The flags are passed on to the nested device, and this write must stay last to match the
        // reading order in the Parcel constructor.
        parcel.writeParcelable(data, i);
    }
}
