/*
 * Checks each SdkAPI call that goes to the server. The arguments must reach the right route by
 * name, and the server's reply must be passed on to the callback the game named. row() holds one
 * call and its checks in a single string, and most calls are checked this way from one table. The
 * remaining tests cover pushes that need init's register_id, failed requests, the packs list
 * filled by getGameParam, the unread-mail count, and the round trip of a save file through upload
 * and download.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.host.HostDriver;
import com.obtalor.sdk.base.SharePreSaver;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ServerRequestsTest extends SdkTestBase {

    /**
     * Calls the SdkAPI method as Unity does ("name arg ..."; an argument "k=v" passes v and must
     * reach the server under k, a word "+k=v" is only expected there), then checks that route got
     * it and that the game got the reply: Obj.Cb for a call ending "Obj Cb", SDKManager.cb for "cb".
     * A row is "area name args" for the route area/name, or "route name args".
     */
    static void row(String route, String call) throws Exception {
        // Both lists are cleared because the await helpers return the first match, which must come
        // from this row.
        server.requests.clear();
        UnityPlayer.messages.clear();
        // Words like " +k=v" are dropped, and then the "k=" prefixes are removed: "addScoreT
        // data=d type=2 cb" is called as "addScoreT d 2 cb".
        HostDriver.call(call.replaceAll(" \\+\\S+", "").replaceAll("\\w+=", ""));
        JSONObject sent = awaitRequest(route);
        // Each word like "type=2" or "+uid=5" must appear in the request body with that key and
        // the text after its first "=".
        for (String word : call.split(" "))
            if (word.matches("\\+?\\w+=.*"))
                assertEquals(route + " " + word, word.split("=")[1], sent.getString(word.replace("+", "").split("=")[0]));
        // Rows with no callback, such as submitComments, only check the request.
        String target = call.endsWith(" Obj Cb") ? "Obj.Cb" : call.endsWith(" cb") ? "SDKManager.cb" : null;
        // The default reply echoes the route, so it comes back inside the message only if the SDK
        // passed the reply text on unchanged.
        if (target != null)
            assertEquals(route, route, new JSONObject(awaitMessage(target)).getString("route"));
    }

    @Test
    public void eachServerCall_sendsItsArgumentsAndAnswersTheGame() throws Exception {
        SdkAPI.initAPIT(activity, 1, "OnInit");
        awaitMessage("SDKManager.OnInit");
        // These values and the AID below are the ones that uploadRankDataT and getAccountAddr must
        // send, as their "+" words expect.
        SdkAPI.setGameScore(1);
        SdkAPI.setGameData("d");
        SdkAPI.setGameTime(5);
        SdkAPI.setGameDistance(6);
        SdkAPI.setGameDeadRoadName(7);
        SdkAPI.setGameBaseScore(8);
        SdkAPI.setGameOtherScore(9);
        SharePreSaver.set(activity, "AID", "A-7");
        // Kept out of the table because its expected uid is known only after init.
        row("game/pkBaominT", "pkBaominT type=1 +app_id=10001 +uid=" + SdkAPI.getUid() + " cb");
        String[] rows = {
                "game addPkScoreT score=10 cb", "game getCDKeyT cdkey=K1 cb", "plane getCDKey cdkey=K2 ext=e Obj Cb",
                "game getMonthpaycodeT cb", "rank getRateT score=3 cb", "rank addRankDataT data=d cb",
                "rank getAddRankT data=d cb", "rank getZhengBaiSaiT type=2 cb", "rank addScoreT data=d type=2 cb",
                "user checkInvalidContentT content=bad cb",
                "pvp/getGameParam getGameParamWithCallback sub_type=s Obj Cb", "pvp gameArchiveT jsonData=j cb",
                "pvp gameArchiveTV2 jsonData=j ext=e Obj Cb", "pvp getgameArchiveT type=1 cb",
                "pvp getgameArchiveTV2 type=1 ext=e Obj Cb", "pvp resetgameArchiveT cb", "pvp getPvpUserListT cb",
                "pvp getPvpUserDataT rival_uid=r cb",
                "pvp addPvpScoreT is_win=1 rival_score=2 max_count=3 my_score=4 cb",
                "pvp addPvpScoreTV2 is_win=1 rival_score=2 max_count=3 my_score=4 ext=e Obj Cb",
                "pvp getPvpRankT limit=10 cb", "pvp get3V3RandomByRangeT cb",
                "pvp save3V3ScoreT is_win=0 max_count=7 cb", "pvp save3V3ScoreTV2 is_win=0 max_count=7 ext=e Obj Cb",
                "pvp pvpMulti Obj Cb", "pvp get3V3Top10T cb", "pvp get3V3RankT limit=5 cb",
                "pvp getPVPWarRewardListT pk_type=p cb", "pvp setAllRanksT type=a value=9 cb",
                "pvp setAllRanksTV2 type=a value=9 ext=e Obj Cb", "pvp getAllRanksT type=a cb",
                "service checkHeartT cb", "archive notifyGameArchiveFileT key=k cb",
                "archive getArchiveStatusT type=2 cb", "service getAllMailListT cb",
                "service delMailT mail_ids=1,2 cb", "service delMailTV2 mail_ids=1 ext=e Obj Cb",
                "invite getShareInfo cb", "invite submitShareInfo invite_code=IC cb", "arena getArenaList cb",
                "arena getArenaRival cb", "arena submitArenaResult rival_uid=r is_win=1 my_score=5 rival_score=4 cb",
                "game getScoreListT rankType=w cb", "game getGameModConfT cb",
                "game getTotelPriceT startTime=1 endTime=2 cb",
                "game uploadRankDataT +score=1 +data=d +time=5 +distance=6 +deadRoadName=7 +baseScore=8 +otherScore=9 cb",
                "game oldRank data=d score=8 +time=5", "game getGameResourceVersion name=n resource_version=2 cb",
                "plane getH5GameConfig gameId=3 Obj Cb",
                "plane uploadH5GameEvent eventType=win eventValue=1 gameId=3 ext=e Obj Cb",
                "plane getHotResConfig type=h Obj Cb", "plane checkAliMonth codeid=c ext=e Obj Cb",
                "plane getGameActivityParam Obj Cb", "plane checkGameActivityParam ext=e Obj Cb",
                "plane getPaySum start_time=1 end_time=2 Obj Cb", "plane versionCheck Obj Cb",
                "plane submitComments data=nice", "plane fetchGameDyamicData gid=g sid=s Obj Cb",
                "plane getNotice type=n Obj Cb", "game uploadGameUserDataT gameUid=g zoneId=1 zoneName=z nickName=n",
                "game uploadGameDataT uploadData=u", "log/reportSDKLog jumpPraise +event=_appstore +value=1",
                "game keyWordCheck content=hi Obj Cb", "ad/ad adCheck type=v ext=e Obj Cb",
                "x/y Post https://api.gameapi.example/x/y {\"a\":1} Obj Cb",
                "ac/getAddr getAccountAddr +aid=A-7 Obj Cb",
                "ac/saveAddr addAccountAddr receiver=R phone=P addr=D Obj Cb"};
        for (String r : rows) {
            String[] words = r.split(" ", 3);
            // "pvp/getGameParam getGameParamWithCallback ..." names its route outright, while
            // "game addPkScoreT ..." becomes game/addPkScoreT; in both cases the call starts after
            // the first word.
            row(words[0].contains("/") ? words[0] : words[0] + "/" + words[1], r.substring(r.indexOf(' ') + 1));
        }
    }

    @Test
    public void pushes_needARegisterIdFromInit() throws Exception {
        // Before init there is no register id, so none of the push calls reaches the server.
        SdkAPI.sendPush("10:00", "t", "c", "Obj", "Cb");
        SdkAPI.sendPushDelay(60, "t", "c", "Obj", "Cb");
        SdkAPI.delPush("p1", "Obj", "Cb");
        settle();
        assertTrue(server.requests.isEmpty());

        // INIT_REPLY carries register_id, and after it is received the same calls are sent.
        reply("user/init", InitAccountTest.INIT_REPLY);
        SdkAPI.initAPIT(activity, 1, "OnInit");
        awaitMessage("SDKManager.OnInit");
        row("plane/sendPush", "sendPush pushTime=10:00 title=t content=c Obj Cb");
        row("plane/sendPushDelay", "sendPushDelay delayTimeInSec=60 title=t content=c Obj Cb");
        row("plane/delPush", "delPush pushID=p1 Obj Cb");
    }

    @Test
    public void failedRequest_answersTheGameWithEmptyText_butDirectCallsAndBadPostAnswerNobody() throws Exception {
        // A body that is not JSON reaches Obj.Bad with nothing; the message count at the end
        // includes this call.
        SdkAPI.Post("https://api.gameapi.example/x/y", "not json", "Obj", "Bad");
        settle();
        // Port 1 is unreachable, so the following requests fail.
        System.setProperty("gameapi.host", "http://127.0.0.1:1");
        SdkAPI.pkBaominT("1", "cb");
        SdkAPI.keyWordCheck("hi", "Obj", "Cb");
        // A failed call with a bare callback name sends an empty string to SDKManager, while
        // keyWordCheck's Obj.Cb receives nothing, so exactly one message is left.
        assertEquals("", awaitMessage("SDKManager.cb"));
        settle();
        assertEquals(UnityPlayer.messages.toString(), 1, UnityPlayer.messages.size());
    }

    @Test
    public void getGameParam_withoutObjectAnswersNobodyButFillsThePacksList() throws Exception {
        // With no callback object, the reply goes to no one but is kept.
        SdkAPI.getGameParam("daily");
        awaitRequest("pvp/getGameParam");
        settle();
        assertTrue(UnityPlayer.messages.isEmpty());

        SdkAPI.getPacksListT("packs");

        // The packs list maps each sub_type to its reply, whose data echoes the request body.
        JSONObject packs = new JSONObject(awaitMessage("SDKManager.packs"));
        assertEquals("daily", packs.getJSONObject("daily").getJSONObject("data").getString("sub_type"));
    }

    @Test
    public void neverReadMailNum_countsUnreadMailsOfTheLastList() throws Exception {
        // Two of the three mails have is_read 0, so the count is 2.
        reply("service/getAllMailListT", "{\"data\":[{\"is_read\":0},{\"is_read\":1},{\"is_read\":0}],\"route\":\"service/getAllMailListT\"}");
        row("service/getAllMailListT", "getAllMailListT cb");
        assertEquals(2, SdkAPI.getNeverReadMailNum());
        // The new list replaces the old one instead of adding to it, so the count drops to 0.
        reply("service/getAllMailListT", "{\"data\":[{\"is_read\":1}],\"route\":\"service/getAllMailListT\"}");
        row("service/getAllMailListT", "getAllMailListT cb");
        assertEquals(0, SdkAPI.getNeverReadMailNum());
    }

    @Test
    public void cloudArchive_comesBackAsTheSameBytes() throws Exception {
        // Zero and 0xff bytes would expose any change made on the way up or down.
        byte[] save = {0, 1, 2, (byte) 0xff, 'g', 'a', 'm', 'e'};
        File file = new File(SdkAPI.getGameArchivePath(), "slot1.sav");
        Files.write(file.toPath(), save);

        // The call passes the file's full path, but the request must carry only its name as key.
        row("archive/uploadGameArchiveFileT", "uploadGameArchiveFileT " + file + " vip_level=3 +key=slot1.sav cb");
        JSONObject sent = awaitRequest("archive/uploadGameArchiveFileT");
        // Deleting the file means that only the download can make it exist again.
        assertTrue(file.delete());

        // The download reply returns exactly the content that was uploaded.
        reply("archive/downloadGameArchiveFileT", "{\"route\":\"archive/downloadGameArchiveFileT\",\"data\":{\"content\":\""
                + sent.getString("content") + "\"}}");
        row("archive/downloadGameArchiveFileT", "downloadGameArchiveFileT key=slot1.sav cb");
        assertArrayEquals(save, Files.readAllBytes(file.toPath()));
    }
}
