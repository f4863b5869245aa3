/*
 * Tests shipping an agent's waiting orders from the distribution screen. One test ships part of
 * order 101 with a picked waybill photo and a number. The other first refuses to ship order 105
 * with neither, then ships all of it with a number alone. Orders are found and opened through
 * OrderTabTest's helpers. Each outcome is checked on screen and on the server through serverOrder
 * for seller 1, and the second test also inspects the result intent.
 */
package com.valrerel.fiddypoem.ui.order;

import static com.valrerel.fiddypoem.ui.order.OrderTabTest.lists;
import static com.valrerel.fiddypoem.ui.order.OrderTabTest.openOrder;
import static com.valrerel.fiddypoem.ui.order.OrderTabTest.serverOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.valrerel.common.imageselector.MultiImageSelectorActivity;
import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.ui.ImageActivity;
import com.valrerel.fiddypoem.ui.MainActivity;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DistributionTest {
    @Test
    public void partOfAnOrderShipsWithAPickedWaybillPhotoAndANumber() throws IOException {
        AppDriver app = openOrder(LoginTest.login("agent").clickText("订单"), 101).click("btn");
        // Registered before the picker opens, so the picture appears in its grid.
        AppDriver.addPicture("waybill.png", 0x2266aa);
        // The photo box (the item rows above it hold views of the same id).
        ImageView photo = ((DistributionActivity) app.top()).imageView;
        app.click(photo);
        assertTrue(app.top() instanceof MultiImageSelectorActivity);
        // The first cell is the camera; the picture follows it.
        app.click(((ViewGroup) app.find("image_grid")).getChildAt(1));
        assertTrue(app.top() instanceof DistributionActivity);
        // The picked 48×32 picture replaces the square camera placeholder.
        assertEquals(32, ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight());

        // After the waybill number is typed, title_right_text makes the reduce control visible for
        // the item rows.
        app.type("expressNo", "SF2026").click("title_right_text");
        assertTrue(app.find("reduce").isShown());
        // 99999999999 is above Integer.MAX_VALUE (2147483647). Firing IME_ACTION_NEXT on the
        // focused field is what makes the screen check the value and show the toast.
        EditText count = (EditText) app.type("product_count", "99999999999").find("product_count");
        count.requestFocus();
        // The shadow keeps its own current-focus record, so it is set as well for code that asks
        // the activity for its focused view.
        shadowOf(app.top()).setCurrentFocus(count);
        count.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals("数量输入错误", app.toast());
        // The first item had 3 pieces, and one reduce leaves 2 to ship. Hence, below, 3 − 2 = 1
        // piece still waits and the record says 2.
        app.click("checkbox").click("reduce").click("btn");
        assertTrue(app.top() instanceof MainActivity);
        assertFalse(lists(app, 101));

        Order order = serverOrder(1, 101);
        // Status 3 goes with the partly-shipped label checked on screen below.
        assertEquals(3, order.getStatus());
        Cart shipped = order.getList().get(0);
        assertEquals(1, shipped.getWaitNum());
        // The unchecked second item keeps all 10 of its pieces waiting.
        assertEquals(10, order.getList().get(1).getWaitNum());
        assertEquals(2, shipped.getRecordList().get(0).getNum());
        assertEquals("SF2026", shipped.getRecordList().get(0).getExpressNo());

        openOrder(app.clickText("全部"), 101);
        assertTrue(app.screen().contains("未完全配送"));
        // The record row reads: index 1, the waybill number, the send time taken from the server,
        // and the piece count.
        assertTrue(app.screen().contains("1\n货运单 SF2026\n" + shipped.getSendTime() + "\n2件\n查看货运单"));
        app.clickText("查看货运单");
        assertTrue(app.top() instanceof ImageActivity);
        String image = app.top().getIntent().getStringExtra("image");
        assertTrue(image.contains("/upload/"));
        assertEquals(shipped.getRecordList().get(0).getImage(), image);
        // The image screen shows the uploaded waybill at the picked height of 32 pixels.
        assertEquals(32, ((BitmapDrawable) ((ImageView) app.find("image_view")).getDrawable()).getBitmap().getHeight());
        try (InputStream in = new URL(image).openStream()) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the stored waybill file is JPEG, not
            // the PNG that was picked.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void withNeitherPhotoNorNumberShippingIsRefusedAndANumberAloneShipsAll() throws IOException {
        AppDriver app = openOrder(LoginTest.login("agent").clickText("订单"), 105).click("btn");
        // Checking the item and pressing ship with neither photo nor number is refused, and the
        // server still has the order at status 0.
        app.click("checkbox").click("btn");
        assertEquals("请上传货运单或输入货运单号", app.toast());
        assertTrue(app.top() instanceof DistributionActivity);
        assertEquals(0, serverOrder(1, 105).getStatus());

        // Kept so its result intent can still be inspected after the activity has finished.
        DistributionActivity shipping = (DistributionActivity) app.top();
        app.type("expressNo", "YT7788").click("btn");
        assertTrue(app.top() instanceof MainActivity);
        // No photo was uploaded: the result names no picture.
        assertNull(shadowOf(shipping).getResultIntent().getStringExtra("image"));
        // The full shipment moves order 105 into the shipped tab, and the server stores the
        // number.
        assertTrue(lists(app.clickText("已配送"), 105));
        assertEquals("YT7788", serverOrder(1, 105).getExpressNo());
    }
}
