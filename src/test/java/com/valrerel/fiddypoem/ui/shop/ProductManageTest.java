/*
 * Drives the store's product management screens and reads each product back through edit(), so the
 * assertions check what was saved and not only what the screen shows. The tests cover paging,
 * tabs, search, the brand filter, the shelf and recommend boxes and delete, a refused price,
 * prices typed above and below the fold, and a refused save with the shelf box ticked.
 */
package com.valrerel.fiddypoem.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.entity.Specifications;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ProductManageTest {
    /** The store's (member 3) product as the edit screen loads it. */
    private static Product edit(int productId) throws IOException {
        return HttpClient.getHttpService().getProductEdit(3, productId).execute().body().getResult();
    }

    @Test
    public void aStoreFindsPagesEditsAndDeletesItsProducts() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("智能店铺").clickText("产品管理");
        // The first page shows 10 rows; scrolling to the end of the list loads the remaining 2.
        assertEquals(10, ShopSteps.rows(app));
        app.scroll("recycler_view");
        assertEquals(12, ShopSteps.rows(app));
        assertEquals(2, ShopSteps.rows(app.click("title_text2")));
        app.click("title_text1").type("search", "衬衫").search("search");
        assertEquals(2, ShopSteps.rows(app));
        assertTrue(app.screen().contains("碎花雪纺衬衫"));
        app.click("sort").clickText("品牌").clickText("云裳");
        // This gives three rows, one of them without the search word, so the brand filter is not
        // applied on top of the earlier search.
        assertEquals(3, ShopSteps.rows(app));
        assertTrue(app.screen().contains("羊绒围巾"));

        app.click("title_text2");
        assertEquals(1, ShopSteps.rows(app));
        app.clickText("真丝印花连衣裙");
        // The row is found by its colour and size label, so 300 goes into that size's price field
        // only.
        ShopSteps.typeInRow(app, "颜色:红色 尺码:S", "edit_text", "300");
        app.scroll("recycler_view");
        // The scroll lays out the lower rows so that inRow can find the shelf box beside its
        // label.
        app.click(ShopSteps.inRow(app, "是否下架", "check1")).click("btn");
        assertTrue(app.top() instanceof ProductManageActivity);
        assertEquals(0, edit(5001).getStatus());

        String offShelf = app.clickText("下架产品").screen();
        assertTrue(offShelf, offShelf.contains("真丝印花连衣裙\n¥ 300.00") && offShelf.contains("西湖限定半身裙"));
        app.clickText("真丝印花连衣裙");
        app.scroll("recycler_view");
        app.click(ShopSteps.inRow(app, "是否推荐", "check2")).click("btn");
        assertEquals(0, edit(5001).getIsRecommend());

        app.clickText("真丝印花连衣裙").click("btn2");
        assertTrue(app.screen().contains("是否删除真丝印花连衣裙商品"));
        app.clickText("确定");
        assertEquals("删除成功", app.toast());
        assertFalse(app.screen().contains("真丝印花连衣裙"));
        // After the delete, one of the two off-shelf products seen earlier is left.
        assertEquals(1, HttpClient.getHttpService().productManageList(3, 2, 0, null, null, null, 1, 10).execute().body().getResult().size());
    }

    @Test
    public void aPriceOutsideTheRangeShowsTheCodesMessageAndAnotherProductsEditsStayBehind() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("智能店铺").clickText("产品管理");
        app.clickText("纯棉圆领T恤");
        ShopSteps.typeInRow(app, "产品名称", "edit_text", "夏日T恤");
        ShopSteps.typeInRow(app, "颜色:白色 尺码:S", "edit_text", "100");
        // Back leaves the T-shirt's edits unsaved; only the coat is saved below.
        app.back().clickText("羊毛双面呢大衣");
        ShopSteps.typeInRow(app, "颜色:驼色 尺码:S", "edit_text", "2000");
        app.click("btn");
        // 2000 lies above the range the message names, so the save is refused.
        assertEquals("商品价格设置在799.0到1949.0区间之内!", app.toast());
        assertTrue(app.top() instanceof ProductManageDetailActivity);

        ShopSteps.typeInRow(app, "颜色:驼色 尺码:S", "edit_text", "800");
        app.click("btn");
        assertTrue(app.top() instanceof ProductManageActivity);
        Product saved = edit(3);
        assertEquals("羊毛双面呢大衣", saved.getProductName());
        assertEquals(800, saved.getPrice(), 0.001);
        assertEquals("纯棉圆领T恤", edit(2).getProductName());
    }

    @Test
    public void pricesTypedAboveAndBelowTheFoldGoOnlyToTheirOwnSizes() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("智能店铺").clickText("产品管理").clickText("纯棉圆领T恤");
        ShopSteps.typeInRow(app, "颜色:白色 尺码:S", "edit_text", "120");
        app.scroll("recycler_view");
        ShopSteps.typeInRow(app, "颜色:灰色 尺码:XL", "edit_text", "130");
        assertTrue(app.click("btn").top() instanceof ProductManageActivity);
        // For each size this joins name and scale, then colour, size and price, for example "白色S
        // 120.0,", so one regex can check every size in order.
        StringBuilder saved = new StringBuilder(edit(2).getProductName() + " " + edit(2).getScale() + ",");
        for (Specifications spec : edit(2).getParamList()) {
            saved.append(spec.getText1()).append(spec.getText2()).append(' ').append(spec.getPrice()).append(',');
        }
        // Exactly ten untouched sizes must keep 119.0 between the two edited ones, so a price
        // written into the wrong row breaks the match.
        assertTrue(saved.toString(), saved.toString().matches("纯棉圆领T恤 5.0,白色S 120.0,(..[SMLX]+ 119.0,){10}灰色XL 130.0,"));
    }

    @Test
    public void aShelfBoxUncheckedAfterARefusedSaveLeavesTheShelfStatus() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("智能店铺").clickText("产品管理").click("title_text2").clickText("真丝印花连衣裙");
        // A commission of 200 makes the save fail, so the detail screen stays open with the shelf
        // box ticked.
        ShopSteps.typeInRow(app, "佣金", "edit_text", "200");
        app.scroll("recycler_view").click(ShopSteps.inRow(app, "是否下架", "check1")).click("btn");
        assertTrue(app.top() instanceof ProductManageDetailActivity);
        app.click(ShopSteps.inRow(app, "是否下架", "check1"));
        ((RecyclerView) app.find("recycler_view")).scrollToPosition(0);
        // After scrolling back to the top, settle lets the list lay out the commission row so that
        // inRow can find it.
        app.settle();
        ShopSteps.typeInRow(app, "佣金", "edit_text", "10");
        app.click("btn");
        assertTrue(app.top() instanceof ProductManageActivity);
        // With the box unticked again, the saved status is 1, not the 0 that the first test gets
        // when it saves with the box ticked.
        assertEquals(1, edit(5001).getStatus());
    }
}
