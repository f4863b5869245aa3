/*
 * Builds a two-level list. The RecyclerView adapter shows one row per top Category and gives each
 * row's NoScrollGridView a GridAdapter over that category's children. GridAdapter recycles cells
 * through convertView, storing a ViewHolderItem as the plain tag. It also writes keyed tags
 * holding the parent and child positions, so one click listener serves every cell. The caller
 * resolves a tap as list.get(parent tag).getList().get(child tag).
 */
package com.valrerel.fiddypoem.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.common.widgets.NoScrollGridView;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Category;

import java.util.List;

/**
 * Top categories, each a title over a grid of its child categories. A child cell carries the tags
 * R.id.grid_view (its parent's position) and R.id.item (its own position in the parent's list),
 * and a tap goes to the caller's listener.
 */
public class CategroyListAdapter extends RecyclerView.Adapter {

    /**
     * This context inflates both rows and grid cells and loads pictures through Picasso.
     */
    private Context context;
    private List<Category> list;
    private View.OnClickListener onClickListener;

    public CategroyListAdapter(Context context, List<Category> list, View.OnClickListener onClickListener) {
        this.context = context;
        this.list = list;
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_categroy_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Category category = list.get(position);
        viewHolder.name.setText(category.getName());
        // A fresh grid adapter on every bind, so the grid shows this row's children under this
        // row's position.
        viewHolder.gridView.setAdapter(new GridAdapter(position, category.getList()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds a row's title and its child grid; both are bound once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.grid_view)
        NoScrollGridView gridView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The child categories of one top category, as picture-and-name cells.
     */
    private class GridAdapter extends BaseAdapter {
        /**
         * The position of the top category in the outer list, written onto every cell as the
         * R.id.grid_view tag.
         */
        private int parentPosition;
        private List<Category> children;

        public GridAdapter(int parentPosition, List<Category> children) {
            this.parentPosition = parentPosition;
            this.children = children;
        }

        @Override
        public int getCount() {
            // A category whose child list is null gives an empty grid instead of throwing.
            return children == null ? 0 : children.size();
        }

        @Override
        public Object getItem(int position) {
            return children.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderItem viewHolder;
            // Inflates a new cell only when the grid offers no view to reuse. A reused cell
            // returns its holder from the plain tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
                viewHolder = new ViewHolderItem(convertView);
                // The plain tag holds the holder. The keyed tags set below use separate slots, so
                // they do not overwrite it.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolderItem) convertView.getTag();
            }
            Category child = children.get(position);
            viewHolder.name.setText(child.getName());
            // With no image URL the default picture is shown. Otherwise Picasso loads it with the
            // default as a placeholder, which also replaces a recycled cell's old picture.
            if (TextUtils.isEmpty(child.getImage())) {
                viewHolder.imageView.setImageResource(R.drawable.picture_default);
            } else {
                Picasso.with(context).load(child.getImage()).placeholder(R.drawable.picture_default).into(viewHolder.imageView);
            }
            // These tags are set on every call, so a reused cell gets its new positions. For
            // example, the third child of the second top category gets tags 1 and 2.
            convertView.setTag(R.id.grid_view, parentPosition);
            convertView.setTag(R.id.item, position);
            convertView.setOnClickListener(onClickListener);
            return convertView;
        }
    }

    /**
     * A plain holder for a grid cell, not a RecyclerView holder; ButterKnife fills its two fields
     * from the cell view.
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
