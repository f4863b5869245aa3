/*
 * Walks an agent through the stock and sales screens: city agent, then shop, then product, then
 * that product's size rows. The figures at each level are checked against the server. Each detail
 * total must equal the sum of saleNum over the rows that getProductStoreDetail or getSaleNumDetail
 * returns for member 3.
 */
package com.valrerel.fiddypoem.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaleNumTest {
    /**
     * Sums saleNum over the rows, giving 0 for an empty list. Stock rows carry their piece count
     * in the same field, so this one helper serves both checks.
     */
    private static int total(List<Product> rows) {
        int n = 0;
        for (Product p : rows) {
            n += p.getSaleNum();
        }
        return n;
    }

    @Test
    public void anAgentGoesFromCityAgentToShopToProductToItsRowsForStockAndForSales() throws Exception {
        AppDriver app = LoginTest.login("agent").clickText("智能店铺").clickText("库存");
        assertTrue(app.screen().contains("库存查询\n"));
        app.clickText("云裳杭州分销中心");
        assertTrue(app.top() instanceof SaleNumTwoActivity);
        app.clickText("云裳西湖店");
        assertTrue(app.screen(), app.screen().contains("库存统计\n") && app.screen().contains("纯棉圆领T恤\n库存: 134件"));
        app.clickText("纯棉圆领T恤");
        int stock = total(HttpClient.getHttpService().getProductStoreDetail(3, 2).execute().body().getResult());
        String detail = app.screen();
        assertTrue(detail, detail.contains("总库存(件)\n" + stock + "\n库存明细") && detail.contains("颜色:白色,尺码:S\n库存: 12件"));

        // Four backs undo the four screens opened above and return to the shop tab, where the
        // sales entry starts the same walk.
        app.back().back().back().back().clickText("销量").clickText("云裳杭州分销中心").clickText("云裳西湖店");
        assertTrue(app.screen(), app.screen().contains("销量统计\n") && app.screen().contains("真丝印花连衣裙\n销量: 3件"));
        app.clickText("真丝印花连衣裙");
        assertEquals(3, total(HttpClient.getHttpService().getSaleNumDetail(3, 1).execute().body().getResult()));
        assertTrue(app.screen(), app.screen().contains("总销量(件)\n3\n销量明细") && app.screen().contains("颜色:红色,尺码:S\n销量: 1件"));
    }
}
