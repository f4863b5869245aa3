/*
 * Lets the user pick a start date and an end date for a new discount coupon, each through its own
 * year-month-day picker, and shows the chosen date in the tapped text view. Each tap builds a
 * fresh picker, so no picker state survives between taps. The selected dates exist only as the
 * text of start_time and end_time.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.widgets.pickerview.TimePickerView;
import com.valrerel.fiddypoem.R;
import com.valrerel.member.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddDiscountCouponActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.start_time)
    TextView start_time;

    @Bind(R.id.end_time)
    TextView end_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_discount_coupon);
        ButterKnife.bind(this);
        title_text.setText("新增折扣券");
    }

    private String year;
    private String month;
    private int type;
    @OnClick(R.id.start_time)
    void pickStartTime() {
        type = 1;
        Calendar calendar = Calendar.getInstance();
        TimePickerView time = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        time.setCyclic(false);

        // The years offered run from 2016 to fifty years past the current one. For example, a
        // current year Y gives 2016 through Y+50.
        time.setRange(2016, calendar.get(Calendar.YEAR) + 50);
        // 时间选择后回调
        time.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // Formats the date as a four-digit year, two-digit month and two-digit day joined
                // by hyphens, using the device's default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                start_time.setText(sdf.format(date));
            }
        });
        time.show();
    }

    @OnClick(R.id.end_time)
    void pickEndTime() {
        // Mirrors pickStartTime with the same range, but writes the result to end_time and leaves
        // type untouched.
        Calendar calendar = Calendar.getInstance();
        TimePickerView time = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        time.setCyclic(false);

        time.setRange(2016, calendar.get(Calendar.YEAR) + 50);
        // 时间选择后回调
        time.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                end_time.setText(sdf.format(date));

            }
        });
        time.show();
    }


}
