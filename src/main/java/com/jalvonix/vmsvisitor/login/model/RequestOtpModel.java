/*
 * Holds the JSON reply of the visitor OTP-request endpoint: a code, an hcode, a message and a
 * nested data object. Gson fills the fields by their SerializedName keys, and Parcelable support
 * lets the object and its data travel in a Bundle or Intent. The parcel constructor and
 * writeToParcel must keep the same field order, or values land in the wrong fields.
 */
package com.jalvonix.vmsvisitor.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RequestOtpModel implements Parcelable {

    @SerializedName("code")
    private String code;
    @SerializedName("hcode")
    private String hcode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private RequestOTPData data;

    /**
     * Reads code, hcode and message, then data, which is the same order that writeToParcel writes
     * them.
     */
    protected RequestOtpModel(Parcel in) {
        code = in.readString();
        hcode = in.readString();
        message = in.readString();
        // Passing the nested class's loader lets the parcel rebuild a RequestOTPData; a null
        // written by writeParcelable comes back as null.
        data = in.readParcelable(RequestOTPData.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances and typed arrays from a parcel.
     */
    public static final Creator<RequestOtpModel> CREATOR = new Creator<RequestOtpModel>() {
        @Override
        public RequestOtpModel createFromParcel(Parcel in) {
            return new RequestOtpModel(in);
        }

        @Override
        public RequestOtpModel[] newArray(int size) {
            return new RequestOtpModel[size];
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

    public RequestOTPData getData() {
        return data;
    }

    public void setData(RequestOTPData data) {
        this.data = data;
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
        // Writes the nested object's class name followed by its own fields, so it must be the last
        // value, matching the read order.
        dest.writeParcelable(data, flags);
    }

    /**
     * The "data" part of the reply, with the visitor id, the OTP as sent back, the status, the
     * screen and the company name, all kept as strings.
     */
    public static class RequestOTPData implements Parcelable {

        @SerializedName("visitor_id")
        private String visitorId;
        @SerializedName("mobile_otp")
        private String mobileOtp;
        @SerializedName("status")
        private String status;
        @SerializedName("screen")
        private String screen;
        @SerializedName("company_name")
        private String companyName;

        /**
         * Five strings read in the order that writeToParcel writes them; a new field needs a
         * matching line in both places.
         */
        RequestOTPData(Parcel in) {
            visitorId = in.readString();
            mobileOtp = in.readString();
            status = in.readString();
            screen = in.readString();
            companyName = in.readString();
        }

        /**
         * Prints every field, the mobile OTP included.
         */
        @Override
        public String toString() {
            return "RequestOTPData{" +
                    "visitorId='" + visitorId + '\'' +
                    ", mobileOtp='" + mobileOtp + '\'' +
                    ", status='" + status + '\'' +
                    ", screen='" + screen + '\'' +
                    ", companyName='" + companyName + '\'' +
                    '}';
        }

        public static final Creator<RequestOTPData> CREATOR = new Creator<RequestOTPData>() {
            @Override
            public RequestOTPData createFromParcel(Parcel in) {
                return new RequestOTPData(in);
            }

            @Override
            public RequestOTPData[] newArray(int size) {
                return new RequestOTPData[size];
            }
        };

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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * The order here is visitorId, mobileOtp, status, screen, companyName, and the parcel
         * constructor reads them back in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(visitorId);
            dest.writeString(mobileOtp);
            dest.writeString(status);
            dest.writeString(screen);
            dest.writeString(companyName);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
