/*
 * A small stand-in for ksoap2-android, written for this project from the way the app calls it.
 * It is not the library's code.
 */
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * A SOAP 1.1 envelope: writes {@code bodyOut} as a request and reads a reply into
 * {@code bodyIn}. Subclasses decide how the body element itself is written and read.
 */
public abstract class SoapEnvelope {

    /** SOAP 1.1, the only version supported here. */
    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /** The envelope version given to the constructor. */
    public final int version;

    /** The body read from the reply: the first element of soap:Body, or a {@link SoapFault}. */
    public Object bodyIn;

    /** The body to send: the request element. */
    public Object bodyOut;

    protected SoapEnvelope(int version) {
        if (version != VER11) {
            throw new IllegalArgumentException("only SOAP 1.1 (VER11 = 110) is supported, not " + version);
        }
        this.version = version;
    }

    /** Writes the whole envelope, UTF-8 encoded, with {@code bodyOut} inside soap:Body. */
    public void write(OutputStream out) throws IOException {
        Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        w.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        w.write("<soap:Envelope xmlns:soap=\"" + ENV + "\" xmlns:xsi=\"" + XSI
                + "\" xmlns:xsd=\"" + XSD + "\">");
        w.write("<soap:Body>");
        if (bodyOut != null) {
            writeBody(w, bodyOut);
        }
        w.write("</soap:Body></soap:Envelope>");
        w.flush();
    }

    /**
     * Reads a reply envelope. Sets {@code bodyIn} to the first element of soap:Body (as read by
     * {@link #readBody}), to a {@link SoapFault} when that element is a soap:Fault, or to null
     * when the body is empty.
     */
    public void parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser p = factory.newPullParser();
        p.setInput(in, null);
        p.nextTag();
        p.require(XmlPullParser.START_TAG, ENV, "Envelope");
        bodyIn = null;
        while (p.nextTag() == XmlPullParser.START_TAG) {
            if (ENV.equals(p.getNamespace()) && "Body".equals(p.getName())) {
                if (p.nextTag() == XmlPullParser.START_TAG) {
                    if (ENV.equals(p.getNamespace()) && "Fault".equals(p.getName())) {
                        bodyIn = readFault(p);
                    } else {
                        bodyIn = readBody(p);
                    }
                }
                return; // anything after the first body element is ignored
            }
            skipElement(p); // soap:Header and anything else before the body
        }
        throw new XmlPullParserException("no soap:Body in the reply", p, null);
    }

    /** Writes one body element. */
    protected abstract void writeBody(Writer w, Object body) throws IOException;

    /**
     * Reads the element the parser is positioned on (START_TAG) up to and including its END_TAG.
     */
    protected abstract Object readBody(XmlPullParser p) throws IOException, XmlPullParserException;

    private static SoapFault readFault(XmlPullParser p) throws IOException, XmlPullParserException {
        String code = null;
        String string = null;
        while (p.nextTag() == XmlPullParser.START_TAG) {
            String name = p.getName();
            if ("faultcode".equals(name)) {
                code = readText(p);
            } else if ("faultstring".equals(name)) {
                string = readText(p);
            } else {
                skipElement(p); // faultactor, detail
            }
        }
        return new SoapFault(code, string);
    }

    /** Returns the text content of the current element, skipping any nested elements. */
    private static String readText(XmlPullParser p) throws IOException, XmlPullParserException {
        StringBuilder sb = new StringBuilder();
        int depth = 1;
        while (depth > 0) {
            int event = p.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.TEXT && depth == 1) {
                sb.append(p.getText());
            }
        }
        return sb.toString().trim();
    }

    /** Skips the current element (parser on its START_TAG) up to and including its END_TAG. */
    protected static void skipElement(XmlPullParser p) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = p.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", p, null);
            }
        }
    }
}
