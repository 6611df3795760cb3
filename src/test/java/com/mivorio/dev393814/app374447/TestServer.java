/*
 * An in-process HTTP server for the tests. One handler on "/" answers every request by an exact
 * path lookup in bodies: a hit gets 200 and the bytes, and a miss gets 404 with no body. Port 0
 * lets the system pick a free port, and url() reads that port back.
 */
package com.mivorio.dev393814.app374447;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * An in-process HTTP server on 127.0.0.1 that serves bodies by path.
 */
final class TestServer {
    final HttpServer server;
    final Map<String, byte[]> bodies = new HashMap<>();

    TestServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            // A length of -1 tells HttpServer that no body follows, which is why nothing is
            // written on a miss.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    TestServer serve(String path, String file) throws Exception {
        // The file path is resolved against the working directory of the test run.
        bodies.put(path, Files.readAllBytes(Paths.get(file)));
        return this;
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    void stop() {
        // A delay of 0 closes the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }
}
