/*
 * Tests the two-screen password reset through AppDriver. The code the stub server sends is read
 * from its log by lastCode, and the new password is checked by logging in through HttpClient's
 * service.
 */
package com.valrerel.fiddypoem.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.http.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    /**
     * Scans the server log for lines "SMS <mobile> <code>" and keeps the last match, so the newest
     * code wins. It returns null when no SMS went to that mobile.
     */
    static String lastCode(String mobile) {
        String code = null;
        for (String line : AppDriver.server().log()) {
            if (line.startsWith("SMS " + mobile + " ")) {
                code = line.substring(("SMS " + mobile + " ").length()).trim();
            }
        }
        return code;
    }

    @Test
    public void aRegisteredMobileResetsThePasswordThatLoginThenAccepts() throws Exception {
        AppDriver app = AppDriver.start(ForgetPasswordActivity.class);
        app.type("mobile", "13800000003").click("get_code");
        assertEquals("验证码已发送", app.toast());
        app.type("code", lastCode("13800000003")).click("btn");
        assertTrue(app.top() instanceof ForgetPasswordActivityTwo);
        app.type("pass_word", "newpass").click("btn");
        assertEquals("修改成功", app.toast());
        // A login code of 0 is success here: the new password must log in and the old 123456 must
        // not.
        assertEquals(0, HttpClient.getHttpService().Login("store", "newpass").execute().body().getCode());
        assertTrue(HttpClient.getHttpService().Login("store", "123456").execute().body().getCode() != 0);
    }

    @Test
    public void anEmptyMobileOrAWrongCodeIsRefusedAndTheScreenStays() {
        AppDriver app = AppDriver.start(ForgetPasswordActivity.class);
        app.click("get_code");
        assertEquals("请输入手机号", app.toast());
        app.type("mobile", "13800000003").click("get_code");
        // Picks whichever of two codes differs from the one sent, so the wrong code is never the
        // right one by chance.
        String wrong = lastCode("13800000003").equals("000000") ? "000001" : "000000";
        app.type("code", wrong).click("btn");
        assertEquals("验证码错误", app.toast());
        assertTrue(app.top() instanceof ForgetPasswordActivity);
    }
}
