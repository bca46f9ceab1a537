/*
 * Stand-in for the company back end (stubs/server), written for this project: the data it
 * serves, loaded from one JSON file and changed by the requests.
 */
package com.torvirel.server;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * The in-memory store. The data file is one JSON object:
 * <pre>
 * { "users": [ { "id": "ASHA", "password": "asha123", "user_name": "Asha Raman", ... }, ... ] }
 * </pre>
 * Each user has an {@code id} (matched without regard to case, as NTLM does), a
 * {@code password} and any other fields, which the operations read by name (GetUserDetails
 * sends the ones it lists). Every other top-level array of the file is a collection of records
 * that the operations read and change in place through {@link #list(String)}.
 *
 * <p>The dispatcher runs every operation while holding this object's lock; a test that reads or
 * changes the store while the server runs does so through these synchronized methods.
 */
public final class Store {

    /** One user: id, password and the other fields of its record. */
    public static final class User {
        private final String id;
        private String password;
        private final JsonObject fields;

        User(String id, String password, JsonObject fields) {
            this.id = id;
            this.password = password;
            this.fields = fields;
        }

        public String id() {
            return id;
        }

        public String password() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /** The field's text; "" when it is missing or null. */
        public String field(String name) {
            JsonElement value = fields.get(name);
            if (value == null || value.isJsonNull()) {
                return "";
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        public void setField(String name, String value) {
            fields.addProperty(name, value);
        }
    }

    /** By upper-cased id, in file order. */
    private final Map<String, User> users = new LinkedHashMap<String, User>();

    /** The data file's top level, holding the other collections. */
    private final JsonObject root;

    private Store(JsonObject root) {
        this.root = root;
    }

    /** Reads a data file (see the class comment); malformed data is an IOException naming the fault. */
    public static Store load(Reader data) throws IOException {
        JsonObject root;
        try {
            JsonElement parsed = JsonParser.parseReader(data);
            if (!parsed.isJsonObject()) {
                throw new IOException("data file: the top level must be a JSON object");
            }
            root = parsed.getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new IOException("data file: not valid JSON: " + e.getMessage(), e);
        }

        Store store = new Store(root);
        JsonElement users = root.get("users");
        if (users == null || !users.isJsonArray()) {
            throw new IOException("data file: \"users\" must be an array");
        }
        int index = 0;
        for (JsonElement element : users.getAsJsonArray()) {
            String where = "data file: users[" + index++ + "]";
            if (!element.isJsonObject()) {
                throw new IOException(where + " is not an object");
            }
            JsonObject fields = element.getAsJsonObject().deepCopy();
            String id = text(fields.remove("id")).trim();
            String password = text(fields.remove("password"));
            if (id.isEmpty() || password.isEmpty()) {
                throw new IOException(where + " needs an \"id\" and a \"password\"");
            }
            if (store.users.containsKey(key(id))) {
                throw new IOException(where + ": the id " + id + " is used twice");
            }
            store.users.put(key(id), new User(id, password, fields));
        }
        return store;
    }

    /** The user with this id (any case), or null. */
    public synchronized User user(String id) {
        return id == null ? null : users.get(key(id));
    }

    /** The stored password of this user (id in any case), or null for an unknown user. */
    public synchronized String password(String id) {
        User user = user(id);
        return user == null ? null : user.password();
    }

    /** Every user, in file order. */
    public synchronized List<User> users() {
        return new ArrayList<User>(users.values());
    }

    /** The named top-level array (created empty when the file has none), changed in place. */
    public synchronized JsonArray list(String name) {
        JsonElement list = root.get(name);
        if (list == null || !list.isJsonArray()) {
            list = new JsonArray();
            root.add(name, list);
        }
        return list.getAsJsonArray();
    }

    private static String key(String id) {
        return id.trim().toUpperCase(Locale.ROOT);
    }

    /** A string or number field as text; "" when missing, null or not a single value. */
    private static String text(JsonElement value) {
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }
}
