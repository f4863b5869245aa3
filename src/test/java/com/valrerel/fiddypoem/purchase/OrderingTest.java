/*
 * Tests the cart, the order confirmation, the purchase-order lists and the re-order list by
 * tapping through AppDriver after logging in as "shop" (read back on the server as member 2) or
 * "store" (member 3). The helpers cart and purchases query the stub server directly, so the
 * assertions check what was stored as well as what is shown. Some tests change the server's data
 * or replies beforehand, through ReflectionHelpers or AppDriver.late.
 */
package com.valrerel.fiddypoem.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.ImageActivity;
import com.valrerel.fiddypoem.ui.MainActivity;
import com.valrerel.fiddypoem.ui.member.LoginTest;
import com.valrerel.fiddypoem.ui.order.ConfirmOrderActivity;
import com.valrerel.fiddypoem.ui.product.CartActivity;
import com.valrerel.fiddypoem.ui.shop.PurchaseActivity;
import com.valrerel.fiddypoem.ui.shop.RepairOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** The cart, the order confirmation, the purchase orders and the re-order list (shop buys from agent, store from shop). */
@RunWith(RobolectricTestRunner.class)
public class OrderingTest {
    /**
     * Returns the member's cart lines exactly as the server holds them.
     */
    static List<Cart> cart(int member) throws IOException {
        return HttpClient.getHttpService().getCartList(member).execute().body().getResult();
    }

    /**
     * Returns the first page of 15 purchase orders in one status. In these tests, 0 is a new
     * order, 1 is shipped (the 待收货 tab) and 2 is completed.
     */
    static List<Order> purchases(int member, int status) throws IOException {
        return HttpClient.getHttpService().getPurchase(member, status, 1, 15).execute().body().getResult();
    }

    @Test
    public void theCartChecksChangesDeletesAndSettlesButRefusesNothingChecked() throws Exception {
        AppDriver app = LoginTest.login("shop").click("title_image");
        // 1055.00 is the total of the checked lines. After add raises the first line to 3 on the
        // server, the total grows by 259 to 1314.00.
        assertTrue(app.screen().contains("1055.00"));
        app.click("add");
        assertEquals(3, cart(2).get(0).getNum());
        assertTrue(app.screen().contains("1314.00"));
        // checkAll clears every check here, so settling must be refused with a toast and the cart
        // screen must stay.
        app.click("checkAll").click("btn");
        assertEquals("请选择商品", app.toast());
        assertTrue(app.top() instanceof CartActivity);
        app.click("checkbox");
        assertTrue(app.screen().contains("777.00"));
        // title_right_text switches the cart into edit mode, where btn deletes the checked line
        // instead of settling. Pressing title_right_text again returns to settle mode.
        app.click("title_right_text").click("btn");
        assertEquals(1, cart(2).size());
        assertFalse(app.screen().contains("真丝印花连衣裙"));
        app.click("title_right_text").click("checkAll").click("btn");
        assertTrue(app.top() instanceof ConfirmOrderActivity);
        assertTrue(app.screen().contains("商务免烫衬衫") && app.screen().contains("x 3"));
    }

    @Test
    public void theCartShowsASizeWithAPercentSignAndRefusesAQuantityPastAnyStock() throws Exception {
        AppDriver app = LoginTest.login("shop");
        // The server names the size M of the first line's product with a percent sign.
        Map<?, ?> specs = ReflectionHelpers.getField(ReflectionHelpers.getField(AppDriver.server(), "store"), "specById");
        // Renames every spec of product 1 whose text is M. The cart line's element string must
        // then show the percent sign unchanged.
        for (Object spec : specs.values()) {
            if ((int) ReflectionHelpers.getField(spec, "productId") == 1 && "M".equals(ReflectionHelpers.getField(spec, "text"))) {
                ReflectionHelpers.setField(spec, "text", "M 95%棉");
            }
        }
        app.click("title_image");
        assertTrue(app.screen().contains("颜色:红色,尺码:M 95%棉"));
        // The count is committed by the editor's next action rather than by a button. settle lets
        // the request finish, and the server quantity must remain 2 after the refusal.
        TextView count = (TextView) app.type("product_count", "99999999999").find("product_count");
        count.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        app.settle();
        assertEquals("库存不足", app.toast());
        assertEquals(2, cart(2).get(0).getNum());
    }

    @Test
    public void confirmingTakesTheDefaultOrAPickedAddressAndCreatesTheOrder() throws Exception {
        // The confirmation opens on the default address. Picking another by its phone number
        // replaces it, and submitting stores that one on the order and empties the cart.
        AppDriver app = LoginTest.login("shop").click("title_image").click("btn");
        assertTrue(app.screen().contains("浙江省杭州市上城区解放路58号"));
        app.clickText("选择地址").clickText("13900000022");
        assertTrue(app.screen().contains("浙江省杭州市西湖区文二路99号仓库"));
        app.click("submit");
        assertTrue(app.screen().contains("收货地址: 浙江省杭州市西湖区文二路99号仓库"));
        assertTrue(cart(2).isEmpty());
        Order order = purchases(2, 0).get(0);
        assertEquals("浙江省杭州市西湖区文二路99号仓库", order.getAddress());
        // The order button on the finished screen leads to the purchase list, which must list the
        // new order number.
        app.click("order");
        assertTrue(app.top() instanceof PurchaseActivity);
        assertTrue(app.screen().contains("订单号: " + order.getOrderNo()));
    }

    @Test
    public void purchaseOrdersListByStatusAndTheDetailConfirmsReceiptOfAShippedOne() throws Exception {
        AppDriver app = LoginTest.login("shop").clickText("智能店铺").clickText("进货管理");
        // The shipped order is not on the tab the list opens on. It appears only under 待收货.
        Order shipped = purchases(2, 1).get(0);
        assertFalse(app.screen().contains(shipped.getOrderNo()));
        app.clickText("待收货").clickText("订单号: " + shipped.getOrderNo());
        assertEquals("已发货", CatalogueTest.text(app, "order_type"));
        app.click("express");
        assertTrue(app.top() instanceof ImageActivity);
        // btn confirms receipt, which moves the order from status 1 to 2. Back on the 待收货 tab, the
        // list must then show its empty text.
        app.back().click("btn");
        assertEquals("已完成", CatalogueTest.text(app, "order_type"));
        assertTrue(purchases(2, 1).isEmpty());
        assertEquals(shipped.getOrderNo(), purchases(2, 2).get(0).getOrderNo());
        app.back();
        assertTrue(app.screen().contains("暂无数据，点击刷新"));
    }

    @Test
    public void theReorderListPicksItemsAndQuantitiesAndCreatesTheOrderButRefusesNothingPicked() throws Exception {
        // The re-order screen is opened directly, because the test reaches it without a menu.
        AppDriver app = LoginTest.login("store").open(RepairOrderActivity.class);
        assertTrue(app.screen().contains("总计7种商品"));
        app.click("checkAll").click("btn");
        assertEquals("请选择商品", app.toast());
        // Checks the first item and raises its quantity to 9. That 9 must reach both the
        // confirmation and the first line of the new order.
        app.click("checkbox").click("add").click("btn");
        assertTrue(app.screen().contains("x 9"));
        app.click("submit").click("buy");
        assertTrue(app.top() instanceof MainActivity);
        Cart line = purchases(3, 0).get(0).getList().get(0);
        assertEquals("纯棉圆领T恤", line.getProductName());
        assertEquals(9, line.getNum());
    }

    @Test
    public void aFailedPageIsAskedAgainAndALateReplyOfTheLastTabIsDropped() throws Exception {
        AppDriver app = LoginTest.login("shop").clickText("智能店铺");
        // Grows the shop's order list so that it spans a second page of the 15-row list.
        AppDriver.copyOrder(101, 16);
        RecyclerView list = (RecyclerView) app.clickText("进货管理").find("recycler_view");
        // Makes the page-2 reply of this list come back wrong, so the first scroll leaves only the
        // 15 rows of page 1. Scrolling away and back must then ask for page 2 again, giving 18.
        AppDriver.late("/mobi/agent/AjAgentOrderList", "pageNo", "2", true);
        app.scroll("recycler_view");
        assertEquals(15, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        app.settle();
        app.scroll("recycler_view");
        assertEquals(18, list.getAdapter().getItemCount());

        // The reply for the 待收货 tab is held back until after 全部 is chosen. The list must then
        // ignore that late reply and keep the 15 rows of 全部. The tab is tapped through the text's
        // parent view.
        AppDriver.late("/mobi/agent/AjAgentOrderList", "status", "1", false);
        ((View) app.findText("待收货").getParent()).performClick();
        app.clickText("全部");
        assertEquals(15, list.getAdapter().getItemCount());
    }
}
