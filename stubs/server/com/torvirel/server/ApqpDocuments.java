/*
 * Stand-in for the company back end (stubs/server), written for this project: the documents of an APQP task.
 */
package com.torvirel.server;

import java.nio.charset.StandardCharsets;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * POST apqp/documentslist {BUID, userid, project_id, task_id}: the task's documents by kind
 * ({"documentlist": {"E2_Has_Primary": [...], "E2_Has_Supporting": [...], "E2_Has_InputDocs":
 * [...]}}), FILE_SIZE in whole KB of the content, FILE_PATH_URL where {@link ApqpDocumentFile}
 * serves it. An unknown user is 401.
 */
final class ApqpDocuments implements HttpOperation {

    private static final String[] KINDS = {"E2_Has_Primary", "E2_Has_Supporting", "E2_Has_InputDocs"};

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        JsonObject request = Apqp.body(body);
        if (store.user(Apqp.text(request, "userid")) == null) {
            return Reply.json(401, "{\"message\":\"Unknown user\"}");
        }
        JsonObject lists = new JsonObject();
        for (String kind : KINDS) {
            JsonArray files = new JsonArray();
            for (JsonElement element : Apqp.select(store, "apqp_documents", "task_id", Apqp.text(request, "task_id"),
                    "kind", kind)) {
                JsonObject file = element.getAsJsonObject().deepCopy();
                int bytes = Apqp.text(file, "content").getBytes(StandardCharsets.UTF_8).length;
                file.remove("task_id");
                file.remove("kind");
                file.remove("content");
                file.addProperty("FILE_PATH_URL", ApqpDocumentFile.HOST + ApqpDocumentFile.FOLDER
                        + Apqp.text(file, "FILE_ID") + "/" + Apqp.text(file, "FILE_NAME"));
                file.addProperty("FILE_SIZE", Math.max(1, (bytes + 1023) / 1024) + " KB");
                files.add(file);
            }
            lists.add(kind, files);
        }
        JsonObject reply = new JsonObject();
        reply.add("documentlist", lists);
        return Reply.json(200, reply.toString());
    }
}
