/*
 * Gson body of the login call carrying four device strings under the snake_case keys given by
 * @SerializedName, set once in the constructor and read through getters.
 */
package com.torvirel.teamcenter;

import com.google.gson.annotations.SerializedName;

// Login request pojo: the device details only; the credentials go in the client's header
public class TeamCenterLoginRequest {
    @SerializedName("device_token")
    String device_token;
    @SerializedName("os_type")
    String os_type;
    @SerializedName("os_version")
    String os_version;
    @SerializedName("resolution")
    String resolution;

    public TeamCenterLoginRequest(String device_token, String os_type, String os_version, String resolution) {
        this.device_token = device_token;
        this.os_type = os_type;
        this.os_version = os_version;
        this.resolution = resolution;
    }

    public String getDevice_token() {
        return device_token;
    }

    public String getOs_type() {
        return os_type;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getResolution() {
        return resolution;
    }
}
