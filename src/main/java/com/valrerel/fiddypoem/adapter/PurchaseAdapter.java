/*
 * Feeds a RecyclerView with a shopping page: position 0 is an auto-turning image banner, position
 * 1 is a header grid of up to eight categories, and each later position is a product row taken
 * from productList at the position minus 2. getItemViewType returns the position itself, so
 * onCreateViewHolder inflates the banner for type 0, the header for type 1 and the product layout
 * for every other type. The screen width is read once in the constructor and sizes both the banner
 * and the category icons. Clicks on banner images, product rows, grid cells and the more link
 * start activities through the shared intent field and pass ids as extras.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.common.utils.DeviceUtils;
import com.valrerel.common.widgets.banner.ConvenientBanner;
import com.valrerel.common.widgets.banner.holder.Holder;
import com.valrerel.common.widgets.banner.holder.ViewHolderCreator;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Category;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.ui.category.CategroyActivity;
import com.valrerel.fiddypoem.ui.product.ProductDetailActivity;
import com.valrerel.fiddypoem.ui.product.ProductListActivity;
import com.valrerel.fiddypoem.widgets.roundimageview.RoundedImageView;
import com.valrerel.member.entity.Image;

import java.util.List;

public class PurchaseAdapter extends RecyclerView.Adapter {
    private List<Category> categoryList;
    /**
     * Shared by every click handler, and each handler replaces it with a new Intent before
     * starting an activity, so it only ever holds the latest one.
     */
    private Intent intent;
    private List<Product> productList;
    /**
     * Display width in pixels, read once in the constructor and used for the banner height and the
     * grid icon size.
     */
    private int width;
    private List<Image> imageList;

    /**
     * The given lists are stored as they are, so later edits the caller makes to them are what the
     * adapter reads the next time it counts or binds.
     */
    public PurchaseAdapter(Context context, List<Image> imageList, List<Category> categoryList, List<Product> productList) {
        this.imageList = imageList;
        this.categoryList = categoryList;
        this.productList = productList;
        width = DeviceUtils.getDisplay(context).widthPixels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // viewType equals the adapter position, so only 0 and 1 get their own layouts and every
        // position from 2 on gets the product row.
        switch (viewType) {
            case 0:
                // Inflating with a null root drops the root layout's own layout params, and the
                // banner's size is set later in onBindViewHolder.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner, null);
                holder = new ViewHolderBanner(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_header, null);
                holder = new ViewHolderHeader(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase, null);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ViewHolderBanner holderBanner = (ViewHolderBanner) holder;

            // The height is 7/16 of the width in integer math; on a 1080-pixel-wide screen, 1080 *
            // 7 / 16 = 472 pixels.
            holderBanner.itemView.setLayoutParams(new LinearLayout.LayoutParams(width, width * 7 / 16));

            // setPages runs on every bind of position 0 and passes a creator that builds one
            // MyView per page over imageList.
            holderBanner.viewPager.setPages(new ViewHolderCreator<MyView>() {
                @Override
                public MyView createHolder() {
                    return new MyView();
                }
            }, imageList);

            // The indicator setup and startTurning with 2500 run only while the banner is not
            // already turning, so binding again does not restart it.
            if (!holderBanner.viewPager.isTurning()) {
                holderBanner.viewPager.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                holderBanner.viewPager.setPageIndicator(new int[]{R.drawable.point_false_white, R.drawable.point_true_white});
                holderBanner.viewPager.setPointViewVisible(true);
                holderBanner.viewPager.startTurning(2500);
            }

        } else if (position == 1) {

            ViewHolderHeader holderHeader = (ViewHolderHeader) holder;
            // With an empty category list no grid adapter is set here, so the grid shows no cells.
            if (categoryList.size() != 0) {
                holderHeader.gridView.setAdapter(gridAdapter);
            }
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Products start at position 2, so position 2 reads index 0, and that index is stored
            // as the row tag for ViewHolder.onClick.
            Product product = productList.get(position - 2);
            viewHolder.itemView.setTag(position - 2);
            // A null or empty name leaves the text view unchanged.
            if (!TextUtils.isEmpty(product.getProductName())) {
                viewHolder.name.setText(product.getProductName());
            }
            // Both prices are shown after a ¥ sign; for example, a value whose String.valueOf is
            // 12.5 shows as "¥ 12.5".
            viewHolder.price.setText(String.format("¥ %s", String.valueOf(product.getCurrentPrice())));
            viewHolder.old_price.setText(String.format("¥ %s", String.valueOf(product.getPrice())));
            // setFlags replaces all the paint flags with strike-through plus anti-aliasing, so the
            // old price is drawn crossed out.
            viewHolder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中间线
            viewHolder.old_price.getPaint().setAntiAlias(true);

            // Without an image URL nothing is loaded, and the corner radius and crop are not
            // applied either.
            if (!TextUtils.isEmpty(product.getProductImg())) {
                viewHolder.imageView.setCornerRadius(12);
                viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Picasso.with(viewHolder.imageView.getContext()).load(product.getProductImg()).placeholder(R.drawable.picture_default).into(viewHolder.imageView);
            }

        }
    }

    @Override
    public int getItemCount() {
        // The two extra positions are for the banner and the category header, which come before
        // the products.
        return productList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the type alone chooses the layout, and the casts
        // in onBindViewHolder depend on this.
        return position;
    }

    /**
     * The whole product row is clickable and opens the product detail for the index that
     * onBindViewHolder stored in the row's tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.image_view)
        RoundedImageView imageView;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.old_price)
        TextView old_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag holds the productList index set during binding, and the cast unboxes that
            // Integer.
            int position = (int) v.getTag();
            intent = new Intent(v.getContext(), ProductDetailActivity.class);
            intent.putExtra("id", productList.get(position).getId());
            v.getContext().startActivity(intent);
        }
    }

    public class ViewHolderBanner extends RecyclerView.ViewHolder {
        @Bind(R.id.convenientBanner)
        ConvenientBanner viewPager;

        public ViewHolderBanner(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Banner page holder: createView must run first to make the ImageView, and UpdateUI then loads
     * the page image into it and sets a click that opens the product detail for that image's
     * detail id.
     */
    public class MyView implements Holder<Image> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, final Image data) {
            Picasso.with(imageView.getContext()).load(data.getImage()).placeholder(R.drawable.picture_default).into(imageView);

            // A new listener is set on every update and replaces the old one, so a click always
            // uses the data of the current page.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(v.getContext(), ProductDetailActivity.class);
                    intent.putExtra("id", data.getDetailId());
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * In the category header, ButterKnife.bind must run before the listeners are set because it
     * fills gridView and to_more; both the grid cells and the more link open activities.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder implements AdapterView.OnItemClickListener, View.OnClickListener {
        @Bind(R.id.grid_view)
        GridView gridView;
        @Bind(R.id.to_more)
        TextView to_more;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            gridView.setOnItemClickListener(this);
            to_more.setOnClickListener(this);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A position below the list size opens that category's product list, with the category
            // id as parentId and brandId and catId passed as -1; a position equal to the size
            // opens the category screen.
            if (position != categoryList.size()) {
                intent = new Intent(view.getContext(), ProductListActivity.class);
                intent.putExtra("parentId", categoryList.get(position).getId());
                intent.putExtra("brandId", -1);
                intent.putExtra("catId", -1);
                intent.putExtra("name", categoryList.get(position).getName());
                view.getContext().startActivity(intent);
            } else {
                intent = new Intent(view.getContext(), CategroyActivity.class);
                view.getContext().startActivity(intent);
            }
        }

        @Override
        public void onClick(View v) {
            intent = new Intent(v.getContext(), CategroyActivity.class);
            v.getContext().startActivity(intent);
        }
    }

    public BaseAdapter gridAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Caps the grid at eight cells: with 3 categories the count is 3, and with 12 it is 8.
            return categoryList.size() < 8 ? categoryList.size() : 8;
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
            ViewHolderItem viewHolderItem;
            // A newly inflated cell stores its ViewHolderItem in its tag, and a reused cell reads
            // it back, so the lookups happen once per cell.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, null);
                viewHolderItem = new ViewHolderItem(convertView);
                convertView.setTag(viewHolderItem);
            } else {
                viewHolderItem = (ViewHolderItem) convertView.getTag();
            }
            ViewGroup.LayoutParams params = viewHolderItem.imageView.getLayoutParams();
            // The icon side is a quarter of the screen width minus 80 pixels; for a width of 1080
            // that is 270 - 80 = 190.
            int paramsWidth = width / 4 - 80;
            int paramsHeight = width / 4 - 80;
            params.width = paramsWidth;
            params.height = paramsHeight;
            // The default label is set first, so a cell whose category has no name still shows
            // this text instead of the text from an earlier use of the cell.
            viewHolderItem.name.setText("分类");

            if (position != categoryList.size()) {
                Category category = categoryList.get(position);
                if (!TextUtils.isEmpty(category.getName())) {
                    viewHolderItem.name.setText(category.getName());
                }
                // With no image URL nothing is loaded into the icon.
                if (!TextUtils.isEmpty(category.getImage())) {
                    Picasso.with(viewHolderItem.imageView.getContext()).load(category.getImage()).placeholder(R.drawable.picture_default).into(viewHolderItem.imageView);
                }
            }


            return convertView;
        }
    };

    /**
     * Holds the views of one grid cell and is kept in the cell's tag, so getView binds them only
     * once for each inflated cell.
     */
    public class ViewHolderItem {
        @Bind(R.id.category_name)
        TextView name;
        @Bind(R.id.image_view)
        ImageView imageView;

        public ViewHolderItem(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
