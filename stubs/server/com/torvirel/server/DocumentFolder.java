/*
 * Stand-in for the company back end (stubs/server), written for this project: the document
 * folders the app downloads from.
 */
package com.torvirel.server;

import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GET of a document: the record of document_files whose path is the request path (as sent,
 * spaces as %20 decoded), served as its content; 404 for any other path.
 */
final class DocumentFolder implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        for (JsonElement element : store.list("document_files")) {
            JsonObject file = element.getAsJsonObject();
            if (file.get("path").getAsString().equals(path)) {
                return new Reply(200, "application/octet-stream", file.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return Reply.text(404, "No document " + path);
    }
}
