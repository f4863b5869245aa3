/*
 * Drives the logged-in store member's "我" tab through AppDriver. It checks the rows the tab lists,
 * then opens each linked screen and returns from it. It then works the customer-service row in
 * three stages: with no SIM it refuses with a toast; once a SIM is reported it asks for
 * confirmation; and only when the member confirms does it start a dial intent carrying the listed
 * number.
 */
package com.valrerel.fiddypoem.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    @Test
    public void theMoreTabShowsTheMemberOpensItsPagesAndDialsTheServiceOnlyOnConfirm() {
        AppDriver app = LoginTest.login("store").clickText("我");
        assertTrue(app.screen().contains("云裳西湖店\n我的资料\n收货地址\n退货地址\n客服电话   400-820-1234\n设置"));
        assertTrue(app.click("mine").top() instanceof MyInformationActivity);
        assertTrue(app.back().click("address").screen().contains("收货地址管理\n新增\n张丽"));
        assertTrue(app.back().click("return_address").screen().contains("退货地址管理\n张丽"));
        assertTrue(app.back().click("setting").top() instanceof SettingActivity);

        // Before any SIM is reported, confirming the call produces a toast and no outgoing intent.
        app.back().click("shop_mobile").clickText("确定");
        assertEquals("请先安装SIM卡", app.toast());
        // Granting the phone-state permission and giving the shadow telephony service a SIM serial
        // number is what lets the same row reach its confirmation dialog on the next tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.top().getSystemService(Context.TELEPHONY_SERVICE)).setSimSerialNumber("89860012345678901234");
        assertTrue(app.click("shop_mobile").screen().contains("确认拨打客服电话?"));
        app.clickText("取消");
        // Cancelling must leave the intents collected by others() empty, so the get(0) checked
        // below can only come from the confirmed tap.
        assertTrue(app.others().isEmpty());
        app.click("shop_mobile").clickText("确定");
        // ACTION_DIAL rather than ACTION_CALL: the number is only handed to the dialer, and the
        // tel: URI must carry exactly the number shown in the row.
        assertEquals(Intent.ACTION_DIAL, app.others().get(0).getAction());
        assertEquals("tel:400-820-1234", app.others().get(0).getDataString());
    }
}
