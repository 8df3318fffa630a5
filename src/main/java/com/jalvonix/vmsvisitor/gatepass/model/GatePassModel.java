/*
 * Holds a gate-pass reply as Gson reads it from JSON: code, hcode, message, and a data part with
 * the gate pass and company name. The code is a String, so the interactor compares it with
 * String.valueOf(Constants.CODE_401102) and not as a number. Any field absent from the reply stays
 * null, and data holds the GatePassData values that the gate-pass screen receives through the
 * presenter.
 */
package com.jalvonix.vmsvisitor.gatepass.model;

import com.google.gson.annotations.SerializedName;

public class GatePassModel {
    @SerializedName("code")
    private String code;

    @SerializedName("hcode")
    private String hcode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private GatePassData data;


    @Override
    public String toString() {
        return "GatePassModel{" +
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

    public GatePassData getData() {
        return data;
    }

    public void setData(GatePassData data) {
        this.data = data;
    }

    public class GatePassData {
        @SerializedName("gatepass")
        private String gatepass;

        @SerializedName("company_name")
        private String companyName;

        @Override
        public String toString() {
            return "GatePassData{" +
                    "gatepass='" + gatepass + '\'' +
                    "companyName='" + companyName + '\'' +
                    '}';
        }

        public String getGatepass() {
            return gatepass;
        }

        public void setGatepass(String gatepass) {
            this.gatepass = gatepass;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }
}
