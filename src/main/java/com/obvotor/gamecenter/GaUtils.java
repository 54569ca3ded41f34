/*
 * Connects a Unity game to the GameCenterSDK. initGame reads the app_secret manifest meta-data and
 * hands it to GameCenterSDK.init. pay builds a PayInfo for the product chosen by payId and reports
 * the outcome back to Unity through UnitySendMessage. exit hands process shutdown to the SDK's own
 * exit flow. pay and exit both reach the SDK through GameCenterSDK.getInstance(), and
 * getUnityCallbackClassName reads the same meta-data bundle as initGame, so the manifest must
 * carry both keys.
 */
package com.obvotor.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.util.AppUtil;
import com.unity3d.player.UnityPlayer;

import java.util.Random;

public class GaUtils {

    /**
     * Product identifiers come in from the caller and are echoed back to Unity as the message
     * argument; pay builds a PayInfo only for 0, 1 and 2.
     */
    public static final int PAY_ID_0 = 0;
    public static final int PAY_ID_1 = 1;
    public static final int PAY_ID_2 = 2;
    public static final int PAY_ID_3 = 3;
    public static final int PAY_ID_4 = 4;
    public static final int PAY_ID_5 = 5;
    public static final int PAY_ID_6 = 6;
    public static final int PAY_ID_7 = 7;
    public static final int PAY_ID_8 = 8;
    public static final int PAY_ID_9 = 9;
    public static final int PAY_ID_10 = 10;
    public static final int PAY_ID_11 = 11;
    public static final int PAY_ID_12 = 12;
    public static final int PAY_ID_13 = 13;
    public static final int PAY_ID_14 = 14;
    public static final int PAY_ID_15 = 15;
    public static final int PAY_ID_16 = 16;
    public static final int PAY_ID_17 = 17;
    public static final int PAY_ID_18 = 18;
    public static final int PAY_ID_19 = 19;
    public static final int PAY_ID_20 = 20;
    public static final int PAY_ID_21 = 21;
    public static final int PAY_ID_22 = 22;
    public static final int PAY_ID_23 = 23;
    public static final int PAY_ID_24 = 24;
    public static final int PAY_ID_25 = 25;


    /**
     * 退出游戏
     */
    public static void exit(Activity activity) {
        // The process is ended only from the exitGame callback, so the SDK's exit flow decides
        // whether the game actually closes.
        GameCenterSDK.getInstance().onExit(activity, new GameExitCallback() {
            @Override
            public void exitGame() {
                AppUtil.exitGameProcess(activity);
            }
        });
    }

    /**
     * 初始化游戏
     *
     * @param context 上下文活动
     */
    public static void initGame(Context context) {
        // Starts empty so that a failed lookup still passes a value to GameCenterSDK.init instead
        // of aborting; Bundle.getString returns null when the key is absent.
        String appSecret = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            appSecret = appInfo.metaData.getString("app_secret");
        } catch (Exception e) {
            LogUtil.e("Get app_secret error");
        }
        // Logs only whether a secret was found, never the secret itself.
        LogUtil.i("appSecret set=" + (appSecret != null && !appSecret.isEmpty()));
        GameCenterSDK.init(appSecret, context);
    }

    public static void pay(final Activity activity, final int payId) {
        PayInfo payInfo = null;
        if (payId == PAY_ID_0) {
            // The order id is the current time in milliseconds plus a random offset of 0 to 999,
            // added numerically before the string conversion; e.g. 5000 + 42 gives "5042".
            payInfo = new PayInfo(System.currentTimeMillis() + new Random().nextInt(1000) + "",
                    getAppName(activity), 1200);
            payInfo.setProductDesc("获得金币20000");
            payInfo.setProductName("小型金币包");
        } else if (payId == PAY_ID_1) {
            payInfo = new PayInfo(System.currentTimeMillis() + new Random().nextInt(1000) + "",
                    getAppName(activity), 3000);
            payInfo.setProductDesc("获得金币50000");
            payInfo.setProductName("大型金币包");
        } else if (payId == PAY_ID_2) {
            payInfo = new PayInfo(System.currentTimeMillis() + new Random().nextInt(1000) + "",
                    getAppName(activity), 12000);
            payInfo.setProductDesc("获得金币500000");
            payInfo.setProductName("巨型金币包");
        }

        // Resolved once here so that every callback below sends to the same Unity object named in
        // the manifest.
        final String callbackName = getUnityCallbackClassName(activity);

        // Each outcome sends payId as a string so the Unity side can match the result to the
        // product it requested.
        GameCenterSDK.getInstance().doSinglePay(activity, payInfo, new SinglePayCallback() {

            @Override
            public void onSuccess(String resultMsg) {
                LogUtil.i("支付成功");
                // UnitySendMessage calls the method OnPaySuccess on the GameObject named
                // callbackName.
                UnityPlayer.UnitySendMessage(callbackName, "OnPaySuccess", payId + "");
            }

            @Override
            public void onFailure(String resultMsg, int statusCode) {

                // 1004 表示用户取消支付
                if (1004 != statusCode) {
                    LogUtil.i("支付失败");
                    UnityPlayer.UnitySendMessage(callbackName, "OnPayFail", payId + "");
                } else {
                    LogUtil.i("支付取消");
                    UnityPlayer.UnitySendMessage(callbackName, "OnPayCancel", payId + "");
                }
            }

            @Override
            public void onCallCarrierPay(PayInfo payInfo, boolean delaySelectSMSPay) {

                LogUtil.i("运营商支付");
            }
        });
    }

    /**
     * 获取Unity回调类名
     *
     * @param context 上下文活动
     * @return Unity回调类名
     */
    public static String getUnityCallbackClassName(Context context) {
        // Returns this empty string when the meta-data lookup throws, but returns null when the
        // key is simply missing, so callers may get either.
        String unityCallbackClassName = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            unityCallbackClassName = appInfo.metaData.getString("unity_callback_class_name");
        } catch (Exception e) {
            LogUtil.e("Get unity_callback_class_name error");
        }
        LogUtil.i("unity_callback_class_name=" + unityCallbackClassName);
        return unityCallbackClassName;
    }

    /**
     * Resolves the application label through its resource id and returns null if the package
     * lookup or the resource read throws.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 显示吐司
     *
     * @param context 上下文活动
     * @param content 内容
     */
    public static void toast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the package name of the given context as a short toast.
     */
    public static void toastPackageName(Context context) {
        toast(context, context.getPackageName());
    }
}
