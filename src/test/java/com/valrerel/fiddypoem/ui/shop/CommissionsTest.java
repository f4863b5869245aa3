/*
 * Tests the store's commission screen, reached from the shop tab's menu. New ratios sent from the
 * form must go out for review while the screen keeps showing the current ones. An empty ratio or
 * one over 100 must be refused on the device, with nothing added to the server log.
 */
package com.valrerel.fiddypoem.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommissionsTest {
    static AppDriver open() {
        return LoginTest.login("store").clickText("智能店铺").scroll("recycler_view").clickText("佣金管理");
    }

    @Test
    public void newRatiosAreSentForReviewWhileTheCurrentOnesStay() {
        AppDriver app = open();
        assertTrue(app.screen().contains("一级佣金  当前 \n10\n %\n10\n %\n二级佣金  当前 \n5\n %\n5"));
        app.type("edit1", "20").type("edit2", "10").type("edit3", "5").click("btn");
        assertEquals("申请正在审核，请耐心等待", app.toast());
        assertFalse(app.top() instanceof CommissionsActivity);
        assertTrue(AppDriver.server().log().contains("COMMISSION store 20/10/5 (awaiting review)"));
        // Reopening the screen still shows 10 as the first current ratio, so the 20 just submitted
        // was not applied.
        assertTrue(app.scroll("recycler_view").clickText("佣金管理").screen().contains("一级佣金  当前 \n10\n"));
    }

    @Test
    public void anEmptyRatioOrOneOver100IsRefused() {
        AppDriver app = open();
        int logged = AppDriver.server().log().size();
        app.type("edit2", "").click("btn");
        assertEquals("请输入佣金比例", app.toast());
        app.type("edit2", "120").click("btn");
        assertEquals("不能大于100", app.toast());
        assertTrue(app.top() instanceof CommissionsActivity);
        // The log size taken before the two refused taps must not change, which shows that neither
        // refusal sent a request.
        assertEquals(logged, AppDriver.server().log().size());
    }
}
