/*
 * Routes every callBack message to the one game object named by unity_object. When that setting is
 * missing, the object name is "".
 */
package com.obtalor.sdk.base;

import com.obtalor.sdk.base.config.GameBaseConfig;
import com.unity3d.player.UnityPlayer;

/** Sends answers to the game object named by the unity_object setting. */
public class UnityHelper {

    public static void sendMessageToUnity(String callBack, String msg) {
        UnityPlayer.UnitySendMessage(GameBaseConfig.getInstance().get("unity_object", ""), callBack, msg);
    }
}
