/*
 * Covers the two-step change of the store member's mobile number. Step one verifies a code sent to
 * the current number. Step two sends a code to the new number and saves it. Codes are read back
 * with ForgetPasswordTest.lastCode. mobile() reads member 3's number straight from the server,
 * which confirms the number changes only after both steps succeed.
 */
package com.valrerel.fiddypoem.ui.member;

import static com.valrerel.fiddypoem.ui.member.ForgetPasswordTest.lastCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.http.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateMobileTest {
    private static String wrong(String code) {
        // Returns a six-digit code that always differs from the real one: 000001 when the real
        // code is 000000, otherwise 000000.
        return code.equals("000000") ? "000001" : "000000";
    }

    private static String mobile() throws Exception {
        // Reads member 3's number straight from the server, independent of what any screen shows.
        return HttpClient.getHttpService().getInfo(3).execute().body().getResult().getMobile();
    }

    @Test
    public void theCurrentAndTheNewNumbersCodesMoveTheMemberToTheNewNumber() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("我").click("mine").click("update_mobile");
        assertTrue(app.screen().contains("请验证当前手机号\n13800000003"));
        app.click("get_code").type("code", lastCode("13800000003")).click("btn");
        assertTrue(app.top() instanceof UpdateMobileTwoActivity);
        app.type("mobile", "13800000099").click("get_code").type("code", lastCode("13800000099")).click("btn");
        assertEquals("更换成功", app.toast());
        // The information screen under the flow must already show the new number after the success
        // toast.
        assertTrue(app.screen().contains("手机号码: 13800000099"));
        assertEquals("13800000099", mobile());
    }

    @Test
    public void emptyFieldsAndWrongCodesAreRefusedOnBothSteps() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("我").click("mine").click("update_mobile");
        app.click("btn");
        assertEquals("请输入验证码", app.toast());
        // A code is requested first, so the refusal comes from comparing the code, not from a
        // missing request.
        app.click("get_code").type("code", wrong(lastCode("13800000003"))).click("btn");
        assertEquals("验证码错误", app.toast());
        assertTrue(app.top() instanceof UpdateMobileOneActivity);

        // The correct code now passes step one. On step two, asking for a code with the mobile
        // field empty is refused.
        app.type("code", lastCode("13800000003")).click("btn").click("get_code");
        assertEquals("请输入手机号", app.toast());
        app.type("mobile", "13800000099").click("get_code").type("code", wrong(lastCode("13800000099"))).click("btn");
        assertEquals("验证码错误", app.toast());
        assertTrue(app.top() instanceof UpdateMobileTwoActivity);
        // Refused codes on either step leave the server's number at its original value.
        assertEquals("13800000003", mobile());
    }
}
