/*
 * Sends one JSON POST over HttpURLConnection and returns the whole reply body as a string. A
 * network error or a non-2xx status throws IOException. post4 and postL differ only in timeout.
 */
package com.support.utils;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Posts JSON to the game's servers and returns the reply body. The Java system property
 * gameapi.host (e.g. http://127.0.0.1:8080), when set, replaces the scheme and host of every URL.
 */
public class HttpClientSupport {

    public static String post4(String url, JSONObject body) throws IOException {
        return post(url, body, 4000);
    }

    public static String postL(String url, JSONObject body) throws IOException {
        return post(url, body, 30000);
    }

    private static String post(String url, JSONObject body, int timeout) throws IOException {
        String host = System.getProperty("gameapi.host");
        if (host != null && host.length() > 0)
            url = host + new URL(url).getFile();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Each timeout applies on its own, once to connecting and again to each read.
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            // The caller gets an exception, never the error body.
            if (code < 200 || code >= 300)
                throw new IOException("HTTP " + code + " from " + url);
            // \A matches only at the start of input, so the first token is the whole stream; an
            // empty body gives "".
            Scanner in = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
            String reply = in.hasNext() ? in.next() : "";
            in.close();
            return reply;
        } finally {
            // Runs after success and failure alike.
            conn.disconnect();
        }
    }
}
