/*
 * Reads the NDEF messages that came with the current activity's intent and collects the text of
 * each well-known Text record into a JSON object for the game. Other record types are skipped, and
 * a record whose text cannot be decoded is left out without error.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import android.app.Activity;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;

import com.obtalor.sdk.base.SDKConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

public class NFCManager {

    /**
     * The NDEF text records of the current activity's intent as {"records":[text,...]}, null when
     * there are none.
     */
    public static JSONObject getNfcExtData() {
        Activity act = SDKConfig.getActivity();
        if (act == null || act.getIntent() == null)
            return null;
        Parcelable[] messages = act.getIntent().getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (messages == null)
            return null;
        JSONArray texts = new JSONArray();
        for (Parcelable message : messages) {
            for (NdefRecord record : ((NdefMessage) message).getRecords()) {
                // Only TNF_WELL_KNOWN records of type RTD_TEXT are read; URI or MIME records are
                // passed over.
                if (record.getTnf() != NdefRecord.TNF_WELL_KNOWN
                        || !Arrays.equals(record.getType(), NdefRecord.RTD_TEXT))
                    continue;
                byte[] payload = record.getPayload();
                // Status byte: bit 7 set for UTF-16, bits 0-5 the language code's length.
                int langLength = payload[0] & 0x3f;
                String charset = (payload[0] & 0x80) == 0 ? "UTF-8" : "UTF-16";
                try {
                    // Text begins after the status byte and the language code, e.g. status 0x02
                    // with language en begins at offset 3 and takes payload.length - 3 bytes.
                    texts.put(new String(payload, 1 + langLength, payload.length - 1 - langLength, charset));
                } catch (Exception e) {
                }
            }
        }
        if (texts.length() == 0)
            return null;
        JSONObject json = new JSONObject();
        try {
            json.put("records", texts);
        } catch (Exception e) {
        }
        return json;
    }
}
