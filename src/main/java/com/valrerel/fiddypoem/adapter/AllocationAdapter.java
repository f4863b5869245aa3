/*
 * Shows a list of products between a header row and a footer row, with a shop's nickname on each
 * end and a check button per product for delete mode. getItemViewType maps position 0 to the
 * header, position list.size()+1 to the footer and all others to product rows. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the holder by the same position rules.
 * Every click goes to the single listener passed in, which can tell a check button's product by
 * the key stored in its tag.
 */
package com.valrerel.fiddypoem.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.ui.shop.AllocationActivity;
import com.valrerel.fiddypoem.widgets.roundimageview.RoundedImageView;

public class AllocationAdapter extends RecyclerView.Adapter {
    /**
     * Products keyed by an int key; its size sets how many product rows sit between header and
     * footer.
     */
    private SparseArray<Product> list;
    /**
     * Shop members looked up under key 0 for the header name and key 1 for the footer name.
     */
    private SparseArray<Member> shopList;
    /**
     * Check state per product key; its keys in index order decide which product each row shows.
     */
    private SparseArray<Boolean> sparseArray;
    private View.OnClickListener onClickListener;
    private Context mContext;

    /**
     * Keeps the caller's collections by reference, so the caller's later changes appear once the
     * adapter is notified.
     */
    public AllocationAdapter(Context context, SparseArray<Product> list, SparseArray<Member> shopList, View.OnClickListener onClickListener, SparseArray<Boolean> sparseArray) {
        this.list = list;
        this.shopList = shopList;
        this.mContext = context;
        this.onClickListener = onClickListener;
        this.sparseArray = sparseArray;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type other than 0, 1 or 2, but getItemViewType returns only those
        // three.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View headerView = LayoutInflater.from(mContext).inflate(R.layout.allocation_header, null);
                viewHolder = new ViewHolderHeader(headerView);
                break;
            case 1:
                View footerView = LayoutInflater.from(mContext).inflate(R.layout.allocation_footer, null);
                viewHolder = new ViewHolderFooter(footerView);
                break;
            case 2:
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_allocation, null);
                viewHolder = new ViewHolder(itemView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These position checks mirror getItemViewType, so each cast below matches the holder
        // created for that position.
        if (position == 0) {
            ViewHolderHeader headerHolder = (ViewHolderHeader) holder;
            // size() >= 1 only rules out an empty array; get(0) looks up key 0 and returns null
            // when that key is absent, hence the null check.
            if (shopList.size() >= 1 && shopList.get(0) != null) {
                headerHolder.shop_name.setText(shopList.get(0).getNickName());
            }
        } else if (position == list.size() + 1) {
            ViewHolderFooter footerHolder = (ViewHolderFooter) holder;
            if (shopList.size() >= 1 && shopList.get(1) != null) {
                footerHolder.shop_name.setText(shopList.get(1).getNickName());
            }
            // An empty product list shows 添加产品 (add product); otherwise the label reads 继续添加产品
            // (keep adding products).
            if (list.size() == 0) {
                footerHolder.add_product.setText("添加产品");
            } else {
                footerHolder.add_product.setText("继续添加产品");
            }
        } else {
            ViewHolder itemHolder = (ViewHolder) holder;
            // Row p shows the product under the key at index p-1 of the check-state array. For
            // example, with keys 5 and 9, position 2 shows product 9. The key goes into the
            // button's tag so the click listener knows which product was toggled.
            int key = sparseArray.keyAt(position - 1);
            Product product = list.get(key);
            itemHolder.check_btn.setTag(key);
            // AllocationActivity.isDelete is a static flag. Check buttons show only in delete
            // mode, and INVISIBLE keeps their space so the row layout does not shift.
            if (AllocationActivity.isDelete) {
                itemHolder.check_btn.setVisibility(View.VISIBLE);
            } else {
                itemHolder.check_btn.setVisibility(View.INVISIBLE);
            }
            // The cart_true image marks a checked product and cart_false an unchecked one.
            if (sparseArray.get(key)) {
                itemHolder.check_btn.setImageResource(R.mipmap.cart_true);
            } else {
                itemHolder.check_btn.setImageResource(R.mipmap.cart_false);
            }
            // A key with no product in the map leaves the row's texts and image as they were.
            if (product != null) {
                itemHolder.name.setText(product.getProductName());
                itemHolder.size.setText(product.getElements());
                // Quantity shows as, for example, "X 3" for a num of 3.
                itemHolder.num.setText(String.format("X %s", String.valueOf(product.getNum())));
                itemHolder.imageView.setCornerRadius(12f);
                itemHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Picasso loads the image asynchronously and shows picture_default until it
                // arrives.
                Picasso.with(mContext).load(product.getProductImg()).placeholder(R.drawable.picture_default).into(itemHolder.imageView);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Two extra rows for the header and footer, so an empty product list still shows both.
        return list.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position == list.size() + 1) {
            return 1;
        }
        return 2;
    }

    /**
     * Inner (non-static) so the constructor can reach the adapter's onClickListener. A tap
     * anywhere on item_head goes to that shared listener.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_name)
        TextView shop_name;
        @Bind(R.id.item_head)
        View item_head;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            item_head.setOnClickListener(onClickListener);
        }
    }

    /**
     * Both the add_product label and the item_foot area forward taps to the shared listener.
     */
    public class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_name)
        TextView shop_name;
        @Bind(R.id.add_product)
        TextView add_product;
        @Bind(R.id.item_foot)
        View item_foot;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            add_product.setOnClickListener(onClickListener);
            item_foot.setOnClickListener(onClickListener);
        }
    }

    /**
     * Only check_btn is clickable; its tag holds the product key set during binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.size)
        TextView size;
        @Bind(R.id.image_view)
        RoundedImageView imageView;
        @Bind(R.id.check_btn)
        ImageView check_btn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            check_btn.setOnClickListener(onClickListener);
        }
    }

}
