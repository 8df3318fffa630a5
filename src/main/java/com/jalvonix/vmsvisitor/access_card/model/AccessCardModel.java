/*
 * Holds the server reply to an access-card request: Gson fills it from the JSON keys named in the
 * SerializedName annotations, and Parcelable lets it pass between Android components. The outer
 * model carries code, hcode, message and a nested data object with the visitor fields. Each class
 * writes its fields in writeToParcel and reads them back in its protected constructor, so the two
 * orders must match.
 */
package com.jalvonix.vmsvisitor.access_card.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AccessCardModel implements Parcelable {

    @SerializedName("code")
    private String code;
    @SerializedName("hcode")
    private String hcode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private AccessCardData data;

    /**
     * Reads in the same order writeToParcel writes (code, hcode, message, data); changing one
     * order without the other puts values into the wrong fields.
     */
    protected AccessCardModel(Parcel in) {
        code = in.readString();
        hcode = in.readString();
        message = in.readString();
        // Uses AccessCardData's class loader so its CREATOR can be found; a null data written by
        // writeParcelable reads back as null.
        data = in.readParcelable(AccessCardData.class.getClassLoader());
    }

    /**
     * The Android framework looks up this static CREATOR to rebuild instances from a Parcel; it
     * hands off to the protected constructor.
     */
    public static final Creator<AccessCardModel> CREATOR = new Creator<AccessCardModel>() {
        @Override
        public AccessCardModel createFromParcel(Parcel in) {
            return new AccessCardModel(in);
        }

        @Override
        public AccessCardModel[] newArray(int size) {
            return new AccessCardModel[size];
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

    public AccessCardData getData() {
        return data;
    }

    public void setData(AccessCardData data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(hcode);
        parcel.writeString(message);
        parcel.writeParcelable(data, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Holds the object under the "data" key: visitor id, mobile OTP, status and screen, all as
     * strings.
     */
    public static class AccessCardData implements Parcelable {

        @SerializedName("visitor_id")
        private String visitorId;
        @SerializedName("mobile_otp")
        private String mobileOtp;
        @SerializedName("status")
        private String status;
        @SerializedName("screen")
        private String screen;

        /**
         * Read order visitorId, mobileOtp, status, screen must match writeToParcel below.
         */
        protected AccessCardData(Parcel in) {
            visitorId = in.readString();
            mobileOtp = in.readString();
            status = in.readString();
            screen = in.readString();
        }

        public static final Creator<AccessCardData> CREATOR = new Creator<AccessCardData>() {
            @Override
            public AccessCardData createFromParcel(Parcel in) {
                return new AccessCardData(in);
            }

            @Override
            public AccessCardData[] newArray(int size) {
                return new AccessCardData[size];
            }
        };

        @Override
        public String toString() {
            return "AccessCardData{" +
                    "visitorId='" + visitorId + '\'' +
                    ", mobileOtp='" + mobileOtp + '\'' +
                    ", status='" + status + '\'' +
                    ", screen='" + screen + '\'' +
                    '}';
        }

        public String getVisitorId() {
            return visitorId;
        }

        public void setVisitorId(String visitorId) {
            this.visitorId = visitorId;
        }

        public String getMobileOtp() {
            return mobileOtp;
        }

        public void setMobileOtp(String mobileOtp) {
            this.mobileOtp = mobileOtp;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getScreen() {
            return screen;
        }

        public void setScreen(String screen) {
            this.screen = screen;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(visitorId);
            parcel.writeString(mobileOtp);
            parcel.writeString(status);
            parcel.writeString(screen);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
