/*
 * A static facade through which Unity game scripts reach the SDK. Most methods pass their
 * arguments unchanged to manager or helper classes, which own the request and the callback. The
 * rest do the work here in one of three ways: run a blocking call on a new Thread or the shared
 * ThreadPool and send the resulting string to a Unity object and method; build a parameter map and
 * open a web page in a dialog or in ShowH5Activty; or read device and config state synchronously.
 * Shared state is the switch-account callback fields, the doInit timestamp, and the static
 * Global.activityData and OldRankData fields that the setters write. Anything needing an Android
 * context goes through SDKConfig's current activity.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.offline.biz.ActivityCenterBiz;
import com.obtalor.gamecenter.sdk.offline.biz.MailBiz;
import com.obtalor.gamecenter.sdk.offline.biz.PlaneBiz;
import com.obtalor.gamecenter.sdk.offline.inner.SingleAPI;
import com.obtalor.gamecenter.sdk.offline.models.ActivityCenter;
import com.obtalor.gamecenter.sdk.offline.ui.brower.ShowH5Activty;
import com.obtalor.gamecenter.sdk.offline.utils.EncryptUtil;
import com.obtalor.gamecenter.sdk.offline.utils.Log;
import com.obtalor.gamecenter.sdk.offline.utils.NFCManager;
import com.obtalor.gamecenter.sdk.offline.utils.SysCaller;
import com.obtalor.gamecenter.sdk.offline.utils.Utils;
import com.obtalor.gamecenter.sdk.p50011.AccUser;
import com.obtalor.gamecenter.sdk.p50011.acc.AccMgr;
import com.obtalor.gamecenter.sdk.pbase.ArenaManager;
import com.obtalor.gamecenter.sdk.pbase.CloudArchiveManager;
import com.obtalor.gamecenter.sdk.pbase.GameServiceManager;
import com.obtalor.gamecenter.sdk.pbase.InviteManager;
import com.obtalor.gamecenter.sdk.pbase.OldGameRanks;
import com.obtalor.gamecenter.sdk.pbase.OldRankData;
import com.obtalor.gamecenter.sdk.pbase.PVPManager;
import com.obtalor.gamecenter.sdk.pbase.SDKCommon;
import com.obtalor.gamecenter.sdk.pbase.SDKHelper;
import com.obtalor.sdk.applog.AppLog;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.ParamManager;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.SharePreSaver;
import com.obtalor.sdk.base.UnityHelper;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.base.utils.GameUtil;
import com.obtalor.sdk.base.utils.ScreenUtil;
import com.obtalor.sdk.base.utils.ShareHelper;
import com.obtalor.sdk.base.utils.TelephonyUtil;
import com.obtalor.sdk.base.utils.ThreadPool;
import com.obtalor.sdk.foldphone.FoldPhoneAdapter;
import com.obtalor.sdk.foldphone.OPPOAdapter;
import com.obtalor.sdk.foldphone.VIVOAdapter;
import com.obtalor.sdk.foldphone.XIAOMIAdapter;
import com.obtalor.sdk.user.UserAPI;
import com.support.utils.HttpClientSupport;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * SDK接口类，所有接口均静态化，便于外部调用
 * 
 */
public class SdkAPI {
	
    /**
     * Holds the method name from the most recent RegisterSwitchAccountEvent call. It is public and
     * mutable, and each registration overwrites it.
     */
    public static String SwitchAccountCallbackName = "";
    /**
     * Object name paired with SwitchAccountCallbackName and set in the same call. Both start as
     * empty strings until the first registration.
     */
    public static String SwitchAccountObjName = "" ;
    // 上次调用doInit的时间，1秒内连续调用只有首次调用有效
    private static long lastInitTime = -1;


	/**
	 * 初始化接口
	 * 
	 * @param context
	 *            游戏上下文
	 * @param game_id
	 *            游戏ID
	 * @param callBack
	 *            回调通知结果信息
	 */
	public static void initAPIT(Activity context, int game_id,
			final String callBack) {
        // Only the callback name is forwarded to SDKInterface.initAPIT. Unlike doInit, this entry
        // point has no one-second repeat guard.
        SDKInterface.initAPIT(callBack);
	}

	/**
	 * 获取用户数据
	 * 
	 * @param context
	 *            游戏上下文
	 * @return
	 */
	public static String GetUserData(Context context) {
        // Runs synchronously on the caller's thread and returns whatever string SDKHelper builds.
        return SDKHelper.GetUserData(context);
	}
	
	
	/**
	 * 获取gameID
	 */
	public static int getAppId(){
		// Read from the GameBaseConfig singleton on every call; nothing is cached here.
		return GameBaseConfig.getInstance().getAppId();
	}

	/**
	 * PK报名
	 * 
	 * @param type
	 *            报名类型
	 * @param callBack
	 *            回调通知结果信息
	 */
	public static void pkBaominT(final String type,
			final String callBack) {
        // Pure delegation; SDKCommon performs the sign-up request and reports to the callback.
        SDKCommon.pkBaominT(type,callBack);
	}

	/**
	 * 上传PK分数
	 * 
	 * @param score
	 *            分数
	 * @param callBack
	 *            回调通知结果信息
	 */
	public static void addPkScoreT(final String score,
			final String callBack) {
        // Score is passed as a string exactly as received; any parsing happens in SDKCommon.
        SDKCommon.addPkScoreT(score,callBack);
	}

	/**
	 * 获取CD COde
	 * 
	 * @param cdkey
	 *            兑换码
	 * @param callBack
	 *            回调通知结果信息
	 */
	public static void getCDKeyT(final String cdkey,
			final String callBack) {
        // Single-callback form; getCDKey below is the variant that takes an ext value and a
        // separate object and method.
        SDKCommon.getCDKeyT(cdkey,callBack);
	}

	/**
	 * Redeems a key on a fresh thread because PlaneBiz.getCDKey blocks until it has a result. The
	 * returned string is then sent unchanged to ObjectName.MethodName, once per call.
	 */
	public static void getCDKey(final String cdkey,final String ext,
                                              final String ObjectName,final String MethodName) {
        new Thread(){
            @Override
            public void run() {
                // Runs synchronously inside the worker thread, so the Unity message is sent only
                // after it returns.
                String info = PlaneBiz.getInstance().getCDKey(cdkey,ext);
                //通知unity
                SingleAPI.sendMessageToUnity(ObjectName, MethodName, info);
            }

        }.start();

	}


    /**
     * 获取促销礼包列表、充值记录、是否购买过月卡
     *
     * @param callBack
     *            回调通知结果信息
     */
    public static void getPacksListT(final String callBack) {
        // No request is made. The current ParamManager.getAll() snapshot is sent to the callback
        // at once, on the caller's thread.
        UnityHelper.sendMessageToUnity(callBack, ParamManager.getAll());
    }
	/**
	 * 获取补单号
	 * 
	 * @param callBack
	 *            回调通知结果信息
	 */
	public static void getMonthpaycodeT(final String callBack) {
        // Delegates to SDKCommon, which owns the request and the callback.
        SDKCommon.getMonthpaycodeT(callBack);
    }

	// 加密数据
	public static String getEncryptionData(String data) {
		// showGameH5Activity uses this to fill its "data" page parameter, trimming the result.
		return EncryptUtil.encrypt(data);
	}

	/**
	 * 获取比率
	 *
	 * @param score
	 *            排行榜分数
	 * @param callBack
	 *            回调通知结果信息
	 */
	public static void getRateT(final String score, final String callBack) {
        // This and the following ranking methods forward to OldGameRanks, which owns the request
        // and the callback.
        OldGameRanks.getRateT(score,callBack);
    }

	/**
	 * 上传游戏数据 分数 时间 距离 已弃用
	 *
	 * @param data
	 *            游戏扩展数据
	 * @param callBack
	 *            回调通知结果信息
	 */
	public static void addRankDataT(final String data, final String callBack) {
        // The score, time and distance values it uploads are the ones the setGame* setters below
        // store in OldRankData.
        OldGameRanks.addRankDataT(data,callBack);
	}

	/**
	 * 获取漂移数据 已弃用
	 *       
	 * @param data
	 *            游戏扩展数据
	 * @param callBack
	 *            回调通知结果信息
	 */
	public static void getAddRankT(final String data, final String callBack) {
        // Delegates to OldGameRanks with the same data and callback strings.
        OldGameRanks.getAddRankT(data,callBack);
	}

	/**
	 * 标准比赛类数据 已弃用
	 * 
	 * @param type
	 *            类型
	 * @param callBack
	 *            回调通知结果信息
	 */
	public static void getZhengBaiSaiT(final String type,
			final String callBack) {
		// Delegates to OldGameRanks; the type string is passed unchanged.
		OldGameRanks.getZhengBaiSaiT(type,callBack);
	}

	/**
	 * 上传游戏数据 已弃用
	 * 
	 * @param data
	 *            游戏数据
	 * @param type
	 *            类型
	 * @param callBack
	 *            回调通知结果信息
	 */
	public static void addScoreT(final String data, final String type,
			final String callBack) {
        // Delegates to OldGameRanks with the data, type and callback strings.
        OldGameRanks.addScoreT(data,type,callBack);
	}

	//更新用户数据 nickName 用户昵称 phoneNumber 手机号 callBack 通知结果信息
	public static void updateUserT(final String nickName, final String phoneNumber, final String callBack){
		// Both fields are passed to SDKHelper as given; an empty nickname or phone is not filtered
		// here.
		SDKHelper.updateUserT(nickName, phoneNumber, callBack);
	}
	
	
	/**
	 * 用于检测文字中是否含有敏感词汇
	 * @param content 要检测的内容
	 * @param callback 回调通知
	 */
	
	public static void checkInvalidContentT(final String content , final String callback) {
		// Logs the full content and callback name before the check is dispatched.
		Log.i("Payment", "checkInvalidContentT="+content+"___________callback="+callback);
        // SDKHelper.checkInvalidContentT returns its JSON result synchronously, so it runs on a
        // new thread. The thread then forwards the result with the single-name form of
        // sendMessageToUnity.
        new Thread() {

			@Override
            public void run() {
            	String jsonDataStr= SDKHelper.checkInvalidContentT(content);
            	SingleAPI.sendMessageToUnity(callback, jsonDataStr);
            }
            
        }.start();
	}
	/**
	 * 即开即玩本地数据获取
	 * @param sub_type
	 */
	 public static void getGameParam(String sub_type){
		 // Passes empty strings for both the object and the callback name;
		 // getGameParamWithCallback is the form that supplies real ones.
		 PVPManager.getGameParam(sub_type, "", "");
	 }
	 
	 /**
	  * 即开即玩本地数据获取
	  * @param sub_type
	  * @param ObjectName
	  * @param CallbackName
	  */
	 public static void getGameParamWithCallback(String sub_type,final String ObjectName, final String CallbackName){
		 // Same lookup as getGameParam, but with a Unity object and method to receive the result.
		 PVPManager.getGameParam(sub_type, ObjectName, CallbackName);
	 }
	 
	/**
	 * 游戏存档上传
	 * @param jsonData
	 * @param callBack
	 */
	public static void gameArchiveT(final String jsonData,
			final String callBack) {
		// Single-callback upload. The V2 form below adds ext and a separate object and method
		// name.
		PVPManager.gameArchiveT(jsonData,callBack);
	}

    public static void gameArchiveTV2(final String jsonData, final String ext,  final String ObjectName,
                                      final String CallbackName) {
		// V2 variant; each argument goes to PVPManager unchanged.
		PVPManager.gameArchiveTV2(jsonData, ext,ObjectName,CallbackName);
    }
	 
	/**
	 * 游戏存档获取
	 * @param type
	 * @param callBack
	 */
	public static void getgameArchiveT(final String type, final String callBack) {
		// Fetches the saved archive of the given type through PVPManager.
		PVPManager.getgameArchiveT(type,callBack);
	}

    public static void getgameArchiveTV2(final String type, final String ext, final String ObjectName, final String CallbackName) {
		// V2 fetch with ext and a separate object and method name.
		PVPManager.getgameArchiveTV2(type, ext, ObjectName, CallbackName);
    }
	/**
	 * 删除游戏存档
	 * 
	 * @param callBack
	 */
	public static void resetgameArchiveT(final String callBack) {
		// Delegates the archive reset to PVPManager; only the callback name is supplied.
		PVPManager.resetgameArchiveT(callBack);
	}

	/**
	 * PVP用户列表
	 * 
	 * @param callBack
	 */
	public static void getPvpUserListT(final String callBack) {
		// Delegates to PVPManager; the opponent uid it reports can be passed to getPvpUserDataT.
		PVPManager.getPvpUserListT(callBack);
	}

	/**
	 * 获取PVP对战数据
	 * 
	 * @param rival_uid
	 *            对手用户uid
	 * @param callBack
	 */
	public static void getPvpUserDataT(final String rival_uid,
			final String callBack) {
		// rival_uid selects whose battle data PVPManager loads.
		PVPManager.getPvpUserDataT(rival_uid,callBack);
	}

	/**
	 * 提交对战成绩
	 * 
	 * @param is_win
	 *            是否胜利
	 * @param rival_score
	 *            对手分数
	 * @param max_count
	 *            最高连击数
	 * @param my_score
	 *            自己的分数
	 * @param callBack
	 *            回调通知结果信息
	 */
	public static void addPvpScoreT(final String is_win,
			final String rival_score, final String max_count,
			final String my_score, final String callBack) {
		// All four result values travel as strings; PVPManager interprets them.
		PVPManager.addPvpScoreT(is_win, rival_score, max_count, my_score, callBack);
	}

	/**
	 * 提交对战成绩
	 */
	public static void addPvpScoreTV2(final String is_win,
									final String rival_score, final String max_count,
									final String my_score, final String ext, final String ObjectName,
									final String CallbackName) {
		// V2 result submission, which adds ext and a separate object and method pair.
		PVPManager.addPvpScoreTV2(is_win, rival_score, max_count, my_score, ext, ObjectName, CallbackName);
	}

	/**
	 * 获取Pvp战绩排行
	 * 
	 * @param limit
	 * @param callBack
	 */
	public static void getPvpRankT(final String limit, final String callBack) {
		// limit is a string here, while get3V3RankT takes an int.
		PVPManager.getPvpRankT(limit, callBack);
	}

	/**
	 * 按范围随机获取3V3对手
	 * 
	 * @param callBack
	 */
	public static void get3V3RandomByRangeT(final String callBack) {
		// No range arguments are passed; PVPManager decides the range.
		PVPManager.get3V3RandomByRangeT(callBack);
	}

	/**
	 * 上传3V3对战结果
	 * 
	 * @param is_win
	 *            是否胜利
	 * @param max_count
	 *            最高连击数
	 * @param callBack
	 */
	public static void save3V3ScoreT(final String is_win,
			final String max_count, final String callBack) {
		// Uploads the 3v3 outcome through PVPManager.
		PVPManager.save3V3ScoreT(is_win, max_count, callBack);
	}

    public static void save3V3ScoreTV2(final String is_win,
            final String max_count, final String ext, final String ObjectName,
            final String CallbackName) {
		// V2 form of save3V3ScoreT with ext and a split callback target.
		PVPManager.save3V3ScoreTV2(is_win, max_count, ext, ObjectName, CallbackName);
    }

    public static void pvpMulti(final String ObjectName,
            final String CallbackName){
		// Only a Unity target is supplied; PVPManager supplies everything else.
		PVPManager.pvpMulti(ObjectName, CallbackName);
    }
	    
	/**
	 * 获取3V3 Top10
	 * 
	 * @param callBack
	 */
	public static void get3V3Top10T(final String callBack) {
		// Delegates the top-ten query to PVPManager.
		PVPManager.get3V3Top10T(callBack);
	}

	/**
	 * 获取3V3战绩排行
	 * 
	 * @param limit
	 * @param callBack
	 */
	public static void get3V3RankT(final int limit, final String callBack) {
		// Integer limit, passed unchanged.
		PVPManager.get3V3RankT(limit, callBack);
	}

	/**
	 * 获取排行榜奖励列表
	 * 
	 * @param pk_type
	 * @param callBack
	 */
	public static void getPVPWarRewardListT(final String pk_type,
			final String callBack) {
		// pk_type selects which reward list PVPManager returns.
		PVPManager.getPVPWarRewardListT(pk_type, callBack);
	}
	/**
	 * 更新所有排行积分
	 * 
	 * @param type
	 * @param value
	 * @param callBack
	 */
	public static void setAllRanksT(final String type,final String value, final String callBack) {
		// Sets rank points through PVPManager using a single callback name.
		PVPManager.setAllRanksT(type, value, callBack);
    }

    public static void setAllRanksTV2(final String type, final String value, final String ext, final String ObjectName,
                                      final String CallbackName) {
		// V2 form with ext and a split callback target.
		PVPManager.setAllRanksTV2(type, value, ext, ObjectName, CallbackName);
    }

	/**
	 * 获取所有排行榜
	 * 
	 * @param type
	 * @param callBack
	 */
	public static void getAllRanksT(final String type, final String callBack) {
		// Delegates the ranking query to PVPManager.
		PVPManager.getAllRanksT(type, callBack);
	}

	/**
	 * 服务器是否有更新
	 * 
	 * @param callBack
	 */
	public static void checkHeartT(final String callBack) {
		// Delegates to GameServiceManager.
		GameServiceManager.checkHeartT(callBack);
	}

	/**
	 * 统一上传云存档
	 * 
	 * @param file
	 * @param vipLevel
	 * @param callBack
	 */
	public static void uploadGameArchiveFileT(final String file,
			final int vipLevel, final String callBack) {
		// vipLevel goes to CloudArchiveManager as an int, together with the file path string.
		CloudArchiveManager.uploadGameArchiveFileT(file,vipLevel,callBack);
	}

	/**
	 * 下载云存档
	 * 
	 * @param key
	 * @param callBack
	 */
	public static void downloadGameArchiveFileT(final String key,
			final String callBack) {
		// key identifies the archive; CloudArchiveManager performs the download.
		CloudArchiveManager.downloadGameArchiveFileT(key,callBack);
	}

	/**
	 * 通知游戏存档是否收到数据
	 * 
	 * @param key
	 * @param callBack
	 */
	public static void notifyGameArchiveFileT(final String key,
			final String callBack) {
		// Acknowledges receipt of the archive named by key; it is normally used after
		// downloadGameArchiveFileT.
		CloudArchiveManager.notifyGameArchiveFileT(key,callBack);
	}

	/**
	 * 获取存档状态
	 * 
	 * @param type
	 * @param callBack
	 */
	public static void getArchiveStatusT(final int type,
			final String callBack) {
		// Delegates the status query to CloudArchiveManager.
		CloudArchiveManager.getArchiveStatusT(type,callBack);
	}

	/**
	 * 获取游戏存档地址
	 */
	public static String getGameArchivePath() {
		// Synchronous path lookup. getGameArchivePathWithSDK wraps the same value in JSON together
		// with the uid path.
		return SDKHelper.getGameArchivePath();
	}
	
	/**
	 * 获取用户邮件列表
	 * @param callBack
	 */
	public static void getAllMailListT( final String callBack) {
		// Delegates to GameServiceManager.getUserMailList.
		GameServiceManager.getUserMailList(callBack);
	}
	/**
	 * 根据邮件id 删除对应的邮件
	 * @param mail_ids
	 * @param callBack
	 */
	public static void delMailT(final String mail_ids, final String callBack) {
		// mail_ids is passed as a single string; its format is decided by GameServiceManager.
		GameServiceManager.delMailT(mail_ids, callBack);
	} 
    public static void delMailTV2(final String mail_ids,final String ext, final String ObjectName, final String CallbackName) {
		// V2 deletion with ext and a split callback target.
		GameServiceManager.delMailTV2(mail_ids,ext,ObjectName,CallbackName);
    } 

    public static void getShareInfo(String CallbackName) {
		// Delegates to InviteManager.
		InviteManager.getShareInfo(CallbackName);
    }

    public static void submitShareInfo(String invite_code, String CallbackName) {
		// Submits the invite code through InviteManager.
		InviteManager.submitShareInfo(invite_code, CallbackName);
    }

    public static void getArenaList(String CallbackName) {
		// This and the next two arena methods delegate to ArenaManager with a single callback
		// name.
		ArenaManager.getArenaList(CallbackName);
    }

    public static void getArenaRival(String CallbackName) {
		ArenaManager.getArenaRival(CallbackName);
    }

    public static void submitArenaResult(String rival_uid, String is_win, String my_score, String rival_score, String CallbackName) {
		// All score and result values are strings, as in the PvP submit methods.
		ArenaManager.submitArenaResult(rival_uid, is_win, my_score, rival_score, CallbackName);
    }

    /**
	 * 获取指定类型的排行榜
	 * @param rankType
	 * @param callBack
	 */
	public static void getScoreListT( final  String  rankType,final String callBack) {
        // Delegates to SDKCommon.
        SDKCommon.getScoreListT(rankType,callBack);
	}

	/**
	 * 获取游戏模块配置
	 * @param callBack
	 */
	public static void getGameModConfT(final String callBack) {
		// Delegates to SDKCommon.
		SDKCommon.getGameModConfT(callBack);
	}

	/**
	 * 重启游戏 
	 * @param timeDelay
	 */
	public static void doRestart(int timeDelay) {
        // timeDelay is forwarded untouched; the units are defined by SDKHelper.
        SDKHelper.doRestart(timeDelay);
	}
	
	
	/**
	 * 广告页面
	 */
	public static void getAdPage() {
        // Opens the page through SDKUtils; nothing is returned to the game.
        SDKUtils.getAdPage();
	}

	/**
	 * 活动页面
	 */
	public static boolean getActivityPage() {
        // Returns SDKUtils' boolean directly.
        return SDKUtils.getActivityPage();
	}

	/**
	 * 获取游戏网页 kefu dati
	 * @param type
	 */
	public static void showWebPage(String type) {
        // type selects which page SDKHelper opens.
        SDKHelper.showWebPage(type);
	}
	

	/**
	 * 显示客户中心页面
	 */
	public static void showKefu() {
        // No-argument overload that delegates to SDKCommon. The String overload further down
        // builds its own intent instead.
        SDKCommon.showKefu();
	}
	
	
	/**
	 * 获取未读邮件数量
	 * @return 0 无未读邮件, 大于0 有未读邮件
	 */
	public static int getNeverReadMailNum(){
		// Synchronous read from the MailBiz singleton, with no network call on this path.
		return MailBiz.getInstance().getNeverReadMailNum();
	}
	
	/**
	 * 调出邮箱页面
	 */
	public static void getMailPage() {
        // Delegates to SDKUtils.
        SDKUtils.getMailPage();
	}


	
	/**
	 * 获取用户昵称
	 * @return 用户昵称
	 */
	public static String getNickNameT(){
		// Read from UserAPI at call time. ShowPersionInfo and showKefu fall back to this when the
		// game nickname is empty.
		return UserAPI.getNickname();
	}
	
	/**
	 * 获取用户uid
	 */
	public static String getUid(){
		// Also used as the account id in single-player mode by the web-page methods below.
		return UserAPI.getUid();
	}

	//******************************************游戏活动部分-start*********************************************
	
	
	/**
	 * 设置playerScore
	 */
	public static void setPlayerScore(int playerScore){
		// This and the following setters only store values on the shared Global.activityData
		// object; nothing is sent from here.
		Global.activityData.setScore(playerScore);

	}



	/**
	 * 设置playerData
	 */
	public static void setPlayerData(String playerData){
		// Stores the raw string unchanged.
		Global.activityData.setData(playerData);

	}
	


	/**
	 * 设置playerDayCharge
	 */
	public static void setPlayerDayCharge(int playerDayCharge){ 
		// Stores the daily charge value.
		Global.activityData.setDayCharge(playerDayCharge);


	}

	/**
	 * 设置playerTotalPrice
	 */
	public static void setPlayerTotalPrice(int playerTotalPrice){
		// Stores the cumulative price value.
		Global.activityData.setTotalPrice(playerTotalPrice);

	}

	/**
	 * 设置playerLevel
	 */
	public static void setPlayerLevel(int playerLevel){ 
		// Stores the player level.
		Global.activityData.setLevel(playerLevel);


	}

	/**
	 * 设置playerDropCount
	 */
	public static void setPlayerDropCount(String dropCount){
		// Drop count is kept as a string, unlike the int-valued setters above.
		Global.activityData.setDropCount(dropCount);
	}

	//******************************************游戏活动部分-end*********************************************

	/**
	 * 获取渠道号
	 * @return 渠道号
	 */
	public static String getChannelId(){
		// Goes through getContext, so it still works when no activity has been set.
		return Utils.getChannelId(getContext());
	}

	/**
	 * 获取上下文
	 * @return
	 */
	public static Context getContext(){
		// Prefers the current activity so that activity-bound calls get one.
		Context ctx = getActivity();
		// With no activity registered, the application context from SDKConfig is used instead. It
		// is not an Activity, so callers must not cast it.
		if(ctx == null)
			ctx = SDKConfig.getApp();
		return ctx;
	}

	/**
	 * 获取上下文
	 * @return
	 */
	public static Activity getActivity(){
		// May return null before an activity is registered; getContext is the null-tolerant form.
		return SDKConfig.getActivity();
	}

	/**
	 * 显示提示信息
	 * @param strToast 消息
	 */
	public static void showToastT(String strToast){
		// Delegates to SDKUtils.
		SDKUtils.showToastT(strToast);
	}

	
	//Unity接口  跳转游戏使用条款 。。。。。。
	public static void jumpUserprivacyPage(){
        // The URL comes from GameBaseConfig.
        String url  = GameBaseConfig.getInstance().getUseprivacyUrl();
		Log.i("SDKApi", "url="+url);
        // A null or empty URL returns silently: no dialog opens and nothing is reported back.
        if(TextUtils.isEmpty(url))
            return;
		SingleAPI.showWebViewByDialog(url);
	}
	
	
	//Unity接口  跳转游戏使用条用户服务协议 。。。。。。
	public static void jumpUserServerPage(){
        // Same pattern as jumpUserprivacyPage, using the service-agreement URL.
        String url  = GameBaseConfig.getInstance().getUseserverpageUrl();
		Log.i("SDKApi", "url="+url);
		// A null or empty URL returns silently without opening anything.
		if(TextUtils.isEmpty(url))
            return;
		SingleAPI.showWebViewByDialog(url);
	}
	
	 /**
			 * 跳转问卷调查页面
			 */
	public static void openQuestionPage(String url,final String objectName,final String methodName) {
		// The URL is used as given, with no sandbox rewrite here.
		Log.i("SDKApi", "openQuestionPage url="+url);
		// The map stays empty, so the page gets no extra parameters, only the close callback
		// target.
		HashMap<String,String> extParamMap = new HashMap<String, String>();
		// The final argument is null, as in every other dialog call in this file.
		SingleAPI.showWebViewCallBackDialog(url, extParamMap, objectName, methodName, null);
	}

	/**
	 * 获取问卷调查页面的url
	 * @return
	 */
	public static String getQuestionPage(){
		// Returns the value cached in Global; no request is made.
		return Global.getQuestionUrl();
	}

	// 获取SDK分配时间
	public static String getAssignTime(){
		// Reads Global.getM_Servertime directly.
		return Global.getM_Servertime();
	}

	// 获取服务器时间
	public static String getServerTime(){
		// Reads the same Global value as getAssignTime.
		return Global.getM_Servertime();
	}

	public static void submitQuestionSuc(){
		// Delegates to SingleAPI.
		SingleAPI.submitQuestionSuc();
	}

	   /**
			 * 跳转个人信息页
			 * @param gameNickName 游戏内昵称，为空时使用SDK昵称
			 */
	public static void ShowPersionInfo(String gameNickName) {
		// The sandbox flag decides which host the page is loaded from.
		boolean isSanBox = com.obtalor.sdk.base.utils.Utils.isSanBox();
		// Production page URL. The action parameter in the query selects the base-info page.
		String url  = "https://games.gameapi.example/activity/index.php?m=Home&c=Web&a=baseInfoSearch";
		// In sandbox mode the host is swapped for the test host and the scheme changes from https
		// to http. The same two-step rewrite is repeated in every web-page method below.
		if(isSanBox){
			url = url.replace("games.gameapi", "games_test.sandbox");
			url = url.replace("https","http");
		}
		
		HashMap<String,String> extParamMap = new HashMap<String, String>();
		// Online games identify the account by the "AID" preference. Single-player games use the
		// SDK uid.
		if(GameBaseConfig.getInstance().isOnlineGame()){
			extParamMap.put("gameType", "online");
			// Reads through the activity's application context, so an activity must be registered.
			// A missing preference yields an empty string.
			extParamMap.put("account", SharePreSaver.get(SDKConfig.getActivity().getApplicationContext(), "AID", ""));
		}else{
			extParamMap.put("gameType", "single");
			extParamMap.put("account", getUid());
		}
		extParamMap.put("game_name", GameUtil.getAppName());
		// An empty or null game nickname falls back to the SDK nickname. For example, "" becomes
		// getNickNameT() and "Ace" stays "Ace".
		extParamMap.put("nickname", TextUtils.isEmpty(gameNickName) ? getNickNameT() : gameNickName);
		// Sent as "1" or "0" instead of a boolean so the page receives a plain string.
		extParamMap.put("is_lt_real", com.obtalor.sdk.base.utils.Utils.isLtRealName() ? "1":"0");
		
		Log.i("SDKApi", "url=" + url);
		// Both callback names are empty strings, so closing this page does not target a Unity
		// object.
		SingleAPI.showWebViewByDialog(url, extParamMap, "", "", null);
	}

	/**
	 * 跳转客服页面
	 *
	 */

	public static void showKefu(String gameNickName) {
		// Builds the customer-service URL with the same sandbox host and scheme rewrite as
		// ShowPersionInfo.
		boolean isSanBox = com.obtalor.sdk.base.utils.Utils.isSanBox();
		String customerUrl = "https://kefu.gameapi.example";
		if(isSanBox){
			customerUrl = customerUrl.replace("kefu.gameapi", "kefu_test.sandbox");
			customerUrl = customerUrl.replace("https","http");
		}

		HashMap<String,String> extParamMap = new HashMap<String, String>();
		// Online mode sends the stored AID and realname_key preferences. Single-player mode sends
		// the uid for both fields.
		if(GameBaseConfig.getInstance().isOnlineGame()){
			extParamMap.put("gameType", "online");
			extParamMap.put("aid", SharePreSaver.get(SDKConfig.getActivity().getApplicationContext(), "AID", ""));
			// Unlike the AID read above it, this read passes the activity itself rather than its
			// application context.
			extParamMap.put("realname_key", SharePreSaver.get(SDKConfig.getActivity(), "realname_key", ""));
		}else{
			extParamMap.put("gameType", "single");
			extParamMap.put("aid", getUid());
			extParamMap.put("realname_key", getUid());
		}
		extParamMap.put("game_name", GameUtil.getAppName());
		extParamMap.put("nickname", TextUtils.isEmpty(gameNickName) ? getNickNameT() : gameNickName);
		extParamMap.put("is_lt_real", com.obtalor.sdk.base.utils.Utils.isLtRealName() ? "1":"0");

		Log.i("SDKApi", "url=" + customerUrl);
		// Unlike the other pages, this one is launched as ShowH5Activty through an explicit intent
		// rather than a dialog.
		Intent intent = new Intent(SdkAPI.getActivity(),ShowH5Activty.class);
		intent.putExtra("url",customerUrl);
		// The HashMap is Serializable, so it can go in the intent as a single extra under
		// "userInfo".
		intent.putExtra("userInfo", extParamMap);
		intent.putExtra("closeCBObjName", "111");
		intent.putExtra("closeDBMethodName", "222");
		// startActivity is called on the activity from getActivity, so one must be registered at
		// this point.
		SdkAPI.getActivity().startActivity(intent);
	}
	
	/**
	 * 跳转联运SDK介绍页
	 */
	public static void ShowSDKInfo() {
		// The URL is taken from config with no empty check and no sandbox rewrite.
		String url  = GameBaseConfig.getInstance().getSdkurl();
		
		HashMap<String,String> extParamMap = new HashMap<String, String>();
		
		Log.i("SDKApi", "url=" + url);
		// Passes an empty map and empty callback names, so nothing is reported back on close.
		SingleAPI.showWebViewByDialog(url, extParamMap, "", "", null);
	}
	
	
	
	/**
	 * 跳转账号注销
	 */
	public static void AccountLogout(final String ObjectName,final String MethodName) {
		// Builds the account-cancellation page URL, with the sandbox host and scheme rewrite.
		boolean isSanBox = com.obtalor.sdk.base.utils.Utils.isSanBox();
		String logUrl  = "https://games.gameapi.example/activity/index.php?m=Home&c=Web&a=accountCancellation";
		if(isSanBox){
			logUrl = logUrl.replace("games.gameapi", "games_test.sandbox");
			logUrl = logUrl.replace("https","http");
		}
		
		HashMap<String,String> extParamMap = new HashMap<String, String>();
		// account_type is "1" with the stored AID for online games. It is "0" with no account id
		// for single-player games.
		if(GameBaseConfig.getInstance().isOnlineGame()){
			extParamMap.put("account_type", "1");
			extParamMap.put("account_id", SharePreSaver.get(SDKConfig.getActivity().getApplicationContext(), "AID", ""));
		}else{
			extParamMap.put("account_type", "0");
		}
		
		Log.i("SDKApi", "url=" + logUrl);
		// The caller's ObjectName and MethodName are passed through, so the game is notified when
		// the page closes.
		SingleAPI.showWebViewByDialog(logUrl, extParamMap, ObjectName, MethodName, null);
	}
	
	
	/**
	 * 刷新手机相册
	 * @param context UnityPlayer.currentActivity
	 * @param filePath  文件路径
	 */
	public static void refreshImage(Context context,String filePath){
		// Logs the path, then lets Utils refresh the gallery entry for it; the caller must pass a
		// usable context.
		Log.i("SDKApi", "filePath="+filePath);
		Utils.refreshImage(context, filePath);
	}
	
	
	
	/**
	 * 月卡累计总价接口
	 * @param callbackname
	 */
	public static void getTotelPriceT(final String startTime,final String endTime,final String callbackname){
		// The two time bounds are forwarded as strings to SDKCommon.
		SDKCommon.getTotelPriceT(startTime,endTime,callbackname);
	}
	
	

	/**
	 * @param packageName：包名
	 * @return
	 */
	public static boolean isInstall(String packageName){
		// Uses getContext, so the check also works before an activity exists.
		return SysCaller.isInstall(getContext(), packageName);
	}
	

	/**
	 * 跳转应用商店
	 * @param marketPackagename 商店的包名,如华为：com.huawei.appmarket   
	 */
	public static void goToMarket(String marketPackagename){
		// The market package name is forwarded to SDKHelper.
		SDKHelper.goToMarket(marketPackagename);
	}

	/**
	 * 复制文本到剪贴板
	 * @param content 文本
	 */
	public static void setClipboardStr(String content){
		// Delegates the clipboard write to SDKHelper.
		SDKHelper.setClipboardStr(content);
	}

	/**
	 * 获取剪贴板上的文本，通过回调返回，失败返回空值
	 */
	public static void getClipboardStr(final String callbackName){
	        // A current activity is needed so that the clipboard read can run on the UI thread.
	        Activity activity = SdkAPI.getActivity();
	        
	        // With an activity, the read and the callback both run inside runOnUiThread. The
	        // callback therefore arrives asynchronously, even though the read itself is quick.
	        if(activity != null)
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String content = SDKHelper.getClipboardStr();
					SingleAPI.sendMessageToUnity(callbackName, content);
				}
			});
	        else
	        	SingleAPI.sendMessageToUnity(callbackName, "");
	}

    public static String getClipboardStr() {
        // Synchronous variant; it reads on the caller's thread and returns the text directly.
        return SDKHelper.getClipboardStr();
    }

	/**
	 * 设置活动页面的数据回调接口,每次弹出活动页面，SDK 会回调一次数据给游戏
	 * @param callbackData
	 */
    public static void getActivityPageData(String callbackData) {
		// Only stores the callback name; per the existing doc, ActivityCenterBiz uses it each time
		// the activity page pops up.
		ActivityCenterBiz.SetOnGotActivityDataCallback(callbackData);
    }

	/**
	 * 获取游戏参数,例如渠道id，游戏id，aid,设备id, cgs
	 * @return
	 */
	public static String getBasicWebParams(){
		// Returns SDKCommon's string synchronously.
		return SDKCommon.getBasicWebParams();
	}

	/**
	 * 获取当前账号，json格式，包括 uid,nickanme,picture,ext,...
	 * @return
	 */
	public static String getAccount(){
		// Asks the AccMgr singleton for the logged-in user.
		AccUser user = AccMgr.getInstance().getLoginedUser();
		// No logged-in user returns an empty string rather than null or an empty JSON object.
		if(null == user)
			return "";
		// Serialized by the user's own toJson, so the field set is decided by AccUser.
		return user.toJson().toString();
	}
	
	/**
	 * 保存本地的排行数据给后台
	 * @param callBack 回调通知结果信息
	 */
	public static void uploadRankDataT(String callBack) {
        // Delegates to SDKCommon.
        SDKCommon.uploadRankDataT(callBack);
	}
	
	/**
	 * This and the next six setters write public static fields on OldRankData. They are plain
	 * assignments with no validation, and later calls overwrite earlier ones.
	 */
	public static void setGameScore(int score){
		OldRankData.score=score;
	}
	
	public static void setGameData(String data){
		// Stores the raw data string.
		OldRankData.data=data;
	}
	
	public static void setGameTime(int time){
		// Stores the time value.
		OldRankData.time=time;
	}
	
	public static void setGameDistance(int distance){
		// Stores the distance value.
		OldRankData.distance=distance;
	}
	
	public static void setGameDeadRoadName(int deadRoadName){
		// Despite the name, the value is an int.
		OldRankData.deadRoadName=deadRoadName;
	}
	
	public static void setGameOtherScore(int otherScore){
		// Stores the secondary score.
		OldRankData.otherScore=otherScore;
	}
	
	public static void setGameBaseScore(int baseScore){
		// Stores the base score.
		OldRankData.baseScore=baseScore;
	}

	//==========旧API==========
	public static void oldRank(String data, String score){
        // Both values are strings and are forwarded unchanged to SDKCommon.
        SDKCommon.oldRank(data,score);
	}
	
	public static void showDialog(String content){
		// Shows the content through SDKHelper's dialog.
		SDKHelper.showDialog(content);
	}
	
	/**
	 * 游戏评论引导
	 */
	public static void showGuideCommentDialog(){
		// Delegates to SDKUtils.
		SDKUtils.showGuideCommentDialog();
	}

	/**
	 * 跳转OPPO游戏中心
	 * @param callbackName 回调名称
	 */
	public static void jumpOPPOGameCenter(String callbackName) {
		// Delegates to SDKUtils; the callback name is passed through.
		SDKUtils.jumpOPPOGameCenter(callbackName);
	}
	
	
	/**
	 * 判断游戏是否从游戏中心进入
	 */
	public static boolean isFormGameCenter() {
		// Returns SDKUtils' boolean directly.
		return SDKUtils.isFormGameCenter();
	}

	public static void launchGameCenter(){
		// Delegates to SDKUtils.
		SDKUtils.launchGameCenter();
	}
	
	
	/**
	 * 	跳转到应用商店评论界面  
	 */
	public static void jumpPraise(){
		Log.i("SDKApi", "jumpPraise");
		// A log event is reported before the jump, so the event is recorded even if the jump
		// fails.
		AppLog.reportSDKLog("_appstore", "1");
		// The channel id, not a package name, is what SDKUtils uses to choose the store.
		SDKUtils.JumpToMarket(getChannelId());
	}
	

	/**
	 * 	提交评论信息
	 */
    public static void submitComments(final String data){
        // Logs the full comment text.
        Log.i("SDKApi", "submitComments ="+data);
        
        // The upload runs on a new thread. No Unity callback exists, so the game gets no result
        // either way.
        new Thread(){

            @Override
            public void run() {
            	// send to server
            	PlaneBiz.getInstance().uploadComplaintinfo(data);
                
            }

        }.start();
    }

	// 上传游戏内部uid、区服信息和昵称
	public static void uploadGameUserDataT(final String gameUid,String zoneId,String zoneName,String nickName){
		 // Logs all four values in one line.
		 Log.i("SDKApi", "uploadGameUserDataT ="+gameUid+","+zoneId+","+zoneName+","+nickName);
		// The upload itself is delegated to SDKUtils.
		SDKUtils.uploadGameUserDataT(gameUid,zoneId,zoneName,nickName);
	}

	public static void uploadGameDataT(final String uploadData){
		// Logs the payload before delegating.
		Log.i("SDKApi", "uploadGameDataT ="+uploadData);
		// Delegates to SDKUtils.
		SDKUtils.uploadGameDataT(uploadData);
	}

	/**
	 * Runs the blocking PlaneBiz lookup on a new thread with gid and sid. The resulting string is
	 * sent to ObjectName.CallbackName.
	 */
	public static void fetchGameDyamicData(final String gid, final String sid,final String ObjectName,
                                final String CallbackName) {

		Log.i("SDKApi", "fetchGameDyamicData ="+ObjectName+","+CallbackName);

		  new Thread(){

            @Override
            public void run() {
                // Synchronous inside the worker, so the message is sent only after the lookup
                // returns.
                String jsonDataStr = PlaneBiz.getInstance().fetchGameDyamicData(gid, sid);
                //通知unity
                SingleAPI.sendMessageToUnity(ObjectName, CallbackName, jsonDataStr);
            }

        }.start();
	}

	/**
	 * Stores the base parameter string in shared preferences under "baseParam".
	 */
	public static void setBasicParams(String basicParams) {
			Log.i("SDKApi", "setBasicParams ="+basicParams);
			// A null or empty string is ignored, so the previously saved value stays in place
			// instead of being cleared.
			if(!TextUtils.isEmpty(basicParams))
				SharePreSaver.set(SDKConfig.getActivity(), "baseParam", basicParams);

	}

	/**
	 * Builds a five-field JSON object: appId, channel_id, version, device and uid.
	 */
	public static String getGameInfo() {
		JSONObject json = new JSONObject();
		// If any put fails, the exception is dropped and the fields added before it are still
		// returned.
		try {
			json.put("appId", GameBaseConfig.getInstance().getAppId());
			json.put("channel_id", GameBaseConfig.getInstance().getChannelId());
			json.put("version", GameUtil.getVersionCode());
			json.put("device", TelephonyUtil.getAndroidId());
			json.put("uid", SdkAPI.getUid());
		} catch (Exception e) {
		}
		return  json.toString();
	}

    /**
     * The debounced init entry point; it always reports to the method "onInitResult" on
     * callbackObjectName.
     */
    public static void doInit(final int loginType, final String callbackObjectName) {

	    final long nowTime = System.currentTimeMillis();
	    // Trace, starting from lastInitTime = -1: the first call at time T passes. A call at T+600
	    // is rejected with a toast and leaves lastInitTime at T. A call at T+1200 gives a
	    // difference of 1200, which is over 1000, so it passes.
	    if(nowTime - lastInitTime <= 1000) {//1秒内连续初始化接口调用，仅首次有效
            Utils.tryShowToast("初始化接口连续调用");
	        return;
        }
        // Set only on accepted calls, so rejected calls never extend the one-second window.
        lastInitTime = nowTime;
        SDKInterface.initAPIT(loginType, callbackObjectName, "onInitResult");

    }

    /**
     * Returns the logical density, which is densityDpi divided by 160; for example, 480 dpi gives
     * 3.0.
     */
    public static float getPhoneDensity(){
        // Uses getContext, so an application context is enough when no activity is set.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        //取得窗口屬性
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.density;
    }

   /**
    * Returns width, height, densityDpi and density as a JSON string.
    */
   public static String getPhoneScreenInfo(){
        JSONObject json= new JSONObject();

	   Context context = getContext();
	   Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	   DisplayMetrics dm = new DisplayMetrics();
	   // From API 17, getRealMetrics gives the full physical display size, including system bar
	   // areas.
	   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
		   display.getRealMetrics(dm);
	   } else {
		   // Below API 17, the same method is looked up by reflection.
		   try {
			   Class c = Class.forName("android.view.Display");
			   Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
			   method.invoke(display, dm);
		   } catch (Exception e) {
			   e.printStackTrace();
			   // If reflection fails, the resource metrics are used instead. These can report a
			   // smaller height than the real display.
			   dm = context.getResources().getDisplayMetrics();
		   }
	   }

	   // A put failure is logged, and the fields added before it are still returned.
	   try {
		   json.put("width",dm.widthPixels);
		   json.put("height",dm.heightPixels);
		   json.put("densityDpi",dm.densityDpi );
		   json.put("density",dm.density);
	   }catch (Exception e){
			e.printStackTrace();
	   }
       return  json.toString();
    }

	/**
	 微信是否已安装
	 @return 是 true 否 false
	 */
	public static boolean isinstallWX(){
		// Checks one fixed package name through SysCaller.
		String packageName ="com.tencent.mm";
		try {
			return SysCaller.isInstall(getContext(),packageName);
		}catch (Exception e){
			e.printStackTrace();
			// Any exception during the check reports the app as not installed.
			return  false;
		}
	}

	/**
	 QQ是否已安装
	 @return 是 true 否 false
	 */
	public static boolean isinstallQQ(){
		// Same pattern as isinstallWX with a different fixed package.
		String packageName ="com.tencent.mobileqq";
		try {
			return SysCaller.isInstall(getContext(),packageName);
		}catch (Exception e){
			e.printStackTrace();
			return  false;
		}
	}

	/**
	 抖音是否已安装
	 @return 是 true 否 false
	 */
	public static boolean isinstallDY(){
		// Same pattern again with a third fixed package.
		String packageName ="com.ss.android.ugc.aweme";
		try {
			return SysCaller.isInstall(getContext(),packageName);
		}catch (Exception e){
			e.printStackTrace();
			return  false;
		}
	}

	/**
	 * 获取android_id
	 */
	public static String getAndroidID(){
		// Logged under the "Payment" tag before and after the lookup.
		Log.i("Payment", "getAndroidID1");
		try {
			// Reads ANDROID_ID directly from Settings.Secure.
			String androidID = Settings.Secure.getString
					(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
			Log.i("Payment", "getAndroidID2="+androidID);
			return androidID;
		}catch (Exception e){
			e.printStackTrace();
			// On an exception, an empty string is returned instead of propagating.
			return  "";
		}

	}

	/**
	 *获取游戏热更新配置
	 name:资源名称
	 resource_version:资源版本
	 callbackName:游戏回调名称
	 */
	public static void getGameResourceVersion(String name, String resource_version, String callbackName){
		// Forwards to SDKCommon's resource-version method.
		SDKCommon.getGameResourceVersionT(name, resource_version, callbackName);
	}

	/**
	 * 通过sdk获取游戏存档路径（需要包含userID）
	 * @return
	 */
	public static String getGameArchivePathWithSDK() {
		// Pairs the archive path with the uid-based SDK path so the game gets both in one call.
		JSONObject json= new JSONObject();
		try {
			json.put("game_archive",SDKHelper.getGameArchivePath());
			json.put("sdk_base",SDKHelper.getGameUIDPath());
		}catch (Exception e){
		}
		// If a put throws, the partly filled JSON is still returned.
		return  json.toString();
	}

	/**
	 * Starts as an empty string so that a failed lookup also returns "".
	 */
	public static String getGameRecordPermit() {
		String toReturn = "";
		try{
			// The stored value is read under the "RecordPermit" key, with "" as the default.
			toReturn = Utils.getChaKey("RecordPermit", "");
		}catch (Exception e){
		}
		return  toReturn;
	}

	/**
	 * Fetches the notice of the given type on a new thread and sends the string to
	 * ObjectName.CallbackName.
	 */
	public static void getNotice(final String type,final String ObjectName,
                                 final String CallbackName) {

		Log.i("SDKApi", "getNotice ="+type+","+ObjectName+","+CallbackName);
		new Thread(){
			@Override
			public void run() {
				// Blocking PlaneBiz call; it runs only on the worker thread.
				String jsonDataStr = PlaneBiz.getInstance().getNotice(type);
				//通知unity
				SingleAPI.sendMessageToUnity(ObjectName, CallbackName, jsonDataStr);
			}

		}.start();

	}

    /**
     * Schedules a push after delayTimeInSec seconds through PlaneBiz.
     */
    public static void sendPushDelay(final int delayTimeInSec,final String title,final String content,final String ObjectName,
                                final String CallbackName){

        Log.i("SDKApi", "sendPush ="+delayTimeInSec+","+title+","+content+","+ObjectName+","+CallbackName);

        // The "registerId" preference defaults to "0", and "0" means no push registration.
        String registerId = SharePreSaver.get(SDKConfig.getActivity(), "registerId","0");
        // When not registered, the method returns before starting a thread, so no Unity callback
        // fires at all.
        if ("0".equals(registerId)) {
            return;
        }
        new Thread(){
            @Override
            public void run() {
                // The seconds delay and texts are passed on, and the reply goes to the Unity
                // target.
                String jsonDataStr = PlaneBiz.getInstance().sendPushDelay(delayTimeInSec, title, content);
                //通知unity
                SingleAPI.sendMessageToUnity(ObjectName, CallbackName, jsonDataStr);

            }

        }.start();

    }

	/**
	 * Same flow as sendPushDelay, but with an absolute pushTime string instead of a delay.
	 */
	public static void sendPush(final String pushTime,final String title,final String content,final String ObjectName,
								final String CallbackName){

		Log.i("SDKApi", "sendPush ="+pushTime+","+title+","+content+","+ObjectName+","+CallbackName);

		//注册后，开始推送
		String registerId = SharePreSaver.get(SDKConfig.getActivity(), "registerId","0");
		// When unregistered, it returns silently with no callback.
		if ("0".equals(registerId)) {
			return;
		}

		new Thread(){

			@Override
			public void run() {
				// Blocking send inside the worker thread.
				String jsonDataStr = PlaneBiz.getInstance().sendPush(pushTime,title,content);
				//通知unity
				SingleAPI.sendMessageToUnity(ObjectName, CallbackName, jsonDataStr);

			}

		}.start();

	}

	/**
	 * Deletes the push with the given id, under the same registration rule.
	 */
	public static void delPush(final String pushID,final String ObjectName,
                               final String CallbackName) {

		Log.i("SDKApi", "delPush ="+pushID+","+ObjectName+","+CallbackName);

		//注册后才可操作推送
		String registerId = SharePreSaver.get(SDKConfig.getActivity(), "registerId","0");
		// With registerId still "0", nothing is deleted and nothing is reported.
		if ("0".equals(registerId)) {
			return;
		}

		new Thread(){

			@Override
			public void run() {
				// The reply from PlaneBiz.delPush is relayed unchanged.
				String jsonDataStr = PlaneBiz.getInstance().delPush(pushID);
				//通知unity
				SingleAPI.sendMessageToUnity(ObjectName, CallbackName, jsonDataStr);
			}

		}.start();
	}

    public static boolean hasNotchInScreen() {
        // Passes the current activity; ScreenUtil decides how the notch is detected.
        return ScreenUtil.hasNotchInScreen(getActivity());
    }

    public static int getStatusBarHeight() {
        // Uses the activity, not getContext, so an activity must be registered.
        return ScreenUtil.getStatusBarHeight(getActivity());
    }

	/**
	 * 打开H5活动页面
	 * @param jsonData 加密后传给页面的数据
	 */
	public static void showGameH5Activity(String jsonData) {
		// One-argument form that sends no game user info.
		showGameH5Activity(jsonData,null);

	}

	/**
	 * Opens the activity-center page in a dialog, sending encrypted game data and, when given, a
	 * default activity id.
	 */
	public static void showGameH5Activity(String jsonData,String gameUserInfo) {
		Log.i("SDKApi", "showGameH5Activity " + jsonData + ","+gameUserInfo);

		// Production page URL. The sandbox rewrite below changes the host and the scheme.
		String url = "https://games.gameapi.example/activity/?m=Home&c=ChooseTab&a=index";
		boolean isSanBox = com.obtalor.sdk.base.utils.Utils.isSanBox();
		if(isSanBox){
			url = url.replace("games.gameapi", "games_test.sandbox");
			url = url.replace("https","http");
		}
		Log.i("SDKApi", "showGameH5Activity url " + url);
		HashMap<String,String> extParamMap = new HashMap<String, String>();
		// Empty or null jsonData adds no "data" entry. Otherwise the encrypted text is trimmed
		// before it is stored.
		if(!TextUtils.isEmpty(jsonData))
			extParamMap.put("data", SdkAPI.getEncryptionData(jsonData).trim());
		try{
			// gameUserInfo must be a JSON object string. Only def_activity_id is copied, and
			// optString gives "" when that key is absent.
			if(!TextUtils.isEmpty(gameUserInfo)){
				JSONObject gameInfoJson = new JSONObject(gameUserInfo);
				extParamMap.put("def_activity_id",gameInfoJson.optString("def_activity_id"));
			}
		}catch (Exception e){}

		// Passes the literal strings "ObjectName" and "MethodName" as the close callback target.
		SingleAPI.showWebViewByDialog(url, extParamMap, "ObjectName", "MethodName", null);

	}

	/**
	 * The caller's URL is used as given; there is no sandbox rewrite here.
	 */
	public static void showH5Page(String url, boolean isshowButton, String jsonData,
                                  String closeCBObjName, String closeDBMethodName) {

		Log.i("showH5Page", "url =" + url + ",isshowButton=" + isshowButton + ",data =" + jsonData);
		HashMap<String,String> extParamMap = new HashMap<String, String>();
		// jsonData is stored unencrypted, unlike in showGameH5Activity.
		if(!TextUtils.isEmpty(jsonData))
			extParamMap.put("data", jsonData);
		// Uses the overload that also takes isshowButton.
		SingleAPI.showWebViewByDialog(url, extParamMap, closeCBObjName, closeDBMethodName, null,isshowButton);

	}

	/**
	 * Opens the auto-reply chat page in ShowH5Activty and reports closing to the caller's target.
	 */
	public static void autoReplyChat(String closeCBObjName, String closeDBMethodName) {
		boolean isSanBox = com.obtalor.sdk.base.utils.Utils.isSanBox();
		String customerUrl = "https://kefu.gameapi.example/autoReply/chat";
		if (isSanBox) {
			customerUrl = customerUrl.replace("kefu.gameapi", "kefu_test.sandbox");
			customerUrl = customerUrl.replace("https", "http");
		}

		HashMap<String, String> extParamMap = new HashMap<String, String>();
		// Online mode sends the stored AID; single-player mode sends the SDK uid. Unlike showKefu,
		// no realname_key is added.
		if (GameBaseConfig.getInstance().isOnlineGame()) {
			extParamMap.put("gameType", "online");
			extParamMap.put("aid", SharePreSaver.get(SDKConfig.getActivity().getApplicationContext(), "AID", ""));
		} else {
			extParamMap.put("gameType", "single");
			extParamMap.put("aid", getUid());
		}
		Intent intent = new Intent(SdkAPI.getActivity(), ShowH5Activty.class);
		intent.putExtra("url", customerUrl);
		intent.putExtra("userInfo", extParamMap);
		intent.putExtra("closeCBObjName", closeCBObjName);
		intent.putExtra("closeDBMethodName", closeDBMethodName);
		// Needs a registered activity, both to build the intent and to start it.
		SdkAPI.getActivity().startActivity(intent);
	}

    public static void showPortH5Page(String url, String closeCBObjName, String closeDBMethodName) {
		// Delegates to SingleAPI's portrait dialog, with no extra parameters.
		SingleAPI.showPortWebViewByDialog(url, closeCBObjName, closeDBMethodName);
    }

	/**
	 * Logs through GLog, unlike the older methods here that use Log.
	 */
	public static void getH5GameConfig(final int gameId, final String ObjectName,final String CallbackName) {

		GLog.i("getH5GameConfig =" + gameId + ","+ObjectName+","+CallbackName);

		// Runs on the shared ThreadPool instead of a new thread. The result goes to
		// ObjectName.CallbackName.
		ThreadPool.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				// Blocking lookup by game id; it runs on a pool thread.
				String jsonDataStr = PlaneBiz.getInstance().getH5GameConfig(gameId);
				//通知unity
				SingleAPI.sendMessageToUnity(ObjectName, CallbackName, jsonDataStr);
			}
		});

	}

	/**
	 * Uploads one H5 game event through PlaneBiz on the shared ThreadPool.
	 */
	public static void uploadH5GameEvent(final String eventType, final int eventValue, final int gameId, final String ext, final String ObjectName, final String CallbackName) {

		GLog.i("uploadH5GameEvent =" + eventType + ","+eventValue+","+gameId+","+ext);

		ThreadPool.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				// eventValue and gameId stay ints all the way to PlaneBiz.
				String jsonDataStr = PlaneBiz.getInstance().uploadH5GameEvent(eventType,eventValue,gameId,ext);
				//通知unity
				SingleAPI.sendMessageToUnity(ObjectName, CallbackName, jsonDataStr);
			}
		});
	}

	/**
	 * Opens the H5 mini-game page with the game id and ext as page parameters.
	 */
	public static void showH5Games(final int h5GameId,final String ext,final String ObjectName, final String CallbackName) {
		GLog.i("showH5Games gameId="+h5GameId+", ext="+ext);
		HashMap<String,String> extParamMap = new HashMap<String, String>();
		// Prefixing "" converts the int to a string, for example 12 to "12", because the map holds
		// strings only.
		extParamMap.put("h5_game_id", "" + h5GameId);

		// ext is stored even when it is null or empty.
		extParamMap.put("ext", ext);

		String url = "https://games.gameapi.example/activity/index.php?m=Home&c=Web&a=h5MiniGame";

		boolean isSanBox = com.obtalor.sdk.base.utils.Utils.isSanBox();
		if(isSanBox){
			url = url.replace("games.gameapi", "games_test.sandbox");
			url = url.replace("https","http");
		}

		// The final false goes to the same show-button parameter that showH5Page sets.
		SingleAPI.showWebViewByDialog(url, extParamMap, ObjectName, CallbackName, null,false);
	}

	/**
	 * True only when ActivityCenterBiz holds a non-null, non-empty list.
	 */
	public static boolean checkHasActivity(){
		boolean hasActivity = false;
		ArrayList<ActivityCenter> actCent = ActivityCenterBiz.getInstance().activityCenters;
		// A null list and an empty list both return false.
		if(actCent!= null &&actCent.size()!=0 ){
			hasActivity = true;
		}
		return hasActivity;
	}

	/**
	 * Fetches the hot-resource config of the given type on a new thread and relays the string.
	 */
	public static void getHotResConfig(final String type, final String ObjectName,final String CallbackName) {

		Log.i("SDKApi", "getHotResConfig =" + type + ","+ObjectName+","+CallbackName);

		new Thread(){

			@Override
			public void run() {
				// Blocking call inside the worker thread.
				String jsonDataStr = PlaneBiz.getInstance().getHotResConfig(type);
				//通知unity
				SingleAPI.sendMessageToUnity(ObjectName, CallbackName, jsonDataStr);
			}

		}.start();
	}

	/**
	 * Checks the code id with ext on a new thread and sends the reply to ObjectName.CallbackName.
	 */
	public static void checkAliMonth(final String codeid,final String ext,final String ObjectName, final String CallbackName) {

		Log.i("SDKApi", "checkAliMonth =" + codeid + ","+ObjectName+","+CallbackName);

		new Thread() {
			@Override
			public void run() {
				// Blocking PlaneBiz call inside the worker.
				String jsonDataStr = PlaneBiz.getInstance().checkAliMonth(codeid,ext);
				//通知unity
				SingleAPI.sendMessageToUnity(ObjectName, CallbackName, jsonDataStr);
			}
		}.start();
	}

	/**
	 * Returns true if either of two payment-platform classes can be loaded by name.
	 */
	public static boolean hasAliEnvironment() {
        try {
            // The first probe; if this class loads, the second one is never tried.
            Class.forName("com.obtalor.PaymentSdkV2.model.PlatformWX");
            return true;
        } catch (Exception e) {
            try {
                // Tried only after the first class fails to load.
                Class.forName("com.obtalor.PaymentSdkV2.model.PlatformHUAWEI");
                return true;
            } catch (Exception e1) {
            }
            return false;
        }
	}

    /**
     * 注册静默切换账号监听接口
     */
    public static void RegisterSwitchAccountEvent(final String ObjectName, final String CallbackName) {

	    // The registration is only logged and stored; it takes effect when other code reads the
	    // two public fields.
	    Log.i("SDKApi", "RegisterSwitchAccountEvent =" + ObjectName + ","+CallbackName);
	    SwitchAccountObjName = ObjectName;
	    SwitchAccountCallbackName = CallbackName;
    }

    /**
     * True when the "loginsuctype" preference holds 0 or higher.
     */
    public static boolean CheckHasAccountSuccessRecordLocal() {
        boolean isLogin = true;
        // The default is -1, so a key that was never written counts as no successful login.
        int accountType = SharePreSaver.get(SDKConfig.getActivity(), "loginsuctype", -1);
        // Any value of -1 or below means no record; for example, -1 gives false and 2 gives true.
        if(accountType <= -1){
            isLogin = false;
        }
        return isLogin;
    }

    /**
     * False for any manufacturer without an adapter and for any exception thrown by an adapter.
     */
    public static boolean isFoldPhone(){
	    try {
             FoldPhoneAdapter adapter = getFoldPhoneAdapter();
             if(adapter != null){
                 return adapter.isFoldPhone();
             } else {
                 return false;
             }

        }
        catch (Exception e){
	        return false;
        }
    }

    /**
     * Picks an adapter by Build.MANUFACTURER, compared case-insensitively against three
     * manufacturer names.
     */
    private static FoldPhoneAdapter getFoldPhoneAdapter(){
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            if (manufacturer.equalsIgnoreCase("xiaomi")) {
                return new XIAOMIAdapter();
            } else if (manufacturer.equalsIgnoreCase("oppo")) {
                return new OPPOAdapter();
            } else if (manufacturer.equalsIgnoreCase("vivo")) {
                return new VIVOAdapter();
            }
        }
        // Any other or null manufacturer yields null; isFoldPhone treats that as not foldable.
        return null;
    }

    /**
     * Fetches the game activity parameters on a new thread and relays them to the Unity target.
     */
    public static void getGameActivityParam(final String ObjectName, final String CallbackName){
        Log.i("SDKApi", "getGameActivityParam =" + ObjectName + ","+CallbackName);
        new Thread(){

            @Override
            public void run() {
                // Blocking call inside the worker thread.
                String jsonDataStr = PlaneBiz.getInstance().getGameActivityParam();
                //通知unity
                SingleAPI.sendMessageToUnity(ObjectName, CallbackName, jsonDataStr);
            }

        }.start();
    }

    /**
     * Checks ext through PlaneBiz on a new thread.
     */
    public static void checkGameActivityParam(final String ext, final String ObjectName, final String CallbackName){
        Log.i("SDKApi", "checkGameActivity =" + ext + ","+ObjectName+","+CallbackName);
        new Thread(){

            @Override
            public void run() {
                // The reply string is relayed unchanged.
                String jsonDataStr = PlaneBiz.getInstance().checkGameActivityParam(ext);
                //通知unity
                SingleAPI.sendMessageToUnity(ObjectName, CallbackName, jsonDataStr);
            }

        }.start();
    }

    /**
     * Totals payments between the two time strings on a new thread.
     */
    public static void getPaySum(final String start_time, final String end_time, final String ObjectName, final String CallbackName){
        Log.i("SDKApi", "getPaySum =" + start_time + ","+end_time+","+CallbackName);
        new Thread(){

            @Override
            public void run() {
                // The bounds are passed as strings; PlaneBiz interprets them.
                String jsonDataStr = PlaneBiz.getInstance().getPaySum(start_time, end_time);
                //通知unity
                SingleAPI.sendMessageToUnity(ObjectName, CallbackName, jsonDataStr);
            }

        }.start();
    }

    /**
     * Runs the version check on a new thread and relays the result.
     */
    public static void versionCheck(final String ObjectName, final String CallbackName) {
        Log.i("SDKApi", "versionCheck =" + ObjectName + ","+CallbackName);
        new Thread(){

            @Override
            public void run() {
                // Blocking call inside the worker thread.
                String jsonDataStr = PlaneBiz.getInstance().versionCheck();
                //通知unity
                SingleAPI.sendMessageToUnity(ObjectName, CallbackName, jsonDataStr);
            }

        }.start();
	}

	/**
	 * Looks up the account's address on a pool thread. The reply is sent with
	 * UnityPlayer.UnitySendMessage directly, not through SingleAPI.
	 */
	public static void getAccountAddr(final String ObjectName, final String CallbackName){
		ThreadPool.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				try{
					JSONObject json = new JSONObject();
					// The only field posted is the stored AID, read through the activity's
					// application context.
					json.put("aid", SharePreSaver.get(SDKConfig.getActivity().getApplicationContext() , "AID", "" ));
					// Blocking post to the address-lookup endpoint; the raw response string is
					// what reaches the game.
					String resStr = HttpClientSupport.post4("https://unifyapi.gameapi.example/ac/getAddr", json);
					// If anything above throws, this line is skipped, so on failure the game
					// receives no callback.
					UnityPlayer.UnitySendMessage(ObjectName, CallbackName, resStr);
					GLog.i("resStr ="+ resStr);
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		});

	}

	/**
	 * Saves the receiver, phone and address for the stored AID on a pool thread.
	 */
	public static void addAccountAddr(final String receiver,final String phone,final String addr,final String ObjectName, final String CallbackName){

		ThreadPool.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				try{
					JSONObject json = new JSONObject();
					// All four fields go into one JSON body, with the values unchanged.
					json.put("aid", SharePreSaver.get(SDKConfig.getActivity().getApplicationContext() , "AID", "" ));
					json.put("receiver", receiver);
					json.put("phone", phone);
					json.put("addr", addr);

					// Posts to the save-address endpoint; on an exception no Unity message is
					// sent.
					String resStr = HttpClientSupport.post4("https://unifyapi.gameapi.example/ac/saveAddr", json);
					UnityPlayer.UnitySendMessage(ObjectName, CallbackName, resStr);
					GLog.i("resStr ="+ resStr);
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		});

	}

	/**
	 * Returns an empty string when NFCManager has no data, and the JSON text otherwise.
	 */
	public static String getNFCCardInfo() {
		JSONObject nfcExtData = NFCManager.getNfcExtData();
		if (nfcExtData == null) {
			return "";
		} else {
			return nfcExtData.toString();
		}
	}

	/**
	 * Posts the type and ext to the ad endpoint on a pool thread.
	 */
	public static void adCheck(final String type, final String ext, final String ObjectName, final String CallbackName){

		ThreadPool.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				try{
					JSONObject json = new JSONObject();
					json.put("type", type);
					json.put("ext", ext);

					// Uses postL, not the post4 used by the address methods.
					String resStr = HttpClientSupport.postL("https://api.gameapi.example/ad/ad", json);
					UnityPlayer.UnitySendMessage(ObjectName, CallbackName, resStr);
					GLog.i("resStr ="+ resStr);
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		});

	}
	/**
	 * Checks the content on a pool thread and sends the raw response to the Unity target.
	 */
	public static void keyWordCheck(final String content, final String ObjectName, final String CallbackName) {
		ThreadPool.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				try{
					JSONObject json = new JSONObject();
					json.put("content", content);

					// A blocking post; if it throws, the game gets no callback.
					String resStr = HttpClientSupport.post4("https://api.gameapi.example/game/keyWordCheck", json);
					UnityPlayer.UnitySendMessage(ObjectName, CallbackName, resStr);
					GLog.i("resStr ="+ resStr);
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Generic pass-through post: route is used as the full request URL, and params must be a JSON
	 * object string.
	 */
	public static void Post(final String route,final String params, final String ObjectName, final String CallbackName) {
		GLog.i("Post ," + route+","+params);
		ThreadPool.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				try{
					// A params string that is not a JSON object throws here, and no callback is
					// sent.
					JSONObject json = new JSONObject(params);

					// The response is relayed as-is, without checking it.
					String resStr = HttpClientSupport.postL(route, json);
					UnityPlayer.UnitySendMessage(ObjectName, CallbackName, resStr);
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		});

	}
	/**
	 * Returns the top-left screen corner radius in pixels, or 0 when it is unavailable.
	 */
	public static int getRoundedCorner() {
		int topLeftRadius = 0;
		try{
			// getCurrentWindowMetrics requires API 30, so older devices keep 0.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				WindowManager wm = (WindowManager) SDKConfig.getActivity().getSystemService(Context.WINDOW_SERVICE);
				WindowInsets windowInsets = wm.getCurrentWindowMetrics().getWindowInsets();
				// RoundedCorner requires API 31, so API 30 devices also keep 0.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					Log.i("Unity","444444");

					RoundedCorner topLeft = windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
					// The platform returns null when the display reports no corner, and the radius
					// stays 0.
					if(topLeft!=null){
						topLeftRadius = topLeft.getRadius();
						Log.i("Unity","topLeftRadius ="+topLeftRadius);
					}else{
						Log.i("Unity","topLeft is null");
					}
				}

			}

		}catch (Exception e){
			// Any exception, including a missing activity, is logged and 0 is returned.
			e.printStackTrace();
		}

		return topLeftRadius;
	}

	// 用系统浏览器或对应应用打开传入的链接
	public static void jumpTapActivity(String data) {
		// Opens the link with whatever app handles its URI, through a view intent.
		try {

			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri content_url = Uri.parse(data);
			intent.setData(content_url);
			// If no app handles the URI, or no activity is registered, the exception is caught and
			// nothing happens.
			SDKConfig.getActivity().startActivity(intent);


		} catch (Exception e) {

		}

	}

	public static String getTvUid(){
		// Delegates to ShareHelper.
		return ShareHelper.getTvUid();
	}

    /**
     * 上报召回活动分数，当前为空实现
     *
     * @param extJsonStr 拓展字段
     * @param aty_id     活动id
     * @param score      游戏分数
     */
    public static void UploadRecallScore(final String extJsonStr, final int aty_id,
            final int score, final String objectName, final String methodName) {
    }
}
