/*
 * Tests how SdkAPI logs a player in and what it keeps afterwards. initAPIT and doInit each post a
 * user/init request, send the account JSON to Unity as a message, and hold that JSON together with
 * the fields of the server's reply. A registered switch-account callback fires only when a later
 * doInit brings a different uid. updateUserT posts the new name and phone and renames the local
 * player. Every test starts from the reset that SdkTestBase performs, so the SDK getters return
 * data only after an init has been answered.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import com.obtalor.sdk.base.SharePreSaver;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InitAccountTest extends SdkTestBase {

    /**
     * A user/init reply holding every field that the SDK keeps: servertime feeds both
     * getServerTime and getAssignTime, and the activities list, aid, realname_key and register_id
     * are read back by the tests here and by PagesTest and ServerRequestsTest.
     */
    static final String INIT_REPLY = "{\"code\":0,\"data\":{\"servertime\":\"1700000000\","
            + "\"question_url\":\"https://q.example/form\",\"activities\":[{\"id\":\"7\",\"title\":\"Spring\","
            + "\"url\":\"https://act.example/7\"}],\"aid\":\"A-1\",\"realname_key\":\"RK\",\"register_id\":\"REG\"}}";

    @Test
    public void initAPIT_sendsTheAccountAndKeepsTheInitReply_untilTheQuestionIsSubmitted() throws Exception {
        // The four getters join to an empty string only when each of them returns an empty string,
        // which is their state before any init.
        assertEquals("", SdkAPI.getUid() + SdkAPI.getNickNameT() + SdkAPI.getAccount() + SdkAPI.GetUserData(activity));
        assertFalse(SdkAPI.checkHasActivity());
        // The server reads the reply file again for each request, so the file must exist before
        // the init call.
        reply("user/init", INIT_REPLY);

        SdkAPI.initAPIT(activity, 1, "OnInit");

        // The account JSON reaches the game as SDKManager.OnInit, the object that initAPIT always
        // uses together with the callback name passed to it.
        JSONObject account = new JSONObject(awaitMessage("SDKManager.OnInit"));
        assertTrue(account.getString("uid").length() > 0);
        assertEquals(account.getString("uid") + account.getString("nickname"), SdkAPI.getUid() + SdkAPI.getNickNameT());
        assertEquals(account.toString(), SdkAPI.getAccount());
        assertEquals(account.toString(), SdkAPI.GetUserData(activity));
        // The uid the SDK reports back is the same one it sent in the user/init request body.
        assertEquals(SdkAPI.getUid(), awaitRequest("user/init").getString("uid"));
        assertEquals("1700000000 1700000000", SdkAPI.getServerTime() + " " + SdkAPI.getAssignTime());
        assertEquals("https://q.example/form", SdkAPI.getQuestionPage());
        assertTrue(SdkAPI.checkHasActivity());
        // The reply's aid, realname_key and register_id are saved to SharePreSaver under the keys
        // AID, realname_key and registerId.
        assertEquals("A-1 RK REG", SharePreSaver.get(activity, "AID", "") + " "
                + SharePreSaver.get(activity, "realname_key", "") + " " + SharePreSaver.get(activity, "registerId", ""));

        // Submitting the question clears the stored question URL.
        SdkAPI.submitQuestionSuc();
        assertEquals("", SdkAPI.getQuestionPage());
    }

    @Test
    public void doInit_logsInOnceAndRefusesACallWithinASecond() throws Exception {
        assertFalse(SdkAPI.CheckHasAccountSuccessRecordLocal());

        SdkAPI.doInit(2, "Game");
        String account = awaitMessage("Game.onInitResult");
        // A second call right after the first must be turned away: settle waits for any late
        // message, so the count of one at the end shows that this call sent nothing.
        SdkAPI.doInit(2, "Game");
        settle();

        assertTrue(SdkAPI.CheckHasAccountSuccessRecordLocal());
        // loginsuctype stores the type argument that was given to doInit.
        assertEquals(2, SharePreSaver.get(activity, "loginsuctype", -1));
        assertEquals(SdkAPI.getAccount(), account);
        assertEquals("初始化接口连续调用", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UnityPlayer.messages.size());
    }

    @Test
    public void switchAccount_sendsTheNewAccountOnlyWhenTheUserChanges() throws Exception {
        SdkAPI.RegisterSwitchAccountEvent("Switch", "OnSwitch");
        SdkAPI.doInit(1, "Game");
        awaitMessage("Game.onInitResult");
        String first = SdkAPI.getUid();

        set(SdkAPI.class, "lastInitTime", -1L);
        // With lastInitTime reset to -1 this call passes the repeat check at once, and type 2 logs
        // in as a different user, which fires Switch.OnSwitch.
        SdkAPI.doInit(2, "Game");
        String switched = awaitMessage("Switch.OnSwitch");
        assertEquals(SdkAPI.getAccount(), switched);
        assertFalse(first.equals(SdkAPI.getUid()));

        set(SdkAPI.class, "lastInitTime", -1L);
        SdkAPI.doInit(2, "Game");
        settle();
        // Splitting the message list's text on the target counts its occurrences; one means the
        // repeated type-2 login with the same user sent no second switch message.
        assertEquals(1, UnityPlayer.messages.toString().split("Switch.OnSwitch").length - 1);
    }

    @Test
    public void updateUserT_sendsTheFieldsAndRenamesThePlayer() throws Exception {
        SdkAPI.initAPIT(activity, 1, "OnInit");
        awaitMessage("SDKManager.OnInit");

        SdkAPI.updateUserT("Neo", "13800000000", "OnUpdate");

        JSONObject sent = awaitRequest("user/updateUserT");
        assertEquals("Neo", sent.getString("nickName"));
        assertEquals("13800000000", sent.getString("phoneNumber"));
        // The reply contains the route because the server's default reply echoes it.
        assertTrue(awaitMessage("SDKManager.OnUpdate").contains("\"route\":\"user/updateUserT\""));
        assertEquals("Neo", SdkAPI.getNickNameT());
    }
}
