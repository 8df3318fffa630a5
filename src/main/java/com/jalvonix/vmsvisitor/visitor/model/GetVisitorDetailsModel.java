/*
 * Holds the reply to the visitor-details request, which Gson parses from its code, hcode, message
 * and data keys, and lets it travel between Android components as a Parcelable. The outer model
 * carries the status fields and nests GetVisitorData, which holds fifteen string profile fields.
 * Each class writes its fields to a Parcel in one fixed order, and its Parcel constructor reads
 * them back in that same order, so the two lists must change together. GetVisitorInteractorImpl
 * reads getCode and getMessage to decide whether to show an error message.
 */
package com.jalvonix.vmsvisitor.visitor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetVisitorDetailsModel implements Parcelable {

    /**
     * Android finds this public static CREATOR field by name when it rebuilds the object from a
     * Parcel. createFromParcel delegates to the Parcel constructor, and newArray only sizes an
     * array.
     */
    public static final Creator<GetVisitorDetailsModel> CREATOR = new Creator<GetVisitorDetailsModel>() {
        @Override
        public GetVisitorDetailsModel createFromParcel(Parcel parcel) {
            return new GetVisitorDetailsModel(parcel);
        }

        @Override
        public GetVisitorDetailsModel[] newArray(int size) {
            return new GetVisitorDetailsModel[size];
        }
    };
    /**
     * The JSON code is kept as a string, which is why the interactor compares it with
     * String.valueOf of a numeric constant.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("hcode")
    private String hcode;
    @SerializedName("message")
    private String message;
    /**
     * A nested object. When the key is absent it stays null, and that null is carried through the
     * Parcel as well.
     */
    @SerializedName("data")
    private GetVisitorData data;

    /**
     * Reads in exactly the order writeToParcel writes: code, hcode, message, then data. If the
     * order slipped, for example if hcode were read first, each string would land in the wrong
     * field and no error would be raised.
     */
    public GetVisitorDetailsModel(Parcel parcel) {
        code = parcel.readString();
        hcode = parcel.readString();
        message = parcel.readString();
        // The nested class's loader lets readParcelable find GetVisitorData.CREATOR, and a null
        // written by writeParcelable reads back as null.
        data = parcel.readParcelable(GetVisitorData.class.getClassLoader());
    }
    /**
     * No-argument constructor, which Gson calls before it fills the fields from the JSON.
     */
    public GetVisitorDetailsModel() {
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

    public GetVisitorData getData() {
        return data;
    }

    public void setData(GetVisitorData data) {
        this.data = data;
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
     * Zero means the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is passed unchanged to the nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(hcode);
        parcel.writeString(message);
        parcel.writeParcelable(data, i);
    }

    /**
     * The profile record inside the reply. Its keys for names, numbers, c_name_code, company,
     * website, location and email are the same nine that UpdateVisitorInteractorImpl sends.
     * visitor_id, status, has_companion, govn_id, photo and auth_token are not among the keys the
     * update sends.
     */
    public static class GetVisitorData implements Parcelable {
        /**
         * The CREATOR that the outer readParcelable looks up through this class's loader.
         */
        public final static Creator<GetVisitorData> CREATOR = new Creator<GetVisitorData>() {
            @Override
            public GetVisitorData createFromParcel(Parcel parcel) {
                return new GetVisitorData(parcel);
            }

            @Override
            public GetVisitorData[] newArray(int size) {
                return new GetVisitorData[size];
            }
        };
        @SerializedName("visitor_id")
        private String visitorId;
        @SerializedName("status")
        private String status;

        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;

        @SerializedName("mobile_number")
        private String mobileNumber;
        @SerializedName("alt_mobile_number")
        private String altMobileNumber;
        @SerializedName("c_name_code")
        private String cNameCode;

        @SerializedName("company_name")
        private String companyName;
        @SerializedName("website")
        private String website;
        @SerializedName("location")
        private String location;
        @SerializedName("email")
        private String email;

        /**
         * Kept as a string rather than a boolean, so Gson stores a JSON boolean or number as its
         * text. For example, true becomes "true".
         */
        @SerializedName("has_companion")
        private String hasCompanion;
        @SerializedName("govn_id")
        private String govnId;
        @SerializedName("photo")
        private String photo;
        @SerializedName("auth_token")
        private String authToken;

        /**
         * Reads the fifteen strings in the same sequence that writeToParcel writes them, from
         * visitorId through authToken.
         */
        public GetVisitorData(Parcel parcel) {
            visitorId = parcel.readString();
            status = parcel.readString();
            firstName = parcel.readString();
            lastName = parcel.readString();
            mobileNumber = parcel.readString();
            altMobileNumber = parcel.readString();
            cNameCode = parcel.readString();
            companyName = parcel.readString();
            website = parcel.readString();
            location = parcel.readString();
            email = parcel.readString();
            hasCompanion = parcel.readString();
            govnId = parcel.readString();
            photo = parcel.readString();
            authToken = parcel.readString();
        }

        /**
         * No-argument constructor for Gson, whose fields then come straight from the JSON keys
         * named above.
         */
        public GetVisitorData() {
        }

        /**
         * Lists all fifteen fields in declaration order.
         */
        @Override
        public String toString() {
            return "GetVisitorData{" +
                    "visitorId='" + visitorId + '\'' +
                    ", status='" + status + '\'' +
                    ", firstName='" + firstName + '\'' +
                    ", lastName='" + lastName + '\'' +
                    ", mobileNumber='" + mobileNumber + '\'' +
                    ", altMobileNumber='" + altMobileNumber + '\'' +
                    ", cNameCode='" + cNameCode + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", website='" + website + '\'' +
                    ", location='" + location + '\'' +
                    ", email='" + email + '\'' +
                    ", hasCompanion='" + hasCompanion + '\'' +
                    ", govnId='" + govnId + '\'' +
                    ", photo='" + photo + '\'' +
                    ", authToken='" + authToken + '\'' +
                    '}';
        }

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

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getAltMobileNumber() {
            return altMobileNumber;
        }

        public void setAltMobileNumber(String altMobileNumber) {
            this.altMobileNumber = altMobileNumber;
        }

        public String getCNameCode() {
            return cNameCode;
        }

        public void setCNameCode(String cNameCode) {
            this.cNameCode = cNameCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getHasCompanion() {
            return hasCompanion;
        }

        public void setHasCompanion(String hasCompanion) {
            this.hasCompanion = hasCompanion;
        }

        public String getGovnId() {
            return govnId;
        }

        public void setGovnId(String govnId) {
            this.govnId = govnId;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAuthToken() {
            return authToken;
        }

        public void setAuthToken(String authToken) {
            this.authToken = authToken;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field as a string, nulls included, in constructor order. Adding a field
         * means adding it at the same position here and in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(visitorId);
            parcel.writeString(status);
            parcel.writeString(firstName);
            parcel.writeString(lastName);
            parcel.writeString(mobileNumber);
            parcel.writeString(altMobileNumber);
            parcel.writeString(cNameCode);
            parcel.writeString(companyName);
            parcel.writeString(website);
            parcel.writeString(location);
            parcel.writeString(email);
            parcel.writeString(hasCompanion);
            parcel.writeString(govnId);
            parcel.writeString(photo);
            parcel.writeString(authToken);
        }
    }
}
