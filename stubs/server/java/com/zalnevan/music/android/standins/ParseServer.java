package com.zalnevan.music.android.standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Parse's server, serving /1 for the calls the Parse SDK makes for this app: GET config
 * (the params of parse-config.json, read again on every request so a run may change the file;
 * "${backend}" in it becomes the backend URL given on the command line), saving the installation
 * (POST classes/_Installation, PUT classes/_Installation/{id}, also how push unsubscribing reaches
 * it) and tracking events such as app opens (POST events/{name}, logged). Installations are kept in
 * memory. Every call needs the X-Parse-Application-Id header.
 */
class ParseServer extends Main.Handler {

    static final String PATH = "/1";

    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final File mConfig;
    private final String mBackend;
    private final Map<String, JsonObject> mInstallations = new ConcurrentHashMap<>();

    ParseServer(File config, String backend) {
        mConfig = config;
        mBackend = backend;
    }

    @Override
    void serve(HttpExchange ex, JsonElement body) throws Exception {
        String[] p = ex.getRequestURI().getPath().substring(PATH.length()).replaceAll("/+$", "").split("/");
        String method = ex.getRequestMethod();
        if (ex.getRequestHeaders().getFirst("X-Parse-Application-Id") == null) {
            Main.send(ex, 403, error(0, "unauthorized"));
            return;
        }
        String what = p.length > 1 ? p[1] : "";
        if (what.equals("config") && method.equals("GET")) {
            String text = new String(Files.readAllBytes(mConfig.toPath()), StandardCharsets.UTF_8);
            JsonObject config = JsonParser.parseString(text.replace("${backend}", mBackend)).getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.add("params", config.get("params"));
            Main.send(ex, 200, answer);
        } else if (what.equals("classes") && p.length >= 3 && p[2].equals("_Installation") && body != null) {
            saveInstallation(ex, p.length > 3 ? p[3] : null, body.getAsJsonObject());
        } else if (what.equals("events") && p.length == 3 && method.equals("POST")) {
            // Parse keeps these for its analytics and answers an empty object; the log line is the record.
            System.out.println("tracked " + p[2] + " " + body);
            Main.send(ex, 200, new JsonObject());
        } else {
            Main.send(ex, 404, error(101, "not found: " + method + " " + ex.getRequestURI().getPath()));
        }
    }

    /**
     * Creates an installation (or, as Parse does, updates the one with the same installationId) or
     * updates the one with the given objectId, applying Parse's field operations.
     */
    private void saveInstallation(HttpExchange ex, String objectId, JsonObject changes) throws Exception {
        String now = DATE.format(Instant.now());
        JsonObject installation = objectId != null ? mInstallations.get(objectId) : null;
        if (objectId == null && changes.has("installationId")) {
            for (JsonObject existing : mInstallations.values()) {
                if (existing.get("installationId").equals(changes.get("installationId"))) {
                    installation = existing;
                }
            }
        }
        if (objectId != null && installation == null) {
            Main.send(ex, 404, error(101, "object not found for update"));
            return;
        }
        boolean created = installation == null;
        if (created) {
            installation = new JsonObject();
            installation.addProperty("objectId", UUID.randomUUID().toString().replace("-", "").substring(0, 10));
            installation.addProperty("createdAt", now);
        }
        synchronized (installation) {
            for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
                apply(installation, change.getKey(), change.getValue());
            }
            installation.addProperty("updatedAt", now);
        }
        mInstallations.put(installation.get("objectId").getAsString(), installation);
        JsonObject answer = new JsonObject();
        answer.add("objectId", installation.get("objectId"));
        answer.add(created ? "createdAt" : "updatedAt", installation.get(created ? "createdAt" : "updatedAt"));
        Main.send(ex, created ? 201 : 200, answer);
    }

    /** A plain value replaces the field; {"__op": Delete, Add, AddUnique, Remove, Increment} works on it. */
    private static void apply(JsonObject object, String key, JsonElement value) {
        String op = value.isJsonObject() && value.getAsJsonObject().has("__op")
                ? value.getAsJsonObject().get("__op").getAsString() : null;
        if (op == null) {
            object.add(key, value);
        } else if (op.equals("Delete")) {
            object.remove(key);
        } else if (op.equals("Increment")) {
            double now = object.has(key) ? object.get(key).getAsDouble() : 0;
            object.addProperty(key, now + value.getAsJsonObject().get("amount").getAsDouble());
        } else {
            JsonArray list = object.has(key) && object.get(key).isJsonArray()
                    ? object.getAsJsonArray(key) : new JsonArray();
            for (JsonElement item : value.getAsJsonObject().getAsJsonArray("objects")) {
                if (op.equals("Remove")) {
                    while (list.remove(item)) {
                        // removes every copy
                    }
                } else if (op.equals("Add") || !list.contains(item)) {
                    list.add(item);
                }
            }
            object.add(key, list);
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("error", message);
        return error;
    }
}
