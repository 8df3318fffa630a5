/*
 * Holds one device entry as read from JSON through Gson, where each field is filled from the
 * snake_case key in its SerializedName. The same five strings can also be written into and read
 * back from an Android Parcel, so an entry can travel between components. Quantity is kept as a
 * String, as it arrives, so any arithmetic on it needs the caller to parse it first.
 */
package com.jalvonix.vmsvisitor.devices.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeviceDetail implements Parcelable {

    @SerializedName("user_device_id")
    private String userDeviceId;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("device_name")
    private String deviceName;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("device_pic")
    private String devicePic;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; Parcel values carry no
     * names, so swapping two lines here or there would put one field's value into another.
     */
    protected DeviceDetail(Parcel in) {
        userDeviceId = in.readString();
        deviceId = in.readString();
        deviceName = in.readString();
        quantity = in.readString();
        devicePic = in.readString();
    }

    /**
     * Parcelable requires this public static field named CREATOR; the framework and lists such as
     * UserDeviceListModel use it to rebuild entries.
     */
    public static final Creator<DeviceDetail> CREATOR = new Creator<DeviceDetail>() {
        @Override
        public DeviceDetail createFromParcel(Parcel in) {
            return new DeviceDetail(in);
        }

        @Override
        public DeviceDetail[] newArray(int size) {
            return new DeviceDetail[size];
        }
    };

    @Override
    public String toString() {
        return "DeviceDetail{" +
                "userDeviceId='" + userDeviceId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", quantity='" + quantity + '\'' +
                ", devicePic='" + devicePic + '\'' +
                '}';
    }

    public String getUserDeviceId() {
        return userDeviceId;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getDevicePic() {
        return devicePic;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects, which holds
        // because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.userDeviceId);
        parcel.writeString(this.deviceId);
        parcel.writeString(this.deviceName);
        parcel.writeString(this.quantity);
        parcel.writeString(this.devicePic);
    }
}
