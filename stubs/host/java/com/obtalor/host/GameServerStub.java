package com.obtalor.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's server, on 127.0.0.1. A POST to /ROUTE is answered with the file
 * ROUTE.json of the replies folder when it exists, else {"code":0,"route":"ROUTE","data":BODY}.
 * Every request is kept as {route, body}.
 */
public class GameServerStub {

    public final List<String[]> requests = new ArrayList<String[]>();
    public File replies;
    private final HttpServer server;

    public GameServerStub(int port, File replies) throws IOException {
        this.replies = replies;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String route = exchange.getRequestURI().getPath().substring(1);
                String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
                synchronized (requests) {
                    requests.add(new String[]{route, body});
                }
                File file = new File(GameServerStub.this.replies, route + ".json");
                byte[] reply = file.isFile() ? Files.readAllBytes(file.toPath())
                        : ("{\"code\":0,\"route\":\"" + route + "\",\"data\":" + (body.isEmpty() ? "null" : body) + "}")
                                .getBytes("UTF-8");
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
