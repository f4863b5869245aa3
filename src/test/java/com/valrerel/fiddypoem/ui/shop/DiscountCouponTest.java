/*
 * Checks that the coupon screen fills its start and end date fields from the year, month and day
 * wheels in yyyy-MM-dd form, and that two backs return to the send-discount screen.
 */
package com.valrerel.fiddypoem.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.valrerel.fiddypoem.AppDriver;
import com.valrerel.fiddypoem.ui.member.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscountCouponTest {
    @Test
    public void aCouponsStartAndEndDatesArePickedOnTheWheels() {
        // No menu entry opens the coupon screens: SendDiscountActivity is opened directly.
        AppDriver app = LoginTest.login("store").open(SendDiscountActivity.class).click("discount");
        assertTrue(app.top() instanceof DiscountCouponActivity);
        app.click("add_coupon").click("start_time");
        assertTrue(app.screen().contains("选择日期"));
        app.pick("picker_year", 2027).pick("picker_month", 2).pick("picker_day", 28).click("picker_confirm");
        // The end date 2028-02-29 exists only because 2028 is a leap year, so the day wheel must
        // offer a 29th in that February.
        app.click("end_time").pick("picker_year", 2028).pick("picker_month", 2).pick("picker_day", 29).click("picker_confirm");
        assertEquals("2027-02-28", ((TextView) app.find("start_time")).getText().toString());
        assertEquals("2028-02-29", ((TextView) app.find("end_time")).getText().toString());
        assertTrue(app.back().back().top() instanceof SendDiscountActivity);
    }
}
