/*
 * Stand-in for the company back end (stubs/server), written for this project: one SOAP request,
 * read from its envelope.
 */
package com.torvirel.server;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A SOAP request: the body's first element names the operation (its local name) and its child
 * elements are the parameters (by local name; prefixes and attributes such as xsi:type are
 * ignored). Also holds the NTLM user and the store, and builds the reply shapes.
 */
final class SoapCall {

    private final String operation;
    private final String namespace;
    private final Map<String, String> params;
    private final String user;
    private final Store store;

    private SoapCall(String operation, String namespace, Map<String, String> params, String user, Store store) {
        this.operation = operation;
        this.namespace = namespace;
        this.params = params;
        this.user = user;
        this.store = store;
    }

    /** Reads a request envelope; anything that is not one is a client fault. */
    static SoapCall parse(byte[] body, String user, Store store) throws Fault {
        Element envelope;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            envelope = builder.parse(new ByteArrayInputStream(body)).getDocumentElement();
        } catch (Exception e) {
            throw Fault.client("The request is not XML: " + e.getMessage());
        }
        if (!"Envelope".equals(envelope.getLocalName())) {
            throw Fault.client("The request is not a SOAP envelope");
        }
        Element bodyElement = null;
        for (Element e = firstElement(envelope); e != null; e = nextElement(e)) {
            if ("Body".equals(e.getLocalName())) {
                bodyElement = e;
                break;
            }
        }
        Element request = bodyElement == null ? null : firstElement(bodyElement);
        if (request == null) {
            throw Fault.client("The SOAP body holds no request");
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (Element p = firstElement(request); p != null; p = nextElement(p)) {
            if (!params.containsKey(p.getLocalName())) {
                params.put(p.getLocalName(), p.getTextContent());
            }
        }
        return new SoapCall(request.getLocalName(), request.getNamespaceURI(),
                Collections.unmodifiableMap(params), user, store);
    }

    /** The local name of the request element. */
    String operation() {
        return operation;
    }

    /** The request element's namespace, or null. */
    String namespace() {
        return namespace;
    }

    /** The parameter's text, or null when the request has no such element. */
    String param(String name) {
        return params.get(name);
    }

    /** The parameter's text, trimmed; a client fault when it is missing or empty. */
    String requiredParam(String name) throws Fault {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw Fault.client(operation + ": the parameter " + name + " is missing");
        }
        return value.trim();
    }

    Map<String, String> params() {
        return params;
    }

    /** The NTLM user who sent the request. */
    String user() {
        return user;
    }

    Store store() {
        return store;
    }

    /**
     * The Cordys reply the timesheet calls walk:
     * {@code <OpResponse><tuple><old><Op><Op>json</Op></Op></old></tuple></OpResponse>}.
     */
    String cordysReply(String json) {
        return cordysReply(operation, json);
    }

    /** As {@link #cordysReply(String)}, with other names for the two inner elements. */
    String cordysReply(String innerName, String json) {
        String xmlns = namespace == null || namespace.isEmpty() ? "" : " xmlns=\"" + escapeAttribute(namespace) + "\"";
        return "<" + operation + "Response" + xmlns + "><tuple><old>"
                + "<" + innerName + "><" + innerName + ">" + escape(json) + "</" + innerName + "></" + innerName + ">"
                + "</old></tuple></" + operation + "Response>";
    }

    /** Escapes text for element content. */
    static String escape(String text) {
        return escape(text, false);
    }

    /** Escapes text for a double-quoted attribute value. */
    static String escapeAttribute(String text) {
        return escape(text, true);
    }

    private static String escape(String text, boolean attribute) {
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append(attribute ? "&quot;" : "\""); break;
                case '\r': sb.append("&#13;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static Element firstElement(Node parent) {
        Node n = parent.getFirstChild();
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static Element nextElement(Node node) {
        Node n = node.getNextSibling();
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }
}
