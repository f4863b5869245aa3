/*
 * Checks the password change from settings. A wrong current password keeps the screen open. A
 * right one logs the member out, finishes the main screen and lands on login; after that the old
 * password is rejected and only the new one logs in. Running the whole chain in one test relies on
 * the store account starting with password 123456.
 */
package com.valrerel.fiddypoem.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordTest {
    @Test
    public void aNewPasswordClosesEveryScreenAndOnlyItLogsInAfterwards() {
        AppDriver app = LoginTest.login("store");
        Activity main = app.top();
        app.clickText("我").click("setting").click("update_password");
        app.type("pass_word", "wrong").type("pass_word1", "abc123").type("pass_word2", "abc123").click("btn");
        assertEquals("原密码错误", app.toast());
        assertTrue(app.top() instanceof UpdatePasswordActivity);

        // Only the old-password field is retyped; both new-password fields still hold abc123 from
        // the refused attempt.
        app.type("pass_word", "123456").click("btn");
        assertEquals("修改成功,请重新登录", app.toast());
        assertTrue(app.top() instanceof LoginActivity);
        assertTrue(main.isDestroyed());
        assertFalse(BaseApp.getInstance().isLogin());
        app.type("user_name", "store").type("pass_word", "123456").click("login_btn");
        assertEquals("用户名或密码错误", app.toast());
        assertTrue(app.type("pass_word", "abc123").click("login_btn").top() instanceof MainActivity);
    }
}
