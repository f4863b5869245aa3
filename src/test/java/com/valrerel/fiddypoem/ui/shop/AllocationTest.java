/*
 * Tests the shop account's new-transfer flow. The account chooses source and target stores, adds
 * products by name, size and colour with a quantity, removes items in edit mode, and submits;
 * submitting moves stock between the stores on the server. pick and add chain the taps for one
 * product line, and newTransfer opens the screen. Further tests cover refusals for missing stores
 * or products and for quantities above stock, and a stale stock reply that arrives after a
 * different size was picked.
 */
package com.valrerel.fiddypoem.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.TextView;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.ui.MainActivity;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllocationTest {
    /** From the transfer screen: the product of the source store, its size and colour, the quantity. */
    private static AppDriver pick(AppDriver app, String entry, String product, String size, String color) {
        return app.clickText(entry).clickText(product).clickText(size).clickText(color);
    }

    private static AppDriver add(AppDriver app, String entry, String product, String size, String color, String num) {
        // Types the quantity on the product screen, then presses add_product.
        return pick(app, entry, product, size, color).type("product_count", num).click("add_product");
    }

    private static AppDriver newTransfer() {
        // Each test logs in afresh as the shop account before opening transfer management.
        return LoginTest.login("shop").clickText("智能店铺").clickText("调拨单管理");
    }

    @Test
    public void aShopMovesProductsFromOneStoreToAnother() throws Exception {
        AppDriver app = newTransfer();
        app.clickText("调出门店").clickText("云裳西湖店").clickText("调入门店").clickText("云裳湖滨店");
        add(app, "添加产品", "真丝印花连衣裙", "M", "藏青", "2");
        add(app, "继续添加产品", "纯棉圆领T恤", "S", "白色", "1");
        add(app, "继续添加产品", "真丝印花连衣裙", "M", "藏青", "3");
        String lines = app.screen();
        assertTrue(lines, lines.contains("颜色:藏青,尺码:M\nX 3\n纯棉圆领T恤\n颜色:白色,尺码:S\nX 1"));

        // Enters edit mode, ticks the dress row's check box, deletes it with btn, then leaves edit
        // mode; afterwards no dress line remains.
        app.click("title_right_text").click(ShopSteps.inRow(app, "真丝印花连衣裙", "check_btn")).click("btn").click("title_right_text");
        assertFalse(app.screen().contains("真丝印花连衣裙"));
        add(app, "继续添加产品", "真丝印花连衣裙", "S", "红色", "1");
        lines = app.screen();
        assertTrue(lines, lines.contains("纯棉圆领T恤") && lines.contains("颜色:红色,尺码:S\nX 1"));

        // Stock is read before submitting, so the later checks are relative: each line moves
        // exactly one piece from the source to the target.
        int fromDress = ShopSteps.stock(3, 1, "颜色:红色,尺码:S"), toDress = ShopSteps.stock(4, 1, "颜色:红色,尺码:S");
        int fromShirt = ShopSteps.stock(3, 2, "颜色:白色,尺码:S"), toShirt = ShopSteps.stock(4, 2, "颜色:白色,尺码:S");
        app.click("btn");
        assertEquals("提交成功", app.toast());
        assertTrue(app.top() instanceof MainActivity);
        assertEquals(fromDress - 1, ShopSteps.stock(3, 1, "颜色:红色,尺码:S"));
        assertEquals(toDress + 1, ShopSteps.stock(4, 1, "颜色:红色,尺码:S"));
        assertEquals(fromShirt - 1, ShopSteps.stock(3, 2, "颜色:白色,尺码:S"));
        assertEquals(toShirt + 1, ShopSteps.stock(4, 2, "颜色:白色,尺码:S"));
    }

    @Test
    public void noStoreNoProductOrMorePiecesThanTheStockAreRefused() throws Exception {
        // Submitting with no store chosen is refused first. Adding a product before stores are
        // chosen is then refused separately.
        AppDriver app = newTransfer().click("title_right_text").back().clickText("调拨单管理").click("btn");
        assertEquals("请选择门店", app.toast());
        app.clickText("添加产品");
        assertEquals("请先选择门店", app.toast());
        app.clickText("调出门店").clickText("云裳西湖店").clickText("调入门店").clickText("云裳湖滨店").click("btn");
        assertEquals("请添加产品", app.toast());

        pick(app, "添加产品", "真丝印花连衣裙", "M", "藏青");
        // Strips the label prefix to get the shown stock, e.g. "库存 12" gives 12, then asks for one
        // piece more than that.
        int shown = Integer.parseInt(((TextView) app.find("is_store")).getText().toString().replace("库存 ", ""));
        app.type("product_count", String.valueOf(shown + 1)).click("add_product");
        assertEquals("库存不足", app.toast());
        // The refusal keeps the user on the product detail screen.
        assertTrue(app.top() instanceof AllocationProductDetailActivity);

        int held = ShopSteps.stock(3, 1, "颜色:藏青,尺码:M");
        // held + 1, taken from the server, passes the product screen here but is refused on
        // submit, and the source stock stays unchanged.
        app.type("product_count", String.valueOf(held + 1)).click("add_product").click("btn");
        assertEquals("调出门店库存不足: 真丝印花连衣裙 藏青 M", app.toast());
        assertEquals(held, ShopSteps.stock(3, 1, "颜色:藏青,尺码:M"));
    }

    @Test
    public void aLateStockReplyOfASizeNoLongerPickedIsDropped() throws Exception {
        AppDriver app = newTransfer().clickText("调出门店").clickText("云裳西湖店").clickText("调入门店").clickText("云裳湖滨店");
        app.clickText("添加产品").clickText("真丝印花连衣裙");
        // late holds back the stock reply for size M, so it only comes in after L has been picked.
        AppDriver.late("/mobi/agent/AeProductParam", "size", "M", false);
        AdapterView<?> sizes = (AdapterView<?>) app.find("grid_view1");
        sizes.performItemClick(app.findText("M"), sizes.getPositionForView(app.findText("M")), 0);
        app.clickText("L").type("product_count", "1").click("add_product");
        // The added line is size L, so the delayed M reply did not overwrite the picked size.
        assertTrue(app.screen(), app.screen().contains("颜色:红色,尺码:L\nX 1"));
    }
}
