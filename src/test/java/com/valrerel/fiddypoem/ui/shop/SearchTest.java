/*
 * Tests the agent's search screen in two uses. The first finds its agents, then one agent's shops,
 * by a name fragment. The second picks a shop in the search for a transfer, which must return to
 * the transfer screen with that shop filled in.
 */
package com.valrerel.fiddypoem.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void anAgentSearchesItsAgentsAndThenThatAgentsShopsByName() {
        AppDriver app = LoginTest.login("agent").clickText("智能店铺").clickText("市代管理").click("to_search");
        app.type("edit_text", "宁波").search("edit_text");
        assertTrue(app.screen().contains("云裳宁波分销中心\n13800000005"));
        // A city agent whose name lacks the search word must be filtered out.
        assertFalse(app.screen().contains("云裳杭州分销中心"));
        app.clickText("云裳宁波分销中心").click("to_search").type("edit_text", "天一").search("edit_text");
        assertTrue(app.screen().contains("云裳天一店"));
        app.clickText("云裳天一店");
        assertTrue(app.top() instanceof MemberActivity);
        assertTrue(app.screen().contains("当前用户商数量: 0"));
    }

    @Test
    public void aShopPickedInTheSearchReturnsToTheTransfer() {
        AppDriver app = LoginTest.login("agent").clickText("智能店铺").clickText("调拨单管理").clickText("调出门店").click("to_search");
        app.type("edit_text", "西湖").search("edit_text");
        assertFalse(app.screen().contains("云裳湖滨店"));
        app.clickText("云裳西湖店");
        assertTrue(app.top() instanceof AllocationActivity);
        // The whole screen is compared, so the pick must fill only the out-shop field and leave
        // the in-shop field empty.
        assertEquals("[AllocationActivity]\n调拨单管理\n删除\n调出门店\n云裳西湖店\n添加产品\n调入门店\n确定\n", app.screen());
    }
}
