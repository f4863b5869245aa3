/*
 * Shows managed products in a RecyclerView from a list held by reference. Rows are inflated from
 * item_product_manage using the parent's context, and each bind writes the row's position into its
 * tag. The holder's click handler reads that tag, takes the product at that position and starts
 * ProductManageDetailActivity from the clicked view's context. No context is stored, and the list
 * is read on every bind and tap, so the adapter must be notified after the list changes.
 */
package com.valrerel.fiddypoem.adapter;

import android.content.Intent;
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
import com.valrerel.fiddypoem.ui.shop.ProductManageDetailActivity;

import java.util.List;

/**
 * The member's managed products with picture, name and price; a tap opens
 * ProductManageDetailActivity with the product's "id" (its product id, which that screen sends as
 * productId) and "name" (its title).
 */
public class ProductManageAdapter extends RecyclerView.Adapter {

    private List<Product> list;

    public ProductManageAdapter(List<Product> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter keeps no context, so it uses the parent's context for the inflater.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Product product = list.get(position);
        // onClick reads this position back, and rewriting it on each bind keeps a recycled row
        // pointed at its current product.
        viewHolder.itemView.setTag(position);
        viewHolder.name.setText(product.getProductName());
        // Shows only getPrice, with two decimals; for example, 99 becomes "¥ 99.00".
        viewHolder.price.setText(String.format("¥ %.2f", product.getPrice()));
        // A null or empty path shows the default picture, which also replaces a picture left on a
        // recycled row; otherwise Picasso loads the path with that picture as a placeholder.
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

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.image_view)
        ImageView imageView;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.price)
        TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag is the Integer set in onBindViewHolder.
            int position = (int) v.getTag();
            Intent intent = new Intent(v.getContext(), ProductManageDetailActivity.class);
            // Both extras are read from the list entry at the tapped position, so the list must
            // still hold that product when the tap arrives.
            intent.putExtra("id", list.get(position).getProductId());
            intent.putExtra("name", list.get(position).getProductName());
            v.getContext().startActivity(intent);
        }
    }
}
