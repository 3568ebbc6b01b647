/*
 * Loads the SDK settings on the first getInstance call, and each getter then reads them with a
 * default for a missing key. All classes share this one instance, so a changed file takes effect
 * only in a new process.
 */
package com.obtalor.sdk.base.config;

import java.io.InputStream;
import java.util.Properties;

/** The SDK's settings, read once from obtalor_sdk.properties on the class path. */
public class GameBaseConfig {

    private static GameBaseConfig instance;

    private final Properties props = new Properties();

    private GameBaseConfig() {
        try {
            // A missing file leaves props empty, so every getter returns its default; getAppId,
            // for example, gives 0.
            InputStream in = GameBaseConfig.class.getResourceAsStream("/obtalor_sdk.properties");
            if (in != null) {
                props.load(in);
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that two threads asking at the same time don't each build and load an
     * instance.
     */
    public static synchronized GameBaseConfig getInstance() {
        if (instance == null)
            instance = new GameBaseConfig();
        return instance;
    }

    public String get(String key, String defValue) {
        return props.getProperty(key, defValue);
    }

    public int getAppId() {
        // A non-numeric app_id throws NumberFormatException to the caller.
        return Integer.parseInt(get("app_id", "0").trim());
    }

    public String getChannelId() {
        return get("channel_id", "");
    }

    public String getUseprivacyUrl() {
        return get("useprivacy_url", "");
    }

    public String getUseserverpageUrl() {
        return get("userserver_url", "");
    }

    public boolean isOnlineGame() {
        // Only "true", in any letter case, gives true.
        return Boolean.parseBoolean(get("online_game", "false"));
    }

    public String getSdkurl() {
        return get("sdk_url", "");
    }
}
