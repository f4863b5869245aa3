/*
 * Confirmation screen after an order is submitted. It shows the receiver, amount and address of
 * the Order passed in the Intent. Either button starts another screen and then finishes this one.
 */
package com.valrerel.fiddypoem.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.ui.MainActivity;
import com.valrerel.fiddypoem.ui.shop.PurchaseActivity;
import com.valrerel.member.base.BaseActivity;

public class OrderFinishActivity extends BaseActivity {

    @Bind(R.id.title_text) TextView title_text;
    @Bind(R.id.price) TextView price;
    @Bind(R.id.name) TextView name;
    @Bind(R.id.address) TextView address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_finish);
        ButterKnife.bind(this);
        title_text.setText("提交订单");
        // The fields are filled only when the Intent has extras. Any extras are taken to include
        // an Order under "order", which is read without a null check. Without extras the layout's
        // own text remains.
        if (getIntent().getExtras() != null) {
            Order order = (Order) getIntent().getSerializableExtra("order");
            name.setText(String.format("收货人: %s", order.getName()));
            // The total fee goes through %s, so it appears in its plain string form with no
            // rounding or currency formatting.
            price.setText(String.format("付款金额: %s", order.getTotalFee()));
            address.setText(String.format("收货地址: %s", order.getAddress()));
        }
    }

    @OnClick(R.id.order) void order() {
        intent = new Intent(mContext, PurchaseActivity.class);
        startActivity(intent);
        // Finishing right after starting the next activity removes this screen from the back
        // stack, so Back does not return to it.
        finish();
    }

    @OnClick(R.id.buy) void buy() {
        intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
