/*
 * Gson model of a reply with status, data and description, matched to JSON keys by field name.
 */
package com.torvirel.psoandroid.PackageRecyclerview;

public class JSONResponse {

    private String status;

    private Data data;

    private String description;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }


}
