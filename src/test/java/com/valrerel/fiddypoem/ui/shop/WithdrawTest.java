/*
 * Tests the store's withdrawal requests. Confirming the agree dialog must move a request to the
 * handled tab. A second agree tapped right after the first confirm, before the list catches up,
 * must open the dialog for that next request, so both requests get paid. The server's lists for
 * member 3 are read back to check the result.
 */
package com.valrerel.fiddypoem.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.entity.Income;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @Test
    public void aConfirmedPaymentMovesTheRequestToTheHandledTab() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("智能店铺").clickText("提现管理");
        assertTrue(app.screen().contains("申请人: 浩子"));
        app.clickText("同意");
        assertTrue(app.screen().contains("同意浩子的申请"));
        app.clickText("确定");
        assertFalse(app.screen().contains("浩子"));
        assertTrue(app.screen().contains("申请人: 梅子"));
        assertTrue(app.clickText("已处理").screen().contains("¥ 120.5\n同意申请"));
        Income paid = HttpClient.getHttpService().AfWithdrawList(3, 1).execute().body().getResult().get(0);
        assertEquals(401, paid.getId());
        assertEquals(1, paid.getStatus());
    }

    @Test
    public void theNextRequestConfirmedBeforeTheListCaughtUpIsTheOnePaid() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("智能店铺").clickText("提现管理");
        // The next request's button is looked up before any tap, while its row is still on the
        // screen.
        View next = ShopSteps.inRow(app, "申请人: 梅子", "btn");
        app.clickText("同意");
        ShopSteps.tapQuickly(app, app.findText("确定"), next);
        // The dialog now names the second applicant, so the quick tap reached that request and not
        // the first one.
        assertTrue(app.screen().contains("同意梅子的申请"));
        app.clickText("确定");
        assertFalse(app.screen(), app.screen().contains("浩子") || app.screen().contains("梅子"));
        assertEquals(0, HttpClient.getHttpService().AfWithdrawList(3, 0).execute().body().getResult().size());
    }
}
