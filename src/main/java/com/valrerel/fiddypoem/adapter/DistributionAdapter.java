/*
 * Lists cart entries in a ListView, one row per entry of a SparseArray of Cart. getView reuses
 * each row's holder through the view tag. It fills text, image and a check mark from the Cart and
 * from a parallel SparseArray of flags. It also tags the checkbox, add, reduce and count views
 * with the cart's item id for the listeners given to the constructor. isUpdate switches rows
 * between an editable count and a fixed quantity label.
 */
package com.valrerel.fiddypoem.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.widgets.roundimageview.RoundedImageView;

public class DistributionAdapter extends BaseAdapter {


    /**
     * Check state per entry, read by index in step with list, so both arrays must hold matching
     * entries in the same key order.
     */
    private SparseArray<Boolean> sparseArray;
    private View.OnClickListener onClickListener;
    private SparseArray<Cart> list;
    private TextView.OnEditorActionListener actionListener;
    /**
     * Fixed at construction: true shows the count editor on rows that still have a waiting
     * quantity, false shows the plain quantity text.
     */
    private boolean isUpdate;

    public DistributionAdapter(SparseArray<Boolean> sparseArray, SparseArray<Cart> list, TextView.OnEditorActionListener actionListener, View.OnClickListener onClickListener, boolean isUpdate) {
        this.sparseArray = sparseArray;
        this.list = list;
        this.actionListener = actionListener;
        this.onClickListener = onClickListener;
        this.isUpdate = isUpdate;
    }

    @Override
    public int getCount() {
        return list.size();
    }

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
        ViewHolder viewHolder;
        // A new row is inflated only when there is none to recycle; the holder rides in the view's
        // tag, so later calls skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distribution, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // keyAt turns the row index into the array key: with keys 7 and 12, row 1 shows the cart
        // stored under 12.
        Cart cart = list.get(list.keyAt(position));
        // Tags are reset on every bind, so a recycled row never reports the item id of the entry
        // it showed before.
        viewHolder.product_count.setTag(Integer.valueOf(cart.getItemId()));
        if (!TextUtils.isEmpty(cart.getProductName())) {
            viewHolder.name.setText(cart.getProductName());
        } else {
            viewHolder.name.setText("");
        }
        if (!TextUtils.isEmpty(cart.getElements())) {
            viewHolder.size.setText(String.format("%s", cart.getElements()));
        } else {
            viewHolder.size.setText("");
        }
        viewHolder.price.setText(String.format("%s", String.valueOf(cart.getPrice())));
        // Corner radius and scale type are set only when there is an image URL; otherwise the null
        // path makes Picasso show just the placeholder.
        if (!TextUtils.isEmpty(cart.getProductImg())) {
            viewHolder.imageView.setCornerRadius(12.0F);
            viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.with(viewHolder.imageView.getContext()).load(cart.getProductImg()).placeholder(R.drawable.picture_default).into(viewHolder.imageView);
        } else {
            Picasso.with(viewHolder.imageView.getContext()).load((String) null).placeholder(R.drawable.picture_default).into(viewHolder.imageView);
        }
        // The check mark is an image, not a CheckBox widget: the flag picks the cart_true or
        // cart_false icon.
        if (sparseArray.get(sparseArray.keyAt(position))) {
            viewHolder.checkbox.setImageResource(R.mipmap.cart_true);
        } else {
            viewHolder.checkbox.setImageResource(R.mipmap.cart_false);
        }
        viewHolder.product_count.setOnEditorActionListener(actionListener);
        viewHolder.checkbox.setTag(Integer.valueOf(cart.getItemId()));
        viewHolder.add.setTag(Integer.valueOf(cart.getItemId()));
        viewHolder.reduce.setTag(Integer.valueOf(cart.getItemId()));
        viewHolder.checkbox.setOnClickListener(onClickListener);
        viewHolder.add.setOnClickListener(onClickListener);
        viewHolder.reduce.setOnClickListener(onClickListener);
        viewHolder.product_count.setText(String.valueOf(cart.getNum()));
        viewHolder.num.setText(String.format("x %s", String.valueOf(cart.getNum())));
        // A waiting quantity of 0 shows show_view and hides the check mark while keeping its
        // space. Any other value hides show_view and lets isUpdate choose between update_view and
        // num.
        if (cart.getWaitNum() == 0) {
            viewHolder.show_view.setVisibility(View.VISIBLE);
            viewHolder.checkbox.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.show_view.setVisibility(View.GONE);
            viewHolder.checkbox.setVisibility(View.VISIBLE);
            if (isUpdate) {
                viewHolder.update_view.setVisibility(View.VISIBLE);
                viewHolder.num.setVisibility(View.GONE);
            } else {
                viewHolder.update_view.setVisibility(View.GONE);
                viewHolder.num.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    public class ViewHolder {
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
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.update_view)
        View update_view;
        @Bind(R.id.show_view)
        View show_view;


        /**
         * Binds the annotated fields from the row view; the holder itself is not a view and is
         * kept in the row's tag.
         */
        public ViewHolder(View itemView) {
            super();
            ButterKnife.bind(this, itemView);
        }
    }
}
