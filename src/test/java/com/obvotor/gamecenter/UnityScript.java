/*
 * Prints what TestActivity does for a scripted series of Unity calls, showing toasts and finishing
 * state as it goes.
 */
package com.obvotor.gamecenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Starts TestActivity as Android does, then makes the Unity script's calls given by -Dcalls. */
@RunWith(RobolectricTestRunner.class)
public class UnityScript {

    @Test
    public void play() {
        // Sends Robolectric's captured log to standard output so the SDK and Unity lines are
        // printed as they happen.
        ShadowLog.stream = System.out;
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // Calls are split on ';', and with no calls property the default runs log, toast, pay 0
        // and exitGame.
        for (String call : System.getProperty("calls", "log Hello;toast Hello;pay 0;exitGame").split(";")) {
            // Limit 2 keeps spaces in the argument, so 'toast Hello there' gives arg 'Hello
            // there'.
            String[] words = call.trim().split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            // Unknown names are skipped silently, and a pay argument that is not an integer throws
            // NumberFormatException and ends the run.
            switch (words[0]) {
                case "log": activity.log(arg); break;
                case "toast": activity.toast(arg); System.out.println("toast: " + ShadowToast.getTextOfLatestToast()); break;
                case "pay": activity.pay(Integer.parseInt(arg)); break;
                case "exitGame": activity.exitGame(); System.out.println("finishing: " + activity.isFinishing()); break;
            }
        }
    }
}
