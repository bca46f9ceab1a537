/*
 * Stand-in for the company back end (stubs/server), written for this project: one travel-request
 * operation.
 */
package com.torvirel.server;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * InsertTravelRequestDetails(insertRequest, updateRefNo): saves the form {"JSONObj":{TR_...}} as a
 * new request of the signed-in user, or over the user's request TR_REQUEST_NO = updateRefNo. A
 * submitted request (TR_STATUS "Created") can't be saved over. Reply {Description, status, Id}
 * with Id = TR_REFNO; Description "Error" when nothing was saved.
 */
final class InsertTravelRequestDetails implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        JsonObject form = Travel.json(call, "insertRequest").getAsJsonObject("JSONObj");
        if (form == null) {
            throw Fault.client("InsertTravelRequestDetails: insertRequest holds no JSONObj");
        }
        String update = call.param("updateRefNo") == null ? "" : call.param("updateRefNo").trim();
        JsonObject request;
        JsonObject reply = new JsonObject();
        if (update.isEmpty()) {
            request = new JsonObject();
            long refNo = Travel.nextId(call.store(), Travel.REQUESTS, "TR_REFNO");
            request.addProperty("TR_REFNO", String.valueOf(refNo));
            request.addProperty("TR_REQUEST_NO", "TR" + refNo);
            request.addProperty("TR_CREATION_DATE", Travel.now());
            call.store().list(Travel.REQUESTS).add(request);
        } else {
            request = Travel.find(call.store(), Travel.REQUESTS, "TR_REQUEST_NO", update);
            if (request == null || !Travel.same(Travel.text(request, "TR_TOKEN_NO"), call.user())
                    || "Created".equals(Travel.text(request, "TR_STATUS"))) {
                reply.addProperty("Description", "Error");
                reply.addProperty("status", "-1");
                reply.addProperty("Id", request == null ? "" : Travel.text(request, "TR_REFNO"));
                return call.cordysReply("insertTravelRequestDetails", reply.toString());
            }
        }
        for (Map.Entry<String, JsonElement> field : form.entrySet()) {
            if (field.getKey().startsWith("TR_") && !field.getKey().equals("TR_REFNO")
                    && !field.getKey().equals("TR_REQUEST_NO")) {
                request.addProperty(field.getKey(), Travel.text(form, field.getKey()));
            }
        }
        request.addProperty("TR_TOKEN_NO", call.store().user(call.user()).id());
        reply.addProperty("Description", "Created".equals(Travel.text(request, "TR_STATUS")) ? "Submitted" : "Saved");
        reply.addProperty("status", "1");
        reply.addProperty("Id", Travel.text(request, "TR_REFNO"));
        return call.cordysReply("insertTravelRequestDetails", reply.toString());
    }
}
