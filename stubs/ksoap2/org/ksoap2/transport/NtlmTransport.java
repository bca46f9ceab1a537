/*
 * A small stand-in for ksoap2-android, written for this project from the way the app calls it.
 * It is not the library's code.
 */
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import jcifs.ntlmssp.NtlmFlags;
import jcifs.ntlmssp.Type1Message;
import jcifs.ntlmssp.Type2Message;
import jcifs.ntlmssp.Type3Message;
import jcifs.util.Base64;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Sends a SOAP 1.1 envelope by HTTP POST and authenticates with NTLM (jcifs computes the
 * messages). The handshake is: the plain request is answered 401 with
 * {@code WWW-Authenticate: NTLM}; the request is sent again with a Type 1 message, answered 401
 * with a Type 2 challenge; then again with the Type 3 response. Each step is its own request
 * carrying the whole body (the JDK and Android reuse the kept-alive connection when they can).
 */
public class NtlmTransport {

    private static final int DEFAULT_TIMEOUT = 20000;

    private static final int TYPE1_FLAGS = NtlmFlags.NTLMSSP_NEGOTIATE_NTLM
            | NtlmFlags.NTLMSSP_NEGOTIATE_UNICODE
            | NtlmFlags.NTLMSSP_NEGOTIATE_OEM
            | NtlmFlags.NTLMSSP_REQUEST_TARGET;

    private final String url;
    private final int timeout;
    private String user = "";
    private String password = "";
    private String domain = "";
    private String workstation = "";

    /** Accepted for compatibility; this transport keeps no request or response dumps. */
    public boolean debug;

    public NtlmTransport(String url) {
        this(url, DEFAULT_TIMEOUT);
    }

    /** @param timeout connect and read timeout in milliseconds */
    public NtlmTransport(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void setCredentials(String user, String password, String domain, String workstation) {
        this.user = orEmpty(user);
        this.password = orEmpty(password);
        this.domain = orEmpty(domain);
        this.workstation = orEmpty(workstation);
    }

    /**
     * Posts the envelope's request and reads the reply into it ({@code envelope.bodyIn}).
     * A SOAP Fault answered with HTTP 500 is read like any reply, so the envelope's
     * {@code getResponse()} throws it as a {@link SoapFault}.
     *
     * @throws IOException {@code IOException("Unauthorized")} with a
     *     {@link NtlmAuthenticationException} cause when the server refuses the credentials;
     *     an IOException naming the status for other HTTP errors; or a network error
     * @throws XmlPullParserException if a reply is not a SOAP envelope
     */
    public void call(String soapAction, SoapEnvelope envelope)
            throws IOException, XmlPullParserException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        envelope.write(buffer);
        byte[] request = buffer.toByteArray();

        Reply reply = post(request, soapAction, null);
        if (reply.status == HttpURLConnection.HTTP_UNAUTHORIZED) {
            if (reply.ntlmToken() == null) {
                throw unauthorized("the server does not offer NTLM authentication");
            }
            Type1Message type1 = new Type1Message(TYPE1_FLAGS, domain, workstation);
            reply = post(request, soapAction, "NTLM " + Base64.encode(type1.toByteArray()));
            if (reply.status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                String challenge = reply.ntlmToken();
                if (challenge == null || challenge.length() == 0) {
                    throw unauthorized("the server sent no NTLM challenge");
                }
                Type2Message type2 = new Type2Message(Base64.decode(challenge));
                Type3Message type3 = new Type3Message(type2, password, domain, user, workstation, 0);
                reply = post(request, soapAction, "NTLM " + Base64.encode(type3.toByteArray()));
                if (reply.status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw unauthorized("the server refused the credentials of user '" + user + "'");
                }
            }
        }

        if (reply.status / 100 == 2) {
            envelope.parse(new ByteArrayInputStream(reply.body));
        } else if (reply.status == HttpURLConnection.HTTP_INTERNAL_ERROR && reply.body.length > 0) {
            try {
                envelope.parse(new ByteArrayInputStream(reply.body));
            } catch (XmlPullParserException e) {
                throw new IOException("HTTP request failed, HTTP status: 500", e);
            }
            if (!(envelope.bodyIn instanceof SoapFault)) {
                throw new IOException("HTTP request failed, HTTP status: 500");
            }
        } else {
            throw new IOException("HTTP request failed, HTTP status: " + reply.status);
        }
    }

    private static IOException unauthorized(String why) {
        return new IOException("Unauthorized", new NtlmAuthenticationException(why));
    }

    /** One POST; the reply body (or error body) is read completely so the connection can be reused. */
    private Reply post(byte[] request, String soapAction, String authorization) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setUseCaches(false);
            // This transport answers the NTLM challenge itself: a default Authenticator that the
            // app sets for its downloads must not answer it in its place (the JVM's
            // setAuthenticator, which Android's API lacks).
            try {
                HttpURLConnection.class.getMethod("setAuthenticator", Authenticator.class)
                        .invoke(conn, new Authenticator() { });
            } catch (ReflectiveOperationException e) {
                // a runtime without per-connection authenticators
            }
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            conn.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
            if (authorization != null) {
                conn.setRequestProperty("Authorization", authorization);
            }
            OutputStream out = conn.getOutputStream();
            out.write(request);
            out.close();

            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            return new Reply(status, readAll(in), conn.getHeaderFields());
        } catch (IOException e) {
            conn.disconnect();
            throw e;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) {
            return out.toByteArray();
        }
        try {
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static final class Reply {
        final int status;
        final byte[] body;
        final Map<String, List<String>> headers;

        Reply(int status, byte[] body, Map<String, List<String>> headers) {
            this.status = status;
            this.body = body;
            this.headers = headers;
        }

        /**
         * The token of a {@code WWW-Authenticate: NTLM [token]} header: "" when the server only
         * offers NTLM, null when it does not offer NTLM.
         */
        String ntlmToken() {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() == null || !e.getKey().equalsIgnoreCase("WWW-Authenticate")) {
                    continue;
                }
                for (String value : e.getValue()) {
                    String v = value.trim();
                    if (v.equalsIgnoreCase("NTLM")) {
                        return "";
                    }
                    if (v.regionMatches(true, 0, "NTLM ", 0, 5)) {
                        return v.substring(5).trim();
                    }
                }
            }
            return null;
        }
    }
}
