/*
 * Shows one order passed in the launching Intent under "order". The order's items go to a list
 * adapter, and its status chooses the label and whether the action button shows. Tapping the
 * button asks the server to confirm the order. On success the status is set locally to 2 and the
 * view is redrawn. The same order object is shared by the adapter, setData and the click callback.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.PurchaseDetailAdapter;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseDetailActivity extends BaseActivity {
    private PurchaseDetailAdapter adapter;

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.btn)
    TextView btn;
    @Bind(R.id.order_type)
    TextView order_type;
    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_detail);
        // The view fields are null until binding runs, so it must come after setContentView and
        // before any field is used.
        ButterKnife.bind(this);
        title_text.setText("订单详情");
        // order must be non-null here, because setData and updateOrder dereference it without a
        // check.
        order = (Order) getIntent().getSerializableExtra("order");
        adapter = new PurchaseDetailAdapter(order);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).drawable(R.drawable.shape_divider).build());
        recyclerView.setAdapter(adapter);
        setData();
    }

    private void setData() {
        // Status codes 0 to 3 each set a label, and only status 1 shows the button. Any other code
        // leaves the label and button as laid out.
        switch (order.getStatus()) {
            case 0:
                btn.setText("提醒发货");
                btn.setVisibility(View.GONE);
                order_type.setText("待发货");
                break;
            case 1:
                btn.setText("确认收货");
                btn.setVisibility(View.VISIBLE);
                order_type.setText("已发货");
                break;
            case 2:
                btn.setVisibility(View.GONE);
                order_type.setText("已完成");
                break;
            case 3:
                btn.setVisibility(View.GONE);
                order_type.setText("未完全配送");
                break;
        }
    }

    @OnClick(R.id.btn)
    void updateOrder() {
        Call<ResultDO> call = HttpClient.getHttpService().confirmOrder(BaseApp.getInstance().getMember().getId(), order.getId());
        call.enqueue(new Callback<ResultDO>() {

            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                // isFinish skips UI work once the activity is finishing. A null body means nothing
                // was parsed, so nothing is shown.
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0) {
                        // Setting status 2 makes setData hide the button, so the order cannot be
                        // confirmed a second time from this screen.
                        order.setStatus(2);
                        setData();
                    } else {
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {

            }
        });
    }
}
