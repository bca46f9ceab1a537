/*
 * Stand-in for the company back end (stubs/server), written for this project: the risks of a
 * Teamcenter project.
 */
package com.torvirel.server;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * POST getRiskItemDetails {userid, project_id, review_level[], program_risk[], technical_risk[],
 * external_risk[], e2_Gateway[], e2_RiskStatus[]}: the risks of rm_risks for the project, as
 * {"risk_list":[{e2_RiskStatus, item_id, risk_details}]}, narrowed by each non-empty list:
 * <ul>
 * <li>review_level: PL, PO, Head PO, APC are the review levels 1-4 ticked ("true"); PM is a risk
 *     with none ticked;</li>
 * <li>program_risk, technical_risk, external_risk: sub-categories of the categories Program Risk
 *     (PR), Technical and performance Risk (TP), External Risk (ER); a risk matches one of them;</li>
 * <li>e2_Gateway: the gateway; e2_RiskStatus: the status, or "Approved by FL" / "Rejected by FL"
 *     for a risk the lead approved / rejected.</li>
 * </ul>
 * An unknown user or project is refused.
 */
final class RmRiskList implements HttpOperation {

    private static final String[] REVIEW_LEVELS = {"PL", "PO", "Head PO", "APC"};

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = TcJson.body(body);
        Reply refusal = TcJson.refuseUserOrProject(store, request, "project_id");
        if (refusal != null) {
            return refusal;
        }
        String project = TcJson.text(request, "project_id");
        JsonArray risks = new JsonArray();
        for (JsonObject risk : TcJson.where(store.list("rm_risks"), "project_id", project)) {
            JsonObject details = risk.getAsJsonObject("risk_details");
            if (matches(request, details, TcJson.text(risk, "e2_RiskStatus"))) {
                JsonObject row = TcJson.pick(risk, "e2_RiskStatus", "item_id");
                row.add("risk_details", details);
                risks.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("risk_list", risks);
        return Reply.json(200, reply.toString());
    }

    private static boolean matches(JsonObject request, JsonObject details, String status) {
        List<String> levels = list(request, "review_level");
        if (!levels.isEmpty()) {
            boolean none = true;
            boolean level = false;
            for (int i = 0; i < REVIEW_LEVELS.length; i++) {
                boolean ticked = "true".equals(TcJson.text(details, "e2_ReviewLvl" + (i + 1) + "_B"));
                none &= !ticked;
                level |= ticked && levels.contains(REVIEW_LEVELS[i]);
            }
            if (!level && !(none && levels.contains("PM"))) {
                return false;
            }
        }
        List<String> program = list(request, "program_risk");
        List<String> technical = list(request, "technical_risk");
        List<String> external = list(request, "external_risk");
        if (!program.isEmpty() || !technical.isEmpty() || !external.isEmpty()) {
            String category = TcJson.text(details, "e2_RiskCategory");
            String sub = TcJson.text(details, "e2_RiskSubCategory");
            if (!(category.endsWith("(PR)") && program.contains(sub) || category.endsWith("(TP)") && technical.contains(sub)
                    || category.endsWith("(ER)") && external.contains(sub))) {
                return false;
            }
        }
        List<String> gateways = list(request, "e2_Gateway");
        if (!gateways.isEmpty() && !gateways.contains(TcJson.text(details, "e2_Gateway"))) {
            return false;
        }
        List<String> statuses = list(request, "e2_RiskStatus");
        return statuses.isEmpty() || statuses.contains(status)
                || statuses.contains("Approved by FL") && "true".equals(TcJson.text(details, "e2_RiskApprLead"))
                || statuses.contains("Rejected by FL") && "true".equals(TcJson.text(details, "e2_RiskRejeLead"));
    }

    /** The request's list of strings under this key; empty when absent. */
    private static List<String> list(JsonObject request, String key) {
        List<String> values = new ArrayList<String>();
        if (request.has(key) && request.get(key).isJsonArray()) {
            for (JsonElement value : request.getAsJsonArray(key)) {
                values.add(value.getAsString());
            }
        }
        return values;
    }
}
