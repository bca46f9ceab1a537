/*
 * Stand-in for the company back end (stubs/server), written for this project: the PSO tabs'
 * reads of one request.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * GetBasic_Data_Using_RefNo, GetPart_Details_basedon_RefNo, GetImages_basedon_RefNo and
 * GetUploadedDoc, each with refNo: the named fields of that request (images and documents as
 * base64 text). The basic data comes as {"Data":[{...}]}, the others as {key: value, ...}.
 */
final class PsoRequestData implements SoapOperation {

    static final String[] BASIC = {
        "Initiated_By", "Initiation_Date", "Sector", "Supplier_Code", "Supplier_Location",
        "Supplier_Email", "Supplier_Name", "Project_Code", "Commodity", "Remarks",
    };

    private final String wrapper;
    private final String[] keys;

    /** @param wrapper the key of the one-element array holding the fields, or null for none */
    PsoRequestData(String wrapper, String... keys) {
        this.wrapper = wrapper;
        this.keys = keys;
    }

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject request = Pso.request(call, call.requiredParam("refNo"));
        JsonObject fields = new JsonObject();
        for (String key : keys) {
            fields.add(key, request.has(key) ? request.get(key).deepCopy() : new JsonArray());
        }
        if (wrapper == null) {
            return Pso.reply(call, fields);
        }
        JsonArray rows = new JsonArray();
        rows.add(fields);
        JsonObject reply = new JsonObject();
        reply.add(wrapper, rows);
        return Pso.reply(call, reply);
    }
}
