/*
 * Rewarded-ad tests. Each one runs SDK init, user id, ad init and video load through JSBridge,
 * then reads back the last script sent to the game and the logs of WMRewardAd, JSBridge and
 * XHADMethod.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.junit.Test;

public class AdTest extends LaunchedApp {
    private static String playAd(String adid) {
        JSBridge.initSdk("app-1", adid);
        JSBridge.setUserId("u1");
        JSBridge.initAd();
        JSBridge.loadADViedo();
        return lastScript();
    }

    @Test
    public void readyAdRewardsWithTheRewardedTransId() {
        String script = playAd("ad-1");
        assertTrue(script, script.matches("JuHeSdk\\.isRewardWithTrans\\('0','[^']+'\\)"));
        // Splitting "JuHeSdk.isRewardWithTrans('0','abc')" on quotes gives
        // "JuHeSdk.isRewardWithTrans(", "0", ",", "abc" and ")", so index 3 is the transaction id.
        String transId = script.split("'")[3];
        assertTrue(logs("JSBridge").contains("广告，onVideoRewarded WMRewardInfo{reward=true, trans_id=" + transId + "}"));
    }

    @Test
    public void noReadyAdReportsMinusTwoAndLoadsAgain() {
        // An empty ad id makes loadAd fail. The game must get -2, and loadAd must run a second
        // time, so there are two log lines with an empty placement, which is why each has two
        // spaces.
        assertEquals("JuHeSdk.isReward(-2)", playAd(""));
        assertEquals(List.of("loadAd  for u1", "loadAd  for u1"), logs("WMRewardAd"));
    }

    @Test
    public void adReportGetsUserInfoAndLastRewardedAd() throws JSONException {
        playAd("ad-2");
        JSBridge.XHADMethodSubmit("{\"type\":\"ad\",\"userInfoJson\":\"{}\"}");
        // The report must carry the raw userInfoJson and the AdInfo of the last shown ad, ad-2,
        // with the launched activity as context.
        assertEquals(List.of("onGameAdMaster " + AppActivity.app + " {} AdInfo{placementId=ad-2}"), logs("XHADMethod"));
    }

    @Test
    public void otherReportTypesReachNothing() throws JSONException {
        JSBridge.XHADMethodSubmit("{\"type\":\"login\",\"userInfoJson\":\"{}\"}");
        assertEquals(List.of(), logs("XHADMethod"));
    }
}
