// Stand-in for the game-center SDK (billing and sign-in service): exit confirms at once, pay answers unpaid.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GameCenterSDK {

    private static final GameCenterSDK INSTANCE = new GameCenterSDK();

    /** 0 paid, 1004 cancelled, else failed: unpaid here, only a test changes it. */
    private static int payStatus = 1001;

    public static void init(String appSecret, Context context) {
        Log.i("GameCenterSDK", "init " + context.getPackageName());
    }

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }

    public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
        Log.i("GameCenterSDK", "charge " + payInfo);
        if (payStatus == 0) {
            callback.onSuccess("paid");
        } else {
            callback.onFailure("not paid", payStatus);
        }
    }
}
