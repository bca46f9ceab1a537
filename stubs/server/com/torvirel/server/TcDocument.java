/*
 * Stand-in for the company back end (stubs/server), written for this project: a Teamcenter
 * document file.
 */
package com.torvirel.server;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * GET /pdconnect/documents/FILE_ID/FILE_NAME (plain, no sign-in, as the DM downloader asks):
 * the content of that tc_documents record; anything else is a 404.
 */
final class TcDocument implements HttpOperation {

    @Override
    public Reply handle(String path, byte[] body, String user, Store store) {
        String[] parts = path.substring(TcDocumentsList.FOLDER.length()).split("/", 2);
        if (parts.length == 2) {
            for (com.google.gson.JsonObject file : TcJson.where(store.list("tc_documents"),
                    "FILE_ID", parts[0], "FILE_NAME", parts[1])) {
                String type = URLConnection.guessContentTypeFromName(parts[1]);
                return new Reply(200, type == null ? "application/octet-stream" : type,
                        TcJson.text(file, "content").getBytes(StandardCharsets.UTF_8));
            }
        }
        return Reply.text(404, "Not found: " + path);
    }
}
