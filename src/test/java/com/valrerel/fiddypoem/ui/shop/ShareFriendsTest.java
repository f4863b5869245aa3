/*
 * Checks the store's promotion page. The web view must load member 3's share page, which names the
 * store. A share to WeChat friends must fail with a toast while no WeChat package is installed.
 * After a package info with that name is installed through Robolectric's package manager shadow, a
 * moments share must show no toast and must log the share text and page under the ShareAction tag.
 */
package com.valrerel.fiddypoem.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ShareFriendsTest {
    @Test
    public void theMembersSharePageGoesToWeChatAndFailsWithoutIt() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("智能店铺").scroll("recycler_view").clickText("用户推广");
        String page = HttpClient.API_URL + "/mobi/shop/AhShare?id=3";
        assertEquals(page, shadowOf((WebView) app.find("web_view")).getLastLoadedUrl());
        // The page is fetched directly to check its content, because Robolectric's shadowed
        // WebView only records the URL it was asked to load.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>云裳西湖店</h1>"));
        }
        app.click("title_right_text");
        assertEquals("[ShareFriendsActivity]\n微信好友\n朋友圈\n", app.screen());
        app.click("share_wechat");
        assertEquals("WEIXIN 分享失败", app.toast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        int toasts = ShadowToast.shownToastCount();
        app.click("title_right_text").click("share_wxcircle");
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Index 1 is the second ShareAction entry, the one from this second share.
        String shared = ShadowLog.getLogsForTag("ShareAction").get(1).msg;
        assertEquals("WEIXIN_CIRCLE 我是store，我为智能零售代言！ 关注云裳服饰，成为时尚客！！ " + page, shared);
    }
}
