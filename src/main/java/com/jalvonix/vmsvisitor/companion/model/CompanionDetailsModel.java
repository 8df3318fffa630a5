/*
 * A single-companion API response: the code, hcode and message strings plus one CompanionData, all
 * filled by Gson. For parceling, the three strings are written first and then the nested record,
 * and the protected Parcel constructor reads them back in that same order. No public constructor
 * is declared, so code outside this class builds instances through Gson or through CREATOR.
 */
package com.jalvonix.vmsvisitor.companion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanionDetailsModel implements Parcelable {

    @SerializedName("code")
    private String code;

    @SerializedName("hcode")
    private String hcode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private CompanionData data;

    @Override
    public String toString() {
        return "CompanionDetailsModel{" +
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

    public CompanionData getData() {
        return data;
    }

    public void setData(CompanionData data) {
        this.data = data;
    }


    protected CompanionDetailsModel(Parcel in) {
        code = in.readString();
        hcode = in.readString();
        message = in.readString();
        // readParcelable needs a class loader that can see CompanionData to resolve the class name
        // that writeParcelable stored. A null data field comes back as null.
        data = in.readParcelable(CompanionData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(hcode);
        dest.writeString(message);
        // writeParcelable stores the object's class name before its fields, which lets
        // readParcelable find CompanionData.CREATOR again. A null data field is written as a null
        // marker.
        dest.writeParcelable(data, flags);
    }

    public static final Creator<CompanionDetailsModel> CREATOR = new Creator<CompanionDetailsModel>() {
        @Override
        public CompanionDetailsModel createFromParcel(Parcel in) {
            return new CompanionDetailsModel(in);
        }

        @Override
        public CompanionDetailsModel[] newArray(int size) {
            return new CompanionDetailsModel[size];
        }
    };
}
