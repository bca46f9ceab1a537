/*
 * A small stand-in for ksoap2-android, written for this project from the way the app calls it.
 * It is not the library's code.
 */
package org.ksoap2.serialization;

/**
 * One named property of a {@link SoapObject}: a request parameter, or a child element of a
 * parsed reply.
 */
public class PropertyInfo {

    private String name;
    private Object value;
    private Object type;

    public PropertyInfo() {
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The value: written as its {@code toString()} text; a {@link SoapObject} is written as a
     * nested element; null is written as an element with {@code xsi:nil="true"}.
     */
    public void setValue(Object value) {
        this.value = value;
    }

    /** Kept for compatibility; no xsi:type attribute is written. */
    public void setType(Object type) {
        this.type = type;
    }

    String name() {
        return name;
    }

    Object value() {
        return value;
    }

    @Override
    public String toString() {
        return name + " : " + value;
    }
}
