/*
 * A small stand-in for ksoap2-android, written for this project from the way the app calls it.
 * It is not the library's code.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * An element with child elements: a request element built by the app, or a complex element of a
 * parsed reply. Properties keep their order and names may repeat (e.g. several Cordys tuples).
 */
public class SoapObject {

    private final String namespace;
    private final String name;
    private final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** Appends a property; it is written after the ones added before it. */
    public SoapObject addProperty(PropertyInfo propertyInfo) {
        properties.add(propertyInfo);
        return this;
    }

    /**
     * The value of the property at {@code index} (a {@link SoapObject} for a nested element, a
     * {@link SoapPrimitive} for a leaf of a parsed reply).
     *
     * @throws IndexOutOfBoundsException if there is no such property
     */
    public Object getProperty(int index) {
        return properties.get(index).value();
    }

    /**
     * The value of the first property called {@code name}.
     *
     * @throws RuntimeException if there is no property with that name
     */
    public Object getProperty(String name) {
        for (PropertyInfo p : properties) {
            if (name.equals(p.name())) {
                return p.value();
            }
        }
        throw new RuntimeException("illegal property: " + name);
    }

    public int getPropertyCount() {
        return properties.size();
    }

    String name() {
        return name;
    }

    String namespace() {
        return namespace;
    }

    PropertyInfo propertyInfo(int index) {
        return properties.get(index);
    }

    /** A readable form for logs, e.g. {@code tuple{old=old{Op=Op{Op=[...]; }; }; }}. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(name)).append('{');
        for (PropertyInfo p : properties) {
            sb.append(p.name()).append('=').append(p.value()).append("; ");
        }
        return sb.append('}').toString();
    }
}
