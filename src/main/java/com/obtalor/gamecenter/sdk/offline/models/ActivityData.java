package com.obtalor.gamecenter.sdk.offline.models;

import java.util.Map;

/**
 * The player's data that the game sets for the activity page.
 */
public class ActivityData {

    private int score;
    private String data = "";
    private int dayCharge;
    private int totalPrice;
    private int level;
    private String dropCount = "";

    public void setScore(int score) {
        this.score = score;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDayCharge(int dayCharge) {
        this.dayCharge = dayCharge;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setDropCount(String dropCount) {
        this.dropCount = dropCount;
    }

    /**
     * Puts every field into the page's parameters.
     */
    public void putInto(Map<String, String> params) {
        params.put("score", String.valueOf(score));
        params.put("data", data);
        params.put("dayCharge", String.valueOf(dayCharge));
        params.put("totalPrice", String.valueOf(totalPrice));
        params.put("level", String.valueOf(level));
        params.put("dropCount", dropCount);
    }
}
