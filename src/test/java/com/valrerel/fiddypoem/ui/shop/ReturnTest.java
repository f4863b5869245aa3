/*
 * Tests the store's returns screen. Agreeing to a return moves it from the first tab to the
 * second, and confirming the goods there clears it. The list loads returns ten at a time. The
 * results are checked against AlOrderList for member 3.
 */
package com.valrerel.fiddypoem.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReturnTest {
    @Test
    public void anAgreedReturnWaitsInTheSecondTabUntilItsGoodsAreConfirmed() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("智能店铺").clickText("退货管理");
        assertTrue(app.screen().contains("退货原因: 尺码偏小\n购买人: 韩梅"));
        app.clickText("购买人: 韩梅");
        assertTrue(app.screen().contains("地址: 浙江省杭州市西湖区文一路45号"));
        app.click("btn");
        assertEquals("已同意退货", app.toast());
        assertTrue(app.top() instanceof ReturnActivity);
        // A pull-to-refresh reloads the first tab, which must then be empty.
        assertTrue(app.pull("swipfresh_layout").screen().contains("暂无退货单"));

        app.clickText("待确认").clickText("购买人: 韩梅");
        // In the second tab the detail no longer offers the agree button; btn_back confirms the
        // goods instead.
        assertFalse(app.screen().contains("同意退货"));
        app.click("btn_back");
        assertEquals("已确认退货", app.toast());
        app.pull("swipfresh_layout");
        assertFalse(app.screen().contains("韩梅"));
        assertTrue(app.screen().contains("购买人: 郑浩"));
        assertEquals(0, HttpClient.getHttpService().AlOrderList(3, 0, 1, 10).execute().body().getResult().size());
        assertEquals(207, HttpClient.getHttpService().AlOrderList(3, 1, 1, 10).execute().body().getResult().get(0).getId());
    }

    @Test
    public void theNextTenReturnsLoadAtTheListsEnd() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("智能店铺");
        // After copyOrder(206, 10) the test expects 11 returns: 10 on the first page and the 11th
        // loaded by scrolling to the end of the list.
        AppDriver.copyOrder(206, 10);
        assertEquals(10, ShopSteps.rows(app.clickText("退货管理")));
        assertEquals(11, ShopSteps.rows(app.scroll("recycler_view")));
    }
}
