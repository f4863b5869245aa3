package com.valrerel.fiddypoem;

import android.content.Intent;

import com.valrerel.fiddypoem.ui.member.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The program's start (see README): opens the launcher activity against the stub server, then
 * carries out the steps of the file named by -Dsteps, one a line:
 * type ID TEXT | typeat ID N TEXT (into the N-th shown view with that id, as click counts them)
 * | click ID [N] (the N-th view with that id) | clicktext TEXT | back | show NAME (prints the screen, saves NAME.png)
 * | sms ID (types the code of the latest SMS) | picture FILE (puts a picture on the device) | scroll ID (to the list's end)
 * | pull ID (pull to refresh) | search ID (the keyboard's search key in a field) | pick ID N (a wheel to N)
 * | start CLASS (opens a screen that no menu opens) | restart (the app again, as after a reboot).
 * Lines starting with # are notes. It runs on a phone's screen: 360x640 dp at xxhdpi (1080x1920 px).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    @Test
    public void run() throws Exception {
        AppDriver app = AppDriver.start(LoginActivity.class);
        String steps = System.getProperty("steps");
        File out = new File(System.getProperty("screens", "target/screens"));
        // With no -Dsteps the run is the single step "show start": it prints the first screen and
        // saves start.png.
        for (String line : steps == null ? new String[] {"show start"}
                : new String(Files.readAllBytes(new File(steps).toPath()), StandardCharsets.UTF_8).split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // The line is split into at most three words so the TEXT of a type step keeps its
            // spaces. typeat, clicktext and picture cut the whole line themselves for the same
            // reason.
            String[] words = line.split(" ", 3);
            System.out.println("> " + line);
            // The toast count is taken before the step, so only a toast this step raised is
            // printed after it.
            int toasts = ShadowToast.shownToastCount();
            switch (words[0]) {
                case "type":
                    app.type(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "typeat":
                    String[] at = line.split(" ", 4);
                    // at[3] is everything after N, spaces kept. A missing TEXT types the empty
                    // string.
                    app.type(app.find(at[1], Integer.parseInt(at[2])), at.length > 3 ? at[3] : "");
                    break;
                case "click":
                    app.click(words.length > 2 ? app.find(words[1], Integer.parseInt(words[2])) : app.find(words[1]));
                    break;
                case "clicktext":
                    app.clickText(line.substring("clicktext ".length()));
                    break;
                case "scroll":
                    app.scroll(words[1]);
                    break;
                case "search":
                    app.search(words[1]);
                    break;
                case "pull":
                    app.pull(words[1]);
                    break;
                case "pick":
                    app.pick(words[1], Integer.parseInt(words[2]));
                    break;
                case "back":
                    app.back();
                    break;
                case "restart":
                    // The old driver is quit before the new one starts, and the new one serves
                    // every later step.
                    app.quit();
                    app = AppDriver.restart(LoginActivity.class, new Intent());
                    break;
                case "sms":
                    // The latest SMS entry in the server log wins, and its code is the entry's
                    // last space-separated word. With no SMS logged, code stays null.
                    String code = null;
                    for (String entry : AppDriver.server().log()) {
                        if (entry.startsWith("SMS ")) {
                            code = entry.substring(entry.lastIndexOf(' ') + 1);
                        }
                    }
                    System.out.println("(the SMS reads " + code + ")");
                    app.type(words[1], code);
                    break;
                case "picture":
                    AppDriver.addPicture(new File(line.substring("picture ".length())));
                    break;
                case "start":
                    app.open(Class.forName(words[1]));
                    break;
                case "show":
                    System.out.print(app.screen());
                    app.png(new File(out, words[1] + ".png"));
                    System.out.println("(saved " + new File(out, words[1] + ".png") + ")");
                    break;
                default:
                    // An unknown step stops the whole run rather than being skipped.
                    throw new IllegalArgumentException("unknown step: " + line);
            }
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("toast: " + app.toast());
            }
        }
    }
}
