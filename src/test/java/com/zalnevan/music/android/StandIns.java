package com.zalnevan.music.android;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Starts the stand-in servers of stubs/server (the app's backend, the Spotify Web API and Parse's
 * server) once per test JVM, each in a JVM of its own on a free port, and stops them when the test
 * JVM exits. Their state lives in the system properties, which every Robolectric sandbox shares.
 * The Parse stand-in reads its config from a copy of stubs/server/data/parse-config.json that
 * {@link #setParseConfig} changes. Logs go to standins/*.log beside the trust store.
 */
public final class StandIns {

    private static final String MAIN = "com.zalnevan.music.android.standins.Main";
    private static final Properties STATE = System.getProperties();

    private StandIns() {
    }

    /** Starts the three stand-ins unless this JVM already runs them. */
    public static void start() {
        synchronized (STATE) {
            if (STATE.getProperty("standins.backend.port") != null) {
                return;
            }
            try {
                Files.copy(new File("stubs/server/data/parse-config.json").toPath(), config().toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
                for (String kind : Arrays.asList("backend", "spotify", "parse")) {
                    STATE.setProperty("standins." + kind + ".port", String.valueOf(freePort()));
                    launch(kind);
                }
                for (String kind : Arrays.asList("backend", "spotify", "parse")) {
                    await(kind);
                }
            } catch (IOException e) {
                throw new IllegalStateException("could not start the stand-ins", e);
            }
            Runtime.getRuntime().addShutdownHook(new Thread() {
                @Override
                public void run() {
                    for (String kind : Arrays.asList("backend", "spotify", "parse")) {
                        StandIns.stop(kind);
                    }
                }
            });
        }
    }

    /** The backend's base URL, as MTENDPOINT holds it. */
    public static String backendUrl() {
        return "https://localhost:" + STATE.getProperty("standins.backend.port") + "/api/v0";
    }

    /** The Spotify Web API's base URL, as SpotifyApi reads it from spotify.api.url. */
    public static String spotifyUrl() {
        return "https://localhost:" + STATE.getProperty("standins.spotify.port") + "/v1";
    }

    /** Parse's server URL, as the com.parse.SERVER_URL meta-data holds it. */
    public static String parseUrl() {
        return "https://localhost:" + STATE.getProperty("standins.parse.port") + "/1/";
    }

    /** Stops the backend, so calls to it fail to connect until {@link #startBackend}. */
    public static void stopBackend() {
        synchronized (STATE) {
            stop("backend");
        }
    }

    /** Starts the backend again on its port, with its data as at first (no user profiles). */
    public static void startBackend() {
        restart("backend");
    }

    /** Stops Parse's stand-in, so config fetches fail to connect until {@link #startParse}. */
    public static void stopParse() {
        synchronized (STATE) {
            stop("parse");
        }
    }

    /** Starts Parse's stand-in again on its port, with no installations. */
    public static void startParse() {
        restart("parse");
    }

    private static void restart(String kind) {
        synchronized (STATE) {
            if (STATE.get("standins." + kind + ".process") != null) {
                return;
            }
            try {
                launch(kind);
                await(kind);
            } catch (IOException e) {
                throw new IllegalStateException("could not start the " + kind + " stand-in", e);
            }
        }
    }

    /** Sets one parameter of the config the Parse stand-in serves from its next request on. */
    public static void setParseConfig(String key, Object value) throws IOException {
        Gson gson = new Gson();
        JsonObject config;
        try (Reader in = new InputStreamReader(Files.newInputStream(config().toPath()), StandardCharsets.UTF_8)) {
            config = gson.fromJson(in, JsonObject.class);
        }
        config.getAsJsonObject("params").add(key, gson.toJsonTree(value));
        Files.write(config().toPath(), gson.toJson(config).getBytes(StandardCharsets.UTF_8));
    }

    /** What the stand-in of that kind has logged so far (each logs the calls it serves). */
    public static String log(String kind) throws IOException {
        return new String(Files.readAllBytes(new File(dir(), kind + ".log").toPath()), StandardCharsets.UTF_8);
    }

    private static void launch(String kind) throws IOException {
        List<String> command = Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Xmx128m", "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), MAIN, kind,
                "--port", STATE.getProperty("standins." + kind + ".port"),
                "--keystore", new File(dir(), "server.p12").getPath(), "--storepass", "changeit",
                "--data", kind.equals("parse") ? config().getPath() : "stubs/server/data/" + kind + ".json",
                "--backend", backendUrl());
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new File(dir(), kind + ".log"))).start();
        STATE.put("standins." + kind + ".process", process);
    }

    /** Waits until the stand-in accepts connections on its port. */
    private static void await(String kind) {
        Process process = (Process) STATE.get("standins." + kind + ".process");
        int port = Integer.parseInt(STATE.getProperty("standins." + kind + ".port"));
        for (long end = System.currentTimeMillis() + 30000; ; ) {
            try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
                return;
            } catch (IOException notYet) {
                if (!process.isAlive() || System.currentTimeMillis() > end) {
                    throw new IllegalStateException("the " + kind + " stand-in did not start; see "
                            + new File(dir(), kind + ".log"));
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static void stop(String kind) {
        Process process = (Process) STATE.remove("standins." + kind + ".process");
        if (process != null) {
            process.destroy();
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The directory that scripts/standin-cert.sh fills: the trust store's, or target/standins. */
    private static File dir() {
        String trustStore = System.getProperty("javax.net.ssl.trustStore");
        return trustStore != null ? new File(trustStore).getParentFile() : new File("target/standins");
    }

    private static File config() {
        return new File(dir(), "parse-config.json");
    }
}
