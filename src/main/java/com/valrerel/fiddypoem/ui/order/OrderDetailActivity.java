/*
 * Shows one order, passed in by the launching Intent, as a list plus a status label and an action
 * button. The label and the button's look come from the order's status and the app-wide user type.
 * onCreate binds the views, reads the order, builds the adapter and list, then calls setData.
 * Tapping the button opens DistributionActivity for a result with request code 1111, and a
 * successful result carrying extras closes this screen. Pull-to-refresh only stops its spinner and
 * does not reload data.
 */
package com.valrerel.fiddypoem.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.OrderDetailAdapter;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.member.base.BaseActivity;

public class OrderDetailActivity extends BaseActivity {

    @Bind(R.id.title_text) TextView title_text;
    @Bind(R.id.btn) TextView btn;
    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    @Bind(R.id.swipfresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.order_type) TextView order_type;
    private OrderDetailAdapter adapter;
    /**
     * Precondition: the launching Intent carries a Serializable Order under "order". The adapter,
     * setData and updateOrder all read it without a null check.
     */
    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must follow setContentView so the ids resolve in the inflated layout, and must precede
        // any use of the bound fields below.
        ButterKnife.bind(this);
        title_text.setText("订单详情");
        // The same Order instance feeds both the adapter and the status logic in setData.
        order = (Order) getIntent().getSerializableExtra("order");
        adapter = new OrderDetailAdapter(order);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.material_red, R.color.material_green,
                R.color.material_blue, R.color.material_yellow);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.shape_divider)
                .build());
        recyclerView.setAdapter(adapter);
        setData();
    }

    private void setData() {
        // Type "3" selects the second status table and any other type uses the first. For example,
        // status 1 with type "1" shows 配送中 with a disabled button, while the same status with type
        // "3" hides the button and shows 待配送.
        if (!BaseApp.getInstance().getType().equals("3")){
            // In this table, statuses 0 and 3 leave the button clickable and labelled 配 送, leading
            // to updateOrder. Status 1 disables it and status 2 hides it. Any other value leaves
            // the label and button as the layout set them.
            switch (order.getStatus()) {
                case 0:
                    btn.setBackgroundResource(R.drawable.order_detail_btn);
                    btn.setClickable(true);
                    btn.setTextColor(Color.parseColor("#ffffff"));
                    order_type.setText("待配送");
                    btn.setText("配 送");
                    break;
                case 1:
                    btn.setBackgroundResource(R.drawable.order_detail_btn_true);
                    btn.setClickable(false);
                    btn.setTextColor(Color.parseColor("#ffffff"));
                    order_type.setText("配送中");
                    btn.setText("配 送 中");
                    break;
                case 2:
                    btn.setBackgroundColor(Color.parseColor("#ffffff"));
                    btn.setClickable(false);
                    btn.setTextColor(btn.getContext().getResources().getColor(R.color.colorPrimary));
                    btn.setText("配送完成");
                    btn.setVisibility(View.GONE);
                    order_type.setText("配送完成");
                    break;
                case 3:
                    btn.setBackgroundResource(R.drawable.order_detail_btn);
                    btn.setClickable(true);
                    btn.setTextColor(Color.parseColor("#ffffff"));
                    order_type.setText("未完全配送");
                    btn.setText("配 送");
                    break;
                default:
                    break;
            }
        } else {
            // Every status listed here, 0 through 6, hides the button, so only the label text
            // differs. An unlisted status keeps the layout's default button, which stays
            // clickable.
            switch (order.getStatus()) {
                case 0:
                    order_type.setText("待付款");
                    btn.setVisibility(View.GONE);
                    break;
                case 1:
                    btn.setBackgroundColor(Color.parseColor("#ffffff"));
                    btn.setClickable(false);
                    btn.setTextColor(btn.getContext().getResources().getColor(R.color.colorPrimary));
                    btn.setText("待配送");
                    btn.setVisibility(View.GONE);
                    order_type.setText("待配送");
                    break;
                case 2:
                    btn.setBackgroundColor(Color.parseColor("#ffffff"));
                    btn.setClickable(false);
                    btn.setTextColor(btn.getContext().getResources().getColor(R.color.colorPrimary));
                    btn.setText("配送中");
                    btn.setVisibility(View.GONE);
                    order_type.setText("配送中");
                    break;
                case 3:
                    order_type.setText("待评价");
                    btn.setVisibility(View.GONE);
                    break;
                case 4:
                    btn.setBackgroundColor(Color.parseColor("#ffffff"));
                    btn.setClickable(false);
                    btn.setTextColor(btn.getContext().getResources().getColor(R.color.colorPrimary));
                    btn.setText("配送完成");
                    btn.setVisibility(View.GONE);
                    order_type.setText("配送完成");
                    break;
                case 5:
                    order_type.setText("退货申请中");
                    btn.setVisibility(View.GONE);
                    break;
                case 6:
                    order_type.setText("订单已取消");
                    btn.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        // The listener is attached only once setData has run. A refresh just clears the indicator
        // and neither re-runs setData nor refetches the order.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Sends both the id and the whole order to DistributionActivity. Request code 1111 must match
     * the check in onActivityResult.
     */
    @OnClick(R.id.btn) void updateOrder() {
        // intent is not declared in this class, so it is a field inherited from BaseActivity.
        intent = new Intent(mContext, DistributionActivity.class);
        intent.putExtra("id", order.getId());
        intent.putExtra("order", order);
        startActivityForResult(intent, 1111);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only when the request code matches, the result is OK and extras are
        // present. A cancelled result, or one without extras, leaves this screen as it was without
        // refreshing it.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            if (data.getExtras() != null) {
                finish();
            }
        }
    }
}
