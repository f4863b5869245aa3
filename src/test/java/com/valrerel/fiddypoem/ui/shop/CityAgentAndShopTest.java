/*
 * Tests the agent's city-agent management: opening one city agent's shop list, setting a shop's
 * value and reading it back from the server, and adding a new city agent through the form.
 * agents() opens the list. addForm fills every field except the mobile, so each test decides the
 * mobile itself. The server's city list size, 2 before and 3 after a successful add, shows whether
 * anything was added.
 */
package com.valrerel.fiddypoem.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityAgentAndShopTest {
    static AppDriver agents() {
        return LoginTest.login("agent").clickText("智能店铺").clickText("市代管理");
    }

    static AppDriver addForm(AppDriver agents) {
        // Leaves the mobile empty; the second test relies on that for its incomplete-form refusal.
        return agents.click("title_right_text").type("name", "温州分销中心").type("address", "温州市鹿城区").type("user_name", "wenzhou").type("pass_word", "123456");
    }

    @Test
    public void anAgentOpensItsShopsSetsAShopsValueAndAddsAnAgentTheListThenShows() throws Exception {
        AppDriver app = agents();
        assertTrue(app.screen().contains("云裳宁波分销中心"));
        app.clickText("云裳杭州分销中心");
        assertTrue(app.top() instanceof ShopManageActivity);
        assertTrue(app.screen().contains("云裳湖滨店"));
        // The opened city agent's shop list holds its own shops and not those of another city
        // agent.
        assertFalse(app.screen().contains("云裳天一店"));
        app.clickText("云裳西湖店");
        assertTrue(app.screen().contains("当前用户商数量: 8"));
        app.type("edit", "15").click("btn");
        assertEquals("设置成功", app.toast());
        assertTrue(app.screen().contains("当前用户商数量: 15"));
        // Shop 3 is the one opened above; the server value must now be 15, matching the screen.
        assertEquals(15, HttpClient.getHttpService().getShopValue(3).execute().body().getNum());

        // The first back leaves the shop detail and the second leaves the shop list, returning to
        // the city agent list.
        addForm(app.back().back()).type("mobile", "13811112222").click("title_right_text");
        assertEquals("添加成功等待审核", app.toast());
        assertTrue(app.top() instanceof CityAgentActivity);
        assertTrue(app.back().clickText("市代管理").screen().contains("温州分销中心\n13811112222"));
        assertEquals(3, HttpClient.getHttpService().getCityList(1, "").execute().body().getResult().size());
    }

    @Test
    public void anEmptyFieldOrAWrongMobileIsRefusedAndNothingIsAdded() throws Exception {
        AppDriver app = addForm(agents()).click("title_right_text");
        assertEquals("请将信息填写完整", app.toast());
        // Ten digits: every field is now filled, but the mobile is not valid.
        app.type("mobile", "1381111222").click("title_right_text");
        assertEquals("手机号码不合法", app.toast());
        assertTrue(app.top() instanceof AddCityAndShopActivity);
        // Still 2 on the server, one fewer than after a successful add.
        assertEquals(2, HttpClient.getHttpService().getCityList(1, "").execute().body().getResult().size());
    }
}
