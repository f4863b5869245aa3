/*
 * Shows an order for confirmation in a RecyclerView as a header, one row per cart item, and a
 * footer. getItemViewType maps a position to one of three view types, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder then fills that holder from the shared
 * Order and the address list. Clicks on the header's item view go to the listener given to the
 * constructor.
 */
package com.valrerel.fiddypoem.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.widgets.roundimageview.RoundedImageView;

import java.util.List;

public class ConfirmOrderAdapter extends RecyclerView.Adapter {
    private Context mContext;

    private Order order;
    /**
     * Ordered as name, mobile, address; the header reads only the first three entries.
     */
    private List<String> address;
    private int footerPosition=0;
    private View.OnClickListener onClickListener;

    public ConfirmOrderAdapter(Context context, Order order, View.OnClickListener onClickListener,List<String> list) {
        this.order = order;
        address=list;
        mContext = context;
        this.onClickListener=onClickListener;
        // Fixed here at construction: 3 cart items give 4, the last of the 5 positions
        // getItemCount reports. It matches the footer check in onBindViewHolder only while the
        // order's list keeps this size.
        this.footerPosition=order.getList().size()+1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // The cases 0, 1 and 2 must match what getItemViewType returns; any other type leaves
        // holder null.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.confirm_order_header, null);
                holder = new ViewHolderHeader(view);
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.confirm_order_footer, null);
                holder = new ViewHolderFooter(view);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order, null);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ho, final int position) {
        if (position == 0) {
            ViewHolderHeader holder = (ViewHolderHeader) ho;
            // With fewer than three entries, only the name view is set, to a prompt asking the
            // user to add a delivery address.
            if(address.size()>=3)
            {
                holder.name.setText(address.get(0));
                holder.mobile.setText(String.format("%s",address.get(1)));
                holder.address.setText(String.format("%s",address.get(2)));
            }
            else{
                holder.name.setText("你还没有添加收货地址,快去添加吧!");
            }
        } else if (position == getItemCount() - 1) {
            ViewHolderFooter holder = (ViewHolderFooter) ho;
            // Count and amount come from the order itself, not from summing the rows; a count of 3
            // gives 共3件商品 followed by the total label.
            holder.num.setText(String.format("共%s%s",String.valueOf(order.getCount()),"件商品  合计: "));
            holder.price.setText(String.format("¥ %s",String.valueOf(order.getAmount())));
        } else {
            ViewHolder holder = (ViewHolder) ho;
            // Position 0 is the header, so position 1 reads list index 0.
            Cart cart = order.getList().get(position - 1);
            holder.num.setText(String.format("x %s",String.valueOf(cart.getNum())));
            // Name, size and image are cleared when absent, so a recycled row keeps none of the
            // previous item's text or picture.
            if (!TextUtils.isEmpty(cart.getProductName())) {
                holder.name.setText(cart.getProductName());
            } else {
                holder.name.setText("");
            }
            if (!TextUtils.isEmpty(cart.getElements())) {
                holder.size.setText(String.format("%s",cart.getElements()));
            } else {
                holder.size.setText("");
            }
            holder.price.setText(String.valueOf(cart.getPrice()));
            holder.imageView.setCornerRadius(12);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!TextUtils.isEmpty(cart.getImage())) {
                Picasso.with(mContext).load(cart.getImage()).placeholder(R.drawable.picture_default).into(holder.imageView);
            } else {
                // The cast selects the load(String) overload; with a null path, Picasso makes no
                // request and just shows the placeholder.
                Picasso.with(mContext).load((String) null).placeholder(R.drawable.picture_default).into(holder.imageView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return order.getList().size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, footerPosition (list size + 1) the footer, everything between
        // an item row.
        if (position == 0)
            return 0;
        else if(position==footerPosition)
        return 1;

        else
            return 2;
    }
    /**
     * Holder for one cart row; ButterKnife fills the annotated fields in the constructor, so they
     * can be used as soon as the holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_view)
        RoundedImageView imageView;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.size)
        TextView size;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for the address header; item is the clickable area wired to the adapter's listener.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.mobile)
        TextView mobile;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.item)
        View item;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once when the holder is created rather than on each bind, since the listener is
            // assigned only in the adapter's constructor.
            item.setOnClickListener(onClickListener);
        }

    }
    /**
     * Holder for the footer's item count and total price.
     */
    public class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.price)
        TextView price;


        public ViewHolderFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
