/*
 * Lists products in a RecyclerView, each row with a rounded image, a name and a count label, and
 * opens SaleNumDetailActivity when a row is tapped. The row's position is stored as the item
 * view's tag at bind time and read back in the click handler. That handler sends the adapter's id
 * together with the tapped product's productId.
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
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.ui.shop.SaleNumDetailActivity;
import com.valrerel.fiddypoem.widgets.roundimageview.RoundedImageView;

import java.util.List;

public class SaleNumProductAdapter extends RecyclerView.Adapter {

    private List<Product> list;
    private int id;
    private Intent intent;

    public SaleNumProductAdapter(List<Product> list, int id) {
        this.list = list;
        this.id = id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_num_product, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.itemView.setTag(position);
        Product product = list.get(position);
        if (!TextUtils.isEmpty(product.getProductName())) {
            viewHolder.name.setText(product.getProductName());
        }
        // BaseApp.TYPE picks the label. A value of 0 shows getSaleNum as sales (销量), and any other
        // value shows the same number as stock (库存); both are followed by the unit 件.
        if (BaseApp.TYPE == 0) {
            viewHolder.num.setText(String.format("销量: %s%s", product.getSaleNum(), "件"));
        } else {
            viewHolder.num.setText(String.format("库存: %s%s", product.getSaleNum(), "件"));
        }
        viewHolder.imageView.setCornerRadius(12);
        viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(product.getProductImg())) {
            Picasso.with(viewHolder.imageView.getContext()).load(product.getProductImg()).placeholder(R.drawable.picture_default).into(viewHolder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each position gets its own view type, and onCreateViewHolder ignores the type and inflates
     * the same layout for all of them.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.image_view)
        RoundedImageView imageView;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.num)
        TextView num;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag is the position set in onBindViewHolder and is used to index list.
            int position = (int) v.getTag();
            intent = new Intent(v.getContext(), SaleNumDetailActivity.class);
            // "id" carries the value given to the constructor and is the same for every row, while
            // "productId" varies by row.
            intent.putExtra("id", id);
            intent.putExtra("productId", list.get(position).getProductId());
            v.getContext().startActivity(intent);
        }
    }
}
