package com.valrerel.fiddypoem.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.fiddypoem.R;
import com.valrerel.member.base.BaseActivity;

/**
 * The coupon screen. The server has no coupon call, so it holds no list; its one action opens
 * AddDiscountCouponActivity.
 */
public class DiscountCouponActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_coupon);
        ButterKnife.bind(this);
        title_text.setText("优惠券");
    }

    @OnClick(R.id.add_coupon)
    void addCoupon() {
        // No result is awaited; on return this screen stays as it was.
        intent = new Intent(mContext, AddDiscountCouponActivity.class);
        startActivity(intent);
    }
}
