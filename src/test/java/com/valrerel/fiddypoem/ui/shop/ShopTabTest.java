/*
 * Tests the shop tab's menu for three member types. A store gets twelve entries that each open
 * their screen, plus a banner whose page count matches getAdveList(2) and whose tapped page opens
 * that ad's product. An agent and a shop each get eight entries with their own order and
 * management labels. Neither sees the withdrawal label, the promotion label or the other type's
 * label.
 */
package com.valrerel.fiddypoem.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.MainActivity;
import com.valrerel.fiddypoem.ui.member.LoginTest;
import com.valrerel.member.entity.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {
    /**
     * Taps an entry and checks the screen class, using the entry text as the failure message. It
     * then goes back so the next entry starts from the menu.
     */
    private static void opens(AppDriver app, String entry, Class<?> screen) {
        app.clickText(entry);
        assertEquals(entry, screen, app.top().getClass());
        app.back();
    }

    @Test
    public void aStoresTwelveEntriesOpenTheirScreensAndTheBannerShowsTheServersAds() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("智能店铺");
        List<Image> ads = HttpClient.getHttpService().getAdveList(2).execute().body().getResult();
        // inRow climbs from the first entry's text up through its parents until one of them
        // contains the pager.
        ViewPager banner = (ViewPager) ShopSteps.inRow(app, "进货管理", "banner_pager");
        assertEquals(ads.size(), banner.getAdapter().getCount());
        opens(app, "进货管理", PurchaseActivity.class);
        opens(app, "调拨单管理", AllocationShopActivity.class);
        opens(app, "产品管理", ProductManageActivity.class);
        // For a store, the sales entry and the stock entry open the same screen class.
        opens(app, "销量", SaleNumProductActivity.class);
        opens(app, "库存", SaleNumProductActivity.class);
        opens(app, "提现管理", WithdrawActivity.class);
        opens(app, "退货管理", ReturnActivity.class);
        opens(app, "创客管理", MakerActivity.class);
        opens(app, "业绩统计", PerformanceActivity.class);
        opens(app, "佣金管理", CommissionsActivity.class);
        opens(app, "用户推广", ShareFriendsActivity.class);
        assertTrue(app.clickText("零售订单处理").screen().contains("待付款"));

        app.clickText("智能店铺");
        int page = banner.getCurrentItem();
        // A ViewPager also keeps neighbouring pages as children, so the shown page is the child
        // whose left edge equals the pager's scroll offset.
        for (int i = 0; i < banner.getChildCount(); i++) {
            View child = banner.getChildAt(i);
            if (child.getLeft() == banner.getScrollX()) {
                app.click(child);
                break;
            }
        }
        // The product of the ad at the current page must appear after the tap.
        String name = HttpClient.getHttpService().getProductDetail(ads.get(page).getDetailId()).execute().body().getResult().getProductName();
        assertTrue(app.screen(), app.screen().contains(name));
    }

    /** Logs in and checks the eight-entry menu: its own order and management labels, not the other type's. */
    private static AppDriver eightEntries(String user, String orders, String manage, String otherManage) {
        AppDriver app = LoginTest.login(user).clickText("智能店铺");
        String menu = app.screen();
        assertTrue(menu, menu.contains(orders) && menu.contains(manage) && menu.contains("业绩统计"));
        assertFalse(menu, menu.contains("提现管理") || menu.contains("用户推广") || menu.contains(otherManage));
        return app;
    }

    @Test
    public void anAgentGetsEightEntriesWithItsOwnLabels() {
        AppDriver app = eightEntries("agent", "市代订单处理", "市代管理", "门店管理");
        opens(app, "市代管理", CityAgentActivity.class);
        opens(app, "调拨单管理", AllocationActivity.class);
        opens(app, "销量", SaleNumOneActivity.class);
        // For an agent, the order entry stays in MainActivity instead of opening a screen of its
        // own.
        app.clickText("市代订单处理");
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(app.screen().contains("待配送"));
    }

    @Test
    public void aShopGetsEightEntriesWithItsOwnLabels() {
        AppDriver app = eightEntries("shop", "门店订单处理", "门店管理", "市代管理");
        opens(app, "门店管理", ShopManageActivity.class);
        opens(app, "库存", SaleNumTwoActivity.class);
    }
}
