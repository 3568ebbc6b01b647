/*
 * Reads the sandbox and lt_realname flags from the settings. Each is true only when its value is
 * "true", in any letter case.
 */
package com.obtalor.sdk.base.utils;

import com.obtalor.sdk.base.config.GameBaseConfig;

public class Utils {

    public static boolean isSanBox() {
        return Boolean.parseBoolean(GameBaseConfig.getInstance().get("sandbox", "false"));
    }

    public static boolean isLtRealName() {
        return Boolean.parseBoolean(GameBaseConfig.getInstance().get("lt_realname", "false"));
    }
}
