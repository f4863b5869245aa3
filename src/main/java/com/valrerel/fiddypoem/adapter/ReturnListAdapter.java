/*
 * Shows a list of return orders in a RecyclerView, one card per Order, and each card holds a
 * nested, non-scrolling list of the order's Cart lines. onBindViewHolder fills the card's text,
 * picks which action buttons are visible from the order's temp status, and gives the nested list a
 * fresh myAdapter. It also stores the adapter position as a tag on the card and on its buttons, so
 * the shared click handler can find the order again. A click on any of those views opens
 * ReturnDetailActivity with the whole Order as an extra.
 */
package com.valrerel.fiddypoem.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.common.widgets.NoScrollListview;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.ui.shop.ReturnDetailActivity;

import java.io.Serializable;
import java.util.List;

public class ReturnListAdapter extends RecyclerView.Adapter {
    private List<Order> list;

    public ReturnListAdapter(List<Order> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_return_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tags hold the position from this bind, and ViewHolder.onClick reads them back to
        // index list.
        viewHolder.itemView.setTag(position);
        viewHolder.btn.setTag(position);
        viewHolder.btn2.setTag(position);
        viewHolder.btn_back.setTag(position);
        Order order = list.get(position);
        // All three buttons are set on every bind because holders are reused. Status 1 shows btn
        // and btn2, status 2 shows only btn_back, and any other value hides all three.
        switch (order.getTempStatus()) {
            case 1:
                viewHolder.btn.setVisibility(View.VISIBLE);
                viewHolder.btn2.setVisibility(View.VISIBLE);
                viewHolder.btn_back.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.btn.setVisibility(View.GONE);
                viewHolder.btn2.setVisibility(View.GONE);
                viewHolder.btn_back.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.btn.setVisibility(View.GONE);
                viewHolder.btn2.setVisibility(View.GONE);
                viewHolder.btn_back.setVisibility(View.GONE);
        }
        viewHolder.order_no.setText(String.format("订单号: %s", order.getOrderNo()));
        viewHolder.time.setText(String.format("%s", order.getCreateTime()));
        // TextUtils.isEmpty covers both null and "", so a missing reason prints just the label
        // instead of the label followed by "null".
        if (TextUtils.isEmpty(order.getReason())) {
            viewHolder.return_message.setText(String.format("退货原因:"));
        } else {
            viewHolder.return_message.setText(String.format("退货原因: %s", order.getReason()));
        }
        viewHolder.name.setText(String.format("购买人: %s", order.getName()));
        viewHolder.mobile.setText(String.format("联系电话: %s", order.getMobile()));
        // A new myAdapter is made on each bind. order.getList() must not be null, because getCount
        // calls size() on it.
        viewHolder.listView.setAdapter(new myAdapter(order.getList()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @Bind(R.id.order_no)
        TextView order_no;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.return_message)
        TextView return_message;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.mobile)
        TextView mobile;
        @Bind(R.id.btn)
        TextView btn;
        @Bind(R.id.btn2)
        TextView btn2;
        @Bind(R.id.list_view)
        NoScrollListview listView;
        @Bind(R.id.btn_back)
        TextView btn_back;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            btn.setOnClickListener(this);
            btn2.setOnClickListener(this);
            listView.setTouchEvent(false);
            btn_back.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag is the Integer set in onBindViewHolder, and unboxing it to int throws if a
            // clicked view was never tagged.
            int position = (int) v.getTag();
            Intent intent = new Intent(v.getContext(), ReturnDetailActivity.class);
            // The cast requires Order to implement Serializable; otherwise it throws
            // ClassCastException when the view is clicked.
            intent.putExtra("order", (Serializable) list.get(position));
            v.getContext().startActivity(intent);
        }
    }

    private class myAdapter extends BaseAdapter {
        private List<Cart> products;

        public myAdapter(List<Cart> products) {
            this.products = products;
        }

        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses rows. A fresh row is inflated, and its ViewHolderItem stored as the tag, only
            // when convertView is null; a recycled row hands back its holder through getTag.
            ViewHolderItem viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_return_list_product, null);
                viewHolder = new ViewHolderItem(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolderItem) convertView.getTag();
            }
            Cart cart = products.get(position);
            viewHolder.name.setText(String.format("%s", cart.getProductName()));
            viewHolder.num.setText(String.format("× %s", cart.getNum()));
            viewHolder.price.setText(String.format("¥ %s", cart.getPrice()));
            viewHolder.desc.setText(cart.getElements());
            // Picasso shows picture_default until the product image loads.
            Picasso.with(parent.getContext()).load(cart.getProductImg()).placeholder(R.drawable.picture_default).into(viewHolder.imageView);
            return convertView;
        }

    }

    /**
     * Plain holder for the nested list's rows, not a RecyclerView holder. ButterKnife fills its
     * fields in the constructor.
     */
    public class ViewHolderItem {
        @Bind(R.id.image_view)
        ImageView imageView;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.desc)
        TextView desc;

        public ViewHolderItem(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
