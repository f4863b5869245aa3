/*
 * Walks through the settings screen of a logged-in store. It covers the version and cache-size
 * display, clearing the cache directory, the update check with and without a newer version, the
 * about page loaded from the API, and logging out. The newer version comes from a system property
 * that is set mid-test. The @After method clears it after every test, so it does not leak into
 * later tests.
 */
package com.valrerel.fiddypoem.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.http.HttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @After
    public void noVersionPublished() {
        System.clearProperty("umeng.update.version");
    }

    /**
     * Reads the text of the view with the given id; it throws ClassCastException if that id names
     * a view that is not a TextView.
     */
    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void settingsShowVersionAndCacheClearItCheckForUpdatesOpenAboutAndLogOut() throws Exception {
        AppDriver app = LoginTest.login("store");
        Activity main = app.top();
        File cached = new File(main.getCacheDir(), "cached.tmp");
        // 3072 zero bytes make the cache exactly 3 KiB: 3072 / 1024 = 3, shown as 3.00KB. The file
        // sits in the cache dir, so clearing must delete it.
        Files.write(cached.toPath(), new byte[3072]);
        app.clickText("我").click("setting");
        assertEquals("1.0", text(app, "version_name"));
        assertEquals("3.00KB", text(app, "cache_size"));
        app.click("clear_cache");
        assertEquals("0B", text(app, "cache_size"));
        assertFalse(cached.exists());

        app.click("check_update");
        // With no property set, the check reports that the installed version is current.
        assertEquals("已经是最新版本", app.toast());
        System.setProperty("umeng.update.version", "1.1");
        // With 1.1 published and version 1.0 installed, a dialog naming the new version replaces
        // the toast.
        assertTrue(app.click("check_update").screen().contains("发现新版本\n最新版本: 1.1"));

        app.back().click("set_about");
        String url = shadowOf((WebView) app.find("web_view")).getLastLoadedUrl();
        assertEquals(HttpClient.API_URL + "/mobi/agent/AaaGetByType?type=1", url);
        assertTrue(app.screen().contains("关于我们"));
        // The WebView shadow only records the URL it was given, so the page is fetched again here
        // to check what the server actually serves.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("云裳服饰智能零售系统"));
        }

        app.back().click("quit");
        assertTrue(app.top() instanceof LoginActivity);
        // Logout must finish the main activity captured before navigating, not just cover it with
        // the login screen, and must clear the login state.
        assertTrue(main.isDestroyed());
        assertFalse(BaseApp.getInstance().isLogin());
    }
}
