/*
 * A small stand-in for ksoap2-android, written for this project from the way the app calls it.
 * It is not the library's code.
 */
package org.ksoap2.serialization;

/** A leaf element of a parsed reply: an element without child elements, holding text. */
public class SoapPrimitive {

    private final String namespace;
    private final String name;
    private final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value != null ? value : "";
    }

    /** The element's text ("" for an empty element). */
    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SoapPrimitive)) {
            return false;
        }
        SoapPrimitive other = (SoapPrimitive) o;
        return value.equals(other.value) && eq(name, other.name) && eq(namespace, other.namespace);
    }

    @Override
    public int hashCode() {
        return value.hashCode() ^ (name == null ? 0 : name.hashCode());
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
