/*
 * Lays out one order as a RecyclerView list: a header row with recipient and buyer message, one
 * row per cart line, and a footer with order number, time, count, amount and a shipping image. The
 * row count is the line count plus two. getItemViewType and onBindViewHolder both derive the row
 * kind from the position alone, so the two must stay in step. Each line row may hold a nested
 * ListView whose ListAdapter shows that line's shipment records. Both the footer holder and that
 * nested list depend on the app-wide type read from BaseApp.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.ui.ImageActivity;
import com.valrerel.fiddypoem.widgets.roundimageview.RoundedImageView;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OrderDetailAdapter(Order order) {
        this.order = order;
    }

    /**
     * The order is read on every bind and count, so its list must be non-null, and changes to it
     * appear only after the adapter is notified.
     */
    private Order order;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come only from getItemViewType, which returns 0, 1 or 2, so this null default
        // is not reached for those values.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_header, null);
                holder = new ViewHolderHeader(view);
                break;
            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_footer, null);
                holder = new ViewHolderFooter(view1);
                break;
            case 2:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail, null);
                holder = new ViewHolder(view2);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Header is at 0, footer at the last index, and line rows lie in between. For a list of 3
        // lines, positions 1 to 3 read list indexes 0 to 2 and position 4 is the footer. Each cast
        // relies on getItemViewType having picked the matching holder for the same position.
        if (position == 0) {
            ViewHolderHeader viewHolder = (ViewHolderHeader) holder;
            // Name and mobile are joined on one line, separated by a fixed run of spaces.
            viewHolder.name.setText(String.format("%s%s%s", order.getName(),
                    "        ", order.getMobile()));
            viewHolder.address.setText(String.format("%s", order.getAddress()));
            // An empty or null message falls back to a fixed placeholder text after the same
            // label.
            if (!TextUtils.isEmpty(order.getMessage())) {
                viewHolder.message.setText(String.format("买家留言：%s", order.getMessage()));
            } else {
                viewHolder.message.setText(String.format("买家留言：%s", "无"));
            }
        } else if (position == getItemCount() - 1) {
            ViewHolderFooter viewHolder = (ViewHolderFooter) holder;
            if (!TextUtils.isEmpty(order.getOrderNo())) {
                viewHolder.order_no.setText(String.format("%s", order.getOrderNo()));
            }

            if (!TextUtils.isEmpty(order.getCreateTime())) {
                viewHolder.time.setText(String.format("%s", order.getCreateTime()));
            }
            // Status 0 shows the total fee after one label, and any other status shows the total
            // money after a different label. %.2f gives two decimals in the default locale, so
            // 12.5 becomes 12.50.
            if (order.getStatus()==0) {
                viewHolder.num.setText(String.format("共%s%s", String.valueOf(order.getCount()), "件商品   合计:"));
                viewHolder.price.setText(String.format("%.2f", order.getTotalFee()));

            } else {
                viewHolder.num.setText(String.format("共%s%s", String.valueOf(order.getCount()), "件商品   实付:"));
                viewHolder.price.setText(String.format("%.2f", order.getTotalMoney()));

            }
            if (!TextUtils.isEmpty(order.getExpressNo())) {
                viewHolder.expressNo.setText(order.getExpressNo());
            }
            // Without a shipping image URL, a placeholder drawable is shown and no click handler
            // is set. With one, Picasso loads the image and a tap opens ImageActivity with the URL
            // under the "image" extra.
            if (TextUtils.isEmpty(order.getExpress())) {
                Picasso.with(viewHolder.itemView.getContext())
                        .load("http").placeholder(R.mipmap.camera)
                        .into(viewHolder.express);
            } else {
                Picasso.with(viewHolder.itemView.getContext())
                        .load(order.getExpress())
                        .placeholder(R.drawable.picture_default)
                        .into(viewHolder.express);
                viewHolder.express.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), ImageActivity.class);
                        intent.putExtra("image", order.getExpress());
                        v.getContext().startActivity(intent);
                    }
                });
            }


        } else {
            // Subtracting 1 skips the header row, so position 1 reads list index 0.
            Cart item = order.getList().get(position - 1);
            ViewHolder viewHolder = (ViewHolder) holder;
            if (!TextUtils.isEmpty(item.getProductName())) {
                viewHolder.name.setText(String.format("%s", item.getProductName()));
            }

            // The quantity is shown after a multiplication sign, for example 2 becomes "× 2".
            viewHolder.num.setText(String.format("× %s", String.valueOf(item.getNum())));
            viewHolder.price.setText(String.format("%s", String.valueOf(item.getPrice())));
            if (!TextUtils.isEmpty(item.getElements())) {
                viewHolder.size.setText(String.format("%s", item.getElements()));
            }
            viewHolder.imageView.setCornerRadius(12.0f);
            viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!TextUtils.isEmpty(item.getProductImg())) {
                Picasso.with(viewHolder.itemView.getContext())
                        .load(item.getProductImg())
                        .placeholder(R.drawable.picture_default)
                        .into(viewHolder.imageView);
            }

            // The nested record list is attached only when the app-wide type is not "3". getType
            // must not return null, since equals is called on its result.
            if (!BaseApp.getInstance().getType().equals("3")) {
                viewHolder.listView.setAdapter(new ListAdapter(item.getRecordList()));
            }

        }

    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and the footer, so an empty line list still yields 2
        // rows.
        return order.getList().size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == order.getList().size() + 1) {
            return 1;
        } else {
            return 2;
        }
    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.message)
        TextView message;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the footer's text views, the shipping image and three extra views.
     */
    public class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.order_no)
        TextView order_no;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.expressNo)
        TextView expressNo;
        @Bind(R.id.express)
        ImageView express;
        @Bind(R.id.r1)
        View r1;
        @Bind(R.id.r2)
        View r2;
        @Bind(R.id.v1)
        View v1;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // r1, r2 and v1 keep the layout's visibility unless the app-wide type is "3". This
            // check runs once per created holder, not on each bind.
            if (BaseApp.getInstance().getType().equals("3")) {
                r1.setVisibility(View.VISIBLE);
                r2.setVisibility(View.VISIBLE);
                v1.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Holder for a line row: product text fields, the rounded product image and the nested list of
     * shipment records.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.size)
        TextView size;
        @Bind(R.id.image_view)
        RoundedImageView imageView;
        @Bind(R.id.list_view)
        ListView listView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adapts one cart line's record list for the nested ListView. A null list counts as empty, so
     * the view asks for no rows and getItem and getView are then not reached.
     */
    public class ListAdapter extends BaseAdapter {
        private List<Cart> itemList;

        public ListAdapter(List<Cart> itemList) {
            this.itemList = itemList;
        }

        @Override
        public int getCount() {
            return itemList == null ? 0 : itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder itemHolder;
            // The holder is created and stored in the tag only when a new row is inflated, and
            // recycled rows reuse it.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_order_detail, null);
                itemHolder = new ItemHolder(convertView);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) convertView.getTag();
            }
            // Declared final so the click listener below can capture it.
            final Cart item = itemList.get(position);

            // Rows are numbered from 1, so position 0 shows "1".
            itemHolder.text_num.setText(String.valueOf(position + 1));
            // A missing express number shows the bare waybill label; otherwise the label is
            // followed by a space and the number.
            if (TextUtils.isEmpty(item.getExpressNo())) {
                itemHolder.expressNo.setText("货运单");
            } else {
                itemHolder.expressNo.setText(String.format("货运单 %s", item.getExpressNo()));
            }

            // The count is followed by a unit suffix, for example 3 shows as "3件".
            itemHolder.num.setText(String.format("%s%s", String.valueOf(item.getNum()), "件"));
            itemHolder.time.setText(item.getSendTime());
            // A new listener is set on every bind, so a tap opens the image of the record now
            // shown rather than the one the recycled row showed first.
            itemHolder.to_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), ImageActivity.class);
                    intent.putExtra("image", item.getImage());
                    v.getContext().startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Plain holder object kept in the row's tag; ButterKnife.bind fills its fields through the
         * matching ViewBinder.
         */
        public class ItemHolder {
            @Bind(R.id.text_num)
            TextView text_num;
            @Bind(R.id.expressNo)
            TextView expressNo;
            @Bind(R.id.to_image)
            TextView to_image;
            @Bind(R.id.num)
            TextView num;
            @Bind(R.id.time)
            TextView time;

            public ItemHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
