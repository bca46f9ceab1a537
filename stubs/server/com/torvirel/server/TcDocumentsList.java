/*
 * Stand-in for the company back end (stubs/server), written for this project: the documents of a
 * deliverable or activity.
 */
package com.torvirel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * POST documentslist {BUID, userid, project_id, gateway_id, dm_id, activity_id, task_category}:
 * the tc_documents of the DM (activity_id "") or activity, by kind (E2_Has_Primary,
 * E2_Has_Supporting, E2_Has_InputDocs). Each file's FILE_PATH_URL is its address on the
 * Teamcenter host, served by {@link TcDocument}. An unknown item is a 404.
 */
final class TcDocumentsList implements HttpOperation {

    static final String FOLDER = "/pdconnect/documents/";
    private static final String HOST = "https://teamcenter.corp.example";
    private static final String[] KINDS = {"E2_Has_Primary", "E2_Has_Supporting", "E2_Has_InputDocs"};

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = TcJson.body(body);
        if (request == null) {
            return TcJson.status(400, "Bad request");
        }
        if (TcJson.item(store, request) == null) {
            return TcJson.status(404, "No such deliverable or activity");
        }
        JsonObject documents = new JsonObject();
        for (String kind : KINDS) {
            JsonArray files = new JsonArray();
            for (JsonObject file : TcJson.where(store.list("tc_documents"),
                    "project_id", TcJson.text(request, "project_id"), "gateway_id", TcJson.text(request, "gateway_id"),
                    "dm_id", TcJson.text(request, "dm_id"), "activity_id", TcJson.text(request, "activity_id"),
                    "kind", kind)) {
                JsonObject item = TcJson.pick(file, "FILE_ID", "FILE_NAME", "FILE_Creation_Date",
                        "FILE_Last_Modified_Date", "FILE_SIZE");
                item.addProperty("FILE_PATH_URL", HOST + FOLDER + TcJson.text(file, "FILE_ID") + "/"
                        + TcJson.text(file, "FILE_NAME"));
                files.add(item);
            }
            documents.add(kind, files);
        }
        return TcJson.success("documentlist", documents);
    }
}
