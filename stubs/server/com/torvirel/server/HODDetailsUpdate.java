/*
 * Stand-in for the company back end (stubs/server), written for this project: one travel-request
 * operation.
 */
package com.torvirel.server;

import com.google.gson.JsonObject;

/**
 * HODDetailsUpdate(status, refNo, requestNo, remark, role): records the HOD's decision ("2"
 * approved, "4" rejected) and remark on the request TR_REFNO = refNo, TR_REQUEST_NO = requestNo of
 * which the signed-in user is the HOD.
 */
final class HODDetailsUpdate implements SoapOperation {

    @Override
    public String reply(SoapCall call) throws Fault {
        String status = call.requiredParam("status");
        String refNo = call.requiredParam("refNo");
        String requestNo = call.param("requestNo");
        JsonObject request = Travel.find(call.store(), Travel.REQUESTS, "TR_REFNO", refNo);
        if (request == null || !Travel.same(Travel.text(request, "TR_REQUEST_NO"), requestNo)
                || !Travel.same(Travel.text(request, "TR_DH_ID"), call.user())) {
            throw Fault.client("No request " + refNo + " (" + requestNo + ") for HOD " + call.user());
        }
        request.addProperty("TR_APPROVAL_STATUS", status);
        request.addProperty("TR_HOD_REMARK", call.param("remark") == null ? "" : call.param("remark").trim());
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", "Updated");
        reply.addProperty("TR_REFNO", refNo);
        return call.cordysReply("HODDetailsUpdate", reply.toString());
    }
}
