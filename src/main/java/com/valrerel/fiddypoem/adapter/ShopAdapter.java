/*
 * Builds a two-row shop screen in a RecyclerView. Row 0 is an auto-turning image banner fed by
 * imageList, and row 1 is a grid of cells built from the parallel shoptext and shopimage arrays.
 * The position doubles as the view type, so onCreateViewHolder and onBindViewHolder both branch on
 * it, pairing ViewHolder1 with the banner and ViewHolder2 with the grid. Banner pages are MyView
 * holders that open ProductDetailActivity. Grid cells pass their clicks to the listener given to
 * the constructor, tagged with the cell's image resource.
 */
package com.valrerel.fiddypoem.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.valrerel.fiddypoem.ui.product.ProductDetailActivity;
import com.valrerel.member.entity.Image;

import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter {

    private List<Image> imageList;
    private View.OnClickListener onClickListener;
    private String[] shoptext;
    private Integer[] shopimage;

    public ShopAdapter(List<Image> imageList, String[] shoptext, Integer[] shopimage, View.OnClickListener onClickListener) {
        this.imageList = imageList;
        this.shoptext = shoptext;
        this.shopimage = shopimage;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount is fixed at 2, so this yields only types 0 and 1, the two cases
        // onCreateViewHolder handles; any other type would return null.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_viewpager, null);
                viewHolder = new ViewHolder1(view);
                break;
            case 1:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_gridview, null);
                viewHolder = new ViewHolder2(view2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            DisplayMetrics displayMetrics = DeviceUtils.getDisplay(viewHolder1.itemView.getContext());
            int width = displayMetrics.widthPixels;
            // The height is 7/16 of the screen width with integer division. For example, a width
            // of 1080 pixels gives 1080*7/16 = 472 pixels.
            viewHolder1.itemView.setLayoutParams(new LinearLayout.LayoutParams(width, width * 7 / 16));

            // The pages are set again on every bind, and the creator makes one MyView for each
            // page.
            viewHolder1.viewPager.setPages(new ViewHolderCreator<MyView>() {
                @Override
                public MyView createHolder() {
                    return new MyView();
                }
            }, imageList);
            // The isTurning check stops a rebind from reapplying the indicator setup and calling
            // startTurning again while the banner is already turning.
            if (!viewHolder1.viewPager.isTurning()) {
                viewHolder1.viewPager.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                viewHolder1.viewPager.setPageIndicator(new int[]{R.drawable.point_false_white, R.drawable.point_true_white});
                viewHolder1.viewPager.setPointViewVisible(true);
                viewHolder1.viewPager.startTurning(2500);
            }
        } else {
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            // The grid gets a fresh baseAdapter over the same arrays on each bind.
            viewHolder2.gridView.setAdapter(new baseAdapter(shoptext, shopimage));
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at the banner row plus the grid row, however many images or cells
        // there are.
        return 2;
    }

    /**
     * Holder for one banner page. createView must run before UpdateUI, because UpdateUI uses the
     * imageView that createView creates.
     */
    public class MyView implements Holder<Image> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, final Image data) {
            // Each update loads the image's URL, with picture_default as the placeholder. It also
            // replaces the click listener, so a tap opens ProductDetailActivity with that image's
            // detail id as "id".
            Picasso.with(imageView.getContext()).load(data.getImage()).placeholder(R.drawable.picture_default).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), ProductDetailActivity.class);
                    intent.putExtra("id", data.getDetailId());
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {

        @Bind(R.id.convenientBanner)
        ConvenientBanner viewPager;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {

        @Bind(R.id.grid_view)
        GridView gridView;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Grid adapter over two parallel arrays. getCount uses shoptext's length, so shopimage must be
     * at least as long, or getView throws ArrayIndexOutOfBoundsException.
     */
    private class baseAdapter extends BaseAdapter {

        private String[] shoptext;
        private Integer[] shopimage;

        public baseAdapter(String[] shoptext, Integer[] shopimage) {
            this.shoptext = shoptext;
            this.shopimage = shopimage;
        }

        @Override
        public int getCount() {
            return shoptext.length;
        }

        @Override
        public Object getItem(int position) {
            return shoptext[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses grid cells. A new cell is inflated, and its ViewHolder stored as the tag,
            // only when convertView is null.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.name.setText(shoptext[position]);
            viewHolder.imageView.setImageResource(shopimage[position]);
            viewHolder.item.setOnClickListener(onClickListener);
            // The keyed tag stores the cell's drawable resource id. The one onClickListener
            // receives the clicks of every cell and can read the id back with getTag(R.id.item).
            viewHolder.item.setTag(R.id.item, shopimage[position]);
            return convertView;
        }
    }

    /**
     * Plain holder for one grid cell, filled by ButterKnife. The item field is the view that gets
     * the click listener and the keyed tag.
     */
    public class ViewHolder {

        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.image_view)
        ImageView imageView;
        @Bind(R.id.item)
        View item;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
