package com.obtalor.sdk.base;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Game parameters kept in memory, such as the replies of getGameParam under their sub_type.
 */
public class ParamManager {

    private static final Map<String, String> params = new LinkedHashMap<String, String>();

    public static synchronized void put(String key, String value) {
        params.put(key, value);
    }

    /**
     * JSON text of every value held ("{}" when none); a value that is JSON stays JSON.
     */
    public static synchronized String getAll() {
        JSONObject all = new JSONObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Object value = entry.getValue();
            try {
                value = new JSONTokener(entry.getValue()).nextValue();
            } catch (Exception e) {
            }
            try {
                all.put(entry.getKey(), value);
            } catch (Exception e) {
            }
        }
        return all.toString();
    }
}
