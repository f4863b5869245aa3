/*
 * Turns an Order passed in the intent into a server-side order. onCreate builds
 * ConfirmOrderAdapter around the order and addressList, shows the amount and asks the server for
 * the member's default address; an address picked in AddressListActivity replaces it. setAddress
 * alone fills addressId and the header list. submit sends nothing while addressId is null, then
 * posts the comma-joined line ids to one of two calls chosen by type and moves on to
 * OrderFinishActivity with the returned order.
 */
package com.valrerel.fiddypoem.ui.order;

import android.content.Intent;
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
import com.valrerel.fiddypoem.adapter.ConfirmOrderAdapter;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.member.AddressListActivity;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.entity.Address;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 确认订单: the "order" extra's items under the delivery address (the default one, or one picked
 * from the address list). Submitting creates the order from the cart lines ("type" 0) or from the
 * buy-now line (any other type) and opens OrderFinishActivity.
 */
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.price)
    TextView price;

    /**
     * Must be in the intent: onCreate reads its amount and getIds its list with no null check.
     */
    private Order order;
    /**
     * 0: the order comes from the cart (createCartOrder); otherwise from buy-now (createOrder).
     */
    private int type;
    /**
     * name, mobile, address for the adapter's header; empty until an address is known.
     */
    private List<String> addressList = new ArrayList<>();
    /**
     * Null means no address is chosen yet; submit checks this before sending.
     */
    private Integer addressId = null;
    private ConfirmOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        title_text.setText("确认订单");

        order = (Order) getIntent().getSerializableExtra("order");
        type = getIntent().getIntExtra("type", 0);

        // setAddress refills this same addressList object rather than replacing it, then notifies
        // the adapter.
        adapter = new ConfirmOrderAdapter(mContext, order, this, addressList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.shape_divider)
                .build());
        recyclerView.setAdapter(adapter);
        price.setText(String.format("合计: ¥ %s", String.valueOf(order.getAmount())));

        // Sends the default-address request; the answer comes back later on the main thread
        // through HttpClient's executor, after the screen is already shown.
        getDefault();
    }

    /**
     * The adapter's address header: pick another address from the address list.
     */
    @Override
    public void onClick(View v) {
        // This activity is handed to the adapter as its listener, so the tapped view comes from
        // there; only R.id.item reacts.
        if (v.getId() == R.id.item) {
            intent = new Intent(mContext, AddressListActivity.class);
            // Any extra makes the address list return the tapped address.
            intent.putExtra("isreturn", false);
            // The request code 1111 is matched again in onActivityResult.
            startActivityForResult(intent, 1111);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only on RESULT_OK, so a cancelled pick keeps the current address.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            setAddress((Address) data.getSerializableExtra("address"));
        }
    }

    /**
     * The order of the adds matters: name, mobile, then city detail and street joined with no
     * separator. For example, city detail "A市B区" and address "C路1号" give "A市B区C路1号".
     */
    private void setAddress(Address address) {
        addressId = address.getId();
        addressList.clear();
        addressList.add(address.getName());
        addressList.add(address.getMobile());
        addressList.add(String.format("%s%s", address.getCityDetail(), address.getAddress()));
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取默认收货地址
     */
    private void getDefault() {
        Call<ResultDO<Address>> call = HttpClient.getHttpService().getDefault(BaseApp.getInstance().getMember().getId());
        call.enqueue(new Callback<ResultDO<Address>>() {
            @Override
            public void onResponse(Call<ResultDO<Address>> call, Response<ResultDO<Address>> response) {
                // Nothing happens for an empty body, or once isFinish from BaseActivity is set, so
                // views are not touched after the screen closes.
                if (response.body() != null && !isFinish) {
                    // Without a default address the header keeps asking for one.
                    if (response.body().getCode() == 0 && response.body().getResult() != null) {
                        setAddress(response.body().getResult());
                    }
                }
            }

            // A failed request leaves the header empty, so the user must pick an address before
            // submit will send anything.
            @Override
            public void onFailure(Call<ResultDO<Address>> call, Throwable t) {

            }
        });
    }

    /**
     * 提交订单
     */
    @OnClick(R.id.submit)
    void submit() {
        // Until a default address arrives or one is picked, a tap only shows this toast.
        if (addressId == null) {
            ToastUtils.showToast(mContext, "请选择收货地址");
            return;
        }
        Call<ResultDO<Order>> call;
        // type 0 sends the ids to createCartOrder; any other value sends them to createOrder.
        if (type == 0) {
            call = HttpClient.getHttpService().createCartOrder(getIds(), addressId);
        } else {
            call = HttpClient.getHttpService().createOrder(getIds(), addressId);
        }
        call.enqueue(new Callback<ResultDO<Order>>() {
            @Override
            public void onResponse(Call<ResultDO<Order>> call, Response<ResultDO<Order>> response) {
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0 && response.body().getResult() != null) {
                        // The next screen gets the server's returned order, not the local one, and
                        // this screen finishes so it cannot be submitted again from the back
                        // stack.
                        intent = new Intent(mContext, OrderFinishActivity.class);
                        intent.putExtra("order", response.body().getResult());
                        startActivity(intent);
                        finish();
                    } else {
                        // Any other answer, including code 0 with no order, shows the server's
                        // message.
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }
            }

            // Network failures are silent; the button stays usable for another try.
            @Override
            public void onFailure(Call<ResultDO<Order>> call, Throwable t) {

            }
        });
    }

    /**
     * The ids of the order's lines, separated by commas.
     */
    private String getIds() {
        // Puts a comma only between ids: lines with ids 3, 7 and 9 give "3,7,9", and an empty list
        // gives an empty string.
        StringBuilder ids = new StringBuilder();
        for (Cart cart : order.getList()) {
            if (ids.length() != 0) {
                ids.append(",");
            }
            ids.append(cart.getId());
        }
        return ids.toString();
    }
}
