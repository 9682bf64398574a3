/*
 * Static bridge between the Cocos JavaScript layer and the Android SDKs: JavaScript calls these
 * static methods, and results go back through Cocos2dxJavascriptJavaBridge.evalString on the GL
 * thread. Setters such as initSdk and setUserId only store values in static fields, which initAd
 * and sendNetState read later, so the setters must run first for the ad request and network
 * reports to carry real values. initAd creates one rewarded-video object, which is reloaded after
 * each close or reward and shown by loadADViedo. A registered default-network callback updates the
 * shared connected and netType fields and forwards them to JavaScript. Login, payment, role data
 * and special calls are parsed from JSON strings and handed to the aggregator SDK singletons.
 */
package demo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dodjoy.juhe.sdk.PayParams;
import com.dodjoy.juhe.sdk.SDKParams;
import com.dodjoy.juhe.sdk.UserExtraData;
import com.dodjoy.juhe.sdk.plugin.JuHePay;
import com.dodjoy.juhe.sdk.plugin.JuHeSpecial;
import com.dodjoy.juhe.sdk.plugin.JuHeUser;
import com.tencent.bugly.crashreport.CrashReport;
import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.HashMap;
import java.util.Locale;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

import xh.ad.XHADMethod;

public class JSBridge {
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static AppActivity mMainActivity = null;

    private static String appid = ""; //游戏AppID
    private static String adid = "";//代码位Id
    private static String channelMain = ""; //渠道编号
    private static String channelSub = "";
    /**
     * connected starts false and only turns true on the first onAvailable; it and netType are
     * written on the connectivity callback thread and read in sendNetState.
     */
    private static boolean connected = false;
    // wifi cellular
    private static String netType = "wifi";


    /**
     * Each call registers a new callback object, so calling this twice makes every network change
     * report twice.
     */
    public static void initNetChangeCallback(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.registerDefaultNetworkCallback(new NetworkCallback());
    }

    /**
     * Runs on the connectivity callback thread, so the JS call is posted to the GL thread. Nothing
     * is sent while AppActivity.app is null or userid is empty, so network changes before that
     * point are dropped, not queued.
     */
    public static void sendNetState() {
        if (AppActivity.app == null) {
            return;
        }
        if (userid.isEmpty()) {
            return;
        }
        AppActivity.app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // %b prints the boolean as true or false, so a wifi connection sends
                // JuHeSdk.setNetType(true,'wifi').
                Cocos2dxJavascriptJavaBridge.evalString(String.format("JuHeSdk.setNetType(%b,'%s')", connected, netType));
            }
        });
    }

    /**
     * appid, adid and userid are read as they stand now, so initSdk and setUserId must be called
     * first. The request keeps the userid captured here, so later setUserId calls do not change
     * it. Order: start the SDK, build the reward ad, attach the listener, then begin the first
     * load.
     */
    public static void initAd() {
        WindMillAd.sharedAds().setAdult(true);
        WindMillAd.sharedAds().setPersonalizedAdvertisingOn(true);
        // 设置log日志开关
        WindMillAd.sharedAds().setDebugEnable(false);
        // 初始化SDK
        WindMillAd.sharedAds().startWithAppId(AppActivity.app, appid);
        // 创建激励广告请求类
        Log.v("JSBridge", "广告，initAd " + adid + "," + userid);
        WMRewardAdRequest rewardAdRequest = new WMRewardAdRequest(adid, userid, null);
        // 创建激励广告类
        rewardVideoAd = new WMRewardAd(AppActivity.app, rewardAdRequest);
        // 设置广告监听
        rewardVideoAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                Log.v("JSBridge", "广告，广告加载成功 " + placementId);
            }

            // 广告加载失败，失败原因通过WindMillError返回
            @Override
            public void onVideoAdLoadError(WindMillError error, String s) {
                Log.v("JSBridge", "广告，onVideoAdLoadError " + error);
            }

            // 广告开始播放
            @Override
            public void onVideoAdPlayStart(AdInfo info) {
                Log.v("JSBridge", "广告，开始播放");
            }

            // 广告播放出现错误，错误原因通过第一个参数返回
            @Override
            public void onVideoAdPlayError(WindMillError error, String placementId) {
                Log.v("JSBridge", "广告，播放错误" + error);
            }

            // 广告播放结束
            @Override
            public void onVideoAdPlayEnd(AdInfo info) {
                Log.v("JSBridge", "广告，播放完毕");
            }

            //广告被点击
            @Override
            public void onVideoAdClicked(AdInfo info) {
                Log.v("JSBridge", "广告，点击广告");
            }

            // 广告关闭
            @Override
            public void onVideoAdClosed(AdInfo info) {
                // Reloads after a close only when no ad is already ready, so the next loadADViedo
                // call has something to show.
                if (rewardVideoAd != null &&
                        rewardVideoAd.isReady() == false
                ) {
                    rewardVideoAd.loadAd();
                }
                Log.v("JSBridge", "广告，广告关闭");
            }


            //广告及奖励验证结果
            @Override
            public void onVideoRewarded(final AdInfo info, final WMRewardInfo rewardInfo) {
                Log.v("JSBridge", "广告，onVideoRewarded " + rewardInfo.toString());
                Log.v("JSBridge", "广告，onVideoRewarded " + info.toString());
                // Only a verified reward reaches JavaScript. The AdInfo is kept in _adInfo for the
                // later "ad" submission in XHADMethodSubmit.
                if (rewardInfo.isReward()) {
                    //广告奖励
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              _adInfo = info;
                                                              String trans_id = rewardInfo.getTrans_id();
                                                              Log.v("JSBridge", "广告，isRewardWithTrans " +trans_id);
                                                              // The first %s is filled from the int 0, so
                                                              // JavaScript receives the string '0'. For example,
                                                              // trans id abc gives
                                                              // JuHeSdk.isRewardWithTrans('0','abc').
                                                              Cocos2dxJavascriptJavaBridge.evalString(String.format("JuHeSdk.isRewardWithTrans('%s','%s')",0,trans_id));
                                                          }
                                                      });
                }
                // Reloads whether or not the reward was granted, keeping one ad queued for the
                // next show.
                if (rewardVideoAd != null &&
                        rewardVideoAd.isReady() == false
                ) {
                    rewardVideoAd.loadAd();
                }

            }
        });
        // rewardVideoAd was assigned just above, so this check always passes here and the first
        // load always starts.
        if (rewardVideoAd != null) {
            Log.v("JSBridge", "广告，加载广告 ");
            rewardVideoAd.loadAd();
        }
    }


    /**
     * Each callback updates the shared state first and then calls sendNetState, so the JavaScript
     * side always receives the newest values.
     */
    private static class NetworkCallback extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            connected = true;
            sendNetState();
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            connected = false;
            sendNetState();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            // Wifi is checked first, so a network with both transports reports "wifi". A network
            // with neither transport keeps the previous netType but still triggers a report.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                netType = "wifi";
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                netType = "cellular";
            }
            sendNetState();
        }
    }

    public static String userId = "";

    /**
     * Writes the private userid field that sendNetState and initAd read. While it is empty,
     * network reports are dropped.
     */
    public static void setUserId(String _userid) {
        Log.v("JSBridge", "setUserId" + _userid);
        userid = _userid;
    }

    private static AdInfo _adInfo = null;
    private static WMRewardAd rewardVideoAd;
    private static String userid = "";

    /**
     * Only stores the values; nothing contacts the ad SDK until initAd runs.
     */
    public static void initSdk(String _appid, String _adid) {
        appid = _appid;
        adid = _adid;
        Log.v("JSBridge", "广告参数" + appid + " " + adid);

    }

    public static void initChannel(String _channelMain, String _channelSub) {
        channelMain = _channelMain;
        channelSub = _channelSub;
        Log.v("JSBridge", "渠道参数" + channelMain + " " + channelSub);
        // getPackageName dereferences AppActivity.app, so initChannel needs the activity to exist
        // already.
        Log.v("getPackageName", getPackageName());
    }

    public static String ChannelMain() {
        return channelMain;
    }


    public static String ChannelSub() {
        return channelSub;
    }


    public static String getPackageName() {
        return AppActivity.app.getPackageName();
    }

    /**
     * Locale.toString uses underscores, for example "zh_CN", not a hyphenated language tag.
     */
    public static String languageCode() {
        return Locale.getDefault().toString();
    }

    /**
     * The login call is posted to the UI thread and this method returns at once. Any exception is
     * printed and not passed back to JavaScript.
     */
    public static void login() {
        Log.v("JSBridge login", "login juhe Android login ");

        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //登录接口
                    JuHeUser.getInstance().login();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null version leaves the crash-report app version unchanged. The call runs later on the UI
     * thread.
     */
    public static void SetClientVer(final String ver) {
        Log.v("JSBridge SetClientVer", ver);

        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //设置崩溃上报的版本号
                    if (ver != null) {
                        CrashReport.setAppVersion(AppActivity.app.getApplicationContext(), ver);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * getInt and getString throw JSONException for a missing key, and the exception propagates to
     * the caller. Because every key is read before JuHePay.pay, a missing field means no payment
     * request is made. buyNum, coinNum, roleLevel and ratio must be numeric; price stays a string.
     */
    public static void pay(String payParams) throws JSONException {
        Log.v("JSBridge", "paySdk: pay " + payParams);
        JSONObject params = new JSONObject(payParams);
        PayParams info = new PayParams();
        info.setBuyNum(params.getInt("buyNum"));                 //购买数量 整形
        info.setCoinNum(params.getInt("coinNum"));               //购买数量对应的游戏货币数量 整形
        info.setExtension(params.getString("extension"));          //透传字段
        info.setPrice(params.getString("price"));                  //该商品的价格
        info.setProductId(params.getString("productId"));                //该商品的ID
        info.setProductName(params.getString("productName"));              //该商品的名称
        info.setProductDesc(params.getString("productDesc"));              //该商品的描述
        info.setRoleId(params.getString("roleId"));                    //支付用户的游戏角色 ID
        info.setRoleLevel(params.getInt("roleLevel"));                //支付用户游戏角色等级 整形
        info.setRoleName(params.getString("roleName"));                  //支付用户的游戏角色名称
        info.setServerId(params.getString("serverId"));                   //支付用户所在游戏服务器 ID
        info.setServerName(params.getString("serverName"));               //支付用户所在游戏服务器名称
        info.setRatio(params.getInt("ratio"));                    //游戏币兑换比例 整形
        info.setVip(params.getString("vip"));                      //支付用户VIP等级
        info.setOrderID(params.getString("orderId"));                  //订单号
        Log.v("JSBridge", "paySdk: pay2 " + info);
        JuHePay.getInstance().pay(info);
    }

    public static void vibrateShort() {
        Log.v("JSBridge", "vibrateShort ");
        // The duration is in milliseconds, so vibrateLong lasts twice as long as this.
        AppActivity.app.vibrator.vibrate(150);
    }

    public static void vibrateLong() {
        Log.v("JSBridge", "vibrateLong ");
        AppActivity.app.vibrator.vibrate(300);
    }

    /**
     * When no ad is ready, a load is started and JavaScript gets isReward(-2) at once, so the
     * player must ask again after loading finishes. When an ad is ready, the result arrives later
     * through the listener set in initAd, not from this method.
     */
    public static void loadADViedo() {
        Log.v("JSBridge", "播放广告 ");
        if (rewardVideoAd != null &&
                rewardVideoAd.isReady() == true
        ) {
            // The show call is given an empty options map.
            HashMap<String, String> showOption = new HashMap<>();
            rewardVideoAd.show(AppActivity.app, showOption);
        } else {
            if (rewardVideoAd != null &&
                    rewardVideoAd.isReady() == false
            ) {
                rewardVideoAd.loadAd();
            }
            Log.v("JSBridge", "没有广告，直接失败 ");
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("JuHeSdk.isReward(-2)");
                }
            });
        }
    }

    /**
     * Only the "ad" type calls into XHADMethod; the other listed types are accepted and return
     * without action. A type not listed is also ignored, but a missing "type" key throws.
     */
    public static void XHADMethodSubmit(String params) throws JSONException {
        //请求变现函数
        Log.v("JSBridge", "XHADMethodSubmit " + params);
        JSONObject jsonObj = new JSONObject(params);
        String type = jsonObj.getString("type");
        //注册、登录、下单、提交角色、观看广告
        if (type.equals("register")) {

        } else if (type.equals("login")) {

        } else if (type.equals("payInfo")) {

        } else if (type.equals("submitRole")) {

        } else if (type.equals("ad")) {
            //广告，获取userInfo回传
            // Application, String userInfoJson, String adInfoJson
            XHADMethod.getInstance().onGameAdMaster(AppActivity.app, jsonObj.getString("userInfoJson"), _adInfo.toString());
        }
    }

    /**
     * 游戏数据统计,角色相关信息传入
     */
    public static void submitExtraData(String params) throws JSONException {
        Log.v("JSBridge", "submitExtraData " + params);
        JSONObject info = new JSONObject(params);
        UserExtraData userExtraData = new UserExtraData();
        // The JSON "userid" becomes the role ID and "nickname" becomes the role name. "server"
        // must be numeric, "level" is passed as a string, and the VIP level is fixed at 1.
        userExtraData.setDataType(info.getString("type")); //数据类型
        userExtraData.setRoleID(info.getString("userid")); //角色ID
        userExtraData.setRoleName(info.getString("nickname")); //角色名字
        userExtraData.setServerID(info.getInt("server")); //服务器ID
        userExtraData.setServerName(info.getString("serverName")); //服务器名称
        userExtraData.setRoleLevel(info.getString("level")); //当前角色等级
        userExtraData.setVip(1);            //vip等级
        JuHeUser.getInstance().submitExtraData(userExtraData);
    }

    /**
     * 特殊接口
     *
     * @param params   传入参数
     */

    public static void callSpecailFunc(String params) throws JSONException {
        Log.v("JSBridge", "callSpecailFunc " + params);

        // All five keys are required, and a missing one throws before the SDK is called. The
        // function name sent is always "payInfo".
        JSONObject mparams = new JSONObject(params);
        SDKParams info = new SDKParams();
        info.put("goodId", mparams.getString("goodId"));
        info.put("goodName", mparams.getString("goodName"));
        info.put("orderId", mparams.getString("orderId"));
        info.put("gameOrderId", mparams.getString("gameOrderId"));
        info.put("price", mparams.getString("price"));
        JuHeSpecial.getInstance().callSpecailFunc(AppActivity.app, "payInfo", info);
    }

    /**
     * 登出切换账号
     */
    public static void logout(String params) throws JSONException {
        Log.v("JSBridge", "logout " + params);
        // When the SDK does not support logout, nothing happens; params is only logged.
        if (JuHeUser.getInstance().isSupport("logout")) {
            Log.v("JSBridge", "isSupport ");
            JuHeUser.getInstance().logout();
        }
    }

    /**
     * 内存告警
     */
    public static void onMemoryWarning() {
        // Posted to the GL thread, the same thread the other JavaScript callbacks use.
        AppActivity.app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("JuHeSdk.onMemoryWarning()");
            }
        });
    }

    /**
     * 上报错误
     */
    public static void reportError(final String title, final String message, final String detail) {
        // Reports the error under the Cocos JS crash type with the given title, message and
        // detail.
        CrashReport.postException(CrashReport.CrashHandleCallback.CRASHTYPE_COCOS2DX_JS,
                title,
                message,
                detail,
                null);
    }

    public static String platform() {
        // Returns a fixed platform tag string.
        return "dameng-china-apk";
    }
}
