/*
 * Stand-in for the company back end (stubs/server), written for this project: one REST
 * operation or document folder.
 */
package com.torvirel.server;

import java.nio.charset.StandardCharsets;

/**
 * One plain-HTTP operation: a REST call (POST of a path, JSON in and out) or a document download
 * (GET under a folder). Registered in the {@link Dispatcher}; runs holding the store's lock.
 */
interface HttpOperation {

    /**
     * @param path the request path
     * @param body the request body (empty for a GET)
     * @param user the NTLM user for downloads; for REST calls the user of a valid HTTP Basic
     *     header, else null
     */
    Reply handle(String path, byte[] body, String user, Store store);

    /** An HTTP reply. */
    final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, String json) {
            return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
