/*
 * A companion-list API response: the code, hcode and message strings plus a list of CompanionData,
 * filled by Gson. For parceling, the strings are written first and then the list as a typed list.
 * The protected constructor reads them back in that order through CompanionData.CREATOR, and
 * CREATOR hands that constructor to Android.
 */
package com.jalvonix.vmsvisitor.companion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompanionListModel implements Parcelable {

    @SerializedName("code")
    private String code;

    @SerializedName("hcode")
    private String hcode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<CompanionData> data;

    @Override
    public String toString() {
        return "CompanionListModel{" +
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

    public ArrayList<CompanionData> getData() {
        return data;
    }

    public void setData(ArrayList<CompanionData> data) {
        this.data = data;
    }


    protected CompanionListModel(Parcel in) {
        code = in.readString();
        hcode = in.readString();
        message = in.readString();
        // createTypedArrayList builds every element with CompanionData.CREATOR directly, because
        // writeTypedList stores no class names. A list written as null comes back null, not empty,
        // so readers must check getData for null.
        data = in.createTypedArrayList(CompanionData.CREATOR);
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
        // Writes the element count and then each element's fields. This must stay paired with
        // createTypedArrayList, not with readParcelable or readList.
        dest.writeTypedList(data);
    }

    public static final Creator<CompanionListModel> CREATOR = new Creator<CompanionListModel>() {
        @Override
        public CompanionListModel createFromParcel(Parcel in) {
            return new CompanionListModel(in);
        }

        @Override
        public CompanionListModel[] newArray(int size) {
            return new CompanionListModel[size];
        }
    };
}
