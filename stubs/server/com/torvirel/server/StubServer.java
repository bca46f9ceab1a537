/*
 * Stand-in for the company back end (stubs/server), written for this project: the program.
 */
package com.torvirel.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

/**
 * The replacement for the company back end: an HTTP server on 127.0.0.1 serving the SOAP, REST
 * and document requests of the app from a {@link Store} loaded from one JSON data file.
 *
 * <p>Command line: {@code StubServer <data.json> <port>} (port 0 = a free port); prints
 * "StubServer listening on http://127.0.0.1:PORT" and runs until stopped.
 *
 * <p>In a test: {@code StubServer server = StubServer.start(dataFileOrReader, 0);} then
 * {@code server.getBaseUrl()}, and {@code server.stop()} when done.
 */
public final class StubServer {

    private final HttpServer http;
    private final Store store;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Loads the data file (UTF-8) and starts serving on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(File data, int port) throws IOException {
        Reader reader = new InputStreamReader(new FileInputStream(data), StandardCharsets.UTF_8);
        try {
            return start(reader, port);
        } finally {
            reader.close();
        }
    }

    /** Loads the data and starts serving on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(Reader data, int port) throws IOException {
        Store store = Store.load(data);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", new Dispatcher(store));
        http.start();
        return new StubServer(http, store);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT" */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The live store (lock it, or use its methods, while the server runs). */
    public Store getStore() {
        return store;
    }

    /** Stops serving and frees the port. */
    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: StubServer <data.json> <port>   (port 0 = a free port)");
            System.exit(2);
        }
        final StubServer server;
        try {
            server = start(new File(args[0]), Integer.parseInt(args[1]));
        } catch (IOException | NumberFormatException e) {
            System.err.println("StubServer: " + e.getMessage());
            System.exit(1);
            return;
        }
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("StubServer listening on " + server.getBaseUrl());
        System.out.flush();
    }
}
