/*
 * A single companion record. Gson fills it from JSON using the @SerializedName keys, and Android
 * moves it between components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same six strings in the same order, and CREATOR exposes that constructor to the framework.
 * CompanionDetailsModel nests one of these records, and CompanionListModel nests a list of them.
 * Both wrappers parcel their records through this class's methods.
 */
package com.jalvonix.vmsvisitor.companion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanionData implements Parcelable {

    @SerializedName("companion_id")
    private String companionId;

    @SerializedName("companion_name")
    private String companionName;

    @SerializedName("comp_mobile_number")
    private String compMobileNumber;

    @SerializedName("comp_c_name_code")
    private String cNameCode;

    @SerializedName("comp_govn_id")
    private String compGovnId;

    @SerializedName("comp_photo")
    private String compPhoto;

    @Override
    public String toString() {
        return "CompanionData{" +
                "companionId='" + companionId + '\'' +
                ", companionName='" + companionName + '\'' +
                ", compMobileNumber='" + compMobileNumber + '\'' +
                ", cNameCode='" + cNameCode + '\'' +
                ", compGovnId='" + compGovnId + '\'' +
                ", compPhoto='" + compPhoto + '\'' +
                '}';
    }

    public String getCompanionId() {
        return companionId;
    }

    public void setCompanionId(String companionId) {
        this.companionId = companionId;
    }

    public String getCompanionName() {
        return companionName;
    }

    public void setCompanionName(String companionName) {
        this.companionName = companionName;
    }

    public String getCompMobileNumber() {
        return compMobileNumber;
    }

    public void setCompMobileNumber(String compMobileNumber) {
        this.compMobileNumber = compMobileNumber;
    }

    public String getCNameCode() {
        return cNameCode;
    }

    public void setCNameCode(String cNameCode) {
        this.cNameCode = cNameCode;
    }

    public String getCompGovnId() {
        return compGovnId;
    }

    public void setCompGovnId(String compGovnId) {
        this.compGovnId = compGovnId;
    }

    public String getCompPhoto() {
        return compPhoto;
    }

    public void setCompPhoto(String compPhoto) {
        this.compPhoto = compPhoto;
    }

    /**
     * Fields stay null until a setter runs or Gson fills them, so callers must expect null for any
     * field that the JSON omits.
     */
    public CompanionData() {

    }

    /**
     * The read order must match writeToParcel exactly, because a Parcel stores no field names. If
     * two lines are swapped, or a field is added on only one side, every later value lands in the
     * wrong field.
     */
    public CompanionData(Parcel in) {
        companionId = in.readString();
        companionName = in.readString();
        compMobileNumber = in.readString();
        cNameCode = in.readString();
        compGovnId = in.readString();
        compPhoto = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companionId);
        dest.writeString(companionName);
        dest.writeString(compMobileNumber);
        dest.writeString(cNameCode);
        dest.writeString(compGovnId);
        dest.writeString(compPhoto);
    }

    /**
     * Returns 0 because every field is a String, and so no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this through reflection, so it must stay public, static, final and named
     * CREATOR. CompanionListModel also passes it straight to createTypedArrayList.
     */
    public static final Creator<CompanionData> CREATOR = new Creator<CompanionData>() {
        @Override
        public CompanionData createFromParcel(Parcel in) {
            return new CompanionData(in);
        }

        @Override
        public CompanionData[] newArray(int size) {
            return new CompanionData[size];
        }
    };
}
