package com.valrerel.fiddypoem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrerel.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as a person would, in Robolectric against the stub server: it starts activities as
 * the app asks, closes the finished ones, hands results back, and types, clicks and reads screens.
 */
public class AppDriver {
    private static StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> launchedWith = new ArrayList<>();
    private final List<Activity> callers = new ArrayList<>();
    private final Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

    /** The stub server of this test run, started once; the app's API_URL points at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("fiddypoem.api", "http://localhost:" + server.getPort());
        }
        return server;
    }

    /** Starts the app at the given screen, with the server's data as seeded. */
    public static AppDriver start(Class<? extends Activity> screen, Intent intent) {
        server().reset();
        return restart(screen, intent);
    }

    /** Starts the app again at the given screen, with the server's data as it is now. */
    public static AppDriver restart(Class<? extends Activity> screen, Intent intent) {
        AppDriver driver = new AppDriver();
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        driver.launch(intent, null);
        driver.settle();
        return driver;
    }

    /** Closes every open screen, as when the app's process ends. */
    public void quit() {
        while (!stack.isEmpty()) {
            stack.get(stack.size() - 1).get().finish();
            pop(stack.size() - 1);
        }
    }

    public static AppDriver start(Class<? extends Activity> screen) {
        return start(screen, new Intent());
    }

    /** Opens a screen directly, as another screen would, with the given extras. */
    public AppDriver open(Class<?> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        launch(intent, top());
        settle();
        return this;
    }

    public AppDriver open(Class<?> screen) {
        return open(screen, new Intent());
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void launch(Intent intent, Activity caller) {
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> covered = stack.get(stack.size() - 1);
            if (isSingleTask(intent)) {
                for (int i = 0; i < stack.size(); i++) {
                    if (stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
                        while (stack.size() > i + 1) {
                            stack.get(stack.size() - 1).get().finish();
                            pop(stack.size() - 1);
                        }
                        stack.get(i).newIntent(intent).restart().resume();
                        return;
                    }
                }
            }
            covered.pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            launchedWith.add(intent);
            callers.add(caller);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isSingleTask(Intent intent) {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            return info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (Exception e) {
            return false;
        }
    }

    private void pop(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        Intent intent = launchedWith.remove(index);
        Activity caller = callers.remove(index);
        Activity activity = controller.get();
        if (index == stack.size() && !stack.isEmpty()) {
            controller.pause();
        }
        controller.stop().destroy();
        if (caller != null && !caller.isFinishing()) {
            try {
                shadowOf(caller).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started with startActivity: no result to hand back
            }
        }
        if (index == stack.size() && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    /**
     * Lets the app work until it is quiet: runs the main thread's messages (the server's answers
     * arrive there), opens the screens it started and closes the ones it finished.
     */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10000;
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || callInFlight();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (top() != null) {
                // Drawing, as the screen would, lets scrolls and page changes run on.
                top().getWindow().getDecorView().draw(frame);
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                launch(next, top());
                busy = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    pop(i);
                    busy = true;
                }
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 250) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The views a person sees now: an open popup window, else an open dialog, else the top screen. */
    public View window() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    public View find(String idName) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        View view = id == 0 ? null : window().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + idName + " on " + top().getClass().getSimpleName());
        }
        return view;
    }

    public View findText(String text) {
        View view = findText(window(), text);
        if (view == null) {
            throw new AssertionError("no view shows '" + text + "' on " + top().getClass().getSimpleName() + ":\n" + screen());
        }
        return view;
    }

    /** Whether a person can see the view: shown, and some of it on the screen. */
    private static boolean seen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static View findText(View view, String text) {
        if (!seen(view)) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public AppDriver type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
        return this;
    }

    public AppDriver click(String idName) {
        return click(find(idName));
    }

    public AppDriver clickText(String text) {
        return click(findText(text));
    }

    /** Clicks the view, or the nearest parent that takes clicks (a list row). */
    public AppDriver click(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.performClick()) {
            view.performClick();
        }
        settle();
        return this;
    }

    public AppDriver back() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            top().onBackPressed();
        }
        settle();
        return this;
    }

    /** The latest toast's text, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts on screen, one a line, the screen's name first. */
    public String screen() {
        StringBuilder text = new StringBuilder("[" + top().getClass().getSimpleName() + "]\n");
        texts(window(), text);
        return text.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!seen(view)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** Draws what a person sees into a PNG. */
    public void png(File file) throws IOException {
        View view = window();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Whether a server call is under way: OkHttp names its thread after the URL while it runs one. */
    private static boolean callInFlight() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** Presses the keyboard's search key in the field, as after a tap into it (which focuses it). */
    public AppDriver search(String idName) {
        TextView field = (TextView) find(idName);
        field.requestFocus();
        shadowOf(top()).setCurrentFocus(field);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        return this;
    }

    /** Pulls the list (a SwipeRefreshLayout) down by a finger from its top, and lets go. */
    public AppDriver pull(String idName) {
        SwipeRefreshLayout view = (SwipeRefreshLayout) find(idName);
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 25; y <= 605; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 620, MotionEvent.ACTION_UP, x, 605, 0));
        if (view.isRefreshing()) {
            // Released far enough: the spinner's animation ends (Robolectric runs no view animation
            // to its end), which starts the refresh.
            ((Animation.AnimationListener) ReflectionHelpers.getField(view, "mRefreshListener")).onAnimationEnd(null);
        }
        settle();
        return this;
    }

    /** Scrolls the list or page whose id is idName (the one in sight) down by its height, as a finger would. */
    public AppDriver scroll(String idName) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        View view = seenWithId(window(), id);
        if (view == null) {
            throw new AssertionError("no view " + idName + " in sight on " + top().getClass().getSimpleName());
        }
        if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(view.getHeight() / 2);
        } else {
            view.scrollBy(0, view.getHeight() / 2);
        }
        settle();
        return this;
    }

    private static View seenWithId(View view, int id) {
        if (!seen(view)) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = seenWithId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns the wheel (a NumberPicker) whose id is idName until it shows value, as a finger would. */
    public AppDriver pick(String idName, int value) {
        ReflectionHelpers.callInstanceMethod(find(idName), "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, value), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        settle();
        return this;
    }
}
