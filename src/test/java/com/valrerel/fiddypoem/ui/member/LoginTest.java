package com.valrerel.fiddypoem.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    public static AppDriver login(String userName) {
        return AppDriver.start(LoginActivity.class).type("user_name", userName).type("pass_word", "123456").click("login_btn");
    }

    @Test
    public void aRegisteredMemberOpensTheFourTabsWithTheServersData() {
        AppDriver app = login("store");
        assertTrue(app.top() instanceof MainActivity);
        assertEquals("3", BaseApp.getInstance().getType());
        assertTrue(app.screen().contains("碎花雪纺衬衫"));
        assertTrue(app.clickText("订单").screen().contains("订单号: R2026121300201"));
        assertTrue(app.clickText("智能店铺").screen().contains("产品管理"));
        assertTrue(app.clickText("我").screen().contains("云裳西湖店"));
        app.clickText("智能店铺").clickText("零售订单处理");
        assertTrue(app.screen().contains("待付款"));
    }

    @Test
    public void aStoredLoginOpensMainOnTheNextStart() {
        login("agent").quit();
        AppDriver app = AppDriver.restart(LoginActivity.class, new Intent());
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(app.clickText("智能店铺").screen().contains("市代管理"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        AppDriver app = AppDriver.start(LoginActivity.class).type("user_name", "store");
        assertFalse(app.find("login_btn").isClickable());
        app.type("pass_word", "wrong").click("login_btn");
        assertEquals("用户名或密码错误", app.toast());
        assertTrue(app.top() instanceof LoginActivity);
        assertFalse(BaseApp.getInstance().isLogin());
    }
}
