package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Unity's player class, for runs and tests outside a Unity game. It is compiled for
 * the SDK but left out of the built jar: the game brings the real one.
 * UnitySendMessage prints "obj.method: msg" and keeps each message for a waiting caller.
 */
public class UnityPlayer {

    public static Activity currentActivity;

    public static final List<String> messages = new ArrayList<String>();

    /**
     * Unity's real method calls the named GameObject's method, but this stub delivers nothing to
     * any object.
     */
    public static void UnitySendMessage(String obj, String method, String msg) {
        String line = obj + "." + method + ": " + msg;
        System.out.println(line);
        synchronized (messages) {
            messages.add(line);
        }
    }
}
