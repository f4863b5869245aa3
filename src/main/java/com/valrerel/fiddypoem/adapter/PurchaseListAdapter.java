/*
 * Shows a list of orders, one card per Order. Each card has a status button, an order number, a
 * time, a count and a total, plus a nested list of that order's products. onBindViewHolder writes
 * an order's fields into a ViewHolder and stores the list position as a tag on the row and the
 * button. ViewHolder.onClick reads that tag back to pick the order from the shared list and open
 * PurchaseDetailActivity with it. Products are drawn by the inner BaseAdapter, myAdapter, which
 * reuses ViewHolderItem instances through convertView tags.
 */
package com.valrerel.fiddypoem.adapter;

import android.content.Intent;
import android.graphics.Color;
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
import com.valrerel.fiddypoem.ui.shop.PurchaseDetailActivity;

import java.io.Serializable;
import java.util.List;

public class PurchaseListAdapter extends RecyclerView.Adapter {
    /**
     * The orders backing the adapter, indexed by adapter position; getItemCount and onClick both
     * read it directly.
     */
    private List<Order> list;

    public PurchaseListAdapter(List<Order> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout's root layout_ parameters are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The row and button tags are the only link between a click and its order; onClick unboxes
        // them to index the list.
        viewHolder.itemView.setTag(position);
        viewHolder.btn.setTag(position);
        Order order = list.get(position);

        // Only statuses 0 to 3 are styled; any other value hides the button.
        switch (order.getStatus()) {
            case 0:
                viewHolder.btn.setText("待发货");
                viewHolder.btn.setVisibility(View.VISIBLE);
                viewHolder.btn.setBackgroundColor(Color.parseColor("#ffffff"));
                viewHolder.btn.setTextColor(Color.parseColor("#6fcaff"));
                break;
            case 1:
                viewHolder.btn.setText("确认收货");
                viewHolder.btn.setVisibility(View.VISIBLE);
                viewHolder.btn.setBackgroundResource(R.drawable.order_btn);
                viewHolder.btn.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 2:
                viewHolder.btn.setText("已完成");
                viewHolder.btn.setVisibility(View.VISIBLE);
                viewHolder.btn.setBackgroundColor(Color.parseColor("#ffffff"));
                viewHolder.btn.setTextColor(Color.parseColor("#6fcaff"));
                break;
            case 3:
                viewHolder.btn.setText("未完全配送");
                viewHolder.btn.setVisibility(View.VISIBLE);
                viewHolder.btn.setBackgroundColor(Color.parseColor("#ffffff"));
                viewHolder.btn.setTextColor(Color.parseColor("#6fcaff"));
                break;
            default:
                viewHolder.btn.setVisibility(View.GONE);
        }
        // Empty order numbers and times clear the view.
        if (!TextUtils.isEmpty(order.getOrderNo()))
            viewHolder.order_no.setText(String.format("订单号: %s", order.getOrderNo()));
        else
            viewHolder.order_no.setText("");
        if (!TextUtils.isEmpty(order.getCreateTime()))
            viewHolder.time.setText(String.format("%s", order.getCreateTime()));
        else
            viewHolder.time.setText("");
        // For example, a count of 3 produces "共计3件商品   实付:", with the amount shown separately in
        // price.
        viewHolder.num.setText(String.format("共计%s%s", String.valueOf(order.getCount()), "件商品   实付:"));
        // The fee is rounded to two decimals, so 12.5 appears as "¥ 12.50".
        viewHolder.price.setText(String.format("¥ %.2f", order.getTotalFee()));
        // A null item list shows no products.
        if (order.getList() != null) {
            // A fresh product adapter is created on every bind, so a recycled card never keeps the
            // previous order's items.
            viewHolder.listView.setAdapter(new myAdapter(order.getList()));
        } else {
            viewHolder.listView.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Adapts one order's Cart items to the nested product list; getItemId is simply the position.
     */
    private class myAdapter extends BaseAdapter {
        private List<Cart> list;

        public myAdapter(List<Cart> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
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
            ViewHolderItem holder;
            // A new row is inflated and its ViewHolderItem is stored as the tag only when no
            // recycled view is offered; otherwise the stored holder is reused.
            if (null == convertView) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_list_product
                        , null);
                holder = new ViewHolderItem(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderItem) convertView.getTag();
            }
            Cart cart = list.get(position);
            if (!TextUtils.isEmpty(cart.getProductName()))
                holder.name.setText(String.format("%s", cart.getProductName()));
            // A quantity of 2 shows as "× 2".
            holder.num.setText(String.format("× %s", String.valueOf(cart.getNum())));
            // The price is shown as String.valueOf gives it, without fixed decimals.
            holder.price.setText(String.format("¥ %s", String.valueOf(cart.getPrice())));
            if (!TextUtils.isEmpty(cart.getElements()))
                holder.desc.setText(String.format("%s", cart.getElements()));
            // With no image URL the placeholder is shown.
            if (!TextUtils.isEmpty(cart.getProductImg())) {
                Picasso.with(parent.getContext()).load(cart.getProductImg()).placeholder(R.drawable
                        .picture_default).into(holder.imageView);
            } else {
                // Loading a null path makes Picasso show the placeholder and cancel any request
                // still pending for this recycled image view.
                Picasso.with(parent.getContext()).load((String) null).placeholder(R.drawable.picture_default).into(holder.imageView);
            }
            return convertView;
        }
    }

    /**
     * Holds one order card's views and acts as the click listener for both the whole row and its
     * status button.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.order_no)
        TextView order_no;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.btn)
        TextView btn;
        @Bind(R.id.list_view)
        NoScrollListview listView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            btn.setOnClickListener(this);
            // setTouchEvent is called on the nested product list as soon as the holder is built,
            // before any data is bound.
            listView.setTouchEvent(false);
        }

        /**
         * Only views whose id is btn or item react. Both cases read the position tag set in
         * onBindViewHolder and pass the matching Order under the extra key "order". The cast needs
         * Order to be Serializable, or it throws ClassCastException.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn:
                    // The tag holds the position from the last bind, so the click opens the order
                    // shown at that moment.
                    int position = (int) v.getTag();
                    Intent intent1 = new Intent(v.getContext(), PurchaseDetailActivity.class);
                    intent1.putExtra("order", (Serializable) list.get(position));
                    v.getContext().startActivity(intent1);
                    break;
                case R.id.item:
                    int pos = (int) v.getTag();
                    Intent intent = new Intent(v.getContext(), PurchaseDetailActivity.class);
                    intent.putExtra("order", (Serializable) list.get(pos));
                    v.getContext().startActivity(intent);
                    break;
            }
        }
    }

    /**
     * A plain holder for a product row, kept as the row's tag so getView skips the id lookups when
     * recycling.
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
