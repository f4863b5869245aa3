/*
 * Shows stock products in a RecyclerView. onCreateViewHolder inflates item_allocation_product, and
 * onBindViewHolder fills a recycled holder from list by position. The caller's listener reads the
 * tapped row's tag to find the product in its own list. The list is stored, not copied, so the
 * caller changes it and then notifies the adapter.
 */
package com.valrerel.fiddypoem.adapter;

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
import com.valrerel.fiddypoem.entity.Product;

import java.util.List;

/**
 * Products in stock to pick for an allocation: picture, name and stock. Each row is the view
 * R.id.item, tagged with its position, and a tap goes to the caller's listener.
 */
public class AllocationProductAdapter extends RecyclerView.Adapter {

    private List<Product> list;
    private View.OnClickListener onClickListener;

    public AllocationProductAdapter(List<Product> list, View.OnClickListener onClickListener) {
        this.list = list;
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allocation_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Product product = list.get(position);
        // The tag and listener are set on every bind, because a recycled row still carries the tag
        // of its former position. The listener reads the tag as an Integer index into list.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(onClickListener);
        // The name goes first. The next line formats the stock, so saleNum 12 shows as "库存: 12件".
        viewHolder.name.setText(product.getProductName());
        // The stock list answers the stock count in saleNum, as SaleNumProductAdapter reads it.
        viewHolder.num.setText(String.format("库存: %s%s", product.getSaleNum(), "件"));
        // An empty or null URL shows the default picture directly. Otherwise Picasso loads the URL
        // and shows the same default as a placeholder until the image arrives. Either branch
        // replaces the picture a recycled row still shows.
        if (TextUtils.isEmpty(product.getProductImg())) {
            viewHolder.imageView.setImageResource(R.drawable.picture_default);
        } else {
            Picasso.with(viewHolder.imageView.getContext()).load(product.getProductImg()).placeholder(R.drawable.picture_default).into(viewHolder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_view)
        ImageView imageView;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.num)
        TextView num;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
