/*
 * Holds the order-list helpers the other order tests import, and tests the tab screen itself.
 * orderLine finds an order by a regular expression over the visible text; lists and openOrder
 * build on it. serverOrder reads the server's unfiltered list for cross-checks. The tests cover
 * the agent's four and the store's five status tabs, pull-to-refresh picking up orders created
 * while the list is open, and paging that retries a failed next page.
 */
package com.valrerel.fiddypoem.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.http.HttpService;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class OrderTabTest {
    /** The order's number line as the list on screen shows it, or null. */
    static String orderLine(AppDriver app, int id) {
        // The number is P or R, then eight digits, then the id zero-padded to five; id 101 needs
        // "00101" right after those eight digits. Only the first match is returned.
        Matcher m = Pattern.compile("订单号: [PR]\\d{8}" + String.format("%05d", id)).matcher(app.screen());
        return m.find() ? m.group() : null;
    }

    static boolean lists(AppDriver app, int id) {
        return orderLine(app, id) != null;
    }

    static AppDriver openOrder(AppDriver app, int id) {
        // Precondition: the order must be listed on the current screen, because a null from
        // orderLine is passed straight to clickText.
        return app.clickText(orderLine(app, id));
    }

    /** The order as the server holds it now, from the seller's list of every status. */
    static Order serverOrder(int sellerId, int id) throws IOException {
        // A linear search that returns null when the id is absent, so a caller's getter then
        // throws NullPointerException.
        for (Order o : HttpClient.getHttpService().getOrderList(sellerId, null, null, null).execute().body().getResult()) {
            if (o.getId() == id) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void anAgentHasFourStatusTabsEachListingItsOrders() {
        AppDriver app = LoginTest.login("agent").clickText("订单");
        assertEquals(4, ((TabLayout) app.find("tab_layout")).getTabCount());
        // Order 101 waits and 103 is shipping, so each appears in only one status tab; the all tab
        // shows both 105 and 101.
        assertTrue(lists(app, 101) && !lists(app, 103));
        app.clickText("已配送");
        assertTrue(lists(app, 103) && !lists(app, 101));
        app.clickText("已完成");
        assertTrue(lists(app, 107) && !lists(app, 103));
        app.clickText("全部");
        assertTrue(lists(app, 105) && lists(app, 101));
    }

    @Test
    public void aStoreHasFiveStatusTabs() {
        AppDriver app = LoginTest.login("store").clickText("订单");
        assertEquals(5, ((TabLayout) app.find("tab_layout")).getTabCount());
        assertTrue(lists(app, 201) && !lists(app, 203));
        app.clickText("待收货");
        assertTrue(lists(app, 203) && !lists(app, 201));
        app.clickText("待评价");
        assertTrue(lists(app, 204));
    }

    @Test
    public void pullingDownReloadsAndScrollingToTheEndLoadsTheNextPage() throws IOException {
        AppDriver app = LoginTest.login("agent").clickText("订单");
        // The shop places 15 new orders with the agent while the list is open.
        HttpService http = HttpClient.getHttpService();
        int paramId = http.getProductParam(2, 2, "白色", "M").execute().body().getResult().getId();
        int newest = 0;
        // Each pass buys one piece into a cart line, then turns that line into an order; newest
        // ends as the id of the 15th order.
        for (int i = 0; i < 15; i++) {
            int line = http.buyNow(2, 2, paramId, 0, 1).execute().body().getResult().getId();
            newest = http.createOrder(String.valueOf(line), 1).execute().body().getResult().getId();
        }
        // The open list does not refetch by itself, so the new orders appear only after the pull.
        assertFalse(lists(app, newest));
        app.pull("swipfresh_layout");
        assertTrue(lists(app, newest));

        RecyclerView list = (RecyclerView) app.shown("recycler_view");
        // After the reload the adapter holds exactly 15 orders, the first page.
        assertEquals(15, list.getAdapter().getItemCount());
        // The next page fails on the network; scrolling to the end again asks for it again.
        AppDriver.late("/mobi/agent/AjOrderList", "pageNo", "2", true);
        list.smoothScrollToPosition(14);
        app.settle();
        // The failed request adds nothing, so the count stays 15.
        assertEquals(15, list.getAdapter().getItemCount());
        // Scrolling back to the top and down again fires the end-of-list load a second time.
        list.scrollToPosition(0);
        app.settle();
        list.smoothScrollToPosition(14);
        app.settle();
        // The retried page 2 adds three orders: 15 + 3 = 18.
        assertEquals(18, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(17);
        app.settle();
        // Order 106 is checked after scrolling to the last of the 18 rows.
        assertTrue(lists(app, 106));
    }
}
