/*
 * Holds the check-version response as Gson maps it: a top-level code, hcode and message, plus a
 * nested data object. The SerializedName values must match the server's JSON keys, because Gson
 * fills the private fields by those names and not through the setters. Only getData is read by the
 * interactor, which treats a missing data object as an error even on status 200. The toString
 * methods give a readable dump of both levels for logging.
 */
package com.jalvonix.vmsvisitor.activity.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionModel {
    @SerializedName("code")
    private String code;
    @SerializedName("hcode")
    private String hcode;
    @SerializedName("message")
    private String message;
    /**
     * Stays null when the JSON has no "data" key, which sends the response to onError.
     */
    @SerializedName("data")
    private VersionAPIData data;

    @Override
    public String toString() {
        return "VersionModel{" +
                "code='" + code + "'" +
                "hcode='" + hcode + '\'' +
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

    public VersionAPIData getData() {
        return data;
    }

    public void setData(VersionAPIData data) {
        this.data = data;
    }


    /**
     * Non-static inner class, so every instance belongs to an enclosing VersionModel.
     */
    public class VersionAPIData implements Serializable {
        /**
         * Kept as the raw string from the server; no conversion to a boolean happens here.
         */
        @SerializedName("is_active")
        private String isActive;
        @SerializedName("description")
        private String description;

        @Override
        @NonNull
        public String toString() {
            return "VersionAPIData{" +
                    "isActive='" + isActive + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
