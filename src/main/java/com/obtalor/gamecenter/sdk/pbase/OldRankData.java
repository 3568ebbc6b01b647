/*
 * Holds static fields that rankData in SDKCommon reads when each request is built, so a request
 * sends the values set at that moment.
 */
package com.obtalor.gamecenter.sdk.pbase;

/** The rank data the game sets through SdkAPI.setGame*, sent by uploadRankDataT and oldRank. */
public class OldRankData {

    public static int score;
    public static String data;
    public static int time;
    public static int distance;
    public static int deadRoadName;
    public static int baseScore;
    public static int otherScore;
}
