/*
 * Checks that the performance screen's header shows the store's totals over its income rows. The
 * month figure is read from orderIncome instead of being fixed, while the total and today's
 * figures are literal. Scrolling must bring older income rows onto the screen.
 */
package com.valrerel.fiddypoem.ui.shop;

import static org.junit.Assert.assertTrue;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.entity.Income;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {
    @Test
    public void theHeaderShowsTheServersTotalsOverTheIncomeRows() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("智能店铺").scroll("recycler_view").clickText("业绩统计");
        Income total = HttpClient.getHttpService().orderIncome(3).execute().body().getResult();
        // All the seed's sold retail orders of the store; today's is order 209 alone.
        assertTrue(app.screen().contains(String.format("2233.00\n总业绩\n%.2f\n本月业绩\n448.00\n今日业绩\n购买人:吴倩\n¥ 448.0",
                total.getMonthIncome())));
        // The list has to be scrolled twice before that older row is on the screen.
        assertTrue(app.scroll("recycler_view").scroll("recycler_view").screen().contains("购买人:何平\n¥ 372.0"));
    }
}
