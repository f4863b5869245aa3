/*
 * Shows a list of Product rows in a RecyclerView. onCreateViewHolder inflates item_product_list,
 * and onBindViewHolder fills a row from list and stores the row's position as its tag. The
 * holder's click handler reads that tag back, takes the product at that position and starts the
 * detail screen. The stored context is used for inflating, for Picasso and for starting the
 * activity. The list is read on every bind and tap, so the adapter must be notified after the list
 * changes.
 */
package com.valrerel.fiddypoem.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.valrerel.fiddypoem.ui.product.ProductDetailActivity;

import java.util.List;

/**
 * Cells of the two-column product grid: picture, name, current price and the former price struck
 * through; a tap opens ProductDetailActivity with the product's "id".
 */
public class ProductListAdapter extends RecyclerView.Adapter {

    /**
     * Used for the inflater, for Picasso and as the source of the detail Intent.
     */
    private Context context;
    /**
     * Held by reference, not copied, so getItemCount and every bind and tap see the caller's
     * current list.
     */
    private List<Product> list;

    public ProductListAdapter(Context context, List<Product> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Product product = list.get(position);
        // onClick casts this tag back to int, and rewriting it on each bind keeps a recycled row
        // pointed at its new item.
        viewHolder.itemView.setTag(position);
        viewHolder.name.setText(product.getProductName());
        // Formats with two decimals in the default locale; for example, 12.5 becomes "¥ 12.50".
        viewHolder.price.setText(String.format("¥ %.2f", product.getCurrentPrice()));
        viewHolder.old_price.setText(String.format("¥ %.2f", product.getPrice()));
        // setFlags replaces all the paint flags with strike-through plus anti-alias, so the former
        // price is drawn crossed out.
        viewHolder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A null or empty path shows the default picture directly, which also replaces a picture
        // left on a recycled row; otherwise Picasso loads the path with the same picture as a
        // placeholder.
        if (TextUtils.isEmpty(product.getProductImg())) {
            viewHolder.imageView.setImageResource(R.drawable.picture_default);
        } else {
            Picasso.with(context).load(product.getProductImg()).placeholder(R.drawable.picture_default).into(viewHolder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.image_view)
        ImageView imageView;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.old_price)
        TextView old_price;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four fields from the row view before the listener is set; ButterKnife
            // throws here if the layout lacks one of the ids.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag is the Integer stored by onBindViewHolder, so the unboxing cast always finds
            // a number.
            int position = (int) v.getTag();
            Intent intent = new Intent(context, ProductDetailActivity.class);
            // Sends getId as "id", not getProductId as the managed list does.
            intent.putExtra("id", list.get(position).getId());
            context.startActivity(intent);
        }
    }
}
