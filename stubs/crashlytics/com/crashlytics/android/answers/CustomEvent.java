// Small stand-in for Crashlytics Answers (com.crashlytics.android.answers), written for this
// project from the way the app calls it. It is not the library's code.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named analytics event with string attributes. */
public class CustomEvent {

    private final String eventName;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    /** Adds (or replaces) an attribute; returns this event for chaining. */
    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "CustomEvent{name=" + eventName + ", attributes=" + attributes + "}";
    }
}
