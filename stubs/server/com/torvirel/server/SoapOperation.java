/*
 * Stand-in for the company back end (stubs/server), written for this project: one SOAP
 * operation.
 */
package com.torvirel.server;

/** One SOAP operation, registered in the {@link Dispatcher} under its element's local name. */
interface SoapOperation {

    /**
     * Computes the reply from the store and the request; runs holding the store's lock.
     *
     * @return the XML of the reply body's element, e.g. {@link SoapCall#cordysReply(String)}
     * @throws Fault to answer with a SOAP Fault
     */
    String reply(SoapCall call) throws Fault;
}
