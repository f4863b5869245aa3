/*
 * Opens orders from the order tab and checks the detail screen. An agent's waiting order shows the
 * buyer, address, message and items, and its btn opens the shipping screen. While the order is
 * being shipped the btn is shown but not clickable; once it is complete the btn is hidden. A
 * store's order never shows the btn.
 */
package com.valrerel.fiddypoem.ui.order;

import static com.valrerel.fiddypoem.ui.order.OrderTabTest.openOrder;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    @Test
    public void anAgentsOrderShowsItsItemsAndOffersShippingOnlyWhileItWaits() {
        AppDriver app = openOrder(LoginTest.login("agent").clickText("订单"), 101);
        String screen = app.screen();
        assertTrue(app.top() instanceof OrderDetailActivity);
        assertTrue(screen.contains("待配送\n李明") && screen.contains("13900000002\n浙江省杭州市上城区解放路58号\n买家留言：请尽快发货"));
        assertTrue(screen.contains("真丝印花连衣裙\n颜色:红色,尺码:M\n259.0\n× 3\n纯棉圆领T恤\n颜色:白色,尺码:L\n89.0\n× 10"));
        // The test leaves the shipping screen without acting, so order 101 stays waiting.
        assertTrue(app.click("btn").top() instanceof DistributionActivity);

        // The first back leaves the shipping screen and the second leaves the detail, returning to
        // the tab list.
        app.back().back().clickText("已配送");
        openOrder(app, 103);
        assertTrue(app.screen().contains("配送中") && app.screen().contains("配 送 中"));
        assertFalse(app.find("btn").isClickable());

        openOrder(app.back().clickText("已完成"), 104);
        assertTrue(app.screen().contains("配送完成"));
        assertFalse(app.find("btn").isShown());
    }

    @Test
    public void aStoresOrderHasNoShippingButton() {
        // The store account opens the waiting-for-shipment tab before looking for order 202.
        AppDriver app = openOrder(LoginTest.login("store").clickText("订单").clickText("待发货"), 202);
        assertTrue(app.screen().contains("待配送\n吴倩"));
        assertFalse(app.find("btn").isShown());
    }
}
