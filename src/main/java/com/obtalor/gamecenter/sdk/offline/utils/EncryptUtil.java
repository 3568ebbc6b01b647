/*
 * Turns a string into Base64 cipher text keyed by the encrypt_key config value.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import android.util.Base64;

import com.obtalor.sdk.base.config.GameBaseConfig;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {

    /** The Base64 (DEFAULT) text of s encrypted with AES/ECB/PKCS5Padding, "" when that fails. */
    public static String encrypt(String s) {
        try {
            // The key's UTF-8 bytes must be 16, 24 or 32 long; any other length makes init throw,
            // and the catch below answers.
            byte[] key = GameBaseConfig.getInstance().get("encrypt_key", "").getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            // Base64.DEFAULT breaks lines every 76 characters and ends with a newline.
            return Base64.encodeToString(cipher.doFinal(s.getBytes("UTF-8")), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
