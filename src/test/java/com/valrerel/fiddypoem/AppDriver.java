package com.valrerel.fiddypoem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.stub.StubServer;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as a person would, in Robolectric against the stub server: it starts activities as
 * the app asks, closes the finished ones, hands results back, and types, clicks and reads screens.
 */
public class AppDriver {
    /**
     * Static, so one server serves every test in this JVM; start resets its data.
     */
    private static StubServer server;
    /**
     * stack, launchedWith and callers are parallel lists: index i in each belongs to the same
     * screen.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> launchedWith = new ArrayList<>();
    private final List<Activity> callers = new ArrayList<>();
    /**
     * Intents with no component, meant for other apps, are collected here and never launched.
     */
    private final List<Intent> others = new ArrayList<>();
    // Screen-sized: a smaller canvas clips the views outside it, which then never draw (nor scroll on).
    private final Canvas frame = new Canvas(Bitmap.createBitmap(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels,
            RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888));

    /** The stub server of this test run, started once; the app's API_URL points at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            // Port 0; the port actually in use is read back through getPort.
            server = StubServer.start(0);
            // Set once, right after the start, before any screen is built by start or restart.
            System.setProperty("fiddypoem.api", "http://localhost:" + server.getPort());
        }
        return server;
    }

    /**
     * Has the server answer the next request to the path whose field has the value late, as on a
     * slow line (it waits 1.5 s and lets the other requests pass), or, when broken, with a body the
     * app can't read, so that the call fails as when the line drops.
     */
    public static void late(String path, String field, String value, boolean broken) {
        java.util.Map<String, Object> api = ReflectionHelpers.getField(server(), "api");
        Object store = ReflectionHelpers.getField(server(), "store"), handler = api.get(path);
        // Takes the handler's first interface and that interface's first declared method as the
        // one the server calls.
        Class<?> type = handler.getClass().getInterfaces()[0];
        java.lang.reflect.Method handle = type.getDeclaredMethods()[0];
        handle.setAccessible(true);
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        api.put(path, Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // done makes this fire once: only the first matching request is delayed or broken, and
            // later ones pass through.
            if (value.equals(ReflectionHelpers.<java.util.Map<?, ?>>getField(args[0], "fields").get(field)) && !done.getAndSet(true)) {
                if (broken) {
                    return "broken";
                }
                // wait needs store's lock, which the server must hold when it calls the handler,
                // or this throws IllegalMonitorStateException; waiting releases that lock for up
                // to 1500 ms, so other requests run meanwhile.
                store.wait(1500);
            }
            try {
                return handle.invoke(handler, args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Rethrows the handler's own exception, so the server sees the same failure as
                // without the proxy.
                throw e.getCause();
            }
        }));
    }

    /** Has the server hold n more orders like the one with the id (ids id * 100 + 1 on), as when more are placed. */
    public static void copyOrder(int id, int n) {
        // Reaches the server's order list by field names, so renaming store, s or orders breaks
        // this.
        List<Object> orders = ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(server(), "store"), "s"), "orders");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Loops over a copy because orders grows inside the loop.
        for (Object order : new ArrayList<>(orders)) {
            for (int i = 1; ReflectionHelpers.<Integer>getField(order, "id") == id && i <= n; i++) {
                // The Gson round trip gives a deep copy, so changing the copy leaves the original
                // untouched.
                Object copy = gson.fromJson(gson.toJson(order), order.getClass());
                // For id 7 and n 3 the copies get ids 701, 702 and 703.
                ReflectionHelpers.setField(copy, "id", id * 100 + i);
                orders.add(copy);
            }
        }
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
        // A null caller: the first screen has no one to hand its result to.
        driver.launch(intent, null);
        driver.settle();
        return driver;
    }

    /** Closes every open screen, as when the app's process ends. */
    public void quit() {
        while (!stack.isEmpty()) {
            // Finishes and pops from the top down, so each pop sees the screens below it still
            // open.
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
            // A singleTask screen already open is brought back: every screen above it closes, it
            // gets the new intent, and no new entry is made.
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
            // The covered screen is stopped before the new one is built, matching the order on a
            // device.
            covered.pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start and resume on the new screen.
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
            // A screen the manifest does not know is treated as standard.
            return false;
        }
    }

    private void pop(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        Intent intent = launchedWith.remove(index);
        Activity caller = callers.remove(index);
        Activity activity = controller.get();
        // Only the top screen was resumed, so only it needs a pause; the ones below are already
        // stopped.
        if (index == stack.size() && !stack.isEmpty()) {
            controller.pause();
        }
        controller.stop().destroy();
        // A caller that is finishing gets no result.
        if (caller != null && !caller.isFinishing()) {
            try {
                shadowOf(caller).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            } catch (NullPointerException notForResult) {
                // started with startActivity: no result to hand back; anything else is the app's
                if (!String.valueOf(notForResult.getMessage()).startsWith("No intent matches")) {
                    throw notForResult;
                }
            }
        }
        if (index == stack.size() && !stack.isEmpty()) {
            // The screen now uncovered comes back to the front after the result is handed over, so
            // onActivityResult runs before its onResume.
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    /**
     * Lets the app work until it is quiet: runs the main thread's messages (the server's answers
     * arrive there), opens the screens it started and closes the ones it finished.
     */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        // After 30 s settle returns without failing, even if the app is still busy.
        long end = quietSince + 30000;
        int quietTurns = 0;
        while (System.currentTimeMillis() < end) {
            // Measured before idling, so work done in this turn counts as busy.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || server().busy() > 0 || working();
            // Advances the app's clock by 50 ms and runs the messages due by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (top() != null) {
                // Drawing, as the screen would, lets scrolls and page changes run on.
                top().getWindow().getDecorView().draw(frame);
            }
            // One started screen per turn; the loop picks up the rest on later turns.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                others.add(next);
            } else if (next != null) {
                launch(next, top());
                busy = true;
            }
            // Walks downward so that a pop does not shift the indices still to be checked.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    pop(i);
                    busy = true;
                }
            }
            // Quiet for 250 ms and for 12 turns (600 ms of the app's clock, which runs the
            // animations: a page change of a pager, a delayed picture) on a slow machine too.
            if (busy) {
                quietSince = System.currentTimeMillis();
                quietTurns = 0;
            } else if (System.currentTimeMillis() - quietSince > 250 && ++quietTurns >= 12) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, as if the app were quiet.
                return;
            }
        }
    }

    /** The views a person sees now: an open popup window, else an open dialog, else the top screen. */
    public View window() {
        // Only the latest popup counts; an earlier one still showing is not seen here.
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
        // getIdentifier answers 0 for an unknown name, which fails below as no view.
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
        // getGlobalVisibleRect is false when the view is clipped off completely or lies off the
        // screen.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static View findText(View view, String text) {
        // Hidden subtrees are skipped whole, so a text in a hidden tab is never found.
        if (!seen(view)) {
            return null;
        }
        // Matches the whole text exactly; the first match in depth-first order wins.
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
        return type(find(idName), text);
    }

    public AppDriver type(View field, String text) {
        ((EditText) field).setText(text);
        settle();
        return this;
    }

    public AppDriver click(String idName) {
        return click(find(idName));
    }

    public AppDriver clickText(String text) {
        return click(findText(text));
    }

    /** Clicks the view, or the nearest parent that takes clicks (a list row, an item of a grid). */
    public AppDriver click(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView && ((AdapterView<?>) target.getParent()).getOnItemClickListener() != null) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                // The row's adapter position, so the app's item listener sees the row it would on
                // a tap.
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                settle();
                return this;
            }
            target = (View) target.getParent();
        }
        // A check box toggles even when no listener takes the click: never click it twice.
        if (!target.performClick() && target != view) {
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
        // At least 1 by 1, since createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }


    /** Drags the view (e.g. a list at its top) down with one finger, as for pull-to-refresh. */
    public AppDriver pull(String idName) {
        View view = shown(idName);
        // A person scrolls the list back to its top first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Only direct children are scrolled; a list nested deeper stays where it is.
            if (((ViewGroup) view).getChildAt(i) instanceof android.support.v7.widget.RecyclerView) {
                ((android.support.v7.widget.RecyclerView) ((ViewGroup) view).getChildAt(i)).scrollToPosition(0);
            }
        }
        settle();
        // A finger on a banner that turns between its pages takes the pager, not the list: a
        // person waits for it to rest.
        for (int i = 0; i < 40 && turning(view); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            top().getWindow().getDecorView().draw(frame);
        }
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Down at y 10, then 16 moves of 40 px to y 640, and the release at 700 ms: a slow drag
        // the layout takes as a pull.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 640; y += 40) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 700, android.view.MotionEvent.ACTION_UP, x, 640, 0));
        settle();
        // Robolectric runs a view's animation without telling the view it ended; a
        // SwipeRefreshLayout's spinner waits for that before it calls the refresh listener.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Found by class name, since SwipeRefreshLayout's spinner class is not public.
            if (((ViewGroup) view).getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(((ViewGroup) view).getChildAt(i), "onAnimationEnd");
            }
        }
        settle();
        return this;
    }

    private static boolean turning(View view) {
        if (view instanceof android.support.v4.view.ViewPager) {
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) view;
            // A pager is at rest when its scroll is a whole number of pages; item 2 with width
            // 1080 and margin 0 rests at 2160.
            return pager.getScrollX() != pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (turning(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the app waits for the server: a call under way (its answer is posted to the main
     * thread before it counts as finished) or a picture Picasso loads or has yet to hand over, so
     * that settle waits for them on a slow machine.
     */
    static boolean working() {
        try {
            // The Retrofit service is a proxy; this$0 is the outer Retrofit of its handler, and
            // through that the OkHttp dispatcher counts the calls in flight.
            Object handler = java.lang.reflect.Proxy.getInvocationHandler(com.valrerel.fiddypoem.http.HttpClient.getHttpService());
            if (((okhttp3.OkHttpClient) ((retrofit2.Retrofit) field(handler, "this$0")).callFactory()).dispatcher().runningCallsCount() > 0) {
                return true;
            }
            Object picasso = field(null, com.squareup.picasso.Picasso.class.getDeclaredField("singleton"));
            // No Picasso yet means no pictures have been asked for.
            if (picasso == null) {
                return false;
            }
            Object dispatcher = field(picasso, "dispatcher");
            // hunterMap holds pictures still loading; batch holds finished ones not yet handed to
            // the main thread.
            return !((java.util.Map<?, ?>) field(dispatcher, "hunterMap")).isEmpty() || !((List<?>) field(dispatcher, "batch")).isEmpty();
        } catch (ReflectiveOperationException e) {
            // A changed field name fails the test here instead of letting settle return early.
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only in the owner's own class, not in its parents.
        return field(owner, owner.getClass().getDeclaredField(name));
    }

    private static Object field(Object owner, java.lang.reflect.Field field) throws ReflectiveOperationException {
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Swipes the list (a RecyclerView) up to its last row, as a person scrolls to its end. */
    public AppDriver scroll(String idName) {
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) shown(idName);
        // The scroll runs on while settle draws the frames.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        return this;
    }

    /** Presses the keyboard's search key in the field, as after a tap into it (which focuses it). */
    public AppDriver search(String idName) {
        TextView field = (TextView) find(idName);
        field.requestFocus();
        // Focus is set on the activity as well, for code that asks the screen which view has
        // focus.
        shadowOf(top()).setCurrentFocus(field);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        return this;
    }

    /**
     * Puts a small real PNG picture into MediaStore's images (Robolectric's FakeMediaProvider), where
     * image pickers look, as a camera app or a download would; answers its file path.
     */
    public static String addPicture(String name, int rgb) throws IOException {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The row is inserted first; the file is written afterwards at the path MediaStore chose
        // for it.
        android.net.Uri uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        try (android.database.Cursor cursor = resolver.query(uri, new String[] {android.provider.MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            file = new File(cursor.getString(0));
        }
        // A 48 by 32 picture of one colour, big enough to decode and small to write.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        file.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(image, "png", file);
        // Granted so that pickers and the app can read the file from the storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return file.getPath();
    }

    /** The view with the id that a person sees, where several pages (tabs) hold one. */
    public View shown(String idName) {
        View view = shown(window(), top().getResources().getIdentifier(idName, "id", top().getPackageName()));
        if (view == null) {
            throw new AssertionError("no view " + idName + " shown on " + top().getClass().getSimpleName());
        }
        return view;
    }

    private static View shown(View view, int id) {
        if (!seen(view)) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The intents the app sent to other apps (the dialer, the camera...), which are not opened here. */
    public List<Intent> others() {
        // The live list: it keeps growing as settle collects more.
        return others;
    }

    /** Puts a copy of the picture file on the device, through MediaStore, where the image picker finds it. */
    public static void addPicture(File file) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // Only .png counts as PNG; every other name is registered as JPEG.
        values.put(MediaStore.Images.Media.MIME_TYPE, file.getName().endsWith(".png") ? "image/png" : "image/jpeg");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri picture = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // MediaStore answers where the picture lives on the storage; the copy goes there.
        try (Cursor cursor = resolver.query(picture, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            File stored = new File(cursor.getString(0));
            stored.getParentFile().mkdirs();
            // Files.copy fails when the target exists already, so each picture needs a new name.
            Files.copy(file.toPath(), stored.toPath());
        }
    }

    /** The n-th (from 1) view on screen whose id is idName, e.g. a cell of a grid. */
    public View find(String idName, int n) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        List<View> found = new ArrayList<>();
        collect(window(), id, found);
        if (found.size() < n) {
            throw new AssertionError("no view " + idName + " #" + n + " on " + top().getClass().getSimpleName());
        }
        // Counted from 1 in depth-first order, so 1 is the first view found.
        return found.get(n - 1);
    }

    private static void collect(View view, int id, List<View> found) {
        // Descends into all children, but adds only the views a person sees.
        if (view.getId() == id && seen(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Turns the wheel (a NumberPicker) whose id is idName until it shows value, as a finger would. */
    public AppDriver pick(String idName, int value) {
        // The true asks the picker to notify its value change listener, as a turn by hand would.
        ReflectionHelpers.callInstanceMethod(find(idName), "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, value), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        settle();
        return this;
    }
}
