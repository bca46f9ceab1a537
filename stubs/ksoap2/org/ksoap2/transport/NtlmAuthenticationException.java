/*
 * A small stand-in for ksoap2-android, written for this project from the way the app calls it.
 * It is not the library's code.
 */
package org.ksoap2.transport;

/**
 * Why the server refused NTLM authentication. {@link NtlmTransport#call} throws it as the cause
 * of an {@code IOException("Unauthorized")}.
 */
public class NtlmAuthenticationException extends Exception {

    private static final long serialVersionUID = 1L;

    public NtlmAuthenticationException(String message) {
        super(message);
    }
}
