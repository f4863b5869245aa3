/*
 * Tests the store's list of maker applications. Agreeing to one must remove it from the waiting
 * list and show it under the handled tab. Two agree taps made before the first answer is handled
 * must both take effect. The server's lists for member 3 are read back through HttpClient to
 * confirm each status.
 */
package com.valrerel.fiddypoem.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MakerTest {
    @Test
    public void aConfirmedApplicationLeavesTheListAndShowsAsAgreed() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("智能店铺").scroll("recycler_view").clickText("创客管理");
        assertTrue(app.screen().contains("周敏\n13700000001"));
        app.clickText("同意");
        assertFalse(app.screen().contains("周敏"));
        assertTrue(app.screen().contains("吴倩"));
        // Type 0 asks for the applications still waiting; one left means that only the tapped
        // application changed.
        List<Member> waiting = HttpClient.getHttpService().AcApplyInfo(3, 0).execute().body().getResult();
        assertEquals(1, waiting.size());
        assertTrue(app.clickText("已处理").screen().contains("周敏\n13700000001"));
        // Type 1 asks for handled applications; the agreed one must carry status 1.
        assertEquals(1, HttpClient.getHttpService().AcApplyInfo(3, 1).execute().body().getResult().get(0).getStatus());
    }

    @Test
    public void twoApplicationsAgreedInQuickSuccessionBothLeaveTheList() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("智能店铺").scroll("recycler_view").clickText("创客管理");
        ShopSteps.tapQuickly(app, ShopSteps.inRow(app, "周敏", "btn"), ShopSteps.inRow(app, "吴倩", "btn"));
        assertFalse(app.screen(), app.screen().contains("周敏") || app.screen().contains("吴倩"));
        assertEquals(0, HttpClient.getHttpService().AcApplyInfo(3, 0).execute().body().getResult().size());
    }
}
