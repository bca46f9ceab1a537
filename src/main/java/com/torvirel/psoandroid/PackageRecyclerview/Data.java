/*
 * Gson holder for the response_object member of a JSONResponse's data.
 */
package com.torvirel.psoandroid.PackageRecyclerview;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("response_object")
    private ResponseObject responseObject;

    public ResponseObject getResponseObject() {
        return responseObject;
    }
}
