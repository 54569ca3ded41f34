/*
 * Robolectric tests that drive TestActivity through its full lifecycle and judge it only by
 * captured log lines and the latest toast, because the GameCenterSDK and UnityPlayer classes on
 * this classpath report their work by logging. Pay outcomes are steered by writing GameCenterSDK's
 * static payStatus before a pay.
 */
package com.obvotor.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;

import com.nearme.game.sdk.GameCenterSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /**
     * setup() runs create, start and resume, so the activity's onCreate initialisation is done
     * before any test call.
     */
    private static TestActivity start() {
        return Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    /**
     * Searches every log line captured so far, under any tag, by substring, so neither the order
     * nor the count of messages is checked.
     */
    private static boolean logged(String msg) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(msg));
    }

    /**
     * Reflection reaches the private static field, so the value stays in force for every later pay
     * in the same test.
     */
    private static void setPayStatus(int status) throws Exception {
        Field field = GameCenterSDK.class.getDeclaredField("payStatus");
        field.setAccessible(true);
        field.setInt(null, status);
    }

    @Test
    public void startInitialisesSdkAndToastsPackageName() {
        start();
        assertTrue(logged("appSecret set=true"));
        assertEquals("com.obvotor.gamecenter", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logAndToastFromUnity() {
        TestActivity activity = start();
        activity.log("hello log");
        activity.toast("hello toast");
        assertTrue(logged("hello log"));
        assertEquals("hello toast", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payMakesProductAndSendsResultToUnity() throws Exception {
        TestActivity activity = start();
        activity.pay(0);
        activity.pay(1);
        activity.pay(2);
        // With payStatus still at its starting 1001, all three pays fail, and each logs its
        // product name, description, amount and attach.
        assertTrue(logged("小型金币包 (获得金币20000) 1200 attach=GameCenter"));
        assertTrue(logged("大型金币包 (获得金币50000) 3000 attach=GameCenter"));
        assertTrue(logged("巨型金币包 (获得金币500000) 12000 attach=GameCenter"));
        assertTrue(logged("GameCenterCallback.OnPayFail(2)"));
        // 0 is taken as paid and 1004 as cancelled, and the callback name and index reach the log
        // as one Unity line.
        setPayStatus(0);
        activity.pay(1);
        assertTrue(logged("GameCenterCallback.OnPaySuccess(1)"));
        setPayStatus(1004);
        activity.pay(0);
        assertTrue(logged("GameCenterCallback.OnPayCancel(0)"));
        // Puts back the declared starting value so no paid or cancelled status is left behind.
        setPayStatus(1001);
    }

    @Test
    public void exitGameFinishesActivity() {
        TestActivity activity = start();
        activity.exitGame();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingMetaDataAndLabelAreReported() {
        ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.obvotor.gamecenter").applicationInfo;
        // With no meta-data and label 0, the secret and callback-class lookups fail, and the pay
        // order's attach ends up null.
        info.metaData = null;
        info.labelRes = 0;
        TestActivity activity = start();
        activity.pay(0);
        assertTrue(logged("Get app_secret error"));
        assertTrue(logged("appSecret set=false"));
        assertTrue(logged("Get unity_callback_class_name error"));
        assertTrue(logged("1200 attach=null"));
    }
}
