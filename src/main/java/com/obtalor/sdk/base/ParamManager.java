/*
 * Holds one in-memory JSON object for the process. put and getAll are synchronized because replies
 * can arrive on several pool threads at once.
 */
package com.obtalor.sdk.base;

import org.json.JSONObject;
import org.json.JSONTokener;

/** Game parameters kept in memory, such as the replies of getGameParam under their sub_type. */
public class ParamManager {

    private static final JSONObject params = new JSONObject();

    /** Keeps value under key; a value that is JSON stays JSON. */
    public static synchronized void put(String key, String value) {
        try {
            // JSON text is kept as its parsed value, e.g. "{\"a\":1}" as an object and "12" as a
            // number. "" or any other text that fails to parse throws, and the next block keeps it
            // as a plain string.
            params.put(key, new JSONTokener(value).nextValue());
        } catch (Exception e) {
            try {
                // Fails only for a key JSONObject refuses, such as null; the value is then not
                // kept.
                params.put(key, value);
            } catch (Exception ignored) {
            }
        }
    }

    public static synchronized String getAll() {
        return params.toString();
    }
}
