/*
 * Checks how the store (member 3) confirms transfer orders from its transfer list. One incoming
 * order is confirmed from its row and another from its detail screen; an outgoing one is confirmed
 * under the outbound tab. Each confirmation is checked against the server's to or from status
 * through order(). IN and OUT are the row titles for the two directions, and ShopSteps supplies
 * row lookup and quick tapping. The second test taps two confirm buttons back to back to check
 * that each row keeps its own status.
 */
package com.valrerel.fiddypoem.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.entity.Allocation;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AllocationShopTest {
    private static final String IN = "云裳湖滨店----->云裳西湖店", OUT = "云裳西湖店----->云裳湖滨店";

    /** The store's (member 3) transfer order as the server holds it; type 1 incoming, 2 outgoing. */
    private static Allocation order(int type, int id) throws IOException {
        // Throws AssertionError instead of returning null, so a missing transfer fails with its id
        // in the message.
        for (Allocation a : HttpClient.getHttpService().AjGetOrder(3, type).execute().body().getResult()) {
            if (a.getId() == id) {
                return a;
            }
        }
        throw new AssertionError("no transfer " + id);
    }

    @Test
    public void aStoreConfirmsItsIncomingAndOutgoingTransfers() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("智能店铺").clickText("调拨单管理");
        String newest = order(1, 504).getCreateTime();
        // A row reads: the title, its creation time from the server, then the button label before
        // confirming.
        assertTrue(app.screen().contains(IN + "\n" + newest + "\n确认"));
        app.click(ShopSteps.inRow(app, IN, "btn"));
        assertEquals(1, order(1, 504).getToStatus());
        // The screen text is passed as the failure message, so a mismatch prints what was actually
        // shown.
        assertTrue(app.screen(), app.screen().contains(IN + "\n" + newest + "\n对方处理中"));

        app.clickText(IN);
        // Transfer 502's detail shows its own creation time and a waiting status before its btn is
        // pressed.
        assertTrue(app.screen(), app.screen().contains("调拨单详情\n" + IN + "\n" + order(1, 502).getCreateTime() + "\n待确认入库"));
        app.click("btn");
        assertTrue(app.screen().contains("已完成"));
        assertEquals(1, order(1, 502).getToStatus());
        assertTrue(app.back().screen().contains("已完成"));

        app.clickText("出库管理");
        assertTrue(app.screen(), app.screen().contains(OUT + "\n" + order(2, 501).getCreateTime() + "\n确认"));
        app.click(ShopSteps.inRow(app, OUT, "btn"));
        // Outgoing transfers record the store's confirmation in the from status, where incoming
        // ones use the to status.
        assertEquals(1, order(2, 501).getFromStatus());
        assertTrue(app.screen().contains("对方处理中"));

        // Reopening the list shows only incoming rows, so it always starts on the incoming tab,
        // not the tab last viewed.
        String reopened = app.back().clickText("调拨单管理").screen();
        assertTrue(reopened, reopened.contains(IN));
        assertFalse(reopened.contains(OUT));
    }

    @Test
    public void twoTransfersConfirmedInQuickSuccessionShowTheirOwnStatus() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("智能店铺").clickText("调拨单管理");
        ShopSteps.tapQuickly(app, app.find("btn", 1), app.find("btn", 2));
        String lines = app.screen();
        // Each row must end with the same status the first test gives it, even with both
        // confirmations in flight together.
        assertTrue(lines, lines.contains(IN + "\n" + order(1, 504).getCreateTime() + "\n对方处理中"));
        assertTrue(lines, lines.contains(IN + "\n" + order(1, 502).getCreateTime() + "\n已完成"));
    }
}
