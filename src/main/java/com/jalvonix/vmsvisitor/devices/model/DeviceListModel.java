package com.jalvonix.vmsvisitor.devices.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of visitor/get-device-list: the catalogue of device types offered in the spinner.
 */
public class DeviceListModel {

    @SerializedName("message")
    private String message;

    /**
     * Gson leaves this null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("data")
    private ArrayList<DeviceData> data;

    public String getMessage() {
        return message;
    }

    public ArrayList<DeviceData> getData() {
        return data;
    }

    /**
     * One device type of the catalogue.
     */
    public static class DeviceData {

        /**
         * Kept as the String the response sends, with no numeric parsing.
         */
        @SerializedName("device_id")
        private String deviceId;

        @SerializedName("device_name")
        private String deviceName;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }
    }
}
