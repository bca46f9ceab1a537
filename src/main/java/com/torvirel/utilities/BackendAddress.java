package com.torvirel.utilities;

/**
 * The one setting for every back-end address. Unset, an address stays as written. When the system
 * property pdconnect.backend is set (e.g. "http://127.0.0.1:8080"), each address keeps its path and
 * query and takes the setting's scheme, host and port. Read each time an address is used.
 */
public final class BackendAddress {

    public static final String PROPERTY = "pdconnect.backend";

    private BackendAddress() {
    }

    public static String of(String address) {
        String backend = System.getProperty(PROPERTY);
        if (backend == null || backend.isEmpty()) {
            return address;
        }
        int host = address.indexOf("://") + 3;
        int rest = host;
        while (rest < address.length() && address.charAt(rest) != '/' && address.charAt(rest) != '?') {
            rest++;
        }
        return backend + address.substring(rest);
    }
}
