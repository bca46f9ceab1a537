/*
 * Stand-in for the company back end (stubs/server), written for this project: a document added
 * to a PSO request.
 */
package com.torvirel.server;

import java.time.LocalDate;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * UploadFilePSO(refNo, fileName, encodedData, userID): adds the base64 document to the request's
 * Document_Details, uploaded by the caller today, so that GetUploadedDoc lists it. Reply:
 * {"Status":"Uploaded","File_Name"}.
 */
final class UploadFilePso implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject request = Pso.request(call, call.requiredParam("refNo"));
        JsonObject document = new JsonObject();
        document.addProperty("File_Name", call.requiredParam("fileName"));
        document.addProperty("Uploaded_By", call.store().user(call.user()).field("user_name"));
        document.addProperty("Uploaded_Date", LocalDate.now().toString());
        document.addProperty("Encoded_Data", call.requiredParam("encodedData"));
        if (!request.has("Document_Details")) {
            request.add("Document_Details", new JsonArray());
        }
        request.getAsJsonArray("Document_Details").add(document);
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", "Uploaded");
        reply.addProperty("File_Name", Pso.text(document, "File_Name"));
        return Pso.reply(call, reply);
    }
}
