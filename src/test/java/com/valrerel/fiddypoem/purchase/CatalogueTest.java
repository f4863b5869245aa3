/*
 * Drives the purchase screens through AppDriver after LoginTest.login, then checks both the
 * rendered screen text and what the stub server has stored. Server state is read back through
 * HttpClient's service with member id 3, the member these tests log in as "store". Each test
 * starts a fresh app, so cart lines and orders made in one test do not carry into another.
 */
package com.valrerel.fiddypoem.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.member.LoginTest;
import com.valrerel.fiddypoem.ui.order.ConfirmOrderActivity;
import com.valrerel.fiddypoem.ui.order.OrderFinishActivity;
import com.valrerel.fiddypoem.ui.product.CartActivity;
import com.valrerel.fiddypoem.ui.product.ProductListActivity;
import com.valrerel.fiddypoem.ui.shop.ProductManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The purchase tab, categories and brands, product lists and a product's window (store buys from shop). */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Counts the items the list's adapter holds, not the rows on screen, so a scroll to the end
     * shows as a larger count once the next page is appended. scroll and pull return the driver,
     * so their result can be passed straight in.
     */
    static int rows(AppDriver app) {
        return ((RecyclerView) app.shown("recycler_view")).getAdapter().getItemCount();
    }

    /**
     * Reads the text of the first view with that id.
     */
    static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void theTabTurnsItsAdsShowsCategoriesAndPagesNewProducts() {
        AppDriver app = LoginTest.login("store");
        ViewPager banner = (ViewPager) app.shown("banner_pager");
        assertEquals(3, banner.getAdapter().getCount());
        assertTrue(banner.getChildCount() > 0);
        int page = banner.getCurrentItem();
        // Idles the main looper 100 ms at a time for at most 26 steps (2.6 s), stopping as soon as
        // the banner moves. The next assertion then demands exactly one page of advance, wrapping
        // from page 2 back to 0 through the modulo.
        for (int i = 0; i < 26 && banner.getCurrentItem() == page; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals((page + 1) % 3, banner.getCurrentItem());
        // Lets pending loads finish before the screen text is checked.
        app.settle();
        assertTrue(app.screen().contains("配饰") && app.screen().contains("碎花雪纺衬衫"));
        // The first page holds 7 products. Scrolling to the end appends the next page, giving 12.
        // A pull to refresh replaces the list with page 1 again, giving 7.
        assertEquals(7, rows(app));
        assertEquals(12, rows(app.scroll("recycler_view")));
        assertEquals(7, rows(app.pull("swipfresh_layout")));
        app.click("title_image");
        assertTrue(app.top() instanceof CartActivity);
        assertTrue(app.screen().contains("纯棉圆领T恤"));
    }

    @Test
    public void categoriesAndBrandsOpenTheirProductsOrReturnTheChoiceToProductManagement() {
        AppDriver app = LoginTest.login("store").click("to_more").clickText("连衣裙");
        assertTrue(app.top() instanceof ProductListActivity);
        assertTrue(app.screen().contains("真丝印花连衣裙") && !app.screen().contains("纯棉圆领T恤"));
        app.back().clickText("品牌").clickText("素言");
        assertTrue(app.screen().contains("弹力直筒休闲裤") && !app.screen().contains("真丝印花连衣裙"));
        app.back().back().clickText("智能店铺").clickText("产品管理").click("sort").clickText("连衣裙");
        assertTrue(app.top() instanceof ProductManageActivity);
        assertTrue(app.screen().contains("真丝印花连衣裙") && !app.screen().contains("纯棉圆领T恤"));
    }

    @Test
    public void theProductListSortsByTheChosenTabPagesAndOpensAProduct() throws Exception {
        // The price tab must put the cheaper T-shirt above the blouse, so its text index comes
        // first on the screen.
        AppDriver app = LoginTest.login("store").clickText("女装").clickText("价格");
        String screen = app.screen();
        assertTrue(screen.indexOf("纯棉圆领T恤") < screen.indexOf("碎花雪纺衬衫"));
        app.clickText("纯棉圆领T恤");
        assertEquals("纯棉圆领T恤", text(app, "product_name"));
        // The server is asked for all of the products in one page of 100. Scrolling the app's list
        // to its end must then have loaded exactly that many.
        int all = HttpClient.getHttpService().getProductList(3, null, 1, null, 3, 1, 100).execute().body().getResult().size();
        assertEquals(all, rows(app.back().scroll("recycler_view")));
    }

    @Test
    public void theProductWindowCapsTheQuantityAddsToTheCartAndBuysNow() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("女装").clickText("价格").clickText("纯棉圆领T恤");
        assertTrue(((ViewPager) app.shown("banner_pager")).getChildCount() > 0);
        // The chosen colour and size fix the stock and the price shown in the window: 30 in stock
        // at 94.00.
        app.click("add_car").clickText("XL").clickText("黑色");
        assertEquals("库存 30", text(app, "is_store"));
        assertEquals("¥ 94.00", text(app, "price"));
        // 31 is one past the stock of 30. 99999999999 does not fit an int, yet it must still give
        // the same refusal instead of failing.
        app.type("product_count", "31").click("confirm");
        assertEquals("库存不足", app.toast());
        app.type("product_count", "99999999999").click("confirm");
        assertEquals("库存不足", app.toast());
        app.type("product_count", "2").click("confirm");
        assertEquals("加入采购单成功", app.toast());
        // The newest cart line on the server must carry the chosen spec text and the quantity 2.
        List<Cart> cart = HttpClient.getHttpService().getCartList(3).execute().body().getResult();
        assertEquals("颜色:黑色,尺码:XL", cart.get(cart.size() - 1).getElements());
        assertEquals(2, cart.get(cart.size() - 1).getNum());
        app.click("buy").click("confirm");
        assertTrue(app.top() instanceof ConfirmOrderActivity);
        assertTrue(app.screen().contains("x 2"));
        app.click("submit");
        assertTrue(app.top() instanceof OrderFinishActivity);
        // The newest unpaid purchase order (status 0) must hold only the one line bought directly,
        // not the rest of the cart.
        Order order = HttpClient.getHttpService().getPurchase(3, 0, 1, 15).execute().body().getResult().get(0);
        assertEquals("颜色:黑色,尺码:XL", order.getList().get(0).getElements());
        assertEquals(1, order.getList().size());
    }
}
