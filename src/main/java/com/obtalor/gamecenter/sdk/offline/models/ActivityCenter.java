package com.obtalor.gamecenter.sdk.offline.models;

import org.json.JSONObject;

/**
 * One activity of the game, as init's reply lists it.
 */
public class ActivityCenter {

    public String id;
    public String title;
    public String url;

    public ActivityCenter(JSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
        url = json.optString("url");
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("title", title);
            json.put("url", url);
        } catch (Exception e) {
        }
        return json;
    }
}
