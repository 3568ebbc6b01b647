/*
 * Moves game save files between the device and the server as Base64 text, using pool threads for
 * upload and download, and answers the game's callback with the raw reply either way.
 * java.nio.file needs Android API 26 or later.
 */
package com.obtalor.gamecenter.sdk.pbase;

import android.util.Base64;

import com.obtalor.sdk.base.UnityHelper;
import com.obtalor.sdk.base.utils.ThreadPool;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

public class CloudArchiveManager {

    /**
     * Sends the file Base64-encoded under its name.
     * The game gets "" when the file cannot be read.
     */
    public static void uploadGameArchiveFileT(final String file, final int vipLevel, final String callBack) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String reply = "";
                try {
                    File f = new File(file);
                    // The whole file is read into memory before encoding.
                    byte[] bytes = Files.readAllBytes(f.toPath());
                    // The key is the file's name alone, e.g. a/b/save1.dat uploads as save1.dat;
                    // NO_WRAP keeps the text on one line.
                    reply = SDKCommon.request("archive/uploadGameArchiveFileT", "key", f.getName(),
                            "content", Base64.encodeToString(bytes, Base64.NO_WRAP), "vip_level", vipLevel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UnityHelper.sendMessageToUnity(callBack, reply);
            }
        });
    }

    /**
     * Writes the reply's data.content (Base64) to the archive folder under the key's name, then
     * sends the reply to callBack.
     */
    public static void downloadGameArchiveFileT(final String key, final String callBack) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String reply = SDKCommon.request("archive/downloadGameArchiveFileT", "key", key);
                try {
                    JSONObject data = new JSONObject(reply).getJSONObject("data");
                    // DEFAULT decoding accepts line breaks in the content.
                    byte[] bytes = Base64.decode(data.getString("content"), Base64.DEFAULT);
                    // Creates or replaces the file under the archive path, named by the key as
                    // given.
                    Files.write(new File(SDKHelper.getGameArchivePath(), key).toPath(), bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sent even when saving failed, so the reply alone does not show whether the file
                // was written.
                UnityHelper.sendMessageToUnity(callBack, reply);
            }
        });
    }

    public static void notifyGameArchiveFileT(String key, String callBack) {
        // Runs through requestT, unlike the two methods above that use their own pool threads.
        SDKCommon.requestT(callBack, "archive/notifyGameArchiveFileT", "key", key);
    }

    public static void getArchiveStatusT(int type, String callBack) {
        SDKCommon.requestT(callBack, "archive/getArchiveStatusT", "type", type);
    }
}
