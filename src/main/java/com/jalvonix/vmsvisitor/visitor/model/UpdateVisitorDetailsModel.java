/*
 * Holds the server's reply to the visitor-details update, which Gson parses from code, hcode,
 * message and data, and makes it Parcelable. The nested UpdateVisitorData carries the otp_sent and
 * otp strings. writeToParcel and the Parcel constructors of both classes must list fields in the
 * same order. Neither class declares a no-argument constructor, and their only constructors are
 * protected and take a Parcel.
 */
package com.jalvonix.vmsvisitor.visitor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateVisitorDetailsModel implements Parcelable {
    /**
     * Android looks up this static CREATOR by name when it rebuilds the model from a Parcel.
     */
    public static final Creator<UpdateVisitorDetailsModel> CREATOR = new Creator<UpdateVisitorDetailsModel>() {
        @Override
        public UpdateVisitorDetailsModel createFromParcel(Parcel parcel) {
            return new UpdateVisitorDetailsModel(parcel);
        }

        @Override
        public UpdateVisitorDetailsModel[] newArray(int size) {
            return new UpdateVisitorDetailsModel[size];
        }
    };
    @SerializedName("code")
    private String code;
    @SerializedName("hcode")
    private String hcode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private UpdateVisitorData data;

    /**
     * Protected, so the CREATOR, subclasses and package code can call it. Gson finds no
     * no-argument constructor here and allocates instances without running any constructor.
     */
    protected UpdateVisitorDetailsModel(Parcel parcel) {
        code = parcel.readString();
        hcode = parcel.readString();
        message = parcel.readString();
        // The nested class's loader lets readParcelable locate UpdateVisitorData.CREATOR, and a
        // null data written earlier comes back as null.
        data = parcel.readParcelable(UpdateVisitorData.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "UpdateVisitorDetailsModel{" +
                "code='" + code + '\'' +
                ", hcode='" + hcode + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Writes code, hcode, message, then data, matching the read order of the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(hcode);
        parcel.writeString(message);
        parcel.writeParcelable(data, i);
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

    public UpdateVisitorData getData() {
        return data;
    }

    public void setData(UpdateVisitorData data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Payload of a successful update. Both values stay strings, so an otp_sent of true in the JSON
     * arrives as the text "true".
     */
    public static class UpdateVisitorData implements Parcelable {
        public static final Creator<UpdateVisitorData> CREATOR = new Creator<UpdateVisitorData>() {
            @Override
            public UpdateVisitorData createFromParcel(Parcel parcel) {
                return new UpdateVisitorData(parcel);
            }

            @Override
            public UpdateVisitorData[] newArray(int size) {
                return new UpdateVisitorData[size];
            }
        };
        @SerializedName("otp_sent")
        private String otpSent;
        @SerializedName("otp")
        private String otp;

        /**
         * Reads otpSent and then otp, the order that writeToParcel uses.
         */
        protected UpdateVisitorData(Parcel parcel) {
            otpSent = parcel.readString();
            otp = parcel.readString();
        }

        @Override
        public String toString() {
            return "UpdateVisitorData{" +
                    "otpSent='" + otpSent + '\'' +
                    ", otp='" + otp + '\'' +
                    '}';
        }

        public String getOtpSent() {
            return otpSent;
        }

        public void setOtpSent(String otpSent) {
            this.otpSent = otpSent;
        }

        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any change to this write order must be mirrored in the protected Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(otpSent);
            parcel.writeString(otp);
        }
    }
}
