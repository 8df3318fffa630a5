/*
 * Holds the JSON reply of the OTP-verification endpoint: a code, an hcode, a message and nested
 * data with the visitor id, a status and an auth token. Gson fills the fields by their
 * SerializedName keys, and the Parcelable methods let the reply be passed between components.
 * Reading and writing must follow the same order at both levels.
 */
package com.jalvonix.vmsvisitor.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpModel implements Parcelable {

    @SerializedName("code")
    private String code;
    @SerializedName("hcode")
    private String hcode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private VerifyOtpData data;

    /**
     * Reads code, hcode and message, then data, in the order writeToParcel writes them.
     */
    protected VerifyOtpModel(Parcel in) {
        code = in.readString();
        hcode = in.readString();
        message = in.readString();
        // The nested class's loader is needed to rebuild VerifyOtpData; a null data comes back as
        // null.
        data = in.readParcelable(VerifyOtpData.class.getClassLoader());
    }

    public static final Creator<VerifyOtpModel> CREATOR = new Creator<VerifyOtpModel>() {
        @Override
        public VerifyOtpModel createFromParcel(Parcel in) {
            return new VerifyOtpModel(in);
        }

        @Override
        public VerifyOtpModel[] newArray(int size) {
            return new VerifyOtpModel[size];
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

    public VerifyOtpData getData() {
        return data;
    }

    public void setData(VerifyOtpData data) {
        this.data = data;
    }

    /**
     * The data part is printed through its own toString, which includes the auth token.
     */
    @Override
    public String toString() {
        return "VerifyOtpModel{" +
                "code='" + code + '\'' +
                ", hcode='" + hcode + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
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
        // The nested object goes last, so its class name and fields follow the three strings.
        dest.writeParcelable(data, flags);
    }

    /**
     * The "data" part of a successful verification.
     */
    public static class VerifyOtpData implements Parcelable {

        @SerializedName("visitor_id")
        private String visitorId;
        @SerializedName("status")
        private String status;
        /**
         * The token returned after a successful verification; it is kept as a plain string.
         */
        @SerializedName("auth_token")
        private String authToken;

        /**
         * Three strings read in the order written: visitorId, status, authToken.
         */
        protected VerifyOtpData(Parcel in) {
            visitorId = in.readString();
            status = in.readString();
            authToken = in.readString();
        }

        /**
         * Prints all three fields, the auth token among them.
         */
        @Override
        public String toString() {
            return "VerifyOtpData{" +
                    "visitorId='" + visitorId + '\'' +
                    ", status='" + status + '\'' +
                    ", authToken='" + authToken + '\'' +
                    '}';
        }

        public static final Creator<VerifyOtpData> CREATOR = new Creator<VerifyOtpData>() {
            @Override
            public VerifyOtpData createFromParcel(Parcel in) {
                return new VerifyOtpData(in);
            }

            @Override
            public VerifyOtpData[] newArray(int size) {
                return new VerifyOtpData[size];
            }
        };

        public String getVisitorId() {
            return visitorId;
        }

        public void setVisitorId(String visitorId) {
            this.visitorId = visitorId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAuthToken() {
            return authToken;
        }

        public void setAuthToken(String authToken) {
            this.authToken = authToken;
        }

        /**
         * Must stay in step with the parcel constructor's read order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(visitorId);
            dest.writeString(status);
            dest.writeString(authToken);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
