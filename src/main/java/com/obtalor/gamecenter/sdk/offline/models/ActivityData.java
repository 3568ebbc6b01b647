/*
 * Collects the player values the game sets and copies them into the activity page's query
 * parameters.
 */
package com.obtalor.gamecenter.sdk.offline.models;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityData {

    /**
     * Insertion-ordered, so parameters keep the order in which they were first set; setting a key
     * again replaces its value in place.
     */
    private final Map<String, String> values = new LinkedHashMap<String, String>();

    public void setScore(int score) {
        values.put("score", String.valueOf(score));
    }

    public void setData(String data) {
        values.put("data", data);
    }

    public void setDayCharge(int dayCharge) {
        values.put("dayCharge", String.valueOf(dayCharge));
    }

    public void setTotalPrice(int totalPrice) {
        values.put("totalPrice", String.valueOf(totalPrice));
    }

    public void setLevel(int level) {
        values.put("level", String.valueOf(level));
    }

    public void setDropCount(String dropCount) {
        values.put("dropCount", dropCount);
    }

    public void putInto(Map<String, String> params) {
        // Overwrites any same-named entries already in params.
        params.putAll(values);
    }
}
