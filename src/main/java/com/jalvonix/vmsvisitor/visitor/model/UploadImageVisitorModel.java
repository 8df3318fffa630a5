/*
 * Holds the server's reply to image upload and removal, which Gson parses from code, hcode,
 * message and data, and makes it Parcelable. Its data member is a nested type with no fields. Gson
 * therefore drops every member inside the data object, and the nested type writes and reads
 * nothing in a Parcel. The outer writeToParcel and Parcel constructor share one field order.
 */
package com.jalvonix.vmsvisitor.visitor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UploadImageVisitorModel implements Parcelable {
    /**
     * Android looks up this static CREATOR by name when it rebuilds the model from a Parcel.
     */
    public static final Creator<UploadImageVisitorModel> CREATOR = new Creator<UploadImageVisitorModel>() {
        @Override
        public UploadImageVisitorModel createFromParcel(Parcel parcel) {
            return new UploadImageVisitorModel(parcel);
        }

        @Override
        public UploadImageVisitorModel[] newArray(int size) {
            return new UploadImageVisitorModel[size];
        }
    };
    @SerializedName("code")
    private String code;
    @SerializedName("hcode")
    private String hcode;
    @SerializedName("message")
    private String message;
    /**
     * A JSON data object becomes an UploadImageVisitorData with none of its members kept, and a
     * missing or null data leaves this field null.
     */
    @SerializedName("data")
    private UploadImageVisitorData data;

    /**
     * Reads code, hcode, message, then data, the order that writeToParcel writes them.
     */
    protected UploadImageVisitorModel(Parcel parcel) {
        code = parcel.readString();
        hcode = parcel.readString();
        message = parcel.readString();
        // The nested class's loader lets readParcelable find UploadImageVisitorData.CREATOR.
        data = parcel.readParcelable(UploadImageVisitorData.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "UploadImageVisitorModel{" +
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

    public UploadImageVisitorData getData() {
        return data;
    }

    public void setData(UploadImageVisitorData data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records the nested class name before its empty contents, so a non-null data
     * comes back as a non-null instance.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(hcode);
        parcel.writeString(message);
        parcel.writeParcelable(data, i);
    }

    /**
     * Empty payload holder.
     */
    public static class UploadImageVisitorData implements Parcelable {
        /**
         * Needed so that the outer readParcelable can recreate the nested instance.
         */
        public static final Creator<UploadImageVisitorData> CREATOR = new Creator<UploadImageVisitorData>() {
            @Override
            public UploadImageVisitorData createFromParcel(Parcel parcel) {
                return new UploadImageVisitorData(parcel);
            }

            @Override
            public UploadImageVisitorData[] newArray(int size) {
                return new UploadImageVisitorData[size];
            }
        };

        /**
         * Reads nothing, matching writeToParcel, which writes nothing. If fields are added, both
         * methods must gain them in the same order.
         */
        protected UploadImageVisitorData(Parcel parcel) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
        }
    }
}
