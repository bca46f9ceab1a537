package com.torvirel.utilities;

import java.util.Map;

/**
 * Lookups over the id-to-name maps the entry screens keep (e.g. activity id to activity name).
 */
public class PdParser {

    /**
     * The first key whose value equals the given one, or null when no entry has it.
     */
    public static String getKeyByValue(Map<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (value == null ? entry.getValue() == null : value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }
}
