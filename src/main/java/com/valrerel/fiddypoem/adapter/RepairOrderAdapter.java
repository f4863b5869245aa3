/*
 * Shows editable cart lines held in a SparseArray of Cart, with a parallel SparseArray of Boolean
 * selection flags. A row position is mapped to an entry with keyAt(position) in both arrays, so
 * the two must hold their entries in matching order. The flags array must also have at least as
 * many entries as the cart array. Clicks on the checkbox, add and reduce views, and editor actions
 * on the count field, go to listeners supplied by the caller. Each of those views carries its row
 * position as a tag, so the caller's listener can tell which line was touched.
 */
package com.valrerel.fiddypoem.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.widgets.roundimageview.RoundedImageView;

public class RepairOrderAdapter extends RecyclerView.Adapter {
    /**
     * Cart lines keyed by sparse ids; size decides the row count.
     */
    private SparseArray<Cart> list;
    /**
     * Selection flags, read by index in step with list.
     */
    private SparseArray<Boolean> sparseArray;
    private TextView.OnEditorActionListener actionListener;
    private View.OnClickListener onClickListener;

    public RepairOrderAdapter(SparseArray<Boolean> sparseArray, SparseArray<Cart> list, View.OnClickListener onClickListener, TextView.OnEditorActionListener actionListener) {
        this.sparseArray = sparseArray;
        this.list = list;
        this.onClickListener = onClickListener;
        this.actionListener = actionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_order, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // keyAt returns the key at the given index in ascending key order, so with keys 4 and 9,
        // position 1 reads the Cart stored under 9.
        Cart cart = list.get(list.keyAt(position));
        viewHolder.product_count.setTag(position);
        if (!TextUtils.isEmpty(cart.getProductName()))
            viewHolder.name.setText(String.format("%s", cart.getProductName()));
        else
            viewHolder.name.setText("");
        if (!TextUtils.isEmpty(cart.getElements()))
            viewHolder.size.setText(String.format("%s", cart.getElements()));
        else
            viewHolder.size.setText("");
        viewHolder.price.setText(String.format("%s", String.valueOf(cart.getPrice())));
        // An item without an image shows the placeholder, and a recycled holder's pending load
        // is cancelled.
        if (!TextUtils.isEmpty(cart.getImage())) {
            // The rounded corners and center crop are applied only when there is an image to load.
            viewHolder.imageView.setCornerRadius(12.0F);
            viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.with(viewHolder.imageView.getContext()).load(cart.getImage()).placeholder(R.drawable
                    .picture_default).into(viewHolder.imageView);
        } else {
            Picasso.with(viewHolder.imageView.getContext()).load((String) null).placeholder(R.drawable.picture_default).into(viewHolder.imageView);
        }
        viewHolder.product_count.setText(String.valueOf(cart.getNum()));
        // With flags keyed 4 and 9, position 1 reads the flag under key 9, matching the Cart
        // chosen above.
        if (sparseArray.get(sparseArray.keyAt(position))) {
            viewHolder.checkbox.setImageResource(R.mipmap.cart_true);
        } else {
            viewHolder.checkbox.setImageResource(R.mipmap.cart_false);
        }
        // Listeners and tags are set again on every bind, so a recycled holder reports its current
        // position rather than the one it was created for.
        viewHolder.product_count.setOnEditorActionListener(actionListener);
        viewHolder.checkbox.setTag(position);
        viewHolder.add.setTag(position);
        viewHolder.reduce.setTag(position);
        viewHolder.checkbox.setOnClickListener(onClickListener);
        viewHolder.add.setOnClickListener(onClickListener);
        viewHolder.reduce.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one cart line's views; ButterKnife fills the annotated fields as soon as it is
     * constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.add)
        ImageView add;
        @Bind(R.id.reduce)
        ImageView reduce;
        @Bind(R.id.product_count)
        EditText product_count;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.size)
        TextView size;
        @Bind(R.id.image_view)
        RoundedImageView imageView;
        @Bind(R.id.checkbox)
        ImageView checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
