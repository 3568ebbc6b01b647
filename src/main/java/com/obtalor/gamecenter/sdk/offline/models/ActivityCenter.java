/*
 * Wraps one activity's JSON, keeping the whole object for the game and its url, empty when absent,
 * for the page.
 */
package com.obtalor.gamecenter.sdk.offline.models;

import org.json.JSONObject;

/** One activity of the game ({id,title,url}), as init's reply lists it. */
public class ActivityCenter {

    public final JSONObject json;
    public final String url;

    public ActivityCenter(JSONObject json) {
        this.json = json;
        url = json.optString("url");
    }
}
