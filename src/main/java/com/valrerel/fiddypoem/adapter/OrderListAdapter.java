/*
 * Shows a list of orders in a RecyclerView, one row per Order, each with a status button and a
 * nested non-scrolling list of the order's products. onBindViewHolder fills a row from
 * list.get(position), picks the button's look from the order status and the app-wide type, and
 * gives the nested list a fresh myAdapter over the order's Cart items. The row position is stored
 * as a tag on the row and on the button, and ViewHolder.onClick reads it back to open
 * OrderDetailActivity with that Order as a Serializable extra. ViewHolderItem holds the views of
 * one product line inside the nested list.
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
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.ui.order.OrderDetailActivity;

import java.io.Serializable;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter {
    private List<Order> list;
    public OrderListAdapter(List<Order> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item layout's root gets no LayoutParams from the RecyclerView,
        // so its layout_ attributes are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The position tags on the row and the button are what onClick uses to find the order, so
        // both are reset on every bind.
        viewHolder.itemView.setTag(position);
        viewHolder.btn.setTag(position);
        final Order order = list.get(position);
        // a recycled holder may still have the button hidden
        viewHolder.btn.setVisibility(View.VISIBLE);
        // The string "3" from BaseApp's getType selects the second status table; any other type
        // uses this one. Here statuses 0 and 3 give a clickable "配送" button, 1 and 2 a disabled
        // one, and any other status hides it.
        if (!BaseApp.getInstance().getType().equals("3")){
            switch (order.getStatus()){
                case 0:
                    viewHolder.btn.setBackgroundResource(R.drawable.order_btn);
                    // Clickable is set in every case because a recycled holder may have been
                    // disabled by an earlier status.
                    viewHolder.btn.setClickable(true);
                    viewHolder.btn.setTextColor(Color.parseColor("#ffffff"));
                    viewHolder.btn.setText("配送");
                    break;
                case 1:
                    viewHolder.btn.setBackgroundResource(R.drawable.order_btn_true);
                    viewHolder.btn.setClickable(false);
                    viewHolder.btn.setTextColor(Color.parseColor("#ffffff"));
                    viewHolder.btn.setText("配送中");
                    break;
                case 2:
                    viewHolder.btn.setBackgroundColor(Color.parseColor("#ffffff"));
                    viewHolder.btn.setClickable(false);
                    viewHolder.btn.setTextColor(viewHolder.btn.getContext().getResources().getColor(R.color.colorPrimary));
                    viewHolder.btn.setText("配送完成");
                    break;
                case 3:
                    viewHolder.btn.setBackgroundResource(R.drawable.order_btn);
                    viewHolder.btn.setClickable(true);
                    viewHolder.btn.setTextColor(Color.parseColor("#ffffff"));
                    viewHolder.btn.setText("配送");
                    break;
                default:
                    viewHolder.btn.setVisibility(View.GONE);
                    break;
            }
        }else {
            // For type "3" the button is never clickable: statuses 1 to 4 only show a label, and 0
            // or any other status hides it. For example, status 3 shows "待评价" in the primary
            // colour on white.
            switch (order.getStatus()){
                case 1:
                    viewHolder.btn.setBackgroundColor(Color.parseColor("#ffffff"));
                    viewHolder.btn.setClickable(false);
                    viewHolder.btn.setTextColor(viewHolder.btn.getContext().getResources().getColor(R.color.colorPrimary));
                    viewHolder.btn.setText("待配送");
                    break;
                case 2:
                    viewHolder.btn.setBackgroundResource(R.drawable.order_btn_true);
                    viewHolder.btn.setClickable(false);
                    viewHolder.btn.setTextColor(Color.parseColor("#ffffff"));
                    viewHolder.btn.setText("配送中");
                    break;
                case 3:
                    viewHolder.btn.setBackgroundColor(Color.parseColor("#ffffff"));
                    viewHolder.btn.setClickable(false);
                    viewHolder.btn.setTextColor(viewHolder.btn.getContext().getResources().getColor(R.color.colorPrimary));
                    viewHolder.btn.setText("待评价");
                    break;
                case 4:
                    viewHolder.btn.setBackgroundColor(Color.parseColor("#ffffff"));
                    viewHolder.btn.setClickable(false);
                    viewHolder.btn.setTextColor(viewHolder.btn.getContext().getResources().getColor(R.color.colorPrimary));
                    viewHolder.btn.setText("配送完成");
                    break;
                default:
                    viewHolder.btn.setVisibility(View.GONE);
                    break;
            }
        }


        // The fields are cleared when empty so a recycled row doesn't keep text from an earlier
        // order.
        if (!TextUtils.isEmpty(order.getName())){
            viewHolder.name.setText(String.format("购买人: %s",order.getName()));
        }else{
            viewHolder.name.setText("");
        }

        if (!TextUtils.isEmpty(order.getMobile())){
            viewHolder.mobile.setText(String.format("联系电话: %s",order.getMobile()));
        }else{
            // Unlike name and order number, an empty mobile still shows the label with nothing
            // after it.
            viewHolder.mobile.setText(String.format("联系电话: %s",""));
        }

        if (!TextUtils.isEmpty(order.getOrderNo())){
            viewHolder.order_no.setText(String.format("订单号: %s",order.getOrderNo()));
        }else{
            viewHolder.order_no.setText("");
        }
        if (!TextUtils.isEmpty(order.getCreateTime())){
            viewHolder.time.setText(String.format("%s",order.getCreateTime()));
        }else{
            viewHolder.time.setText("");
        }
        // Status 0 shows getTotalFee labelled "合计", every other status getTotalMoney labelled
        // "实付". For example, a count of 3 and a total of 12.5 give "共3件商品   合计:" and "¥ 12.50".
        if (order.getStatus() == 0){
            viewHolder.num.setText(String.format("共%s%s",String.valueOf(order.getCount()),"件商品   合计:"));
            viewHolder.price.setText(String.format("¥ %.2f", order.getTotalFee()));
        }else {
            viewHolder.num.setText(String.format("共%s%s",String.valueOf(order.getCount()),"件商品   实付:"));
            viewHolder.price.setText(String.format("¥ %.2f",order.getTotalMoney()));
        }
        // A new inner adapter is built on every bind. When the order has no product list, the
        // row shows no products.
        if (order.getList() != null){
            viewHolder.listView.setAdapter(new myAdapter(order.getList()));
        }else{
            viewHolder.listView.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        // Returns list.size(), so there are no header or footer rows and position indexes list
        // directly.
        return list.size();
    }
    /**
     * Holds one order row's views, bound by ButterKnife, and handles clicks on the row and on its
     * button.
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
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.mobile)
        TextView mobile;
        @Bind(R.id.btn)
        TextView btn;
        @Bind(R.id.list_view)
        NoScrollListview listView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The same listener serves the row and the button; onClick tells them apart by view
            // id.
            itemView.setOnClickListener(this);
            btn.setOnClickListener(this);
            listView.setTouchEvent(false);
        }

        @Override
        public void onClick(View v) {
            // Both branches read the position tag set in onBindViewHolder and open
            // OrderDetailActivity with list.get(position) under the key "order"; the Order must be
            // Serializable or the cast throws.
            switch (v.getId()){
                case R.id.btn:
                    int position = (int) v.getTag();
                    Intent intent = new Intent(v.getContext(), OrderDetailActivity.class);
                    intent.putExtra("order",(Serializable) list.get(position));
                    v.getContext().startActivity(intent);
                    break;
                // This branch only runs when the inflated row's root view has the id item; a row
                // click from a root with any other id does nothing.
                case R.id.item:
                    position = (int) v.getTag();
                    intent = new Intent(v.getContext(), OrderDetailActivity.class);
                    intent.putExtra("order",(Serializable) list.get(position));
                    v.getContext().startActivity(intent);
                    break;
            }
        }
    }
    /**
     * Feeds the nested product list from an order's Cart items, reusing each row view through a
     * ViewHolderItem kept in the view's tag.
     */
    private class myAdapter extends BaseAdapter{
        private List<Cart> list;
        public myAdapter(List<Cart> list) {
            this.list = list;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * getItem returns null for every position; getView reads list directly instead.
         */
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
            ViewHolderItem viewHolder;
            // A new row is inflated only when the ListView offers no view to reuse; its holder is
            // stored in the tag so later reuse skips the id lookups.
            if (convertView == null){
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list_product,null);
                viewHolder = new ViewHolderItem(convertView);
                convertView.setTag(viewHolder);

            }else{
                viewHolder = (ViewHolderItem)convertView.getTag();
            }
            Cart cart = list.get(position);
            if (!TextUtils.isEmpty(cart.getProductName())){
                viewHolder.name.setText(String.format("%s",cart.getProductName()));
            }else{
                viewHolder.name.setText("");
            }
            // The count shows as "× 2" for a num of 2; the price is printed by String.valueOf with
            // no fixed number of decimals, unlike the order total.
            viewHolder.num.setText(String.format("× %s",String.valueOf(cart.getNum())));
            viewHolder.price.setText(String.format("¥ %s",String.valueOf(cart.getPrice())));

            if (!TextUtils.isEmpty(cart.getElements())){
                viewHolder.desc.setText(String.format("%s",cart.getElements()));
            }else{
                viewHolder.desc.setText("");
            }
            // With no image URL, a recycled view shows the placeholder.
            if (!TextUtils.isEmpty(cart.getProductImg())){
                Picasso.with(parent.getContext()).load(cart.getProductImg()).placeholder(R.drawable.picture_default).into(viewHolder.imageView);
            }else{
                // The cast picks Picasso's String overload; with a null path, into shows the
                // placeholder and cancels any earlier request still loading into this reused
                // ImageView.
                Picasso.with(parent.getContext()).load((String) null).placeholder(R.drawable.picture_default).into(viewHolder.imageView);
            }
            return convertView;
        }
    }

    /**
     * Holds the five views of one product line; ButterKnife fills them in the constructor, so the
     * layout passed in must contain every bound id.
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
            ButterKnife.bind(this,view);
        }
    }
}
