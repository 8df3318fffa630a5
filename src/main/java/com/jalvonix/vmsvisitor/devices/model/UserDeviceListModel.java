/*
 * Wraps a server reply whose "data" key holds a list of DeviceDetail entries, next to a code, an
 * hcode and a message. Gson fills it from JSON, and the Parcel methods rebuild the list through
 * DeviceDetail.CREATOR. UserDeviceListPresenter gets this list on success.
 */
package com.jalvonix.vmsvisitor.devices.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserDeviceListModel implements Parcelable {

    @SerializedName("code")
    private String code;

    @SerializedName("hcode")
    private String hcode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<DeviceDetail> data;

    protected UserDeviceListModel(Parcel in) {
        code = in.readString();
        hcode = in.readString();
        message = in.readString();
        // createTypedArrayList reads the count and then each entry with the given CREATOR; a list
        // written as null comes back as null, not as an empty list.
        data = in.createTypedArrayList(DeviceDetail.CREATOR);
    }

    public static final Creator<UserDeviceListModel> CREATOR = new Creator<UserDeviceListModel>() {
        @Override
        public UserDeviceListModel createFromParcel(Parcel in) {
            return new UserDeviceListModel(in);
        }

        @Override
        public UserDeviceListModel[] newArray(int size) {
            return new UserDeviceListModel[size];
        }
    };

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

    public ArrayList<DeviceDetail> getData() {
        return data;
    }

    public void setData(ArrayList<DeviceDetail> data) {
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
        // writeTypedList writes the size and then calls writeToParcel on each entry, which matches
        // the read in the Parcel constructor.
        parcel.writeTypedList(data);
    }
}
