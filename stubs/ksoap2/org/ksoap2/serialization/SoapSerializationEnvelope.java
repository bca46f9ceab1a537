/*
 * A small stand-in for ksoap2-android, written for this project from the way the app calls it.
 * It is not the library's code.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A SOAP 1.1 envelope whose request is a {@link SoapObject} and whose reply is read into a tree
 * of {@link SoapObject}s (elements with child elements) and {@link SoapPrimitive}s (leaves).
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    /**
     * When true, the request's parameters are written in the request namespace (as the default
     * namespace); when false, the request element gets a prefix and its parameters are
     * unqualified. No xsi:type attributes are written either way.
     */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** Sets the request element to send. */
    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /**
     * The content of the reply's body element: its only child, or a {@link Vector} of its
     * children when there are several, or null when it has none.
     *
     * @throws SoapFault if the reply body was a SOAP Fault
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (!(bodyIn instanceof SoapObject)) {
            return null;
        }
        SoapObject body = (SoapObject) bodyIn;
        int count = body.getPropertyCount();
        if (count == 0) {
            return null;
        }
        if (count == 1) {
            return body.getProperty(0);
        }
        Vector<Object> all = new Vector<Object>(count);
        for (int i = 0; i < count; i++) {
            all.add(body.getProperty(i));
        }
        return all;
    }

    @Override
    protected void writeBody(Writer w, Object body) throws IOException {
        SoapObject request = (SoapObject) body;
        String ns = request.namespace();
        boolean hasNs = ns != null && ns.length() > 0;
        if (dotNet) {
            w.write("<" + request.name() + (hasNs ? " xmlns=\"" + escape(ns) + "\"" : "") + ">");
            writeProperties(w, request, ns);
            w.write("</" + request.name() + ">");
        } else {
            String tag = hasNs ? "n0:" + request.name() : request.name();
            w.write("<" + tag + (hasNs ? " xmlns:n0=\"" + escape(ns) + "\"" : "") + ">");
            writeProperties(w, request, null);
            w.write("</" + tag + ">");
        }
    }

    /** Writes each property as a child element; {@code defaultNs} is the namespace in scope. */
    private void writeProperties(Writer w, SoapObject object, String defaultNs) throws IOException {
        for (int i = 0; i < object.getPropertyCount(); i++) {
            PropertyInfo p = object.propertyInfo(i);
            Object value = p.value();
            String tag = p.name();
            if (value instanceof SoapObject) {
                SoapObject child = (SoapObject) value;
                if (tag == null) {
                    tag = child.name();
                }
                String ns = child.namespace();
                boolean newNs = dotNet && ns != null && ns.length() > 0 && !ns.equals(defaultNs);
                w.write("<" + tag + (newNs ? " xmlns=\"" + escape(ns) + "\"" : "") + ">");
                writeProperties(w, child, newNs ? ns : defaultNs);
                w.write("</" + tag + ">");
            } else if (value == null) {
                w.write("<" + tag + " xsi:nil=\"true\"/>");
            } else {
                w.write("<" + tag + ">" + escape(value.toString()) + "</" + tag + ">");
            }
        }
    }

    private static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\r': sb.append("&#13;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Reads an element: one with child elements becomes a {@link SoapObject} whose properties are
     * the children in document order (text between them is ignored); one without becomes a
     * {@link SoapPrimitive} holding its text ("" when empty). Attributes are ignored.
     */
    @Override
    protected Object readBody(XmlPullParser p) throws IOException, XmlPullParserException {
        String ns = p.getNamespace();
        String name = p.getName();
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = p.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(ns, name);
                }
                PropertyInfo child = new PropertyInfo();
                child.setName(p.getName());
                child.setValue(readBody(p));
                object.addProperty(child);
            } else if (event == XmlPullParser.TEXT) {
                text.append(p.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", p, null);
            }
        }
        return object != null ? object : new SoapPrimitive(ns, name, text.toString());
    }
}
