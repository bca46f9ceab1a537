/*
 * Stand-in for the company back end (stubs/server), written for this project: the files of the
 * APQP documents.
 */
package com.torvirel.server;

import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GET FOLDER + FILE_ID/FILE_NAME of a document (apqp_documents): its content. The app's
 * downloader sends no credentials. An unknown path is 404.
 */
final class ApqpDocumentFile implements HttpOperation {

    /** The Teamcenter host of the addresses in the replies; the app's address setting replaces it. */
    static final String HOST = "https://teamcenter.corp.example";
    static final String FOLDER = "/pdconnect/apqp/documents/";

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        for (JsonElement element : store.list("apqp_documents")) {
            JsonObject document = element.getAsJsonObject();
            if (path.equals(FOLDER + Apqp.text(document, "FILE_ID") + "/" + Apqp.text(document, "FILE_NAME"))) {
                return new Reply(200, "application/octet-stream",
                        Apqp.text(document, "content").getBytes(StandardCharsets.UTF_8));
            }
        }
        return Reply.text(404, "No such document: " + path);
    }
}
