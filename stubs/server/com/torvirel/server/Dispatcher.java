/*
 * Stand-in for the company back end (stubs/server), written for this project: routes each
 * request to its operation.
 */
package com.torvirel.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Every request comes here; the body is always read whole first.
 * <ul>
 * <li>POST with a SOAPAction header: SOAP. NTLM first, then the envelope's operation (local name
 *     of the body's first element) from {@link #soap}; an unknown one is a SOAP Fault.</li>
 * <li>other POST: REST, by exact path from {@link #rest} (no NTLM; the user of a valid HTTP Basic
 *     Authorization header, else none).</li>
 * <li>GET: a document, by the longest folder prefix from {@link #downloads}; NTLM.</li>
 * <li>anything else: 404.</li>
 * </ul>
 * Operations run one at a time, holding the store's lock.
 */
final class Dispatcher implements HttpHandler {

    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private final Store store;
    private final NtlmServerAuth ntlm;

    /** SOAP operations by the local name of the request element. */
    private final Map<String, SoapOperation> soap = new HashMap<String, SoapOperation>();
    /** REST operations by path. */
    private final Map<String, HttpOperation> rest = new HashMap<String, HttpOperation>();
    /** Document folders by path prefix. */
    private final Map<String, HttpOperation> downloads = new HashMap<String, HttpOperation>();

    Dispatcher(final Store store) {
        this.store = store;
        this.ntlm = new NtlmServerAuth(store::password);

        // one line per operation
        soap.put("GetUserDetails", new GetUserDetails());
        rest.put("/pdconnect/login", new TeamcenterLogin());
        rest.put("/pdconnect/json/getAssignedProjectList", new TcProjectList());
        rest.put("/pdconnect/cftmapping", new TcCftMapping());
        rest.put("/pdconnect/getRiskItemDetails", new RmRiskList());
        rest.put("/pdconnect/createNewRisk", new RmCreateRisk());
        rest.put("/pdconnect/updateRisk", new RmUpdateRisk());
        rest.put("/pdconnect/getWeightAllPartDetails", new WmPartDetails());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if ("POST".equals(method) && exchange.getRequestHeaders().containsKey("SOAPAction")) {
                String user = authenticate(exchange);
                if (user != null) {
                    serveSoap(exchange, body, user);
                }
            } else if ("POST".equals(method) && rest.containsKey(path)) {
                serve(exchange, rest.get(path), path, body, basicUser(exchange));
            } else if ("GET".equals(method) && download(path) != null) {
                String user = authenticate(exchange);
                if (user != null) {
                    serve(exchange, download(path), path, body, user);
                }
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", ("Not found: " + method + " " + path).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** The NTLM user, or null after answering this step of the handshake (401). */
    private String authenticate(HttpExchange exchange) throws IOException {
        NtlmServerAuth.Result result = ntlm.handle(exchange.getRequestHeaders().getFirst("Authorization"));
        if (result.authenticated()) {
            return result.user;
        }
        exchange.getResponseHeaders().set("WWW-Authenticate", result.wwwAuthenticate);
        send(exchange, 401, null, new byte[0]);
        return null;
    }

    /** The user of an HTTP Basic Authorization header whose password matches the store, or null. */
    private String basicUser(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
            return null;
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = decoded.indexOf(':');
        if (colon < 0) {
            return null;
        }
        String user = decoded.substring(0, colon);
        String password = store.password(user);
        return password != null && password.equals(decoded.substring(colon + 1)) ? store.user(user).id() : null;
    }

    private void serveSoap(HttpExchange exchange, byte[] body, String user) throws IOException {
        String reply;
        int status = 200;
        try {
            SoapCall call = SoapCall.parse(body, user, store);
            SoapOperation operation = soap.get(call.operation());
            if (operation == null) {
                throw Fault.client("Unknown operation: " + call.operation());
            }
            synchronized (store) {
                reply = operation.reply(call);
            }
        } catch (Fault fault) {
            status = 500;
            reply = fault(fault.code, fault.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = fault("ns0:Server", "Internal error: " + e);
        }
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<SOAP:Envelope xmlns:SOAP=\"" + ENV + "\"><SOAP:Body>" + reply + "</SOAP:Body></SOAP:Envelope>";
        send(exchange, status, "text/xml; charset=utf-8", envelope.getBytes(StandardCharsets.UTF_8));
    }

    private static String fault(String code, String message) {
        return "<SOAP:Fault xmlns:ns0=\"" + ENV + "\"><faultcode>" + SoapCall.escape(code) + "</faultcode>"
                + "<faultstring>" + SoapCall.escape(message == null ? "" : message) + "</faultstring></SOAP:Fault>";
    }

    private void serve(HttpExchange exchange, HttpOperation operation, String path, byte[] body, String user)
            throws IOException {
        HttpOperation.Reply reply;
        try {
            synchronized (store) {
                reply = operation.handle(path, body, user, store);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = HttpOperation.Reply.text(500, "Internal error: " + e);
        }
        send(exchange, reply.status, reply.contentType, reply.body);
    }

    /** The document folder holding this path (longest prefix), or null. */
    private HttpOperation download(String path) {
        String best = null;
        for (String prefix : downloads.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : downloads.get(best);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            out.write(chunk, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
