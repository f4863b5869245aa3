/*
 * Tests address management by tapping through AppDriver. Member "store" (server id 3) adds, edits,
 * makes default and deletes ordinary addresses. Member "store2" (id 4) adds and edits its single
 * return address. After each step both the screen text and the server's list, read through
 * HttpClient's service, are checked.
 */
package com.valrerel.fiddypoem.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.entity.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Returns member 3's addresses as the server holds them.
     */
    private static List<Address> addresses() throws Exception {
        return HttpClient.getHttpService().addressList(3).execute().body().getResult();
    }

    @Test
    public void anAddressIsAddedInThePickedRegionEditedMadeDefaultAndAnotherDeleted() throws Exception {
        AppDriver app = LoginTest.login("store").clickText("我").click("address").click("title_right_text");
        // Saving an empty form is refused. Saving with the short mobile 12345 is refused too, and
        // the server must still hold only the 1 address the member started with.
        app.click("title_right_text");
        assertEquals("请将信息填写完整", app.toast());
        app.type("name", "王五").type("mobile", "12345").type("address", "中山路1号");
        // The region picker goes province, city, district, and the three names fill city_detail in
        // that order.
        app.click("selete").clickText("江苏省").clickText("南京市").clickText("玄武区");
        assertEquals("江苏省南京市玄武区", ((TextView) app.find("city_detail")).getText().toString());
        app.click("title_right_text");
        assertEquals("手机号码不合法", app.toast());
        assertEquals(1, addresses().size());

        app.type("mobile", "13912345678").click("title_right_text");
        assertTrue(app.screen().contains("王五\n13912345678\n江苏省南京市玄武区 中山路1号"));
        // Index 2 is the newly added address, shown after the existing one.
        app.click(app.find("update_address", 2));
        assertTrue(app.screen().contains("修改收货地址"));
        app.type("address", "中山路2号").click("title_right_text");
        assertTrue(app.screen().contains("江苏省南京市玄武区 中山路2号"));
        // Making it the default is stored on the server as isDeleted 2. The server also keeps the
        // district id of the picked region.
        app.click(app.find("checkbox", 2));
        assertEquals(2, addresses().get(1).getIsDeleted());
        assertEquals(320102, addresses().get(1).getDistrictId());

        // Deletes the original address, which only happens after the confirm dialog's 确定. The
        // edited address is then the only one left.
        app.click(app.find("remove_address", 1));
        assertTrue(app.screen().contains("是否删除收货地址?"));
        app.clickText("确定");
        assertFalse(app.screen().contains("龙井路8号"));
        assertEquals(1, addresses().size());
        assertEquals("中山路2号", addresses().get(0).getAddress());
    }

    @Test
    public void aStoreWithoutAReturnAddressAddsItsOnlyOneAndEditsItInPlace() throws Exception {
        // This member starts with no return address, so the list shows its empty text.
        AppDriver app = LoginTest.login("store2").clickText("我").click("return_address");
        assertTrue(app.screen().contains("退货地址管理\n新增\n暂无地址"));
        app.click("title_right_text").type("name", "陈静").type("mobile", "13900000004").type("address", "湖滨路20号后门");
        app.click("selete").clickText("江苏省").clickText("南京市").clickText("玄武区");
        app.click("title_right_text");
        assertTrue(app.screen().contains("退货地址管理\n新增\n陈静\n13900000004\n江苏省南京市玄武区 湖滨路20号后门"));
        assertFalse(app.screen().contains("暂无地址"));
        // A second return address is refused, and so is deleting the only one. Editing changes it
        // in place.
        app.click("title_right_text");
        assertEquals("退货地址只能有一个", app.toast());
        app.clickText("删除");
        assertEquals("退货地址不能删除", app.toast());
        app.clickText("编辑");
        assertTrue(app.screen().contains("修改退货地址"));
        app.type("address", "湖滨路22号仓库").click("title_right_text");
        assertTrue(app.screen().contains("江苏省南京市玄武区 湖滨路22号仓库"));
        // The return address read by AkAddressList changes, while the first ordinary address keeps
        // its own text, so the two are stored apart.
        assertEquals("湖滨路22号仓库", HttpClient.getHttpService().AkAddressList(4).execute().body().getResult().getAddress());
        assertEquals("湖滨路20号", HttpClient.getHttpService().addressList(4).execute().body().getResult().get(0).getAddress());
    }
}
