/*
 * A small stand-in for ksoap2-android, written for this project from the way the app calls it.
 * It is not the library's code.
 */
package org.ksoap2;

import java.io.IOException;

/**
 * A SOAP 1.1 Fault found in a reply body. {@link SoapEnvelope#parse} stores it as
 * {@code bodyIn}, and {@code SoapSerializationEnvelope.getResponse()} throws it.
 */
public class SoapFault extends IOException {

    private static final long serialVersionUID = 1L;

    /** The text of {@code <faultcode>} exactly as sent, prefix included (e.g. "ns0:Client"). */
    public String faultcode;

    /** The text of {@code <faultstring>}. */
    public String faultstring;

    public SoapFault(String faultcode, String faultstring) {
        this.faultcode = faultcode;
        this.faultstring = faultstring;
    }

    /** The fault string; "" when the fault had none, so callers can compare it safely. */
    @Override
    public String getMessage() {
        return faultstring != null ? faultstring : "";
    }

    @Override
    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring + "'";
    }
}
