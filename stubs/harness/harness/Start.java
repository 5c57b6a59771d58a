// Device/renderer stand-in's entry (test classpath only): the README's start command. Runs MainActivity
// until its startup steps are done, then each tap of -Dtaps="x,y;x,y" (screen pixels, top-down; "dialog:yes"
// or "dialog:no" answers a dialog on show, "back" presses the back key), printing the screen after the start
// and after each tap.
package harness;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() {
        GameHost host = new GameHost();
        host.runUntil(host::startupFinished, 30000);
        host.runFor(500);
        print("started", host);
        for (String tap : System.getProperty("taps", "").split(";")) {
            if (tap.isBlank()) continue;
            if (tap.trim().startsWith("dialog:")) {
                host.answerDialog(tap.trim().equals("dialog:yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
            } else if (tap.trim().equals("back")) {
                host.back();
            } else {
                String[] xy = tap.split(",");
                host.tap(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
            }
            host.runFor(1000);
            print("after tap " + tap.trim(), host);
        }
    }

    private static void print(String when, GameHost host) {
        System.out.println("\n===== screen " + when + " =====\n" + host.describe() + "\n=====");
    }
}
