/*
 * Shows cart entries one row each, with a checkbox image, add and reduce buttons and an editable
 * quantity. Each bind fills the row from the entry at that index. It also tags the count field,
 * checkbox, add and reduce views with the row position, so the shared click and editor listeners
 * passed in can tell which entry was acted on. The cart map and the check-state map are both read
 * by index, so they must list their entries in the same order.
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

public class CartAdapter extends RecyclerView.Adapter {
    /**
     * Checked flag per cart entry, read by index rather than by the cart key.
     */
    private SparseArray<Boolean> sparseArray;
    private SparseArray<Cart> list;
    /**
     * Receives editor actions from every row's quantity field.
     */
    private TextView.OnEditorActionListener actionListener;
    private View.OnClickListener onClickListener;

    public CartAdapter(SparseArray<Boolean> sparseArray, SparseArray<Cart> list, TextView.OnEditorActionListener actionListener, View.OnClickListener onClickListener) {
        this.sparseArray = sparseArray;
        this.list = list;
        this.actionListener = actionListener;
        this.onClickListener = onClickListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Row p shows the entry at index p of the map; for example, with keys 3 and 8, row 1 shows
        // entry 8.
        Cart item = list.get(list.keyAt(position));
        // The position tag lets the editor listener find the row whose quantity was edited.
        viewHolder.product_count.setTag(position);
        // Name, size and image are set when present and cleared otherwise, so a recycled row keeps
        // none of its earlier content.
        if (!TextUtils.isEmpty(item.getProductName()))
            viewHolder.name.setText(item.getProductName());
        else
            viewHolder.name.setText("");
        if (!TextUtils.isEmpty(item.getElements()))
            viewHolder.size.setText(String.format("%s", item.getElements()));
        else
            viewHolder.size.setText("");
        // Price is always set, from its string value, so it needs no clearing branch.
        viewHolder.price.setText(String.format("%s", String.valueOf(item.getPrice())));
        if (!TextUtils.isEmpty(item.getImage())) {
            viewHolder.imageView.setCornerRadius(12f);
            viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.with(viewHolder.imageView.getContext()).load(item.getImage()).placeholder(R.drawable.picture_default).into(viewHolder.imageView);
        } else {
            // A null path makes Picasso show the placeholder instead of an image left from a
            // recycled row.
            Picasso.with(viewHolder.imageView.getContext()).load((String) null).placeholder(R.drawable.picture_default).into(viewHolder.imageView);
        }
        viewHolder.product_count.setText(String.valueOf(item.getNum()));
        // Reads the checked flag under the key at the same index as the cart entry.
        if (sparseArray.get(sparseArray.keyAt(position)))
            viewHolder.checkbox.setImageResource(R.mipmap.cart_true);
        else
            viewHolder.checkbox.setImageResource(R.mipmap.cart_false);
        // Listeners are reattached on each bind; the tags set with them carry the position they
        // act on.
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


        /**
         * Only binds the views; tags and listeners are set in onBindViewHolder because they depend
         * on the position.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
