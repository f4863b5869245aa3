/*
 * Shows one line per Product with its name, its elements text and a count, from a list held by
 * reference. Rows get no tag and no click listener, so the list is for display only and the
 * position is not kept anywhere.
 */
package com.valrerel.fiddypoem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Product;

import java.util.List;

/**
 * The lines of one product's sales or stock detail: name, specification (elements) and the count,
 * labelled as sales when BaseApp.TYPE is 0 and as stock otherwise.
 */
public class SaleNumDetailAdapter extends RecyclerView.Adapter {

    private List<Product> list;

    public SaleNumDetailAdapter(List<Product> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_num_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Product product = list.get(position);
        // Both labels show getSaleNum; only the prefix changes with BaseApp.TYPE, and that value
        // is read each time a row is bound.
        viewHolder.name.setText(product.getProductName());
        viewHolder.desc.setText(product.getElements());
        if (BaseApp.TYPE == 0) {
            // The %s%s pair joins the number and the unit with no space between them, and a count
            // of 0 is still shown.
            viewHolder.num.setText(String.format("销量: %s%s", product.getSaleNum(), "件"));
        } else {
            viewHolder.num.setText(String.format("库存: %s%s", product.getSaleNum(), "件"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Has no click listener, so a tap on a line does nothing.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.desc)
        TextView desc;
        @Bind(R.id.num)
        TextView num;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
