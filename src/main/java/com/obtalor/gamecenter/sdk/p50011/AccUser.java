/*
 * A player account as plain fields, converted to and from JSON for storage in preferences and for
 * messages to the game.
 */
package com.obtalor.gamecenter.sdk.p50011;

import org.json.JSONObject;

public class AccUser {

    /**
     * Fields start empty, so toJson never writes null.
     */
    public String uid = "";
    public String nickname = "";
    public String picture = "";
    public String ext = "";

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("nickname", nickname);
            json.put("picture", picture);
            json.put("ext", ext);
        } catch (Exception e) {
        }
        return json;
    }

    public static AccUser fromJson(JSONObject json) {
        AccUser user = new AccUser();
        // Missing keys read as empty through optString, so a partly saved account still loads.
        user.uid = json.optString("uid");
        user.nickname = json.optString("nickname");
        user.picture = json.optString("picture");
        user.ext = json.optString("ext");
        return user;
    }
}
