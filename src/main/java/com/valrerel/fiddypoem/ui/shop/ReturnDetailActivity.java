/*
 * Shows one return order passed in the "order" extra: a non-selectable header with its number,
 * time, reason and buyer details above one row per product. The order's tempStatus decides which
 * buttons appear. Each button sends its request through handle, which shows the server's message
 * and closes the screen when the code is 0. Nothing about the order is changed locally.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One return order from ReturnListAdapter ("order"): its data and products. tempStatus 1 (an
 * untreated return) offers agree / refuse through AlDoBack (type 1 / 2); tempStatus 2 (a return
 * waiting for confirmation) offers the single confirm through AlDoBackOther.
 */
public class ReturnDetailActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.btn)
    TextView btn;
    @Bind(R.id.btn2)
    TextView btn2;
    @Bind(R.id.btn_back)
    TextView btn_back;

    /**
     * The order from the intent. It is needed from the start, because onCreate reads it straight
     * away and each button sends its id.
     */
    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_detail);
        ButterKnife.bind(this);
        title_text.setText("退货详情");
        // Must have been put as a Serializable Order under "order". A missing extra gives null,
        // and the header lines below then throw.
        order = (Order) getIntent().getSerializableExtra("order");

        // Inflated with listView as the parent but not attached, so its layout params suit the
        // list. addHeaderView attaches it.
        View header = LayoutInflater.from(mContext).inflate(R.layout.return_detail_header, listView, false);
        ((TextView) header.findViewById(R.id.order_no)).setText(String.format("订单号: %s", order.getOrderNo()));
        ((TextView) header.findViewById(R.id.time)).setText(String.format("%s", order.getCreateTime()));
        // An empty or null reason shows the label alone instead of "退货原因: null".
        if (TextUtils.isEmpty(order.getReason())) {
            ((TextView) header.findViewById(R.id.return_message)).setText("退货原因:");
        } else {
            ((TextView) header.findViewById(R.id.return_message)).setText(String.format("退货原因: %s", order.getReason()));
        }
        ((TextView) header.findViewById(R.id.name)).setText(String.format("购买人: %s", order.getName()));
        ((TextView) header.findViewById(R.id.mobile)).setText(String.format("联系电话: %s", order.getMobile()));
        ((TextView) header.findViewById(R.id.address)).setText(String.format("地址: %s", order.getAddress()));
        // Added before setAdapter, which Android versions before 4.4 require. The null data and
        // false keep the header from being selected or clicked as an item.
        listView.addHeaderView(header, null, false);
        listView.setAdapter(new ProductAdapter(order.getList()));

        // Any status other than 1 or 2 hides all three buttons and leaves the screen read-only.
        switch (order.getTempStatus()) {
            case 1:
                btn.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                btn_back.setVisibility(View.GONE);
                break;
            case 2:
                btn.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn_back.setVisibility(View.VISIBLE);
                break;
            default:
                btn.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                btn_back.setVisibility(View.GONE);
        }
    }

    /**
     * 同意退货
     */
    @OnClick(R.id.btn)
    void agree() {
        // Type 1 agrees, and refuse sends the same call with type 2.
        handle(HttpClient.getHttpService().AlDoBack(order.getId(), 1));
    }

    /**
     * 拒绝退货
     */
    @OnClick(R.id.btn2)
    void refuse() {
        handle(HttpClient.getHttpService().AlDoBack(order.getId(), 2));
    }

    /**
     * 确认退货
     */
    @OnClick(R.id.btn_back)
    void confirmBack() {
        // Confirming takes no type. AlDoBackOther carries only the order id.
        handle(HttpClient.getHttpService().AlDoBackOther(order.getId()));
    }

    /**
     * Shows the server's message; on success the order is handled and the screen closes.
     */
    private void handle(Call<ResultDO> call) {
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                // A null body (such as on an HTTP error) or isFinish being set skips everything,
                // including the toast.
                if (response.body() != null && !isFinish) {
                    ToastUtils.showToast(mContext, response.body().getMessage());
                    if (response.body().getCode() == 0) {
                        // Closing on code 0 keeps the handled order's buttons from being pressed
                        // again. On any other code the screen stays open for another try.
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {

            }
        });
    }

    /**
     * The order's products, one row each.
     */
    private class ProductAdapter extends BaseAdapter {
        /**
         * The order's own product list, used directly rather than copied.
         */
        private List<Cart> products;

        public ProductAdapter(List<Cart> products) {
            this.products = products;
        }

        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, which is enough because this adapter's list is never changed
            // here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused and a new one is inflated only when none is offered. Every
            // field is then overwritten, so no old values remain.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_return_detail_product, parent, false);
            }
            Cart cart = products.get(position);
            ((TextView) convertView.findViewById(R.id.name)).setText(String.format("%s", cart.getProductName()));
            ((TextView) convertView.findViewById(R.id.num)).setText(String.format("× %s", cart.getNum()));
            ((TextView) convertView.findViewById(R.id.price)).setText(String.format("¥ %s", cart.getPrice()));
            ((TextView) convertView.findViewById(R.id.desc)).setText(String.format("%s", cart.getElements()));
            // The placeholder shows while the image loads. Loading into a reused ImageView
            // replaces any earlier Picasso request for it.
            Picasso.with(parent.getContext()).load(cart.getProductImg()).placeholder(R.drawable.picture_default)
                    .into((ImageView) convertView.findViewById(R.id.image_view));
            return convertView;
        }
    }
}
