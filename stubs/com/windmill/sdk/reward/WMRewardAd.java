// Stand-in for the WindMill ad SDK's rewarded video: a load makes an ad ready, a show plays it
// through to a granted reward with a new transaction id.
package com.windmill.sdk.reward;

import android.app.Activity;
import android.util.Log;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.UUID;

public class WMRewardAd {
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private boolean ready = false;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("WMRewardAd", "loadAd " + request.placementId + " for " + request.userId);
        if (request.placementId == null || request.placementId.isEmpty()) {
            listener.onVideoAdLoadError(new WindMillError("no placement id"), request.placementId);
            return;
        }
        ready = true;
        listener.onVideoAdLoadSuccess(request.placementId);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Unlike the real SDK, which plays a video and reports later, this runs every callback at once
     * and always grants the reward.
     */
    public void show(Activity activity, HashMap<String, String> options) {
        Log.i("WMRewardAd", "show " + request.placementId);
        ready = false;
        AdInfo info = new AdInfo(request.placementId);
        listener.onVideoAdPlayStart(info);
        listener.onVideoAdPlayEnd(info);
        listener.onVideoRewarded(info, new WMRewardInfo(true, UUID.randomUUID().toString()));
        listener.onVideoAdClosed(info);
    }
}
