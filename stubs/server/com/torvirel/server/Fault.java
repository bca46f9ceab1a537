/*
 * Stand-in for the company back end (stubs/server), written for this project: a SOAP fault an
 * operation answers with.
 */
package com.torvirel.server;

/**
 * Thrown by a {@link SoapOperation}; the dispatcher answers it as a SOAP 1.1 Fault with HTTP 500.
 * The codes carry the gateway's prefix, which the app compares literally ("ns0:Client").
 */
final class Fault extends Exception {

    private static final long serialVersionUID = 1L;

    final String code;

    Fault(String code, String message) {
        super(message);
        this.code = code;
    }

    /** The request is wrong (unknown operation or user, missing parameter, not allowed). */
    static Fault client(String message) {
        return new Fault("ns0:Client", message);
    }

    /** The server failed. */
    static Fault server(String message) {
        return new Fault("ns0:Server", message);
    }
}
